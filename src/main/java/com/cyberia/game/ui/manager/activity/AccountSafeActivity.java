/*
 * Shows the member's account settings from the locally stored MemberInfo and sends each row to its
 * editor. onResume draws the stored data at once and again after getMemberInfo answers; QQ is
 * edited in an in-place dialog, while the avatar goes from album or camera to ClipImageActivity,
 * comes back under 1234, is uploaded, and after a member refresh an EventBus 1000 makes showData
 * redraw. The activity registers on EventBus in initView, unregisters in onDestroy, and also
 * finishes when the "finishSelfView" string arrives.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.interfaces.UpdateImageCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;

import java.io.IOException;
import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * The member's account rows: avatar, nickname, phone, real name, ID card, QQ and password.
 */
public class AccountSafeActivity extends BaseActivity {
    TextView phoneText;
    LinearLayout bindPhoneParent;
    TextView nameText;
    LinearLayout realNameParent;
    TextView identityCardText;
    LinearLayout identityCardParent;
    LinearLayout modifyPwdParent;
    TextView nickNameText;
    TextView qq_text;
    LinearLayout nickNameParent;
    LinearLayout logoParent;
    LinearLayout qq_parent;
    ImageView avatarImage;
    TextView avatarStatus;

    /**
     * Created on the first camera choice and then kept, because onActivityResult needs the path of
     * the photo it took.
     */
    ImageCaptureManager captureManager;

    @Override
    public int getLayoutId() {
        return R.layout.act_account_safe;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.acc_account_safe), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // Pairs with the unregister in onDestroy; the two onEventMainThread methods receive the
        // redraw and finish events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored data is drawn first so the rows show at once; the callback then calls
        // showData again, which reads DataUtil rather than the memberInfo argument.
        showData();
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                showData();
            }
        });
    }

    private void showData() {
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
        // With an icon link the round avatar loads with the default image as placeholder and the
        // status reads set; without one the default image shows and the status reads not set.
        if (!StringUtil.isEmpty(memberInfo.getIcon_link())) {
            ImageLoaderUtils.displayRound(mContext, avatarImage, memberInfo.getIcon_link(), R.mipmap.avatar_default);
            avatarStatus.setText(getString(R.string.acc_set));
        } else {
            avatarImage.setImageResource(R.mipmap.avatar_default);
            avatarStatus.setText(getString(R.string.acc_not_set));
        }
        nickNameText.setText(StringUtil.isEmpty(memberInfo.getNick_name()) ? getString(R.string.yyzwnc) : memberInfo.getNick_name());
        phoneText.setText(StringUtil.isEmpty(memberInfo.getMobile()) ? getString(R.string.acc_unbound) : memberInfo.getMobile());
        nameText.setText(StringUtil.isEmpty(memberInfo.getReal_name()) ? getString(R.string.acc_not_set) : memberInfo.getReal_name());
        // Cards longer than 7 characters keep the first 3 and last 4 with four stars between, e.g.
        // ABCDEFGHIJ shows as ABC****GHIJ; a card of 7 or fewer, such as 1234567, shows in full.
        String card = memberInfo.getIdentity_card();
        if (StringUtil.isEmpty(card)) {
            identityCardText.setText(getString(R.string.acc_not_set));
        } else if (card.length() > 7) {
            identityCardText.setText(card.substring(0, 3) + "****" + card.substring(card.length() - 4));
        } else {
            identityCardText.setText(card);
        }
        qq_text.setText(StringUtil.isEmpty(memberInfo.getQq()) ? getString(R.string.acc_not_set) : memberInfo.getQq());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logo_parent:
                DialogUtil.showPictureDialogViews(mContext, new PictureCallBack() {
                    @Override
                    public void getCallBack(int flag) {
                        // Flag 1 is the album choice; any other flag opens the camera.
                        if (flag == 1) {
                            PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                            intent.setSelectModel(SelectModel.SINGLE);
                            intent.setShowCarema(false);
                            intent.setMaxTotal(1);
                            // A single-image picker without the camera tile; its result comes back
                            // under 1311 with the paths in "select_result".
                            startActivityForResult(intent, 1311);
                        } else {
                            try {
                                if (captureManager == null) {
                                    captureManager = new ImageCaptureManager(mContext);
                                }
                                // If dispatchTakePictureIntent throws IOException nothing starts
                                // and the trace is only printed.
                                startActivityForResult(captureManager.dispatchTakePictureIntent(), 1);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case R.id.nick_name_parent:
                startActivity(NickNameActivity.class);
                break;
            case R.id.bind_phone_parent:
                // The stored mobile is read at click time: none opens binding with empty defaults,
                // one opens rebinding for that number.
                String mobile = DataUtil.getMemberInfo(mContext).getMobile();
                if (StringUtil.isEmpty(mobile)) {
                    BindPhoneActivity.startAction(mContext, false, "", 0);
                } else {
                    ReBindPhoneActivity.startAction(mContext, mobile);
                }
                break;
            case R.id.real_name_parent:
                startActivity(RealNameActivity.class);
                break;
            case R.id.identity_card_parent:
                startActivity(IdentityCardActivity.class);
                break;
            case R.id.qq_parent:
                showQqDialog();
                break;
            case R.id.modify_pwd_parent:
                startActivity(ModifyPwdActivity.class);
                break;
        }
    }

    private void showQqDialog() {
        final EditText qqEdit = new EditText(mContext);
        qqEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        qqEdit.setHint(getString(R.string.acc_qq_hint));
        // Prefilled with the stored QQ so the dialog edits the current value.
        qqEdit.setText(DataUtil.getMemberInfo(mContext).getQq());
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.acc_qq))
                .setView(qqEdit)
                .setNegativeButton(getString(R.string.yycancle), null)
                .setPositiveButton(getString(R.string.yysure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String qq = qqEdit.getText().toString().trim();
                        // An empty or all-space entry only shows a toast; the dialog still closes,
                        // since an AlertDialog button dismisses it.
                        if (StringUtil.isEmpty(qq)) {
                            showShortToast(getString(R.string.yylxqqbnwk));
                            return;
                        }
                        // Only the QQ argument carries a value; empty strings are passed for the
                        // other three, and on success the rows redraw from storage.
                        DataRequestUtil.getInstance(mContext).editMemberInfo("", "", "", qq, new MemberInfoCallBack() {
                            @Override
                            public void getCallBack(MemberInfo memberInfo) {
                                showShortToast(getString(R.string.yysavecg));
                                showData();
                            }
                        });
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker or camera, stops here for
        // every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1://拍照
                // The camera gives its photo through captureManager's path rather than the
                // returned data; galleryAddPic runs before the photo goes to cropping.
                if (captureManager != null && captureManager.getCurrentPhotoPath() != null) {
                    captureManager.galleryAddPic();
                    ClipImageActivity.startAction((Activity) mContext, Uri.parse(captureManager.getCurrentPhotoPath()));
                }
                break;
            case 1311://相册
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                if (paths != null && paths.size() > 0) {
                    // Only the first path is used, matching the picker's limit of one.
                    ClipImageActivity.startAction((Activity) mContext, Uri.parse(paths.get(0)));
                }
                break;
            case 1234://裁剪后上传
                // ClipImageActivity's result: the cropped image Uri under "imageUri" is turned
                // into a file path for uploadImage.
                String path = FileUtil.getImageAbsolutePath(this, (Uri) data.getParcelableExtra("imageUri"));
                DataRequestUtil.getInstance(mContext).uploadImage(path, new UpdateImageCallBack() {
                    @Override
                    public void getCallBack(String imageUrl) {
                        showShortToast(getString(R.string.acc_avatar_success));
                        // The new URL shows at once; the member refresh then posts 1000 so
                        // onEventMainThread(Integer) redraws every row from storage.
                        ImageLoaderUtils.displayRound(mContext, avatarImage, imageUrl, R.mipmap.avatar_default);
                        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                            @Override
                            public void getCallBack(MemberInfo memberInfo) {
                                EventBus.getDefault().post(1000);
                            }
                        });
                    }
                });
                break;
        }
    }

    public void onEventMainThread(Integer code) {
        // Only 1000 redraws; any other Integer event is ignored.
        if (code == 1000) {
            showData();
        }
    }

    public void onEventMainThread(String event) {
        // ModifyPwdActivity posts this when the password changed and the login screen takes over.
        if ("finishSelfView".equals(event)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends EventBus delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

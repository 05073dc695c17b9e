/*
 * Collects a game feedback report made of free text, a QQ contact, an optional phone number,
 * toggled tag rows and attached pictures, and hands it to the presenter. Pictures arrive from
 * three places: the system camera followed by a crop screen, a multi-select picker, or a preview
 * screen. Each returns through onActivityResult, which extends or replaces selectedPaths and
 * resizes the grid. When a permission is missing it is requested first, and doNext resumes the
 * same action once a grant is reported. On submit, the paths are queued and drained one at a time
 * by lubanPic before submitFeedback is called, and a successful submission closes the screen.
 */
package com.cyberia.game.ui.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.main.adapter.PictureAdapter;
import com.cyberia.game.ui.main.presenter.FeedbackPresenter;
import com.cyberia.game.ui.manager.contract.FeedbackSubmitContract;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the view side of FeedbackSubmitContract; mPresenter, mContext and showShortToast are not
 * declared here and come from BaseActivity.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackSubmitContract.View {

    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.select_pic_parent)
    LinearLayout selectPicParent;
    @BindView(R.id.photo_add_icon)
    ImageView photoAddIcon;
    @BindView(R.id.bt_tijiao)
    Button bt_tijiao;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.comment_edit)
    EditText comment_edit;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_qq)
    EditText ed_qq;

    /**
     * Each ll_ row below is a tag toggle: a click flips the selected state of the matching tv_
     * text, and that state is the only record of the choice.
     */
    @BindView(R.id.ll_sq)
    LinearLayout llSq;
    @BindView(R.id.ll_fd)
    LinearLayout llFd;
    @BindView(R.id.ll_bd)
    LinearLayout llBd;
    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    @BindView(R.id.ll_qt)
    LinearLayout llQt;
    @BindView(R.id.ll_eykf)
    LinearLayout llEykf;
    @BindView(R.id.ll_qfbq)
    LinearLayout llQfbq;
    @BindView(R.id.ll_bl)
    LinearLayout llBl;
    @BindView(R.id.ll_wfaz)
    LinearLayout llWfaz;

    @BindView(R.id.tv_sq)
    TextView tvSq;
    @BindView(R.id.tv_fd)
    TextView tvFd;
    @BindView(R.id.tv_bd)
    TextView tvBd;
    @BindView(R.id.tv_bt)
    TextView tvBt;
    @BindView(R.id.tv_qt)
    TextView tvQt;
    @BindView(R.id.tv_eykf)
    TextView tvEykf;
    @BindView(R.id.tv_qfbq)
    TextView tvQfbq;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.tv_wfaz)
    TextView tvWfaz;

    @BindView(R.id.ll_selgame)
    LinearLayout ll_selgame;
    @BindView(R.id.tv_game)
    TextView tv_game;
    @BindView(R.id.v_xian)
    View v_xian;
    @BindView(R.id.tv_phone_type)
    TextView tv_phone_type;

    /**
     * Shows the chosen pictures and limits them to five, the same total passed to the picker.
     */
    PictureAdapter pictureAdapter;
    /**
     * Created lazily on first camera use and kept, so the photo path it recorded is still
     * available when request code 1 returns.
     */
    ImageCaptureManager captureManager;

    String comment;
    String phone = "";
    String qq = "";
    String gameId;
    String gameName;
    /**
     * Pictures whose path starts with "http" are sent as-is in this array; submitEvent replaces it
     * with a new array on each attempt.
     */
    JSONArray netPicUrls = new JSONArray();
    /**
     * Work queue for lubanPic, filled from selectedPaths at submit and consumed from the front.
     */
    ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * Output paths of compression, appended in the same order as the local pictures in the queue.
     */
    ArrayList<String> compressedPaths = new ArrayList<>();
    /**
     * Mirrors what the grid shows; the picker and preview screens replace it wholesale, while the
     * crop result appends to it.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Blocks a second compression run from starting while one is still draining the queue.
     */
    boolean submitting;

    /**
     * The two extras are read back in initView; a null or empty gameId switches the comment hint
     * to its generic form.
     */
    public static void startAction(Context context, String gameId, String gameName) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // NEW_TASK lets this be started from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameid", gameId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_feedback;
    }

    @Override
    @SuppressLint("NewApi")
    public void initView() {
        //重置VM策略
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        title_text.setText(getString(R.string.gyyxfk));
        // The extras must be read before the hint is built, because the hint embeds gameName
        // whenever gameId is present.
        gameName = getIntent().getStringExtra("gameName");
        gameId = getIntent().getStringExtra("gameid");
        tv_game.setText(gameName);

        try {
            tv_phone_type.setText(DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        } catch (Exception e) {
        }
        SpannableString hint;
        // With a game id, the hint is gameName wrapped by two string resources; without one, it is
        // a single resource string.
        if (!TextUtils.isEmpty(gameId)) {
            hint = new SpannableString(getString(R.string.yyqmsnzw) + gameName + getString(R.string.yyyxzyddwt));
        } else {
            hint = new SpannableString(getString(R.string.yyqmszrjzydewt));
        }
        // The span covers the whole hint, so only the hint text renders at 13 dp, while typed text
        // keeps the field's own size.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);//第二个参数boolean dip
        hint.setSpan(absoluteSizeSpan, 0, hint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        comment_edit.setHint(new SpannedString(hint));
        pictureAdapter = new PictureAdapter(mContext, true);
        pictureAdapter.setMaxPics(5);
        noScrollgridview.setAdapter(pictureAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The adapter shows one extra cell after the pictures, which acts as the add cell.
                // With two pictures, positions 0 and 1 open the preview and position 2 opens the
                // source chooser.
                if (position == selectedPaths.size()) {
                    showPictureView();
                } else { //预览
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(selectedPaths);
                    // Request 1312 brings the preview's edited list back so that removals are
                    // applied.
                    startActivityForResult(intent, 1312);
                }
            }
        });
    }


    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled camera, crop, picker or game selection leaves
        // every field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://跳向系统相机拍照页面
                    //图片路径
                    if (captureManager.getCurrentPhotoPath() != null) {
                        // The photo is registered with the gallery, and its path is then handed to
                        // the crop screen, whose result comes back as request 1234.
                        captureManager.galleryAddPic();
                        String currentPhotoPath = captureManager.getCurrentPhotoPath();
                        Uri parse = Uri.parse(currentPhotoPath);
                        //带裁减功能
                        ClipImageActivity.startAction((Activity) mContext, parse);
                    }

                    break;
                // A crop result adds one path to the existing list rather than replacing it.
                case 1234://裁剪图片返回值
                    Uri uri = data.getParcelableExtra("imageUri");
                    String imageAbsolutePath = FileUtil.getImageAbsolutePath(this, uri);
                    //需要隐藏原加号图标
                    selectPicParent.setVisibility(View.GONE);
                    noScrollgridview.setVisibility(View.VISIBLE);
                    selectedPaths.add(imageAbsolutePath);
                    pictureAdapter.setSelectPaths(selectedPaths);
                    // The height is recomputed from the adapter count so the non-scrolling grid
                    // shows every row after the list grows.
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());

                    break;
                case 1311://跳向自定义多选图片页面
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    if (list != null && list.size() > 0) {
                        //需要隐藏原加号图标
                        selectPicParent.setVisibility(View.GONE);
                        noScrollgridview.setVisibility(View.VISIBLE);
                        // The picker was seeded with selectedPaths, so its result is the full new
                        // selection and replaces the list instead of being merged.
                        selectedPaths = list;
                        pictureAdapter.setSelectPaths(list);
                        StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    }

                    break;
                case 1312://跳向阅览图片页面
                    // The preview returns the list that remains after any deletions, and it
                    // replaces the current selection.
                    ArrayList<String> ps = data.getStringArrayListExtra("preview_result");
                    selectedPaths = ps;
                    pictureAdapter.setSelectPaths(ps);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());

                    break;
                // Result from SelectGameActivity. It updates the gameId that a later submit sends
                // and rebuilds the hint the same way initView does for a known game.
                case 1003:
                    SelectGameInfo.ListBean serializableExtra = (SelectGameInfo.ListBean) data.getSerializableExtra("SelectGameInfo");
                    gameId = serializableExtra.getGameid();
                    tv_game.setText(serializableExtra.getGamename());

                    SpannableString hint = new SpannableString(getString(R.string.yyqmsnzw) + serializableExtra.getGamename() + getString(R.string.yyyxzyddwt));
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);//第二个参数boolean dip
                    hint.setSpan(absoluteSizeSpan, 0, hint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    comment_edit.setHint(new SpannedString(hint));

                    break;

            }
        }
    }


    /**
     * 一次请求权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the grant result to the action that was waiting on it.
        doNext(requestCode, grantResults);
    }

    /**
     * The camera permission request uses code 1 and opens the camera once granted. The storage
     * request uses code 2 and opens the multi-picture picker once granted.
     */
    private void doNext(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // An empty grantResults array counts as a denial and shows the same toast as a
                // refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Opens the picker the same way the granted branch of showPictureView does, so
                    // the user lands where they were headed.
                    PhotoPickerIntent pickerIntent = new PhotoPickerIntent(mContext);
                    pickerIntent.setSelectModel(SelectModel.MULTI);
                    pickerIntent.setShowCarema(false);
                    pickerIntent.setMaxTotal(5);
                    pickerIntent.setSelectedPaths(selectedPaths);
                    startActivityForResult(pickerIntent, 1311);
                } else {
                    showShortToast(getString(R.string.yyqzqxzdk));
                }
                break;
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        if (captureManager == null) {
                            captureManager = new ImageCaptureManager(mContext);
                        }
                        // If creating the photo file throws IOException, the camera is not opened
                        // and the user sees nothing.
                        startActivityForResult(captureManager.dispatchTakePictureIntent(), 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    showShortToast(getString(R.string.yyqzqxzdk));
                }
                break;
        }
    }

    /**
     * 图片压缩（鲁班压缩法）
     *
     * @param callBack
     */
    private void lubanPic(final PictureCallBack callBack) {
        // With nothing queued, the callback fires at once, so a submit without pictures goes
        // straight to the presenter.
        if (pendingPaths.size() == 0) {
            callBack.getCallBack(0);
            return;
        }
        // Pictures whose path starts with "http" skip compression and are moved to netPicUrls. The
        // method then recurses synchronously on the rest of the queue.
        if (pendingPaths.get(0).startsWith("http")) {//判断是否是网络图片
            netPicUrls.put(pendingPaths.get(0).toString());
            pendingPaths.remove(0);
            if (pendingPaths.size() > 0) {
                lubanPic(callBack);
            } else {
                callBack.getCallBack(0);
            }
        } else {
            // Compression reports back asynchronously, and the next item starts only inside that
            // callback. This keeps compressedPaths in queue order. Example: a queue holding an
            // http path and then a local file yields one netPicUrls entry and one compressed path,
            // and then the final callback fires.
            DataUtil.lubanPic(mContext, pendingPaths.get(0), new FileCallBack() {
                @Override
                public void getCallBack(String path) {
                    compressedPaths.add(path);
                    // The head is removed only after its result is stored, so the queue length
                    // counts the items still unprocessed.
                    pendingPaths.remove(0);
                    if (pendingPaths.size() > 0) {
                        lubanPic(callBack);
                    } else {
                        callBack.getCallBack(0);
                    }
                }
            });
        }
    }

    /**
     * 选择图片来源
     */
    private void showPictureView() {
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int postion) {
                // In the chooser, choice 1 means the gallery picker and choice 2 means the camera;
                // any other value does nothing.
                switch (postion) {
                    case 1://从手机中获取
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 2 is what doNext maps back to the gallery picker after
                            // a grant.
                            ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        } else {
                            //调用自定义多选图片页面
                            ImageConfig imageConfig = new ImageConfig();
                            imageConfig.minHeight = 400;//图片最小高度
                            imageConfig.minWidth = 400;//最小宽度
                            imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};//规定格式
                            imageConfig.minSize = 512 * 1024L;//规定大小
                            PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                            intent.setSelectModel(SelectModel.MULTI);
                            intent.setShowCarema(false);//是否显示拍照
                            intent.setMaxTotal(5);//最多选择照片数量
                            // Seeding the picker with the current paths lets it show them as
                            // checked, and its result then replaces them.
                            intent.setSelectedPaths(selectedPaths);//已选中的照片地址，用于回显选中状态
                            startActivityForResult(intent, 1311);
                        }
                        break;
                    case 2://拍照
                        //检测相机权限，若无授权则请求获取相机权限
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 1 is what doNext maps back to opening the camera after
                            // a grant.
                            ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                        } else {//调用系统相机
                            try {
                                if (captureManager == null) {
                                    captureManager = new ImageCaptureManager(mContext);
                                }
                                Intent cemraIntent = captureManager.dispatchTakePictureIntent();
                                startActivityForResult(cemraIntent, 1);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 反馈提交
     */
    private void submitEvent(String gameId, String comment, String phone, String qq, final List<String> selectTag, final String type) {
        // A second tap while pictures are still compressing is ignored.
        if (submitting) {
            return;
        }
        submitting = true;
        // The buffers are cleared so a later attempt never resends pictures left over from an
        // earlier one.
        compressedPaths.clear();
        pendingPaths.clear();
        netPicUrls = new JSONArray();
        // The queue is a copy, so draining it leaves selectedPaths and the grid untouched.
        pendingPaths.addAll(selectedPaths);
        lubanPic(new PictureCallBack() {//先压缩图片再提交
            @Override
            public void getCallBack(int postion) {
                // The flag is cleared once the queue is empty, before the request is handed to the
                // presenter.
                submitting = false;
                mPresenter.submitFeedback(gameId,
                        comment,
                        compressedPaths,
                        netPicUrls,
                        phone,
                        qq,
                        selectTag,
                        type,
                        "",
                        "");
                Toast.makeText(mContext, getString(R.string.yyyjfkcg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.ll_selgame, R.id.ll_sq, R.id.ll_fd, R.id.ll_bd, R.id.ll_bt, R.id.ll_qt, R.id.ll_eykf, R.id.ll_qfbq, R.id.ll_bl, R.id.ll_wfaz, R.id.back_img, R.id.bt_tijiao, R.id.photo_add_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ll_sq:
                // Each toggle only flips the view's selected state; the tag strings are gathered
                // when the submit button is pressed.
                tvSq.setSelected(!tvSq.isSelected());
                break;
            case R.id.ll_fd:
                tvFd.setSelected(!tvFd.isSelected());
                break;
            case R.id.ll_bd:
                tvBd.setSelected(!tvBd.isSelected());
                break;
            case R.id.ll_bt:
                tvBt.setSelected(!tvBt.isSelected());
                break;
            case R.id.ll_qt:
                tvQt.setSelected(!tvQt.isSelected());
                break;
            case R.id.ll_eykf:
                tvEykf.setSelected(!tvEykf.isSelected());
                break;
            case R.id.ll_qfbq:
                tvQfbq.setSelected(!tvQfbq.isSelected());
                break;
            case R.id.ll_bl:
                tvBl.setSelected(!tvBl.isSelected());
                break;
            case R.id.ll_wfaz:
                tvWfaz.setSelected(!tvWfaz.isSelected());
                break;
            case R.id.photo_add_icon:
                showPictureView();
                break;
            case R.id.bt_tijiao:
                //标签
                List<String> list = new ArrayList<>();
                if (tvSq.isSelected()) {
                    list.add("\u8272\u60c5\u5185\u5bb9");
                }
                if (tvFd.isSelected()) {
                    list.add("\u53cd\u52a8\u5185\u5bb9");
                }
                if (tvBd.isSelected()) {
                    list.add("\u643a\u5e26\u75c5\u6bd2");
                }
                if (tvBt.isSelected()) {
                    list.add("\u542b\u6709\u4e0d\u826f\u63d2\u4ef6");
                }
                if (tvQt.isSelected()) {
                    list.add("\u5176\u4ed6");
                }
                if (tvBl.isSelected()) {
                    list.add("\u66b4\u529b\u5185\u5bb9");
                }
                if (tvQfbq.isSelected()) {
                    list.add("\u4fb5\u72af\u7248\u6743");
                }
                if (tvEykf.isSelected()) {
                    list.add("\u6076\u610f\u6263\u8d39");
                }
                if (tvWfaz.isSelected()) {
                    list.add("\u65e0\u6cd5\u5b89\u88c5\u6216\u542f\u52a8");
                }

                // All three inputs are trimmed, so text made only of spaces counts as empty in the
                // checks below.
                comment = comment_edit.getText().toString().trim();
                phone = ed_phone.getText().toString().trim();
                qq = ed_qq.getText().toString().trim();
                // The QQ field is required and is checked first; the phone number may be left
                // empty.
                if (TextUtils.isEmpty(qq)) {
                    showShortToast(getString(R.string.yylxqqbnwk));
                    return;
                }
                // A non-empty comment is also required, and the user must confirm in a dialog
                // before anything is submitted.
                if (!TextUtils.isEmpty(comment)) {
                    DialogUtil.showEnsureDialogView(mContext, getString(R.string.yyqrtjwtfk), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            // The gameId field is read when the dialog is confirmed, so a game
                            // picked through request 1003 is the one that gets sent.
                            submitEvent(gameId, comment, phone, qq, list, "game");
                        }
                    });
                } else {
                    Toast.makeText(mContext, getString(R.string.yyfknrbnwk), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_selgame:
                // The chosen game comes back through onActivityResult as request 1003.
                Intent intent = new Intent();
                intent.setClass(FeedbackActivity.this, SelectGameActivity.class);
                startActivityForResult(intent, 1003);
                break;
        }
    }

    @Override
    public void submitTradeSuccess(GameAnswerInfo count) {
        // Closing on success sends the user back to the previous screen.
        finish();
    }
}

/*
 * Lets the user fill in and submit a listing that sells an in-game sub-account (game, sub-account,
 * server, price, title, description, second-level password and 3 to 5 screenshots), optionally
 * pre-filled from a TradeDetailInfo passed in the launch intent. The game and sub-account pickers
 * load their lists through the presenter and open a dialog once the data arrives. On submit the
 * fields are checked, the images are processed one by one, and a dialog asks for an SMS code.
 * After the code is checked, the local images are uploaded in order, their URLs are collected in a
 * JSONArray, and mPresenter.submitTrade runs. The presenter answers through submitTradeSuccess or
 * submitTradeFail.
 */
package com.cyberia.game.ui.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.ObjectInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.ImageUrlCallBack;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.main.adapter.PictureAdapter;
import com.cyberia.game.ui.main.contract.TradeSubmitContract;
import com.cyberia.game.ui.main.presenter.TradeSubmitPresenter;
import com.cyberia.game.util.CirclePercentView;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.VerCodeInputView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * MVP view for trade submission; the presenter calls back through getGameListSuccess,
 * getXHListSuccess, submitTradeSuccess and submitTradeFail.
 */
public class TradeSubmitActivity extends BaseActivity<TradeSubmitPresenter> implements TradeSubmitContract.View {


    @BindView(R.id.select_game_parent)
    RelativeLayout selectGameParent;
    @BindView(R.id.game_text)
    TextView gameText;
    @BindView(R.id.select_xh_parent)
    RelativeLayout selectXhParent;
    @BindView(R.id.xh_username_text)
    TextView xhUsernameText;
    @BindView(R.id.game_qf_edit)
    EditText gameQfEdit;
    @BindView(R.id.price_edit)
    EditText priceEdit;
    @BindView(R.id.poundage_text)
    TextView poundageText;
    @BindView(R.id.title_edit)
    EditText titleEdit;
    @BindView(R.id.select_pic_parent)
    LinearLayout selectPicParent;
    @BindView(R.id.photo_add_icon)
    ImageView photoAddIcon;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.second_pwd_edit)
    EditText secondPwdEdit;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.cpv)
    CirclePercentView cpv;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.ll_zi)
    LinearLayout ll_zi;
    @BindView(R.id.tv_tishis)
    TextView tv_tishis;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    /**
     * Created lazily on the first camera request and reused, so onActivityResult for request 1 can
     * read back the path of the photo it just took.
     */
    ImageCaptureManager imageCaptureManager;

    /**
     * Backs the screenshot grid; capped at 5 pictures in initView, the same cap the photo picker
     * uses.
     */
    PictureAdapter pictureAdapter;

    /**
     * Single spinner dialog reused across submits; created on first use by showLoadingDialog.
     */
    private ProgressDialog mProgressDialog;//进度条
    /**
     * Fee rate used by the price preview: 5% of the price, but never less than 5 units.
     */
    private float poundage = (float) 0.05;

    /**
     * Puts the trade under the key "tradeInfo", which showData reads back with
     * getSerializableExtra to pre-fill the form.
     */
    public static void startAction(Context context, TradeDetailInfo tradeDetailInfo) {
        Intent intent = new Intent(context, TradeSubmitActivity.class);
        intent.putExtra("tradeInfo", tradeDetailInfo);
        context.startActivity(intent);
    }

    private void setData(int count, float range) {
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_trade_submit;
    }


    /**
     * Set by showData from the launch intent; null means a fresh listing rather than an edit.
     */
    TradeDetailInfo tradeInfo;

    /**
     * Forwards every permission result to doNext, which only reacts to request code 1 (camera);
     * the storage request (code 5) gets no follow-up here, so the user has to tap again once it is
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Completes the camera branch of showPictureView once the CAMERA permission prompt returns;
     * the same capture code runs directly there when the permission is already held.
     */
    private void doNext(int what, int[] grantResults) {
        if (what == 1) {
            // An empty grantResults array (for example, a cancelled prompt) falls through to the
            // denial toast, the same as an explicit refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (imageCaptureManager == null) {
                        imageCaptureManager = new ImageCaptureManager(mContext);
                    }
                    // The capture manager creates the target file and returns the camera intent;
                    // it may throw IOException, which is only logged, so nothing opens in that
                    // case.
                    Intent intent = imageCaptureManager.dispatchTakePictureIntent();
                    startActivityForResult(intent, 1);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                showShortToast(getString(R.string.yyqzqxzdk));
            }
        }
    }

    /**
     * Builds the static parts of the screen, starts the game-list preload, wires the photo grid
     * and the live fee preview, and finally fills in the fields from any passed-in trade.
     */
    @Override
    @SuppressLint("NewApi")
    public void initView() {
        //在申请授权的地方加上，意思是不检测了
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // The title bar's back action just finishes the activity without saving anything.
        showTitle(getString(R.string.yywymh), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Colors the first 5 characters of the resource text orange; the string must be at least 5
        // characters long or setSpan throws.
        String str = getString(R.string.yywxtsshxx);
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF802F"));
        spannableString.setSpan(colorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tishi.setText(spannableString);

        String beizhu = getString(R.string.yywxtsshms);
        SpannableString spannableStrings = new SpannableString(beizhu);
        ForegroundColorSpan colorSpans = new ForegroundColorSpan(Color.parseColor("#FF802F"));
        // Same highlight for the remark label, over its first 3 characters.
        spannableStrings.setSpan(colorSpans, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_beizhu.setText(spannableStrings);
        ll_zi.setVisibility(View.GONE);
        // When the stored trade-closed flag is set, the submit button is made unclickable and
        // greyed out with a notice text, so onViewClicked's submit branch cannot fire from it.
        if (DataUtil.getIsCloseTrade(mContext)) {
            submitBtn.setClickable(false);
            submitBtn.setText(getString(R.string.yycjqjfj));
            submitBtn.setTextSize(12);
            submitBtn.setTextColor(mContext.getResources().getColor(R.color.color_3));
            submitBtn.setBackgroundResource(R.drawable.gray_shape_bg);

        }
        // Preloads the user's games with a silent request (false) and a page size of 1000;
        // getGameListSuccess stores the list without opening the dialog unless the user has
        // already asked for it.
        mPresenter.getSelfGameList(false, new Pagination(1, 1000));
        // The true flag and the 5-picture cap are passed to the adapter, whose item count drives
        // the grid height through setGridViewHeightBasedOnChildren.
        pictureAdapter = new PictureAdapter(mContext, true);
        pictureAdapter.setMaxPics(5);
        noScrollgridview.setAdapter(pictureAdapter);
        // A tap on the position just past the last photo opens the source chooser; a tap on an
        // existing photo opens the previewer at that index with request 1312, whose result can
        // replace photoPaths.
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == photoPaths.size()) {
                    showPictureView();
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(photoPaths);
                    startActivityForResult(intent, 1312);
                }
            }
        });
        priceEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Recomputes the net-amount preview on every edit; an empty field clears it, and
                // unparsable text is swallowed by the empty catch so the old preview stays.
                String str = s.toString().trim();
                if (!StringUtil.isEmpty(str)) {
                    try {
                        float price = StringUtil.getSingleDouble(str);
                        // Worked example: 200 gives a fee of 10 (above 5), so 190, shown as 1900;
                        // 50 gives a fee of 2.5, so the minimum 5 is taken, leaving 45, shown as
                        // 450. The result is a float, so it may print with a decimal, such as
                        // 1900.0.
                        if (price > (float) 5.0) {
                            float all = price * poundage;
                            if (all > (float) 5.0) {
                                price = price - all;
                            } else {
                                price = price - 5;
                            }
                            price = price * 10;
                            poundageText.setText(price + getString(R.string.yyptb));
                        } else {
                            // Prices of 5 or less show a fixed message instead of a number; note
                            // that submission also rejects anything below 6.
                            poundageText.setText(getString(R.string.yylptb));
                        }
                    } catch (Exception e) {
                    }
                } else {
                    poundageText.setText("");

                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Must run after pictureAdapter is created, because it pushes any existing screenshots
        // into the adapter.
        showData();
    }

    /**
     * Pre-fills every field from the trade in the intent, or, when there is none, shows the
     * DialogUtil.showJYXZView dialog, whose callback does nothing.
     */
    private void showData() {
        tradeInfo = (TradeDetailInfo) getIntent().getSerializableExtra("tradeInfo");
        if (tradeInfo != null) {
            // Setting gameId and xhUsername here makes the submit checks pass without the user
            // reopening the pickers.
            gameId = tradeInfo.getGame_info().getGame_id();
            xhUsername = tradeInfo.getXh_username();
            xhAlias = tradeInfo.getXh_alias();
            gameText.setText(tradeInfo.getGame_info().getGame_name());
            // The alias is preferred for display; the raw username is shown only when the alias is
            // empty.
            xhUsernameText.setText(StringUtil.isEmpty(xhAlias) ? xhUsername : xhAlias);
            gameQfEdit.setText(tradeInfo.getServer_name());
            // Puts the cursor at the end of the pre-filled server text; this assumes
            // getServer_name() is non-null.
            gameQfEdit.setSelection(tradeInfo.getServer_name().length());
            priceEdit.setText(tradeInfo.getSell_price());
            // Same fee computation as the TextWatcher; it is repeated here because the watcher's
            // result can be overwritten by this block, which runs right after setText.
            try {
                float price = StringUtil.getSingleDouble(tradeInfo.getSell_price());
                if (price > (float) 5.0) {
                    float all = price * poundage;
                    if (all > (float) 5.0) {
                        price = price - all;
                    } else {
                        price = price - 5;
                    }
                    price = price * 10;
                    poundageText.setText(price + getString(R.string.yyptb));
                } else {
                    poundageText.setText(getString(R.string.yylptb));
                }
            } catch (Exception e) {
            }
            titleEdit.setText(tradeInfo.getTitle());
            contentEdit.setText(tradeInfo.getContent());
            secondPwdEdit.setText(tradeInfo.getSecond_level_pwd());
            // Existing screenshots are added as their thumb strings; lubanPic later passes any
            // that start with "http" straight into imageUrls instead of uploading them again.
            List<TradeDetailInfo.GameScreenshotsBean> gameScreenshotsBeanList = tradeInfo.getGame_screenshots();
            for (int i = 0; i < gameScreenshotsBeanList.size(); i++) {
                photoPaths.add(gameScreenshotsBeanList.get(i).getThumb());
            }
            // Hides the large add-picture area and shows the grid, the same switch
            // onActivityResult makes when photos are first chosen.
            selectPicParent.setVisibility(View.GONE);
            noScrollgridview.setVisibility(View.VISIBLE);
            pictureAdapter.setSelectPaths(photoPaths);
            StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
        } else {
            DialogUtil.showJYXZView(mContext, new CommonCallBack() {
                @Override
                public void getCallBack() {
                }
            });
        }

    }


    /**
     * Ordered list of the listing's pictures, holding local file paths and/or remote URLs;
     * onActivityResult replaces it or appends to it, and submitEvent copies it so this list itself
     * is never consumed.
     */
    ArrayList<String> photoPaths = new ArrayList<>();

    /**
     * Opens the chooser dialog: type 2 takes a photo (request 1), type 1 opens the multi-select
     * gallery (request 1311); either asks for its permission first when it is missing.
     */
    private void showPictureView() {
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int type) {
                switch (type) {
                    case 2: {//拍照
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(TradeSubmitActivity.this,
                                    new String[]{Manifest.permission.CAMERA}, 1);
                        } else {
                            try {
                                if (imageCaptureManager == null) {
                                    imageCaptureManager = new ImageCaptureManager(mContext);
                                }
                                Intent intent = imageCaptureManager.dispatchTakePictureIntent();
                                startActivityForResult(intent, 1);

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }

                    case 1: {//从相册选择
                        // Gallery access is gated on WRITE_EXTERNAL_STORAGE with request code 5,
                        // which doNext ignores, so the picker does not open automatically after
                        // the grant.
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(TradeSubmitActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                        } else {
                            // The picker is limited to JPEG/PNG of at least 400x400 and at least
                            // 512 KB (512 * 1024 bytes), with up to 5 pictures in total.
                            ImageConfig imageConfig = new ImageConfig();
                            imageConfig.minHeight = 400;
                            imageConfig.minWidth = 400;
                            imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};
                            imageConfig.minSize = 512 * 1024L;
                            PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                            intent.setSelectModel(SelectModel.MULTI);
                            intent.setShowCarema(false); // 是否显示拍照
                            intent.setMaxTotal(5); // 最多选择照片数量
                            // Passing the current list preselects those entries; the picker's
                            // result replaces photoPaths entirely in onActivityResult (1311).
                            intent.setSelectedPaths(photoPaths); // 已选中的照片地址， 用于回显选中状态
                            startActivityForResult(intent, 1311);
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Empty string means nothing is chosen yet; the submit checks use StringUtil.isEmpty on these.
     */
    String gameId = "";
    String xhUsername = "";

    /**
     * Null until the presenter delivers the list; an empty list is treated like "not loaded" by
     * showGameListData.
     */
    List<GameInfo.GameListBean> gameList = null;

    /**
     * Set once the user has tapped the game selector and a visible load was triggered, so the
     * success callback knows to open the dialog; also stops a second request.
     */
    boolean gameListRequested = false;

    /**
     * Always caches the list; it opens the dialog only when the user is waiting for it, so the
     * silent preload from initView stays invisible.
     */
    @Override
    public void getGameListSuccess(GameInfo baseInfo) {
        gameList = baseInfo.getGame_list();
        if (gameListRequested) {
            showGameListData();
        }
    }

    /**
     * Same caching scheme as gameList, for the sub-accounts of the chosen game.
     */
    List<XHUserNameInfo.XhListBean> xhList = null;
    boolean xhListRequested = false;

    /**
     * Stores the sub-account list; the dialog opens only if the user tapped the selector before it
     * arrived.
     */
    @Override
    public void getXHListSuccess(XHUserNameInfo baseInfo) {
        xhList = baseInfo.getXh_list();
        if (xhListRequested) {
            showXHUserNameListData();
        }
    }

    /**
     * First tap with no data triggers a visible load (true) whose callback reopens this method; a
     * tap after that, still with no data, only shows a toast. The load flag is never reset, so
     * after one empty response every later tap shows the toast.
     */
    private void showXHUserNameListData() {
        // The sub-account list is usually already loaded, because choosing a game starts a silent
        // load for that gameId.
        if (xhList != null && xhList.size() > 0) {
            DialogUtil.showSelectXHListDialogView(mContext, xhList, new XHUserNameCallBack() {
                @Override
                public void getCallBack(XHUserNameInfo.XhListBean xhListBean) {
                    xhUsername = xhListBean.getXh_username();
                    xhAlias = xhListBean.getXh_alias();
                    xhUsernameText.setText(xhAlias);
                    xhUsernameText.setTextColor(getResources().getColor(R.color.black));
                }
            });
        } else {
            // Requests up to 100 sub-accounts of the current gameId; if no game is chosen yet,
            // gameId is still the empty string.
            if (!xhListRequested) {
                xhListRequested = true;
                mPresenter.getSelfXhUserNameList(true, gameId, new Pagination(1, 100));
            } else {
                showShortToast(getString(R.string.yyzwxhlb));
            }
        }

    }

    String xhAlias = "";


    /**
     * Shows the game picker if a list is cached; otherwise it works like showXHUserNameListData:
     * one visible request with page size 100, then a toast on later empty attempts.
     */
    private void showGameListData() {
        if (gameList != null && gameList.size() > 0) {
            DialogUtil.showSelectGameListDialogView(mContext, gameList, new GameInfoCallBack() {
                @Override
                public void getCallBack(GameInfo.GameListBean gameListBean) {
                    // Switching to a different game clears the chosen sub-account, because the old
                    // one belongs to the previous game; picking the same game keeps it.
                    if (!gameListBean.getGame_id().equals(gameId)) {
                        xhAlias = "";
                        xhUsername = "";
                        xhUsernameText.setText(getString(R.string.yyselect));
                    }
                    gameId = gameListBean.getGame_id();
                    gameText.setText(gameListBean.getGame_name());
                    gameText.setTextColor(getResources().getColor(R.color.black));

                    // Silently preloads the new game's sub-accounts, replacing xhList through
                    // getXHListSuccess, so the sub-account selector has data on the next tap.
                    mPresenter.getSelfXhUserNameList(false, gameId, new Pagination(1, 100));
                }
            });
        } else {
            if (!gameListRequested) {
                gameListRequested = true;
                mPresenter.getSelfGameList(true, new Pagination(1, 100));
            } else {
                showShortToast(getString(R.string.yynhmwgyx));
            }
        }

    }

    /**
     * The SMS-code and upload dialog; rebuilt on every showUploadDialog call, and dismissed on
     * cancel, on any upload failure, or once submitTrade is called.
     */
    DialogPlus dialog;
    TextView resendCodeText;
    /**
     * Holds the value decoded from the verify-code response; checkPhoneCode compares the typed
     * code against it.
     */
    String phoneCode = "";
    /**
     * Guards the upload chain so a repeated success callback from checkPhoneCode cannot start a
     * second upload; reset each time the dialog is built.
     */
    boolean uploadStarted = false;


    /**
     * Despite its name, holds the local image paths produced by DataUtil.lubanPic that still need
     * to be uploaded; the upload chain reads them by index 0 to 4.
     */
    ArrayList<String> uploadedPaths = new ArrayList<>();

    /**
     * Work queue for lubanPic, filled from photoPaths and consumed from the head until it is
     * empty.
     */
    ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * Final ordered image URLs sent to submitTrade: remote URLs passed through by lubanPic come
     * first, then the URLs returned by each upload in order.
     */
    JSONArray imageUrls = new JSONArray();

    /**
     * Reuses one ProgressDialog and only updates its message; it is cancelable, so the user can
     * dismiss it while submitTrade is still pending.
     */
    final void showLoadingDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    /**
     * A no-op if the dialog was never created, which is the case when submitTradeFail arrives
     * without a prior showLoadingDialog.
     */
    private void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Drains pendingPaths one item at a time through recursion: remote URLs go straight into
     * imageUrls, and local files go through DataUtil.lubanPic, whose output path is queued in
     * uploadedPaths. The callback fires once, after the last item; with an empty queue it fires at
     * once.
     */
    private void lubanPic(PictureCallBack callBack) {
        if (pendingPaths.size() == 0) {
            callBack.getCallBack(0);
        } else {
            // Any path starting with "http" counts as already uploaded; this covers screenshots
            // that came from an existing trade.
            if (pendingPaths.get(0).startsWith("http")) {
                imageUrls.put(pendingPaths.get(0) + "");
                pendingPaths.remove(0);
                if (pendingPaths.size() > 0) {
                    lubanPic(callBack);
                } else {
                    callBack.getCallBack(0);
                }
            } else {
                // Processing is asynchronous, and the next item starts only from inside this
                // callback, so the order of uploadedPaths matches photoPaths. If the callback
                // never comes, the upload dialog never opens.
                DataUtil.lubanPic(mContext, pendingPaths.get(0), new FileCallBack() {
                    @Override
                    public void getCallBack(String path) {
                        uploadedPaths.add(path);
                        // The head is removed only after its result is stored, so index 0 always
                        // refers to the item in progress.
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
    }


    /**
     * Created with no Looper argument during construction on the UI thread, so posted countdown
     * steps run there and may touch views.
     */
    Handler handler = new Handler() {
    };
    /**
     * Seconds left before the resend action comes back; set to 60 each time a code is issued.
     */
    int countdownSeconds = 60;
    /**
     * Ticks once a second: each run decrements and shows the remaining seconds, with resend
     * disabled, then reposts itself; at 0 it restores the resend text and enables it. Starting at
     * 60, the first run shows 59s and resend returns 60 runs later. Exceptions, such as a missing
     * resendCodeText, are swallowed.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (countdownSeconds <= 0) {
                    resendCodeText.setText(getString(R.string.gysbdyzm));
                    resendCodeText.setEnabled(true);
                } else {
                    countdownSeconds--;

                    resendCodeText.setEnabled(false);
                    resendCodeText.setText(countdownSeconds + "s");
                    // Reschedules through the field, so after onDestroy sets it to null no further
                    // ticks can be chained from here.
                    handler.postDelayed(countdownTask, 1000);
                }
            } catch (Exception ex) {
            }
        }
    };


    /**
     * Builds and shows the non-cancelable dialog that asks for the SMS code, then on a verified
     * code uploads the images and submits. The parameters are the validated form values captured
     * at submit time, so later edits to the fields do not affect this submission.
     */
    private void showUploadDialog(String values, String price, String title, String content, String secondPwdEditText) {
        // Allows exactly one upload per dialog instance; set true by the first successful code
        // check.
        uploadStarted = false;
        dialog = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.item_progress))
                .setBackgroundColorResId(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();

        // These views belong to the dialog layout; cpv and tv_tishi here shadow the activity
        // fields with the same names.
        View view = dialog.getHolderView();
        CirclePercentView cpv = (CirclePercentView) view.findViewById(R.id.cpv);
        TextView tv_tishi = (TextView) view.findViewById(R.id.tv_tishi);
        LinearLayout ll_jingdu = (LinearLayout) view.findViewById(R.id.ll_jindu);
        LinearLayout ll_queren = (LinearLayout) view.findViewById(R.id.rl_queren);
        TextView title_text = (TextView) view.findViewById(R.id.title_text);
        TextView ensure_text = (TextView) view.findViewById(R.id.ensure_text);
        // Kept in a field so countdownTask can update it from outside this method.
        resendCodeText = (TextView) view.findViewById(R.id.tv_title_text);
        TextView cancel_text = (TextView) view.findViewById(R.id.cancel_text);
        VerCodeInputView verCodeInputView = (VerCodeInputView) view.findViewById(R.id.viv_yzm);


        // Starts on the code-entry panel; the progress panel replaces it only once uploading
        // begins.
        ll_queren.setVisibility(View.VISIBLE);
        ll_jingdu.setVisibility(View.GONE);
        // With an 11-character number, substring(7, 11) shows only the last four characters in the
        // prompt; other lengths get a generic prompt.
        String phone = DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMobile();
        if (phone.length() == 11) {
            title_text.setText(mContext.getString(R.string.gyyxn) + phone.substring(7, 11) + mContext.getString(R.string.gysjfyzm));
        } else {
            title_text.setText(mContext.getString(R.string.gysjfyzms));
        }

        // Requests an SMS code as soon as the dialog is built; the arguments "1" and "06" are
        // passed through as they are.
        DataRequestUtil.getInstance(mContext).getVerifyCode("1", "06", new PhoneCodeCallBack() {
            @Override
            public void getCallBack(VerifyCodeInfo info) {
                // Restarting at 60 and running the task immediately shows 59s and disables resend
                // right away, without waiting a second.
                countdownSeconds = 60;
                countdownTask.run();
                // Takes characters 5 through 19 of the returned mobile field and passes them
                // through DataUtil.getFromBase64; this throws if the field is shorter than 20
                // characters.
                phoneCode = info.getMobile().substring(5, 20);
                phoneCode = DataUtil.getFromBase64(phoneCode);
            }
        });


        // Resend repeats the same request; clicks during a countdown do nothing, because the task
        // has disabled this view.
        resendCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequestUtil.getInstance(mContext).getVerifyCode("1", "06", new PhoneCodeCallBack() {
                    @Override
                    public void getCallBack(VerifyCodeInfo info) {
                        countdownSeconds = 60;
                        countdownTask.run();
                        phoneCode = info.getMobile().substring(5, 20);
                        phoneCode = DataUtil.getFromBase64(phoneCode);
                    }
                });
            }
        });


        // Validates the typed code locally (non-empty, at least 6 characters) before asking the
        // server, then runs the upload chain or, with no local images, submits straight away.
        ensure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editContent = verCodeInputView.getEditContent();
                if (TextUtils.isEmpty(editContent)) {
                    showShortToast(getString(R.string.simon_qsryzm));
                    return;
                }
                if (editContent.length() < 6) {
                    showShortToast(getString(R.string.gyyzmbzq));
                    return;
                }
                // Only the success callback is handled; on a failed check nothing here reacts and
                // the dialog stays open for another try.
                DataRequestUtil.getInstance(mContext).checkPhoneCode(phoneCode, editContent, new StringCallBack() {
                    @Override
                    public void getCallBack(String data) {
                        if (uploadStarted) {
                            return;
                        }
                        uploadStarted = true;
                        // Images are uploaded one at a time, up to five levels deep; each level
                        // appends its URL and either submits, when it has reached
                        // uploadedPaths.size(), or starts the next index. Any failure shows the
                        // message and closes the dialog without submitting.
                        if (uploadedPaths.size() > 0) {
                            tv_tishi.setText("正在上传第1张图");
                            ll_queren.setVisibility(View.GONE);
                            ll_jingdu.setVisibility(View.VISIBLE);

                            // Each upload takes a success callback with the resulting ObjectInfo
                            // and a StringCallBack for the error message.
                            DataRequestUtil.getInstance(mContext).uploadImagePublicOss(uploadedPaths.get(0), new ImageUrlCallBack() {
                                @Override
                                public void getCallBack(ObjectInfo info) {
                                    // The URL is appended after any remote URLs that lubanPic
                                    // already put in, keeping photo order.
                                    imageUrls.put(info.getImageUrl());
                                    // The percentage shown after each step is a fixed value chosen
                                    // by the total count; for example, with 4 images the first
                                    // upload sets 25, the second 50, the third 75, and the last
                                    // 100.
                                    if (uploadedPaths.size() == 1) {
                                        tv_tishi.setText("上传完毕");
                                        cpv.setPercentage(100);
                                        showLoadingDialog("请稍后，正在提交数据.....");
                                        mPresenter.submitTrade(gameId, xhUsername, values, StringUtil.getSingleDouble2(price), title, StringUtil.isEmpty(content) ? "" : content, StringUtil.isEmpty(secondPwdEditText) ? "" : secondPwdEditText, imageUrls);
                                        dialog.dismiss();
                                    } else {
                                        // More than one image: update the circle for this total,
                                        // then chain the second upload.
                                        if (uploadedPaths.size() == 2) {
                                            cpv.setPercentage(50);
                                        }
                                        if (uploadedPaths.size() == 3) {
                                            cpv.setPercentage(40);
                                        }

                                        if (uploadedPaths.size() == 4) {
                                            cpv.setPercentage(25);
                                        }

                                        if (uploadedPaths.size() == 5) {
                                            cpv.setPercentage(20);
                                        }
                                        tv_tishi.setText("正在上传第2张图");
                                        // Second upload; same pattern, and it submits if exactly
                                        // two images were queued.
                                        DataRequestUtil.getInstance(mContext).uploadImagePublicOss(uploadedPaths.get(1), new ImageUrlCallBack() {
                                            @Override
                                            public void getCallBack(ObjectInfo info) {
                                                imageUrls.put(info.getImageUrl());
                                                if (uploadedPaths.size() == 2) {
                                                    tv_tishi.setText("上传完毕");
                                                    cpv.setPercentage(100);
                                                    showLoadingDialog("请稍后，正在提交数据.....");
                                                    mPresenter.submitTrade(gameId, xhUsername, values, StringUtil.getSingleDouble2(price), title, StringUtil.isEmpty(content) ? "" : content, StringUtil.isEmpty(secondPwdEditText) ? "" : secondPwdEditText, imageUrls);
                                                    dialog.dismiss();
                                                } else {
                                                    if (uploadedPaths.size() == 3) {
                                                        cpv.setPercentage(70);
                                                    }


                                                    if (uploadedPaths.size() == 4) {
                                                        cpv.setPercentage(50);
                                                    }


                                                    if (uploadedPaths.size() == 5) {
                                                        cpv.setPercentage(40);
                                                    }

                                                    tv_tishi.setText("正在上传第3张图");
                                                    // Third upload; with exactly three queued it sets
                                                    // 100 and submits.
                                                    DataRequestUtil.getInstance(mContext).uploadImagePublicOss(uploadedPaths.get(2), new ImageUrlCallBack() {
                                                        @Override
                                                        public void getCallBack(ObjectInfo info) {
                                                            imageUrls.put(info.getImageUrl());
                                                            if (uploadedPaths.size() == 3) {
                                                                cpv.setPercentage(100);
                                                                tv_tishi.setText("上传完毕");
                                                                showLoadingDialog("请稍后，正在提交数据.....");
                                                                mPresenter.submitTrade(gameId, xhUsername, values, StringUtil.getSingleDouble2(price), title, StringUtil.isEmpty(content) ? "" : content, StringUtil.isEmpty(secondPwdEditText) ? "" : secondPwdEditText, imageUrls);
                                                                dialog.dismiss();
                                                            } else {

                                                                if (uploadedPaths.size() == 4) {
                                                                    cpv.setPercentage(75);
                                                                }


                                                                if (uploadedPaths.size() == 5) {
                                                                    cpv.setPercentage(60);
                                                                }

                                                                tv_tishi.setText("正在上传第4张图");
                                                                // Fourth upload; with exactly four it dismisses,
                                                                // sets 100 and submits.
                                                                DataRequestUtil.getInstance(mContext).uploadImagePublicOss(uploadedPaths.get(3), new ImageUrlCallBack() {
                                                                    @Override
                                                                    public void getCallBack(ObjectInfo info) {
                                                                        imageUrls.put(info.getImageUrl());
                                                                        if (uploadedPaths.size() == 4) {
                                                                            cpv.setPercentage(100);
                                                                            dialog.dismiss();
                                                                            tv_tishi.setText("上传完毕");
                                                                            showLoadingDialog("请稍后，正在提交数据.....");
                                                                            mPresenter.submitTrade(gameId, xhUsername, values, StringUtil.getSingleDouble2(price), title, StringUtil.isEmpty(content) ? "" : content, StringUtil.isEmpty(secondPwdEditText) ? "" : secondPwdEditText, imageUrls);
                                                                        } else {
                                                                            if (uploadedPaths.size() == 5) {
                                                                                tv_tishi.setText("正在上传第5张图");
                                                                                cpv.setPercentage(80);
                                                                            }
                                                                            // Fifth and last upload; at most five images reach
                                                                            // this point because the picker, the adapter and the
                                                                            // validation cap the count.
                                                                            DataRequestUtil.getInstance(mContext).uploadImagePublicOss(uploadedPaths.get(4), new ImageUrlCallBack() {
                                                                                @Override
                                                                                public void getCallBack(ObjectInfo info) {
                                                                                    imageUrls.put(info.getImageUrl());
                                                                                    tv_tishi.setText("上传完毕");
                                                                                    if (uploadedPaths.size() == 5) {
                                                                                        cpv.setPercentage(100);
                                                                                        dialog.dismiss();
                                                                                        showLoadingDialog("请稍后，正在提交数据.....");
                                                                                        mPresenter.submitTrade(gameId, xhUsername, values, StringUtil.getSingleDouble2(price), title, StringUtil.isEmpty(content) ? "" : content, StringUtil.isEmpty(secondPwdEditText) ? "" : secondPwdEditText, imageUrls);
                                                                                    }
                                                                                }
                                                                            }, new StringCallBack() {
                                                                                // The same failure handling is used at every level:
                                                                                // the message is shown and the dialog closes,
                                                                                // leaving the collected URLs unsent.
                                                                                @Override
                                                                                public void getCallBack(String data) {
                                                                                    showLongToast(data);
                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                        }
                                                                    }
                                                                }, new StringCallBack() {
                                                                    @Override
                                                                    public void getCallBack(String data) {
                                                                        showLongToast(data);
                                                                        dialog.dismiss();
                                                                    }
                                                                });

                                                            }
                                                        }
                                                    }, new StringCallBack() {
                                                        @Override
                                                        public void getCallBack(String data) {
                                                            showLongToast(data);
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                }
                                            }
                                        }, new StringCallBack() {
                                            @Override
                                            public void getCallBack(String data) {
                                                showLongToast(data);
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            }, new StringCallBack() {
                                @Override
                                public void getCallBack(String data) {
                                    showLongToast(data);
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // With no local files left to upload (all pictures were remote URLs),
                            // the list already built by lubanPic is submitted directly.
                            ll_queren.setVisibility(View.VISIBLE);
                            ll_jingdu.setVisibility(View.GONE);
                            showLoadingDialog("请稍后，正在提交数据.....");
                            mPresenter.submitTrade(gameId, xhUsername, values, StringUtil.getSingleDouble2(price), title, StringUtil.isEmpty(content) ? "" : content, StringUtil.isEmpty(secondPwdEditText) ? "" : secondPwdEditText, imageUrls);
                            dialog.dismiss();
                        }
                    }
                });
            }
        });

        // Cancel only closes the dialog; a running countdown keeps ticking until it reaches 0 or
        // the activity is destroyed.
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog is shown only after all listeners are attached, so no tap can land before
        // they are set.
        dialog.show();
    }

    /**
     * Handles results only when RESULT_OK, keyed by the request codes used in this class: 1311
     * picker, 1312 preview, 1 camera, 1234 cropped image URI.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The picker returns the full selection under "select_result"; an empty or missing
            // result leaves photoPaths unchanged.
            if (requestCode == 1311) {
                //相册回调
                ArrayList<String> pathsTmp = data.getStringArrayListExtra("select_result");
                if (pathsTmp != null && pathsTmp.size() > 0) {
                    selectPicParent.setVisibility(View.GONE);
                    noScrollgridview.setVisibility(View.VISIBLE);
                    // Replaces the list instead of merging it, since the picker was given the
                    // current paths as preselected.
                    photoPaths = pathsTmp;
                    pictureAdapter.setSelectPaths(photoPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                }
            } else if (requestCode == 1312) {
                //预览图片回调
                photoPaths = data.getStringArrayListExtra("preview_result");
                // The preview returns the possibly reduced list under "preview_result", which
                // becomes the new photoPaths.
                pictureAdapter.setSelectPaths(photoPaths);
                StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());

            } else if (requestCode == 1) {
                //拍照回调
                String picPath = null;
                // A camera result is not added directly: the file is registered in the gallery and
                // handed to ClipImageActivity as a URI, and the list changes only when a later
                // result arrives.
                if (imageCaptureManager.getCurrentPhotoPath() != null) {
                    imageCaptureManager.galleryAddPic();
                    picPath = imageCaptureManager.getCurrentPhotoPath();
                    ClipImageActivity.startAction((Activity) mContext, Uri.parse(picPath));
                }
            } else if (requestCode == 1234) {
                // Resolves the returned imageUri to a file path and appends it, so this is the
                // only branch that adds one picture at a time.
                Uri imageUri = data.getParcelableExtra("imageUri");
                String picPath = FileUtil.getImageAbsolutePath(this, imageUri);
                selectPicParent.setVisibility(View.GONE);
                noScrollgridview.setVisibility(View.VISIBLE);
                photoPaths.add(picPath);
                pictureAdapter.setSelectPaths(photoPaths);
                StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
            }
        }
    }


    /**
     * Stops any scheduled countdown tick so it cannot touch views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(countdownTask);
        if (countdownTask != null) {
            countdownTask = null;
        }
    }

    /**
     * Click dispatcher bound by ButterKnife for the two selectors, the add-photo icon and the
     * submit button.
     */
    @OnClick({R.id.select_game_parent, R.id.select_xh_parent, R.id.photo_add_icon, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_game_parent:
                showGameListData();
                break;
            case R.id.select_xh_parent:
                showXHUserNameListData();
                break;
            case R.id.photo_add_icon:
                showPictureView();
                break;
            case R.id.submit_btn: {
                // Reads all form fields trimmed; only the checks below decide whether they are
                // acceptable.
                String values = gameQfEdit.getText().toString().trim();
                String price = priceEdit.getText().toString().trim();
                String title = titleEdit.getText().toString().trim();
                String content = contentEdit.getText().toString().trim();
                String secondPwdEditText = secondPwdEdit.getText().toString().trim();
                // Checks run in this order and stop at the first failure with its toast: game,
                // sub-account, server, price present, price at least 6, title, at least one
                // picture, at least three pictures.
                if (StringUtil.isEmpty(gameId)) {
                    showShortToast(getString(R.string.yyqxzxydyx));
                } else if (StringUtil.isEmpty(xhUsername)) {
                    showShortToast(getString(R.string.yyqxzxydxh));
                } else if (StringUtil.isEmpty(values)) {
                    showShortToast(getString(R.string.yyqsrxydxx));
                } else if (StringUtil.isEmpty(price)) {
                    showShortToast(getString(R.string.yyqsrcsjg));
                } else if (StringUtil.getSingleDouble(price) < 6) {
                    showShortToast(getString(R.string.yycsjgbdly));
                } else if (StringUtil.isEmpty(title)) {
                    showShortToast(getString(R.string.yyqsbtwz));
                } else if (photoPaths.size() == 0) {
                    showShortToast(getString(R.string.yyqscyxjt));
                } else if (photoPaths.size() < 3) {
                    showShortToast(getString(R.string.yyqxzjt));
                } else {
                    // Content and second password are optional; showUploadDialog later turns empty
                    // values into "".
                    submitEvent(values, price, title, content, secondPwdEditText);
                }

            }
            break;
        }
    }

    /**
     * Resets all upload state so a repeated submit starts clean, queues the pictures, processes
     * them through lubanPic, and opens the SMS dialog only when that has finished.
     */
    private void submitEvent(String values, String price, String title, String content, String secondPwdEditText) {
        uploadedPaths.clear();
        pendingPaths.clear();
        // A new array instead of reusing the old one, so URLs from an earlier failed attempt are
        // not sent twice.
        imageUrls = new JSONArray();
        // Copies the pictures into the queue; lubanPic consumes pendingPaths, so photoPaths stays
        // intact for a retry.
        pendingPaths.addAll(photoPaths);
        lubanPic(new PictureCallBack() {
            @Override
            public void getCallBack(int position) {
                showUploadDialog(values, price, title, content, secondPwdEditText);
            }
        });
    }

    /**
     * Presenter success path: closes the spinner, informs the user, broadcasts the fixed string on
     * the default EventBus and closes the screen.
     */
    @Override
    public void submitTradeSuccess(TradeSubmitSuccessInfo successInfo) {
        hideLoadingDialog();
        showShortToast(getString(R.string.yysjtjcgshz));

        EventBus.getDefault().post("交易成功");
        finish();
    }

    /**
     * Presenter failure path: shows the server's message and hides the spinner while keeping the
     * form, so the user can correct it and submit again.
     */
    @Override
    public void submitTradeFail(String failMsg) {
        showShortToast(failMsg);
        hideLoadingDialog();
    }

}

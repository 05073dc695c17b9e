/*
 * Screen for writing a topic post. On start it loads the topic list. The user then picks or
 * creates a topic in a bottom sheet and attaches up to nine pictures or one video through
 * PictureSelector. Picker results come back in onActivityResult under request codes 189 and 199.
 * The fields mediaType, mListPic, mListVideo, topicId and uploadedUrls are shared across these
 * steps. On submit, uploadFile validates the input, uploads each media file and collects the
 * returned URLs, then submit posts the topic id, the text and either the image list or the video
 * URL. One reusable ProgressDialog spans the requests and is hidden by their success or failure
 * callbacks.
 */
package com.cyberia.game.ui.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.TopicListBean;
import com.cyberia.game.bean.UploadFeedbackPicBean;
import com.cyberia.game.bean.UploadVideoBean;
import com.cyberia.game.interfaces.OnCallBackListener;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.main.adapter.SelectTopicAdapter;
import com.cyberia.game.ui.main.adapter.UploadPicAdapter;
import com.cyberia.game.ui.main.http.ErrorInfo;
import com.cyberia.game.ui.main.http.OnError;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 发布话题帖子
 */
public class SubmitTopicActivity extends BasefActivity {


    @BindView(R.id.tv_descNum)
    TextView tv_descNum;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_selectPic)
    LinearLayout ll_selectPic;


    private UploadPicAdapter adapterPic;
    @BindView(R.id.tv_topicName)
    TextView tv_topicName;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.img_video)
    ImageView img_video;
    /**
     * Set by onActivityResult and reset to -1 by the video options when no pictures remain; submit
     * reads it to choose between sending "imgs" and "video", and -1 sends text only.
     */
    int mediaType = -1;//0-图片、1-视频

    /**
     * Pictures accumulate across several picker returns; the picker is capped at 9 minus the
     * current size, so the total stays at nine or fewer.
     */
    private List<LocalMedia> mListPic = new ArrayList<>();//图片
    /**
     * Replaced as a whole on each video pick; only its first element is previewed and uploaded.
     */
    private List<LocalMedia> mListVideo = new ArrayList<>();//视频

    /**
     * Empty until the requestTopic response arrives, so a topic sheet opened before then lists no
     * rows.
     */
    List<TopicListBean.ThemeListBean> topicList = new ArrayList<>();

    BottomSheetDialog bottomSheetDialog;
    /**
     * Stays empty until a topic is picked or created; both uploadFile and submit stop with a toast
     * while it is empty.
     */
    String topicId = "";
    /**
     * URLs are appended in the order the upload responses arrive.
     */
    ArrayList<String> uploadedUrls = new ArrayList<>();//上传成功的图片或视频链接
    /**
     * The number of pictures whose upload response arrived. submit() runs when this reaches the
     * picture count.
     */
    int uploadedCount = 1; //已上传数量


    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_topic;
    }

    @OnTextChanged(value = R.id.et_desc, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        String content = et_desc.getText().toString().trim();
        // Shows the trimmed length followed by "/", so "  hello " displays "5/".
        tv_descNum.setText(content.length() + "/");
    }


    @Override
    public void initView() {
        requestTopic();
        // Lays the picture grid out four columns wide, scrolling vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // The adapter reports events as a "type,position" string; only type drives the branches,
        // so "0,2" opens the media chooser.
        adapterPic = new UploadPicAdapter(this, mListPic, new OnCallBackListener() {
            @Override
            public void callBack(Object o) {
                String data = (String) o;
                int type = Integer.parseInt(data.split(",")[0]);
                int position = Integer.parseInt(data.split(",")[1]);

                if (type == 0) {
                    showPictureView();
                } else if (1 == type) {
                    // Shows the grid while the adapter still holds items and the "add picture"
                    // placeholder once it is empty.
                    if (adapterPic.mList.size() > 0) {
                        rv.setVisibility(View.VISIBLE);
                        ll_selectPic.setVisibility(View.GONE);
                    } else {
                        rv.setVisibility(View.GONE);
                        ll_selectPic.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        rv.setAdapter(adapterPic);
    }

    /**
     * 获取话题数据
     */
    private void requestTopic() {
        RxHttp.postJson("https://api.example/themeList")
                .asResponse(TopicListBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    // Replaces the list reference, so only topic sheets opened afterwards see the
                    // loaded data.
                    topicList = bean.getThemeList();
                }, (OnError) SubmitTopicActivity::handleError);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a non-OK result, which leaves every selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Choosing pictures discards any chosen video and its preview, then appends the
                // new picks to the earlier ones.
                case 189://选择图片回调
                    mListVideo.clear();
                    img_video.setVisibility(View.GONE);
                    mediaType = 0;
                    mListPic.addAll(PictureSelector.obtainMultipleResult(data));
                    adapterPic.update(mListPic);
                    if (adapterPic.mList.size() > 0) {
                        rv.setVisibility(View.VISIBLE);
                        ll_selectPic.setVisibility(View.GONE);
                    } else {
                        rv.setVisibility(View.GONE);
                        ll_selectPic.setVisibility(View.VISIBLE);
                    }
                    break;
                // Choosing a video drops all chosen pictures and shows a thumbnail taken from the
                // sync frame closest to time 0.
                case 199://选择视频回调
                    mListPic.clear();
                    mediaType = 1;
                    mListVideo = PictureSelector.obtainMultipleResult(data);
                    // Resolves the picker's URI string to a file path, because
                    // MediaMetadataRetriever.setDataSource(String) expects a path.
                    String path = FileUtil.getRealFilePath(SubmitTopicActivity.this, Uri.parse(mListVideo.get(0).getPath()));
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(path);
                    Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    img_video.setImageBitmap(bitmap);
                    ll_selectPic.setVisibility(View.GONE);
                    img_video.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_submit, R.id.ll_selectTopic, R.id.ll_selectPic, R.id.img_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_video:
            // Tapping the video thumbnail reopens the same chooser, so the user can replace the
            // video.
            case R.id.ll_selectPic:
                showPictureView();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_selectTopic:
                selectTopic();
                break;
            case R.id.tv_submit:
                uploadFile();
                break;
        }
    }

    /**
     * 选择话题
     */
    private void selectTopic() {
        // Builds the sheet anew on each call; the adapter gets whatever topicList holds at that
        // moment.
        View view = View.inflate(mContext, R.layout.dialog_select_topic, null);
        EditText editTopicName = view.findViewById(R.id.et_topicName);
        RecyclerView rvTopic = view.findViewById(R.id.rv_topic);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        rvTopic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        BaseQuickAdapter<TopicListBean.ThemeListBean, BaseViewHolder> adapter = new SelectTopicAdapter();
        rvTopic.setAdapter(adapter);
        adapter.addData(topicList);

        // 为 EditText 添加文本监听器
        editTopicName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 在文本改变之后做一些处理
                if (s.length() > 0 && s.charAt(s.length() - 1) == '#') {
                    // 如果最后一个字符是 "#"，则删除它
                    s.delete(s.length() - 1, s.length());
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_topicName) {
                    // The position indexes topicList directly, which matches the adapter because
                    // both were filled from the same list when the sheet opened.
                    topicId = String.valueOf(topicList.get(position).getId());
                    tv_topicName.setText(topicList.get(position).getThemename());
                    bottomSheetDialog.cancel();
                }
            }
        });

        // setContentView has to come before BottomSheetBehavior.from, because view has a parent
        // only once the dialog has attached it to its sheet container.
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.QMUI_Dialog_Action);
        bottomSheetDialog.setContentView(view);
        //控制dialog高度
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(DisplayUtil.getPeekHeight(mContext));

        // The confirm button creates a new topic from the typed name instead of picking a row;
        // OnNoDoubleClickListener stops repeated taps from sending duplicate requests.
        tvConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                addTopic(editTopicName.getText().toString().trim());
            }
        });
        bottomSheetDialog.show();
    }

    /** 添加话题-创建话题 */
    private void addTopic(String topic) {
        // A blank name sends no request and leaves the sheet open.
        if (TextUtils.isEmpty(topic)) return;

        showLoadingDialog("请稍等");
        RxHttp.postJson("https://api.example/createTheme")
                .add("name", topic)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(s-> {
                        // The id sits two "data" levels deep. getString returns a nested object as
                        // its JSON text, so each level parses whether it is an object or a JSON
                        // string: {"data":{"data":{"id":7}}} gives topicId "7".
                        JSONObject jsonObject = new JSONObject(s);
                        String data = jsonObject.getString("data");
                        String data1 = new JSONObject(data).getString("data");
                        topicId = new JSONObject(data1).getString("id");
                        tv_topicName.setText(topic);
                        bottomSheetDialog.cancel();
                        hideLoadingDialog();
                }, (OnError) this::handleTopicFailure);
    }

    /**
     * Created lazily on first use and reused afterwards, so every show and hide acts on the same
     * dialog.
     */
    private ProgressDialog mProgressDialog;
    private void showLoadingDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        // The dialog can be cancelled with back, which only hides it while the request keeps
        // running.
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    private void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    private void showPictureView() {
        DialogUtil.showPictureOrVideoDialogView(this, new PictureCallBack() {
            @Override
            public void getCallBack(int taskTag) {
                // Tags 1 and 2 pick or shoot pictures and return under code 189; tags 3 and 4 pick
                // or record a video and return under code 199.
                switch (taskTag) {
                    case 1://从图库中选择图片
                        PictureSelector.create(SubmitTopicActivity.this)
                                .openGallery(1).theme(R.style.picture_default_style)
                                .maxSelectNum(9 - mListPic.size()).minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(2).previewImage(false).previewVideo(false)
                                .enablePreviewAudio(false).isCamera(false).isZoomAnim(true)
                                .enableCrop(false).compress(false).synOrAsy(true)
                                .glideOverride(160, 160).withAspectRatio(1, 1).hideBottomControls(false)
                                .isGif(false).freeStyleCropEnabled(true).circleDimmedLayer(false)
                                .showCropFrame(false).showCropGrid(false).openClickSound(false)
                                .minimumCompressSize(100).forResult(189);
                        break;
                    case 2://相机拍摄
                        PictureSelector.create(SubmitTopicActivity.this)
                                .openCamera(0).theme(R.style.picture_default_style)
                                .maxSelectNum(9 - mListPic.size()).minSelectNum(1)
                                .selectionMode(2).previewImage(false).previewVideo(false)
                                .enablePreviewAudio(false).isCamera(false).enableCrop(false)
                                .compress(false).glideOverride(160, 160).withAspectRatio(1, 1)
                                .hideBottomControls(false).isGif(false).freeStyleCropEnabled(true)
                                .circleDimmedLayer(false).showCropFrame(false).showCropGrid(false)
                                .openClickSound(false).previewEggs(false).minimumCompressSize(100)
                                .forResult(189);
                        break;
                    case 3://选择本地视频
                        // With no pictures left, the mode is cleared so that a video may replace
                        // them. While pictures remain, mediaType is 0 and the toast below blocks
                        // the video.
                        if (mListPic.size() == 0) {
                            mediaType = -1;
                        }
                        if (mediaType != 0) {
                            PictureSelector.create(SubmitTopicActivity.this).openGallery(PictureMimeType.ofVideo())
                                    .theme(R.style.picture_default_style)
                                    .imageSpanCount(4)
                                    .selectionMode(1)
                                    .previewVideo(true)
                                    .enablePreviewAudio(false)
                                    .isCamera(false)
                                    .isZoomAnim(true)
                                    .compress(false)
                                    .synOrAsy(true)
                                    .isGif(false)
                                    .openClickSound(false)
                                    .minimumCompressSize(100)
                                    .videoQuality(0)
                                    .recordVideoSecond(30)
                                    .videoMinSecond(10)
                                    .videoMaxSecond(30)
                                    .forResult(199);
                        } else {
                            ToastUtil.showToast("不能同时上传图片和视频！");
                        }
                        break;
                    case 4://手机录制视频
                        // Uses the same rule as the gallery video option, so recording is also
                        // blocked while pictures are chosen.
                        if (mListPic.size() == 0) {
                            mediaType = -1;
                        }
                        if (mediaType != 0) {
                            PictureSelector.create(SubmitTopicActivity.this).openCamera(PictureMimeType.ofVideo())
                                    .theme(R.style.picture_default_style)
                                    .selectionMode(1)
                                    .previewVideo(true)
                                    .enablePreviewAudio(true)
                                    .isCamera(false)
                                    .enableCrop(false)
                                    .compress(false)
                                    .glideOverride(160, 160)
                                    .withAspectRatio(1, 1)
                                    .hideBottomControls(false)
                                    .isGif(false)
                                    .openClickSound(false)
                                    .minimumCompressSize(100)
                                    .videoQuality(0)
                                    .videoMinSecond(10)
                                    .videoMaxSecond(30)
                                    .forResult(199);
                        } else {
                            ToastUtil.showToast("不能同时上传图片和视频！");
                        }
                        break;
                }
            }
        });
    }

    private void uploadFile() {
        String content = et_desc.getText().toString().trim();
        // These checks run before any upload, so nothing is sent for invalid input; a trimmed text
        // of 19 characters is rejected.
        if (TextUtils.isEmpty(topicId)) {
            ToastUtil.showToast("请选择话题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入内容");
            return;
        }
        if (content.length() < 20) {
            ToastUtil.showToast("内容最少输入20字");
            return;
        }
        showLoadingDialog("请稍等");
        // With no media attached, the post goes out directly and submit's callbacks hide the
        // loading dialog.
        if (mListPic.size() == 0 && mListVideo.size() == 0) {
            submit();
        } else if (mListPic.size() > 0) {
            // The counter and URL list are reset before the batch, because both carry values from
            // earlier attempts.
            uploadedCount = 0;
            uploadedUrls.clear();
            // Starts one upload per picture at the same time; responses may arrive in any order.
            for (int i = 0; i < mListPic.size(); i++) {
                LocalMedia item = mListPic.get(i);
                RxHttp.postForm("https://api.example/uploadForuminvitImg")
                        .addFile("img", FileUtil.getRealFilePath(SubmitTopicActivity.this, Uri.parse(item.getPath())))
                        .upload(progress -> {
                            int currentProgress = progress.getProgress();
                            long currentSize = progress.getCurrentSize();
                            long totalSize = progress.getTotalSize();
                        }, AndroidSchedulers.mainThread())
                        .asString()
                        .to(RxLife.toMain(this))
                        .subscribe(it -> {
                            // A response counts even when its bean reports failure, in which case
                            // only its URL is left out; with 3 pictures and one rejected, submit
                            // runs with 2 URLs.
                            uploadedCount++;
                            UploadFeedbackPicBean bean = JSON.parseObject(it, UploadFeedbackPicBean.class);
                            if (bean.isSuccess()) {
                                uploadedUrls.add(bean.getData().getImg().getOriginal());
                            } else {
                                hideLoadingDialog();
                            }
                            // With 3 pictures, the third response brings the count to 3 and
                            // triggers submit.
                            if (uploadedCount == mListPic.size()) {
                                submit();
                                // submit only starts the request, so the dialog closes before the
                                // post response arrives.
                                hideLoadingDialog();
                            }
                        }, (OnError) this::onUploadFailed);
            }
        } else if (mListVideo.size() > 0) {
            // A single video is uploaded, and submit runs only after its URL has been stored.
            uploadedUrls.clear();
            String path = FileUtil.getRealFilePath(SubmitTopicActivity.this, Uri.parse(mListVideo.get(0).getPath()));
            RxHttp.postForm("https://api.example/uploadForuminvitVideo")
                    .addFile("img", path)
                    .upload(progress -> {
                        int currentProgress = progress.getProgress();
                        long currentSize = progress.getCurrentSize();
                        long totalSize = progress.getTotalSize();
                    }, AndroidSchedulers.mainThread())
                    .asString()
                    .to(RxLife.to(this))
                    .subscribe(it -> {
                        UploadVideoBean bean = JSON.parseObject(it, UploadVideoBean.class);
                        if (bean.isSuccess()) {
                            uploadedUrls.add(bean.getData().getVideo());
                            submit();
                        } else {
                            // A rejected upload only hides the dialog; no post is made.
                            hideLoadingDialog();
                        }
                    }, (OnError) this::showErrorMessage);
        }

    }

    /**
     * Runs the topic and content checks again because it is also called straight from uploadFile
     * when no media is attached.
     */
    private void submit() {
        String content = et_desc.getText().toString().trim();
        if (TextUtils.isEmpty(topicId)) {
            ToastUtil.showToast("请选择话题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入内容");
            return;
        }
        // 构造 JSON 对象
        Map<String, Object> requestBody = new HashMap<>();
        // Always true here, because the check above has already returned when topicId is empty.
        if (!TextUtils.isEmpty(topicId)) {
            requestBody.put("themeid", topicId);
        }
        // 添加文本内容
        requestBody.put("content", content);
        if (mediaType == 0) {//图片
            // Sends the collected URL list as a JSON array.
            requestBody.put("imgs", uploadedUrls);
        } else if (1 == mediaType) {//视频
            // With mediaType 1, submit is called only from the video upload branch after its URL
            // is added, so index 0 is filled.
            requestBody.put("video", uploadedUrls.get(0));
        }
        //提交
        RxHttp.postJson("https://api.example/foruminvit")
                .addAll(requestBody)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(it -> {
                    // On success the activity closes, which discards the draft.
                    hideLoadingDialog();
                    ToastUtil.showToast("发布成功");
                    finish();
                }, (OnError) this::onSubmitFailed);

    }


    /**
     * Only reads the message, so a failed topic load shows nothing to the user and the list stays
     * empty.
     */
    static void handleError(ErrorInfo error) {
        error.getErrorMsg();
    }

    private void handleTopicFailure(ErrorInfo error) {
        // The sheet stays open, so the user can try another name.
        hideLoadingDialog();

        error.getErrorMsg();
    }

    private void showErrorMessage(ErrorInfo error) {
        error.getErrorMsg();
        hideLoadingDialog();

    }


    private void onSubmitFailed(ErrorInfo error) {
        // The uploaded URLs are kept, but a new tap on submit clears them and uploads the media
        // again.
        hideLoadingDialog();

    }

    public void onUploadFailed(ErrorInfo error) {
        // A network error does not raise uploadedCount, so with 3 pictures and one failed request
        // the count stops at 2 and submit never runs for that attempt.
        hideLoadingDialog();
    }
}

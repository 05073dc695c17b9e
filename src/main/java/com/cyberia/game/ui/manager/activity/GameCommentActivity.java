/*
 * Lets the user write a comment on a topic, attach up to nine images from the gallery or the
 * camera, and post it. Image paths collect in selectedPaths from picker, preview and crop results
 * in onActivityResult, and the grid adapter is refreshed from that list each time. On submit,
 * selectedPaths is copied into pendingPaths, and lubanPic drains that queue from the front,
 * compressing local files one at a time through DataUtil.lubanPic. Its final callback fires only
 * once the queue is empty. Then the text, topicId and compressedPaths go to addComment, and on
 * success the activity finishes with RESULT_OK.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.ui.main.adapter.PictureAdapter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

public class GameCommentActivity extends BaseActivity {

    @BindView(R.id.identity_card_edit)
    EditText identityCardEdit;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.photo_add_icon)
    ImageView photoAddIcon;
    @BindView(R.id.select_pic_parent)
    LinearLayout selectPicParent;

    PictureAdapter pictureAdapter;
    ImageCaptureManager captureManager;
    /**
     * Chosen image paths in display order; picker and preview results replace it, crop results
     * append to it.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Compression outputs, appended in queue order by lubanPic; this list, not selectedPaths, is
     * what submitEvent sends.
     */
    ArrayList<String> compressedPaths = new ArrayList<>();
    /**
     * Work queue consumed from index 0 by lubanPic; submitEvent replaces it with a fresh copy of
     * selectedPaths on every submit.
     */
    ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * Entries that already start with http are moved here instead of being compressed.
     */
    JSONArray uploadedUrls = new JSONArray();
    /**
     * Filled from the launching intent in initView and sent with the comment.
     */
    String topicId = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_game_comment;
    }

    /**
     * Resumes after a permission prompt, but acts only on request code 1, the camera request.
     * grantResults can be empty when the prompt is dismissed, hence the length check before
     * reading index 0.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Created lazily; it may already exist from onRestoreInstanceState, which
                    // carries the pending photo path across recreation.
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(mContext);
                    }
                    Intent intent = captureManager.dispatchTakePictureIntent();
                    startActivityForResult(intent, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                showShortToast(getString(R.string.yyqzqxzdk));
            }
        }

    }

    private void lubanPic(PictureCallBack pictureCallBack){
        if(pendingPaths.size()==0){
            pictureCallBack.getCallBack(0);
        }else{
            if(pendingPaths.get(0).startsWith("http")){
                uploadedUrls.put(pendingPaths.get(0).toString());
                pendingPaths.remove(0);
                if(pendingPaths.size()>0){
                    lubanPic(pictureCallBack);
                }else{
                    pictureCallBack.getCallBack(0);
                }
            }else{
                // Captures the current queue object so a late compression result can tell whether
                // submitEvent has since installed a new one.
                final ArrayList<String> queue = pendingPaths;
                DataUtil.lubanPic(mContext, queue.get(0), new FileCallBack() {
                    @Override
                    public void getCallBack(String file) {
                        // A result from an earlier submit is dropped here, so it cannot append to
                        // the new lists or remove the new run's head item.
                        if (queue != pendingPaths) {
                            return;
                        }
                        compressedPaths.add(file);
                        pendingPaths.remove(0);
                        if(pendingPaths.size()>0){
                            lubanPic(pictureCallBack);
                        }else{
                            pictureCallBack.getCallBack(0);
                        }
                    }
                });
            }
        }

    }

    /**
     * 展示选择相册或拍摄
     */
    private void showPictureView() {
        // Dialog code 1 opens the multi-select gallery picker and code 2 the camera. Each first
        // checks its permission and, if it is missing, only requests it; doNext launches the
        // camera once code 1 is granted.
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int code) {
                if (code == 1) {
                    if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(GameCommentActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                    } else {
                        ImageConfig imageConfig = new ImageConfig();
                        imageConfig.minHeight = 400;
                        imageConfig.minWidth = 400;
                        imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};
                        // Integer math left to right: 1024 * 1024 * 1 = 1048576, then / 2 = 524288
                        // bytes, so the division does not truncate to zero.
                        imageConfig.minSize = 1024 * 1024 * 1 / 2;
                        PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                        intent.setSelectModel(SelectModel.MULTI);
                        intent.setShowCarema(false);
                        intent.setMaxTotal(9);
                        // The picker starts with the current selection marked, and its result
                        // under 1311 replaces selectedPaths as a whole.
                        intent.setSelectedPaths(selectedPaths);
                        startActivityForResult(intent, 1311);
                    }
                } else if (code == 2) {
                    if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(GameCommentActivity.this, new String[]{android.Manifest.permission.CAMERA}, 1);
                    } else {
                        try {
                            if (captureManager == null) {
                                captureManager = new ImageCaptureManager(mContext);
                            }
                            Intent intent = captureManager.dispatchTakePictureIntent();
                            startActivityForResult(intent, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * The context must be an Activity because of the cast below; gameGame becomes the title text
     * in initView.
     */
    public static void startAction(Context context, String topicId, String gameGame, int requestCode) {
        Intent intent = new Intent(context, GameCommentActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("gameGame", gameGame);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Resets all three working collections before copying selectedPaths, so a repeated submit
     * starts from empty lists. The request is sent only from lubanPic's completion callback, after
     * each queued image has been handled.
     */
    private void submitEvent(String identityCard) {
        compressedPaths = new ArrayList<>();
        pendingPaths = new ArrayList<>();
        uploadedUrls = new JSONArray();
        pendingPaths.addAll(selectedPaths);
        lubanPic(new PictureCallBack() {
            @Override
            public void getCallBack(int code) {
                DataRequestUtil.getInstance(mContext).addComment(identityCard, topicId, compressedPaths, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        showShortToast(getString(R.string.yyplfbcg));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        topicId = getIntent().getStringExtra("topicId");
        //设置上传图片gridview
        pictureAdapter = new PictureAdapter(mContext, true);
        // Matches the picker's setMaxTotal(9).
        pictureAdapter.setMaxPics(9);
        noScrollgridview.setAdapter(pictureAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click at the position equal to the selection size opens the chooser. Any lower
                // position previews the selection from that image, and the preview result under
                // 1312 replaces selectedPaths.
                if (position == selectedPaths.size()) {
                    showPictureView();
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(selectedPaths);
                    startActivityForResult(intent, 1312);
                }
            }
        });
        showTitle(getIntent().getStringExtra("gameGame"), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        showRightBtn(getString(R.string.yyfabiao), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must be non-empty and at least 10 characters; for example a
                // 9-character entry shows the second toast and nothing is sent. Valid text still
                // passes a confirm dialog before submitEvent.
                final String identityCard = identityCardEdit.getText().toString().trim();
                if (StringUtil.isEmpty(identityCard)) {
                    showShortToast(getString(R.string.yyplnrbnwk));
                } else if (identityCard.length() < 10) {
                    showShortToast(getString(R.string.yyplnr));
                } else {
                    DialogUtil.showEnsureDialogView(mContext, getString(R.string.yyqdfbpl), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            submitEvent(identityCard);
                        }
                    });
                }
            }
        });
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving the selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Camera shot: the saved photo is added to the gallery and handed to ClipImageActivity
            // rather than added to the selection here.
            case 1:
                if (captureManager.getCurrentPhotoPath() != null) {
                    captureManager.galleryAddPic();
                    String file = captureManager.getCurrentPhotoPath();
                    ClipImageActivity.startAction((Activity) mContext, Uri.parse(file));
                }
                break;
            // An empty or missing picker result keeps the previous selection. Otherwise the
            // placeholder is hidden, the grid shown, and its height recomputed from the adapter
            // count.
            case 1311:
                ArrayList<String> photoPaths = data.getStringArrayListExtra("select_result");
                if (photoPaths != null && photoPaths.size() > 0) {
                    selectPicParent.setVisibility(View.GONE);
                    noScrollgridview.setVisibility(View.VISIBLE);
                    selectedPaths = photoPaths;
                    pictureAdapter.setSelectPaths(selectedPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                }
                break;
            case 1312:
                // The preview result becomes the new selection and the grid is resized to match.
                selectedPaths = data.getStringArrayListExtra("preview_result");
                pictureAdapter.setSelectPaths(selectedPaths);
                StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                break;
            // The Uri in the imageUri extra is resolved to a file path and appended, adding to
            // existing picks rather than replacing them.
            case 1234:
                String filePath = FileUtil.getImageAbsolutePath(this, (Uri) data.getParcelableExtra("imageUri"));
                selectPicParent.setVisibility(View.GONE);
                noScrollgridview.setVisibility(View.VISIBLE);
                selectedPaths.add(filePath);
                pictureAdapter.setSelectPaths(selectedPaths);
                StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved before the framework's own state so the camera photo path survives the activity
        // being recreated while the camera is in front.
        if (captureManager != null) {
            captureManager.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Recreates the manager if needed so case 1 in onActivityResult can still read the photo
        // path after recreation.
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(this);
        }
        captureManager.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to doNext, which ignores all request codes except 1.
        doNext(requestCode, grantResults);
    }


    /**
     * Tapping the placeholder shown before any image is chosen opens the same chooser as the
     * grid's add position.
     */
    @OnClick(R.id.select_pic_parent)
    public void onViewClicked() {
        showPictureView();
    }
}

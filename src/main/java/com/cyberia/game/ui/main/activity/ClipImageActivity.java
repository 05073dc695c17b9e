/*
 * Lets the user crop an image given by Uri and returns the cropped part as a new JPEG file.
 * initView turns the Uri into a file path, decodes a downscaled bitmap and hands it to ClipView;
 * if either step fails, the activity finishes with RESULT_CANCELED. ClipView fits the bitmap to
 * its own size but keeps the crop frame in bitmap pixels, so saveClip can cut the frame straight
 * out of the same bitmap. The activity owns that bitmap and recycles it in onDestroy.
 */
package com.cyberia.game.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.util.Configuration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops a picture: the frame starts on the whole picture and can be moved, or resized from its
 * corners. The result is a new JPEG file, returned as the Uri extra "imageUri" (request 1234).
 */
public class ClipImageActivity extends BaseActivity {
    /**
     * Request code that callers match in onActivityResult; on success the result carries the file
     * Uri under "imageUri".
     */
    public static final int REQUEST_CLIP = 1234;
    /**
     * Largest width or height in pixels allowed after decoding; larger images are subsampled by
     * powers of two.
     */
    private static final int MAX_SIDE = 2048;

    ClipView clipView;
    Bitmap bitmap;

    public static void startAction(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, ClipImageActivity.class);
        intent.setData(uri);
        activity.startActivityForResult(intent, REQUEST_CLIP);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_clip_image;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.acc_clip_title), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // A null path means the Uri could not be mapped to a file, and it is handled the same way
        // as a failed decode.
        String path = FileUtil.getImageAbsolutePath(this, getIntent().getData());
        bitmap = path == null ? null : decode(path);
        if (bitmap == null) {
            showShortToast(getString(R.string.acc_clip_fail));
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        clipView = new ClipView(this, bitmap);
        FrameLayout clipParent = findViewById(R.id.clip_parent);
        clipParent.addView(clipView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        findViewById(R.id.clip_done_text).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                saveClip();
            }
        });
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, so no pixel memory is used while the sample
        // size is chosen.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until both sides fit: a 5000 by 3000 image tries 1, then 2 (2500 is
        // still too wide), and stops at 4, giving 1250 by 750.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // decodeFile returns null when the file cannot be decoded, and initView treats that as
        // failure.
        return BitmapFactory.decodeFile(path, options);
    }

    private void saveClip() {
        RectF r = clipView.getClipRect();
        // The frame is rounded to whole pixels and clamped to the bitmap: on a 1000 wide bitmap, a
        // frame from 0.4 to 1000 gives x 0 and width min(1000 - 0, 1000) = 1000.
        int x = Math.max(0, Math.round(r.left));
        int y = Math.max(0, Math.round(r.top));
        // At least one pixel each way, because createBitmap rejects a zero width or height.
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(r.width())));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(r.height())));
        Bitmap clip = Bitmap.createBitmap(bitmap, x, y, w, h);
        File dir = new File(Configuration.getUserImageDirectoryPath());
        dir.mkdirs();
        // The millisecond timestamp gives each save a new file name, so earlier crops are not
        // overwritten.
        File file = new File(dir, "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            clip.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            showShortToast(getString(R.string.acc_clip_fail));
            return;
        }
        Intent data = new Intent();
        data.putExtra("imageUri", Uri.fromFile(file));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Shows the picture fitted to the view with the crop frame over it. The frame is kept in
     * picture coordinates.
     */
    static class ClipView extends View {
        /**
         * Touch radius in dp around a frame corner; a press inside it grabs that corner.
         */
        private static final float TOUCH_SLOP_DP = 24;
        private final Bitmap bitmap;
        /**
         * Crop rectangle in bitmap pixels; it starts as the whole bitmap and move's clamping keeps
         * it inside.
         */
        private final RectF frame;
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint shadePaint = new Paint();
        /**
         * scale, dx and dy map bitmap pixels to view pixels as view = d + bitmap * scale; they
         * stay at identity until onSizeChanged runs.
         */
        private float scale = 1;
        private float dx;
        private float dy;
        /**
         * Set once per gesture on ACTION_DOWN and used by every following move event.
         */
        private int corner = -1;
        /**
         * Previous touch point in bitmap pixels, so each move applies only the change since the
         * last event.
         */
        private float lastX;
        private float lastY;

        ClipView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            frame = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
            shadePaint.setColor(0x99000000);
        }

        RectF getClipRect() {
            // Returns a copy, so callers cannot change the live frame.
            return new RectF(frame);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Fits and centres the whole bitmap: 2000 by 1000 in a 1080 by 1920 view gives scale
            // min(0.54, 1.92) = 0.54, dx 0 and dy (1920 - 540) / 2 = 690.
            scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            dx = (w - bitmap.getWidth() * scale) / 2;
            dy = (h - bitmap.getHeight() * scale) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.save();
            // Translate first, then scale, so bitmap point p lands at d + p * scale, the same
            // mapping the frame uses below.
            canvas.translate(dx, dy);
            canvas.scale(scale, scale);
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.restore();
            RectF shown = new RectF(dx + frame.left * scale, dy + frame.top * scale,
                    dx + frame.right * scale, dy + frame.bottom * scale);
            // Four strips shade everything outside the frame; the side strips span only the
            // frame's height, so no area gets the translucent paint twice.
            canvas.drawRect(0, 0, getWidth(), shown.top, shadePaint);
            canvas.drawRect(0, shown.bottom, getWidth(), getHeight(), shadePaint);
            canvas.drawRect(0, shown.top, shown.left, shown.bottom, shadePaint);
            canvas.drawRect(shown.right, shown.top, getWidth(), shown.bottom, shadePaint);
            canvas.drawRect(shown, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The inverse of the draw mapping turns touch points into bitmap pixels, so frame
            // edits use the frame's own units.
            float x = (event.getX() - dx) / scale;
            float y = (event.getY() - dy) / scale;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    corner = findCorner(x, y);
                    lastX = x;
                    lastY = y;
                    // Returning true on down is what makes this view receive the move events that
                    // follow.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Applies only the change since the previous event, then stores this point as
                    // the new reference.
                    move(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        /** 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, -1 none (moves the frame). */
        private int findCorner(float x, float y) {
            // Converts the dp radius to bitmap pixels: at density 3 and scale 0.5 it is 24 * 3 /
            // 0.5 = 144, which keeps it the same size on screen.
            float slop = TOUCH_SLOP_DP * getResources().getDisplayMetrics().density / scale;
            boolean left = Math.abs(x - frame.left) < slop;
            boolean right = Math.abs(x - frame.right) < slop;
            boolean top = Math.abs(y - frame.top) < slop;
            boolean bottom = Math.abs(y - frame.bottom) < slop;
            // When the frame is small enough for both edges of an axis to match, top wins over
            // bottom and left wins over right, by this order of checks.
            if (top && left) {
                return 0;
            } else if (top && right) {
                return 1;
            } else if (bottom && left) {
                return 2;
            } else if (bottom && right) {
                return 3;
            }
            return -1;
        }

        private void move(float mx, float my) {
            // Smallest frame side, 48 dp on screen, converted to bitmap pixels the same way as the
            // touch radius.
            float min = 48 * getResources().getDisplayMetrics().density / scale;
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            switch (corner) {
                case 0:
                    // A dragged corner stays between the bitmap edge and the opposite side less
                    // the minimum, so the frame can neither leave the bitmap nor flip over.
                    frame.left = clamp(frame.left + mx, 0, frame.right - min);
                    frame.top = clamp(frame.top + my, 0, frame.bottom - min);
                    break;
                case 1:
                    frame.right = clamp(frame.right + mx, frame.left + min, w);
                    frame.top = clamp(frame.top + my, 0, frame.bottom - min);
                    break;
                case 2:
                    frame.left = clamp(frame.left + mx, 0, frame.right - min);
                    frame.bottom = clamp(frame.bottom + my, frame.top + min, h);
                    break;
                case 3:
                    frame.right = clamp(frame.right + mx, frame.left + min, w);
                    frame.bottom = clamp(frame.bottom + my, frame.top + min, h);
                    break;
                default:
                    // Moving the whole frame clamps the shift so no edge crosses the bitmap: with
                    // left at 10, a move of -30 becomes -10.
                    frame.offset(clamp(mx, -frame.left, w - frame.right), clamp(my, -frame.top, h - frame.bottom));
                    break;
            }
        }

        /**
         * Limits v to the range from min to max; if min exceeds max, min is returned.
         */
        private static float clamp(float v, float min, float max) {
            return Math.max(min, Math.min(max, v));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bitmap is null when decoding failed and the activity finished early, so there is nothing
        // to release.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}

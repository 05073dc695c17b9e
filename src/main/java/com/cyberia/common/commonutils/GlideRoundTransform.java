/*
 * Rounds the corners of images loaded through Glide. The source is first center-cropped to the
 * requested output size, then painted through a BitmapShader into an ARGB_8888 bitmap as a rounded
 * rectangle, so only the area inside the rounded rectangle is painted. The corner radius is fixed
 * in pixels when the object is built and is written into the disk cache key, so bitmaps rounded
 * with different radii are cached separately.
 */
package com.cyberia.common.commonutils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {


    /**
     * Per instance, so each instance draws with the radius it was constructed with.
     */
    private float radius = 0f;

    /**
     * Uses a default radius of 4 dp, which is 12 px on a screen with density 3.0.
     */
    public GlideRoundTransform() {
        this(4);
    }

    /**
     * Converts dp to pixels with the system display density rather than a Context's, so 8 dp at
     * density 2.0 becomes a 16 px radius.
     */
    public GlideRoundTransform(int dp) {
        super();
        // 计算出圆角半径.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Center-cropping first makes the source exactly outWidth by outHeight, so the rounding is
        // applied at the final display size and the corners are not scaled afterwards.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A null source gives a null result with nothing drawn.
        if (source == null) return null;
        // 创建一个和原始Bitmap相同宽高的Bitmap
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // Falls back to a new allocation when the pool has no free bitmap of this size and config.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // 以该Bitmap创建一个Canvas，将原始图片画到Canvas上，这样和原始图片宽高相同的Bitmap就有了原始
        // Bitmap中的图片像素了
        Canvas canvas = new Canvas(result);
        // 初始化一个画笔
        Paint paint = new Paint();
        // 在画笔中放置一个取Bitmap像素的着色器
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // 开启抗锯齿
        paint.setAntiAlias(true);
        // 创建一个和原Bitmap相同宽高的矩形

        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

        // 将该矩形以圆角的的方式画到Canvas上
        // 这样这个Bitmap上就有了圆角效果

        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    /**
     * Writes the class name and the radius into the digest, so both take part in the disk cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // CHARSET is Glide's Key charset, so the class name encodes the same way on every run and
        // the cache key stays stable.
        messageDigest.update(getClass().getName().getBytes(CHARSET));
        // Appends the radius as its 4 raw float bytes in ByteBuffer's default big-endian order.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}

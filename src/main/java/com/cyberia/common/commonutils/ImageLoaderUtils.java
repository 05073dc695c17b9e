/*
 * Each method builds one Glide request. The url is first rewritten through ServerSetting, then
 * RequestOptions choose the crop or transformation and the drawables shown during and after
 * loading. Glide.with(context) ties the request to that context's lifecycle. displayCor and
 * displayCornersx pass their arguments straight to displayCorners.
 */
package com.cyberia.common.commonutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyberia.common.baseapp.ServerSetting;

/**
 * Image loading with Glide; addresses go through ServerSetting.
 */
public class ImageLoaderUtils {

    /**
     * Centre-cropped; placeholder is also the error image.
     */
    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        // The placeholder shows while the image loads and again when the url is null or loading
        // fails.
        Glide.with(context).load(ServerSetting.rewrite(url))
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Rounded corners.
     */
    public static void displayCorners(Context context, ImageView imageView, String url, int placeholder) {
        // The corner shape comes from GlideRoundTransform, applied as the only transformation.
        Glide.with(context).load(ServerSetting.rewrite(url))
                .apply(new RequestOptions().transform(new GlideRoundTransform()).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void displayCor(Context context, ImageView imageView, String url, int placeholder) {
        displayCorners(context, imageView, url, placeholder);
    }

    public static void displayCornersx(Context context, ImageView imageView, String url, int placeholder) {
        displayCorners(context, imageView, url, placeholder);
    }

    /**
     * Rounded corners, no placeholder.
     */
    public static void displayCornersnos(Context context, ImageView imageView, String url) {
        // With no placeholder or error drawable set, the view shows nothing while loading and
        // nothing on failure.
        Glide.with(context).load(ServerSetting.rewrite(url))
                .apply(new RequestOptions().transform(new GlideRoundTransform()))
                .into(imageView);
    }

    /**
     * Stretched to fill the view.
     */
    public static void displayFITXY(Context context, ImageView imageView, String url, int placeholder) {
        // FIT_XY is set on the view itself, so it remains for later loads into the same view.
        // dontTransform stops Glide from cropping, so the stretch covers the whole image.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(ServerSetting.rewrite(url))
                .apply(new RequestOptions().dontTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * No transformation: the view's own scale type applies.
     */
    public static void displayNoYFITXY(Context context, ImageView imageView, String url, int placeholder) {
        // Same request as displayFITXY, but the view's scale type is left as it was.
        Glide.with(context).load(ServerSetting.rewrite(url))
                .apply(new RequestOptions().dontTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Cropped to a circle.
     */
    public static void displayRound(Context context, ImageView imageView, String url, int placeholder) {
        // circleCrop centre-crops the image to a square and then masks it to a circle.
        Glide.with(context).load(ServerSetting.rewrite(url))
                .apply(new RequestOptions().circleCrop().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}

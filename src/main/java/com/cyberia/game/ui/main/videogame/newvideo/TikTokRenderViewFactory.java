/*
 * Supplies the player with texture render views whose scale is chosen from each video's shape:
 * once the size is known, a taller-than-wide video is center-cropped and any other keeps the
 * default scale, while scale requests from the player are ignored.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.render.RenderViewFactory;
import com.dueeeke.videoplayer.render.TextureRenderView;

/**
 * Makes the render views of the vertical video pages: a portrait video fills the page, a landscape
 * one keeps its whole picture.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public TextureRenderView createRenderView(Context context) {
        return new TikTokRenderView(context);
    }

    private static class TikTokRenderView extends TextureRenderView {

        TikTokRenderView(Context context) {
            super(context);
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            super.setVideoSize(videoWidth, videoHeight);
            // Goes through super because this class's own setScaleType does nothing; e.g. 720x1280
            // gives 1280 > 720, so center crop, while 1920x1080 or a square 1080x1080 keeps the
            // default.
            super.setScaleType(videoHeight > videoWidth ? VideoView.SCREEN_SCALE_CENTER_CROP : VideoView.SCREEN_SCALE_DEFAULT);
        }

        @Override
        public void setScaleType(int scaleType) {
            // The scale follows the video's shape (see setVideoSize), not the player's setting.
        }
    }
}

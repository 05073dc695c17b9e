// Stand-in for dkplayer's com.dueeeke.videoplayer.render.TextureRenderView: the served xyz.doikki one.
package com.dueeeke.videoplayer.render;

import android.content.Context;

public class TextureRenderView extends xyz.doikki.videoplayer.render.TextureRenderView {
    public TextureRenderView(Context context) {
        super(context);
    }
}

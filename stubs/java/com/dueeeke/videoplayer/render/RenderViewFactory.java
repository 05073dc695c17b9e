// Stand-in for dkplayer's com.dueeeke.videoplayer.render.RenderViewFactory: the served xyz.doikki one.
package com.dueeeke.videoplayer.render;

public abstract class RenderViewFactory extends xyz.doikki.videoplayer.render.RenderViewFactory {
}

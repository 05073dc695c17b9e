// Stand-in for dkplayer's com.dueeeke.videoplayer.player.VideoViewManager; the mobile-network switch is the served xyz.doikki one that the player reads.
package com.dueeeke.videoplayer.player;

import java.util.LinkedHashMap;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private final LinkedHashMap<String, VideoView> videoViews = new LinkedHashMap<>();

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public boolean playOnMobileNetwork() {
        return xyz.doikki.videoplayer.player.VideoViewManager.instance().playOnMobileNetwork();
    }

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        xyz.doikki.videoplayer.player.VideoViewManager.instance().setPlayOnMobileNetwork(playOnMobileNetwork);
    }

    /** Keeps the player under the tag; an earlier player under the same tag is released. */
    public void add(VideoView videoView, String tag) {
        VideoView old = videoViews.put(tag, videoView);
        if (old != null && old != videoView) {
            old.release();
        }
    }

    public void remove(String tag) {
        videoViews.remove(tag);
    }
}

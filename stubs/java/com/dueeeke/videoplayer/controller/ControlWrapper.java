// Stand-in for dkplayer's com.dueeeke.videoplayer.controller.ControlWrapper: the served xyz.doikki one.
package com.dueeeke.videoplayer.controller;

import xyz.doikki.videoplayer.controller.IVideoController;
import xyz.doikki.videoplayer.controller.MediaPlayerControl;

public class ControlWrapper extends xyz.doikki.videoplayer.controller.ControlWrapper {
    /**
     * Passes both arguments unchanged to the xyz.doikki wrapper.
     */
    public ControlWrapper(MediaPlayerControl playerControl, IVideoController controller) {
        super(playerControl, controller);
    }
}

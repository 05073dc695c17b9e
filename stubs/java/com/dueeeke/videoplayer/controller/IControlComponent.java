// Stand-in for dkplayer's com.dueeeke.videoplayer.controller.IControlComponent: a served xyz.doikki component that is attached with this package's ControlWrapper.
package com.dueeeke.videoplayer.controller;

public interface IControlComponent extends xyz.doikki.videoplayer.controller.IControlComponent {
    void attach(ControlWrapper controlWrapper);

    @Override
    default void attach(xyz.doikki.videoplayer.controller.ControlWrapper controlWrapper) {
        attach(new ControlWrapper(controlWrapper, controlWrapper));
    }
}

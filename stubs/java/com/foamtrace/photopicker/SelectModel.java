// Stand-in for PhotoPicker's com.foamtrace.photopicker.SelectModel.
package com.foamtrace.photopicker;

public enum SelectModel {
    SINGLE,
    MULTI
}

// Stand-in for PhotoPicker's com.foamtrace.photopicker.ImageConfig (filter values; the callers build one but hand it to no picker).
package com.foamtrace.photopicker;

public class ImageConfig {
    public int minWidth;
    public int minHeight;
    public long minSize;
    public String[] mimeType;
}

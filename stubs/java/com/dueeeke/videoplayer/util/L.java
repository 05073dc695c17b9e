// Stand-in for dkplayer's com.dueeeke.videoplayer.util.L: the served xyz.doikki log.
package com.dueeeke.videoplayer.util;

public final class L {
    public static void d(String msg) {
        xyz.doikki.videoplayer.util.L.d(msg);
    }

    public static void e(String msg) {
        xyz.doikki.videoplayer.util.L.e(msg);
    }

    public static void i(String msg) {
        xyz.doikki.videoplayer.util.L.i(msg);
    }
}

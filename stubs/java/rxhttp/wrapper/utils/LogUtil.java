// Stand-in for RxHttp's rxhttp.wrapper.utils.LogUtil (the debug switch set by RxHttp.init).
package rxhttp.wrapper.utils;

public class LogUtil {
    private static boolean isDebug;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static boolean isIsDebug() {
        return isDebug;
    }
}

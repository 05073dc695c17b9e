// Stand-in for RxHttp's rxhttp.Platform (the logging it is asked for).
package rxhttp;

import android.util.Log;

public class Platform {
    private static final Platform PLATFORM = new Platform();

    public static Platform get() {
        return PLATFORM;
    }

    public void logi(String tag, String message) {
        Log.i(tag, message);
    }
}

// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.DanmakuTimer.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    /** The view's time in milliseconds. */
    public long currMillisecond;
}

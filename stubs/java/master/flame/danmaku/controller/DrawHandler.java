// Stand-in for DanmakuFlameMaster's master.flame.danmaku.controller.DrawHandler (its Callback).
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        /** The parser's danmaku are loaded; the view may be started. */
        void prepared();

        /** Each frame, with the view's time. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku comes on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** No danmaku is left to show. */
        void drawingFinished();
    }
}

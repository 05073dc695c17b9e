// Stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView: a plain view that keeps the danmaku it is given and draws each one at its time.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    /** How long a danmaku stays on screen, before the scroll speed factor. */
    private static final long DURATION_MILLIS = 3800;

    private final List<BaseDanmaku> danmakus = new CopyOnWriteArrayList<>();
    private final Map<BaseDanmaku, Integer> rows = new HashMap<>();
    private final Map<Integer, Integer> nextRows = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();

    private DrawHandler.Callback callback;
    private DanmakuContext config = DanmakuContext.create();
    private BaseDanmakuParser parser;
    private boolean prepared;
    private boolean running;
    private boolean danmakuVisible = true;
    private boolean finished;
    /** The view's time while it is stopped. */
    private long stoppedTime;
    /** The uptime at which the view's time was 0, while it runs. */
    private long baseTime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Loads the parser's danmaku on the main thread's queue, then calls prepared(). */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.parser = parser;
        this.config = config;
        // Loading runs on the main thread here, while DanmakuFlameMaster parses on its own drawing
        // thread, so a slow parse in this stub holds up the UI.
        handler.post(() -> {
            if (this.parser != parser) {
                return;
            }
            danmakus.addAll(parser.getDanmakus().getCollection());
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** Runs the view's time from 0. */
    public void start() {
        stoppedTime = 0;
        running = false;
        run();
    }

    public void restart() {
        start();
    }

    public void pause() {
        if (running) {
            stoppedTime = getCurrentTime();
            running = false;
        }
    }

    public void resume() {
        if (prepared) {
            run();
        }
    }

    private void run() {
        if (!running) {
            baseTime = SystemClock.uptimeMillis() - stoppedTime;
            running = true;
            finished = false;
            invalidate();
        }
    }

    public boolean isPaused() {
        return prepared && !running;
    }

    /** The view's time in milliseconds. */
    public long getCurrentTime() {
        return running ? SystemClock.uptimeMillis() - baseTime : stoppedTime;
    }

    /** Stops and forgets every danmaku; prepare() has to be called again. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        parser = null;
        prepared = false;
        running = false;
        stoppedTime = 0;
        danmakus.clear();
        rows.clear();
        nextRows.clear();
        invalidate();
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.add(item);
        finished = false;
        postInvalidate();
    }

    /** Clears what is drawn; the next frame draws the danmaku due then. */
    public void clear() {
        invalidate();
    }

    /** Drops the danmaku that are on screen now. */
    public void clearDanmakusOnScreen() {
        long now = getCurrentTime();
        danmakus.removeIf(item -> now >= item.getTime() && now < item.getTime() + duration(item));
        invalidate();
    }

    /** The stand-in draws the text directly; there is no cache to switch. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void show() {
        danmakuVisible = true;
        invalidate();
    }

    public void hide() {
        danmakuVisible = false;
        invalidate();
    }

    /** False while the danmaku are hidden. */
    @Override
    public boolean isShown() {
        return danmakuVisible && super.isShown();
    }

    private long duration(BaseDanmaku item) {
        return item.getType() == BaseDanmaku.TYPE_SCROLL_RL
                ? (long) (DURATION_MILLIS * config.getScrollSpeedFactor()) : DURATION_MILLIS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || !danmakuVisible) {
            return;
        }
        long now = getCurrentTime();
        if (running && callback != null) {
            timer.currMillisecond = now;
            callback.updateTimer(timer);
        }
        boolean pending = false;
        for (BaseDanmaku item : danmakus) {
            long duration = duration(item);
            if (now >= item.getTime() + duration) {
                continue;
            }
            pending = true;
            if (now < item.getTime()) {
                continue;
            }
            float size = item.textSize > 0 ? item.textSize : 25 * getResources().getDisplayMetrics().density;
            paint.setTextSize(size * config.getScaleTextSize());
            paint.setColor(item.textColor);
            // A shadow of radius 2 is always drawn; a style set through
            // DanmakuContext.setDanmakuStyle is not read here, unlike in DanmakuFlameMaster.
            paint.setShadowLayer(2, 0, 0, item.textShadowColor);
            String text = String.valueOf(item.text);
            float width = paint.measureText(text) + 2 * item.padding;
            float rowHeight = paint.getFontSpacing() + 2 * item.padding;
            Integer row = rows.get(item);
            if (row == null) {
                row = nextRow(item.getType(), rowHeight);
                rows.put(item, row);
                if (callback != null) {
                    callback.danmakuShown(item);
                }
            }
            // Only TYPE_SCROLL_RL moves here; every other type, including those the library
            // scrolls left to right or pins to the bottom, is drawn centered in a row counted from
            // the top.
            float left = item.getType() == BaseDanmaku.TYPE_SCROLL_RL
                    ? getWidth() - (now - item.getTime()) * (getWidth() + width) / duration
                    : (getWidth() - width) / 2;
            float top = row * rowHeight;
            canvas.drawText(text, left + item.padding, top + item.padding - paint.ascent(), paint);
            if (item.borderColor != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(item.borderColor);
                canvas.drawRect(left, top, left + width, top + rowHeight, paint);
                paint.setStyle(Paint.Style.FILL);
            }
        }
        if (!pending && !finished) {
            finished = true;
            if (callback != null) {
                callback.drawingFinished();
            }
        }
        if (running && pending) {
            postInvalidateOnAnimation();
        }
    }

    /** Rows are given in turn, up to the type's maximum or as many as fit. */
    private int nextRow(int type, float rowHeight) {
        int fit = Math.max(1, (int) (getHeight() / rowHeight));
        int max = config.getMaximumLines(type);
        int rowCount = max > 0 ? Math.min(max, fit) : fit;
        Integer next = nextRows.get(type);
        // Rows are handed out in turn per type with no check for overlap, so a long text can run
        // into the one before it in that row; DanmakuFlameMaster looks for free space before
        // placing a danmaku.
        int row = (next == null ? 0 : next) % rowCount;
        nextRows.put(type, row + 1);
        return row;
    }
}

// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a plain renderer: a view that keeps the
// danmaku added with their times and draws those on screen now as plain text lines, scrolling
// right to left or fixed at the top or bottom.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    /** How long a danmaku stays on screen at scroll speed factor 1. */
    private static final long DURATION = 3800;
    private static final float DEFAULT_TEXT_SIZE = 25;

    private final DanmakuTimer timer = new DanmakuTimer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Set<BaseDanmaku> shownDanmakus = new HashSet<>();
    private Danmakus danmakus = new Danmakus();
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean started;
    private boolean danmakuVisible = true;
    // Uptime at which the danmaku clock read 0.
    private long startUptime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the parser's danmaku and the settings, then reports prepared. */
    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        IDanmakus parsed = parser.getDanmakus();
        if (parsed != null) {
            for (BaseDanmaku danmaku : parsed.getCollection()) {
                danmakus.addItem(danmaku);
            }
        }
        if (callback != null) callback.prepared();
    }

    /** Drawing is plain text, so there is no cache to switch. */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** Starts the danmaku clock at 0. */
    @Override
    public void start() {
        started = true;
        startUptime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        if (!started) return 0;
        return SystemClock.uptimeMillis() - startUptime;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        invalidate();
    }

    @Override
    public void show() {
        danmakuVisible = true;
        invalidate();
    }

    @Override
    public void hide() {
        danmakuVisible = false;
        invalidate();
    }

    @Override
    public boolean isShown() {
        return danmakuVisible && super.isShown();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || !danmakuVisible || config == null) return;
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) callback.updateTimer(timer);
        long duration = (long) (DURATION * config.scrollSpeedFactor);
        Map<Integer, Integer> lines = new HashMap<>();
        boolean onScreen = false;
        long nextStart = Long.MAX_VALUE;
        for (BaseDanmaku danmaku : danmakus.getCollection()) {
            long age = now - danmaku.getTime();
            if (age < 0) {
                nextStart = Math.min(nextStart, danmaku.getTime());
                continue;
            }
            if (age >= duration) continue;
            onScreen = true;
            // Each danmaku on screen takes the next line of its type; past the type's maximum
            // it is left out when overlap is prevented, else it shares a line.
            int type = danmaku.getType();
            Integer used = lines.get(type);
            int line = used != null ? used : 0;
            lines.put(type, line + 1);
            int maxLines = config.getMaximumLines(type);
            if (maxLines > 0 && line >= maxLines) {
                if (config.isPreventOverlapping(type)) continue;
                line %= maxLines;
            }
            float textSize = (danmaku.textSize > 0 ? danmaku.textSize : DEFAULT_TEXT_SIZE) * config.scaleTextSize;
            paint.setTextSize(textSize);
            paint.setColor(danmaku.textColor);
            String text = String.valueOf(danmaku.text);
            float textWidth = paint.measureText(text);
            float lineHeight = textSize + 2 * danmaku.padding;
            float x = (getWidth() - textWidth) / 2;
            float y = line * lineHeight + danmaku.padding + textSize;
            if (type == BaseDanmaku.TYPE_SCROLL_RL) {
                x = getWidth() - (getWidth() + textWidth) * age / duration;
            } else if (type == BaseDanmaku.TYPE_FIX_BOTTOM) {
                y = getHeight() - line * lineHeight - danmaku.padding;
            }
            canvas.drawText(text, x, y, paint);
            if (shownDanmakus.add(danmaku) && callback != null) callback.danmakuShown(danmaku);
        }
        if (onScreen) {
            postInvalidateOnAnimation();
        } else if (nextStart != Long.MAX_VALUE) {
            postInvalidateDelayed(nextStart - now);
        }
    }
}

// Stand-in for DanmakuFlameMaster's DanmakuView (not served): keeps the comments and the
// prepared/paused/shown state, and draws the comments due by the current time as text lines.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private DrawHandler.Callback callback;
    private Danmakus danmakus = new Danmakus();
    private boolean prepared, paused = true, shown = true;
    private long baseTime, pausedAt;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DanmakuView(Context context) { super(context); }
    public DanmakuView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCallback(DrawHandler.Callback callback) { this.callback = callback; }

    /**
     * The config is ignored here; the library applies the DanmakuContext settings to drawing.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        IDanmakus d = parser.getDanmakus();
        danmakus = d instanceof Danmakus ? (Danmakus) d : new Danmakus();
        prepared = true;
        new Handler(Looper.getMainLooper()).post(() -> { if (callback != null) callback.prepared(); });
    }

    public boolean isPrepared() { return prepared; }
    public boolean isPaused() { return paused; }
    /**
     * Empty body; the library turns on caching of drawn comments.
     */
    public void enableDanmakuDrawingCache(boolean enable) { }
    public void start() { baseTime = SystemClock.uptimeMillis(); paused = false; invalidate(); }
    public void pause() { if (!paused) { pausedAt = getCurrentTime(); paused = true; } }
    public void resume() { if (paused) { baseTime = SystemClock.uptimeMillis() - pausedAt; paused = false; invalidate(); } }
    public void seekTo(Long ms) { baseTime = SystemClock.uptimeMillis() - ms; pausedAt = ms; invalidate(); }
    public long getCurrentTime() { return paused ? pausedAt : SystemClock.uptimeMillis() - baseTime; }
    public void show() { shown = true; setVisibility(VISIBLE); }
    public void hide() { shown = false; setVisibility(INVISIBLE); }
    public boolean isShown() { return shown && super.isShown(); }
    public void release() { prepared = false; danmakus = new Danmakus(); }
    public void clear() { danmakus = new Danmakus(); invalidate(); }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        // Fires danmakuShown as soon as the item is added; the library fires it when the comment
        // is drawn.
        if (callback != null) callback.danmakuShown(item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!shown) return;
        long now = getCurrentTime();
        float y = 0;
        for (BaseDanmaku d : danmakus.items()) {
            if (d.getTime() > now || d.text == null) continue;
            paint.setColor(d.textColor);
            paint.setTextSize(d.textSize > 0 ? d.textSize : 24);
            y += paint.getTextSize() + d.padding;
            if (y > getHeight()) break;
            canvas.drawText(d.text.toString(), d.padding, y, paint);
        }
    }
}

/*
 * A DefaultTimeBar that copies each position, buffered position and duration update onto an
 * optional second VideoTimeBar and reports every position change, together with the last duration,
 * to a listener. Setters called off the main thread are posted to the view, so the superclass
 * updates, the mirroring and the listener all run on the main thread. It can also clip itself to
 * rounded corners and change its drawn height.
 */
package com.pribevan.video;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * 和 {@link DefaultTimeBar} 同步其他操作的 Bar。
 */
public class VideoTimeBar extends DefaultTimeBar {
    //同步操作的另外一个Bar
    
    VideoTimeBar bottomBar;
    
    /**
     * Last value given to setDuration, stored at once on the caller's thread; it stays 0 until the
     * first call.
     */
    long duration;
    OnPositionChangeListener onPositionChangeListener;
    
    public VideoTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /** 圆角半径(px): 进度条按此圆角裁剪 */
    public void setRound(final float radius) {
        // The outline is rebuilt from the view's current width and height each time it is queried,
        // so it follows resizes.
        setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View view, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping to the outline, the rounded outline would not cut the drawn bar.
        setClipToOutline(true);
    }

    public void setBottomBar(VideoTimeBar bottomBar) {
        this.bottomBar = bottomBar;
    }
    
    @Override
    public void setPosition(final long position) {
        // On the main looper the update is applied now; from any other thread it is posted to this
        // view.
        if (Looper.getMainLooper() == Looper.myLooper())
            setPositionMainThread(position);
        else
            post(new Runnable() {
                @Override
                public void run() {
                    setPositionMainThread(position);
                }
            });
    }
    
    @Override
    public void setBufferedPosition(final long bufferedPosition) {
        if (Looper.getMainLooper() == Looper.myLooper())
            setBufferedPositionMainThread(bufferedPosition);
        else
            post(new Runnable() {
                @Override
                public void run() {
                    setBufferedPositionMainThread(bufferedPosition);
                }
            });
    }
    
    @Override
    public void setDuration(final long duration) {
        this.duration = duration;
        if (Looper.getMainLooper() == Looper.myLooper())
            setDurationMainThread(duration);
        else
            post(new Runnable() {
                @Override
                public void run() {
                    setDurationMainThread(duration);
                }
            });
    }
    
    private void setPositionMainThread(long position) {
        super.setPosition(position);
        if (bottomBar != null) {
            // The bottom bar does its own thread check and runs its own listener, and it mirrors
            // further if it has a bottomBar too.
            bottomBar.setPosition(position);
        }
        if (onPositionChangeListener != null) {
            // Passes the stored duration, which may be newer than the duration still waiting in a
            // posted update.
            onPositionChangeListener.onPositionChanged(position, duration);
        }
    }
    
    private void setBufferedPositionMainThread(long bufferedPosition) {
        super.setBufferedPosition(bufferedPosition);
        if (bottomBar != null) {
            bottomBar.setBufferedPosition(bufferedPosition);
        }
    }
    
    private void setDurationMainThread(long duration) {
        super.setDuration(duration);
        if (bottomBar != null) {
            bottomBar.setDuration(duration);
        }
    }
    
    public void setOnPositionChangeListener(OnPositionChangeListener onPositionChangeListener) {
        this.onPositionChangeListener = onPositionChangeListener;
    }
    
    /**
     * The drawn height of the bar in pixels. DefaultTimeBar reads it from its attributes only and
     * keeps it in a private field, so it is set there; the bar is laid out again.
     */
    public void setBarHeight(int barHeight) {
        try {
            java.lang.reflect.Field field = DefaultTimeBar.class.getDeclaredField("barHeight");
            field.setAccessible(true);
            // If the field is missing, the exception is swallowed and only the relayout and redraw
            // below take place.
            field.setInt(this, barHeight);
        } catch (ReflectiveOperationException ignored) {
        }
        requestLayout();
        invalidate();
    }

    public interface OnPositionChangeListener {
        void onPositionChanged(long position, long duration);
    }
}

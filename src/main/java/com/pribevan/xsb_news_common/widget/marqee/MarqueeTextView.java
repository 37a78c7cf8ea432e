/*
 * Each text change or listener change calls restart, which resets the scroll to the start and
 * posts startScroll after START_DELAY. startScroll measures how far the text overflows the padded
 * width and runs a linear Scroller over that distance. computeScroll reports the end once that
 * scroller has finished with the text moved. The listener gets STATE_START, then STATE_END at once
 * when nothing overflows, or else STATE_SCROLLING and later STATE_END. A detach cancels a pending
 * start but not a pass already running.
 */
package com.pribevan.xsb_news_common.widget.marqee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that scrolls once from right to left when it is wider than the view, and tells
 * its listener when the pass ends; a text that fits ends at once.
 */
public class MarqueeTextView extends AppCompatTextView {
    public static final int STATE_START = 0;
    public static final int STATE_SCROLLING = 1;
    public static final int STATE_END = 2;
    /** pixels per second */
    private static final int SPEED = 60;
    /**
     * Milliseconds the text stays still after a restart before the pass begins.
     */
    private static final int START_DELAY = 1000;

    private Scroller scroller;
    /**
     * True once the pass is over or was not needed; each restart resets it.
     */
    private boolean end;
    private OnMarqueeTextViewScrollListener listener;
    /**
     * One runnable instance, so removeCallbacks can cancel exactly the pending start.
     */
    private final Runnable startTask = this::startScroll;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(null);
        // Lets the text lay out wider than the view, so there is overflow to scroll to.
        setHorizontallyScrolling(true);
    }

    public void setOnMarqueeTextViewScrollListener(OnMarqueeTextViewScrollListener listener) {
        this.listener = listener;
        // Starts a fresh pass so the new listener sees the whole sequence from STATE_START.
        restart();
    }

    public boolean isEnd() {
        return end;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        restart();
    }

    private void restart() {
        removeCallbacks(startTask);
        end = false;
        if (scroller != null) {
            // Stops a pass in flight so the reset below is not overwritten by the scroller.
            scroller.abortAnimation();
        }
        scrollTo(0, 0);
        postDelayed(startTask, START_DELAY);
    }

    private void startScroll() {
        notifyState(STATE_START);
        // The pixel width of the whole text with the current paint.
        int textWidth = (int) getPaint().measureText(getText().toString());
        int visible = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: text 500 px, view 300 px and padding 10 + 10 give visible 280 and distance 220.
        int distance = textWidth - visible;
        // The text fits, so the end is reported without scrolling.
        if (distance <= 0) {
            end = true;
            notifyState(STATE_END);
            return;
        }
        if (scroller == null) {
            scroller = new Scroller(getContext(), new LinearInterpolator());
            // Hands the scroller to TextView, whose scrolling then follows it frame by frame.
            setScroller(scroller);
        }
        // The duration in ms is distance / SPEED seconds: 220 px at 60 px/s gives 220 * 1000 / 60
        // = 3666 ms with integer division.
        scroller.startScroll(0, 0, distance, 0, distance * 1000 / SPEED);
        invalidate();
        notifyState(STATE_SCROLLING);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // getScrollX() > 0 skips the reset state, where the scroller was aborted and the text is
        // back at 0; the end flag keeps the report to once per pass.
        if (scroller != null && scroller.isFinished() && !end && getScrollX() > 0) {
            end = true;
            notifyState(STATE_END);
        }
    }

    private void notifyState(int state) {
        if (listener != null) {
            listener.onScrolling(this, state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending start so the runnable does not fire while the view is detached.
        removeCallbacks(startTask);
    }
}

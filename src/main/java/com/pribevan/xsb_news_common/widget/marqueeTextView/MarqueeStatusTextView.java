/*
 * Scrolls a single-line text horizontally with a linear Scroller, so each pass takes time in
 * proportion to the distance left to travel. It also supports pausing, resuming, a delayed first
 * pass, and either endless looping or a single pass. startScroll resets the shared state and calls
 * resumeScroll, which derives distance and duration from the text's pixel width and then either
 * posts the first pass or starts it at once. computeScroll notices a finished pass and restarts it
 * from off the right edge. setText stops and restarts scrolling, so every new text begins with a
 * fresh delayed pass.
 */
package com.pribevan.xsb_news_common.widget.marqueeTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

/**
 * 可设置动画间隔，首次动画间隔，停留，恢复行为的跑马灯文本控件
 */
public class MarqueeStatusTextView extends RoundTextView{

    /**
     * 默认滚动间隔
     */
    private static final int ROLLING_INTERVAL_DEFAULT = 10000;
    /**
     * 首次滚动延迟
     */
    private static final int FIRST_SCROLL_DELAY_DEFAULT = 1000;

    /**
     * These values are compared with mScrollMode, which is read from the scroll_mode attribute.
     * Only SCROLL_ONCE is tested, so any other value loops like SCROLL_FOREVER.
     */
    public static final int SCROLL_FOREVER = 100;//无限循环
    public static final int SCROLL_ONCE = 101;//一次

    /**
     * 暂停时X坐标
     */
    private int mXPaused = 0;
    /**
     * 是否处于暂停状态
     */
    private boolean mPaused = true;
    /**
     * 是否初次滚动
     */
    private boolean mFirst = true;

    /**
     * 滚动时间间隔（匀速，不加速）
     */
    private int mRollingInterval;
    /**
     * 滚动模式
     */
    private int mScrollMode;
    /**
     * 初次停留时间
     */
    private int mFirstScrollDelay;

    /**
     * Created on the first resumeScroll. Until then pauseScroll, stopScroll and computeScroll
     * return early.
     */
    private Scroller mScroller;

    private Handler mHandler;

    /**
     * Holds the pending delayed first pass so that cancelFirstScroll can remove it. It is replaced
     * on each first-pass resume.
     */
    private Runnable mFirstRunnable;

    public MarqueeStatusTextView(Context context) {
        this(context, null);
    }

    public MarqueeStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * Full text width in pixels from the view's paint; it is the end x of every pass, where the
     * text has left the view on the left. Empty text gives 0.
     */
    private int calculateScrollingLen() {
        Paint tp = getPaint();
        Rect rect = new Rect();
        String strTxt = getText().toString();
        tp.getTextBounds(strTxt, 0, strTxt.length(), rect);
        return rect.width();
    }

    /**
     * Defaults are a 10000 ms interval, endless mode and a 1000 ms first delay. Single line with
     * no ellipsis keeps the whole text on one line so it can be scrolled.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeStatusTextView);
        mRollingInterval = a.getInt(R.styleable.MarqueeStatusTextView_scroll_interval, ROLLING_INTERVAL_DEFAULT);
        mScrollMode = a.getInt(R.styleable.MarqueeStatusTextView_scroll_mode, SCROLL_FOREVER);
        mFirstScrollDelay = a.getInt(R.styleable.MarqueeStatusTextView_scroll_first_delay, FIRST_SCROLL_DELAY_DEFAULT);
        a.recycle();
        setSingleLine();
        setEllipsize(null);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller == null) return;
        // Finished while not paused means a pass reached its end. pauseScroll and stopScroll set
        // mPaused before stopping the scroller, so they never trigger a restart here.
        if (mScroller.isFinished() && (!mPaused)) {
            if (mScrollMode == SCROLL_ONCE) {
                stopScroll();
                return;
            }
            mPaused = true;
            // Starting at minus the view width places the text just off the right edge. With a
            // width of 300, a text of 600 and an interval of 10000: distance is 900 and duration
            // is 15000 ms. Because mFirst is false, loops skip the first delay.
            mXPaused = -1 * getWidth();
            mFirst = false;
            resumeScroll();
        }
    }

    public int getRndDuration() {
        return mRollingInterval;
    }

    public int getScrollFirstDelay() {
        return mFirstScrollDelay;
    }

    public int getScrollMode() {
        return mScrollMode;
    }

    public boolean isPaused() {
        return mPaused;
    }

    /**
     * Records the current x so that resumeScroll continues from there. The cancel runs first, so a
     * pause during the first delay drops that pass even though mPaused is already true.
     */
    public void pauseScroll() {
        cancelFirstScroll();
        if (mScroller == null) return;
        if (mPaused) return;
        mPaused = true;
        mXPaused = mScroller.getCurrX();
        mScroller.abortAnimation();
    }

    public void resumeScroll() {
        if (!mPaused) return;
        setHorizontallyScrolling(true);
        if (mScroller == null) {
            mScroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(mScroller);
        }
        int scrollingLen = calculateScrollingLen();
        // Example: text 600 wide, paused at 150 with an interval of 10000, gives distance 450 and
        // duration 7500 ms. With empty text and a start of 0 the quotient is NaN, which intValue
        // turns into 0.
        final int distance = scrollingLen - mXPaused;
        final int duration = Double.valueOf(mRollingInterval * distance * 1.00000d / (scrollingLen)).intValue();
        if (mFirst) {
            // Only the first pass after startScroll waits mFirstScrollDelay; mPaused stays true
            // until the posted run fires, so a resume in that window replaces the pending start.
            cancelFirstScroll();
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            mFirstRunnable = new Runnable() {
                @Override
                public void run() {
                    mScroller.startScroll(mXPaused, 0, distance, 0, duration);
                    invalidate();
                    mPaused = false;
                }
            };
            mHandler.postDelayed(mFirstRunnable, mFirstScrollDelay);
            return;
        }

        // Later passes and resumes after a pause start immediately; only the reset in startScroll
        // brings the delay back.
        mScroller.startScroll(mXPaused, 0, distance, 0, duration);
        invalidate();
        mPaused = false;
    }

    public void setRndDuration(int duration) {
        this.mRollingInterval = duration;
    }

    private void cancelFirstScroll() {
        if (mHandler != null && mFirstRunnable != null) {
            mHandler.removeCallbacks(mFirstRunnable);
        }
    }

    public void setScrollFirstDelay(int delay) {
        this.mFirstScrollDelay = delay;
    }

    public void setScrollMode(int mode) {
        this.mScrollMode = mode;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        stopScroll();
        super.setText(text, type);
        startScroll();
    }

    /**
     * 开启走马灯
     */
    public void startScroll() {
        // mPaused must be true because resumeScroll returns at once otherwise. mFirst makes this
        // pass wait mFirstScrollDelay.
        mXPaused = 0;
        mPaused = true;
        mFirst = true;
        resumeScroll();
    }

    /**
     * 关闭走马灯
     */
    public void stopScroll() {
        cancelFirstScroll();
        if (mScroller == null) return;
        mPaused = true;
        // A zero-length, zero-duration pass puts the scroller back at x 0, so the next scroll
        // computation returns the text to its start. Since mPaused is true, computeScroll does not
        // restart it.
        mScroller.startScroll(0, 0, 0, 0, 0);
    }
}

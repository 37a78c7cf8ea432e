/*
 * Marquee text view that scrolls its content left one pixel per tick, through a Runnable it posts
 * to itself. onMeasure widens it to at least the screen width. Scrolling starts at minus the
 * screen width plus 120, so the text enters from the right. When the scroll offset reaches the
 * text width, it jumps back to that start. Attaching to a window starts the scrolling; detaching
 * stops it and drops pending ticks.
 */
package com.pribevan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.pribevan.utils.DensityUtil;
import com.pribevan.view.RoundTextView;

/**
 * 跑马灯TextView
 */
public class MarqueeTextView extends RoundTextView implements Runnable {
    int screenWidth;
    private int textWidth;//标题宽度
    private int currentScrollX;// 当前滚动的位置
    private boolean isStop = false;//滚动停止标识
    private boolean isMeasure = false;
    int start;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = DensityUtil.getScreenWidth(getContext());
        // A negative scroll shifts the content right: on a 1080 px screen the text starts 960 px
        // to the right of its normal place.
        currentScrollX = -screenWidth + 120;
        start = -screenWidth + 120;
    }

    /**
     * 在这里获取标题宽度
     */
    private void getTextWidth() {
        Paint paint = this.getPaint();
        String str = this.getText().toString();
        // Pixel width of the whole text with the current paint, used both in measuring and as the
        // wrap point.
        textWidth = (int) paint.measureText(str);
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        isStop = false;
        // Removing first keeps repeated starts from running several tick chains at once.
        removeCallbacks(this);
        post(this);
    }

    /**
     * Restarts with the text at its normal place instead of off to the right.
     */
    public void startFor0() {
        this.currentScrollX = 0;
        startScroll();
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        // Only the flag is set; the next tick still moves once and then does not post again.
        isStop = true;
    }


    @Override
    protected void onAttachedToWindow() {//当界面附加到窗口上的时候，启动Marquee，即滚动状态
        super.onAttachedToWindow();
        startScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isStop = true;
        this.removeCallbacks(this);//当界面从窗口移除的时候，移除动画
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isMeasure) {
            getTextWidth();//计算一次标题长度
            isMeasure = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize;
        int widthSpecMode;
        getTextWidth();
        // Short text gets exactly the screen width. Longer text is measured unconstrained at its
        // own width, so it stays on one line.
        if (textWidth < screenWidth) {
            widthSpecSize = screenWidth;
            widthSpecMode = MeasureSpec.EXACTLY;
        } else {
            widthSpecSize = textWidth;
            widthSpecMode = MeasureSpec.UNSPECIFIED;
        }
        int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(widthSpecSize, widthSpecMode);
        super.onMeasure(widthMeasureSpec2, heightMeasureSpec);

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Makes the next draw count the width again after the text changes.
        isMeasure = false;
    }

    @Override
    public void run() {
        // One pixel per tick, with ticks posted 3 ms apart. Going from -960 to a 500 px text width
        // takes 1460 ticks.
        currentScrollX += 1;// 滚动速度
        scrollTo(currentScrollX, 0);// 滚动到当前位置
        // The stop check comes after the move, so a stopped view moves one last pixel.
        if (isStop) {
            return;
        }
        if (getScrollX() >= textWidth) {
            scrollTo(start, 0);//刚开始的时候隐藏在View的后面，当view消失的时候再将其置回原处
            currentScrollX = start;// 从头开始
        }
        postDelayed(this, 3);
    }

}

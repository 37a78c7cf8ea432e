/*
 * A 60 dp badge that counts reading time down once per second as "Ns" and hides itself at zero.
 * setCountdownTime clamps and stores the start value. startCountdown reloads that value and posts
 * mCountdownRunnable every 1000 ms; each run decrements the count and refreshes the text until the
 * count reaches zero. onPaused and stopCountdown set the remaining count to -1 and drop pending
 * callbacks, and detaching stops the countdown. When customIsDrag is true, touches move either
 * this view or its single-child parent within recorded bounds, and a release snaps it to the
 * nearer side edge.
 */
package com.pribevan.xsb_news_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * @description: 阅读倒计时
 */
public class NewsReadCountdownView extends FrameLayout {

    private static final int MAX_COUNTDOWN_TIME = 100000000;
    private RoundTextView mCountdownView;
    /**
     * mReadCountdown is the configured start value in seconds; mCountdownTime is the remaining
     * count, set to -1 when stopped or paused.
     */
    private int mReadCountdown = 0, mCountdownTime;
    private Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements and reposts itself. For example, from 3 the text shows 3s at
            // start, 2s after one second and 1s after two. At the third tick the count reaches 0
            // and the badge hides, and one more tick then finds 0 and stops posting.
            if (mCountdownTime > 0) {
                mCountdownTime--;
                updateCountdownTime();
                postDelayed(this, 1000);
            } else {
                setVisibility(View.GONE);
                mCountdownView.setText("");
                removeCallbacks(mCountdownRunnable);
            }
        }
    };
    private float mLastRawX;
    private float mLastRawY;

    public NewsReadCountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewsReadCountdownView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.item_news_read_countdown, this, true);
        mCountdownView = layout.findViewById(R.id.rtv_read_countdown);
        setId(R.id.news_NewsReadCountdownView);
        setClickable(true);

    }

    /**
     * 更新倒计时文本
     */
    private void updateCountdownTime() {
        // Zero or negative counts hide the badge and clear the text, so the -1 set by onPaused and
        // stopCountdown is not displayed.
        if (mCountdownTime <= 0) {
            mCountdownView.setText("");
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        mCountdownView.setText(String.format("%ss", mCountdownTime));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is reported as consumed if a child consumed it or drag mode is on, so the rest
        // of the gesture keeps coming to this view.
        boolean consume = super.dispatchTouchEvent(ev);
        if (customIsDrag || consume) {
            return true;
        }
        return false;
    }

    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    private int mRootTopY = 0;

    /**
     * 记录拖动范围：父布局的尺寸及其在窗口中的Y轴位置
     */
    public void initRootMeasured() {
        // When this view is its parent's only child, the grandparent supplies the drag bounds,
        // matching the touch code that then moves the parent. The bounds are that view's measured
        // size and its top Y in the window.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent.getChildCount() == 1) {
            parent = (ViewGroup) parent.getParent();
        }
        if (parent == null) {
            return;
        }
        int[] location = new int[2];
        parent.getLocationInWindow(location);//获取控件在窗口中的位置
        this.mRootMeasuredHeight = parent.getMeasuredHeight();
        this.mRootMeasuredWidth = parent.getMeasuredWidth();
        this.mRootTopY = location[1];

    }

    /**
     * 标志View是否正在被拖动
     */
    private boolean isDrug = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new StringBuilder().append("onAttachedToWindow: this=").append(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountdown();
        new StringBuilder().append("onDetachedFromWindow: this=").append(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super measures the children first; the view's own measured size is then replaced with
        // one built from 60 dp.
        int size = NewsCommonUtils.dp2px(60);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    /**
     * 暂停倒计时
     */
    public void onPaused() {
        // Setting -1 and removing the callback halt ticking but leave the badge's visibility and
        // text unchanged.
        mCountdownTime = -1;
        removeCallbacks(mCountdownRunnable);
    }

    public void onReStart() {
        if (mReadCountdown == 0) {
            return;
        }
        // startCountdown reloads mCountdownTime from mReadCountdown, so the count restarts from
        // its full value rather than from where it paused.
        mCountdownView.setText(String.format("%ss", mCountdownTime));
        startCountdown();
    }

    private boolean customIsAttach = true;
    private boolean customIsDrag = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The drag handling below runs only while customIsDrag is true; otherwise touches go to
        // the superclass.
        if (customIsDrag) {
            float x = event.getRawX();
            float y = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops ancestors from intercepting the gesture and records the drag bounds
                    // when the gesture starts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    isDrug = false;
                    mLastRawX = x;
                    mLastRawY = y;
                    initRootMeasured();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A raw position outside the recorded bounds is consumed without moving
                    // anything.
                    if (x < 0 || x > mRootMeasuredWidth || y < mRootTopY || y > (mRootTopY + mRootMeasuredHeight)) {
                        //不能超边界，检测边界
                        return true;
                    }

                    ViewGroup dragView = (ViewGroup) getParent();
                    View draggedView = dragView;
                    // 如果父布局只有这一个子控件，拖动父布局，否则拖动自身
                    if (dragView.getChildCount() == 1) {
                        draggedView = dragView;
                    } else {
                        draggedView = this;
                    }

                    float dx = x - mLastRawX;
                    float dy = y - mLastRawY;

                    // Movement under 2 px does not mark a drag, although the view still moves by
                    // it; isDrug only decides whether the release snaps to an edge.
                    if (!isDrug) {
                        // 再进行一次手势判别，如果是小于一个最小距离就忽略不算
                        float distance = (float) Math.sqrt(dx * dx + dy * dy);
                        if (distance < 2) {
                            isDrug = false;
                        } else {
                            isDrug = true;
                        }
                    }

                    float oldX = draggedView.getX();
                    float oldY = draggedView.getY();


                    float newX = oldX + dx;
                    float newY = oldY + dy;


                    //拖动不能超边界，检测边界
                    float maxX = mRootMeasuredWidth - draggedView.getWidth();
                    // For example, bounds 1080 wide and a view 180 wide give maxX 900, so a newX
                    // of 950 is clamped to 900.
                    float maxY = mRootMeasuredHeight - draggedView.getHeight();
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX > maxX) {
                        newX = maxX;
                    }
                    if (newY < 0) {
                        newY = 0;
                    } else if (newY > maxY) {
                        newY = maxY;
                    }
                    draggedView.setX(newX);
                    draggedView.setY(newY);

                    mLastRawX = x;
                    mLastRawY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    if (customIsAttach && isDrug) {
                        // mRootMeasuredWidth / 2 uses integer division, so 1080 gives 540. A last
                        // raw X at or below that snaps to x 0; a larger one snaps to the width
                        // minus the view's width, with a 300 ms bounce.
                        float middle = mRootMeasuredWidth / 2;

                        ViewGroup dragAttachView = (ViewGroup) getParent();
                        View touchAttachView = dragAttachView;
                        // 如果父布局只有这一个子控件，移动父布局，否则移动自身
                        if (dragAttachView.getChildCount() == 1) {
                            touchAttachView = dragAttachView;
                        } else {
                            touchAttachView = this;
                        }
                        //将控件移动到离中线最短的一边
                        if (mLastRawX <= middle) {
                            ViewPropertyAnimator animator = touchAttachView.animate();
                            animator.setInterpolator(new android.view.animation.BounceInterpolator()).setDuration(300)
                                    .x(0).start();
                        } else {
                            ViewPropertyAnimator animate = touchAttachView.animate();
                            animate.setInterpolator(new android.view.animation.BounceInterpolator()).setDuration(300)
                                    .x(mRootMeasuredWidth - touchAttachView.getWidth()).start();
                        }
                    }
                    break;
            }

        }
        return customIsDrag || super.onTouchEvent(event);
    }

    public void setCountdownTime(int countdownTime) {
        // Negative values become 0 and values above MAX_COUNTDOWN_TIME are capped; the badge stays
        // hidden until startCountdown runs.
        countdownTime = countdownTime < 0 ? 0 : Math.min(countdownTime, MAX_COUNTDOWN_TIME);
        this.mReadCountdown = countdownTime;
        this.mCountdownTime = mReadCountdown;
        setVisibility(View.GONE);
    }

    /**
     * 开始阅读倒计时
     */
    public void startCountdown() {
        // Removing pending callbacks first keeps a restart from running two tick chains.
        removeCallbacks(mCountdownRunnable);
        mCountdownTime = mReadCountdown;
        if (mCountdownTime <= 0) {
            setVisibility(View.GONE);
            return;
        }
        mCountdownView.setText(String.format("%ss", mCountdownTime));
        setVisibility(View.VISIBLE);
        postDelayed(mCountdownRunnable, 1000);
    }

    public void stopCountdown() {
        // Besides halting the ticks as onPaused does, this clears the text and hides the badge.
        mCountdownTime = -1;
        mCountdownView.setText("");
        removeCallbacks(mCountdownRunnable);
        setVisibility(View.GONE);
    }
}

/*
 * Mirrors the load behavior for the pull-down gesture, where the scroll value is negative.
 * dispatchValue negates it so the refresh checks compare a positive distance against threshold.
 * The refresh runs through idle, pull start, threshold reached, refreshing and finished, notifying
 * the sketch and the data loader. It also installs its own animator, which sends every call either
 * to a plain OverScroller wrapper or to an overshooting one, chosen by isAutoRefresh.
 * animateAutoRefresh sets that flag; onRelease and a refresh started at the threshold clear it.
 */
package mandy.com.refreshlib.behavior;

import android.content.Context;
import android.util.Log;
import android.view.animation.OvershootInterpolator;
import android.widget.OverScroller;

import mandy.com.refreshlib.header.GeneralSketch;
import mandy.com.refreshlib.interfaces.Animator;

public class RefreshStateBehavior extends BaseRefreshLoadBehavior {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_START = 1;//下拉开始
    private static final int STATE_THRESHOLD_REACHED = 2;//下拉回弹
    private static final int STATE_REFRESHING = 3;//下拉结束
    private static final int STATE_FINISHED = 4;//完成
    /**
     * Chooses which inner animator receives animation calls. It is read on each call, not stored
     * per animation.
     */
    private boolean isAutoRefresh;


    public RefreshStateBehavior(Context context, GeneralSketch sketch) {
        super(sketch);
        // Replaces the inherited animator, so animateTo and onFinish go through the flag-based
        // routing.
        animator = new InnerAnimator(context);
    }

    /**
     * 状态分发
     */
    private void dispatchValue(int value) {
        if (value < 0) {
            // For example, scrollY -120 becomes distance 120. Positive values skip the checks and,
            // being non-zero, never reset the state.
            value = -value;
            checkStartRefresh(value);
            checkRefreshThreshold(value);
        }
        resetState(value);
    }

    /**
     * 到达下拉距离的处理
     */
    private void checkRefreshThreshold(int value) {
        Log.e("refreshlib", "touchState==" + touchState + " value==" + value + " threshod==" + threshold);
        // This is an exact match, as in the load behavior. With threshold 100, only a distance of
        // 100 with touchState 2 starts a refresh.
        if (touchState == 2 && value == threshold) {
            isAutoRefresh = false;
            startRefreshing();
        }
        if (value >= threshold) {//进入准备开始下拉刷新
            if (state == STATE_THRESHOLD_REACHED || state == STATE_REFRESHING || state == STATE_FINISHED) {//这个判断是为了防止重复刷新，例如过度滑动的时候
                return;
            }
            state = STATE_THRESHOLD_REACHED;
            if (sketch != null) sketch.reachRefreshThreshod();
        }
    }

    private void startRefreshing() {
        if (state != STATE_REFRESHING) {
            state = STATE_REFRESHING;
            if (sketch != null) sketch.refreshing();
            if (dataStuffer != null) dataStuffer.refresh();
        }
    }

    /**
     * 拖拽结束的时候重置状态
     */
    private void resetState(int value) {
        if (value == 0 && state != STATE_REFRESHING) {
            state = STATE_IDLE;
        }
    }

    /**
     * 未达到下拉临界值的处理
     */
    private void checkStartRefresh(int value) {
        if (value >= threshold) return;//是否已达到下拉刷新的临界值
        if (state == STATE_PULL_START || state == STATE_REFRESHING || state == STATE_FINISHED) {//这个判断防止重复调用
            if (state == STATE_FINISHED && touchState == 1) {//防止重叠绘制，这种情况是经过onFinishLoad()回弹后又立刻按下了这个时候要从头开始不能继承之前的状态
            } else {
                return;
            }
        }
        state = STATE_PULL_START;
        if (sketch != null) sketch.startRefresh();
    }

    @Override
    public void animateAutoRefresh(int from, int to) {
        if (animator.isRunning()) animator.start();
        // The flag must be set before setValues so the values reach the overshoot animator, not
        // the plain one.
        isAutoRefresh = true;
        animator.setValues(new Integer[]{from, to});
    }

    @Override
    public void animateTo(int value) {
        if (value < 0) {//下拉
            if (-value > threshold && state != STATE_FINISHED) {//已经超过了临界值并且不是刚刚finish
                // For example, value -150 with threshold 100 gives {-150, -100}, stopping at the
                // refresh position.
                animator.setValues(new Integer[]{value, -threshold});
            } else {
                animator.setValues(new Integer[]{value});
            }
        }
    }

    @Override
    public boolean onRelease(int value) {
        // The flag is cleared before the base class handles the release, so any animation it sets
        // up uses the plain animator.
        isAutoRefresh = false;
        return super.onRelease(value);
    }

    @Override
    public int onScroll(int scrollY, float dealtY) {
        super.onScroll(scrollY, dealtY);
        dispatchValue(scrollY);
        return 0;
    }

    @Override
    public void onFinish(int value) {
        if (animator != null && animator.isRunning()) animator.start();//结束动画
        // Setting finished first makes animateTo skip the stop at threshold and set only {value}.
        if (state != STATE_FINISHED) {//不是刚刚完成
            state = STATE_FINISHED;
            if (sketch != null) sketch.finishRefresh();
        }
        animateTo(value);//开始回弹
    }

    /**
     * Each method checks isAutoRefresh at the moment it is called. If the flag changes after
     * setValues, later start, isRunning or getValue calls go to the other animator.
     */
    private class InnerAnimator implements Animator<Integer> {
        private Animator defaultAnimator;
        private Animator overshootAnimator;

        private InnerAnimator(Context context) {
            defaultAnimator = new DefaultBehavior.Wrapper(new OverScroller(context));
            // Each wrapper has its own OverScroller. This one uses an OvershootInterpolator, which
            // passes the target before settling back onto it.
            overshootAnimator = new DefaultBehavior.Wrapper(new OverScroller(context, new OvershootInterpolator()));
        }

        @Override
        public void start() {
            if (isAutoRefresh) {
                overshootAnimator.start();
            } else {
                defaultAnimator.start();
            }
        }

        @Override
        public int getDuration() {
            return isAutoRefresh ? overshootAnimator.getDuration() : defaultAnimator.getDuration();
        }

        @Override
        public void setValues(Integer[] values) {
            if (isAutoRefresh) {
                overshootAnimator.setValues(values);
            } else {
                defaultAnimator.setValues(values);
            }
        }

        @Override
        public boolean isRunning() {
            return isAutoRefresh ? overshootAnimator.isRunning() : defaultAnimator.isRunning();
        }

        @Override
        public int getValue() {
            return isAutoRefresh ? overshootAnimator.getValue() : defaultAnimator.getValue();
        }
    }
}

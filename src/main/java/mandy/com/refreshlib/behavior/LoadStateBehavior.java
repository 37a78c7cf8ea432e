/*
 * Tracks the pull-up gesture, where the scroll value is positive, as a small state machine: idle,
 * load start, threshold reached, loading and finished. At each step it notifies the sketch and,
 * when loading begins, the data loader. onScroll passes each scroll value to dispatchValue, which
 * runs the below-threshold check, then the threshold check, then the reset, in that order.
 * onFinish marks the load finished and springs the view back through animateTo.
 */
package mandy.com.refreshlib.behavior;

import android.content.Context;

import mandy.com.refreshlib.header.GeneralSketch;

public class LoadStateBehavior extends BaseRefreshLoadBehavior {
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOAD_START = 1;//上拉开始
    private static final int STATE_THRESHOLD_REACHED = 2;//上拉回弹
    private static final int STATE_LOADING = 3;//上拉结束
    private static final int STATE_FINISHED = 4;//完成

    public LoadStateBehavior(Context context, GeneralSketch sketch) {
        super(context, sketch);
    }

    /**
     * 状态分发
     */
    private void dispatchValue(int value) {
        if (value > 0) {//开始加载
            checkStartLoad(value);
            checkLoadThreshold(value);//加载的临界点
        }
        resetState(value);//重置状态
    }

    private void startLoading() {
        if (state != STATE_LOADING) {
            state = STATE_LOADING;
            if (sketch != null) sketch.loading();
            if (dataStuffer != null) dataStuffer.load();
        }
    }

    /**
     * 到达上拉距离的处理
     */
    private void checkLoadThreshold(int value) {
        // Loading starts only when the value lands exactly on threshold while touchState is 2.
        // With threshold 100, a value of 100 starts it, but a jump from 99 to 101 does not.
        if (touchState == 2 && value == threshold) {
            startLoading();
        }
        if (value >= threshold) {//进入准备开始加载
            if (state == STATE_THRESHOLD_REACHED || state == STATE_LOADING || state == STATE_FINISHED) {//这个判断是为了防止重复加载，例如过度滑动的时候
                return;
            }
            state = STATE_THRESHOLD_REACHED;
            if (sketch != null) sketch.reachLoadThreshod();
        }
    }

    /**
     * 拖拽结束的时候重置状态
     */
    private void resetState(int value) {
        // A zero value returns every state except loading to idle, including finished. Loading is
        // left only through onFinish.
        if (value == 0 && state != STATE_LOADING) {
            state = STATE_IDLE;
        }
    }

    /**
     * 未达到上拉临界值的处理
     */
    private void checkStartLoad(int value) {
        // Only values from 1 to threshold minus 1 get past this line. With threshold 100, that is
        // 1 to 99.
        if (value >= threshold) return;//是否已达到上拉加载的临界值，正值就是上拉
        if (state == STATE_LOAD_START || state == STATE_LOADING || state == STATE_FINISHED) {//这个判断防止重复调用
            // This branch is empty on purpose, so the finished state falls through and restarts at
            // load start.
            if (state == STATE_FINISHED && touchState == 1) {//防止重叠绘制，这种情况是经过onFinishLoad()回弹后又立刻按下了这个时候要从头开始不能继承之前的状态
            } else {
                return;
            }
        }
        state = STATE_LOAD_START;
        if (sketch != null) sketch.startLoad();
    }

    @Override
    public void animateTo(int value) {
        if (value > 0) {//上拉
            // Past the threshold, and not just finished, the view animates back to the threshold
            // so the loader stays shown. For example, value 150 with threshold 100 gives {150,
            // 100}. Non-positive values set no animation.
            if (value > threshold && state != STATE_FINISHED) {//已经超过了临界值并且不是刚刚finish
                animator.setValues(new Integer[]{value, threshold});
            } else {
                animator.setValues(new Integer[]{value});
            }
        }
    }

    @Override
    public int onScroll(int scrollY, float dealtY) {
        super.onScroll(scrollY, dealtY);
        dispatchValue(scrollY);
        return 0;
    }

    @Override
    protected void onFinish(int value) {
        if (animator != null && animator.isRunning()) animator.start();//结束动画
        // Setting finished before animateTo makes animateTo pass only {value}, skipping the stop
        // at threshold.
        if (state != STATE_FINISHED) {//不是刚刚完成
            state = STATE_FINISHED;
            if (sketch != null) sketch.finishLoad();
        }
        animateTo(value);//开始回弹
    }
}

/*
 * Rotates through an adapter's items as a vertical ticker: two child views are stacked in the
 * frame, and on each cycle one is filled with the next item and slides up from below while the
 * other slides up and out. The end of the incoming slide starts the next cycle, throttled to one
 * per second, so the loop keeps itself going once start has run. setAdapter or the adapter's data
 * setters build the two children and the animations, and start binds the first item and begins the
 * loop. When the looper flag is off, nearly every method returns at once.
 */
package com.melnefen.torvitix.view.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public class LooperVerticalView extends FrameLayout {
    /**
     * Supplies views, data and timing; setAdapter also hands the adapter a back-reference so its
     * data setters can reset this view's fields directly.
     */
    LooperVerticalViewAdapter adapter;
    /**
     * The two stacked children; which one receives the next item alternates with the parity of
     * curTipIndex, not with their names.
     */
    View tip_out;
    View tip_in;
    /**
     * Shared by both children on alternate cycles, as is anim_in.
     */
    Animation anim_out;
    Animation anim_in;

    /**
     * Wall-clock time of the last accepted cycle; 0 lets the first check pass, and the adapter
     * resets it to 0 when data changes.
     */
    long lastTimeMillis;

    /**
     * Runs from the end listener of anim_in, which closes the loop: each finished slide-in
     * schedules the next one.
     */
    private void updateTipOnAnimationEnd() {
        updateTipAndPlayAnimationWithCheck();
    }

    /**
     * Set while the loop runs; cleared on detach and by the adapter so start can run again.
     */
    public boolean isStart;

    /**
     * Counts bound items and is never wrapped; updateTip reduces it modulo the item count, and its
     * parity picks which child slides in.
     */
    int curTipIndex = 0;

    public boolean isInit = false;

    public LooperVerticalView(Context context) {
        super(context);
    }

    public LooperVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LooperVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    boolean looper = true;

    public void setLooper(boolean looper) {
        this.looper = looper;
    }

    public boolean isLooper() {
        return looper;
    }

    public LooperVerticalViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * Skipped when the list is absent or holds exactly one item.
     */
    private void initAnimation() {
        if (!looper) return;
        // 说明从底部出现
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 1) return;

        anim_out = newAnimation(0, -1);
        anim_in = newAnimation(1, 0);

        if (anim_in != null) {
            // Only the incoming slide carries a listener, so each cycle fires one callback
            // although two animations play.
            anim_in.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    updateTipOnAnimationEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * fromY and toY are fractions of the view's own height: 0 to -1 lifts it out of its slot, and
     * 1 to 0 brings it up from just below. The start offset holds the item still before each
     * slide; with the default adapter timing a cycle is a 3000 ms wait plus a 700 ms slide.
     */
    private Animation newAnimation(float fromY, float toY) {
        if (adapter == null || !looper) return null;
        Animation anim_outup = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);


        anim_outup.setDuration(adapter.getANIM_DURATION());
        anim_outup.setStartOffset(adapter.getANIM_DELAYED_MILLIONS());

        anim_outup.setInterpolator(new DecelerateInterpolator());

        return anim_outup;
    }

    private void updateTipAndPlayAnimation() {
        if (adapter.getSize() == 0 || adapter.getSize() == 1) return;

        if (!looper) return;

        // Example: after start binds item 0 to tip_out, curTipIndex is 1 (odd), so item 1 goes to
        // tip_in, which slides in while tip_out slides out; on the next cycle the index is 2
        // (even) and the roles swap.
        if (curTipIndex % 2 == 0) {
            updateTip(tip_out);

            tip_in.startAnimation(anim_out);
            tip_out.startAnimation(anim_in);


            // 前out，后in
            this.bringChildToFront(tip_in);
        } else {
            updateTip(tip_in);

            tip_out.startAnimation(anim_out);
            tip_in.startAnimation(anim_in);

            // 前in，后out
            this.bringChildToFront(tip_out);
        }
    }

    private void updateTipAndPlayAnimationWithCheck() {
        if (adapter == null || !looper) return;

        // 防止多次循环
        long curTimeMillis = System.currentTimeMillis();
        long deltaTime = curTimeMillis - lastTimeMillis;
        // End callbacks arriving within a second of the last accepted cycle are dropped.
        if (deltaTime < 1000) return;

        lastTimeMillis = System.currentTimeMillis();

        updateTipAndPlayAnimation();
    }

    /**
     * tip_out is added last, so it starts on top. Either child is null and left out when there is
     * no adapter or no data.
     */
    public void initTipFrame() {
        if (!looper) return;
        tip_out = newTextView();
        tip_in = newTextView();
        if (tip_in != null) addView(tip_in);
        if (tip_out != null) addView(tip_out);
    }

    public View newTextView() {
        if (!looper) return null;
        if (adapter == null || adapter.getSize() == 0) return null;
        return adapter.getView(getContext(), this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching restarts a loop that detaching stopped; start returns early if it is already
        // running.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isStart = false;
    }

    public void setAdapter(LooperVerticalViewAdapter adapter) {
        if (!looper) return;
        this.adapter = adapter;
        this.removeAllViews();
        isInit = false;
        isStart = false;
        if (adapter != null) adapter.setLooperVerticalView(this);

        // Builds the frame for any non-empty list; with one item the children exist but no
        // animations do.
        if (adapter != null && adapter.getSize() > 0 && !isInit) {
            isInit = true;
            initTipFrame();
            initAnimation();
        }
    }

    public void start() {
        if (!looper) return;
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 1)
            return;

        if (!isInit) {
            isInit = true;
            initTipFrame();
            initAnimation();
        }
        // Stops a second start while running, and a start on a frame that could not be built.
        if (isStart || tip_in == null || tip_out == null) return;
        if (adapter == null || adapter.getSize() <= 1) return;

        isStart = true;
        tip_in.clearAnimation();
        tip_in.clearAnimation();

        // Binds item 0 before the first cycle binds item 1 to the other child, so both are filled
        // before anything moves.
        updateTip(tip_out);
        updateTipAndPlayAnimation();
    }

    public void updateTip(View tipTextView) {
        if (adapter.getSize() == 0) return;
        if (!looper) return;
        // Post-increment: this call uses the old value. Example with three items: field 4 binds
        // item 1 (4 mod 3) and leaves the field at 5.
        int curTipIndex = this.curTipIndex++;
        curTipIndex %= adapter.getSize();

        adapter.setViewData(adapter.getData().get(curTipIndex), tipTextView, curTipIndex);
    }
}

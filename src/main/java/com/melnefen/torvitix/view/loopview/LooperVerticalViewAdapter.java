/*
 * Supplies the vertical ticker with its item list, inflates each item view from a layout resource,
 * and leaves binding an item to a view to subclasses through setViewData. It also sets the slide
 * timing. When the data is replaced, it reaches into the attached view to cancel animations, clear
 * children and counters, and restart the loop. The view must therefore be registered through
 * setLooperVerticalView, which setAdapter does, for a data change to show.
 */
package com.melnefen.torvitix.view.loopview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.List;

public abstract class LooperVerticalViewAdapter<T> {
    private List<T> data;
    private int layout;
    private LooperVerticalView looperVerticalView;

    /**
     * Length in milliseconds of each slide; subclasses may override it.
     */
    public int getANIM_DURATION() {
        return 700;
    }

    /**
     * Start offset in milliseconds for every slide, which is how long an item stays still before
     * moving.
     */
    public int getANIM_DELAYED_MILLIONS() {
        return 3000;
    }

    public LooperVerticalViewAdapter(int layout) {
        this.layout = layout;
    }

    /**
     * A null list counts as empty.
     */
    public int getSize() {
        return getData() == null ? 0 : getData().size();
    }

    /**
     * Data is stored before the reset so start reads the new list. Clearing isInit makes start
     * rebuild both children and both animations, and lastTimeMillis = 0 lets the first cycle pass
     * the one-second throttle. With fewer than two items start returns early, so the frame is left
     * with no children.
     */
    public void setData(List<T> data) {
        this.data = data;
        if (this.looperVerticalView != null) {
            this.looperVerticalView.isInit = false;
            this.looperVerticalView.isStart = false;
            if (this.looperVerticalView.tip_in != null) {
                this.looperVerticalView.tip_in.clearAnimation();
            }
            if (this.looperVerticalView.tip_out != null) {
                this.looperVerticalView.tip_out.clearAnimation();
            }
            if (this.looperVerticalView.anim_out != null) {
                this.looperVerticalView.anim_out.cancel();
            }
            if (this.looperVerticalView.anim_in != null) {
                this.looperVerticalView.anim_in.cancel();
            }
            this.looperVerticalView.curTipIndex = 0;
            this.looperVerticalView.lastTimeMillis = 0;
            this.looperVerticalView.removeAllViews();
            this.looperVerticalView.start();
        }
    }

    /**
     * Same reset as setData, but a single item is shown as one still view; a null or empty list
     * leaves the frame empty.
     */
    public void setDataWithLooper(List<T> data) {
        this.data = data;
        if (this.looperVerticalView != null) {
            this.looperVerticalView.isInit = false;
            this.looperVerticalView.isStart = false;
            if (this.looperVerticalView.tip_in != null) {
                this.looperVerticalView.tip_in.clearAnimation();
            }
            if (this.looperVerticalView.tip_out != null) {
                this.looperVerticalView.tip_out.clearAnimation();
            }
            if (this.looperVerticalView.anim_out != null) {
                this.looperVerticalView.anim_out.cancel();
            }
            if (this.looperVerticalView.anim_in != null) {
                this.looperVerticalView.anim_in.cancel();
            }
            this.looperVerticalView.curTipIndex = 0;
            this.looperVerticalView.lastTimeMillis = 0;
            this.looperVerticalView.removeAllViews();
            if (null == data || data.size() == 0) {
                return;
            } else if (data.size() == 1) {
                // Returns null when the view's looper flag is off; the layout is then inflated
                // and bound here, as updateTip skips it too.
                View view = this.looperVerticalView.newTextView();
                if (view == null) {
                    view = getView(this.looperVerticalView.getContext(), this.looperVerticalView);
                    setViewData(data.get(0), view, 0);
                } else {
                    // curTipIndex was just reset to 0, so this binds item 0.
                    this.looperVerticalView.updateTip(view);
                }
                looperVerticalView.addView(view);
            } else {
                this.looperVerticalView.start();
            }
        }
    }

    /**
     * Fills tipTextView from the item at position; called for each item just before it slides in.
     */
    public abstract void setViewData(T data, View tipTextView, int position);

    public List<T> getData() {
        return data;
    }

    /**
     * Passing the parent with attachToRoot false gives the view layout params from the frame while
     * leaving the caller to add it.
     */
    public View getView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context)
                .inflate(layout, parent, false);
    }

    public void setLooperVerticalView(LooperVerticalView looperVerticalView) {
        this.looperVerticalView = looperVerticalView;
    }
}

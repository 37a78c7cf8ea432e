// Stand-in for FloatingX (io.github.petterpx:floatingx, not served by any registry): the floating view of one scope: show() puts it in its
// view group (inflating it and telling the view lifecycles on first show), hide() hides it, cancel() takes it out.
package com.petterp.floatingx.imp.scope;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.petterp.floatingx.assist.helper.FxScopeHelper;
import com.petterp.floatingx.listener.IFxViewLifecycle;
import com.petterp.floatingx.view.FxViewHolder;

/**
 * Unlike FloatingX, whose floating view can be dragged and snapped to a screen edge, the view here
 * has no touch handling and stays where its gravity and bottom margin put it.
 */
public class FxScopeControl {
    private final FxScopeHelper helper;
    private final ViewGroup group;
    private View view;

    public FxScopeControl(FxScopeHelper helper, ViewGroup group) {
        this.helper = helper;
        this.group = group;
    }

    public View getView() {
        return view;
    }

    public boolean isShow() {
        return view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    public void show() {
        if (group == null) {
            return;
        }
        if (view == null) {
            view = LayoutInflater.from(group.getContext()).inflate(helper.layoutId, group, false);
            FxViewHolder holder = new FxViewHolder(view);
            for (IFxViewLifecycle lifecycle : helper.lifecycles) {
                lifecycle.initView(view);
                lifecycle.initView(holder);
            }
        }
        if (view.getParent() == null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, helper.gravity.value);
            lp.bottomMargin = (int) helper.bottomMargin;
            group.addView(view, lp);
            for (IFxViewLifecycle lifecycle : helper.lifecycles) {
                lifecycle.attach(view);
            }
        }
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void cancel() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
            for (IFxViewLifecycle lifecycle : helper.lifecycles) {
                lifecycle.detached(view);
            }
        }
        view = null;
    }
}

// Stand-in for FloatingX (io.github.petterpx:floatingx, not served by any registry): one installed floating view: show() puts it over the current screen (inflating it and
// telling the view lifecycles on first show), hide() takes it off, cancel() uninstalls it.
package com.petterp.floatingx;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.petterp.floatingx.assist.helper.FxAppHelper;
import com.petterp.floatingx.listener.IFxViewLifecycle;
import com.petterp.floatingx.view.FxViewHolder;

public class FxAppControl {
    final FxAppHelper helper;
    private View view;

    FxAppControl(FxAppHelper helper) {
        this.helper = helper;
    }

    public View getView() {
        return view;
    }

    public boolean isShow() {
        return view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    public void show() {
        Context context = helper.context;
        if (!(context instanceof Activity) && FloatingX.currentActivity != null) {
            context = FloatingX.currentActivity;
        }
        if (context == null) {
            return;
        }
        if (view == null) {
            view = LayoutInflater.from(context).inflate(helper.layoutId, null, false);
            FxViewHolder holder = new FxViewHolder(view);
            for (IFxViewLifecycle lifecycle : helper.lifecycles) {
                lifecycle.initView(view);
                lifecycle.initView(holder);
            }
        }
        // Once attached, the view stays in the content view of the one activity it was shown in,
        // and no later activity gets it. The real FloatingX instead moves an app-wide floating
        // view into each activity as it resumes.
        if (view.getParent() == null && context instanceof Activity) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            if (content != null) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, helper.gravity.value);
                lp.leftMargin = (int) (helper.leftMargin + helper.edgeOffset);
                lp.rightMargin = (int) (helper.rightMargin + helper.edgeOffset);
                lp.topMargin = (int) helper.topMargin;
                lp.bottomMargin = (int) helper.bottomMargin;
                content.addView(view, lp);
                for (IFxViewLifecycle lifecycle : helper.lifecycles) {
                    lifecycle.attach(view);
                }
            }
        }
        view.setVisibility(View.VISIBLE);
        for (IFxViewLifecycle lifecycle : helper.lifecycles) {
            lifecycle.windowsVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
            for (IFxViewLifecycle lifecycle : helper.lifecycles) {
                lifecycle.windowsVisibility(View.GONE);
            }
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
        FloatingX.controls.remove(helper.tag);
    }
}

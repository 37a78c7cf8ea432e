/*
 * Fills MineMessageNotifyActivity's list and loading-view fields from a view tree. Both lookups
 * are required, so a layout without xrv_content or lv_loading makes the constructor throw. The
 * one-argument form looks in the window's decor view, so the content view must be set before it
 * runs.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

/**
 * Binds the @BindView fields of MineMessageNotifyActivity (the notice list) and clears them on unbind.
 */
public class MineMessageNotifyActivity_ViewBinding implements Unbinder {
    private MineMessageNotifyActivity target;

    @UiThread
    public MineMessageNotifyActivity_ViewBinding(MineMessageNotifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineMessageNotifyActivity_ViewBinding(MineMessageNotifyActivity target, View source) {
        this.target = target;

        target.xrv_content = Utils.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrv_content'", XRecyclerView.class);
        target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineMessageNotifyActivity target = this.target;
        // The first unbind set target to null, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv_content = null;
        target.lv_loading = null;
    }
}

/*
 * Binds MineMessageNotifyDetailActivity's view fields and its comment-button click in the
 * ButterKnife style, and undoes both in unbind. The one-argument constructor searches the window's
 * decor view; the two-argument one searches any root it is given.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

public class MineMessageNotifyDetailActivity_ViewBinding implements Unbinder {
    private MineMessageNotifyDetailActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's rtv_comment field has been
     * cleared.
     */
    private View commentView;

    @UiThread
    public MineMessageNotifyDetailActivity_ViewBinding(MineMessageNotifyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineMessageNotifyDetailActivity_ViewBinding(final MineMessageNotifyDetailActivity target, View source) {
        this.target = target;

        // The findRequired calls throw if an id is missing from source, so a layout that drops one
        // of these ids fails at bind time.
        target.xrv_content = Utils.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrv_content'", XRecyclerView.class);
        target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rtv_comment, "field 'rtv_comment' and method 'onClick'");
        target.rtv_comment = Utils.castView(view, R.id.rtv_comment, "field 'rtv_comment'", TextView.class);
        commentView = view;
        // Clicks reach target.onClick through a debouncing listener, which drops rapid repeat
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fl_comment = Utils.findRequiredView(source, R.id.fl_comment, "field 'fl_comment'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MineMessageNotifyDetailActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv_content = null;
        target.lv_loading = null;
        target.rtv_comment = null;
        target.fl_comment = null;

        commentView.setOnClickListener(null);
        commentView = null;
    }
}

/*
 * Connects the new detail activity's fields to views in its layout with ButterKnife and sends
 * clicks on the subscribe and attention views to activity.onClick. The constructor looks up each
 * view by id, casts it to the field's type, and keeps the two clickable views in private fields.
 * unbind later sets every bound activity field to null and removes those two click listeners.
 * Binding needs the layout to exist already, and unbind works only once per binding.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_news.R;

/**
 * 类描述：  号主详情页(新版)
 */
public class NewsLocalNumberDetail_NewActivity_ViewBinding implements Unbinder {
    /**
     * Not null from binding until unbind, which relies on a null value to detect a second call.
     */
    private NewsLocalNumberDetail_NewActivity target;

    @UiThread
    public NewsLocalNumberDetail_NewActivity_ViewBinding(NewsLocalNumberDetail_NewActivity activity) {
        // The decor view spans the whole window, so setContentView must already have run, or the
        // required lookups below throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NewsLocalNumberDetail_NewActivity_ViewBinding(final NewsLocalNumberDetail_NewActivity activity, View source) {
        this.target = activity;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type, so a layout change fails here at binding time rather than later as a null field.
        activity.vp_tab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vp_tab'", ViewPager.class);
        activity.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        activity.vtl_vTab = Utils.findRequiredViewAsType(source, R.id.vtl_vTab, "field 'vtl_vTab'", ViewPagerTabLayout.class);
        activity.rlv_service = Utils.findRequiredViewAsType(source, R.id.rlv_service, "field 'rlv_service'", RecyclerView.class);
        activity.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
        // Bound as a plain View, so no cast is made.
        activity.ll_push = Utils.findRequiredView(source, R.id.ll_push, "field 'll_push'");
        activity.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", ImageView.class);
        activity.img_headerBg = Utils.findRequiredViewAsType(source, R.id.img_headerBg, "field 'img_headerBg'", ImageView.class);
        activity.rtv_name = Utils.findRequiredViewAsType(source, R.id.rtv_name, "field 'rtv_name'", TextView.class);
        activity.rtv_synopsis = Utils.findRequiredViewAsType(source, R.id.rtv_synopsis, "field 'rtv_synopsis'", TextView.class);
        View view;
        // The description names both the field and the method, so the exception for a missing view
        // points to both uses.
        view = Utils.findRequiredView(source, R.id.rtv_dingYue, "field 'rtv_dingYue' and method 'onClick'");
        activity.rtv_dingYue = Utils.castView(view, R.id.rtv_dingYue, "field 'rtv_dingYue'", TextView.class);
        // Kept so unbind can remove this listener; the local view variable is reused for the next
        // lookup.
        dingYueView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
        // double tap reaches onClick once. Both views share the same handler, which can tell them
        // apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_attention, "field 'rtv_attention' and method 'onClick'");
        activity.rtv_attention = Utils.castView(view, R.id.rtv_attention, "field 'rtv_attention'", RoundTextView.class);
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
        activity.sv_pushSwitch = Utils.findRequiredViewAsType(source, R.id.sv_pushSwitch, "field 'sv_pushSwitch'", Switch.class);
    }

    private View dingYueView;
    private View attentionView;

    @CallSuper
    @Override
    public void unbind() {
        NewsLocalNumberDetail_NewActivity activity = this.target;
        // A second unbind throws here because the first one already cleared target.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.vp_tab = null;
        activity.appBar = null;
        activity.vtl_vTab = null;
        activity.rlv_service = null;
        activity.lv_loading = null;
        activity.ll_push = null;
        activity.civ_header = null;
        activity.img_headerBg = null;
        activity.rtv_name = null;
        activity.rtv_synopsis = null;
        activity.rtv_dingYue = null;
        activity.rtv_attention = null;
        activity.sv_pushSwitch = null;

        // Clearing the listeners drops the anonymous listeners, which hold the activity, from the
        // views.
        dingYueView.setOnClickListener(null);
        dingYueView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
    }
}

/*
 * Wires NewsFragment's view fields and click handlers from an inflated layout and clears them
 * again on unbind. The constructor looks up required views, which fail if absent, and optional
 * ones, which may come back null, and assigns each to the fragment. Clicks on the input code area,
 * the edit tab button and the close button all reach target.onClick through debouncing listeners.
 * Views that received a listener are kept here so unbind can detach them. unbind runs once: it
 * nulls every bound field and listener reference, and a second call throws.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribevan.mvp.news_title.NewsTitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.widget.underFloor.NewsHeaderUnderFloorView;
import com.pribevan.xsb_news.R;

public class NewsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private NewsFragment target;

    /**
     * Kept so unbind can remove the listener; this view is required, so it is never null between
     * binding and unbind.
     */
    private View viewFlInputCode;

    /**
     * Null when the layout has no close button, which is why unbind checks before detaching.
     */
    private View viewCivClose;
    private View viewImbEditTab;

    @UiThread
    public NewsFragment_ViewBinding(final NewsFragment target, View source) {
        this.target = target;

        View view;
        // Looked up with plain findViewById, so a missing view leaves the field null without an
        // error, as with flNewsVp below.
        target.newsTitleView_parent = source.findViewById(R.id.newsTitleView_parent);
        // Required lookups throw when the id is absent or the view has a different type.
        target.rtv_inputCode = Utils.findRequiredViewAsType(source, R.id.rtv_inputCode, "field 'rtv_inputCode'", RoundTextView.class);
        target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
        target.mvp_news = Utils.findRequiredViewAsType(source, R.id.mvp_news, "field 'mvp_news'", ViewPager.class);
        viewFlInputCode = Utils.findRequiredView(source, R.id.fl_inputCode, "field 'fl_inputCode'");
        target.fl_inputCode = Utils.castView(viewFlInputCode, R.id.fl_inputCode, "field 'fl_inputCode'", LinearLayout.class);
        // The debouncing listener filters rapid repeat clicks before forwarding the clicked view
        // to the fragment's shared onClick.
        viewFlInputCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //可选的视图
        view = source.findViewById(R.id.imb_editTab);
        target.imb_editTab = Utils.castView(view, R.id.imb_editTab, "field 'imb_editTab'", ImageView.class);
        // The listener is attached, and the view remembered for unbind, only when the layout
        // contains the edit tab button.
        if (view != null) {
            viewImbEditTab = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        // Optional lookups return null when the id is absent, so code using these fields, such as
        // the header underfloor views, has to allow for null.
        target.img_headerBg = Utils.findOptionalViewAsType(source, R.id.img_headerBg, "field 'img_headerBg'", ImageView.class);
        target.flNewsVp = source.findViewById(R.id.flNewsVp);
        target.smartRefreshLayout = Utils.findOptionalViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.newHeaderAppBar = Utils.findOptionalViewAsType(source, R.id.newHeaderAppBar, "field 'newHeaderAppBar'", AppBarLayout.class);
        target.ntvHeaderUnderFloorTitle = Utils.findOptionalViewAsType(source, R.id.ntvHeaderUnderFloorTitle, "field 'ntvHeaderUnderFloorTitle'", NewsTitleView.class);
        target.ntvHeaderUnderFloorTitleParent = Utils.findOptionalViewAsType(source, R.id.ntvHeaderUnderFloorTitleParent, "field 'ntvHeaderUnderFloorTitleParent'", ConstraintLayout.class);
        target.headerUnderFloorTitleBg = Utils.findOptionalViewAsType(source, R.id.headerUnderFloorTitleBg, "field 'headerUnderFloorTitleBg'", ImageView.class);
        target.newsHeaderUnderFloorView = Utils.findOptionalViewAsType(source, R.id.newsHeaderUnderFloorView, "field 'newsHeaderUnderFloorView'", NewsHeaderUnderFloorView.class);
        target.vs_unread_message_notify = Utils.findOptionalViewAsType(source, R.id.vs_unread_message_notify, "field 'vs_unread_message_notify'", ViewStub.class);
        viewCivClose = source.findViewById(R.id.civ_close);
        if (null != viewCivClose)
            viewCivClose.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        // Clearing target straight after this check makes any later unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.newsTitleView_parent = null;
        target.rtv_inputCode = null;
        target.lv_loading = null;
        target.mvp_news = null;
        target.fl_inputCode = null;
        target.imb_editTab = null;
        target.img_headerBg = null;
        target.flNewsVp = null;
        target.smartRefreshLayout = null;
        target.newHeaderAppBar = null;
        target.ntvHeaderUnderFloorTitle = null;
        target.ntvHeaderUnderFloorTitleParent = null;
        target.headerUnderFloorTitleBg = null;
        target.newsHeaderUnderFloorView = null;
        target.vs_unread_message_notify = null;

        // Listeners are removed so that the views no longer call back into the fragment after
        // unbinding.
        viewFlInputCode.setOnClickListener(null);
        viewFlInputCode = null;
        if (viewImbEditTab != null) {
            viewImbEditTab.setOnClickListener(null);
            viewImbEditTab = null;
        }
        if (viewCivClose != null) {
            viewCivClose.setOnClickListener(null);
            viewCivClose = null;
        }
    }
}

/*
 * Looks up the photo-detail views in a given root view and assigns them to the activity's fields,
 * after the parent binding has done the same for the shared detail views. unbind later nulls these
 * fields and then lets the parent clear its own. Every lookup here is optional, so a layout
 * without one of these ids leaves that field null instead of failing, and code using the fields
 * has to allow for null.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.pribevan.view.MyViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.widget.PicNestedScrollLayout;
import com.pribevan.xsb_news.R;

public class NewsDetailPhotoActivity_ViewBinding extends NewsDetailActivity_ViewBinding{
    /**
     * Held apart from the parent's target so unbind can reach the photo-specific fields and detect
     * a second call; it is null once unbound.
     */
    private NewsDetailPhotoActivity target2;

    @UiThread
    public NewsDetailPhotoActivity_ViewBinding(NewsDetailPhotoActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailPhotoActivity_ViewBinding(NewsDetailPhotoActivity target2, View source) {
        // The parent binds its fields first from the same root, so both levels resolve views from
        // one view tree.
        super(target2, source);
        this.target2 = target2;
        target2.mvp_photo = Utils.findOptionalViewAsType(source, R.id.mvp_photo, "field 'mvp_photo'", MyViewPager.class);
        target2.ll_bottom = Utils.findOptionalViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target2.v_viewDrag = Utils.findOptionalViewAsType(source, R.id.v_viewDrag, "field 'v_viewDrag'", FrameLayout.class);
        target2.nsl_photoMsg = Utils.findOptionalViewAsType(source, R.id.nsl_photoMsg, "field 'nsl_photoMsg'", NestedScrollView.class);
        target2.wsd_bottom = Utils.findOptionalViewAsType(source, R.id.wsd_bottom, "field 'wsd_bottom'", PicNestedScrollLayout.class);
        target2.rtv_title = Utils.findOptionalViewAsType(source, R.id.rtv_title, "field 'rtv_title'", TextView.class);
        target2.rtv_curPage = Utils.findOptionalViewAsType(source, R.id.rtv_curPage, "field 'rtv_curPage'", TextView.class);
        target2.rtv_allPage = Utils.findOptionalViewAsType(source, R.id.rtv_allPage, "field 'rtv_allPage'", TextView.class);
        target2.rtv_content = Utils.findOptionalViewAsType(source, R.id.rtv_content, "field 'rtv_content'", RoundTextView.class);
        target2.tv_timeAndReadCount = Utils.findOptionalViewAsType(source, R.id.tv_timeAndReadCount, "field 'tv_timeAndReadCount'", TextView.class);
        target2.tv_channel = Utils.findOptionalViewAsType(source, R.id.rtv_channel, "field 'tv_channel'", TextView.class);
        target2.tv_newsSources = Utils.findOptionalViewAsType(source, R.id.tv_newsSources, "field 'tv_newsSources'", TextView.class);
        target2.tv_Author = Utils.findOptionalViewAsType(source, R.id.tv_Author, "field 'tv_Author'", TextView.class);
        target2.fl_root = Utils.findOptionalViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NewsDetailPhotoActivity target2 = this.target2;
        // A second unbind fails fast here instead of nulling fields on an activity that was
        // already cleared.
        if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;
        target2.mvp_photo = null;
        target2.ll_bottom = null;
        target2.v_viewDrag = null;
        target2.nsl_photoMsg = null;
        target2.wsd_bottom = null;
        target2.rtv_title = null;
        target2.rtv_curPage = null;
        target2.rtv_allPage = null;
        target2.rtv_content = null;
        target2.tv_timeAndReadCount = null;
        target2.tv_channel = null;
        target2.tv_newsSources = null;
        target2.tv_Author = null;
        target2.fl_root = null;
        // Parent fields are cleared only after this level has dropped its own references.
        super.unbind();
    }
}

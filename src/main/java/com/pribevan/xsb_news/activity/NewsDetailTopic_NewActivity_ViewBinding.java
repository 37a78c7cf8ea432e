/*
 * Binds the views and click handlers of the new-style topic detail activity after the parent
 * binding, and undoes both in unbind. Required views are fetched through findRequiredView or
 * findRequiredViewAsType, which throw when the id is absent. Optional ones come from
 * findOptionalViewAsType or findViewById and may stay null. Every clickable view sends its clicks
 * to target.onClick through a DebouncingOnClickListener and is kept in one of the viewN fields so
 * unbind can detach its listener.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public class NewsDetailTopic_NewActivity_ViewBinding extends NewsDetailActivity_ViewBinding {
  private NewsDetailTopic_NewActivity target;

  /**
   * Holds txt_toggle_group; null when the layout lacks it.
   */
  private View view2;

  /**
   * Holds ll_groupTitle; null when the layout lacks it.
   */
  private View view6;

  /**
   * Holds img_share, a required view, so it is non-null once construction succeeds.
   */
  private View view3;

  /**
   * Holds civ_back, a required view.
   */
  private View view4;

  /**
   * Holds img_collection, a required view.
   */
  private View view5;

  @UiThread
  public NewsDetailTopic_NewActivity_ViewBinding(final NewsDetailTopic_NewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailTopic_NewActivity_ViewBinding(final NewsDetailTopic_NewActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Scratch holder reused for each clickable lookup, so each view is both cast into its field
    // and kept for its listener.
    View view;
    // Optional lookups: a layout without these ids leaves the fields null instead of failing.
    target.xrv_newsList = Utils.findOptionalViewAsType(source, R.id.xrv_newsList, "field 'xrv_newsList'", XRecyclerView.class);
    target.rcv_group = Utils.findOptionalViewAsType(source, R.id.rcv_group, "field 'rcv_group'", RecyclerView.class);
    view = source.findViewById(R.id.txt_toggle_group);
    target.txt_toggle_group = Utils.castView(view, R.id.txt_toggle_group, "field 'txt_toggle_group'", TextView.class);
    // The listener is attached only when the optional view exists, which is why view2 may stay
    // null.
    if (view != null) {
      view2 = view;
      // The debouncing listener drops rapid repeat clicks, so onClick is not run twice for one
      // double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {

        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.civ_figureImg = Utils.findRequiredViewAsType(source, R.id.civ_figureImg, "field 'civ_figureImg'", ImageView.class);
    // A required lookup throws if the id is missing, so view5 is always set when the constructor
    // returns.
    view = Utils.findRequiredView(source, R.id.img_collection, "field 'img_collection'");
    target.img_collection = Utils.castView(view, R.id.img_collection, "field 'img_collection'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share'");
    target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_back, "field 'civ_back'");
    target.civ_back = Utils.castView(view, R.id.civ_back, "field 'civ_back'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rtv_topic_title = Utils.findRequiredViewAsType(source, R.id.rtv_topic_title, "field 'rtv_topic_title'", TextView.class);
    target.rtv_topic_summary = Utils.findRequiredViewAsType(source, R.id.rtv_topic_summary, "field 'rtv_topic_summary'", TextView.class);
    target.tv_groupName = Utils.findOptionalViewAsType(source, R.id.tv_groupName, "field 'tv_groupName'", TextView.class);
    view = source.findViewById(R.id.ll_groupTitle);
    // Kept as a plain View, with no cast, because only its click is needed.
    target.ll_groupTitle = view;
    if (view != null) {
      view6 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {

        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Bound last but required, so a layout without appBar or toolBar fails the whole binding.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NewsDetailTopic_NewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_newsList = null;
    target.rcv_group = null;
    target.txt_toggle_group = null;
    target.civ_figureImg = null;
    target.img_collection = null;
    target.img_share = null;
    target.civ_back = null;
    target.rtv_topic_title = null;
    target.rtv_topic_summary = null;
    target.tv_groupName = null;
    target.ll_groupTitle = null;
    target.appBar = null;
    target.toolBar = null;

    // Null checks guard only the two optional views; those never found have no listener to remove.
    if (view2 != null) {
      view2.setOnClickListener(null);
      view2 = null;
    }
    // The required views are guaranteed set by the constructor, so they are cleared without
    // checks.
    view5.setOnClickListener(null);
    view5 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    if (view6 != null) {
      view6.setOnClickListener(null);
      view6 = null;
    }

    // The parent's bindings are released only after this class's own bindings are cleared.
    super.unbind();
  }
}

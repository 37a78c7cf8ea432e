/*
 * Binds the fragment's five view fields to views looked up by id in source, on top of the bindings
 * made by the superclass. It routes clicks on img_back to fragment.onClick through a debouncing
 * listener. unbind nulls every field and removes the click listener; it may run only once.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news.R;

public class NewsDetailVerticalVideoViewPagerFragment_ViewBinding extends NewsTabFragment_ViewBinding {
  private NewsDetailVerticalVideoViewPagerFragment target;

  private View imgBackView;

  @UiThread
  public NewsDetailVerticalVideoViewPagerFragment_ViewBinding(
      final NewsDetailVerticalVideoViewPagerFragment fragment, View source) {
    super(fragment, source);

    target = fragment;

    // findRequiredViewAsType throws when the id is missing from source or the view has the wrong
    // type; the quoted text names the field in that error.
    fragment.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SmartRefreshLayout.class);
    fragment.vvp_video = Utils.findRequiredViewAsType(source, R.id.vvp_video, "field 'vvp_video'", ViewPager2.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    fragment.img_back = view;
    imgBackView = view;
    // The debouncing listener drops repeat taps that come in quick succession, so a double tap
    // cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    fragment.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    fragment.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    NewsDetailVerticalVideoViewPagerFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_layout = null;
    target.vvp_video = null;
    target.img_back = null;
    target.loadingView = null;
    target.rootView = null;

    // Removing the listener lets the view stop holding the fragment through the anonymous click
    // handler.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    super.unbind();
  }
}

/*
 * Sets the about tab's title and time fields on its fragment from the inflated view and clears
 * them again on unbind. The super constructor binds the web tab's fields first, and unbind clears
 * this class's two fields before the super's.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribevan.xsb_news.R;

/**
 * Binds the live about tab's title and time (both required) over the web tab's views.
 */
public class NewsDetailLiveAboutFragment_ViewBinding extends NewsDetailLiveWebFragment_ViewBinding {
  private NewsDetailLiveAboutFragment target;

  @UiThread
  public NewsDetailLiveAboutFragment_ViewBinding(NewsDetailLiveAboutFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDetailLiveAboutFragment target = this.target;
    // The held target marks the binding as live, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;

    super.unbind();
  }
}

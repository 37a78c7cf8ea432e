/*
 * Binds one classification page's list, empty-content view, background image and that image's
 * frame onto the fragment from the inflated view, and nulls all four on unbind. Any missing view
 * fails the bind at once.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.xsb_news.R;

/**
 * Binds a classification's page of local numbers: the list, the empty text, the background image
 * and its frame (all required).
 */
public class NewsLocalNumberListFragment_ViewBinding implements Unbinder {
  private NewsLocalNumberListFragment target;

  @UiThread
  public NewsLocalNumberListFragment_ViewBinding(NewsLocalNumberListFragment target, View source) {
    this.target = target;

    target.xrv_data = Utils.findRequiredViewAsType(source, R.id.xrv_data, "field 'xrv_data'", RecyclerView.class);
    // Looked up as a plain View without a type check, so the field must be declared as View, and
    // any view class in the layout fits.
    target.rtv_noContent = Utils.findRequiredView(source, R.id.rtv_noContent, "field 'rtv_noContent'");
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.fl_titleImg = Utils.findRequiredView(source, R.id.fl_titleImg, "field 'fl_titleImg'");
  }

  /**
   * Subclasses that override unbind must call this one so that all four fields are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsLocalNumberListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_data = null;
    target.rtv_noContent = null;
    target.img_bg = null;
    target.fl_titleImg = null;
  }
}

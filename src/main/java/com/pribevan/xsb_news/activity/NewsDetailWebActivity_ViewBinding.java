/*
 * Connects views of NewsDetailWebActivity's layout to the activity's fields, forwards taps on five
 * of them to its onClick, and undoes all of it in unbind. The base class binding runs first in the
 * constructor and is released last in unbind, so its fields are set before these and cleared after
 * them. Each clickable view is also kept in a private field because unbind nulls the activity's
 * copies before it clears the listeners. The constructor must run before unbind, and unbind may
 * run only once.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.web.BaseWebActivity_ViewBinding;
import com.pribevan.xsb_news.R;

public class NewsDetailWebActivity_ViewBinding extends BaseWebActivity_ViewBinding {
  /**
   * Non-null between binding and unbind; unbind treats null here as a second call.
   */
  private NewsDetailWebActivity target;

  private View itlCollectionView;

  private View itlBottomZanView;

  private View itlBottomShareView;

  private View itlCommentView;

  private View rtvBottomCommentView;

  @UiThread
  public NewsDetailWebActivity_ViewBinding(NewsDetailWebActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    NewsDetailWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws instead of touching released views.
    this.target = null;
    target.itl_collection = null;
    target.itl_bottom_zan = null;
    target.itl_bottom_share = null;
    target.itl_comment = null;
    target.rtv_bottom_comment = null;
    target.ll_bottom = null;
    target.fl_webContent = null;

    // The listeners hold the activity through target, so removing them stops these views from
    // referencing it.
    itlCollectionView.setOnClickListener(null);
    itlCollectionView = null;
    itlBottomZanView.setOnClickListener(null);
    itlBottomZanView = null;
    itlBottomShareView.setOnClickListener(null);
    itlBottomShareView = null;
    itlCommentView.setOnClickListener(null);
    itlCommentView = null;
    rtvBottomCommentView.setOnClickListener(null);
    rtvBottomCommentView = null;

    super.unbind();
  }

  @UiThread
  public NewsDetailWebActivity_ViewBinding(final NewsDetailWebActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws when the id is absent, with the description string in the message,
    // so the layout must contain each of these five views.
    view = Utils.findRequiredView(source, R.id.itl_collection, "method 'onClick'");
    target.itl_collection = Utils.castView(view, R.id.itl_collection, "field 'itl_collection'", ImgTextLayout.class);
    itlCollectionView = view;
    // Each listener debounces repeated taps; all five go to the same onClick with the tapped view
    // as argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itl_bottom_zan, "method 'onClick'");
    target.itl_bottom_zan = Utils.castView(view, R.id.itl_bottom_zan, "field 'itl_bottom_zan'", ImgTextLayout.class);
    itlBottomZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itl_bottom_share, "method 'onClick'");
    target.itl_bottom_share = Utils.castView(view, R.id.itl_bottom_share, "field 'itl_bottom_share'", ImgTextLayout.class);
    itlBottomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itl_comment, "method 'onClick'");
    target.itl_comment = Utils.castView(view, R.id.itl_comment, "field 'itl_comment'", ImgTextLayout.class);
    itlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_bottom_comment, "method 'onClick'");
    target.rtv_bottom_comment = Utils.castView(view, R.id.rtv_bottom_comment, "field 'rtv_bottom_comment'", RoundTextView.class);
    rtvBottomCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Optional lookup: ll_bottom is left null when the layout has no such id, so code using it
    // must check for null.
    target.ll_bottom = Utils.findOptionalViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.fl_webContent = Utils.findRequiredViewAsType(source, R.id.fl_content_web, "field 'fl_webContent'", FrameLayout.class);
  }
}

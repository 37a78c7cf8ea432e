/*
 * Inflates the news_activity_news_double_columns layout, whose LinearLayout root holds a content
 * FrameLayout and an included title bar, and wraps that title bar in its own
 * LayoutTitleViewBinding. bind finds fl_content and then xsb_view_title. It throws a
 * NullPointerException carrying the resource name of the first one that is absent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.databinding.LayoutTitleViewBinding;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsDoubleColumnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Nested binding for the included title layout, not the view itself; the title bar's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutTitleViewBinding xsbViewTitle;

  private NewsActivityNewsDoubleColumnsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LayoutTitleViewBinding xsbViewTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityNewsDoubleColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsDoubleColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches separately, so bind works on this layout's root rather than on the parent that
    // inflate would return if attaching.
    View root = inflater.inflate(R.layout.news_activity_news_double_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityNewsDoubleColumnsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      // Held as a plain View because only the nested binding needs its concrete type.
      View xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Nothing
      // here catches its exceptions, so they pass straight out of this method.
      LayoutTitleViewBinding binding_xsbViewTitle = LayoutTitleViewBinding.bind(xsbViewTitle);

      return new NewsActivityNewsDoubleColumnsBinding((LinearLayout) rootView, flContent,
          binding_xsbViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

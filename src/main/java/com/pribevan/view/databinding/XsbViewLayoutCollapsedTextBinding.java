/*
 * Binds xsb_view_layout_collapsed_text: a LinearLayout root with a nested LinearLayout, llMore,
 * and four RoundTextViews. The inflate methods inflate the layout, add it to a parent if asked,
 * and pass it to bind. bind finds each child by id in a fixed order and then casts the root. If
 * any child is absent, it throws an exception that names the first missing id instead of returning
 * a partial binding.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

/**
 * xsb_view_layout_collapsed_text 布局
 */
public final class XsbViewLayoutCollapsedTextBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. It is not one of the children looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RoundTextView tvCollapsed;

  @NonNull
  public final RoundTextView tvMoreText;

  @NonNull
  public final RoundTextView tvPoint;

  @NonNull
  public final RoundTextView tvViewLayoutCollapsedText;

  private XsbViewLayoutCollapsedTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMore, @NonNull RoundTextView tvCollapsed,
      @NonNull RoundTextView tvMoreText, @NonNull RoundTextView tvPoint,
      @NonNull RoundTextView tvViewLayoutCollapsedText) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.tvCollapsed = tvCollapsed;
    this.tvMoreText = tvMoreText;
    this.tvPoint = tvPoint;
    this.tvViewLayoutCollapsedText = tvViewLayoutCollapsedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the order ll_more, tv_collapsed, tv_moreText, tv_point,
   * tv_view_layout_collapsed_text, and they stop at the first null. If both tv_moreText and
   * tv_point are absent, only tv_moreText is reported.
   */
  @NonNull
  public static XsbViewLayoutCollapsedTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_collapsed;
      RoundTextView tvCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsed == null) {
        break missingId;
      }

      id = R.id.tv_moreText;
      RoundTextView tvMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreText == null) {
        break missingId;
      }

      id = R.id.tv_point;
      RoundTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_view_layout_collapsed_text;
      RoundTextView tvViewLayoutCollapsedText = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLayoutCollapsedText == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root that is not a LinearLayout
      // then throws ClassCastException rather than the missing-view exception.
      return new XsbViewLayoutCollapsedTextBinding((LinearLayout) rootView, llMore, tvCollapsed,
          tvMoreText, tvPoint, tvViewLayoutCollapsedText);
    }
    // getResourceName returns package:type/entry. For example, a missing tv_point gives a message
    // ending in id/tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static XsbViewLayoutCollapsedTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewLayoutCollapsedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build matching layout params
    // without adding the view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.xsb_view_layout_collapsed_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

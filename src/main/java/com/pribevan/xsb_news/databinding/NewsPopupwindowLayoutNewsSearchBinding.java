package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;

/**
 * Use this class to access [news_popupwindow_layout_news_search] and its subviews.
 * <p>
 * Bind an inflated view to get a binding. For example,
 * <p>
 * NewsPopupwindowLayoutNewsSearchBinding binding = NewsPopupwindowLayoutNewsSearchBinding.bind(rootView);
 * <p>
 * or create a binding directly using {@link #inflate(LayoutInflater)}.
 * <p>
 * To create from your own resources, reference the included
 * {@link #bind(View)} function directly.
 * For example:
 * <pre>
 * {@code
 * <merge>
 *     <include layout="@layout/news_popupwindow_layout_news_search"/>
 * </merge>
 * }
 * </pre>
 *
 * ViewBinding for news_popupwindow_layout_news_search
 */
public final class NewsPopupwindowLayoutNewsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclNewsSearchCondition;

  @NonNull
  public final View viewSpace;

  /**
   * Private; reached only through bind after both views are found, so neither field is null.
   */
  private NewsPopupwindowLayoutNewsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclNewsSearchCondition, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.rclNewsSearchCondition = rclNewsSearchCondition;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPopupwindowLayoutNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without LayoutParams until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPopupwindowLayoutNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the layout root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.news_popupwindow_layout_news_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPopupwindowLayoutNewsSearchBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Checked in order; if both views are absent the error names rcl_newsSearchCondition only.
      id = R.id.rcl_newsSearchCondition;
      RecyclerView rclNewsSearchCondition = ViewBindings.findChildViewById(rootView, id);
      if (rclNewsSearchCondition == null) {
        break missingId;
      }

      id = R.id.view_Space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new NewsPopupwindowLayoutNewsSearchBinding((LinearLayout) rootView,
          rclNewsSearchCondition, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

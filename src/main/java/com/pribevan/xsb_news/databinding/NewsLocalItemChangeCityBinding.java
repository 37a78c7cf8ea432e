package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

/**
 * Use this class to access [news_local_item_change_city] and its subviews.
 * <p>
 * Bind an inflated view to get a binding. For example,
 * <p>
 * NewsLocalItemChangeCityBinding binding = NewsLocalItemChangeCityBinding.bind(rootView);
 * <p>
 * or create a binding directly using {@link #inflate(LayoutInflater)}.
 * <p>
 * To create from your own resources, reference the included
 * {@link #bind(View)} function directly.
 * For example:
 * <pre>
 * {@code
 * <merge>
 *     <include layout="@layout/news_local_item_change_city"/>
 * </merge>
 * }
 * </pre>
 *
 * ViewBinding for news_local_item_change_city
 */
public final class NewsLocalItemChangeCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView rtvCity;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only way in, and it has already checked both views, so neither field is
   * null.
   */
  private NewsLocalItemChangeCityBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView rtvCity, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rtvCity = rtvCity;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLocalItemChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLocalItemChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.news_local_item_change_city, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLocalItemChangeCityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Checked in order, so if both views are absent the error names only rtv_City.
      id = R.id.rtv_City;
      RoundTextView rtvCity = ViewBindings.findChildViewById(rootView, id);
      if (rtvCity == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new NewsLocalItemChangeCityBinding((FrameLayout) rootView, rtvCity, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

/**
 * Use this class to access [news_share_itemlayout_vertical] and its subviews.
 * <p>
 * Bind an inflated view to get a binding. For example,
 * <p>
 * NewsShareItemlayoutVerticalBinding binding = NewsShareItemlayoutVerticalBinding.bind(rootView);
 * <p>
 * or create a binding directly using {@link #inflate(LayoutInflater)}.
 * <p>
 * To create from your own resources, reference the included
 * {@link #bind(View)} function directly.
 * For example:
 * <pre>
 * {@code
 * <merge>
 *     <include layout="@layout/news_share_itemlayout_vertical"/>
 * </merge>
 * }
 * </pre>
 *
 * ViewBinding for news_share_itemlayout_vertical
 */
public final class NewsShareItemlayoutVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civItemLayoutLeft;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RoundTextView rtvItemLayoutTitle;

  /**
   * Private; only bind creates instances, once all three views are found.
   */
  private NewsShareItemlayoutVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civItemLayoutLeft, @NonNull LinearLayout llParent,
      @NonNull RoundTextView rtvItemLayoutTitle) {
    this.rootView = rootView;
    this.civItemLayoutLeft = civItemLayoutLeft;
    this.llParent = llParent;
    this.rtvItemLayoutTitle = rtvItemLayoutTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsShareItemlayoutVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes get no LayoutParams until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsShareItemlayoutVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root, not the parent.
    View root = inflater.inflate(R.layout.news_share_itemlayout_vertical, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsShareItemlayoutVerticalBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Checked in this order, so only the first absent view is named in the error.
      id = R.id.civ_itemLayout_left;
      CircleImageView civItemLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (civItemLayoutLeft == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rtv_itemLayout_title;
      RoundTextView rtvItemLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvItemLayoutTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new NewsShareItemlayoutVerticalBinding((FrameLayout) rootView, civItemLayoutLeft,
          llParent, rtvItemLayoutTitle);
    }
    // If the id is unknown to these resources, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

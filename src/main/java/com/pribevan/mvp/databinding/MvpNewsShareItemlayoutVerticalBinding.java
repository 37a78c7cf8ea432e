/*
 * Binds a FrameLayout-rooted layout that holds a CircleImageView, a LinearLayout and a
 * RoundTextView. bind finds the three children by id in a fixed order and builds the binding only
 * if all exist; otherwise it throws, naming the first id that was missing. The inflate overloads
 * inflate the layout, optionally attach it, and pass the root to bind.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;

public final class MvpNewsShareItemlayoutVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civItemLayoutLeft;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RoundTextView rtvItemLayoutTitle;

  private MvpNewsShareItemlayoutVerticalBinding(@NonNull FrameLayout rootView,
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
  public static MvpNewsShareItemlayoutVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvpNewsShareItemlayoutVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so parent can supply its LayoutParams, then added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mvp_news_share_itemlayout_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvpNewsShareItemlayoutVerticalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break carries the id that failed; if
    // civ_itemLayout_left and ll_parent are found but rtv_itemLayout_title is not, the message
    // names rtv_itemLayout_title. Only the first missing view is ever reported.
    missingId: {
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

      // The root is cast only after all three children are found, so a root that is not a
      // FrameLayout throws ClassCastException here rather than earlier.
      return new MvpNewsShareItemlayoutVerticalBinding((FrameLayout) rootView, civItemLayoutLeft,
          llParent, rtvItemLayoutTitle);
    }
    // The id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

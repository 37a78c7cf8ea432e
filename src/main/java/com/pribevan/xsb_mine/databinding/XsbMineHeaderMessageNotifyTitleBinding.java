/*
 * Binds a layout rooted in a LinearLayout that holds a BaseNativeWebView and two RoundTextView
 * children, keeping a typed reference to each. Callers either use an inflate overload, which
 * always ends in bind, or call bind on a view inflated elsewhere. bind looks up the three children
 * in a fixed order and stops at the first absent one, so a binding object exists only when every
 * field is non-null.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseNativeWebView;
import com.pribevan.xsb_mine.R;

public final class XsbMineHeaderMessageNotifyTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseNativeWebView bwvNewsDetail;

  @NonNull
  public final RoundTextView rtvSubTitle;

  @NonNull
  public final RoundTextView rtvTitle;

  private XsbMineHeaderMessageNotifyTitleBinding(@NonNull LinearLayout rootView,
      @NonNull BaseNativeWebView bwvNewsDetail, @NonNull RoundTextView rtvSubTitle,
      @NonNull RoundTextView rtvTitle) {
    this.rootView = rootView;
    this.bwvNewsDetail = bwvNewsDetail;
    this.rtvSubTitle = rtvSubTitle;
    this.rtvTitle = rtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineHeaderMessageNotifyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from any parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineHeaderMessageNotifyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; it gains the view below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.xsb_mine_header_message_notify_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineHeaderMessageNotifyTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bwv_news_detail;
      // findChildViewById gives null when no view under rootView carries this id, and that null is
      // what sends control out of the block.
      BaseNativeWebView bwvNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (bwvNewsDetail == null) {
        break missingId;
      }

      id = R.id.rtv_subTitle;
      RoundTextView rtvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvSubTitle == null) {
        break missingId;
      }

      id = R.id.rtv_title;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new XsbMineHeaderMessageNotifyTitleBinding((LinearLayout) rootView, bwvNewsDetail,
          rtvSubTitle, rtvTitle);
    }
    // Reached only through a break, so id still holds the id checked last; if rtv_subTitle is
    // absent, the web view check has already passed and the message names rtv_subTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

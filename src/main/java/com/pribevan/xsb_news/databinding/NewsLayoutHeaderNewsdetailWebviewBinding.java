/*
 * Binds the news_layout_header_newsdetail_webview layout, a LinearLayout root containing one
 * required BaseNativeWebView. inflate builds the view and passes it to bind, which checks for that
 * web view and throws if it is absent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.webview.BaseNativeWebView;
import com.pribevan.xsb_news.R;

public final class NewsLayoutHeaderNewsdetailWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseNativeWebView bwvNewsDetail;

  private NewsLayoutHeaderNewsdetailWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseNativeWebView bwvNewsDetail) {
    this.rootView = rootView;
    this.bwvNewsDetail = bwvNewsDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutHeaderNewsdetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutHeaderNewsdetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, the view is added to the non-null
    // parent afterwards.
    View root = inflater.inflate(R.layout.news_layout_header_newsdetail_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutHeaderNewsdetailWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so an exception from bind always names bwv_news_detail.
      id = R.id.bwv_news_detail;
      BaseNativeWebView bwvNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (bwvNewsDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a missing web view is
      // reported before any wrong root type.
      return new NewsLayoutHeaderNewsdetailWebviewBinding((LinearLayout) rootView, bwvNewsDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

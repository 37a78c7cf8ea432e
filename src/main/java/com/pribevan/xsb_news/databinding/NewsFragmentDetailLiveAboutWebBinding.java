/*
 * Binds the live detail "about" layout, a ScrollView root holding a BaseWebView, a LinearLayout
 * and two RoundTextViews. inflate produces the view tree and delegates to bind. bind finds the
 * four children in sequence, records each id before its lookup, and builds the binding through the
 * private constructor only when none is missing. Callers then use the public final fields
 * directly, and getRoot returns the ScrollView to place in a hierarchy.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentDetailLiveAboutWebBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BaseWebView bwvNewsTab;

  @NonNull
  public final LinearLayout llWebContent;

  @NonNull
  public final RoundTextView tvTime;

  @NonNull
  public final RoundTextView tvTitle;

  private NewsFragmentDetailLiveAboutWebBinding(@NonNull ScrollView rootView,
      @NonNull BaseWebView bwvNewsTab, @NonNull LinearLayout llWebContent,
      @NonNull RoundTextView tvTime, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.bwvNewsTab = bwvNewsTab;
    this.llWebContent = llWebContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView rather than View, so callers can use scroll methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static NewsFragmentDetailLiveAboutWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentDetailLiveAboutWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when a parent is given. The parent only shapes the root's
    // layout params unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.news_fragment_detail_live_about_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentDetailLiveAboutWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups search the children of rootView and their descendants, so views nested inside inner
    // layouts are still found. The order is bwv_news_tab, ll_webContent, tv_time, tv_title.
    missingId: {
      id = R.id.bwv_news_tab;
      BaseWebView bwvNewsTab = ViewBindings.findChildViewById(rootView, id);
      if (bwvNewsTab == null) {
        break missingId;
      }

      id = R.id.ll_webContent;
      LinearLayout llWebContent = ViewBindings.findChildViewById(rootView, id);
      if (llWebContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RoundTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ScrollView cast is done last, after every child lookup has succeeded.
      return new NewsFragmentDetailLiveAboutWebBinding((ScrollView) rootView, bwvNewsTab,
          llWebContent, tvTime, tvTitle);
    }
    // Only the first failed lookup is named. For example, if tv_time is absent, id is R.id.tv_time
    // and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the news_activity_news_detail_web layout and exposes its web view, two frame
 * containers, loading view, progress bar and error text as typed fields. The root LinearLayout is
 * available both through getRoot and as llWebContent. Inflation goes through bind. bind checks
 * each child looked up by id in a fixed order and throws a NullPointerException naming the first
 * id that is absent, so the constructor only receives non-null views.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsDetailWebBinding implements ViewBinding {
  /**
   * Same object as llWebContent; both are the root cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseWebView bwvNewsTab;

  @NonNull
  public final FrameLayout flContentWeb;

  @NonNull
  public final FrameLayout flWebParent;

  /**
   * bind takes this from the root itself rather than by id lookup, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final LinearLayout llWebContent;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RoundTextView tvWebError;

  private NewsActivityNewsDetailWebBinding(@NonNull LinearLayout rootView,
      @NonNull BaseWebView bwvNewsTab, @NonNull FrameLayout flContentWeb,
      @NonNull FrameLayout flWebParent, @NonNull LinearLayout llWebContent,
      @NonNull LoadingView lvLoading, @NonNull ProgressBar pbLoad,
      @NonNull RoundTextView tvWebError) {
    this.rootView = rootView;
    this.bwvNewsTab = bwvNewsTab;
    this.flContentWeb = flContentWeb;
    this.flWebParent = flWebParent;
    this.llWebContent = llWebContent;
    this.lvLoading = lvLoading;
    this.pbLoad = pbLoad;
    this.tvWebError = tvWebError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityNewsDetailWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind always receives this layout's own root, never
    // the parent.
    View root = inflater.inflate(R.layout.news_activity_news_detail_web, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in this order: bwv_news_tab, fl_content_web, flWebParent, lv_loading, pb_load,
   * tv_webError. For example, if only lv_loading and tv_webError are absent, the message names
   * lv_loading.
   */
  @NonNull
  public static NewsActivityNewsDetailWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bwv_news_tab;
      BaseWebView bwvNewsTab = ViewBindings.findChildViewById(rootView, id);
      if (bwvNewsTab == null) {
        break missingId;
      }

      id = R.id.fl_content_web;
      FrameLayout flContentWeb = ViewBindings.findChildViewById(rootView, id);
      if (flContentWeb == null) {
        break missingId;
      }

      id = R.id.flWebParent;
      FrameLayout flWebParent = ViewBindings.findChildViewById(rootView, id);
      if (flWebParent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before lv_loading,
      // pb_load and tv_webError are looked up.
      LinearLayout llWebContent = (LinearLayout) rootView;

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.tv_webError;
      RoundTextView tvWebError = ViewBindings.findChildViewById(rootView, id);
      if (tvWebError == null) {
        break missingId;
      }

      return new NewsActivityNewsDetailWebBinding((LinearLayout) rootView, bwvNewsTab,
          flContentWeb, flWebParent, llWebContent, lvLoading, pbLoad, tvWebError);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated news_layout_tab_web_viewstub layout in an object with typed references to its
 * web view, progress bar, error text view and FrameLayout root. The root also serves as the flWeb
 * field, so bind searches only for the three child ids, in order, and throws on the first that is
 * absent. Both inflate methods end by calling bind on the inflated root.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news.R;

public final class NewsLayoutTabWebViewstubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseWebView bwvNewsTab;

  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RoundTextView tvWebError;

  private NewsLayoutTabWebViewstubBinding(@NonNull FrameLayout rootView,
      @NonNull BaseWebView bwvNewsTab, @NonNull FrameLayout flWeb, @NonNull ProgressBar pbLoad,
      @NonNull RoundTextView tvWebError) {
    this.rootView = rootView;
    this.bwvNewsTab = bwvNewsTab;
    this.flWeb = flWeb;
    this.pbLoad = pbLoad;
    this.tvWebError = tvWebError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTabWebViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTabWebViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false, and the root
    // is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_layout_tab_web_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTabWebViewstubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The id is set before each lookup so that the error path after the block can name the view
      // that was not found.
      id = R.id.bwv_news_tab;
      BaseWebView bwvNewsTab = ViewBindings.findChildViewById(rootView, id);
      if (bwvNewsTab == null) {
        break missingId;
      }

      // flWeb is the root view itself, so it is cast instead of looked up; the child search does
      // not match the starting view.
      FrameLayout flWeb = (FrameLayout) rootView;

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

      // The root is passed both as the root and as flWeb, so getRoot and flWeb return the same
      // object.
      return new NewsLayoutTabWebViewstubBinding((FrameLayout) rootView, bwvNewsTab, flWeb, pbLoad,
          tvWebError);
    }
    // Only reached by a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

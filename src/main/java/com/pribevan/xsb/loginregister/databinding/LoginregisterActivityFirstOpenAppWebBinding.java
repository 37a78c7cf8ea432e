/*
 * Exposes the loading indicator, web view and title text of the first-launch web layout under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which finds the three views in
 * order and constructs the instance, so callers reach them as fields instead of repeating lookups.
 * webView is typed to the WebView class from the com.tencent.smtt.sdk package, not
 * android.webkit.WebView.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

/**
 * 第一次打开app页面
 */
public final class LoginregisterActivityFirstOpenAppWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RoundTextView xsbTitleText;

  private LoginregisterActivityFirstOpenAppWebBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull WebView webView,
      @NonNull RoundTextView xsbTitleText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webView = webView;
    this.xsbTitleText = xsbTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityFirstOpenAppWebBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityFirstOpenAppWebBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call. attachToParent only controls the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.loginregister_activity_first_open_app_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityFirstOpenAppWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order loadingView, webView, xsbTitleText. id tracks the current lookup,
    // so a null result reports exactly that view.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.xsb_title_text;
      RoundTextView xsbTitleText = ViewBindings.findChildViewById(rootView, id);
      if (xsbTitleText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new LoginregisterActivityFirstOpenAppWebBinding((LinearLayout) rootView, loadingView,
          webView, xsbTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds setting_activity_oldman_use_webview: a title area of nested ConstraintLayouts and a
 * LinearLayout, two ImageViews, two RoundTextViews, an included status-bar layout and a web view.
 * bind resolves each child by id in declaration order, stopping at the first one not found, and
 * wraps the included status bar in its own NewsLayoutTitleStatusBarBinding before constructing
 * this object. Both inflate overloads finish through bind, so each entry point applies the same
 * checks.
 */
package com.pribevan.xsb.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.databinding.NewsLayoutTitleStatusBarBinding;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb.settings.R;

public final class SettingActivityOldmanUseWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTitleParent;

  @NonNull
  public final ImageView imgAppLogo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RoundTextView rtvExit;

  @NonNull
  public final RoundTextView rtvTitle;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through it and its root through viewStatusBar.getRoot().
   */
  @NonNull
  public final NewsLayoutTitleStatusBarBinding viewStatusBar;

  @NonNull
  public final BaseWebView webView;

  private SettingActivityOldmanUseWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clTitleParent,
      @NonNull ImageView imgAppLogo, @NonNull ImageView imgBack, @NonNull LinearLayout llTitle,
      @NonNull RoundTextView rtvExit, @NonNull RoundTextView rtvTitle,
      @NonNull NewsLayoutTitleStatusBarBinding viewStatusBar, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.clTitleParent = clTitleParent;
    this.imgAppLogo = imgAppLogo;
    this.imgBack = imgBack;
    this.llTitle = llTitle;
    this.rtvExit = rtvExit;
    this.rtvTitle = rtvTitle;
    this.viewStatusBar = viewStatusBar;
    this.webView = webView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityOldmanUseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityOldmanUseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params; the view is added below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_activity_oldman_use_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityOldmanUseWebviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message
    int id;
    missingId: {
      // Order sets which id the error names: if clTitle and webView are both missing, the message
      // names clTitle.
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.clTitleParent;
      ConstraintLayout clTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (clTitleParent == null) {
        break missingId;
      }

      id = R.id.imgAppLogo;
      ImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rtvExit;
      RoundTextView rtvExit = ViewBindings.findChildViewById(rootView, id);
      if (rtvExit == null) {
        break missingId;
      }

      id = R.id.rtvTitle;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      // Looked up as a plain View because it is the root of an included layout, handed to the
      // nested bind below.
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }
      // The included root is wrapped here, ahead of the webView lookup, so the constructor
      // receives the nested binding instead of the raw view.
      NewsLayoutTitleStatusBarBinding binding_viewStatusBar = NewsLayoutTitleStatusBarBinding.bind(viewStatusBar);

      id = R.id.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the argument order must match the
      // constructor's parameters.
      return new SettingActivityOldmanUseWebviewBinding((ConstraintLayout) rootView, clTitle,
          clTitleParent, imgAppLogo, imgBack, llTitle, rtvExit, rtvTitle, binding_viewStatusBar,
          webView);
    }
    // id still holds the resource whose lookup failed; getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

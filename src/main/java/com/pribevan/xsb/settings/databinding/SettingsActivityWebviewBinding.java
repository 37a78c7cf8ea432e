/*
 * Binds the web-page settings layout to typed fields: a constraint Group, a progress bar, error
 * and load text views, and the web view. inflate builds the tree and hands it to bind, which
 * resolves each child by id in a fixed order and fails fast on the first absent one. A constructed
 * binding therefore always holds all five views.
 */
package com.pribevan.xsb.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseNativeWebView;
import com.pribevan.xsb.settings.R;

public final class SettingsActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RoundTextView tvError;

  @NonNull
  public final RoundTextView tvLoad;

  @NonNull
  public final BaseNativeWebView webview;

  private SettingsActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull Group group,
      @NonNull ProgressBar progressbar, @NonNull RoundTextView tvError,
      @NonNull RoundTextView tvLoad, @NonNull BaseNativeWebView webview) {
    this.rootView = rootView;
    this.group = group;
    this.progressbar = progressbar;
    this.tvError = tvError;
    this.tvLoad = tvLoad;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without container-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is kept detached, and any add happens explicitly afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run as group, progressbar, tvError, tvLoad, webview, and id is updated before each
    // one. If, say, tvError is missing, the loop breaks with id set to R.id.tvError and the later
    // views are never searched.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvError;
      RoundTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLoad;
      RoundTextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.webview;
      BaseNativeWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new SettingsActivityWebviewBinding((LinearLayout) rootView, group, progressbar,
          tvError, tvLoad, webview);
    }
    // The failing id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds this layout, which needs only a close image and an included status-bar sub-layout, to an
 * object holding references to both. inflate builds the tree from the layout resource and passes
 * it to bind. bind checks both ids under the root and wraps the status-bar container in its own
 * binding before constructing the instance.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.databinding.NewsLayoutTitleStatusBarBinding;
import com.pribevan.xsb.loginregister.R;

/**
 * This class implements a {@link ViewBinding} for the layout file
 * {@link R.layout#loginregister_activity_netease_bind_phone_middle}.
 */
public final class LoginregisterActivityNeteaseBindPhoneMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * A nested binding object, not a View, built in bind from the container found under
   * view_status_bar.
   */
  @NonNull
  public final NewsLayoutTitleStatusBarBinding viewStatusBar;

  private LoginregisterActivityNeteaseBindPhoneMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull NewsLayoutTitleStatusBarBinding viewStatusBar) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityNeteaseBindPhoneMiddleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityNeteaseBindPhoneMiddleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the next step; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loginregister_activity_netease_bind_phone_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityNeteaseBindPhoneMiddleBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Only two lookups run; if imgClose is absent, id is R.id.imgClose when the break reaches the
    // throw, and view_status_bar is never searched.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }
      NewsLayoutTitleStatusBarBinding binding_viewStatusBar = NewsLayoutTitleStatusBarBinding.bind(viewStatusBar);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LoginregisterActivityNeteaseBindPhoneMiddleBinding((LinearLayout) rootView,
          imgClose, binding_viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

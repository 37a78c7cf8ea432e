/*
 * Gives typed access to the two required views of this layout: a close image and an included
 * status-bar sub-layout held as its own binding. Instances come from inflate, which builds the
 * tree from the layout resource, or from bind on an existing tree. bind looks up both ids and
 * throws, naming the id, if either is absent.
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
 * {@link R.layout#loginregister_activity_netease_login_activity}.
 */
public final class LoginregisterActivityNeteaseLoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Holds the included layout's binding; its inner views are reached through that object's fields.
   */
  @NonNull
  public final NewsLayoutTitleStatusBarBinding viewStatusBar;

  private LoginregisterActivityNeteaseLoginActivityBinding(@NonNull LinearLayout rootView,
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
  public static LoginregisterActivityNeteaseLoginActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityNeteaseLoginActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so the view is added by the explicit
    // addView below, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.loginregister_activity_netease_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityNeteaseLoginActivityBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Example: if imgClose is found but view_status_bar is not, id is R.id.view_status_bar when
    // the break jumps to the throw.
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

      return new LoginregisterActivityNeteaseLoginActivityBinding((LinearLayout) rootView, imgClose,
          binding_viewStatusBar);
    }
    // getResourceName expands the numeric id into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

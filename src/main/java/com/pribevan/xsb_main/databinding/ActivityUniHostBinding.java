/*
 * Binds the activity_uni_host layout, whose LinearLayout root must contain a LoadingView and a
 * TitleView with the IDs checked in bind. inflate feeds its newly built root into bind, which
 * returns a binding holding both views or throws naming the missing one.
 */
package com.pribevan.xsb_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_main.R;

public final class ActivityUniHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView uniLoadingView;

  @NonNull
  public final TitleView xsbViewTitle;

  private ActivityUniHostBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView uniLoadingView, @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.uniLoadingView = uniLoadingView;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the addView below rather than by the inflater, so a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_uni_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniHostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // uni_loading_view is checked before xsb_view_title, so when both are absent the message names
    // uni_loading_view.
    missingId: {
      id = R.id.uni_loading_view;
      LoadingView uniLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (uniLoadingView == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view exception.
      return new ActivityUniHostBinding((LinearLayout) rootView, uniLoadingView, xsbViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

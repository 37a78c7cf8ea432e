/*
 * Turns the layout_toobar view tree into an object with typed fields for its LinearLayout root and
 * seven child views. The inflate overloads create the tree and hand it to bind; bind alone checks
 * each required id and either returns a fully populated binding or throws, so no field is null on
 * a constructed instance.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class LayoutToobarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTitleRefresh;

  @NonNull
  public final ImageView ivTitleVoice;

  @NonNull
  public final RoundTextView tvRight;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final View viewStatusBar;

  private LayoutToobarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull ImageView ivTitleRefresh,
      @NonNull ImageView ivTitleVoice, @NonNull RoundTextView tvRight,
      @NonNull RoundTextView tvTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivTitleRefresh = ivTitleRefresh;
    this.ivTitleVoice = ivTitleVoice;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToobarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places getRoot() in a
    // hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root; attaching happens in
    // the next step, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toobar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToobarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Ids are checked in field order, iv_back first and view_status_bar last, and that order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivTitleRefresh;
      ImageView ivTitleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRefresh == null) {
        break missingId;
      }

      id = R.id.ivTitleVoice;
      ImageView ivTitleVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleVoice == null) {
        break missingId;
      }

      id = R.id.tvRight;
      RoundTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      // Typed as plain View, so any kind of view carrying this id satisfies the lookup.
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, as when a view from another
      // layout is passed to bind.
      return new LayoutToobarBinding((LinearLayout) rootView, ivBack, ivMore, ivTitleRefresh,
          ivTitleVoice, tvRight, tvTitle, viewStatusBar);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

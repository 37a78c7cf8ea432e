/*
 * Binds the news_include_like layout, a ConstraintLayout root with two ImgTextLayout children
 * found under nil_share_tv and tvLike. inflate produces the tree, and bind resolves both ids in
 * that order. bind throws for the first one absent and otherwise returns an instance holding all
 * three views.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_news.R;

public final class NewsIncludeLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImgTextLayout nilShareTv;

  @NonNull
  public final ImgTextLayout tvLike;

  private NewsIncludeLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImgTextLayout nilShareTv, @NonNull ImgTextLayout tvLike) {
    this.rootView = rootView;
    this.nilShareTv = nilShareTv;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsIncludeLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsIncludeLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_include_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsIncludeLikeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nil_share_tv;
      ImgTextLayout nilShareTv = ViewBindings.findChildViewById(rootView, id);
      if (nilShareTv == null) {
        break missingId;
      }

      // Example: in a tree that has tvLike but lacks nil_share_tv, the block exits at the first
      // check with id still R.id.nil_share_tv, and tvLike is never searched.
      id = R.id.tvLike;
      ImgTextLayout tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // The root cast happens last, after both lookups, so a missing id is reported ahead of a
      // root that is not a ConstraintLayout.
      return new NewsIncludeLikeBinding((ConstraintLayout) rootView, nilShareTv, tvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small like layout: a ConstraintLayout root with a single ImgTextLayout child exposed as
 * tvLike. inflate creates the tree from the layout resource and hands it to bind, which looks up
 * that one child. If the child is absent, bind throws a NullPointerException carrying its resource
 * name.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.item.ImgTextLayout;

/**
 * 点赞
 */
public final class ForumIncludeLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImgTextLayout tvLike;

  private ForumIncludeLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImgTextLayout tvLike) {
    this.rootView = rootView;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumIncludeLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumIncludeLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Otherwise the parent only lends layout
    // params to the inflated root.
    View root = inflater.inflate(R.layout.forum_include_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumIncludeLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is just one lookup, so any missing-view message from this binding names this id.
      id = R.id.tvLike;
      ImgTextLayout tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // The root is cast only after tvLike is found, and a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ForumIncludeLikeBinding((ConstraintLayout) rootView, tvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

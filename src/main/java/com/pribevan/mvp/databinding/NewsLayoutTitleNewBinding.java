/*
 * Binds the new title bar layout, whose root is a ConstraintLayout with left, middle and right
 * containers, a background image, an overlay view and a nested status-bar binding. bind checks
 * nine child ids in a fixed order, and the first one missing stops it with a NullPointerException
 * naming that id. The status-bar child is wrapped by NewsLayoutTitleStatusBarBinding.bind, so
 * callers reach it as a binding rather than a bare view.
 */
package com.pribevan.mvp.databinding;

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

import com.pribevan.mvp.R;
import com.pribevan.mvp.widget.NewsTitleImageView;
import com.pribevan.view.RoundTextView;

public final class NewsLayoutTitleNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewsTitleImageView civTitleBg;

  /**
   * flParent is the root itself, so flParent and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout flParent;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llRightParent;

  @NonNull
  public final ConstraintLayout llTitleLayout;

  @NonNull
  public final RoundTextView rtvNewsTitleLogo;

  @NonNull
  public final ImageView titleLayoutRightExtra;

  /**
   * This is typed as a plain View, so its lookup accepts a view of any class.
   */
  @NonNull
  public final View titleviewOver;

  /**
   * This is a nested binding rather than a view; the raw status-bar view is reached through its
   * getRoot or viewStatusBar.
   */
  @NonNull
  public final NewsLayoutTitleStatusBarBinding viewStatusBar;

  private NewsLayoutTitleNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewsTitleImageView civTitleBg, @NonNull ConstraintLayout flParent,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llMiddle, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llRightParent, @NonNull ConstraintLayout llTitleLayout,
      @NonNull RoundTextView rtvNewsTitleLogo, @NonNull ImageView titleLayoutRightExtra,
      @NonNull View titleviewOver, @NonNull NewsLayoutTitleStatusBarBinding viewStatusBar) {
    this.rootView = rootView;
    this.civTitleBg = civTitleBg;
    this.flParent = flParent;
    this.llLeft = llLeft;
    this.llMiddle = llMiddle;
    this.llRight = llRight;
    this.llRightParent = llRightParent;
    this.llTitleLayout = llTitleLayout;
    this.rtvNewsTitleLogo = rtvNewsTitleLogo;
    this.titleLayoutRightExtra = titleLayoutRightExtra;
    this.titleviewOver = titleviewOver;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so that the root and not the parent is handed to
    // bind.
    View root = inflater.inflate(R.layout.news_layout_title_new, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTitleNewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each lookup sets id before searching, so when a search returns null and breaks out, id holds
    // that view's id. For example, if ll_left through ll_rightParent all exist but llTitleLayout
    // is missing, the message names llTitleLayout and the later ids are never checked.
    missingId: {
      id = R.id.civ_titleBg;
      NewsTitleImageView civTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (civTitleBg == null) {
        break missingId;
      }

      // flParent comes from casting the root, not from a search; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout flParent = (ConstraintLayout) rootView;

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_rightParent;
      LinearLayout llRightParent = ViewBindings.findChildViewById(rootView, id);
      if (llRightParent == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      ConstraintLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rtv_news_titleLogo;
      RoundTextView rtvNewsTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (rtvNewsTitleLogo == null) {
        break missingId;
      }

      id = R.id.title_layout_right_extra;
      ImageView titleLayoutRightExtra = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutRightExtra == null) {
        break missingId;
      }

      id = R.id.titleviewOver;
      View titleviewOver = ViewBindings.findChildViewById(rootView, id);
      if (titleviewOver == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }
      // This wraps the found view without any further lookups, so once view_status_bar exists,
      // this step adds no failure of its own.
      NewsLayoutTitleStatusBarBinding binding_viewStatusBar = NewsLayoutTitleStatusBarBinding.bind(viewStatusBar);

      return new NewsLayoutTitleNewBinding((ConstraintLayout) rootView, civTitleBg, flParent,
          llLeft, llMiddle, llRight, llRightParent, llTitleLayout, rtvNewsTitleLogo,
          titleLayoutRightExtra, titleviewOver, binding_viewStatusBar);
    }
    // The full resource name of the missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

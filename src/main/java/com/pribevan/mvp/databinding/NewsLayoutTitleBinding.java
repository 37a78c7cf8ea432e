/*
 * Binds the news_layout_title layout, a RelativeLayout title bar, to typed fields. These include
 * nested bindings for five included sub-layouts and four ViewStubs for the message and weather
 * slots on each side. inflate inflates the layout and hands the root to bind. bind checks twelve
 * children by id in a fixed order, and each included sub-layout is passed at once to that layout's
 * own bind. A missing child throws a NullPointerException naming its id. flParent and getRoot()
 * are the same root view.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;

public final class NewsLayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding for the child found by R.id.civ_titleLeft, not the view itself; its
   * getRoot() and civTitleLeft give the CircleImageView.
   */
  @NonNull
  public final NewsLayoutTitleLeftImgBinding civTitleLeft;

  @NonNull
  public final RelativeLayout flParent;

  @NonNull
  public final NewsLayoutTitleRightLayoutBinding llRight;

  @NonNull
  public final NewsLayoutTitleLogoBinding llTitleLogo;

  @NonNull
  public final NewsLayoutTitleRightSearchBinding rtvSearchCircle;

  @NonNull
  public final ImageView tvQr;

  @NonNull
  public final View viewSearchLine;

  @NonNull
  public final NewsLayoutTitleStatusBarBinding viewStatusBar;

  /**
   * bind finds the four ViewStub fields only while each stub is still in the tree. An inflated
   * ViewStub replaces itself in its parent, so binding that root again afterwards throws for the
   * stub's id.
   */
  @NonNull
  public final ViewStub vsMessageLeft;

  @NonNull
  public final ViewStub vsMessageRight;

  @NonNull
  public final ViewStub vsWeatherLeft;

  @NonNull
  public final ViewStub vsWeatherRight;

  @NonNull
  public final LinearLayout xShadow;

  private NewsLayoutTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull NewsLayoutTitleLeftImgBinding civTitleLeft, @NonNull RelativeLayout flParent,
      @NonNull NewsLayoutTitleRightLayoutBinding llRight,
      @NonNull NewsLayoutTitleLogoBinding llTitleLogo,
      @NonNull NewsLayoutTitleRightSearchBinding rtvSearchCircle, @NonNull ImageView tvQr,
      @NonNull View viewSearchLine, @NonNull NewsLayoutTitleStatusBarBinding viewStatusBar,
      @NonNull ViewStub vsMessageLeft, @NonNull ViewStub vsMessageRight,
      @NonNull ViewStub vsWeatherLeft, @NonNull ViewStub vsWeatherRight,
      @NonNull LinearLayout xShadow) {
    this.rootView = rootView;
    this.civTitleLeft = civTitleLeft;
    this.flParent = flParent;
    this.llRight = llRight;
    this.llTitleLogo = llTitleLogo;
    this.rtvSearchCircle = rtvSearchCircle;
    this.tvQr = tvQr;
    this.viewSearchLine = viewSearchLine;
    this.viewStatusBar = viewStatusBar;
    this.vsMessageLeft = vsMessageLeft;
    this.vsMessageRight = vsMessageRight;
    this.vsWeatherLeft = vsWeatherLeft;
    this.vsWeatherRight = vsWeatherRight;
    this.xShadow = xShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens separately, so bind always
    // receives the RelativeLayout root. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.news_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.civ_titleLeft;
      // A plain View is requested here because it is handed straight to the nested binding, which
      // applies its own type rules.
      View civTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (civTitleLeft == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup. If the included root is not a
      // CircleImageView, the ClassCastException comes from NewsLayoutTitleLeftImgBinding before
      // any later id here is checked.
      NewsLayoutTitleLeftImgBinding binding_civTitleLeft = NewsLayoutTitleLeftImgBinding.bind(civTitleLeft);

      // flParent is the root itself, not a looked-up child, so its cast happens only after the
      // first nested bind has succeeded.
      RelativeLayout flParent = (RelativeLayout) rootView;

      id = R.id.ll_right;
      View llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }
      NewsLayoutTitleRightLayoutBinding binding_llRight = NewsLayoutTitleRightLayoutBinding.bind(llRight);

      id = R.id.ll_titleLogo;
      View llTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLogo == null) {
        break missingId;
      }
      NewsLayoutTitleLogoBinding binding_llTitleLogo = NewsLayoutTitleLogoBinding.bind(llTitleLogo);

      id = R.id.rtv_search_circle;
      View rtvSearchCircle = ViewBindings.findChildViewById(rootView, id);
      if (rtvSearchCircle == null) {
        break missingId;
      }
      NewsLayoutTitleRightSearchBinding binding_rtvSearchCircle = NewsLayoutTitleRightSearchBinding.bind(rtvSearchCircle);

      id = R.id.tv_Qr;
      // The generic findChildViewById takes its type from this assignment; a view with this id
      // that is not an ImageView throws ClassCastException here rather than the missing-view
      // message.
      ImageView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.view_searchLine;
      View viewSearchLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchLine == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }
      // The status-bar child is wrapped in its own binding, so its internal checks run before any
      // of the ViewStub lookups that follow.
      NewsLayoutTitleStatusBarBinding binding_viewStatusBar = NewsLayoutTitleStatusBarBinding.bind(viewStatusBar);

      id = R.id.vs_messageLeft;
      ViewStub vsMessageLeft = ViewBindings.findChildViewById(rootView, id);
      if (vsMessageLeft == null) {
        break missingId;
      }

      id = R.id.vs_messageRight;
      ViewStub vsMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (vsMessageRight == null) {
        break missingId;
      }

      id = R.id.vs_weatherLeft;
      ViewStub vsWeatherLeft = ViewBindings.findChildViewById(rootView, id);
      if (vsWeatherLeft == null) {
        break missingId;
      }

      id = R.id.vs_weatherRight;
      ViewStub vsWeatherRight = ViewBindings.findChildViewById(rootView, id);
      if (vsWeatherRight == null) {
        break missingId;
      }

      id = R.id.xShadow;
      LinearLayout xShadow = ViewBindings.findChildViewById(rootView, id);
      if (xShadow == null) {
        break missingId;
      }

      return new NewsLayoutTitleBinding((RelativeLayout) rootView, binding_civTitleLeft, flParent,
          binding_llRight, binding_llTitleLogo, binding_rtvSearchCircle, tvQr, viewSearchLine,
          binding_viewStatusBar, vsMessageLeft, vsMessageRight, vsWeatherLeft, vsWeatherRight,
          xShadow);
    }
    // id holds the last value assigned before the break. For example, if the first four children
    // are present but tv_Qr is missing, the message names R.id.tv_Qr and none of the later views
    // or stubs are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

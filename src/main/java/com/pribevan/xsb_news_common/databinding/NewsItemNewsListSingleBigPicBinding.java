/*
 * Binds the news_item_news_list_single_big_pic layout, whose LinearLayout root holds a video
 * container, two ViewStubs and a nested place-number header binding. inflate creates the root and
 * passes it to bind. bind checks the four ids in order, wraps the vs_PlaceNumber view in
 * NewsLayoutPlaceNumberHeaderLayoutBinding, and only then constructs the object. A missing id
 * stops the lookups with a NullPointerException that names that resource.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListSingleBigPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoContent;

  @NonNull
  public final ViewStub vsBottomTitle;

  @NonNull
  public final NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber;

  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListSingleBigPicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoContent, @NonNull ViewStub vsBottomTitle,
      @NonNull NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber,
      @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.flVideoContent = flVideoContent;
    this.vsBottomTitle = vsBottomTitle;
    this.vsPlaceNumber = vsPlaceNumber;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListSingleBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListSingleBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching afterwards still
    // keeps the layout params generated from the parent.
    View root = inflater.inflate(R.layout.news_item_news_list_single_big_pic, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails on this call, so callers must supply
      // a parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListSingleBigPicBinding bind(@NonNull View rootView) {
    // each lookup stores its id first so a missing view can be named in the exception
    int id;
    missingId: {
      id = R.id.fl_videoContent;
      // Only the descendants of rootView are searched, so the root's own id never matches.
      FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      id = R.id.vs_bottomTitle;
      ViewStub vsBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomTitle == null) {
        break missingId;
      }

      id = R.id.vs_PlaceNumber;
      View vsPlaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (vsPlaceNumber == null) {
        break missingId;
      }
      // The wrapper is built before the last lookup, so it is created and then dropped when
      // vs_topTitle is missing and the call throws.
      NewsLayoutPlaceNumberHeaderLayoutBinding binding_vsPlaceNumber = NewsLayoutPlaceNumberHeaderLayoutBinding.bind(vsPlaceNumber);

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root fails
      // here with ClassCastException.
      return new NewsItemNewsListSingleBigPicBinding((LinearLayout) rootView, flVideoContent,
          vsBottomTitle, binding_vsPlaceNumber, vsTopTitle);
    }
    // id holds the lookup that failed. getResourceName turns it into a readable package:id/entry
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

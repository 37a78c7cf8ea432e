/*
 * Binds the views of the news_item_news_list_voice_album_big_single_pic layout into final fields
 * for item code to fill. inflate builds the tree detached, optionally adds it to the parent, and
 * always ends in bind. bind checks eight child lookups in a fixed order and stops at the first
 * miss with a NullPointerException carrying that resource's name. The place-number header is
 * wrapped in its own binding, and llBigVoice is the root itself, so it and getRoot return the same
 * LinearLayout.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListVoiceAlbumBigSinglePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoContent;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root rather than
   * by a child lookup. No missing-ID check exists for it.
   */
  @NonNull
  public final LinearLayout llBigVoice;

  @NonNull
  public final RoundTextView rtvIssue;

  @NonNull
  public final RoundTextView rtvRemarks;

  /**
   * Each of the four ViewStub fields can be inflated only once, after which the stub leaves its
   * parent. A second inflate call on the same field fails.
   */
  @NonNull
  public final ViewStub vsBottomSubTitle;

  @NonNull
  public final ViewStub vsBottomTitle;

  /**
   * Despite its prefix, this is a nested binding built from the child found under
   * R.id.vs_PlaceNumber, not a ViewStub.
   */
  @NonNull
  public final NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber;

  @NonNull
  public final ViewStub vsTopSubTitle;

  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListVoiceAlbumBigSinglePicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoContent, @NonNull LinearLayout llBigVoice,
      @NonNull RoundTextView rtvIssue, @NonNull RoundTextView rtvRemarks,
      @NonNull ViewStub vsBottomSubTitle, @NonNull ViewStub vsBottomTitle,
      @NonNull NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber,
      @NonNull ViewStub vsTopSubTitle, @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.flVideoContent = flVideoContent;
    this.llBigVoice = llBigVoice;
    this.rtvIssue = rtvIssue;
    this.rtvRemarks = rtvRemarks;
    this.vsBottomSubTitle = vsBottomSubTitle;
    this.vsBottomTitle = vsBottomTitle;
    this.vsPlaceNumber = vsPlaceNumber;
    this.vsTopSubTitle = vsTopSubTitle;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListVoiceAlbumBigSinglePicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListVoiceAlbumBigSinglePicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation. attachToParent
    // true requires a non-null parent, since it is used on the next line.
    View root = inflater.inflate(R.layout.news_item_news_list_voice_album_big_single_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListVoiceAlbumBigSinglePicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_videoContent;
      FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      // There is no lookup here, because the root doubles as llBigVoice. A root that is not a
      // LinearLayout fails this cast with ClassCastException before any later check runs.
      LinearLayout llBigVoice = (LinearLayout) rootView;

      id = R.id.rtv_issue;
      RoundTextView rtvIssue = ViewBindings.findChildViewById(rootView, id);
      if (rtvIssue == null) {
        break missingId;
      }

      id = R.id.rtv_remarks;
      RoundTextView rtvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (rtvRemarks == null) {
        break missingId;
      }

      id = R.id.vs_bottomSubTitle;
      ViewStub vsBottomSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomSubTitle == null) {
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
      NewsLayoutPlaceNumberHeaderLayoutBinding binding_vsPlaceNumber = NewsLayoutPlaceNumberHeaderLayoutBinding.bind(vsPlaceNumber);

      id = R.id.vs_topSubTitle;
      ViewStub vsTopSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopSubTitle == null) {
        break missingId;
      }

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      return new NewsItemNewsListVoiceAlbumBigSinglePicBinding((LinearLayout) rootView,
          flVideoContent, llBigVoice, rtvIssue, rtvRemarks, vsBottomSubTitle, vsBottomTitle,
          binding_vsPlaceNumber, vsTopSubTitle, vsTopTitle);
    }
    // Example: if rtv_remarks is absent, id still holds R.id.rtv_remarks. getResourceName gives
    // its full name, of the form package:id/rtv_remarks, and that string ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to every required view of the news_item_news_list_single_activity
 * layout, so callers can reach them without repeated lookups. inflate creates the layout and
 * passes the root to bind. bind looks up each id in a fixed order below the root and wraps two of
 * the found views in nested bindings. It builds the instance only when all sixteen lookups
 * succeed. The first missing id ends the search and becomes a NullPointerException that names the
 * resource, so a layout edit that drops or renames one of these views fails here instead of later,
 * when the view is used.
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

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListSingleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewsLayoutNewsListImgBinding civPicWithTag;

  @NonNull
  public final CircleImageView civPlayVoice;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final RoundTextView rtvActivityRegister;

  @NonNull
  public final RoundTextView rtvChannel;

  @NonNull
  public final RoundTextView rtvCommentNum;

  @NonNull
  public final RoundTextView rtvDifanghao;

  @NonNull
  public final RoundTextView rtvParticipate;

  @NonNull
  public final RoundTextView rtvReadNum;

  @NonNull
  public final RoundTextView rtvTime;

  @NonNull
  public final RoundTextView rtvZanNum;

  @NonNull
  public final RoundTextView tvTagVideo;

  /**
   * ViewStubs are kept as found and inflating them is up to the caller. Once a stub is inflated it
   * is replaced in its parent, so this reference stops pointing at a displayed view.
   */
  @NonNull
  public final ViewStub vsBottomTitle;

  /**
   * Holds a NewsLayoutPlaceNumberHeaderLayoutBinding built from the view with id vs_PlaceNumber,
   * not a ViewStub.
   */
  @NonNull
  public final NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber;

  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListSingleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NewsLayoutNewsListImgBinding civPicWithTag, @NonNull CircleImageView civPlayVoice,
      @NonNull FrameLayout flImg, @NonNull LinearLayout llZan,
      @NonNull RoundTextView rtvActivityRegister, @NonNull RoundTextView rtvChannel,
      @NonNull RoundTextView rtvCommentNum, @NonNull RoundTextView rtvDifanghao,
      @NonNull RoundTextView rtvParticipate, @NonNull RoundTextView rtvReadNum,
      @NonNull RoundTextView rtvTime, @NonNull RoundTextView rtvZanNum,
      @NonNull RoundTextView tvTagVideo, @NonNull ViewStub vsBottomTitle,
      @NonNull NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber,
      @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.civPicWithTag = civPicWithTag;
    this.civPlayVoice = civPlayVoice;
    this.flImg = flImg;
    this.llZan = llZan;
    this.rtvActivityRegister = rtvActivityRegister;
    this.rtvChannel = rtvChannel;
    this.rtvCommentNum = rtvCommentNum;
    this.rtvDifanghao = rtvDifanghao;
    this.rtvParticipate = rtvParticipate;
    this.rtvReadNum = rtvReadNum;
    this.rtvTime = rtvTime;
    this.rtvZanNum = rtvZanNum;
    this.tvTagVideo = tvTagVideo;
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
  public static NewsItemNewsListSingleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root is created detached and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListSingleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated from it. Attaching is done
    // separately so that bind always receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.news_item_news_list_single_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListSingleActivityBinding bind(@NonNull View rootView) {
    // each lookup stores its id first so a missing view can be named in the exception
    int id;
    missingId: {
      id = R.id.civ_pic_with_tag;
      // findChildViewById searches the descendants of rootView, so an id set on rootView itself
      // would never match.
      View civPicWithTag = ViewBindings.findChildViewById(rootView, id);
      if (civPicWithTag == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, before the remaining fifteen
      // lookups run.
      NewsLayoutNewsListImgBinding binding_civPicWithTag = NewsLayoutNewsListImgBinding.bind(civPicWithTag);

      id = R.id.civ_playVoice;
      CircleImageView civPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (civPlayVoice == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.rtv_activity_register;
      RoundTextView rtvActivityRegister = ViewBindings.findChildViewById(rootView, id);
      if (rtvActivityRegister == null) {
        break missingId;
      }

      id = R.id.rtv_channel;
      RoundTextView rtvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rtvChannel == null) {
        break missingId;
      }

      id = R.id.rtv_commentNum;
      RoundTextView rtvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommentNum == null) {
        break missingId;
      }

      id = R.id.rtv_difanghao;
      RoundTextView rtvDifanghao = ViewBindings.findChildViewById(rootView, id);
      if (rtvDifanghao == null) {
        break missingId;
      }

      id = R.id.rtv_participate;
      RoundTextView rtvParticipate = ViewBindings.findChildViewById(rootView, id);
      if (rtvParticipate == null) {
        break missingId;
      }

      id = R.id.rtv_readNum;
      RoundTextView rtvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (rtvReadNum == null) {
        break missingId;
      }

      id = R.id.rtv_time;
      RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTime == null) {
        break missingId;
      }

      id = R.id.rtv_zanNum;
      RoundTextView rtvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (rtvZanNum == null) {
        break missingId;
      }

      id = R.id.tv_tag_video;
      RoundTextView tvTagVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagVideo == null) {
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
      // This binding is created as soon as its view is found; if vs_topTitle then turns out
      // missing, it is discarded and the call throws.
      NewsLayoutPlaceNumberHeaderLayoutBinding binding_vsPlaceNumber = NewsLayoutPlaceNumberHeaderLayoutBinding.bind(vsPlaceNumber);

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The argument order must match the
      // constructor's parameter list, since several arguments share the RoundTextView type and a
      // swap would still compile.
      return new NewsItemNewsListSingleActivityBinding((LinearLayout) rootView,
          binding_civPicWithTag, civPlayVoice, flImg, llZan, rtvActivityRegister, rtvChannel,
          rtvCommentNum, rtvDifanghao, rtvParticipate, rtvReadNum, rtvTime, rtvZanNum, tvTagVideo,
          vsBottomTitle, binding_vsPlaceNumber, vsTopTitle);
    }
    // id still holds the first failed lookup. For example, a missing rtv_time is reported by its
    // full package:id/entry resource name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

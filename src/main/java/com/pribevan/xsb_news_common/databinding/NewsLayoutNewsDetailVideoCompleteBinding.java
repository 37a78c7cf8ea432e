/*
 * Binds the LinearLayout root of news_layout_news_detail_video_complete and its six ImgTextLayout
 * share entries into final fields. inflate builds the tree under an optional parent and passes the
 * root to bind. bind looks up each child by id in a fixed order and either returns a fully filled
 * binding or throws. Once built, an instance holds nothing but these view references, and
 * getRoot() returns the same root every time.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_news_common.R;

public final class NewsLayoutNewsDetailVideoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImgTextLayout itlShareDingding;

  @NonNull
  public final ImgTextLayout itlShareFriend;

  @NonNull
  public final ImgTextLayout itlShareQQ;

  @NonNull
  public final ImgTextLayout itlShareQqzone;

  @NonNull
  public final ImgTextLayout itlShareWeiBo;

  @NonNull
  public final ImgTextLayout itlShareWeiXin;

  /**
   * Set from the root itself, so llComplete and getRoot() are one object.
   */
  @NonNull
  public final LinearLayout llComplete;

  private NewsLayoutNewsDetailVideoCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImgTextLayout itlShareDingding, @NonNull ImgTextLayout itlShareFriend,
      @NonNull ImgTextLayout itlShareQQ, @NonNull ImgTextLayout itlShareQqzone,
      @NonNull ImgTextLayout itlShareWeiBo, @NonNull ImgTextLayout itlShareWeiXin,
      @NonNull LinearLayout llComplete) {
    this.rootView = rootView;
    this.itlShareDingding = itlShareDingding;
    this.itlShareFriend = itlShareFriend;
    this.itlShareQQ = itlShareQQ;
    this.itlShareQqzone = itlShareQqzone;
    this.itlShareWeiBo = itlShareWeiBo;
    this.itlShareWeiXin = itlShareWeiXin;
    this.llComplete = llComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsDetailVideoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsDetailVideoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here even when attachToParent is true, so the parent only shapes
    // layout params. Attaching happens through the addView below, and the value passed to bind is
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.news_layout_news_detail_video_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsDetailVideoCompleteBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the error path after it can still read the id
    // of the lookup that failed. Each step overwrites id just before it searches.
    int id;
    missingId: {
      // Lookups run in this order and only the first missing view is reported. For example, if
      // itl_share_dingding is found but itl_share_friend and itl_share_QQ are both absent, the
      // message names itl_share_friend and the later ids are never searched.
      id = R.id.itl_share_dingding;
      ImgTextLayout itlShareDingding = ViewBindings.findChildViewById(rootView, id);
      if (itlShareDingding == null) {
        break missingId;
      }

      id = R.id.itl_share_friend;
      ImgTextLayout itlShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (itlShareFriend == null) {
        break missingId;
      }

      id = R.id.itl_share_QQ;
      ImgTextLayout itlShareQQ = ViewBindings.findChildViewById(rootView, id);
      if (itlShareQQ == null) {
        break missingId;
      }

      id = R.id.itl_share_qqzone;
      ImgTextLayout itlShareQqzone = ViewBindings.findChildViewById(rootView, id);
      if (itlShareQqzone == null) {
        break missingId;
      }

      id = R.id.itl_share_weiBo;
      ImgTextLayout itlShareWeiBo = ViewBindings.findChildViewById(rootView, id);
      if (itlShareWeiBo == null) {
        break missingId;
      }

      id = R.id.itl_share_weiXin;
      ImgTextLayout itlShareWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (itlShareWeiXin == null) {
        break missingId;
      }

      // The root is the view these lookups search beneath, so it is taken by cast and not by id. A
      // root that is not a LinearLayout fails here with ClassCastException, but only after all six
      // children have been found.
      LinearLayout llComplete = (LinearLayout) rootView;

      return new NewsLayoutNewsDetailVideoCompleteBinding((LinearLayout) rootView,
          itlShareDingding, itlShareFriend, itlShareQQ, itlShareQqzone, itlShareWeiBo,
          itlShareWeiXin, llComplete);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // shows which view was missing. Every missing view ends in this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the news_detail_include_sahre layout, a LinearLayout root with five ImageViews found by
 * id. bind searches for them in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that carries its resource name. Otherwise the private constructor stores
 * all five references in final fields. Both inflate overloads end in bind.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;

/**
 * The fields are public and final, so callers can read and configure the views but cannot replace
 * the references.
 */
public final class NewsDetailIncludeSahreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShareDingDing;

  @NonNull
  public final ImageView imgShareMore;

  @NonNull
  public final ImageView imgShareQq;

  @NonNull
  public final ImageView imgShareWeChat;

  @NonNull
  public final ImageView imgShareWeChatFriend;

  private NewsDetailIncludeSahreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgShareDingDing, @NonNull ImageView imgShareMore,
      @NonNull ImageView imgShareQq, @NonNull ImageView imgShareWeChat,
      @NonNull ImageView imgShareWeChatFriend) {
    this.rootView = rootView;
    this.imgShareDingDing = imgShareDingDing;
    this.imgShareMore = imgShareMore;
    this.imgShareQq = imgShareQq;
    this.imgShareWeChat = imgShareWeChat;
    this.imgShareWeChatFriend = imgShareWeChatFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailIncludeSahreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static NewsDetailIncludeSahreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root that bind needs, while a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.news_detail_include_sahre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailIncludeSahreBinding bind(@NonNull View rootView) {
    // Because the block is left at the first failure, only the first missing id appears in the
    // message; if the first and last lookups both fail, the message names the first id.
    int id;
    missingId: {
      id = R.id.img_share_dingDing;
      ImageView imgShareDingDing = ViewBindings.findChildViewById(rootView, id);
      if (imgShareDingDing == null) {
        break missingId;
      }

      id = R.id.img_share_more;
      ImageView imgShareMore = ViewBindings.findChildViewById(rootView, id);
      if (imgShareMore == null) {
        break missingId;
      }

      id = R.id.img_share_qq;
      ImageView imgShareQq = ViewBindings.findChildViewById(rootView, id);
      if (imgShareQq == null) {
        break missingId;
      }

      id = R.id.img_share_weChat;
      ImageView imgShareWeChat = ViewBindings.findChildViewById(rootView, id);
      if (imgShareWeChat == null) {
        break missingId;
      }

      id = R.id.img_share_weChatFriend;
      ImageView imgShareWeChatFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgShareWeChatFriend == null) {
        break missingId;
      }

      return new NewsDetailIncludeSahreBinding((LinearLayout) rootView, imgShareDingDing,
          imgShareMore, imgShareQq, imgShareWeChat, imgShareWeChatFriend);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

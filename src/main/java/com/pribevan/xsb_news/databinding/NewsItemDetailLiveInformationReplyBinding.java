/*
 * Wraps the reply row of a live information list: inflate builds
 * R.layout.news_item_detail_live_information_reply and hands the root to bind. bind resolves four
 * children by ID and stores them with the root. The constructor is private, so instances come only
 * from bind, and every public field is non-null once an instance exists.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemDetailLiveInformationReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final RoundTextView tvCommentContent;

  @NonNull
  public final RoundTextView tvNickName;

  /**
   * Only bind calls this, and only after all four lookups have returned non-null views.
   */
  private NewsItemDetailLiveInformationReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMark, @NonNull LinearLayout llReply,
      @NonNull RoundTextView tvCommentContent, @NonNull RoundTextView tvNickName) {
    this.rootView = rootView;
    this.imgMark = imgMark;
    this.llReply = llReply;
    this.tvCommentContent = tvCommentContent;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemDetailLiveInformationReplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemDetailLiveInformationReplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; addView below attaches the root after the parent
    // has supplied its layout params.
    View root = inflater.inflate(R.layout.news_item_detail_live_information_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemDetailLiveInformationReplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_mark, ll_reply, tv_CommentContent, tv_nickName. id is set
    // before each one, so when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.img_mark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.tv_CommentContent;
      RoundTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      RoundTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new NewsItemDetailLiveInformationReplyBinding((LinearLayout) rootView, imgMark,
          llReply, tvCommentContent, tvNickName);
    }
    // Turns the integer ID into its resource name for the message; a missing view is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

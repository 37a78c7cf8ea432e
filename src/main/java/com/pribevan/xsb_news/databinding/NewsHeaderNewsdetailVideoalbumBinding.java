/*
 * Binds the news_header_newsdetail_videoalbum layout to typed fields, including one nested binding
 * for the view at likeContainer. inflate builds the tree from the layout resource and passes the
 * root to bind. bind resolves twelve ids in a fixed order and wraps the likeContainer view with
 * NewsIncludeLikeBinding.bind. Only then does it call the private constructor. bind throws on the
 * first absent id, so a returned instance has every field set, and the root must be a
 * LinearLayout.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.widget.CommentSelector;
import com.pribevan.widget.ExpandLinearLayout;
import com.pribevan.xsb_news.R;

public final class NewsHeaderNewsdetailVideoalbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentSelector commentSelector;

  @NonNull
  public final LinearLayout commentTitleContainer;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final ImageView imgMoreAlbum;

  @NonNull
  public final ImageView imgMoreMsg;

  /**
   * Holds a NewsIncludeLikeBinding built from the view at id likeContainer, not that view itself.
   */
  @NonNull
  public final NewsIncludeLikeBinding likeContainer;

  @NonNull
  public final LinearLayout llVideoAlbumContent;

  /**
   * Typed as ExpandLinearLayout, so the view at ll_videoMessage must be of that class or bind
   * fails at the assignment.
   */
  @NonNull
  public final ExpandLinearLayout llVideoMessage;

  @NonNull
  public final RecyclerView rclVideoAlbum;

  @NonNull
  public final RoundTextView rtvCommentCount;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final RoundTextView tvVideoAlbumMsg;

  private NewsHeaderNewsdetailVideoalbumBinding(@NonNull LinearLayout rootView,
      @NonNull CommentSelector commentSelector, @NonNull LinearLayout commentTitleContainer,
      @NonNull FrameLayout emptyLayout, @NonNull ImageView imgMoreAlbum,
      @NonNull ImageView imgMoreMsg, @NonNull NewsIncludeLikeBinding likeContainer,
      @NonNull LinearLayout llVideoAlbumContent, @NonNull ExpandLinearLayout llVideoMessage,
      @NonNull RecyclerView rclVideoAlbum, @NonNull RoundTextView rtvCommentCount,
      @NonNull RoundTextView tvTitle, @NonNull RoundTextView tvVideoAlbumMsg) {
    this.rootView = rootView;
    this.commentSelector = commentSelector;
    this.commentTitleContainer = commentTitleContainer;
    this.emptyLayout = emptyLayout;
    this.imgMoreAlbum = imgMoreAlbum;
    this.imgMoreMsg = imgMoreMsg;
    this.likeContainer = likeContainer;
    this.llVideoAlbumContent = llVideoAlbumContent;
    this.llVideoMessage = llVideoMessage;
    this.rclVideoAlbum = rclVideoAlbum;
    this.rtvCommentCount = rtvCommentCount;
    this.tvTitle = tvTitle;
    this.tvVideoAlbumMsg = tvVideoAlbumMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderNewsdetailVideoalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderNewsdetailVideoalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Passing true for attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.news_header_newsdetail_videoalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderNewsdetailVideoalbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The first missing id among the twelve ends the block. For example, a layout lacking both
    // img_moreMsg and tv_title reports img_moreMsg, because it is checked earlier.
    missingId: {
      id = R.id.comment_selector;
      CommentSelector commentSelector = ViewBindings.findChildViewById(rootView, id);
      if (commentSelector == null) {
        break missingId;
      }

      id = R.id.comment_title_container;
      LinearLayout commentTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleContainer == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.img_moreAlbum;
      ImageView imgMoreAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreAlbum == null) {
        break missingId;
      }

      id = R.id.img_moreMsg;
      ImageView imgMoreMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreMsg == null) {
        break missingId;
      }

      id = R.id.likeContainer;
      // Looked up as a plain View because it is handed to the nested binding rather than stored.
      View likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }
      // Builds the nested binding as soon as the container is found, so that call runs before the
      // lookups that follow.
      NewsIncludeLikeBinding binding_likeContainer = NewsIncludeLikeBinding.bind(likeContainer);

      id = R.id.ll_videoAlbumContent;
      LinearLayout llVideoAlbumContent = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAlbumContent == null) {
        break missingId;
      }

      id = R.id.ll_videoMessage;
      ExpandLinearLayout llVideoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llVideoMessage == null) {
        break missingId;
      }

      id = R.id.rcl_videoAlbum;
      RecyclerView rclVideoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rclVideoAlbum == null) {
        break missingId;
      }

      id = R.id.rtv_commentCount;
      RoundTextView rtvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_videoAlbumMsg;
      RoundTextView tvVideoAlbumMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAlbumMsg == null) {
        break missingId;
      }

      // Passes binding_likeContainer, not the raw likeContainer view, to match the constructor's
      // NewsIncludeLikeBinding parameter.
      return new NewsHeaderNewsdetailVideoalbumBinding((LinearLayout) rootView, commentSelector,
          commentTitleContainer, emptyLayout, imgMoreAlbum, imgMoreMsg, binding_likeContainer,
          llVideoAlbumContent, llVideoMessage, rclVideoAlbum, rtvCommentCount, tvTitle,
          tvVideoAlbumMsg);
    }
    // Only the outer lookups reach this, through break. The message names the resource whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the xsb_mine_adapter_comment_item_3_4_0 layout, whose
 * root is a LinearLayout, so an adapter can fill one comment row without repeated lookups. Both
 * inflate overloads lead into bind. bind looks up each required child by id and wraps the included
 * author block in its own MineIncludeCommentUserWithMedalsBinding. Only then does it call the
 * private constructor. If any lookup fails, bind throws a NullPointerException naming the missing
 * resource, so a binding object is never built with a partial set of views.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

/**
 * Implements ViewBinding so generic code can reach the row through getRoot(). The field references
 * never change after construction, though the views they point to stay mutable.
 */
public final class XsbMineAdapterCommentItem340Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. Its views are reached
   * through its own fields, and its root is the child found under R.id.flAuthor in bind.
   */
  @NonNull
  public final MineIncludeCommentUserWithMedalsBinding flAuthor;

  @NonNull
  public final ImgTextLayout itlZan;

  @NonNull
  public final CircleImageView ivArticle;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llParentComment;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final NestedRecyclerView rcvImageComment;

  @NonNull
  public final NestedRecyclerView rcvParentImageComment;

  @NonNull
  public final LinearLayout rlvContent;

  @NonNull
  public final AlignCornerTextView rtvContent;

  @NonNull
  public final RoundTextView rtvMore;

  @NonNull
  public final AlignCornerTextView rtvParentContent;

  @NonNull
  public final AlignCornerTextView rtvParentName;

  @NonNull
  public final RoundTextView rtvTime;

  @NonNull
  public final AlignCornerTextView tvArticle;

  @NonNull
  public final RoundTextView tvReplyToYou;

  @NonNull
  public final View vDivider;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private XsbMineAdapterCommentItem340Binding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull MineIncludeCommentUserWithMedalsBinding flAuthor,
      @NonNull ImgTextLayout itlZan, @NonNull CircleImageView ivArticle,
      @NonNull LinearLayout llArticle, @NonNull LinearLayout llParentComment,
      @NonNull LinearLayout llUser, @NonNull NestedRecyclerView rcvImageComment,
      @NonNull NestedRecyclerView rcvParentImageComment, @NonNull LinearLayout rlvContent,
      @NonNull AlignCornerTextView rtvContent, @NonNull RoundTextView rtvMore,
      @NonNull AlignCornerTextView rtvParentContent, @NonNull AlignCornerTextView rtvParentName,
      @NonNull RoundTextView rtvTime, @NonNull AlignCornerTextView tvArticle,
      @NonNull RoundTextView tvReplyToYou, @NonNull View vDivider) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.flAuthor = flAuthor;
    this.itlZan = itlZan;
    this.ivArticle = ivArticle;
    this.llArticle = llArticle;
    this.llParentComment = llParentComment;
    this.llUser = llUser;
    this.rcvImageComment = rcvImageComment;
    this.rcvParentImageComment = rcvParentImageComment;
    this.rlvContent = rlvContent;
    this.rtvContent = rtvContent;
    this.rtvMore = rtvMore;
    this.rtvParentContent = rtvParentContent;
    this.rtvParentName = rtvParentName;
    this.rtvTime = rtvTime;
    this.tvArticle = tvArticle;
    this.tvReplyToYou = tvReplyToYou;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineAdapterCommentItem340Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the row is left detached and its root's
    // layout_ attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineAdapterCommentItem340Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from its layout_
    // attributes. Attachment is always false here and is handled below, so the returned view is
    // the row itself rather than the parent.
    View root = inflater.inflate(R.layout.xsb_mine_adapter_comment_item_3_4_0, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineAdapterCommentItem340Binding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so the code after the missingId block
    // knows which view was absent. Lookups run in field order, and the first missing one is the
    // one reported.
    int id;
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.flAuthor;
      View flAuthor = ViewBindings.findChildViewById(rootView, id);
      if (flAuthor == null) {
        break missingId;
      }
      // The included author block is wrapped right after its container is found and before the
      // remaining ids here are checked, so its own bind runs even if a later lookup fails.
      MineIncludeCommentUserWithMedalsBinding binding_flAuthor = MineIncludeCommentUserWithMedalsBinding.bind(flAuthor);

      id = R.id.itl_zan;
      ImgTextLayout itlZan = ViewBindings.findChildViewById(rootView, id);
      if (itlZan == null) {
        break missingId;
      }

      id = R.id.iv_article;
      CircleImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_parentComment;
      LinearLayout llParentComment = ViewBindings.findChildViewById(rootView, id);
      if (llParentComment == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rcv_image_comment;
      NestedRecyclerView rcvImageComment = ViewBindings.findChildViewById(rootView, id);
      if (rcvImageComment == null) {
        break missingId;
      }

      id = R.id.rcv_parent_image_comment;
      NestedRecyclerView rcvParentImageComment = ViewBindings.findChildViewById(rootView, id);
      if (rcvParentImageComment == null) {
        break missingId;
      }

      id = R.id.rlv_content;
      LinearLayout rlvContent = ViewBindings.findChildViewById(rootView, id);
      if (rlvContent == null) {
        break missingId;
      }

      id = R.id.rtv_content;
      AlignCornerTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      id = R.id.rtv_more;
      RoundTextView rtvMore = ViewBindings.findChildViewById(rootView, id);
      if (rtvMore == null) {
        break missingId;
      }

      id = R.id.rtv_parentContent;
      AlignCornerTextView rtvParentContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvParentContent == null) {
        break missingId;
      }

      id = R.id.rtv_parentName;
      AlignCornerTextView rtvParentName = ViewBindings.findChildViewById(rootView, id);
      if (rtvParentName == null) {
        break missingId;
      }

      id = R.id.rtv_time;
      RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTime == null) {
        break missingId;
      }

      id = R.id.tv_article;
      AlignCornerTextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_reply_to_you;
      RoundTextView tvReplyToYou = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyToYou == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type would throw
      // ClassCastException here even though every child was found.
      return new XsbMineAdapterCommentItem340Binding((LinearLayout) rootView, civHeader,
          binding_flAuthor, itlZan, ivArticle, llArticle, llParentComment, llUser,
          rcvImageComment, rcvParentImageComment, rlvContent, rtvContent, rtvMore, rtvParentContent,
          rtvParentName, rtvTime, tvArticle, tvReplyToYou, vDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string so the message identifies the view, and it throws Resources.NotFoundException if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

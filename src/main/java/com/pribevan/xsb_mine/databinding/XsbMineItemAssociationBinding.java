/*
 * Binds a list-item layout rooted in a LinearLayout with eleven child views of mixed types: a
 * CircleImageView, an ImageFilterView, an ImageView, two NestedRecyclerView, a nested
 * LinearLayout, two AlignCornerTextView and three RoundTextView. Both inflate overloads load the
 * layout and pass its root to bind, which may also be used on a view inflated elsewhere. bind
 * looks up the children one by one in field order, leaves at the first missing one and reports it
 * by resource name, so a binding object exists only when every field is set.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class XsbMineItemAssociationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final NestedRecyclerView rcvImageComment;

  @NonNull
  public final NestedRecyclerView rcvParentImageComment;

  /**
   * Declared as a LinearLayout, so the view under rlv_content in the layout must be one for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout rlvContent;

  @NonNull
  public final AlignCornerTextView rtvContent;

  @NonNull
  public final AlignCornerTextView rtvOriginal;

  @NonNull
  public final RoundTextView rtvTime;

  @NonNull
  public final RoundTextView rtvUserName;

  @NonNull
  public final RoundTextView rtvUserNameDesc;

  private XsbMineItemAssociationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ImageFilterView ivCover,
      @NonNull ImageView ivPlayer, @NonNull NestedRecyclerView rcvImageComment,
      @NonNull NestedRecyclerView rcvParentImageComment, @NonNull LinearLayout rlvContent,
      @NonNull AlignCornerTextView rtvContent, @NonNull AlignCornerTextView rtvOriginal,
      @NonNull RoundTextView rtvTime, @NonNull RoundTextView rtvUserName,
      @NonNull RoundTextView rtvUserNameDesc) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.ivCover = ivCover;
    this.ivPlayer = ivPlayer;
    this.rcvImageComment = rcvImageComment;
    this.rcvParentImageComment = rcvParentImageComment;
    this.rlvContent = rlvContent;
    this.rtvContent = rtvContent;
    this.rtvOriginal = rtvOriginal;
    this.rtvTime = rtvTime;
    this.rtvUserName = rtvUserName;
    this.rtvUserNameDesc = rtvUserNameDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; it gains the view below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.xsb_mine_item_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemAssociationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of these eleven checks decides which id is reported when several views are
    // missing: the earliest one in this sequence wins.
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // The lookup result is cast to ImageFilterView, so a view with this id of another class
      // throws ClassCastException instead of taking the missing-view path.
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.rcv_image_comment;
      // This and the next lookup use separate ids, rcv_image_comment and rcv_parent_image_comment,
      // so the layout needs both lists present.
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

      id = R.id.rtv_original;
      AlignCornerTextView rtvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (rtvOriginal == null) {
        break missingId;
      }

      id = R.id.rtv_time;
      RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTime == null) {
        break missingId;
      }

      id = R.id.rtv_userName;
      RoundTextView rtvUserName = ViewBindings.findChildViewById(rootView, id);
      if (rtvUserName == null) {
        break missingId;
      }

      id = R.id.rtv_userName_desc;
      // Last of the eleven lookups; passing it means every earlier check has already passed.
      RoundTextView rtvUserNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (rtvUserNameDesc == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new XsbMineItemAssociationBinding((LinearLayout) rootView, civHeader, ivCover, ivPlayer,
          rcvImageComment, rcvParentImageComment, rlvContent, rtvContent, rtvOriginal, rtvTime,
          rtvUserName, rtvUserNameDesc);
    }
    // For example, if ivPlayer and rtv_time are both missing, id still holds ivPlayer, because the
    // block was left at the third check, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

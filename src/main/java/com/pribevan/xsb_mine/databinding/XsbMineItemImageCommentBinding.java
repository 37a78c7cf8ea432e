/*
 * Binds the image-comment item, a FrameLayout root holding two ImageViews, to typed fields.
 * inflate builds the view and passes its root to bind, which looks up both children by id and
 * constructs the binding only when both exist.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_mine.R;

public final class XsbMineItemImageCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPlayer;

  private XsbMineItemImageCommentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivComment, @NonNull ImageView ivPlayer) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivPlayer = ivPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemImageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemImageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply LayoutParams while the
    // returned view stays the layout root; the manual attach that follows means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.xsb_mine_item_image_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemImageCommentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run iv_comment then ivPlayer; if both are absent only iv_comment is reported,
    // because the block is left at the first null.
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      // bind needs a FrameLayout root here, or this cast throws.
      return new XsbMineItemImageCommentBinding((FrameLayout) rootView, ivComment, ivPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

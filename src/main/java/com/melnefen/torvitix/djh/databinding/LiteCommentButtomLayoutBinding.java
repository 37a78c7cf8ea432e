/*
 * Holds typed references to the views of the comment bottom layout, whose root is a
 * RelativeLayout. inflate builds the view tree from the layout resource and passes it to bind.
 * bind looks up each required child by id and returns a binding only when all of them are present.
 * Otherwise it throws, naming the first id it could not find. getRoot and the commroot field both
 * return the same root view.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.nukc.stateview.StateView;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

public final class LiteCommentButtomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commentButtomBackId;

  @NonNull
  public final RoundTextView commentNumId;

  @NonNull
  public final RelativeLayout commentNumRootId;

  @NonNull
  public final RoundTextView commentRootId;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout commroot;

  @NonNull
  public final StateView errorLayout;

  @NonNull
  public final ByRecyclerView recycle;

  /**
   * This is a descendant whose id is root, never rootView itself, because findChildViewById
   * searches only children and their subtrees.
   */
  @NonNull
  public final RelativeLayout root;

  private LiteCommentButtomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commentButtomBackId, @NonNull RoundTextView commentNumId,
      @NonNull RelativeLayout commentNumRootId, @NonNull RoundTextView commentRootId,
      @NonNull RelativeLayout commroot, @NonNull StateView errorLayout,
      @NonNull ByRecyclerView recycle, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.commentButtomBackId = commentButtomBackId;
    this.commentNumId = commentNumId;
    this.commentNumRootId = commentNumRootId;
    this.commentRootId = commentRootId;
    this.commroot = commroot;
    this.errorLayout = errorLayout;
    this.recycle = recycle;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteCommentButtomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteCommentButtomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind gets the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.lite_comment_buttom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteCommentButtomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id to id before searching, so a break leaves id naming the view that
    // was missing, and the exception below reports exactly that view.
    missingId: {
      id = R.id.comment_buttom_back_id;
      ImageView commentButtomBackId = ViewBindings.findChildViewById(rootView, id);
      if (commentButtomBackId == null) {
        break missingId;
      }

      id = R.id.comment_num_id;
      RoundTextView commentNumId = ViewBindings.findChildViewById(rootView, id);
      if (commentNumId == null) {
        break missingId;
      }

      id = R.id.comment_num_root_id;
      RelativeLayout commentNumRootId = ViewBindings.findChildViewById(rootView, id);
      if (commentNumRootId == null) {
        break missingId;
      }

      id = R.id.comment_root_id;
      RoundTextView commentRootId = ViewBindings.findChildViewById(rootView, id);
      if (commentRootId == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as commroot. A rootView that is not a
      // RelativeLayout therefore fails with ClassCastException instead of the missing-id
      // exception.
      RelativeLayout commroot = (RelativeLayout) rootView;

      id = R.id.error_layout;
      StateView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.recycle;
      // findChildViewById casts without checking, so a view with this id whose class is not
      // ByRecyclerView fails with ClassCastException at this assignment.
      ByRecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // This is reached only after all six child lookups succeed, so every final field of the
      // binding is non-null.
      return new LiteCommentButtomLayoutBinding((RelativeLayout) rootView, commentButtomBackId,
          commentNumId, commentNumRootId, commentRootId, commroot, errorLayout, recycle, root);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form, for example
    // ending in id/recycle, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

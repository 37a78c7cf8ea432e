/*
 * Binds the views of a list item's bottom bar, a LinearLayout root holding icon groups and count
 * labels, to typed final fields. Both inflate overloads build the tree from
 * R.layout.freely_list_bottum_item_layou and pass it to bind, as callers holding an existing tree
 * can do directly. bind finds each required child by id and hands them all to the private
 * constructor, so every field is non-null once an instance exists. A missing child makes bind
 * throw rather than return a partial binding.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class FreelyListBottumItemLayouBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind sets it to the same object as topicBottumRootId.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectionIconId;

  @NonNull
  public final LinearLayout collectionIconRoot;

  @NonNull
  public final ImageView commentIconId;

  @NonNull
  public final LinearLayout commentIconRoot;

  @NonNull
  public final RoundTextView favNumId;

  @NonNull
  public final ImageView fgId;

  @NonNull
  public final RoundTextView plNumId;

  @NonNull
  public final ImageView shareIconId;

  @NonNull
  public final LinearLayout shareIconRoot;

  @NonNull
  public final LinearLayout topicBottumRootId;

  @NonNull
  public final RoundTextView zfNumId;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every lookup
   * succeeded before any field is set.
   */
  private FreelyListBottumItemLayouBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectionIconId, @NonNull LinearLayout collectionIconRoot,
      @NonNull ImageView commentIconId, @NonNull LinearLayout commentIconRoot,
      @NonNull RoundTextView favNumId, @NonNull ImageView fgId, @NonNull RoundTextView plNumId,
      @NonNull ImageView shareIconId, @NonNull LinearLayout shareIconRoot,
      @NonNull LinearLayout topicBottumRootId, @NonNull RoundTextView zfNumId) {
    this.rootView = rootView;
    this.collectionIconId = collectionIconId;
    this.collectionIconRoot = collectionIconRoot;
    this.commentIconId = commentIconId;
    this.commentIconRoot = commentIconRoot;
    this.favNumId = favNumId;
    this.fgId = fgId;
    this.plNumId = plNumId;
    this.shareIconId = shareIconId;
    this.shareIconRoot = shareIconRoot;
    this.topicBottumRootId = topicBottumRootId;
    this.zfNumId = zfNumId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyListBottumItemLayouBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyListBottumItemLayouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params; attaching, if asked, happens just below.
    View root = inflater.inflate(R.layout.freely_list_bottum_item_layou, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyListBottumItemLayouBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all ten children were found.
    missingId: {
      id = R.id.collection_icon_id;
      // findChildViewById searches only below rootView, so the root itself can never match here.
      ImageView collectionIconId = ViewBindings.findChildViewById(rootView, id);
      if (collectionIconId == null) {
        break missingId;
      }

      id = R.id.collection_icon_root;
      LinearLayout collectionIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (collectionIconRoot == null) {
        break missingId;
      }

      id = R.id.comment_icon_id;
      ImageView commentIconId = ViewBindings.findChildViewById(rootView, id);
      if (commentIconId == null) {
        break missingId;
      }

      id = R.id.comment_icon_root;
      LinearLayout commentIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (commentIconRoot == null) {
        break missingId;
      }

      id = R.id.fav_num_id;
      RoundTextView favNumId = ViewBindings.findChildViewById(rootView, id);
      if (favNumId == null) {
        break missingId;
      }

      id = R.id.fg_id;
      ImageView fgId = ViewBindings.findChildViewById(rootView, id);
      if (fgId == null) {
        break missingId;
      }

      id = R.id.pl_num_id;
      RoundTextView plNumId = ViewBindings.findChildViewById(rootView, id);
      if (plNumId == null) {
        break missingId;
      }

      id = R.id.share_icon_id;
      ImageView shareIconId = ViewBindings.findChildViewById(rootView, id);
      if (shareIconId == null) {
        break missingId;
      }

      id = R.id.share_icon_root;
      LinearLayout shareIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (shareIconRoot == null) {
        break missingId;
      }

      // The root is taken as this field instead of being looked up, because the child search skips
      // the root; a root that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout topicBottumRootId = (LinearLayout) rootView;

      id = R.id.zf_num_id;
      RoundTextView zfNumId = ViewBindings.findChildViewById(rootView, id);
      if (zfNumId == null) {
        break missingId;
      }

      return new FreelyListBottumItemLayouBinding((LinearLayout) rootView, collectionIconId,
          collectionIconRoot, commentIconId, commentIconRoot, favNumId, fgId, plNumId, shareIconId,
          shareIconRoot, topicBottumRootId, zfNumId);
    }
    // Converts the numeric id into its resource name for the message, in package:type/entry form
    // ending in id/zf_num_id when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so if both collection_icon_id and zf_num_id are absent only
    // collection_icon_id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

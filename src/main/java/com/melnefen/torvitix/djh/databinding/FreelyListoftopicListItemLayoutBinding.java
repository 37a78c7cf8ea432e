/*
 * Binds a topic list item under a RelativeLayout root to typed fields: action and count labels, a
 * face image inside its own container, and a tag image. Both inflate overloads build the tree from
 * R.layout.freely_listoftopic_list_item_layout and pass it to bind, as callers holding an existing
 * tree can do directly. bind looks up all eight children by id in a fixed order, builds the
 * binding through the private constructor when all are present, and throws naming the first absent
 * id otherwise. Unlike the other bindings shown, no field besides rootView refers to the root.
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

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

/**
 * All view fields are final and set once, so a binding stays tied to the tree it was bound from;
 * reusing it for another item means calling bind again.
 */
public final class FreelyListoftopicListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView addBtId;

  @NonNull
  public final ImageView faceId;

  /**
   * A RelativeLayout found among the root's descendants, distinct from rootView even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout faceRootId;

  @NonNull
  public final RoundTextView hotNumId;

  @NonNull
  public final RoundTextView numId;

  @NonNull
  public final RoundTextView readNumId;

  @NonNull
  public final ImageView tagId;

  @NonNull
  public final RoundTextView titleId;

  private FreelyListoftopicListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView addBtId, @NonNull ImageView faceId,
      @NonNull RelativeLayout faceRootId, @NonNull RoundTextView hotNumId,
      @NonNull RoundTextView numId, @NonNull RoundTextView readNumId, @NonNull ImageView tagId,
      @NonNull RoundTextView titleId) {
    this.rootView = rootView;
    this.addBtId = addBtId;
    this.faceId = faceId;
    this.faceRootId = faceRootId;
    this.hotNumId = hotNumId;
    this.numId = numId;
    this.readNumId = readNumId;
    this.tagId = tagId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyListoftopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent layout params; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyListoftopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the item root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.freely_listoftopic_list_item_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyListoftopicListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here to the throw below; the return inside is reached only when all
    // eight views exist.
    missingId: {
      id = R.id.add_bt_id;
      RoundTextView addBtId = ViewBindings.findChildViewById(rootView, id);
      if (addBtId == null) {
        break missingId;
      }

      id = R.id.face_id;
      ImageView faceId = ViewBindings.findChildViewById(rootView, id);
      if (faceId == null) {
        break missingId;
      }

      id = R.id.face_root_id;
      RelativeLayout faceRootId = ViewBindings.findChildViewById(rootView, id);
      if (faceRootId == null) {
        break missingId;
      }

      id = R.id.hot_num_id;
      RoundTextView hotNumId = ViewBindings.findChildViewById(rootView, id);
      if (hotNumId == null) {
        break missingId;
      }

      id = R.id.num_id;
      RoundTextView numId = ViewBindings.findChildViewById(rootView, id);
      if (numId == null) {
        break missingId;
      }

      id = R.id.read_num_id;
      RoundTextView readNumId = ViewBindings.findChildViewById(rootView, id);
      if (readNumId == null) {
        break missingId;
      }

      id = R.id.tag_id;
      ImageView tagId = ViewBindings.findChildViewById(rootView, id);
      if (tagId == null) {
        break missingId;
      }

      id = R.id.title_id;
      RoundTextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the bound root is some other view
      // type.
      return new FreelyListoftopicListItemLayoutBinding((RelativeLayout) rootView, addBtId, faceId,
          faceRootId, hotNumId, numId, readNumId, tagId, titleId);
    }
    // getResourceName turns the int id into a readable name such as one ending in id/face_id, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // With face_id and title_id both absent, face_id is named because it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

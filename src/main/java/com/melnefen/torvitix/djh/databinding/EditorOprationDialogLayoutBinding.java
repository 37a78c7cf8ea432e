/*
 * Holds typed references to the views of the editor_opration_dialog_layout resource, whose root is
 * a FrameLayout. inflate builds the tree and passes it to bind, which looks up four RoundTextViews
 * and two LinearLayouts by id. If any is absent, bind stops at the first missing one; otherwise it
 * stores them through the private constructor. Callers reach the root via getRoot and the children
 * via public final fields.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class EditorOprationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView editorChItemTxtId;

  @NonNull
  public final RoundTextView editorDeleteItemTxtId;

  @NonNull
  public final RoundTextView editorEditItemTxtId;

  @NonNull
  public final RoundTextView editorKjItemTxtId;

  @NonNull
  public final LinearLayout editorKjItemTxtIdRoot;

  @NonNull
  public final LinearLayout editorRootId;

  private EditorOprationDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView editorChItemTxtId, @NonNull RoundTextView editorDeleteItemTxtId,
      @NonNull RoundTextView editorEditItemTxtId, @NonNull RoundTextView editorKjItemTxtId,
      @NonNull LinearLayout editorKjItemTxtIdRoot, @NonNull LinearLayout editorRootId) {
    this.rootView = rootView;
    this.editorChItemTxtId = editorChItemTxtId;
    this.editorDeleteItemTxtId = editorDeleteItemTxtId;
    this.editorEditItemTxtId = editorEditItemTxtId;
    this.editorKjItemTxtId = editorKjItemTxtId;
    this.editorKjItemTxtIdRoot = editorKjItemTxtIdRoot;
    this.editorRootId = editorRootId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorOprationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorOprationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done with addView below, so bind receives the
    // inflated root rather than parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.editor_opration_dialog_layout, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorOprationDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Any failed lookup jumps past the return to the error path, so all six lookups must succeed
    // to produce a binding.
    missingId: {
      id = R.id.editor_ch_item_txt_id;
      // Returns null when no view below rootView has this id; a view of another class fails the
      // cast to RoundTextView.
      RoundTextView editorChItemTxtId = ViewBindings.findChildViewById(rootView, id);
      if (editorChItemTxtId == null) {
        break missingId;
      }

      id = R.id.editor_delete_item_txt_id;
      RoundTextView editorDeleteItemTxtId = ViewBindings.findChildViewById(rootView, id);
      if (editorDeleteItemTxtId == null) {
        break missingId;
      }

      id = R.id.editor_edit_item_txt_id;
      RoundTextView editorEditItemTxtId = ViewBindings.findChildViewById(rootView, id);
      if (editorEditItemTxtId == null) {
        break missingId;
      }

      id = R.id.editor_kj_item_txt_id;
      RoundTextView editorKjItemTxtId = ViewBindings.findChildViewById(rootView, id);
      if (editorKjItemTxtId == null) {
        break missingId;
      }

      id = R.id.editor_kj_item_txt_id_root;
      LinearLayout editorKjItemTxtIdRoot = ViewBindings.findChildViewById(rootView, id);
      if (editorKjItemTxtIdRoot == null) {
        break missingId;
      }

      id = R.id.editor_root_id;
      LinearLayout editorRootId = ViewBindings.findChildViewById(rootView, id);
      if (editorRootId == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six children have been found.
      return new EditorOprationDialogLayoutBinding((FrameLayout) rootView, editorChItemTxtId,
          editorDeleteItemTxtId, editorEditItemTxtId, editorKjItemTxtId, editorKjItemTxtIdRoot,
          editorRootId);
    }
    // id holds the first id that failed; for example, editor_root_id is named if the other five
    // exist. The message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

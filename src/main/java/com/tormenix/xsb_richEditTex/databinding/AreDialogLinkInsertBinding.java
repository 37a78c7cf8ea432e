/*
 * Binds layout are_dialog_link_insert: a LinearLayout root holding two RoundEditTextView fields
 * and two RoundTextView fields, all found by id. Construction goes inflate, then bind, then the
 * private constructor, and bind builds an instance only when all four lookups succeed; otherwise
 * it throws, naming the first view not found.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;

public final class AreDialogLinkInsertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundEditTextView areInsertLinkEdit;

  @NonNull
  public final RoundEditTextView areInsertLinkEditTitle;

  @NonNull
  public final RoundTextView rtCancel;

  @NonNull
  public final RoundTextView rtOk;

  private AreDialogLinkInsertBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView areInsertLinkEdit,
      @NonNull RoundEditTextView areInsertLinkEditTitle, @NonNull RoundTextView rtCancel,
      @NonNull RoundTextView rtOk) {
    this.rootView = rootView;
    this.areInsertLinkEdit = areInsertLinkEdit;
    this.areInsertLinkEditTitle = areInsertLinkEditTitle;
    this.rtCancel = rtCancel;
    this.rtOk = rtOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreDialogLinkInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller adds getRoot() to its own
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreDialogLinkInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.are_dialog_link_insert, parent, false);
    if (attachToParent) {
      // Added after inflation with the parent's LayoutParams already applied; parent must be
      // non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreDialogLinkInsertBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Search order is the field order: are_insert_link_edit, are_insert_link_edit_title,
    // rt_cancel, rt_ok. If rt_cancel and rt_ok are both missing, id is R.id.rt_cancel when the
    // block exits, so only that name is reported.
    missingId: {
      id = R.id.are_insert_link_edit;
      // findChildViewById returns whatever type the variable asks for; if the layout holds a view
      // of another class under this id, the assignment throws ClassCastException rather than
      // taking the missing-view path.
      RoundEditTextView areInsertLinkEdit = ViewBindings.findChildViewById(rootView, id);
      if (areInsertLinkEdit == null) {
        break missingId;
      }

      id = R.id.are_insert_link_edit_title;
      RoundEditTextView areInsertLinkEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (areInsertLinkEditTitle == null) {
        break missingId;
      }

      id = R.id.rt_cancel;
      RoundTextView rtCancel = ViewBindings.findChildViewById(rootView, id);
      if (rtCancel == null) {
        break missingId;
      }

      id = R.id.rt_ok;
      RoundTextView rtOk = ViewBindings.findChildViewById(rootView, id);
      if (rtOk == null) {
        break missingId;
      }

      return new AreDialogLinkInsertBinding((LinearLayout) rootView, areInsertLinkEdit,
          areInsertLinkEditTitle, rtCancel, rtOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

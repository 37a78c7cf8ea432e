/*
 * Binds the pe_edit_clip_layout tree, rooted at a ConstraintLayout, to four required children: two
 * TextViews and two ImageButtons. Callers get an instance from either inflate overload, or from
 * bind on a view that is already inflated. The private constructor only stores what bind has
 * already checked. All fields are final, so the references stay fixed for the life of the binding.
 */
package com.app.picture_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.picture_editor.R;

public final class PeEditClipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ibClipCancel;

  @NonNull
  public final TextView ibClipDone;

  @NonNull
  public final ImageButton ibClipRotate;

  @NonNull
  public final ImageButton tvClipReset;

  private PeEditClipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ibClipCancel, @NonNull TextView ibClipDone,
      @NonNull ImageButton ibClipRotate, @NonNull ImageButton tvClipReset) {
    this.rootView = rootView;
    this.ibClipCancel = ibClipCancel;
    this.ibClipDone = ibClipDone;
    this.ibClipRotate = ibClipRotate;
    this.tvClipReset = tvClipReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeEditClipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeEditClipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pe_edit_clip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeEditClipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: cancel, done, rotate, reset. Only the first missing one is
    // reported, because the block is left at that point and the later ids are never tried.
    missingId: {
      id = R.id.ib_clip_cancel;
      TextView ibClipCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibClipCancel == null) {
        break missingId;
      }

      id = R.id.ib_clip_done;
      TextView ibClipDone = ViewBindings.findChildViewById(rootView, id);
      if (ibClipDone == null) {
        break missingId;
      }

      id = R.id.ib_clip_rotate;
      ImageButton ibClipRotate = ViewBindings.findChildViewById(rootView, id);
      if (ibClipRotate == null) {
        break missingId;
      }

      id = R.id.tv_clip_reset;
      ImageButton tvClipReset = ViewBindings.findChildViewById(rootView, id);
      if (tvClipReset == null) {
        break missingId;
      }

      return new PeEditClipLayoutBinding((ConstraintLayout) rootView, ibClipCancel, ibClipDone,
          ibClipRotate, tvClipReset);
    }
    // getResourceName turns the int id back into a package:type/entry string, so the exception
    // names the layout id and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout are_dialog_del_img to typed fields: inflate builds the view tree and passes its
 * root to bind, which finds three RoundTextView children by id and stores them with the root. The
 * constructor is private and bind calls it only after every lookup succeeds, so every field of an
 * instance is non-null.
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
import com.pribevan.view.RoundTextView;

public final class AreDialogDelImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtCancel;

  @NonNull
  public final RoundTextView rtOk;

  @NonNull
  public final RoundTextView rtvTitle;

  private AreDialogDelImgBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtCancel, @NonNull RoundTextView rtOk,
      @NonNull RoundTextView rtvTitle) {
    this.rootView = rootView;
    this.rtCancel = rtCancel;
    this.rtOk = rtOk;
    this.rtvTitle = rtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreDialogDelImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreDialogDelImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, so the returned view is the layout's own
    // root, not the parent; the parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.are_dialog_del_img, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreDialogDelImgBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // The first lookup that returns null leaves the block with id still set to that view's id; if
    // only rt_ok is missing, the message names rt_ok and rtv_title is never searched.
    missingId: {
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

      id = R.id.rtv_title;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      return new AreDialogDelImgBinding((LinearLayout) rootView, rtCancel, rtOk, rtvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

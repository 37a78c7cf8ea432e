/*
 * Gives typed access to the two RoundTextView children of layout are_dialog_img_video_choose,
 * whose root must be a LinearLayout. Either inflate method creates the tree and delegates to bind,
 * and bind can also wrap a tree that was inflated elsewhere.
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

/**
 * Holds references only; the views belong to the tree under rootView, and the binding keeps no
 * other state.
 */
public final class AreDialogImgVideoChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvTakeChoose;

  @NonNull
  public final RoundTextView tvTakePhoto;

  private AreDialogImgVideoChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvTakeChoose, @NonNull RoundTextView tvTakePhoto) {
    this.rootView = rootView;
    this.tvTakeChoose = tvTakeChoose;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreDialogImgVideoChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreDialogImgVideoChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.are_dialog_img_video_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreDialogImgVideoChooseBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, tv_take_choose then tv_take_photo; when both are absent only
    // tv_take_choose is reported, since the block exits at the first null.
    missingId: {
      id = R.id.tv_take_choose;
      RoundTextView tvTakeChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeChoose == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      RoundTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new AreDialogImgVideoChooseBinding((LinearLayout) rootView, tvTakeChoose,
          tvTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a floating window layout with an RRTextView, three LinearLayouts found by id and two
 * ImageViews under a LinearLayout root. The inflate overloads delegate to bind, which looks up six
 * children in a fixed order. bind fails with a NullPointerException naming the first missing id;
 * on success every field is set and final.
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
import com.lorvivan.view.RRTextView;

public final class WindowsRearSeedingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RRTextView floatId;

  @NonNull
  public final LinearLayout openClickId;

  @NonNull
  public final ImageView openClickImgId;

  @NonNull
  public final ImageView playClickId;

  @NonNull
  public final LinearLayout playCloseId;

  /**
   * Looked up by the root_id id, whereas rootView is the view passed to bind and returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootId;

  private WindowsRearSeedingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RRTextView floatId, @NonNull LinearLayout openClickId,
      @NonNull ImageView openClickImgId, @NonNull ImageView playClickId,
      @NonNull LinearLayout playCloseId, @NonNull LinearLayout rootId) {
    this.rootView = rootView;
    this.floatId = floatId;
    this.openClickId = openClickId;
    this.openClickImgId = openClickImgId;
    this.playClickId = playClickId;
    this.playCloseId = playCloseId;
    this.rootId = rootId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowsRearSeedingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowsRearSeedingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the explicit addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.windows_rear_seeding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowsRearSeedingLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // Order is float_id, open_click_id, open_click_img_id, play_click_id, play_close_id, root_id.
    // If open_click_img_id and root_id are both missing, id is still R.id.open_click_img_id at the
    // break, so the message names that id.
    missingId: {
      id = R.id.float_id;
      RRTextView floatId = ViewBindings.findChildViewById(rootView, id);
      if (floatId == null) {
        break missingId;
      }

      id = R.id.open_click_id;
      LinearLayout openClickId = ViewBindings.findChildViewById(rootView, id);
      if (openClickId == null) {
        break missingId;
      }

      id = R.id.open_click_img_id;
      ImageView openClickImgId = ViewBindings.findChildViewById(rootView, id);
      if (openClickImgId == null) {
        break missingId;
      }

      id = R.id.play_click_id;
      ImageView playClickId = ViewBindings.findChildViewById(rootView, id);
      if (playClickId == null) {
        break missingId;
      }

      id = R.id.play_close_id;
      LinearLayout playCloseId = ViewBindings.findChildViewById(rootView, id);
      if (playCloseId == null) {
        break missingId;
      }

      id = R.id.root_id;
      LinearLayout rootId = ViewBindings.findChildViewById(rootView, id);
      if (rootId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new WindowsRearSeedingLayoutBinding((LinearLayout) rootView, floatId, openClickId,
          openClickImgId, playClickId, playCloseId, rootId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout-rooted view tree to four children found by id below the root. Instances
 * come only from bind, either directly on an existing tree or through inflate. bind reaches the
 * private constructor only after every lookup has succeeded, so no partly filled instance escapes,
 * and each final field is set once there.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;

/**
 * Holds the views of melnefen_column_item_special_news_layout: a title, a night image with its
 * container, and the spacialRecyId frame.
 */
public final class MelnefenColumnItemSpecialNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustormTextTitle groupTxtId;

  @NonNull
  public final ImageView netimgNightImgId;

  @NonNull
  public final RelativeLayout netimgNightImgRootId;

  /**
   * findChildViewById casts to the declared type, so a view of another type under spacial_recy_id
   * makes bind throw ClassCastException instead of the NullPointerException below.
   */
  @NonNull
  public final FrameLayout spacialRecyId;

  private MelnefenColumnItemSpecialNewsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustormTextTitle groupTxtId, @NonNull ImageView netimgNightImgId,
      @NonNull RelativeLayout netimgNightImgRootId, @NonNull FrameLayout spacialRecyId) {
    this.rootView = rootView;
    this.groupTxtId = groupTxtId;
    this.netimgNightImgId = netimgNightImgId;
    this.netimgNightImgRootId = netimgNightImgRootId;
    this.spacialRecyId = spacialRecyId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemSpecialNewsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemSpecialNewsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // then casts; attaching happens separately below.
    View root = inflater.inflate(R.layout.melnefen_column_item_special_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemSpecialNewsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step records its id first; a null result breaks out with that id kept for the error
      // message.
      id = R.id.group_txt_id;
      CustormTextTitle groupTxtId = ViewBindings.findChildViewById(rootView, id);
      if (groupTxtId == null) {
        break missingId;
      }

      id = R.id.netimg_night_img_id;
      ImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      id = R.id.netimg_night_img_root_id;
      RelativeLayout netimgNightImgRootId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgRootId == null) {
        break missingId;
      }

      // Last lookup; passing it is the only way control reaches the constructor call.
      id = R.id.spacial_recy_id;
      FrameLayout spacialRecyId = ViewBindings.findChildViewById(rootView, id);
      if (spacialRecyId == null) {
        break missingId;
      }

      return new MelnefenColumnItemSpecialNewsLayoutBinding((LinearLayout) rootView, groupTxtId,
          netimgNightImgId, netimgNightImgRootId, spacialRecyId);
    }
    // Example: if only spacial_recy_id is missing, the three earlier checks pass and the message
    // ends with a name such as package:id/spacial_recy_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

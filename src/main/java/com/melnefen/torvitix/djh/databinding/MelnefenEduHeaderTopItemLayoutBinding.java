/*
 * Binds a LinearLayout-rooted item view to a SkinImageView and a CustormTextTitle found below the
 * root. inflate hands the new tree to bind. bind needs both children to be present and otherwise
 * throws with the missing id's resource name.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.SkinImageView;

/**
 * Holds the views of melnefen_edu_header_top_item_layout; eduSortItemRootId is the root LinearLayout
 * itself, not a separate child.
 */
public final class MelnefenEduHeaderTopItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkinImageView eduHeaderSortItemImgId;

  @NonNull
  public final CustormTextTitle eduHeaderSortItemTxtId;

  @NonNull
  public final LinearLayout eduSortItemRootId;

  private MelnefenEduHeaderTopItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SkinImageView eduHeaderSortItemImgId,
      @NonNull CustormTextTitle eduHeaderSortItemTxtId,
      @NonNull LinearLayout eduSortItemRootId) {
    this.rootView = rootView;
    this.eduHeaderSortItemImgId = eduHeaderSortItemImgId;
    this.eduHeaderSortItemTxtId = eduHeaderSortItemTxtId;
    this.eduSortItemRootId = eduSortItemRootId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenEduHeaderTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenEduHeaderTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the root as the returned view; parent, if given, only shapes its
    // layout params until the root is added below.
    View root = inflater.inflate(R.layout.melnefen_edu_header_top_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenEduHeaderTopItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image is checked before the text, so if both are absent the message names
      // edu_header_sort_item_img_id.
      id = R.id.edu_header_sort_item_img_id;
      SkinImageView eduHeaderSortItemImgId = ViewBindings.findChildViewById(rootView, id);
      if (eduHeaderSortItemImgId == null) {
        break missingId;
      }

      id = R.id.edu_header_sort_item_txt_id;
      CustormTextTitle eduHeaderSortItemTxtId = ViewBindings.findChildViewById(rootView, id);
      if (eduHeaderSortItemTxtId == null) {
        break missingId;
      }

      // Because this needs no lookup it cannot trigger the missing-id error; a root of another
      // type fails here with ClassCastException instead.
      LinearLayout eduSortItemRootId = (LinearLayout) rootView;

      return new MelnefenEduHeaderTopItemLayoutBinding((LinearLayout) rootView,
          eduHeaderSortItemImgId, eduHeaderSortItemTxtId, eduSortItemRootId);
    }
    // Example: a tree holding the image but not the text breaks at the second check, so id is
    // R.id.edu_header_sort_item_txt_id and the message ends with a name such as
    // package:id/edu_header_sort_item_txt_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

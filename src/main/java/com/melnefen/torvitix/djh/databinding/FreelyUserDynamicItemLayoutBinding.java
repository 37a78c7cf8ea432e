/*
 * Gives typed access to the four required children of freely_user_dynamic_item_layout: three
 * CustormListTextTitle views and one RoundedImageView, all under a LinearLayout root. inflate
 * creates the tree, attaches it only on request, then passes it to bind. bind looks up the
 * children in a fixed order and throws for the first one missing, so any instance it returns has
 * all four fields set.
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

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

/**
 * Can be inflated standalone or under a parent; with a parent and attachToParent false, the caller
 * still adds getRoot() to the parent later.
 */
public final class FreelyUserDynamicItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustormListTextTitle commentTitleId;

  @NonNull
  public final RoundedImageView netimgNightImgId;

  @NonNull
  public final CustormListTextTitle timeId;

  @NonNull
  public final CustormListTextTitle titleId;

  private FreelyUserDynamicItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustormListTextTitle commentTitleId, @NonNull RoundedImageView netimgNightImgId,
      @NonNull CustormListTextTitle timeId, @NonNull CustormListTextTitle titleId) {
    this.rootView = rootView;
    this.commentTitleId = commentTitleId;
    this.netimgNightImgId = netimgNightImgId;
    this.timeId = timeId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyUserDynamicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyUserDynamicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams matching that
    // container, which a list item needs before it is added.
    View root = inflater.inflate(R.layout.freely_user_dynamic_item_layout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyUserDynamicItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The lookup order is comment_title_id, netimg_night_img_id, time_id, then title_id. If only
    // title_id is missing, the first three succeed and the block exits with id = R.id.title_id.
    missingId: {
      id = R.id.comment_title_id;
      // findChildViewById searches below the root, so an id placed on the root itself would not be
      // found here.
      CustormListTextTitle commentTitleId = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleId == null) {
        break missingId;
      }

      id = R.id.netimg_night_img_id;
      RoundedImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      id = R.id.time_id;
      CustormListTextTitle timeId = ViewBindings.findChildViewById(rootView, id);
      if (timeId == null) {
        break missingId;
      }

      id = R.id.title_id;
      CustormListTextTitle titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      // Runs only after all four lookups return non-null; the root must be a LinearLayout or the
      // cast throws.
      return new FreelyUserDynamicItemLayoutBinding((LinearLayout) rootView, commentTitleId,
          netimgNightImgId, timeId, titleId);
    }
    // The numeric id is turned into its resource name so the exception text identifies which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

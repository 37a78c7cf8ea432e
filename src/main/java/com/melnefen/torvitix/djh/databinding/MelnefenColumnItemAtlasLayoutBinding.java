/*
 * Gives typed access to melnefen_column_item_atlas_layout through four required child views plus
 * the LinearLayout root. inflate builds the tree and delegates to bind, which looks the ids up in
 * a fixed order and throws a NullPointerException naming the first id it cannot find. The private
 * constructor is called only when all four ids resolve.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

/**
 * Binding for melnefen_column_item_atlas_layout, holding a title view, a RelativeLayout and a
 * RoundTextView whose ids contain "live", and an ImageView.
 */
public final class MelnefenColumnItemAtlasLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustormListTextTitle columnItemTitleId;

  /**
   * Typed as RelativeLayout, so code using this field gets ViewGroup methods, not ImageView ones.
   */
  @NonNull
  public final RelativeLayout melnefenColumnItemLiveImgId;

  @NonNull
  public final RoundTextView melnefenColumnItemLiveTimeId;

  @NonNull
  public final ImageView netimgNightImgId;

  private MelnefenColumnItemAtlasLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustormListTextTitle columnItemTitleId,
      @NonNull RelativeLayout melnefenColumnItemLiveImgId,
      @NonNull RoundTextView melnefenColumnItemLiveTimeId, @NonNull ImageView netimgNightImgId) {
    this.rootView = rootView;
    this.columnItemTitleId = columnItemTitleId;
    this.melnefenColumnItemLiveImgId = melnefenColumnItemLiveImgId;
    this.melnefenColumnItemLiveTimeId = melnefenColumnItemLiveTimeId;
    this.netimgNightImgId = netimgNightImgId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemAtlasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemAtlasLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects.
    // When attachToParent is true the view is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.melnefen_column_item_atlas_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemAtlasLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.column_item_title_id;
      // CustormListTextTitle is inferred from the assignment, so a view of another class under
      // this id throws ClassCastException on this line.
      CustormListTextTitle columnItemTitleId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemTitleId == null) {
        break missingId;
      }

      id = R.id.melnefen_column_item_live_img_id;
      RelativeLayout melnefenColumnItemLiveImgId = ViewBindings.findChildViewById(rootView, id);
      if (melnefenColumnItemLiveImgId == null) {
        break missingId;
      }

      id = R.id.melnefen_column_item_live_time_id;
      RoundTextView melnefenColumnItemLiveTimeId = ViewBindings.findChildViewById(rootView, id);
      if (melnefenColumnItemLiveTimeId == null) {
        break missingId;
      }

      // The advert binding uses the same id, but ViewBindings searches only under this rootView,
      // so the two lookups never cross layouts.
      id = R.id.netimg_night_img_id;
      ImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      // The unchecked cast of rootView comes last, so a root that is not a LinearLayout fails only
      // after all four lookups succeed.
      return new MelnefenColumnItemAtlasLayoutBinding((LinearLayout) rootView, columnItemTitleId,
          melnefenColumnItemLiveImgId, melnefenColumnItemLiveTimeId, netimgNightImgId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

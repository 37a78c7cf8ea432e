/*
 * Binds the include_app_toolbar resource, whose root is an AppToolbar holding a back control, a
 * center image, a right text and image, their container layouts and a marquee title. Either
 * inflate method inflates the layout and hands the root to bind. bind resolves eight children in a
 * fixed order and constructs the binding only when all exist, else it throws with the first
 * missing id's resource name. The root is exposed twice, through getRoot and the toolbar field.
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

import com.app.picture.lib.widget.MarqueeTextView;
import com.melnefen.torvitix.attendance.view.AppToolbar;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class IncludeAppToolbarBinding implements ViewBinding {
  @NonNull
  private final AppToolbar rootView;

  @NonNull
  public final RoundTextView appTitleBack;

  @NonNull
  public final LinearLayout appTitleBackRoot;

  @NonNull
  public final ImageView appTitleCenterImgId;

  @NonNull
  public final RoundTextView appTitleRightId;

  @NonNull
  public final ImageView appTitleRightIdImg;

  @NonNull
  public final LinearLayout appTitleRightRoot;

  @NonNull
  public final RelativeLayout appTitleRootId;

  @NonNull
  public final MarqueeTextView appTitleTxtId;

  /**
   * Same object as rootView; bind casts the root once for each.
   */
  @NonNull
  public final AppToolbar toolbar;

  private IncludeAppToolbarBinding(@NonNull AppToolbar rootView,
      @NonNull RoundTextView appTitleBack, @NonNull LinearLayout appTitleBackRoot,
      @NonNull ImageView appTitleCenterImgId, @NonNull RoundTextView appTitleRightId,
      @NonNull ImageView appTitleRightIdImg, @NonNull LinearLayout appTitleRightRoot,
      @NonNull RelativeLayout appTitleRootId, @NonNull MarqueeTextView appTitleTxtId,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.appTitleBack = appTitleBack;
    this.appTitleBackRoot = appTitleBackRoot;
    this.appTitleCenterImgId = appTitleCenterImgId;
    this.appTitleRightId = appTitleRightId;
    this.appTitleRightIdImg = appTitleRightIdImg;
    this.appTitleRightRoot = appTitleRightRoot;
    this.appTitleRootId = appTitleRootId;
    this.appTitleTxtId = appTitleTxtId;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAppToolbarBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, leaving id on that view so the thrown
    // message names it; for example a layout lacking both app_title_right_id_img and
    // app_title_txt_id reports only app_title_right_id_img.
    missingId: {
      id = R.id.app_title_back;
      RoundTextView appTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBack == null) {
        break missingId;
      }

      id = R.id.app_title_back_root;
      LinearLayout appTitleBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBackRoot == null) {
        break missingId;
      }

      id = R.id.app_title_center_img_id;
      ImageView appTitleCenterImgId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleCenterImgId == null) {
        break missingId;
      }

      id = R.id.app_title_right_id;
      RoundTextView appTitleRightId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRightId == null) {
        break missingId;
      }

      id = R.id.app_title_right_id_img;
      ImageView appTitleRightIdImg = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRightIdImg == null) {
        break missingId;
      }

      id = R.id.app_title_right_root;
      LinearLayout appTitleRightRoot = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRightRoot == null) {
        break missingId;
      }

      id = R.id.app_title_root_id;
      RelativeLayout appTitleRootId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRootId == null) {
        break missingId;
      }

      id = R.id.app_title_txt_id;
      MarqueeTextView appTitleTxtId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTxtId == null) {
        break missingId;
      }

      // The toolbar field is the root view itself, so it needs no lookup and cannot be reported
      // missing; the cast fails with ClassCastException if the root is not an AppToolbar.
      AppToolbar toolbar = (AppToolbar) rootView;

      return new IncludeAppToolbarBinding((AppToolbar) rootView, appTitleBack, appTitleBackRoot,
          appTitleCenterImgId, appTitleRightId, appTitleRightIdImg, appTitleRightRoot,
          appTitleRootId, appTitleTxtId, toolbar);
    }
    // Reached only by a break above, so id always holds one of the eight looked-up ids here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

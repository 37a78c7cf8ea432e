/*
 * Holds typed references to the views of the freely_main_layout layout, whose root is a
 * RelativeLayout. Callers get an instance either from an inflate overload, which inflates the
 * layout and hands its root to bind, or by calling bind on a view tree that is already inflated.
 * bind looks up twenty-six child views by ID in a fixed order and builds the binding only when
 * every one of them is found. The first ID that cannot be found ends the search and becomes a
 * NullPointerException naming that resource. Once built, every reference is final and does not
 * change.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnefen.torvitix.attendance.view.AppToolbar;
import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.EmptyLayout;
import com.melnefen.torvitix.newsdetail.SlidingTabLayout;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public final class FreelyMainLayoutBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. It is the same object that was passed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null on any instance, because bind refuses to
   * construct the binding while any lookup has returned null. Callers read these fields directly
   * instead of calling findViewById.
   */
  @NonNull
  public final RoundTextView appTitleBack;

  @NonNull
  public final LinearLayout appTitleBackRoot;

  @NonNull
  public final ImageView appTitleCenterImgId;

  @NonNull
  public final RoundTextView appTitleRightId;

  @NonNull
  public final LinearLayout appTitleRightRoot;

  @NonNull
  public final RelativeLayout appTitleRootId;

  @NonNull
  public final RoundTextView appTitleTxtId;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RoundedImageView commentUserFaceId;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final CustormListTextTitle freelyDesId;

  @NonNull
  public final ViewPager freelyFragmentRootId;

  @NonNull
  public final CustormTextTitle freelyNameId;

  @NonNull
  public final SlidingTabLayout freelyTabbarId;

  @NonNull
  public final ImageView freelyUserVId;

  @NonNull
  public final RoundTextView headlineApplyRootTxtId;

  @NonNull
  public final RoundTextView headlineApplyShareTxtId;

  @NonNull
  public final RoundTextView headlineGzRootTxtId;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final CustormTextTitle userFsId;

  @NonNull
  public final CustormTextTitle userGzId;

  @NonNull
  public final CustormTextTitle userGzIdId;

  @NonNull
  public final RelativeLayout userInfoRootId;

  @NonNull
  public final CustormTextTitle userZanId;

  @NonNull
  public final CustormTextTitle userZanIdId;

  /**
   * The constructor is private, so bind, or inflate going through bind, is the only way to get an
   * instance. That makes the null checks in bind the only gate. The parameter order must match the
   * argument list in bind exactly.
   */
  private FreelyMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView appTitleBack, @NonNull LinearLayout appTitleBackRoot,
      @NonNull ImageView appTitleCenterImgId, @NonNull RoundTextView appTitleRightId,
      @NonNull LinearLayout appTitleRightRoot, @NonNull RelativeLayout appTitleRootId,
      @NonNull RoundTextView appTitleTxtId, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RoundedImageView commentUserFaceId, @NonNull EmptyLayout errorLayout,
      @NonNull CustormListTextTitle freelyDesId, @NonNull ViewPager freelyFragmentRootId,
      @NonNull CustormTextTitle freelyNameId, @NonNull SlidingTabLayout freelyTabbarId,
      @NonNull ImageView freelyUserVId, @NonNull RoundTextView headlineApplyRootTxtId,
      @NonNull RoundTextView headlineApplyShareTxtId, @NonNull RoundTextView headlineGzRootTxtId,
      @NonNull AppToolbar toolbar, @NonNull CustormTextTitle userFsId,
      @NonNull CustormTextTitle userGzId, @NonNull CustormTextTitle userGzIdId,
      @NonNull RelativeLayout userInfoRootId, @NonNull CustormTextTitle userZanId,
      @NonNull CustormTextTitle userZanIdId) {
    this.rootView = rootView;
    this.appTitleBack = appTitleBack;
    this.appTitleBackRoot = appTitleBackRoot;
    this.appTitleCenterImgId = appTitleCenterImgId;
    this.appTitleRightId = appTitleRightId;
    this.appTitleRightRoot = appTitleRightRoot;
    this.appTitleRootId = appTitleRootId;
    this.appTitleTxtId = appTitleTxtId;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.commentUserFaceId = commentUserFaceId;
    this.errorLayout = errorLayout;
    this.freelyDesId = freelyDesId;
    this.freelyFragmentRootId = freelyFragmentRootId;
    this.freelyNameId = freelyNameId;
    this.freelyTabbarId = freelyTabbarId;
    this.freelyUserVId = freelyUserVId;
    this.headlineApplyRootTxtId = headlineApplyRootTxtId;
    this.headlineApplyShareTxtId = headlineApplyShareTxtId;
    this.headlineGzRootTxtId = headlineGzRootTxtId;
    this.toolbar = toolbar;
    this.userFsId = userFsId;
    this.userGzId = userGzId;
    this.userGzIdId = userGzIdId;
    this.userInfoRootId = userInfoRootId;
    this.userZanId = userZanId;
    this.userZanIdId = userZanIdId;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers get the layout root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and no attach. The inflated root therefore gets no layout
   * params from a parent, and the caller is left to place the view itself.
   */
  @NonNull
  public static FreelyMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. With a non-null parent, the parent
    // still supplies layout params built from the root's layout attributes. Attaching is done
    // separately by addView, so inflate always returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.freely_main_layout, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise parent.addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyMainLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID of
    // the view that could not be found.
    int id;
    // Every path through this block either breaks or returns the finished binding. Reaching the
    // code after the block therefore always means a lookup failed.
    missingId: {
      // id is assigned before each lookup so it always names the view being searched for.
      // findChildViewById is generic, so a view that has this ID but a different class fails with
      // a ClassCastException at the assignment rather than producing null.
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
      RoundTextView appTitleTxtId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTxtId == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first failure is reported. For example, if both
      // appbar and toolbar are missing, the exception names appbar because it is checked earlier.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.comment_user_face_id;
      RoundedImageView commentUserFaceId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserFaceId == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.freely_des_id;
      CustormListTextTitle freelyDesId = ViewBindings.findChildViewById(rootView, id);
      if (freelyDesId == null) {
        break missingId;
      }

      id = R.id.freely_fragment_root_id;
      ViewPager freelyFragmentRootId = ViewBindings.findChildViewById(rootView, id);
      if (freelyFragmentRootId == null) {
        break missingId;
      }

      id = R.id.freely_name_id;
      CustormTextTitle freelyNameId = ViewBindings.findChildViewById(rootView, id);
      if (freelyNameId == null) {
        break missingId;
      }

      id = R.id.freely_tabbar_id;
      SlidingTabLayout freelyTabbarId = ViewBindings.findChildViewById(rootView, id);
      if (freelyTabbarId == null) {
        break missingId;
      }

      id = R.id.freely_user_v_id;
      ImageView freelyUserVId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserVId == null) {
        break missingId;
      }

      id = R.id.headline_apply_root_txt_id;
      RoundTextView headlineApplyRootTxtId = ViewBindings.findChildViewById(rootView, id);
      if (headlineApplyRootTxtId == null) {
        break missingId;
      }

      id = R.id.headline_apply_share_txt_id;
      RoundTextView headlineApplyShareTxtId = ViewBindings.findChildViewById(rootView, id);
      if (headlineApplyShareTxtId == null) {
        break missingId;
      }

      id = R.id.headline_gz_root_txt_id;
      RoundTextView headlineGzRootTxtId = ViewBindings.findChildViewById(rootView, id);
      if (headlineGzRootTxtId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_fs_id;
      CustormTextTitle userFsId = ViewBindings.findChildViewById(rootView, id);
      if (userFsId == null) {
        break missingId;
      }

      id = R.id.user_gz_id;
      CustormTextTitle userGzId = ViewBindings.findChildViewById(rootView, id);
      if (userGzId == null) {
        break missingId;
      }

      id = R.id.user_gz_id_id;
      CustormTextTitle userGzIdId = ViewBindings.findChildViewById(rootView, id);
      if (userGzIdId == null) {
        break missingId;
      }

      id = R.id.user_info_root_id;
      RelativeLayout userInfoRootId = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRootId == null) {
        break missingId;
      }

      id = R.id.user_zan_id;
      CustormTextTitle userZanId = ViewBindings.findChildViewById(rootView, id);
      if (userZanId == null) {
        break missingId;
      }

      id = R.id.user_zan_id_id;
      CustormTextTitle userZanIdId = ViewBindings.findChildViewById(rootView, id);
      if (userZanIdId == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all twenty-six lookups have succeeded.
      // A root of another type throws a ClassCastException at this point.
      return new FreelyMainLayoutBinding((RelativeLayout) rootView, appTitleBack, appTitleBackRoot,
          appTitleCenterImgId, appTitleRightId, appTitleRightRoot, appTitleRootId, appTitleTxtId,
          appbar, collapsingToolbarLayout, commentUserFaceId, errorLayout, freelyDesId,
          freelyFragmentRootId, freelyNameId, freelyTabbarId, freelyUserVId, headlineApplyRootTxtId,
          headlineApplyShareTxtId, headlineGzRootTxtId, toolbar, userFsId, userGzId, userGzIdId,
          userInfoRootId, userZanId, userZanIdId);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry, for
    // example one ending in id/app_title_back when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to whoever called bind or inflate; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the freely_user_main_layout resource so callers can use
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child in a fixed order and hands them all to the private
 * constructor. If any lookup comes back null, bind stops at that view and throws a
 * NullPointerException naming its ID, so a binding object exists only when every field is
 * non-null. The root must be a SwipeRefreshLayout, and that same object also fills the swipeId
 * field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnefen.torvitix.attendance.view.AppToolbar;
import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.SlidingTabLayout;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public final class FreelyUserMainLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as swipeId, because bind
   * casts the root for both and looks nothing up for either.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor and never reassigned, and
   * bind only constructs after every lookup succeeded, so callers can use these fields without
   * null checks.
   */
  @NonNull
  public final ImageView appTitleBack;

  @NonNull
  public final LinearLayout appTitleBackRoot;

  @NonNull
  public final ImageView appTitleRightId;

  @NonNull
  public final LinearLayout appTitleRightRoot;

  @NonNull
  public final RelativeLayout appTitleRootId;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CustormListTextTitle bjzlClickId;

  @NonNull
  public final LinearLayout clickFsRootId;

  @NonNull
  public final LinearLayout clickGzRootId;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RoundedImageView commentUserFaceId;

  @NonNull
  public final RoundTextView coverChangeClickId;

  @NonNull
  public final RelativeLayout editRootId;

  @NonNull
  public final ImageView followDetailAddImgId;

  @NonNull
  public final RoundedImageView freelyUserFaceId;

  @NonNull
  public final ViewPager freelyUserFragmentRootId;

  @NonNull
  public final CustormListTextTitle freelyUserNick1Id;

  @NonNull
  public final CustormListTextTitle freelyUserNickId;

  @NonNull
  public final SlidingTabLayout freelyUserTabbarId;

  @NonNull
  public final RelativeLayout freelyUserTopRootId;

  @NonNull
  public final ImageView freelyUserVId;

  @NonNull
  public final CustormListTextTitle freelyUserVTxtId;

  @NonNull
  public final CustormListTextTitle headlineApplyRootTxtId;

  @NonNull
  public final LinearLayout headlineDetailGzRootTxtId;

  @NonNull
  public final RoundTextView headlineGzRootTxtId;

  @NonNull
  public final RoundTextView headlineGzTitleId;

  @NonNull
  public final LinearLayout headlineGzTxtRootId;

  @NonNull
  public final CustormListTextTitle ipLocation;

  @NonNull
  public final CustormListTextTitle jjId;

  @NonNull
  public final LinearLayout notRzRootId;

  @NonNull
  public final CustormTextTitle numFsId;

  @NonNull
  public final CustormTextTitle numGzId;

  @NonNull
  public final CustormTextTitle numHzId;

  @NonNull
  public final LinearLayout numRootId;

  @NonNull
  public final CustormTextTitle numZpId;

  @NonNull
  public final LinearLayout rzRooId;

  /**
   * Not a child of the root but the root itself: bind assigns the cast rootView here, so swipeId
   * == getRoot(), and refresh settings made through either reference act on the one widget.
   */
  @NonNull
  public final SwipeRefreshLayout swipeId;

  @NonNull
  public final CustormListTextTitle szbzClickId;

  @NonNull
  public final RelativeLayout tabbarRootId;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final RelativeLayout topImgRootId;

  @NonNull
  public final ImageView topUserVipId;

  @NonNull
  public final ImageView userCover1Id;

  @NonNull
  public final ImageView userCoverId;

  /**
   * Private, so instances come only through bind, which has already rejected every null; the
   * constructor just stores each argument in the field of the same name.
   */
  private FreelyUserMainLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView appTitleBack, @NonNull LinearLayout appTitleBackRoot,
      @NonNull ImageView appTitleRightId, @NonNull LinearLayout appTitleRightRoot,
      @NonNull RelativeLayout appTitleRootId, @NonNull AppBarLayout appbar,
      @NonNull CustormListTextTitle bjzlClickId, @NonNull LinearLayout clickFsRootId,
      @NonNull LinearLayout clickGzRootId, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RoundedImageView commentUserFaceId, @NonNull RoundTextView coverChangeClickId,
      @NonNull RelativeLayout editRootId, @NonNull ImageView followDetailAddImgId,
      @NonNull RoundedImageView freelyUserFaceId, @NonNull ViewPager freelyUserFragmentRootId,
      @NonNull CustormListTextTitle freelyUserNick1Id, @NonNull CustormListTextTitle freelyUserNickId,
      @NonNull SlidingTabLayout freelyUserTabbarId, @NonNull RelativeLayout freelyUserTopRootId,
      @NonNull ImageView freelyUserVId, @NonNull CustormListTextTitle freelyUserVTxtId,
      @NonNull CustormListTextTitle headlineApplyRootTxtId,
      @NonNull LinearLayout headlineDetailGzRootTxtId, @NonNull RoundTextView headlineGzRootTxtId,
      @NonNull RoundTextView headlineGzTitleId, @NonNull LinearLayout headlineGzTxtRootId,
      @NonNull CustormListTextTitle ipLocation, @NonNull CustormListTextTitle jjId,
      @NonNull LinearLayout notRzRootId, @NonNull CustormTextTitle numFsId,
      @NonNull CustormTextTitle numGzId, @NonNull CustormTextTitle numHzId,
      @NonNull LinearLayout numRootId, @NonNull CustormTextTitle numZpId,
      @NonNull LinearLayout rzRooId, @NonNull SwipeRefreshLayout swipeId,
      @NonNull CustormListTextTitle szbzClickId, @NonNull RelativeLayout tabbarRootId,
      @NonNull AppToolbar toolbar, @NonNull RelativeLayout topImgRootId,
      @NonNull ImageView topUserVipId, @NonNull ImageView userCover1Id,
      @NonNull ImageView userCoverId) {
    this.rootView = rootView;
    this.appTitleBack = appTitleBack;
    this.appTitleBackRoot = appTitleBackRoot;
    this.appTitleRightId = appTitleRightId;
    this.appTitleRightRoot = appTitleRightRoot;
    this.appTitleRootId = appTitleRootId;
    this.appbar = appbar;
    this.bjzlClickId = bjzlClickId;
    this.clickFsRootId = clickFsRootId;
    this.clickGzRootId = clickGzRootId;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.commentUserFaceId = commentUserFaceId;
    this.coverChangeClickId = coverChangeClickId;
    this.editRootId = editRootId;
    this.followDetailAddImgId = followDetailAddImgId;
    this.freelyUserFaceId = freelyUserFaceId;
    this.freelyUserFragmentRootId = freelyUserFragmentRootId;
    this.freelyUserNick1Id = freelyUserNick1Id;
    this.freelyUserNickId = freelyUserNickId;
    this.freelyUserTabbarId = freelyUserTabbarId;
    this.freelyUserTopRootId = freelyUserTopRootId;
    this.freelyUserVId = freelyUserVId;
    this.freelyUserVTxtId = freelyUserVTxtId;
    this.headlineApplyRootTxtId = headlineApplyRootTxtId;
    this.headlineDetailGzRootTxtId = headlineDetailGzRootTxtId;
    this.headlineGzRootTxtId = headlineGzRootTxtId;
    this.headlineGzTitleId = headlineGzTitleId;
    this.headlineGzTxtRootId = headlineGzTxtRootId;
    this.ipLocation = ipLocation;
    this.jjId = jjId;
    this.notRzRootId = notRzRootId;
    this.numFsId = numFsId;
    this.numGzId = numGzId;
    this.numHzId = numHzId;
    this.numRootId = numRootId;
    this.numZpId = numZpId;
    this.rzRooId = rzRooId;
    this.swipeId = swipeId;
    this.szbzClickId = szbzClickId;
    this.tabbarRootId = tabbarRootId;
    this.toolbar = toolbar;
    this.topImgRootId = topImgRootId;
    this.topUserVipId = topUserVipId;
    this.userCover1Id = userCover1Id;
    this.userCoverId = userCoverId;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeRefreshLayout, so callers need no cast to reach
   * swipe-refresh methods on the root.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller decides where getRoot is added.
   */
  @NonNull
  public static FreelyUserMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater even though attachToRoot is false, which lets it build the
   * root's layout params for that container. Attaching is then done by hand. When attachToParent
   * is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FreelyUserMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.freely_user_main_layout, parent, false);
    // Attaching here rather than through the inflater keeps root equal to the layout's own top
    // view. Inflating with attachToRoot true returns the parent instead, which bind could not cast
    // to SwipeRefreshLayout or search correctly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by ID under rootView and fails fast on the first one missing, so a
   * returned binding never holds a null field. rootView must be a SwipeRefreshLayout, or the casts
   * before construction throw ClassCastException.
   */
  @NonNull
  public static FreelyUserMainLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error message then reports. Example: if every view through
    // ip_location is found but jj_id is not, id equals R.id.jj_id when control reaches the throw.
    int id;
    // Every null check breaks out of this block, and only when all lookups succeed does control
    // reach the return inside it. Falling past the block therefore always means a view was
    // missing. Lookups run in the order written, so with two views missing only the earlier one is
    // named.
    missingId: {
      id = R.id.app_title_back;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the ID. Its result type is inferred from the variable, so a view of a
      // different class under this ID fails with ClassCastException rather than null.
      ImageView appTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBack == null) {
        break missingId;
      }

      id = R.id.app_title_back_root;
      LinearLayout appTitleBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBackRoot == null) {
        break missingId;
      }

      id = R.id.app_title_right_id;
      ImageView appTitleRightId = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bjzl_click_id;
      CustormListTextTitle bjzlClickId = ViewBindings.findChildViewById(rootView, id);
      if (bjzlClickId == null) {
        break missingId;
      }

      id = R.id.click_fs_root_id;
      LinearLayout clickFsRootId = ViewBindings.findChildViewById(rootView, id);
      if (clickFsRootId == null) {
        break missingId;
      }

      id = R.id.click_gz_root_id;
      LinearLayout clickGzRootId = ViewBindings.findChildViewById(rootView, id);
      if (clickGzRootId == null) {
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

      id = R.id.cover_change_click_id;
      RoundTextView coverChangeClickId = ViewBindings.findChildViewById(rootView, id);
      if (coverChangeClickId == null) {
        break missingId;
      }

      id = R.id.edit_root_id;
      RelativeLayout editRootId = ViewBindings.findChildViewById(rootView, id);
      if (editRootId == null) {
        break missingId;
      }

      id = R.id.follow_detail_add_img_id;
      ImageView followDetailAddImgId = ViewBindings.findChildViewById(rootView, id);
      if (followDetailAddImgId == null) {
        break missingId;
      }

      id = R.id.freely_user_face_id;
      RoundedImageView freelyUserFaceId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserFaceId == null) {
        break missingId;
      }

      id = R.id.freely_user_fragment_root_id;
      ViewPager freelyUserFragmentRootId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserFragmentRootId == null) {
        break missingId;
      }

      id = R.id.freely_user_nick1_id;
      CustormListTextTitle freelyUserNick1Id = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserNick1Id == null) {
        break missingId;
      }

      id = R.id.freely_user_nick_id;
      CustormListTextTitle freelyUserNickId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserNickId == null) {
        break missingId;
      }

      id = R.id.freely_user_tabbar_id;
      SlidingTabLayout freelyUserTabbarId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserTabbarId == null) {
        break missingId;
      }

      id = R.id.freely_user_top_root_id;
      RelativeLayout freelyUserTopRootId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserTopRootId == null) {
        break missingId;
      }

      id = R.id.freely_user_v_id;
      ImageView freelyUserVId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserVId == null) {
        break missingId;
      }

      id = R.id.freely_user_v_txt_id;
      CustormListTextTitle freelyUserVTxtId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserVTxtId == null) {
        break missingId;
      }

      id = R.id.headline_apply_root_txt_id;
      CustormListTextTitle headlineApplyRootTxtId = ViewBindings.findChildViewById(rootView, id);
      if (headlineApplyRootTxtId == null) {
        break missingId;
      }

      id = R.id.headline_detail_gz_root_txt_id;
      LinearLayout headlineDetailGzRootTxtId = ViewBindings.findChildViewById(rootView, id);
      if (headlineDetailGzRootTxtId == null) {
        break missingId;
      }

      id = R.id.headline_gz_root_txt_id;
      RoundTextView headlineGzRootTxtId = ViewBindings.findChildViewById(rootView, id);
      if (headlineGzRootTxtId == null) {
        break missingId;
      }

      id = R.id.headline_gz_title_id;
      RoundTextView headlineGzTitleId = ViewBindings.findChildViewById(rootView, id);
      if (headlineGzTitleId == null) {
        break missingId;
      }

      id = R.id.headline_gz_txt_root_id;
      LinearLayout headlineGzTxtRootId = ViewBindings.findChildViewById(rootView, id);
      if (headlineGzTxtRootId == null) {
        break missingId;
      }

      id = R.id.ip_location;
      CustormListTextTitle ipLocation = ViewBindings.findChildViewById(rootView, id);
      if (ipLocation == null) {
        break missingId;
      }

      id = R.id.jj_id;
      CustormListTextTitle jjId = ViewBindings.findChildViewById(rootView, id);
      if (jjId == null) {
        break missingId;
      }

      id = R.id.not_rz_root_id;
      LinearLayout notRzRootId = ViewBindings.findChildViewById(rootView, id);
      if (notRzRootId == null) {
        break missingId;
      }

      id = R.id.num_fs_id;
      CustormTextTitle numFsId = ViewBindings.findChildViewById(rootView, id);
      if (numFsId == null) {
        break missingId;
      }

      id = R.id.num_gz_id;
      CustormTextTitle numGzId = ViewBindings.findChildViewById(rootView, id);
      if (numGzId == null) {
        break missingId;
      }

      id = R.id.num_hz_id;
      CustormTextTitle numHzId = ViewBindings.findChildViewById(rootView, id);
      if (numHzId == null) {
        break missingId;
      }

      id = R.id.num_root_id;
      LinearLayout numRootId = ViewBindings.findChildViewById(rootView, id);
      if (numRootId == null) {
        break missingId;
      }

      id = R.id.num_zp_id;
      CustormTextTitle numZpId = ViewBindings.findChildViewById(rootView, id);
      if (numZpId == null) {
        break missingId;
      }

      id = R.id.rz_roo_id;
      LinearLayout rzRooId = ViewBindings.findChildViewById(rootView, id);
      if (rzRooId == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById does not match
      // rootView itself. No null check is needed here, and the cast throws ClassCastException if
      // the layout's top view is another type.
      SwipeRefreshLayout swipeId = (SwipeRefreshLayout) rootView;

      id = R.id.szbz_click_id;
      CustormListTextTitle szbzClickId = ViewBindings.findChildViewById(rootView, id);
      if (szbzClickId == null) {
        break missingId;
      }

      id = R.id.tabbar_root_id;
      RelativeLayout tabbarRootId = ViewBindings.findChildViewById(rootView, id);
      if (tabbarRootId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_img_root_id;
      RelativeLayout topImgRootId = ViewBindings.findChildViewById(rootView, id);
      if (topImgRootId == null) {
        break missingId;
      }

      id = R.id.top_user_vip_id;
      ImageView topUserVipId = ViewBindings.findChildViewById(rootView, id);
      if (topUserVipId == null) {
        break missingId;
      }

      id = R.id.user_cover1_id;
      ImageView userCover1Id = ViewBindings.findChildViewById(rootView, id);
      if (userCover1Id == null) {
        break missingId;
      }

      id = R.id.user_cover_id;
      ImageView userCoverId = ViewBindings.findChildViewById(rootView, id);
      if (userCoverId == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The argument order must match the
      // constructor's parameter list exactly. Many parameters share a type, for instance eight
      // CustormListTextTitle and seven ImageView, so a swap would still compile but wire the wrong
      // view into a field.
      return new FreelyUserMainLayoutBinding((SwipeRefreshLayout) rootView, appTitleBack,
          appTitleBackRoot, appTitleRightId, appTitleRightRoot, appTitleRootId, appbar, bjzlClickId,
          clickFsRootId, clickGzRootId, collapsingToolbarLayout, commentUserFaceId,
          coverChangeClickId, editRootId, followDetailAddImgId, freelyUserFaceId,
          freelyUserFragmentRootId, freelyUserNick1Id, freelyUserNickId, freelyUserTabbarId,
          freelyUserTopRootId, freelyUserVId, freelyUserVTxtId, headlineApplyRootTxtId,
          headlineDetailGzRootTxtId, headlineGzRootTxtId, headlineGzTitleId, headlineGzTxtRootId,
          ipLocation, jjId, notRzRootId, numFsId, numGzId, numHzId, numRootId, numZpId, rzRooId,
          swipeId, szbzClickId, tabbarRootId, toolbar, topImgRootId, topUserVipId, userCover1Id,
          userCoverId);
    }
    // Resolves the numeric ID to its resource name so the message identifies the view, for example
    // "com.melnefen.torvitix.djh:id/toolbar" when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here, at bind time, with the resource name attached. Because the
    // constructor is never reached in this case, no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

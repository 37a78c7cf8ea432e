/*
 * Wraps the freely_user_main_new_layout view tree so callers reach its views through typed final
 * fields instead of repeated findViewById calls. Control goes inflate, then bind, then the private
 * constructor: inflate builds the tree from the layout resource, bind finds each required child by
 * id and casts the root, and the constructor only stores the results. bind either returns a
 * binding with every field set or throws, so a returned instance never holds a null view. The root
 * is a SwipeRefreshLayout, exposed both by getRoot and by the swipeId field, which name the same
 * object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.melnefen.torvitix.view.SkinImageView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

import me.panpf.sketch.SketchImageView;

/**
 * Holds one final reference per bound view plus the root; the fields are set once in the
 * constructor and never reassigned, so a binding stays tied to the single view tree it was created
 * from.
 */
public final class FreelyUserMainNewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to swipeId, since bind passes the same cast root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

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
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RoundedImageView commentUserFaceId;

  @NonNull
  public final CustormListTextTitle dzTxtId;

  @NonNull
  public final CustormListTextTitle fbTxtId;

  @NonNull
  public final ImageView followDetailAddImgId;

  @NonNull
  public final SketchImageView freelyUserFaceId;

  @NonNull
  public final CardView freelyUserFaceRootId;

  @NonNull
  public final ViewPager freelyUserFragmentRootId;

  @NonNull
  public final CustormTextTitle freelyUserNickId;

  @NonNull
  public final SlidingTabLayout freelyUserTabbarId;

  @NonNull
  public final ImageView freelyUserVId;

  @NonNull
  public final CustormListTextTitle freelyUserVTxtId;

  @NonNull
  public final CustormListTextTitle fsTxtId;

  @NonNull
  public final CustormListTextTitle gzTxtId;

  @NonNull
  public final LinearLayout headlineDetailGzRootTxtId;

  @NonNull
  public final CustormTextTitle headlineGzRootTxtId;

  @NonNull
  public final RoundTextView headlineGzTitleId;

  @NonNull
  public final LinearLayout headlineGzTxtRootId;

  @NonNull
  public final CustormListTextTitle ip1txtId;

  @NonNull
  public final CustormTextTitle ipLocation;

  @NonNull
  public final CustormListTextTitle ipTxtId;

  @NonNull
  public final CustormListTextTitle jjId;

  /**
   * One of two AppToolbar fields; nbToolBar and toolbar come from different ids, nb_tool_bar and
   * toolbar, and so refer to separate views.
   */
  @NonNull
  public final AppToolbar nbToolBar;

  @NonNull
  public final CustormTextTitle numFsId;

  @NonNull
  public final CustormTextTitle numGzId;

  @NonNull
  public final CustormTextTitle numHzId;

  @NonNull
  public final CustormTextTitle numYdId;

  @NonNull
  public final CustormTextTitle numZpId;

  @NonNull
  public final ImageView roundImgId;

  @NonNull
  public final CustormTextTitle sixinClick;

  /**
   * Not looked up by id: bind fills it with the root itself, so changing the root element's type
   * in the layout breaks the cast in bind rather than a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeId;

  @NonNull
  public final CustormTextTitle szbzClickId;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ConstraintLayout topImgRootId;

  @NonNull
  public final ImageView topUserVipId;

  @NonNull
  public final ImageView userCover1Id;

  @NonNull
  public final SkinImageView userCoverId;

  @NonNull
  public final ImageView userMainSearch;

  @NonNull
  public final ImageView userMainSend;

  @NonNull
  public final CustormListTextTitle ydTxtId;

  /**
   * Private, so bind is the only way to build a binding; it takes each view as given and does no
   * null or type checks of its own, relying on bind having made them.
   */
  private FreelyUserMainNewLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView appTitleBack, @NonNull LinearLayout appTitleBackRoot,
      @NonNull ImageView appTitleRightId, @NonNull LinearLayout appTitleRightRoot,
      @NonNull RelativeLayout appTitleRootId, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RoundedImageView commentUserFaceId, @NonNull CustormListTextTitle dzTxtId,
      @NonNull CustormListTextTitle fbTxtId, @NonNull ImageView followDetailAddImgId,
      @NonNull SketchImageView freelyUserFaceId, @NonNull CardView freelyUserFaceRootId,
      @NonNull ViewPager freelyUserFragmentRootId, @NonNull CustormTextTitle freelyUserNickId,
      @NonNull SlidingTabLayout freelyUserTabbarId, @NonNull ImageView freelyUserVId,
      @NonNull CustormListTextTitle freelyUserVTxtId, @NonNull CustormListTextTitle fsTxtId,
      @NonNull CustormListTextTitle gzTxtId, @NonNull LinearLayout headlineDetailGzRootTxtId,
      @NonNull CustormTextTitle headlineGzRootTxtId, @NonNull RoundTextView headlineGzTitleId,
      @NonNull LinearLayout headlineGzTxtRootId, @NonNull CustormListTextTitle ip1txtId,
      @NonNull CustormTextTitle ipLocation, @NonNull CustormListTextTitle ipTxtId,
      @NonNull CustormListTextTitle jjId, @NonNull AppToolbar nbToolBar,
      @NonNull CustormTextTitle numFsId, @NonNull CustormTextTitle numGzId,
      @NonNull CustormTextTitle numHzId, @NonNull CustormTextTitle numYdId,
      @NonNull CustormTextTitle numZpId, @NonNull ImageView roundImgId,
      @NonNull CustormTextTitle sixinClick, @NonNull SwipeRefreshLayout swipeId,
      @NonNull CustormTextTitle szbzClickId, @NonNull AppToolbar toolbar,
      @NonNull ConstraintLayout topImgRootId, @NonNull ImageView topUserVipId,
      @NonNull ImageView userCover1Id, @NonNull SkinImageView userCoverId,
      @NonNull ImageView userMainSearch, @NonNull ImageView userMainSend,
      @NonNull CustormListTextTitle ydTxtId) {
    // Assignments follow parameter order; because many parameters share a type (ImageView,
    // CustormTextTitle, CustormListTextTitle), swapping two arguments in bind would still compile
    // and would wire fields to the wrong views.
    this.rootView = rootView;
    this.appTitleBack = appTitleBack;
    this.appTitleBackRoot = appTitleBackRoot;
    this.appTitleRightId = appTitleRightId;
    this.appTitleRightRoot = appTitleRightRoot;
    this.appTitleRootId = appTitleRootId;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.commentUserFaceId = commentUserFaceId;
    this.dzTxtId = dzTxtId;
    this.fbTxtId = fbTxtId;
    this.followDetailAddImgId = followDetailAddImgId;
    this.freelyUserFaceId = freelyUserFaceId;
    this.freelyUserFaceRootId = freelyUserFaceRootId;
    this.freelyUserFragmentRootId = freelyUserFragmentRootId;
    this.freelyUserNickId = freelyUserNickId;
    this.freelyUserTabbarId = freelyUserTabbarId;
    this.freelyUserVId = freelyUserVId;
    this.freelyUserVTxtId = freelyUserVTxtId;
    this.fsTxtId = fsTxtId;
    this.gzTxtId = gzTxtId;
    this.headlineDetailGzRootTxtId = headlineDetailGzRootTxtId;
    this.headlineGzRootTxtId = headlineGzRootTxtId;
    this.headlineGzTitleId = headlineGzTitleId;
    this.headlineGzTxtRootId = headlineGzTxtRootId;
    this.ip1txtId = ip1txtId;
    this.ipLocation = ipLocation;
    this.ipTxtId = ipTxtId;
    this.jjId = jjId;
    this.nbToolBar = nbToolBar;
    this.numFsId = numFsId;
    this.numGzId = numGzId;
    this.numHzId = numHzId;
    this.numYdId = numYdId;
    this.numZpId = numZpId;
    this.roundImgId = roundImgId;
    this.sixinClick = sixinClick;
    this.swipeId = swipeId;
    this.szbzClickId = szbzClickId;
    this.toolbar = toolbar;
    this.topImgRootId = topImgRootId;
    this.topUserVipId = topUserVipId;
    this.userCover1Id = userCover1Id;
    this.userCoverId = userCoverId;
    this.userMainSearch = userMainSearch;
    this.userMainSend = userMainSend;
    this.ydTxtId = ydTxtId;
  }

  /**
   * Satisfies ViewBinding with the narrower SwipeRefreshLayout return type, so callers can use
   * refresh-layout methods on the result without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, and nothing is
   * attached, so the caller must add getRoot() to a container or set it as content view itself.
   */
  @NonNull
  public static FreelyUserMainNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; when false, parent may be null and is passed only to the inflater.
   */
  @NonNull
  public static FreelyUserMainNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned View is the
    // layout's own root and not the parent; bind depends on that to cast it. A non-null parent is
    // still used by the inflater to build the root's layout params.
    View root = inflater.inflate(R.layout.freely_user_main_new_layout, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation; the root is added as the last child of parent,
      // keeping the layout params computed during inflation.
      parent.addView(root);
    }
    // Lookups happen after attaching, so if a required id is missing, bind throws only once the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a SwipeRefreshLayout containing every id looked up below;
   * otherwise the first failing check decides the error, a NullPointerException naming a missing
   * id or a ClassCastException from the root cast.
   */
  @NonNull
  public static FreelyUserMainNewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with break, so one
    // throw site serves every lookup, and the block can only end normally through its return.
    missingId: {
      // id is assigned before each lookup so that, when a lookup fails, the value left in id is
      // the one to report. Lookups run in the order written, not layout order: if app_title_back
      // and app_title_back_root are found but app_title_right_id is not, the third check breaks
      // and the message names app_title_right_id even if later ids are also absent.
      id = R.id.app_title_back;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // declared type is checked only by the assignment, so a view of another class carrying this
      // id throws ClassCastException here instead of the missing-id error.
      ImageView appTitleBack = ViewBindings.findChildViewById(rootView, id);
      // Every lookup gets this same null check; no field is optional, so a layout variant lacking
      // any of these ids cannot be bound.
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

      // Ids written in camel case in the layout, such as collapsingToolbarLayout and appbar, are
      // handled the same way; the error message shows the resource name, not the Java field name.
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

      id = R.id.dz_txt_id;
      CustormListTextTitle dzTxtId = ViewBindings.findChildViewById(rootView, id);
      if (dzTxtId == null) {
        break missingId;
      }

      id = R.id.fb_txt_id;
      CustormListTextTitle fbTxtId = ViewBindings.findChildViewById(rootView, id);
      if (fbTxtId == null) {
        break missingId;
      }

      id = R.id.follow_detail_add_img_id;
      ImageView followDetailAddImgId = ViewBindings.findChildViewById(rootView, id);
      if (followDetailAddImgId == null) {
        break missingId;
      }

      id = R.id.freely_user_face_id;
      SketchImageView freelyUserFaceId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserFaceId == null) {
        break missingId;
      }

      // Lookups check only presence and type, not nesting: bind does not verify that
      // freely_user_face_id sits inside this CardView, so moving views within the layout still
      // binds as long as the ids remain.
      id = R.id.freely_user_face_root_id;
      CardView freelyUserFaceRootId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserFaceRootId == null) {
        break missingId;
      }

      // The ViewPager is only located here; nothing in this class sets an adapter, so a caller
      // must supply one before it shows pages.
      id = R.id.freely_user_fragment_root_id;
      ViewPager freelyUserFragmentRootId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserFragmentRootId == null) {
        break missingId;
      }

      id = R.id.freely_user_nick_id;
      CustormTextTitle freelyUserNickId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserNickId == null) {
        break missingId;
      }

      // Binding only finds the tab layout; connecting it to the ViewPager above is not done in
      // this class.
      id = R.id.freely_user_tabbar_id;
      SlidingTabLayout freelyUserTabbarId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserTabbarId == null) {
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

      id = R.id.fs_txt_id;
      CustormListTextTitle fsTxtId = ViewBindings.findChildViewById(rootView, id);
      if (fsTxtId == null) {
        break missingId;
      }

      id = R.id.gz_txt_id;
      CustormListTextTitle gzTxtId = ViewBindings.findChildViewById(rootView, id);
      if (gzTxtId == null) {
        break missingId;
      }

      id = R.id.headline_detail_gz_root_txt_id;
      LinearLayout headlineDetailGzRootTxtId = ViewBindings.findChildViewById(rootView, id);
      if (headlineDetailGzRootTxtId == null) {
        break missingId;
      }

      id = R.id.headline_gz_root_txt_id;
      CustormTextTitle headlineGzRootTxtId = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ip_1txt_id;
      CustormListTextTitle ip1txtId = ViewBindings.findChildViewById(rootView, id);
      if (ip1txtId == null) {
        break missingId;
      }

      id = R.id.ip_location;
      CustormTextTitle ipLocation = ViewBindings.findChildViewById(rootView, id);
      if (ipLocation == null) {
        break missingId;
      }

      id = R.id.ip_txt_id;
      CustormListTextTitle ipTxtId = ViewBindings.findChildViewById(rootView, id);
      if (ipTxtId == null) {
        break missingId;
      }

      id = R.id.jj_id;
      CustormListTextTitle jjId = ViewBindings.findChildViewById(rootView, id);
      if (jjId == null) {
        break missingId;
      }

      id = R.id.nb_tool_bar;
      AppToolbar nbToolBar = ViewBindings.findChildViewById(rootView, id);
      if (nbToolBar == null) {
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

      id = R.id.num_yd_id;
      CustormTextTitle numYdId = ViewBindings.findChildViewById(rootView, id);
      if (numYdId == null) {
        break missingId;
      }

      id = R.id.num_zp_id;
      CustormTextTitle numZpId = ViewBindings.findChildViewById(rootView, id);
      if (numZpId == null) {
        break missingId;
      }

      id = R.id.round_img_id;
      ImageView roundImgId = ViewBindings.findChildViewById(rootView, id);
      if (roundImgId == null) {
        break missingId;
      }

      id = R.id.sixin_click;
      CustormTextTitle sixinClick = ViewBindings.findChildViewById(rootView, id);
      if (sixinClick == null) {
        break missingId;
      }

      // The root fills swipeId without an id lookup or null check; the cast throws
      // ClassCastException if rootView is not a SwipeRefreshLayout, and because it comes after the
      // sixin_click check, a wrong root type is only reported once all earlier ids were found.
      SwipeRefreshLayout swipeId = (SwipeRefreshLayout) rootView;

      // Lookups resume after the root cast; a failure from here on still breaks to the error path,
      // and the already-cast swipeId is simply discarded.
      id = R.id.szbz_click_id;
      CustormTextTitle szbzClickId = ViewBindings.findChildViewById(rootView, id);
      if (szbzClickId == null) {
        break missingId;
      }

      // Matched by resource id only, so this toolbar and nbToolBar must keep distinct ids for both
      // fields to bind.
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_img_root_id;
      ConstraintLayout topImgRootId = ViewBindings.findChildViewById(rootView, id);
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

      // user_cover_id and user_cover1_id are separate ids with different view types, SkinImageView
      // and ImageView, and both must be present.
      id = R.id.user_cover_id;
      SkinImageView userCoverId = ViewBindings.findChildViewById(rootView, id);
      if (userCoverId == null) {
        break missingId;
      }

      id = R.id.user_main_search;
      ImageView userMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (userMainSearch == null) {
        break missingId;
      }

      id = R.id.user_main_send;
      ImageView userMainSend = ViewBindings.findChildViewById(rootView, id);
      if (userMainSend == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required id was found, so the constructor
      // receives only non-null views.
      id = R.id.yd_txt_id;
      CustormListTextTitle ydTxtId = ViewBindings.findChildViewById(rootView, id);
      if (ydTxtId == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; rootView is cast again to the
      // same SwipeRefreshLayout already held in swipeId, which is why getRoot() and swipeId return
      // one object.
      return new FreelyUserMainNewLayoutBinding((SwipeRefreshLayout) rootView, appTitleBack,
          appTitleBackRoot, appTitleRightId, appTitleRightRoot, appTitleRootId, appbar,
          collapsingToolbarLayout, commentUserFaceId, dzTxtId, fbTxtId, followDetailAddImgId,
          freelyUserFaceId, freelyUserFaceRootId, freelyUserFragmentRootId, freelyUserNickId,
          freelyUserTabbarId, freelyUserVId, freelyUserVTxtId, fsTxtId, gzTxtId,
          headlineDetailGzRootTxtId, headlineGzRootTxtId, headlineGzTitleId, headlineGzTxtRootId,
          ip1txtId, ipLocation, ipTxtId, jjId, nbToolBar, numFsId, numGzId, numHzId, numYdId,
          numZpId, roundImgId, sixinClick, swipeId, szbzClickId, toolbar, topImgRootId, topUserVipId,
          userCover1Id, userCoverId, userMainSearch, userMainSend, ydTxtId);
    }
    // Reached only through a break, so id holds the missing view's id; getResourceName turns it
    // into the full resource name, of the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no throws clause; a layout
    // lacking an id fails at the first bind rather than later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

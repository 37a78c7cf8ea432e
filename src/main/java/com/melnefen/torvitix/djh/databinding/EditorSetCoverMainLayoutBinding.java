/*
 * Wraps the editor_set_cover_main_layout layout so callers get typed references to its seventeen
 * required child views and its RelativeLayout root. Either inflate overload parses the layout and
 * passes the new view to bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. Otherwise it passes
 * every view it found to the private constructor. The binding holds only final references and does
 * no further lookups, so it keeps the views it found at bind time.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.SkinImageView;
import com.pribevan.view.RoundTextView;

public final class EditorSetCoverMainLayoutBinding implements ViewBinding {
  /**
   * The layout's outermost view, reachable only through getRoot(). bind obtains it by casting the
   * view it was given rather than by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appTitleBack;

  @NonNull
  public final RoundTextView appTitleTxtId;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RoundTextView bigImgId;

  @NonNull
  public final RoundTextView columnImgRightVedioId;

  @NonNull
  public final CardView columnImgRootId;

  @NonNull
  public final CustormListTextTitle columnItemNoimgReadId;

  @NonNull
  public final CustormListTextTitle columnItemTitleId;

  @NonNull
  public final ImageView listFgId;

  @NonNull
  public final SkinImageView netimgNightImgId;

  /**
   * A child RelativeLayout looked up by the id root inside rootView. getRoot() returns rootView,
   * not this field, so the two must not be used interchangeably.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button saveDraftsId;

  @NonNull
  public final Button sendId;

  @NonNull
  public final RoundTextView smallImgId;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RoundTextView videoTimeId;

  @NonNull
  public final RelativeLayout videoTimeRootId;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The references are stored as passed, with no further checks.
   */
  private EditorSetCoverMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appTitleBack, @NonNull RoundTextView appTitleTxtId,
      @NonNull LinearLayout back, @NonNull RoundTextView bigImgId,
      @NonNull RoundTextView columnImgRightVedioId, @NonNull CardView columnImgRootId,
      @NonNull CustormListTextTitle columnItemNoimgReadId,
      @NonNull CustormListTextTitle columnItemTitleId, @NonNull ImageView listFgId,
      @NonNull SkinImageView netimgNightImgId, @NonNull RelativeLayout root,
      @NonNull Button saveDraftsId, @NonNull Button sendId, @NonNull RoundTextView smallImgId,
      @NonNull RelativeLayout toolbar, @NonNull RoundTextView videoTimeId,
      @NonNull RelativeLayout videoTimeRootId) {
    this.rootView = rootView;
    this.appTitleBack = appTitleBack;
    this.appTitleTxtId = appTitleTxtId;
    this.back = back;
    this.bigImgId = bigImgId;
    this.columnImgRightVedioId = columnImgRightVedioId;
    this.columnImgRootId = columnImgRootId;
    this.columnItemNoimgReadId = columnItemNoimgReadId;
    this.columnItemTitleId = columnItemTitleId;
    this.listFgId = listFgId;
    this.netimgNightImgId = netimgNightImgId;
    this.root = root;
    this.saveDraftsId = saveDraftsId;
    this.sendId = sendId;
    this.smallImgId = smallImgId;
    this.toolbar = toolbar;
    this.videoTimeId = videoTimeId;
    this.videoTimeRootId = videoTimeRootId;
  }

  /**
   * Returns the RelativeLayout that bind received, on every call. Attach this view, not the root
   * field, when placing the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes have no parent to resolve
   * against and the returned view is unattached.
   */
  @NonNull
  public static EditorSetCoverMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorSetCoverMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the new view itself rather than parent.
    // If it returned parent, bind would search the wrong tree. The parent argument only supplies
    // layout params.
    View root = inflater.inflate(R.layout.editor_set_cover_main_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // With false, a null parent is fine, as the one-argument overload relies on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorSetCoverMainLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks past the return to the throw below. Because id is assigned before
    // each lookup, it still holds the failing id. For example, if big_img_id and toolbar are both
    // absent, the break comes at big_img_id and only that id is reported.
    missingId: {
      id = R.id.app_title_back;
      ImageView appTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBack == null) {
        break missingId;
      }

      id = R.id.app_title_txt_id;
      RoundTextView appTitleTxtId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTxtId == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.big_img_id;
      RoundTextView bigImgId = ViewBindings.findChildViewById(rootView, id);
      if (bigImgId == null) {
        break missingId;
      }

      id = R.id.column_img_right_vedio_id;
      RoundTextView columnImgRightVedioId = ViewBindings.findChildViewById(rootView, id);
      if (columnImgRightVedioId == null) {
        break missingId;
      }

      id = R.id.column_img_root_id;
      CardView columnImgRootId = ViewBindings.findChildViewById(rootView, id);
      if (columnImgRootId == null) {
        break missingId;
      }

      id = R.id.column_item_noimg_read_id;
      CustormListTextTitle columnItemNoimgReadId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemNoimgReadId == null) {
        break missingId;
      }

      id = R.id.column_item_title_id;
      CustormListTextTitle columnItemTitleId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemTitleId == null) {
        break missingId;
      }

      id = R.id.list_fg_id;
      ImageView listFgId = ViewBindings.findChildViewById(rootView, id);
      if (listFgId == null) {
        break missingId;
      }

      id = R.id.netimg_night_img_id;
      SkinImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.save_drafts_id;
      Button saveDraftsId = ViewBindings.findChildViewById(rootView, id);
      if (saveDraftsId == null) {
        break missingId;
      }

      id = R.id.send_id;
      Button sendId = ViewBindings.findChildViewById(rootView, id);
      if (sendId == null) {
        break missingId;
      }

      id = R.id.small_img_id;
      RoundTextView smallImgId = ViewBindings.findChildViewById(rootView, id);
      if (smallImgId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_time_id;
      RoundTextView videoTimeId = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeId == null) {
        break missingId;
      }

      id = R.id.video_time_root_id;
      RelativeLayout videoTimeRootId = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeRootId == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The RelativeLayout cast of rootView
      // happens only here, so a root of another type throws ClassCastException after the children
      // were found.
      return new EditorSetCoverMainLayoutBinding((RelativeLayout) rootView, appTitleBack,
          appTitleTxtId, back, bigImgId, columnImgRightVedioId, columnImgRootId,
          columnItemNoimgReadId, columnItemTitleId, listFgId, netimgNightImgId, root, saveDraftsId,
          sendId, smallImgId, toolbar, videoTimeId, videoTimeRootId);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message ends with
    // id/big_img_id when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

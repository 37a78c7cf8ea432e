/*
 * Holds typed references to the views of the freely_send_wtoutiao_main_layout layout, whose root
 * is a LinearLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing root straight to bind. Both inflate paths end in bind, which looks up each of
 * the fifteen child views by id and only then calls the private constructor. A missing child stops
 * binding with a NullPointerException naming that id, so a returned binding never has a null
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.PageGridView;
import com.melnefen.torvitix.view.edittext.RichEditor;
import com.pribevan.view.RoundTextView;

public final class FreelySendWtoutiaoMainLayoutBinding implements ViewBinding {
  /**
   * The root itself is not looked up by id. It is cast from the view handed to bind, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final RecyclerView complaintsPicNoScrollgridview;

  @NonNull
  public final RichEditor contentId;

  @NonNull
  public final ImageView listFgId;

  @NonNull
  public final ImageView selectBqId;

  @NonNull
  public final ImageView selectCircleId;

  @NonNull
  public final ImageView selectHtId;

  @NonNull
  public final ImageView selectImgId;

  @NonNull
  public final PageGridView vpGridView;

  /**
   * The constructor is private so instances come only from bind, which calls it after every view
   * was found. The constructor itself checks nothing.
   */
  private FreelySendWtoutiaoMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView appTitleBack, @NonNull LinearLayout appTitleBackRoot,
      @NonNull ImageView appTitleCenterImgId, @NonNull RoundTextView appTitleRightId,
      @NonNull LinearLayout appTitleRightRoot, @NonNull RelativeLayout appTitleRootId,
      @NonNull RoundTextView appTitleTxtId, @NonNull RecyclerView complaintsPicNoScrollgridview,
      @NonNull RichEditor contentId, @NonNull ImageView listFgId, @NonNull ImageView selectBqId,
      @NonNull ImageView selectCircleId, @NonNull ImageView selectHtId,
      @NonNull ImageView selectImgId, @NonNull PageGridView vpGridView) {
    this.rootView = rootView;
    this.appTitleBack = appTitleBack;
    this.appTitleBackRoot = appTitleBackRoot;
    this.appTitleCenterImgId = appTitleCenterImgId;
    this.appTitleRightId = appTitleRightId;
    this.appTitleRightRoot = appTitleRightRoot;
    this.appTitleRootId = appTitleRootId;
    this.appTitleTxtId = appTitleTxtId;
    this.complaintsPicNoScrollgridview = complaintsPicNoScrollgridview;
    this.contentId = contentId;
    this.listFgId = listFgId;
    this.selectBqId = selectBqId;
    this.selectCircleId = selectCircleId;
    this.selectHtId = selectHtId;
    this.selectImgId = selectImgId;
    this.vpGridView = vpGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelySendWtoutiaoMainLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached instance with no parent, so the root gets no layout parameters from a
    // container and the caller must add it to the tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelySendWtoutiaoMainLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it.
    // attachToRoot is false here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.freely_send_wtoutiao_main_layout, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind runs, so bind sees the same tree on both
    // paths.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelySendWtoutiaoMainLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup, not after, because the error path reads it. For
      // example, if app_title_back is found but app_title_back_root is not, id equals
      // R.id.app_title_back_root when the break happens.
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

      id = R.id.complaints_pic_noScrollgridview;
      RecyclerView complaintsPicNoScrollgridview = ViewBindings.findChildViewById(rootView, id);
      if (complaintsPicNoScrollgridview == null) {
        break missingId;
      }

      id = R.id.content_id;
      RichEditor contentId = ViewBindings.findChildViewById(rootView, id);
      if (contentId == null) {
        break missingId;
      }

      id = R.id.list_fg_id;
      ImageView listFgId = ViewBindings.findChildViewById(rootView, id);
      if (listFgId == null) {
        break missingId;
      }

      id = R.id.select_bq_id;
      ImageView selectBqId = ViewBindings.findChildViewById(rootView, id);
      if (selectBqId == null) {
        break missingId;
      }

      id = R.id.select_circle_id;
      ImageView selectCircleId = ViewBindings.findChildViewById(rootView, id);
      if (selectCircleId == null) {
        break missingId;
      }

      id = R.id.select_ht_id;
      ImageView selectHtId = ViewBindings.findChildViewById(rootView, id);
      if (selectHtId == null) {
        break missingId;
      }

      id = R.id.select_img_id;
      ImageView selectImgId = ViewBindings.findChildViewById(rootView, id);
      if (selectImgId == null) {
        break missingId;
      }

      id = R.id.vp_grid_view;
      PageGridView vpGridView = ViewBindings.findChildViewById(rootView, id);
      if (vpGridView == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups succeeded. The cast assumes the view
      // passed to bind is a LinearLayout and throws ClassCastException otherwise.
      return new FreelySendWtoutiaoMainLayoutBinding((LinearLayout) rootView, appTitleBack,
          appTitleBackRoot, appTitleCenterImgId, appTitleRightId, appTitleRightRoot,
          appTitleRootId, appTitleTxtId, complaintsPicNoScrollgridview, contentId, listFgId,
          selectBqId, selectCircleId, selectHtId, selectImgId, vpGridView);
    }
    // Turns the numeric id into its full resource name for the message, so the error names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

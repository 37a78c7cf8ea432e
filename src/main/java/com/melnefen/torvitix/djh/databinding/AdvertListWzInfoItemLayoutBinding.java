/*
 * Holds typed references to the child views of the advert_list_wz_info_item_layout layout, so
 * callers reach them without repeated ID lookups. An instance comes from either inflate overload,
 * which inflates the layout and passes the new root to bind, or from calling bind directly on a
 * view already inflated from that layout. bind looks up every child by ID in a fixed order. It
 * either builds the binding with all of them or throws, naming the first ID it could not find, so
 * a constructed binding never holds a null field. The root must be a ConstraintLayout.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;

/**
 * The constructor is private, so instances come only from bind; every field is final, so each
 * binding stays tied to the one view tree it was built from.
 */
public final class AdvertListWzInfoItemLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * dcl, jjcs, ybj and ycs each come as a trio: a CustormTextTitle, a LinearLayout whose name ends
   * in Root, and a second CustormTextTitle whose name ends in Txt, each bound by its own ID.
   */
  @NonNull
  public final CustormTextTitle dcl;

  @NonNull
  public final LinearLayout dclRoot;

  @NonNull
  public final CustormTextTitle dclTxt;

  @NonNull
  public final CustormTextTitle jjcs;

  @NonNull
  public final LinearLayout jjcsRoot;

  @NonNull
  public final CustormTextTitle jjcsTxt;

  /**
   * The four Space views are required like any other child, so removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final CustormTextTitle ybj;

  @NonNull
  public final LinearLayout ybjRoot;

  @NonNull
  public final CustormTextTitle ybjTxt;

  @NonNull
  public final CustormTextTitle ycs;

  @NonNull
  public final LinearLayout ycsRoot;

  @NonNull
  public final CustormTextTitle ycsTxt;

  private AdvertListWzInfoItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull CustormTextTitle dcl, @NonNull LinearLayout dclRoot, @NonNull CustormTextTitle dclTxt,
      @NonNull CustormTextTitle jjcs, @NonNull LinearLayout jjcsRoot, @NonNull CustormTextTitle jjcsTxt,
      @NonNull Space space1, @NonNull Space space2, @NonNull Space space3, @NonNull Space space4,
      @NonNull CustormTextTitle ybj, @NonNull LinearLayout ybjRoot, @NonNull CustormTextTitle ybjTxt,
      @NonNull CustormTextTitle ycs, @NonNull LinearLayout ycsRoot, @NonNull CustormTextTitle ycsTxt) {
    this.rootView = rootView;
    this.bg = bg;
    this.dcl = dcl;
    this.dclRoot = dclRoot;
    this.dclTxt = dclTxt;
    this.jjcs = jjcs;
    this.jjcsRoot = jjcsRoot;
    this.jjcsTxt = jjcsTxt;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.ybj = ybj;
    this.ybjRoot = ybjRoot;
    this.ybjTxt = ybjTxt;
    this.ycs = ycs;
    this.ycsRoot = ycsRoot;
    this.ycsTxt = ycsTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AdvertListWzInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertListWzInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs, and
    // not the parent; the parent only supplies layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.advert_list_wz_info_item_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListWzInfoItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Each failed lookup jumps out of this labeled block to the single error path below instead of
    // repeating the throw; the block can only be left by a break or by the return at its end.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.dcl;
      CustormTextTitle dcl = ViewBindings.findChildViewById(rootView, id);
      if (dcl == null) {
        break missingId;
      }

      id = R.id.dcl_root;
      LinearLayout dclRoot = ViewBindings.findChildViewById(rootView, id);
      if (dclRoot == null) {
        break missingId;
      }

      id = R.id.dcl_txt;
      CustormTextTitle dclTxt = ViewBindings.findChildViewById(rootView, id);
      if (dclTxt == null) {
        break missingId;
      }

      id = R.id.jjcs;
      CustormTextTitle jjcs = ViewBindings.findChildViewById(rootView, id);
      if (jjcs == null) {
        break missingId;
      }

      id = R.id.jjcs_root;
      LinearLayout jjcsRoot = ViewBindings.findChildViewById(rootView, id);
      if (jjcsRoot == null) {
        break missingId;
      }

      id = R.id.jjcs_txt;
      CustormTextTitle jjcsTxt = ViewBindings.findChildViewById(rootView, id);
      if (jjcsTxt == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.ybj;
      CustormTextTitle ybj = ViewBindings.findChildViewById(rootView, id);
      if (ybj == null) {
        break missingId;
      }

      id = R.id.ybj_root;
      LinearLayout ybjRoot = ViewBindings.findChildViewById(rootView, id);
      if (ybjRoot == null) {
        break missingId;
      }

      id = R.id.ybj_txt;
      CustormTextTitle ybjTxt = ViewBindings.findChildViewById(rootView, id);
      if (ybjTxt == null) {
        break missingId;
      }

      id = R.id.ycs;
      CustormTextTitle ycs = ViewBindings.findChildViewById(rootView, id);
      if (ycs == null) {
        break missingId;
      }

      id = R.id.ycs_root;
      LinearLayout ycsRoot = ViewBindings.findChildViewById(rootView, id);
      if (ycsRoot == null) {
        break missingId;
      }

      id = R.id.ycs_txt;
      CustormTextTitle ycsTxt = ViewBindings.findChildViewById(rootView, id);
      if (ycsTxt == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast still throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new AdvertListWzInfoItemLayoutBinding((ConstraintLayout) rootView, bg, dcl, dclRoot,
          dclTxt, jjcs, jjcsRoot, jjcsTxt, space1, space2, space3, space4, ybj, ybjRoot, ybjTxt,
          ycs, ycsRoot, ycsTxt);
    }
    // Example: if bg is found but dcl is not, the break leaves id equal to R.id.dcl, and
    // getResourceName yields its full name in the form package:id/dcl.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are absent, only the first in the lookup order above is reported, because
    // the block stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

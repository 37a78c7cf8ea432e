/*
 * Gives typed access to the views of the freely_user_main_list_bottum_layout layout so callers
 * need no repeated lookups. Both inflate methods inflate the layout and end in bind, and a caller
 * that already has an inflated root can call bind directly. bind looks up each required child by
 * resource id in a fixed order and builds the holder only when every lookup succeeds; the first
 * absent child ends the call with an exception naming its id. The root ConstraintLayout is held
 * twice, as the private root returned by getRoot and as the public freelyUserButtomRootId field.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;

public final class FreelyUserMainListBottumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout freelyUserButtomRootId;

  @NonNull
  public final CustormListTextTitle fxNumId;

  @NonNull
  public final CustormListTextTitle pNumId;

  @NonNull
  public final CustormListTextTitle pTxtId;

  /**
   * The only child of type ImageView; every other looked-up child is a CustormListTextTitle.
   */
  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final CustormListTextTitle timeTxtId;

  @NonNull
  public final CustormListTextTitle yNumId;

  @NonNull
  public final CustormListTextTitle yTxtId;

  @NonNull
  public final CustormListTextTitle zNumId;

  @NonNull
  public final CustormListTextTitle zTxtId;

  /**
   * Private, so instances come only from bind, after every field has been checked as non-null.
   */
  private FreelyUserMainListBottumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout freelyUserButtomRootId, @NonNull CustormListTextTitle fxNumId,
      @NonNull CustormListTextTitle pNumId, @NonNull CustormListTextTitle pTxtId,
      @NonNull ImageView shareIcon, @NonNull CustormListTextTitle timeTxtId,
      @NonNull CustormListTextTitle yNumId, @NonNull CustormListTextTitle yTxtId,
      @NonNull CustormListTextTitle zNumId, @NonNull CustormListTextTitle zTxtId) {
    this.rootView = rootView;
    this.freelyUserButtomRootId = freelyUserButtomRootId;
    this.fxNumId = fxNumId;
    this.pNumId = pNumId;
    this.pTxtId = pTxtId;
    this.shareIcon = shareIcon;
    this.timeTxtId = timeTxtId;
    this.yNumId = yNumId;
    this.yTxtId = yTxtId;
    this.zNumId = zNumId;
    this.zTxtId = zTxtId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyUserMainListBottumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither measured against a container's layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyUserMainListBottumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so this call returns the
    // layout's own root and not the parent; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.freely_user_main_list_bottum_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyUserMainListBottumLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup last tried, so after a break it names the child that was missing.
    int id;
    // Any break leaves this labeled block, skipping the return and falling through to the throw
    // below.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id message.
      ConstraintLayout freelyUserButtomRootId = (ConstraintLayout) rootView;

      id = R.id.fx_num_id;
      // findChildViewById searches below the root, not the root itself.
      CustormListTextTitle fxNumId = ViewBindings.findChildViewById(rootView, id);
      if (fxNumId == null) {
        break missingId;
      }

      id = R.id.p_num_id;
      CustormListTextTitle pNumId = ViewBindings.findChildViewById(rootView, id);
      if (pNumId == null) {
        break missingId;
      }

      id = R.id.p_txt_id;
      CustormListTextTitle pTxtId = ViewBindings.findChildViewById(rootView, id);
      if (pTxtId == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.time_txt_id;
      CustormListTextTitle timeTxtId = ViewBindings.findChildViewById(rootView, id);
      if (timeTxtId == null) {
        break missingId;
      }

      id = R.id.y_num_id;
      CustormListTextTitle yNumId = ViewBindings.findChildViewById(rootView, id);
      if (yNumId == null) {
        break missingId;
      }

      id = R.id.y_txt_id;
      CustormListTextTitle yTxtId = ViewBindings.findChildViewById(rootView, id);
      if (yTxtId == null) {
        break missingId;
      }

      id = R.id.z_num_id;
      CustormListTextTitle zNumId = ViewBindings.findChildViewById(rootView, id);
      if (zNumId == null) {
        break missingId;
      }

      id = R.id.z_txt_id;
      CustormListTextTitle zTxtId = ViewBindings.findChildViewById(rootView, id);
      if (zTxtId == null) {
        break missingId;
      }

      return new FreelyUserMainListBottumLayoutBinding((ConstraintLayout) rootView,
          freelyUserButtomRootId, fxNumId, pNumId, pTxtId, shareIcon, timeTxtId, yNumId, yTxtId,
          zNumId, zTxtId);
    }
    // Example: if fx_num_id through pTxtId and share_icon are found but time_txt_id is not, id
    // still equals R.id.time_txt_id here and getResourceName returns its full
    // package:id/time_txt_id name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking a required child is reported when bind runs, not later
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

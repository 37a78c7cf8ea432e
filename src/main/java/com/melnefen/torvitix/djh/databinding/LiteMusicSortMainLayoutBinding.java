/*
 * Holds typed references to the views of the lite_music_sort_main_layout resource: a LinearLayout
 * root with a title bar, a back control, a toolbar and a FrameLayout slot. Callers either inflate
 * the layout through one of the two inflate overloads or pass an existing view tree to bind. Both
 * paths end in bind, which looks up each required child by id and builds the holder only when all
 * six are found. Every field is final and set once, so a binding reflects the view tree as it was
 * at bind time.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.AppToolbar;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class LiteMusicSortMainLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as LinearLayout because bind casts the passed view to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appTitleBack;

  @NonNull
  public final RelativeLayout appTitleRootId;

  @NonNull
  public final RoundTextView appTitleTxtId;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final FrameLayout searchSortFgId;

  @NonNull
  public final AppToolbar toolbar;

  private LiteMusicSortMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appTitleBack, @NonNull RelativeLayout appTitleRootId,
      @NonNull RoundTextView appTitleTxtId, @NonNull LinearLayout back,
      @NonNull FrameLayout searchSortFgId, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.appTitleBack = appTitleBack;
    this.appTitleRootId = appTitleRootId;
    this.appTitleTxtId = appTitleTxtId;
    this.back = back;
    this.searchSortFgId = searchSortFgId;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteMusicSortMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes from the XML have
    // no parent to produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteMusicSortMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only so that LayoutParams for the root are
    // generated from it. Attaching is done separately below, so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.lite_music_sort_main_layout, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteMusicSortMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so after a break the code below the
    // block can report exactly which view was missing. Lookups run in the order shown and stop at
    // the first absent view.
    missingId: {
      id = R.id.app_title_back;
      ImageView appTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBack == null) {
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

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.search_sort_fg_id;
      FrameLayout searchSortFgId = ViewBindings.findChildViewById(rootView, id);
      if (searchSortFgId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new LiteMusicSortMainLayoutBinding((LinearLayout) rootView, appTitleBack,
          appTitleRootId, appTitleTxtId, back, searchSortFgId, toolbar);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form, so the
    // message names the view, for example ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

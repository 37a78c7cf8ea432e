/*
 * Holds typed references to the LinearLayout root of the melnefen_text_ad_item_layout layout, to
 * two ImageView children and to three RoundTextView children. The one-argument inflate defers to
 * the three-argument inflate, which builds the tree and hands its root to bind. bind looks up the
 * five ids in order and either returns a binding, whose fields are all non-null and final, or
 * throws for the first id it cannot find.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class MelnefenTextAdItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * textAdItemImg1 and textAdItemImg2 share one type, as do the three textAdItemTxt fields, so
   * only the ids in bind decide which view lands in which field.
   */
  @NonNull
  public final ImageView textAdItemImg1;

  @NonNull
  public final ImageView textAdItemImg2;

  @NonNull
  public final RoundTextView textAdItemTxt1;

  @NonNull
  public final RoundTextView textAdItemTxt2;

  @NonNull
  public final RoundTextView textAdItemTxt3;

  private MelnefenTextAdItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView textAdItemImg1, @NonNull ImageView textAdItemImg2,
      @NonNull RoundTextView textAdItemTxt1, @NonNull RoundTextView textAdItemTxt2,
      @NonNull RoundTextView textAdItemTxt3) {
    this.rootView = rootView;
    this.textAdItemImg1 = textAdItemImg1;
    this.textAdItemImg2 = textAdItemImg2;
    this.textAdItemTxt1 = textAdItemTxt1;
    this.textAdItemTxt2 = textAdItemTxt2;
    this.textAdItemTxt3 = textAdItemTxt3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenTextAdItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenTextAdItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params fit that parent;
    // attachToRoot is false so that attaching is done once, by the addView below.
    View root = inflater.inflate(R.layout.melnefen_text_ad_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call, so callers must supply a
      // parent whenever they ask for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenTextAdItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // Lookups go img1, img2, txt1, txt2, txt3, so when several are missing the earliest of these
    // is the one reported.
    missingId: {
      id = R.id.text_ad_item_img1;
      ImageView textAdItemImg1 = ViewBindings.findChildViewById(rootView, id);
      if (textAdItemImg1 == null) {
        break missingId;
      }

      id = R.id.text_ad_item_img2;
      ImageView textAdItemImg2 = ViewBindings.findChildViewById(rootView, id);
      if (textAdItemImg2 == null) {
        break missingId;
      }

      id = R.id.text_ad_item_txt1;
      RoundTextView textAdItemTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (textAdItemTxt1 == null) {
        break missingId;
      }

      id = R.id.text_ad_item_txt2;
      RoundTextView textAdItemTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (textAdItemTxt2 == null) {
        break missingId;
      }

      id = R.id.text_ad_item_txt3;
      RoundTextView textAdItemTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (textAdItemTxt3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type throws ClassCastException here,
      // after all five lookups succeed.
      return new MelnefenTextAdItemLayoutBinding((LinearLayout) rootView, textAdItemImg1,
          textAdItemImg2, textAdItemTxt1, textAdItemTxt2, textAdItemTxt3);
    }
    // Example: with both images and text_ad_item_txt1 found but text_ad_item_txt2 absent, id still
    // holds R.id.text_ad_item_txt2 when the block is left, so the message names text_ad_item_txt2
    // and the txt3 lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

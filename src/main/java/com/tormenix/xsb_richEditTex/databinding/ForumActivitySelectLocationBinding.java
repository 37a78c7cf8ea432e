/*
 * Binds the forum_activity_select_location layout: a LinearLayout root with five required
 * children, an ImageView, a LinearLayout, a LoadingView, a RecyclerView and a RoundTextView. Both
 * inflate overloads end in bind, which also accepts a root inflated elsewhere. bind looks the
 * children up in field order and builds the binding only when all five are found; otherwise it
 * throws with the name of the first id it could not find. Field names differ from their ids in
 * spelling, such as imgChoose under img_Choose.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;

public final class ForumActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final LinearLayout llNoChooseLocation;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rlLocation;

  @NonNull
  public final RoundTextView rtvNoUserLocation;

  private ForumActivitySelectLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChoose, @NonNull LinearLayout llNoChooseLocation,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rlLocation,
      @NonNull RoundTextView rtvNoUserLocation) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.llNoChooseLocation = llNoChooseLocation;
    this.loadingView = loadingView;
    this.rlLocation = rlLocation;
    this.rtvNoUserLocation = rtvNoUserLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.forum_activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumActivitySelectLocationBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If, say, only rlLocation is missing, three lookups pass, the fourth breaks out with id set
      // to R.id.rlLocation, and rtv_NoUserLocation is never looked up.
      id = R.id.img_Choose;
      ImageView imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.ll_NoChooseLocation;
      LinearLayout llNoChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (llNoChooseLocation == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlLocation;
      RecyclerView rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rtv_NoUserLocation;
      RoundTextView rtvNoUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (rtvNoUserLocation == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast needs the layout root to be a
      // LinearLayout or throws ClassCastException.
      return new ForumActivitySelectLocationBinding((LinearLayout) rootView, imgChoose,
          llNoChooseLocation, loadingView, rlLocation, rtvNoUserLocation);
    }
    // getResourceName expands the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

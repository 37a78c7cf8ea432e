/*
 * Wraps the views of the news_header_newslocalnumber_detail_new layout in typed final fields, so
 * callers reach them without their own id lookups. Both inflate overloads end in bind. bind walks
 * a fixed list of ids under the root, stops at the first one not found and throws; otherwise it
 * builds the instance through the private constructor. Once built, the object only holds
 * references and never searches the tree again, so views later swapped into the hierarchy are not
 * picked up.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsHeaderNewslocalnumberDetailNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  /**
   * Not looked up by id: bind casts the root itself into this field, so flHeader and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout flHeader;

  @NonNull
  public final ImageView imgHeaderBg;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final RecyclerView rlvService;

  @NonNull
  public final RoundTextView rtvAttention;

  @NonNull
  public final RoundTextView rtvDingYue;

  @NonNull
  public final RoundTextView rtvName;

  @NonNull
  public final RoundTextView rtvSynopsis;

  @NonNull
  public final Switch svPushSwitch;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * was found; the constructor stores the references without checks.
   */
  private NewsHeaderNewslocalnumberDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ConstraintLayout flHeader,
      @NonNull ImageView imgHeaderBg, @NonNull LinearLayout llBg, @NonNull LinearLayout llPush,
      @NonNull RecyclerView rlvService, @NonNull RoundTextView rtvAttention,
      @NonNull RoundTextView rtvDingYue, @NonNull RoundTextView rtvName,
      @NonNull RoundTextView rtvSynopsis, @NonNull Switch svPushSwitch) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.flHeader = flHeader;
    this.imgHeaderBg = imgHeaderBg;
    this.llBg = llBg;
    this.llPush = llPush;
    this.rlvService = rlvService;
    this.rtvAttention = rtvAttention;
    this.rtvDingYue = rtvDingYue;
    this.rtvName = rtvName;
    this.rtvSynopsis = rtvSynopsis;
    this.svPushSwitch = svPushSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater cannot resolve the root's layout_ attributes against a
   * container, and the view gets default layout params until it is added somewhere.
   */
  @NonNull
  public static NewsHeaderNewslocalnumberDetailNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static NewsHeaderNewslocalnumberDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false and the view is added by hand below. The parent only builds
    // layout params, and root is always the inflated layout root rather than parent.
    View root = inflater.inflate(R.layout.news_header_newslocalnumber_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderNewslocalnumberDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      // Runs only after civ_header resolves, so a missing civ_header is reported first; a root
      // that is not a ConstraintLayout then throws ClassCastException, not the missing-view error.
      ConstraintLayout flHeader = (ConstraintLayout) rootView;

      id = R.id.img_headerBg;
      ImageView imgHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderBg == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_push;
      LinearLayout llPush = ViewBindings.findChildViewById(rootView, id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.rlv_service;
      RecyclerView rlvService = ViewBindings.findChildViewById(rootView, id);
      if (rlvService == null) {
        break missingId;
      }

      id = R.id.rtv_attention;
      RoundTextView rtvAttention = ViewBindings.findChildViewById(rootView, id);
      if (rtvAttention == null) {
        break missingId;
      }

      id = R.id.rtv_dingYue;
      RoundTextView rtvDingYue = ViewBindings.findChildViewById(rootView, id);
      if (rtvDingYue == null) {
        break missingId;
      }

      id = R.id.rtv_name;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      id = R.id.rtv_synopsis;
      RoundTextView rtvSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (rtvSynopsis == null) {
        break missingId;
      }

      id = R.id.sv_pushSwitch;
      Switch svPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (svPushSwitch == null) {
        break missingId;
      }

      return new NewsHeaderNewslocalnumberDetailNewBinding((ConstraintLayout) rootView, civHeader,
          flHeader, imgHeaderBg, llBg, llPush, rlvService, rtvAttention, rtvDingYue, rtvName,
          rtvSynopsis, svPushSwitch);
    }
    // Example: if rtv_name and sv_pushSwitch are both absent, the earlier lookups succeed and id
    // holds R.id.rtv_name when the block is left. The message names rtv_name in the
    // package:type/entry form from getResourceName, and sv_pushSwitch is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the news_header_newslocalnumber_detail layout to typed final fields. The
 * inflate overloads create the views and hand the root to bind, which finds each required id
 * beneath the root in a fixed order. bind builds the instance only if all of them are present;
 * otherwise it reports the first missing id by name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsHeaderNewslocalnumberDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImageView imgHeaderBg;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final RoundTextView rtvAttention;

  @NonNull
  public final RoundTextView rtvName;

  @NonNull
  public final RoundTextView rtvSynopsis;

  /**
   * A framework android.widget.Switch; a view of any other class under sv_pushSwitch fails the
   * implicit cast in bind with a ClassCastException.
   */
  @NonNull
  public final Switch svPushSwitch;

  private NewsHeaderNewslocalnumberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ImageView imgHeaderBg, @NonNull View line,
      @NonNull LinearLayout llPush, @NonNull RoundTextView rtvAttention,
      @NonNull RoundTextView rtvName, @NonNull RoundTextView rtvSynopsis,
      @NonNull Switch svPushSwitch) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.imgHeaderBg = imgHeaderBg;
    this.line = line;
    this.llPush = llPush;
    this.rtvAttention = rtvAttention;
    this.rtvName = rtvName;
    this.rtvSynopsis = rtvSynopsis;
    this.svPushSwitch = svPushSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderNewslocalnumberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderNewslocalnumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's root that bind needs rather than
    // parent, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.news_header_newslocalnumber_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderNewslocalnumberDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id set to the failed lookup; for example, if civ_header is
    // found but img_headerBg is not, the message names img_headerBg and the later ids are never
    // searched.
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.img_headerBg;
      ImageView imgHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderBg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_push;
      LinearLayout llPush = ViewBindings.findChildViewById(rootView, id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.rtv_attention;
      RoundTextView rtvAttention = ViewBindings.findChildViewById(rootView, id);
      if (rtvAttention == null) {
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

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new NewsHeaderNewslocalnumberDetailBinding((LinearLayout) rootView, civHeader,
          imgHeaderBg, line, llPush, rtvAttention, rtvName, rtvSynopsis, svPushSwitch);
    }
    // Reached only by a break; the numeric id is turned back into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

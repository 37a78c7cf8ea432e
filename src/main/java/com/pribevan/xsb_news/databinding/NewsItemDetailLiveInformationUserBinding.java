/*
 * Wraps the user entry of a live information item, which has a FrameLayout root: inflate builds
 * R.layout.news_item_detail_live_information_user and passes the root to bind. bind looks up seven
 * children in a fixed order and stops at the first one that is missing. If all seven are found it
 * wraps them with the root in a new instance. Callers then use getRoot and the public fields;
 * there is no other state and no required call order beyond inflate or bind coming first.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemDetailLiveInformationUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImageView imgShangBang;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RoundTextView rtvContent;

  @NonNull
  public final RoundTextView rtvName;

  @NonNull
  public final RoundTextView rtvTime;

  /**
   * Private, so a binding exists only after bind has found all seven views; the root is kept as a
   * FrameLayout, not a generic View.
   */
  private NewsItemDetailLiveInformationUserBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ImageView imgShangBang,
      @NonNull ImageView imgSort, @NonNull LinearLayout llSort, @NonNull RoundTextView rtvContent,
      @NonNull RoundTextView rtvName, @NonNull RoundTextView rtvTime) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.imgShangBang = imgShangBang;
    this.imgSort = imgSort;
    this.llSort = llSort;
    this.rtvContent = rtvContent;
    this.rtvName = rtvName;
    this.rtvTime = rtvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemDetailLiveInformationUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemDetailLiveInformationUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the root; the flag check below does the attaching
    // through addView instead.
    View root = inflater.inflate(R.layout.news_item_detail_live_information_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemDetailLiveInformationUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id and then searches, so a break leaves id naming the missing view. For
    // example, if civ_header and rtv_time both exist but img_sort is missing, the loop stops at
    // img_sort and the message names that view.
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.img_shangBang;
      ImageView imgShangBang = ViewBindings.findChildViewById(rootView, id);
      if (imgShangBang == null) {
        break missingId;
      }

      id = R.id.img_sort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rtv_content;
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      id = R.id.rtv_name;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      id = R.id.rtv_time;
      RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a view whose root is not a FrameLayout,
      // even when all seven children are present.
      return new NewsItemDetailLiveInformationUserBinding((FrameLayout) rootView, civHeader,
          imgShangBang, imgSort, llSort, rtvContent, rtvName, rtvTime);
    }
    // The numeric ID is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

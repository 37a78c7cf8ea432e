/*
 * Binds the news_item_submit_community_address layout, a RelativeLayout holding a CircleImageView
 * and two RoundTextView children. Whether reached through inflate or called directly, bind checks
 * the three children in a fixed order: civ_choose, rtv_address, then rtv_addressMsg. The binding
 * exists only if all three are present. Otherwise the first one not found is named in a
 * NullPointerException.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemSubmitCommunityAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civChoose;

  @NonNull
  public final RoundTextView rtvAddress;

  @NonNull
  public final RoundTextView rtvAddressMsg;

  private NewsItemSubmitCommunityAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civChoose, @NonNull RoundTextView rtvAddress,
      @NonNull RoundTextView rtvAddressMsg) {
    this.rootView = rootView;
    this.civChoose = civChoose;
    this.rtvAddress = rtvAddress;
    this.rtvAddressMsg = rtvAddressMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemSubmitCommunityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemSubmitCommunityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root for bind, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.news_item_submit_community_address, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemSubmitCommunityAddressBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Because id is assigned just before each search, a break reports exactly the failing child.
    // For example, if civ_choose and rtv_address are found but rtv_addressMsg is not, id ends as
    // rtv_addressMsg and neither earlier view is reported.
    missingId: {
      id = R.id.civ_choose;
      CircleImageView civChoose = ViewBindings.findChildViewById(rootView, id);
      if (civChoose == null) {
        break missingId;
      }

      id = R.id.rtv_address;
      RoundTextView rtvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rtvAddress == null) {
        break missingId;
      }

      id = R.id.rtv_addressMsg;
      RoundTextView rtvAddressMsg = ViewBindings.findChildViewById(rootView, id);
      if (rtvAddressMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new NewsItemSubmitCommunityAddressBinding((RelativeLayout) rootView, civChoose,
          rtvAddress, rtvAddressMsg);
    }
    // The failing id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

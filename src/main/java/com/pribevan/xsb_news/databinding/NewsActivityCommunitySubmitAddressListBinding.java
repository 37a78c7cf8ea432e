/*
 * Binds the address-list layout to typed fields. inflate builds the view tree without attaching
 * it, optionally adds it to a parent, and then passes the root to bind. bind looks up each
 * required child by id and throws if one is absent. The resulting object keeps the root, a loading
 * view and a recycler list, and none of these references change after construction.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsActivityCommunitySubmitAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself instead of searching for a
   * child, so no id check guards it.
   */
  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final LoadingView lvLocation;

  @NonNull
  public final XRecyclerView xlvAddress;

  private NewsActivityCommunitySubmitAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flContent, @NonNull LoadingView lvLocation,
      @NonNull XRecyclerView xlvAddress) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.lvLocation = lvLocation;
    this.xlvAddress = xlvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityCommunitySubmitAddressListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityCommunitySubmitAddressListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies layout
    // parameters. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.news_activity_community_submit_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityCommunitySubmitAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view. The code after the block turns that id into a resource name for the exception message.
    missingId: {
      LinearLayout flContent = (LinearLayout) rootView;

      id = R.id.lv_location;
      LoadingView lvLocation = ViewBindings.findChildViewById(rootView, id);
      if (lvLocation == null) {
        break missingId;
      }

      id = R.id.xlv_address;
      XRecyclerView xlvAddress = ViewBindings.findChildViewById(rootView, id);
      if (xlvAddress == null) {
        break missingId;
      }

      return new NewsActivityCommunitySubmitAddressListBinding((LinearLayout) rootView, flContent,
          lvLocation, xlvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

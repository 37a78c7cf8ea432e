/*
 * Binds a page layout with a LinearLayout root and a single RecyclerView to a typed field. inflate
 * builds the view, attaches it to the parent only when asked, and passes it to bind, which throws
 * a NullPointerException naming the list id if the RecyclerView cannot be found under the root.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;

public final class NewsItemLocalnumberPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view for this page, exposed directly so callers can set its adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView xrvData;

  private NewsItemLocalnumberPagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView xrvData) {
    this.rootView = rootView;
    this.xrvData = xrvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemLocalnumberPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemLocalnumberPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only provides layout params for the root.
    View root = inflater.inflate(R.layout.news_item_localnumber_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemLocalnumberPagerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // With a single lookup, a break always reports the RecyclerView id.
      id = R.id.xrv_data;
      RecyclerView xrvData = ViewBindings.findChildViewById(rootView, id);
      if (xrvData == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new NewsItemLocalnumberPagerBinding((LinearLayout) rootView, xrvData);
    }
    // The resource name is resolved only when the RecyclerView was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds an inflated banner list item whose root is a LinearLayout and exposes its single marquee
 * text child as a final field. inflate builds the layout and hands it to bind, which requires that
 * child to exist before constructing the binding; otherwise it throws naming the missing id.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.BannerMarqueeTextView;

public final class BannerHeadListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerMarqueeTextView marqueeTxtId;

  private BannerHeadListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BannerMarqueeTextView marqueeTxtId) {
    this.rootView = rootView;
    this.marqueeTxtId = marqueeTxtId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerHeadListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerHeadListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so the returned view is the item itself; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.banner_head_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerHeadListItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // With a single child, the labeled block exits only when that child is absent, leaving its id
    // for the error message.
    missingId: {
      id = R.id.marquee_txt_id;
      BannerMarqueeTextView marqueeTxtId = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTxtId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new BannerHeadListItemLayoutBinding((LinearLayout) rootView, marqueeTxtId);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

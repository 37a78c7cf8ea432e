/*
 * Binds the news_item_under_floor_big_bg_img layout: a FrameLayout root containing one ImageView,
 * imgItem. inflate builds the view tree and always passes its root to bind. bind finds imgItem by
 * id beneath that root and wraps both, or throws naming imgItem when it is absent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;

public final class NewsItemUnderFloorBigBgImgBinding implements ViewBinding {
  /**
   * Held as FrameLayout, and getRoot returns the same typed instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgItem;

  private NewsItemUnderFloorBigBgImgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgItem) {
    this.rootView = rootView;
    this.imgItem = imgItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemUnderFloorBigBgImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemUnderFloorBigBgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false gives back the layout root rather than the parent, and that root is
    // what bind expects.
    View root = inflater.inflate(R.layout.news_item_under_floor_big_bg_img, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemUnderFloorBigBgImgBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The only required child is imgItem, so a break always points at that id.
    missingId: {
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new NewsItemUnderFloorBigBgImgBinding((FrameLayout) rootView, imgItem);
    }
    // The message carries the resource name of imgItem instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

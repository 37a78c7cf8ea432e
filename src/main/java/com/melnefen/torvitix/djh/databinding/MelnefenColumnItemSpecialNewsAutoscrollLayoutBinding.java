/*
 * Binds a view tree with a LinearLayout root to an ImageView, a RelativeLayout and a FrameLayout
 * found below it. inflate builds the tree from the layout resource and hands it to bind. bind
 * looks the children up in a fixed order and stops at the first absent one, so the id in the
 * thrown message is always the earliest missing one in that order.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;

/**
 * Holds the views of melnefen_column_item_special_news_autoscroll_layout; every field is checked
 * non-null in bind before construction.
 */
public final class MelnefenColumnItemSpecialNewsAutoscrollLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView netimgNightImgId;

  @NonNull
  public final RelativeLayout netimgNightImgRootId;

  @NonNull
  public final FrameLayout xmarqScrollId;

  private MelnefenColumnItemSpecialNewsAutoscrollLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView netimgNightImgId, @NonNull RelativeLayout netimgNightImgRootId,
      @NonNull FrameLayout xmarqScrollId) {
    this.rootView = rootView;
    this.netimgNightImgId = netimgNightImgId;
    this.netimgNightImgRootId = netimgNightImgRootId;
    this.xmarqScrollId = xmarqScrollId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemSpecialNewsAutoscrollLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemSpecialNewsAutoscrollLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.melnefen_column_item_special_news_autoscroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemSpecialNewsAutoscrollLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run in this order, so when several ids are absent the message names
      // netimg_night_img_id first.
      id = R.id.netimg_night_img_id;
      ImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      id = R.id.netimg_night_img_root_id;
      // Looked up by its own id under the root, independently of netimgNightImgId, so both must be
      // present.
      RelativeLayout netimgNightImgRootId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgRootId == null) {
        break missingId;
      }

      id = R.id.xmarq_scroll_id;
      FrameLayout xmarqScrollId = ViewBindings.findChildViewById(rootView, id);
      if (xmarqScrollId == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new MelnefenColumnItemSpecialNewsAutoscrollLayoutBinding((LinearLayout) rootView,
          netimgNightImgId, netimgNightImgRootId, xmarqScrollId);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

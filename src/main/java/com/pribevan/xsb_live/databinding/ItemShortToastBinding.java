/*
 * Holds typed references to an ImageView and a text view inside the item_short_toast layout, whose
 * root is a FrameLayout. inflate builds the tree and hands its root to bind; bind finds both
 * children by id and throws if either is missing, so a returned binding always has both set.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.R;

public final class ItemShortToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOverHint;

  @NonNull
  public final RoundTextView tvOverHint;

  private ItemShortToastBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivOverHint,
      @NonNull RoundTextView tvOverHint) {
    this.rootView = rootView;
    this.ivOverHint = ivOverHint;
    this.tvOverHint = tvOverHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached through addView when
    // attachToParent is true, which fails with a null parent.
    View root = inflater.inflate(R.layout.item_short_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortToastBinding bind(@NonNull View rootView) {
    int id;
    // iv_over_hint is checked before tv_over_hint, and id holds the one being looked up, so the
    // exception names the first view found missing.
    missingId: {
      id = R.id.iv_over_hint;
      ImageView ivOverHint = ViewBindings.findChildViewById(rootView, id);
      if (ivOverHint == null) {
        break missingId;
      }

      id = R.id.tv_over_hint;
      RoundTextView tvOverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOverHint == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and throws ClassCastException for any other root type.
      return new ItemShortToastBinding((FrameLayout) rootView, ivOverHint, tvOverHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

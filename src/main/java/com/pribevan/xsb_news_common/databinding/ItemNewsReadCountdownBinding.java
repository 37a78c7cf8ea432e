/*
 * Wraps the item_news_read_countdown layout: a ConstraintLayout root with an ImageView and a
 * RoundTextView for the countdown. Callers either inflate a fresh copy or bind an existing view.
 * Both paths resolve the two children in bind and throw NullPointerException naming the first id
 * not found.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class ItemNewsReadCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReadCountdown;

  @NonNull
  public final RoundTextView rtvReadCountdown;

  private ItemNewsReadCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReadCountdown, @NonNull RoundTextView rtvReadCountdown) {
    this.rootView = rootView;
    this.ivReadCountdown = ivReadCountdown;
    this.rtvReadCountdown = rtvReadCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsReadCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes have no container to
    // produce LayoutParams, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsReadCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true; a null parent in that
    // case throws.
    View root = inflater.inflate(R.layout.item_news_read_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsReadCountdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run iv_read_countdown, then rtv_read_countdown. id always holds the one being
    // checked when a break leaves the block.
    missingId: {
      id = R.id.iv_read_countdown;
      ImageView ivReadCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ivReadCountdown == null) {
        break missingId;
      }

      id = R.id.rtv_read_countdown;
      RoundTextView rtvReadCountdown = ViewBindings.findChildViewById(rootView, id);
      if (rtvReadCountdown == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root type must match.
      return new ItemNewsReadCountdownBinding((ConstraintLayout) rootView, ivReadCountdown,
          rtvReadCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the newer message-title layout to typed fields; its root is a ConstraintLayout. It looks
 * up the same three child ids as the FrameLayout-rooted message binding. inflate always ends in
 * bind, which returns a complete binding or throws a NullPointerException naming the first missing
 * view.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.view.RoundTextView;

public final class NewsLayoutTitleMessageNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPoint;

  /**
   * This has the same name as in the FrameLayout variant but is typed ConstraintLayout here,
   * because it is this layout's root.
   */
  @NonNull
  public final ConstraintLayout flUnReadMessage;

  @NonNull
  public final ImageView imgMessageNotify;

  @NonNull
  public final RoundTextView tvPoint;

  private NewsLayoutTitleMessageNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPoint, @NonNull ConstraintLayout flUnReadMessage,
      @NonNull ImageView imgMessageNotify, @NonNull RoundTextView tvPoint) {
    this.rootView = rootView;
    this.flPoint = flPoint;
    this.flUnReadMessage = flUnReadMessage;
    this.imgMessageNotify = imgMessageNotify;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTitleMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTitleMessageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the parent's layout params while still
    // returning the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.news_layout_title_message_new, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTitleMessageNewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // A missing child ends this block early, and the statements after it report the id that was
    // last assigned.
    missingId: {
      id = R.id.fl_point;
      FrameLayout flPoint = ViewBindings.findChildViewById(rootView, id);
      if (flPoint == null) {
        break missingId;
      }

      // flUnReadMessage is the root cast to ConstraintLayout, not a child lookup. bind therefore
      // fails with ClassCastException if it is handed a view of another root type.
      ConstraintLayout flUnReadMessage = (ConstraintLayout) rootView;

      id = R.id.img_messageNotify;
      ImageView imgMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageNotify == null) {
        break missingId;
      }

      id = R.id.tv_point;
      // tv_point is checked last, so if it and an earlier view are both absent, the error names
      // the earlier one.
      RoundTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      return new NewsLayoutTitleMessageNewBinding((ConstraintLayout) rootView, flPoint,
          flUnReadMessage, imgMessageNotify, tvPoint);
    }
    // The numeric id is resolved to its resource name, which gives the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

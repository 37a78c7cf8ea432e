/*
 * Binds the message-title layout, whose FrameLayout root holds a dot container, a notify image and
 * a RoundTextView, to typed fields. Both inflate overloads end in bind, which checks the children
 * in a fixed order and throws on the first one it cannot find. The binding stays fixed once it is
 * built.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.view.RoundTextView;

public final class NewsLayoutTitleMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a child found by fl_point, unlike flUnReadMessage, which is the root itself.
   */
  @NonNull
  public final FrameLayout flPoint;

  @NonNull
  public final FrameLayout flUnReadMessage;

  @NonNull
  public final ImageView imgMessageNotify;

  @NonNull
  public final RoundTextView tvPoint;

  private NewsLayoutTitleMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPoint, @NonNull FrameLayout flUnReadMessage,
      @NonNull ImageView imgMessageNotify, @NonNull RoundTextView tvPoint) {
    this.rootView = rootView;
    this.flPoint = flPoint;
    this.flUnReadMessage = flUnReadMessage;
    this.imgMessageNotify = imgMessageNotify;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTitleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTitleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; attaching, if
    // requested, happens below through addView.
    View root = inflater.inflate(R.layout.news_layout_title_message, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTitleMessageBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The lookups run in the order fl_point, img_messageNotify, tv_point. The first null breaks
    // here with id still set to that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.fl_point;
      FrameLayout flPoint = ViewBindings.findChildViewById(rootView, id);
      if (flPoint == null) {
        break missingId;
      }

      // The root doubles as flUnReadMessage. Casting it here means a root of another type throws
      // ClassCastException rather than the missing-view exception.
      FrameLayout flUnReadMessage = (FrameLayout) rootView;

      id = R.id.img_messageNotify;
      ImageView imgMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageNotify == null) {
        break missingId;
      }

      id = R.id.tv_point;
      RoundTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      return new NewsLayoutTitleMessageBinding((FrameLayout) rootView, flPoint, flUnReadMessage,
          imgMessageNotify, tvPoint);
    }
    // The exception text uses the id's full resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

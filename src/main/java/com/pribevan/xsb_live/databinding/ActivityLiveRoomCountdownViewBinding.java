/*
 * Holds the views of the activity_live_room_countdown_view layout: three RoundTextViews and an
 * ImageView inside a ConstraintLayout root. inflate builds the tree unattached, optionally adds it
 * to the parent, and passes the root to bind. bind finds the children by id in the order
 * countdownTime, countdownTitle, ivNotice, tvAppoint. It throws NullPointerException naming the
 * first id that is missing.
 */
package com.pribevan.xsb_live.databinding;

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
import com.pribevan.xsb_live.R;

public final class ActivityLiveRoomCountdownViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView countdownTime;

  @NonNull
  public final RoundTextView countdownTitle;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final RoundTextView tvAppoint;

  /**
   * Only bind calls this constructor, after each lookup has returned a non-null view.
   */
  private ActivityLiveRoomCountdownViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView countdownTime, @NonNull RoundTextView countdownTitle,
      @NonNull ImageView ivNotice, @NonNull RoundTextView tvAppoint) {
    this.rootView = rootView;
    this.countdownTime = countdownTime;
    this.countdownTitle = countdownTitle;
    this.ivNotice = ivNotice;
    this.tvAppoint = tvAppoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomCountdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so the caller must add it to a container and set its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root, not the parent, so bind searches the
    // correct tree.
    View root = inflater.inflate(R.layout.activity_live_room_countdown_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomCountdownViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried. A break out of this block therefore leaves id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.countdownTime;
      RoundTextView countdownTime = ViewBindings.findChildViewById(rootView, id);
      if (countdownTime == null) {
        break missingId;
      }

      id = R.id.countdownTitle;
      RoundTextView countdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitle == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.tvAppoint;
      RoundTextView tvAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAppoint == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityLiveRoomCountdownViewBinding((ConstraintLayout) rootView, countdownTime,
          countdownTitle, ivNotice, tvAppoint);
    }
    // The resource name, not the raw integer, goes into the exception message, so the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

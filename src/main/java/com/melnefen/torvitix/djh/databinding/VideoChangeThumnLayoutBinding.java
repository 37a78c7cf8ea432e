/*
 * Holds typed references to the views of the video_change_thumn_layout resource. inflate builds
 * the view tree from that resource, optionally adds it to a parent, and passes it to bind. bind
 * looks up nine child views by id in a fixed order and hands them, with the root, to the private
 * constructor. A holder is only created when every child is found and the root is a
 * ConstraintLayout, so each public field is final and never null. Callers read the fields directly
 * and use getRoot() to place or show the tree.
 */
package com.melnefen.torvitix.djh.databinding;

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

import com.melnefen.torvitix.attendance.view.StatusBarView;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class VideoChangeThumnLayoutBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot(), the accessor the ViewBinding interface
   * defines.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final FrameLayout contrainerId;

  @NonNull
  public final ImageView leftRightId;

  @NonNull
  public final RoundTextView title;

  @NonNull
  public final ImageView toolbarbg;

  @NonNull
  public final StatusBarView tooltal;

  @NonNull
  public final RoundTextView txt1;

  @NonNull
  public final RoundTextView txt2;

  private VideoChangeThumnLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView confirm, @NonNull FrameLayout contrainerId,
      @NonNull ImageView leftRightId, @NonNull RoundTextView title, @NonNull ImageView toolbarbg,
      @NonNull StatusBarView tooltal, @NonNull RoundTextView txt1, @NonNull RoundTextView txt2) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.contrainerId = contrainerId;
    this.leftRightId = leftRightId;
    this.title = title;
    this.toolbarbg = toolbarbg;
    this.tooltal = tooltal;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChangeThumnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no LayoutParams from a container and nothing is
    // attached; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChangeThumnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies LayoutParams, and attaching happens
    // below when asked. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.video_change_thumn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChangeThumnLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id to report it.
    int id;
    // Example: if back is found but confirm is not, the block is left with id equal to
    // R.id.confirm, and contrainer_id and the later ids are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contrainer_id;
      FrameLayout contrainerId = ViewBindings.findChildViewById(rootView, id);
      if (contrainerId == null) {
        break missingId;
      }

      id = R.id.left_right_id;
      ImageView leftRightId = ViewBindings.findChildViewById(rootView, id);
      if (leftRightId == null) {
        break missingId;
      }

      id = R.id.title;
      RoundTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarbg;
      ImageView toolbarbg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarbg == null) {
        break missingId;
      }

      id = R.id.tooltal;
      StatusBarView tooltal = ViewBindings.findChildViewById(rootView, id);
      if (tooltal == null) {
        break missingId;
      }

      id = R.id.txt1;
      RoundTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      RoundTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new VideoChangeThumnLayoutBinding((ConstraintLayout) rootView, back, confirm,
          contrainerId, leftRightId, title, toolbarbg, tooltal, txt1, txt2);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

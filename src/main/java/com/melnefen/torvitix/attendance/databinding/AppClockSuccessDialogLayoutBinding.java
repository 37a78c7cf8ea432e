/*
 * Holds typed references to the views of the app_clock_success_dialog_layout layout so that
 * callers reach them without further id lookups. Both inflate overloads build the view tree and
 * pass it to bind, which can also be called on a tree inflated elsewhere. bind finds six required
 * children by id in a fixed order and only then builds the instance, whose fields are all final. A
 * missing child stops construction with a NullPointerException naming its resource, so an instance
 * never holds a null field.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.pribevan.view.RoundTextView;

public final class AppClockSuccessDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundTextView remark;

  @NonNull
  public final ImageView typeicon;

  @NonNull
  public final RoundTextView typeicontxt;

  @NonNull
  public final RoundTextView typetxt;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private AppClockSuccessDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull ImageView close, @NonNull RoundTextView remark,
      @NonNull ImageView typeicon, @NonNull RoundTextView typeicontxt,
      @NonNull RoundTextView typetxt) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.remark = remark;
    this.typeicon = typeicon;
    this.typeicontxt = typeicontxt;
    this.typetxt = typetxt;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout and hands back the same object
   * that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppClockSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppClockSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false makes the call
    // return the new root rather than parent. Attaching is then done by hand, so parent must not
    // be null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.app_clock_success_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppClockSuccessDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.remark;
      RoundTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.typeicon;
      ImageView typeicon = ViewBindings.findChildViewById(rootView, id);
      if (typeicon == null) {
        break missingId;
      }

      id = R.id.typeicontxt;
      RoundTextView typeicontxt = ViewBindings.findChildViewById(rootView, id);
      if (typeicontxt == null) {
        break missingId;
      }

      id = R.id.typetxt;
      RoundTextView typetxt = ViewBindings.findChildViewById(rootView, id);
      if (typetxt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new AppClockSuccessDialogLayoutBinding((ConstraintLayout) rootView, bg, close, remark,
          typeicon, typeicontxt, typetxt);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. For example, if
    // close and remark are both absent, the message names close, because bg and close are checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

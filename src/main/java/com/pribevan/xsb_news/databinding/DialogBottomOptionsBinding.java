/*
 * Binds the dialog_bottom_options layout, whose root is a MotionLayout, to a holder that exposes
 * its single child view dbo_center_point. The inflate overloads inflate the layout and then call
 * bind, which looks up the child by id. bind throws if the child is absent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;

public final class DialogBottomOptionsBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View dboCenterPoint;

  private DialogBottomOptionsBinding(@NonNull MotionLayout rootView,
      @NonNull View dboCenterPoint) {
    this.rootView = rootView;
    this.dboCenterPoint = dboCenterPoint;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root stays unattached and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added only when attachToParent is true, so
    // a null parent combined with true fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that failed, and that id is
    // then reported.
    missingId: {
      id = R.id.dbo_center_point;
      View dboCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (dboCenterPoint == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a MotionLayout.
      return new DialogBottomOptionsBinding((MotionLayout) rootView, dboCenterPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

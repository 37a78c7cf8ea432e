/*
 * Wraps the layout_video_error view tree in an object with typed fields for its ConstraintLayout
 * root and two child views, rtvVideoContinue and tvVideoErrorMsg. Both inflate overloads pass the
 * new tree to bind, which checks the two ids in turn and builds the binding only when both are
 * present.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class LayoutVideoErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView rtvVideoContinue;

  @NonNull
  public final RoundTextView tvVideoErrorMsg;

  private LayoutVideoErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView rtvVideoContinue, @NonNull RoundTextView tvVideoErrorMsg) {
    this.rootView = rootView;
    this.rtvVideoContinue = rtvVideoContinue;
    this.tvVideoErrorMsg = tvVideoErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_error, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, since
    // addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoErrorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rtvVideoContinue;
      RoundTextView rtvVideoContinue = ViewBindings.findChildViewById(rootView, id);
      if (rtvVideoContinue == null) {
        break missingId;
      }

      id = R.id.tvVideoErrorMsg;
      RoundTextView tvVideoErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoErrorMsg == null) {
        break missingId;
      }

      // The root is cast without a check, so bind expects a view inflated from this layout or one
      // with the same ConstraintLayout root.
      return new LayoutVideoErrorBinding((ConstraintLayout) rootView, rtvVideoContinue,
          tvVideoErrorMsg);
    }
    // Reached only after a break; id names whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

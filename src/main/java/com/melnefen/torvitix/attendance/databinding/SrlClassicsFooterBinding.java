/*
 * Binds the srl_classics_footer layout, a LinearLayout root holding a ProgressBar and a
 * RoundTextView title. inflate loads the layout and passes the root to bind. bind looks up both
 * children in order and throws if either is absent, so a returned binding always has both fields
 * set. Callers keep the binding and update the progress and title views through its public fields.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.pribevan.view.RoundTextView;

public final class SrlClassicsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar srlClassicsProgress;

  @NonNull
  public final RoundTextView srlClassicsTitle;

  private SrlClassicsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar srlClassicsProgress, @NonNull RoundTextView srlClassicsTitle) {
    this.rootView = rootView;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrlClassicsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrlClassicsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as letting the
    // inflater attach. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.srl_classics_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrlClassicsFooterBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order they are declared. For example, if only the title is
    // missing, the progress lookup succeeds, id becomes R.id.srl_classics_title, and the break
    // reports that name.
    missingId: {
      id = R.id.srl_classics_progress;
      ProgressBar srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsProgress == null) {
        break missingId;
      }

      // This id is reassigned only after the progress bar was found, so id always names the first
      // missing view.
      id = R.id.srl_classics_title;
      RoundTextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be that type.
      return new SrlClassicsFooterBinding((LinearLayout) rootView, srlClassicsProgress,
          srlClassicsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

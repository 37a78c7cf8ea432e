/*
 * Wraps the vr_bottom_time_bar layout, whose FrameLayout root holds a VideoTimeBar and a
 * LineProgressBar. The root is exposed twice, as getRoot() and as flTimeBar. bind takes the root
 * first without a lookup, then finds the two children by id, and throws naming the first one that
 * is missing.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.video.LineProgressBar;
import com.pribevan.video.VideoTimeBar;
import com.pribevan.xsb_news.R;

public final class VrBottomTimeBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTimeBar;

  @NonNull
  public final VideoTimeBar vrBottomTimeBar;

  @NonNull
  public final LineProgressBar vrExoLineProgress;

  private VrBottomTimeBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTimeBar,
      @NonNull VideoTimeBar vrBottomTimeBar, @NonNull LineProgressBar vrExoLineProgress) {
    this.rootView = rootView;
    this.flTimeBar = flTimeBar;
    this.vrBottomTimeBar = vrBottomTimeBar;
    this.vrExoLineProgress = vrExoLineProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VrBottomTimeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VrBottomTimeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true, the view is added to parent
    // afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.vr_bottom_time_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VrBottomTimeBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // flTimeBar is the root itself, so this step needs no lookup and cannot break out of the
      // block. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout flTimeBar = (FrameLayout) rootView;
      // Only the two child lookups can fail. Setting id before each one lets the code after the
      // block report which id was missing, for example R.id.vr_exo_lineProgress when the time bar
      // exists but the progress bar does not.
      id = R.id.vr_bottom_time_bar;
      VideoTimeBar vrBottomTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (vrBottomTimeBar == null) {
        break missingId;
      }

      id = R.id.vr_exo_lineProgress;
      LineProgressBar vrExoLineProgress = ViewBindings.findChildViewById(rootView, id);
      if (vrExoLineProgress == null) {
        break missingId;
      }

      // The same root is passed twice, once as the holder's root and once as flTimeBar.
      return new VrBottomTimeBarBinding((FrameLayout) rootView, flTimeBar, vrBottomTimeBar,
          vrExoLineProgress);
    }
    // Runs only after a break, with id holding the failed lookup; the resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

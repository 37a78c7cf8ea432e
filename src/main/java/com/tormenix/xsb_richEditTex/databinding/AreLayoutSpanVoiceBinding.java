/*
 * Binds the voice span layout: a ConstraintLayout root with a background image, a voice icon, a
 * wave image and a duration TextView. inflate builds the tree and passes it to bind, which checks
 * the four children in order. bind either returns a binding holding all of them or throws, naming
 * the first one not found. The private constructor only stores what bind found.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;

public final class AreLayoutSpanVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVoiceIcon;

  @NonNull
  public final ImageView ivVoiceWave;

  /**
   * Declared as TextView, so any TextView subclass under this id binds.
   */
  @NonNull
  public final TextView tvDuration;

  private AreLayoutSpanVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivVoiceIcon, @NonNull ImageView ivVoiceWave, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivVoiceIcon = ivVoiceIcon;
    this.ivVoiceWave = ivVoiceWave;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreLayoutSpanVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreLayoutSpanVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the ConstraintLayout root rather than the parent, and that
    // root is what bind casts.
    View root = inflater.inflate(R.layout.are_layout_span_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreLayoutSpanVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for the error: with ivBg and tvDuration both absent, the lookup stops at
    // ivBg and only that name is reported.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivVoiceIcon;
      ImageView ivVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.ivVoiceWave;
      ImageView ivVoiceWave = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceWave == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new AreLayoutSpanVoiceBinding((ConstraintLayout) rootView, ivBg, ivVoiceIcon,
          ivVoiceWave, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

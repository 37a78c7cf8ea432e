/*
 * Binds the voice recording panel: a ConstraintLayout root with a FrameLayout, a start icon, a
 * cancel icon, a RoundTextView title and a VoiceVolumeControlView. Callers inflate through either
 * overload, both of which end in bind, or call bind on an existing tree. bind looks up the five
 * children in declaration order, stops at the first missing one and throws with that id's name.
 * Otherwise every field is non-null for the binding's lifetime.
 */
package com.tormenix.xsb_richEditTex.databinding;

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

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;
import com.pribevan.widget.VoiceVolumeControlView;

public final class AreLayoutVoiceContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView imgCancelSend;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final RoundTextView tvVoiceTitle;

  @NonNull
  public final VoiceVolumeControlView vVcv;

  private AreLayoutVoiceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStart, @NonNull ImageView imgCancelSend, @NonNull ImageView imgStart,
      @NonNull RoundTextView tvVoiceTitle, @NonNull VoiceVolumeControlView vVcv) {
    this.rootView = rootView;
    this.flStart = flStart;
    this.imgCancelSend = imgCancelSend;
    this.imgStart = imgStart;
    this.tvVoiceTitle = tvVoiceTitle;
    this.vVcv = vVcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreLayoutVoiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout params come only from
    // whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreLayoutVoiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.are_layout_voice_content, parent, false);
    // addView is the only attach step; with attachToParent true and a null parent, this line
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreLayoutVoiceContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // flStart is checked first and vVcv last; the custom views are matched by id alone, and the
    // generic lookup casts each one to its declared class on assignment.
    missingId: {
      id = R.id.flStart;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.imgCancelSend;
      ImageView imgCancelSend = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelSend == null) {
        break missingId;
      }

      id = R.id.imgStart;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.tvVoiceTitle;
      RoundTextView tvVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      id = R.id.vVcv;
      VoiceVolumeControlView vVcv = ViewBindings.findChildViewById(rootView, id);
      if (vVcv == null) {
        break missingId;
      }

      // All five children were found; the root is cast to ConstraintLayout and stored next to
      // them.
      return new AreLayoutVoiceContentBinding((ConstraintLayout) rootView, flStart, imgCancelSend,
          imgStart, tvVoiceTitle, vVcv);
    }
    // getResourceName turns the failed id into a readable name; the thrown type is an unchecked
    // NullPointerException, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

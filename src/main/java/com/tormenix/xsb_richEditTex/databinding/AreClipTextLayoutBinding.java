/*
 * Binds the are_clip_text_layout layout, a FrameLayout root holding one RoundTextView found by id,
 * into a final holder; inflate feeds bind, which throws if tvClip is absent.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class AreClipTextLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView tvClip;

  private AreClipTextLayoutBinding(@NonNull FrameLayout rootView, @NonNull RoundTextView tvClip) {
    this.rootView = rootView;
    this.tvClip = tvClip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreClipTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreClipTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.are_clip_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreClipTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, id can only be R.id.tvClip when the block is left, so the message
      // always names tvClip.
      id = R.id.tvClip;
      RoundTextView tvClip = ViewBindings.findChildViewById(rootView, id);
      if (tvClip == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new AreClipTextLayoutBinding((FrameLayout) rootView, tvClip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

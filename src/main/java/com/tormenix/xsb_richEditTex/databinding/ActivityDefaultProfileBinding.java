/*
 * Gives typed access to the two required child views of the activity_default_profile layout, whose
 * root is a RelativeLayout. inflate builds the layout and passes its root to bind. bind looks up
 * each child by id and returns a binding, or throws naming the first id not found.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ActivityDefaultProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sampleImage;

  @NonNull
  public final RoundTextView sampleText;

  private ActivityDefaultProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sampleImage, @NonNull RoundTextView sampleText) {
    this.rootView = rootView;
    this.sampleImage = sampleImage;
    this.sampleText = sampleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so bind always receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_default_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultProfileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, so the return runs only when both views exist.
    missingId: {
      id = R.id.sample_image;
      ImageView sampleImage = ViewBindings.findChildViewById(rootView, id);
      if (sampleImage == null) {
        break missingId;
      }

      id = R.id.sample_text;
      RoundTextView sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDefaultProfileBinding((RelativeLayout) rootView, sampleImage, sampleText);
    }
    // id holds the failed lookup's value. For example, if sample_text is absent, the message names
    // R.id.sample_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

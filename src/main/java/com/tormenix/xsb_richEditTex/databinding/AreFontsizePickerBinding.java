package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

/**
 * Holds the preview text and seek bar of the are_fontsize_picker layout; both are non-null once
 * bind returns.
 */
public final class AreFontsizePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView areFontsizePreview;

  @NonNull
  public final SeekBar areFontsizeSeekbar;

  private AreFontsizePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView areFontsizePreview, @NonNull SeekBar areFontsizeSeekbar) {
    this.rootView = rootView;
    this.areFontsizePreview = areFontsizePreview;
    this.areFontsizeSeekbar = areFontsizeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreFontsizePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreFontsizePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only when asked, so parent can be null if
    // attachToParent is false.
    View root = inflater.inflate(R.layout.are_fontsize_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreFontsizePickerBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // Looks up the preview first, then the seek bar; if both are absent, the preview id is the one
    // reported.
    missingId: {
      id = R.id.are_fontsize_preview;
      RoundTextView areFontsizePreview = ViewBindings.findChildViewById(rootView, id);
      if (areFontsizePreview == null) {
        break missingId;
      }

      id = R.id.are_fontsize_seekbar;
      SeekBar areFontsizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (areFontsizeSeekbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AreFontsizePickerBinding((LinearLayout) rootView, areFontsizePreview,
          areFontsizeSeekbar);
    }
    // Turns the numeric id into its resource name so the error names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

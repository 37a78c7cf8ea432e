package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;

/**
 * Holds the views of the are_emoji_panel layout; each public field is non-null once bind returns.
 */
public final class AreEmojiPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBackspace;

  @NonNull
  public final RecyclerView rteEmojiPanelGridView;

  private AreEmojiPanelBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBackspace,
      @NonNull RecyclerView rteEmojiPanelGridView) {
    this.rootView = rootView;
    this.imgBackspace = imgBackspace;
    this.rteEmojiPanelGridView = rteEmojiPanelGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreEmojiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreEmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterward, so parent only supplies layout params when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.are_emoji_panel, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreEmojiPanelBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // Children are looked up in field order, so only the first missing id is ever reported.
    missingId: {
      id = R.id.img_backspace;
      ImageView imgBackspace = ViewBindings.findChildViewById(rootView, id);
      if (imgBackspace == null) {
        break missingId;
      }

      id = R.id.rteEmojiPanelGridView;
      RecyclerView rteEmojiPanelGridView = ViewBindings.findChildViewById(rootView, id);
      if (rteEmojiPanelGridView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new AreEmojiPanelBinding((FrameLayout) rootView, imgBackspace,
          rteEmojiPanelGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

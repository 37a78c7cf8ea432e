/*
 * Binds the thumbnail video fragment layout, which holds a rounded image, a TextureView, two
 * ByRecyclerView lists and a rounded text view under a ConstraintLayout root. Callers either
 * inflate through an inflate overload or pass an existing root to bind, and both paths end in
 * bind. bind looks up all five children in a fixed order and fails fast with a
 * NullPointerException naming the first id not found. Each field keeps the reference found at bind
 * time.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

public final class VideoThumbFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView img1;

  @NonNull
  public final TextureView player;

  @NonNull
  public final ByRecyclerView recycleId;

  @NonNull
  public final RoundTextView txt;

  @NonNull
  public final ByRecyclerView videoList;

  private VideoThumbFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView img1, @NonNull TextureView player,
      @NonNull ByRecyclerView recycleId, @NonNull RoundTextView txt,
      @NonNull ByRecyclerView videoList) {
    this.rootView = rootView;
    this.img1 = img1;
    this.player = player;
    this.recycleId = recycleId;
    this.txt = txt;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a parent until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumbFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens after inflation, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.video_thumb_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // Lookups run img1, player, recycle_id, txt, video_list, and id tracks the current step. If
    // both txt and video_list are missing, the message names txt because that lookup breaks out
    // first.
    missingId: {
      id = R.id.img1;
      RoundedImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.player;
      TextureView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.recycle_id;
      ByRecyclerView recycleId = ViewBindings.findChildViewById(rootView, id);
      if (recycleId == null) {
        break missingId;
      }

      id = R.id.txt;
      RoundTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.video_list;
      ByRecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // recycleId and videoList are separate lists found by different ids. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new VideoThumbFragmentLayoutBinding((ConstraintLayout) rootView, img1, player,
          recycleId, txt, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

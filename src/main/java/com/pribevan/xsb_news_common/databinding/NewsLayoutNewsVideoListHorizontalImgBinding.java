/*
 * Binds the horizontal image card of a video list, whose CardView root holds a CircleImageView and
 * a RoundTextView title. inflate builds the tree and defers to bind. bind finds both children in
 * order, casts the root and constructs the binding; if either child is missing it throws naming
 * that ID instead.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsLayoutNewsVideoListHorizontalImgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView civHorizontal;

  @NonNull
  public final RoundTextView tvHorizontalTitle;

  private NewsLayoutNewsVideoListHorizontalImgBinding(@NonNull CardView rootView,
      @NonNull CircleImageView civHorizontal, @NonNull RoundTextView tvHorizontalTitle) {
    this.rootView = rootView;
    this.civHorizontal = civHorizontal;
    this.tvHorizontalTitle = tvHorizontalTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsVideoListHorizontalImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsVideoListHorizontalImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the addView below, so the root
    // is added at most once.
    View root = inflater.inflate(R.layout.news_layout_news_video_list_horizontal_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsVideoListHorizontalImgBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.civ_horizontal;
      CircleImageView civHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (civHorizontal == null) {
        break missingId;
      }

      // Reached only when civ_horizontal was found; if tv_horizontalTitle is then missing, id is
      // left at its value and the message names the title view, not the image.
      id = R.id.tv_horizontalTitle;
      RoundTextView tvHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after both lookups
      // succeed.
      return new NewsLayoutNewsVideoListHorizontalImgBinding((CardView) rootView, civHorizontal,
          tvHorizontalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of news_double_line_video_item, looked up by id, and binds no data. Callers set
 * content through the public fields. inflate always inflates unattached, optionally adds the view
 * to the parent, then hands it to bind. bind looks up seven child views one after another and
 * either builds the holder or throws naming the first id it could not find. The root view must be
 * a ConstraintLayout.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news_common.R;

// CHECKSTYLE:OFF
public final class NewsDoubleLineVideoItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRImageView ndlviContainerRiv;

  @NonNull
  public final RRTextView ndlviGroupAllVideoRtv;

  @NonNull
  public final CardView ndlviGroupHeadImageContainerCv;

  @NonNull
  public final RRImageView ndlviGroupHeadImageRiv;

  @NonNull
  public final ConstraintLayout ndlviGroupVideoCl;

  @NonNull
  public final RRTextView ndlviTitleRtv;

  @NonNull
  public final CardView ndlviVideoContentCv;

  private NewsDoubleLineVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRImageView ndlviContainerRiv, @NonNull RRTextView ndlviGroupAllVideoRtv,
      @NonNull CardView ndlviGroupHeadImageContainerCv, @NonNull RRImageView ndlviGroupHeadImageRiv,
      @NonNull ConstraintLayout ndlviGroupVideoCl, @NonNull RRTextView ndlviTitleRtv,
      @NonNull CardView ndlviVideoContentCv) {
    this.rootView = rootView;
    this.ndlviContainerRiv = ndlviContainerRiv;
    this.ndlviGroupAllVideoRtv = ndlviGroupAllVideoRtv;
    this.ndlviGroupHeadImageContainerCv = ndlviGroupHeadImageContainerCv;
    this.ndlviGroupHeadImageRiv = ndlviGroupHeadImageRiv;
    this.ndlviGroupVideoCl = ndlviGroupVideoCl;
    this.ndlviTitleRtv = ndlviTitleRtv;
    this.ndlviVideoContentCv = ndlviVideoContentCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDoubleLineVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDoubleLineVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterward, so root is the
    // layout's own top view and not the parent. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.news_double_line_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDoubleLineVideoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name
    int id;
    // Any lookup that returns null breaks out of this block with id still holding the failed id.
    // Only when all seven lookups succeed does the method return from inside.
    missingId: {
      id = R.id.ndlvi_container_riv;
      RRImageView ndlviContainerRiv = ViewBindings.findChildViewById(rootView, id);
      if (ndlviContainerRiv == null) {
        break missingId;
      }

      id = R.id.ndlvi_group_all_video_rtv;
      RRTextView ndlviGroupAllVideoRtv = ViewBindings.findChildViewById(rootView, id);
      if (ndlviGroupAllVideoRtv == null) {
        break missingId;
      }

      id = R.id.ndlvi_group_head_image_container_cv;
      CardView ndlviGroupHeadImageContainerCv = ViewBindings.findChildViewById(rootView, id);
      if (ndlviGroupHeadImageContainerCv == null) {
        break missingId;
      }

      id = R.id.ndlvi_group_head_image_riv;
      RRImageView ndlviGroupHeadImageRiv = ViewBindings.findChildViewById(rootView, id);
      if (ndlviGroupHeadImageRiv == null) {
        break missingId;
      }

      id = R.id.ndlvi_group_video_cl;
      // A child ConstraintLayout, separate from the root.
      ConstraintLayout ndlviGroupVideoCl = ViewBindings.findChildViewById(rootView, id);
      if (ndlviGroupVideoCl == null) {
        break missingId;
      }

      id = R.id.ndlvi_title_rtv;
      RRTextView ndlviTitleRtv = ViewBindings.findChildViewById(rootView, id);
      if (ndlviTitleRtv == null) {
        break missingId;
      }

      id = R.id.ndlvi_video_content_cv;
      CardView ndlviVideoContentCv = ViewBindings.findChildViewById(rootView, id);
      if (ndlviVideoContentCv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new NewsDoubleLineVideoItemBinding((ConstraintLayout) rootView, ndlviContainerRiv,
          ndlviGroupAllVideoRtv, ndlviGroupHeadImageContainerCv, ndlviGroupHeadImageRiv,
          ndlviGroupVideoCl, ndlviTitleRtv, ndlviVideoContentCv);
    }
    // getResourceName returns the full "package:id/entry" form, so an absent title view would be
    // reported with an entry of ndlvi_title_rtv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

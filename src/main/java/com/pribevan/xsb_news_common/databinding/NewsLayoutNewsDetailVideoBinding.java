/*
 * Holds typed references to the views of the news_layout_news_detail_video layout, a CardView root
 * that contains a VideoPlayerView. Callers either use an inflate overload, which builds the view
 * tree and passes its root to bind, or hand an already inflated root straight to bind. bind finds
 * each view once, so later access is a plain field read instead of a search of the view tree.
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

import com.pribevan.video.VideoPlayerView;
import com.pribevan.xsb_news_common.R;

public final class NewsLayoutNewsDetailVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the root itself, the same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final CardView cvVideoContent;

  @NonNull
  public final VideoPlayerView pvPlayerView;

  private NewsLayoutNewsDetailVideoBinding(@NonNull CardView rootView,
      @NonNull CardView cvVideoContent, @NonNull VideoPlayerView pvPlayerView) {
    this.rootView = rootView;
    this.cvVideoContent = cvVideoContent;
    this.pvPlayerView = pvPlayerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when the caller asks for it, so the parent only supplies
    // layout params here. The explicit addView below does the attaching, which means bind always
    // gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.news_layout_news_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsDetailVideoBinding bind(@NonNull View rootView) {
    CardView cvVideoContent = (CardView) rootView;

    int id;
    // The labelled block sends every failed lookup to one shared error path. At that point id
    // still holds the view that was being searched for.
    missingId: {
      id = R.id.pv_playerView;
      VideoPlayerView pvPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (pvPlayerView == null) {
        break missingId;
      }

      return new NewsLayoutNewsDetailVideoBinding((CardView) rootView, cvVideoContent,
          pvPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

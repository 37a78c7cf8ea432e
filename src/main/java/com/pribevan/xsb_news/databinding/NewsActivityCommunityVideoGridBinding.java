/*
 * Binds the video-grid layout, a LinearLayout root holding one FrameLayout child found by id.
 * inflate builds the tree detached, attaches it only when asked, and calls bind. bind throws if
 * the child is missing, so a returned binding always holds both views.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;

public final class NewsActivityCommunityVideoGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this is looked up by id as a child of rootView.
   */
  @NonNull
  public final FrameLayout flContent;

  private NewsActivityCommunityVideoGridBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityCommunityVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityCommunityVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The addView call does that instead, and a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.news_activity_community_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityCommunityVideoGridBinding bind(@NonNull View rootView) {
    int id;
    // A missing fl_content child leaves id set to its id, and the code after the block reports
    // that id by name. The root is cast to LinearLayout only on success.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      return new NewsActivityCommunityVideoGridBinding((LinearLayout) rootView, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the horizontal video-list layout to a FrameLayout root, a drag container, a "more" text
 * view and a pager. inflate builds the tree detached, attaches it on request, and hands it to
 * bind. bind checks the three children in turn and throws at the first missing one. A returned
 * binding holds all four references fixed for its lifetime.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.MultipleViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsActivityCommunityVideoHorizontalListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field aliases the root: bind assigns it from a cast of rootView, not from a lookup.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flDrag;

  @NonNull
  public final RoundTextView lvMore;

  @NonNull
  public final MultipleViewPager vpVideo;

  private NewsActivityCommunityVideoHorizontalListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flDrag, @NonNull RoundTextView lvMore,
      @NonNull MultipleViewPager vpVideo) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flDrag = flDrag;
    this.lvMore = lvMore;
    this.vpVideo = vpVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityCommunityVideoHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityCommunityVideoHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater only reads layout parameters from parent, and the explicit addView
    // does any attaching. With attachToParent true and a null parent, this throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.news_activity_community_video_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityCommunityVideoHorizontalListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order fl_drag, lv_more, vp_video, and each one records its id before
    // searching. For example, if only vp_video is absent, the first two succeed, id ends as
    // R.id.vp_video, and the message names that view.
    missingId: {
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.fl_drag;
      FrameLayout flDrag = ViewBindings.findChildViewById(rootView, id);
      if (flDrag == null) {
        break missingId;
      }

      id = R.id.lv_more;
      RoundTextView lvMore = ViewBindings.findChildViewById(rootView, id);
      if (lvMore == null) {
        break missingId;
      }

      id = R.id.vp_video;
      MultipleViewPager vpVideo = ViewBindings.findChildViewById(rootView, id);
      if (vpVideo == null) {
        break missingId;
      }

      return new NewsActivityCommunityVideoHorizontalListBinding((FrameLayout) rootView, flContent,
          flDrag, lvMore, vpVideo);
    }
    // The stored id becomes a resource name so that the exception text identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

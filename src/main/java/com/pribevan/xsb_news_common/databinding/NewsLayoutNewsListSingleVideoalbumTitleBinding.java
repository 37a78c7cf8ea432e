/*
 * Binds the single-video-album title layout, whose root must be a LinearLayout holding a
 * RoundTextView. inflate creates the view tree and passes it to bind. bind finds the title view by
 * ID, casts the root and returns a binding holding both, or throws naming the missing ID.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsLayoutNewsListSingleVideoalbumTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvSmallTitle;

  private NewsLayoutNewsListSingleVideoalbumTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvSmallTitle) {
    this.rootView = rootView;
    this.rtvSmallTitle = rtvSmallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsListSingleVideoalbumTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsListSingleVideoalbumTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; the view is attached by addView when
    // attachToParent is true, then bound like any other root.
    View root = inflater.inflate(R.layout.news_layout_news_list_single_videoalbum_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsListSingleVideoalbumTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rtv_smallTitle;
      RoundTextView rtvSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvSmallTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout, even when
      // the title view was found.
      return new NewsLayoutNewsListSingleVideoalbumTitleBinding((LinearLayout) rootView,
          rtvSmallTitle);
    }
    // id still holds R.id.rtv_smallTitle when the break is taken, so getResourceName yields that
    // view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

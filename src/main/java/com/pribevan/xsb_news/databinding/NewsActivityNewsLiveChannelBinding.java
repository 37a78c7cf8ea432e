/*
 * Inflates the news_activity_news_live_channel layout and exposes its one content FrameLayout
 * alongside the LinearLayout root. With only one required child, bind checks it directly, without
 * a labelled block, and throws a NullPointerException naming fl_content if it is absent.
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

public final class NewsActivityNewsLiveChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private NewsActivityNewsLiveChannelBinding(@NonNull LinearLayout rootView,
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
  public static NewsActivityNewsLiveChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsLiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches afterwards with addView, so bind receives this layout's root. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.news_activity_news_live_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityNewsLiveChannelBinding bind(@NonNull View rootView) {
    int id = R.id.fl_content;
    // Searches the views below rootView, so fl_content is found at any depth but never matches the
    // root itself.
    FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
    if (flContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Reached only with a non-null flContent. A root that is not a LinearLayout throws
    // ClassCastException here.
    return new NewsActivityNewsLiveChannelBinding((LinearLayout) rootView, flContent);
  }
}

/*
 * Wraps a layout whose FrameLayout root holds one RoundTextView, and exposes the root twice,
 * through getRoot and through flOther, plus that child. Inflating always goes through bind, which
 * checks for the single required child and throws when it is absent.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemEditNewsTabOtherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOther;

  @NonNull
  public final RoundTextView idChannelTitle;

  private NewsItemEditNewsTabOtherBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOther, @NonNull RoundTextView idChannelTitle) {
    this.rootView = rootView;
    this.flOther = flOther;
    this.idChannelTitle = idChannelTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemEditNewsTabOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemEditNewsTabOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_edit_news_tab_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemEditNewsTabOtherBinding bind(@NonNull View rootView) {
    // flOther is the root view itself, cast once before any lookup, so flOther and getRoot()
    // return the same object. A root that is not a FrameLayout fails here before the child is
    // searched.
    FrameLayout flOther = (FrameLayout) rootView;

    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Only one child is required, so when the block breaks, id always holds this channel title
      // id.
      id = R.id.id_channel_title;
      RoundTextView idChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (idChannelTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; it is the same object as flOther.
      return new NewsItemEditNewsTabOtherBinding((FrameLayout) rootView, flOther, idChannelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

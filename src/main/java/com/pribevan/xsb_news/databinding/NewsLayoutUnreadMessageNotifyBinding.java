/*
 * Wraps the inflated news_layout_unread_message_notify layout, a FrameLayout root holding one
 * round text view. The root also serves as the flUnreadMessageNotify field, so bind searches only
 * for the count text view and throws if it is absent. Both inflate methods end by calling bind on
 * the inflated root.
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

public final class NewsLayoutUnreadMessageNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flUnreadMessageNotify;

  @NonNull
  public final RoundTextView tvUnreadMsgCount;

  private NewsLayoutUnreadMessageNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flUnreadMessageNotify, @NonNull RoundTextView tvUnreadMsgCount) {
    this.rootView = rootView;
    this.flUnreadMessageNotify = flUnreadMessageNotify;
    this.tvUnreadMsgCount = tvUnreadMsgCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutUnreadMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutUnreadMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_layout_unread_message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutUnreadMessageNotifyBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with a
    // ClassCastException before the text view is searched for.
    FrameLayout flUnreadMessageNotify = (FrameLayout) rootView;

    int id;
    missingId: {
      // Only one id is looked up, so if the block is left, id always names the count text view.
      id = R.id.tv_unreadMsgCount;
      RoundTextView tvUnreadMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMsgCount == null) {
        break missingId;
      }

      // The same root object is passed as both the root and flUnreadMessageNotify, so getRoot and
      // that field return the same view.
      return new NewsLayoutUnreadMessageNotifyBinding((FrameLayout) rootView,
          flUnreadMessageNotify, tvUnreadMsgCount);
    }
    // Reached only when the count text view was not found; its id is turned into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

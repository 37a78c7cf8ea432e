/*
 * Wraps one tab item in the "my" section of the news tab editor: inflate builds
 * R.layout.news_item_edit_news_tab_my and passes the root to bind. bind exposes the root twice,
 * once as rootView and once as flOther, both pointing to the same FrameLayout. It also looks up a
 * title text and a delete icon. A binding is created only when both of those children are found.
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

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemEditNewsTabMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOther;

  @NonNull
  public final RoundTextView idChannelTitle;

  @NonNull
  public final CircleImageView idDeleteIcon;

  /**
   * flOther and rootView receive the same object, so a change made through either field shows on
   * the one view.
   */
  private NewsItemEditNewsTabMyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOther, @NonNull RoundTextView idChannelTitle,
      @NonNull CircleImageView idDeleteIcon) {
    this.rootView = rootView;
    this.flOther = flOther;
    this.idChannelTitle = idChannelTitle;
    this.idDeleteIcon = idDeleteIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemEditNewsTabMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller has to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemEditNewsTabMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the root; addView below does it when the flag is
    // set.
    View root = inflater.inflate(R.layout.news_item_edit_news_tab_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemEditNewsTabMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the fl_other layout.
      FrameLayout flOther = (FrameLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any ID is checked. After that, id_channel_title is searched
      // first, then id_delete_icon.
      id = R.id.id_channel_title;
      RoundTextView idChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (idChannelTitle == null) {
        break missingId;
      }

      id = R.id.id_delete_icon;
      CircleImageView idDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (idDeleteIcon == null) {
        break missingId;
      }

      return new NewsItemEditNewsTabMyBinding((FrameLayout) rootView, flOther, idChannelTitle,
          idDeleteIcon);
    }
    // Only the two looked-up IDs can reach this point, because flOther comes from the root itself
    // and cannot be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

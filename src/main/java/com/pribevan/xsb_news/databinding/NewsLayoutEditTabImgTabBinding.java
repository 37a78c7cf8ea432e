/*
 * Binds the news_layout_edit_tab_img_tab layout, a FrameLayout root holding one required
 * CircleImageView. inflate creates the view tree and passes it to bind, which casts the root and
 * checks the single child before building the binding.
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
import com.pribevan.xsb_news.R;

public final class NewsLayoutEditTabImgTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout instance as the private rootView.
   */
  @NonNull
  public final FrameLayout flChannelTitleImg;

  @NonNull
  public final CircleImageView idChannelTitleImg;

  private NewsLayoutEditTabImgTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flChannelTitleImg, @NonNull CircleImageView idChannelTitleImg) {
    this.rootView = rootView;
    this.flChannelTitleImg = flChannelTitleImg;
    this.idChannelTitleImg = idChannelTitleImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutEditTabImgTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutEditTabImgTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_layout_edit_tab_img_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutEditTabImgTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as flChannelTitleImg, so it is cast instead of searched for; this cast
      // fails if the layout root is not a FrameLayout.
      FrameLayout flChannelTitleImg = (FrameLayout) rootView;

      id = R.id.id_channel_title_img;
      // This is the only lookup, so any exception from this method names id_channel_title_img.
      CircleImageView idChannelTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (idChannelTitleImg == null) {
        break missingId;
      }

      // Both root fields get the same view; only the image child comes from a lookup.
      return new NewsLayoutEditTabImgTabBinding((FrameLayout) rootView, flChannelTitleImg,
          idChannelTitleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the news_item_newstab_banner layout: a FrameLayout root holding an image
 * view, two ImageViews, a plain View, a VideoPlayerView and a second FrameLayout. The inflate
 * overloads inflate the layout and send its root to bind. bind searches for all six children in a
 * fixed order and builds the binding only if every one is found. The fields are final, so the
 * references stay tied to the views present at bind time.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news.R;

public final class NewsItemNewstabBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgBanner;

  @NonNull
  public final ImageView imgVideoVoice;

  @NonNull
  public final ImageView ninbBottomShader;

  /**
   * play is typed only as View, so any widget-specific calls require a cast by the caller.
   */
  @NonNull
  public final View play;

  @NonNull
  public final VideoPlayerView videoBanner;

  /**
   * viewClickView is found by id under the root, so it is a separate FrameLayout from the one
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout viewClickView;

  private NewsItemNewstabBannerBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imgBanner, @NonNull ImageView imgVideoVoice,
      @NonNull ImageView ninbBottomShader, @NonNull View play, @NonNull VideoPlayerView videoBanner,
      @NonNull FrameLayout viewClickView) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.imgVideoVoice = imgVideoVoice;
    this.ninbBottomShader = ninbBottomShader;
    this.play = play;
    this.videoBanner = videoBanner;
    this.viewClickView = viewClickView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewstabBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent-derived layout params; pass a parent to the
    // other overload when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewstabBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView attaches below only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.news_item_newstab_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewstabBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in field order, and id is set before each one. If, for example,
    // img_banner and imgVideoVoice are found but ninb_bottom_shader is not, the exception names
    // ninb_bottom_shader and the rest are never searched.
    missingId: {
      id = R.id.img_banner;
      CircleImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgVideoVoice;
      ImageView imgVideoVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoVoice == null) {
        break missingId;
      }

      id = R.id.ninb_bottom_shader;
      ImageView ninbBottomShader = ViewBindings.findChildViewById(rootView, id);
      if (ninbBottomShader == null) {
        break missingId;
      }

      id = R.id.play;
      View play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.video_banner;
      VideoPlayerView videoBanner = ViewBindings.findChildViewById(rootView, id);
      if (videoBanner == null) {
        break missingId;
      }

      id = R.id.view_ClickView;
      FrameLayout viewClickView = ViewBindings.findChildViewById(rootView, id);
      if (viewClickView == null) {
        break missingId;
      }

      // Every child is non-null by this point; only the cast of the root to FrameLayout can still
      // fail.
      return new NewsItemNewstabBannerBinding((FrameLayout) rootView, imgBanner, imgVideoVoice,
          ninbBottomShader, play, videoBanner, viewClickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:id/name form of whichever id broke out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

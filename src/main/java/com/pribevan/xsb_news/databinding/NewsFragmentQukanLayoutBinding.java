/*
 * Binds the news_fragment_qukan_layout layout to typed references. The inflate methods turn the
 * layout resource into a view tree and pass its root to bind. bind looks up each required child by
 * id and builds the holder with them. Every field is set once in the private constructor, which
 * bind calls only after every lookup has succeeded, so callers only ever get a fully populated
 * instance. An absent child makes bind throw rather than return a partly filled object, and the
 * root must be a LinearLayout because bind casts it.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pribevan.mvp.widget.shadow.ShadowLayout;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentQukanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View flControlViewVoice;

  @NonNull
  public final FrameLayout flVideoCover;

  @NonNull
  public final ImageView imgVoiceButton;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RoundTextView rtvBottomComment;

  @NonNull
  public final ShadowLayout tabParent;

  @NonNull
  public final VideoPlayerView videoView;

  @NonNull
  public final ViewPager vpContent;

  @NonNull
  public final TabLayout vtlVTab;

  private NewsFragmentQukanLayoutBinding(@NonNull LinearLayout rootView, @NonNull View flControlViewVoice,
      @NonNull FrameLayout flVideoCover, @NonNull ImageView imgVoiceButton,
      @NonNull LoadingView loadingView, @NonNull RoundTextView rtvBottomComment,
      @NonNull ShadowLayout tabParent, @NonNull VideoPlayerView videoView,
      @NonNull ViewPager vpContent, @NonNull TabLayout vtlVTab) {
    this.rootView = rootView;
    this.flControlViewVoice = flControlViewVoice;
    this.flVideoCover = flVideoCover;
    this.imgVoiceButton = imgVoiceButton;
    this.loadingView = loadingView;
    this.rtvBottomComment = rtvBottomComment;
    this.tabParent = tabParent;
    this.videoView = videoView;
    this.vpContent = vpContent;
    this.vtlVTab = vtlVTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentQukanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentQukanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params and leaves
    // attaching to the step below. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.news_fragment_qukan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentQukanLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order, and the first absent id ends the block. For example, if
    // fl_videoCover and videoView were both missing, id would still hold R.id.fl_videoCover, and
    // only that name would appear in the message. A found view of the wrong class fails with a
    // ClassCastException at its typed assignment.
    missingId: {
      id = R.id.fl_controlView_voice;
      View flControlViewVoice = ViewBindings.findChildViewById(rootView, id);
      if (flControlViewVoice == null) {
        break missingId;
      }

      id = R.id.fl_videoCover;
      FrameLayout flVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCover == null) {
        break missingId;
      }

      id = R.id.img_voice_button;
      ImageView imgVoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rtv_bottom_comment;
      RoundTextView rtvBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (rtvBottomComment == null) {
        break missingId;
      }

      id = R.id.tab_parent;
      ShadowLayout tabParent = ViewBindings.findChildViewById(rootView, id);
      if (tabParent == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.vtl_vTab;
      TabLayout vtlVTab = ViewBindings.findChildViewById(rootView, id);
      if (vtlVTab == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new NewsFragmentQukanLayoutBinding((LinearLayout) rootView, flControlViewVoice,
          flVideoCover, imgVoiceButton, loadingView, rtvBottomComment, tabParent, videoView,
          vpContent, vtlVTab);
    }
    // Turns the numeric id back into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the news_layout_video_layout resource to typed final fields so callers can reach its views
 * without looking them up. Callers either call inflate, which builds the layout and hands its root
 * to bind, or call bind on a root they already hold, and both paths end in the private
 * constructor. bind looks up the seven children in a fixed order and throws on the first one it
 * cannot find, so a returned binding never has an empty field.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsLayoutVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPlayButton;

  @NonNull
  public final ProgressBar exoBuffering;

  @NonNull
  public final FrameLayout flVideoContent;

  @NonNull
  public final RoundTextView rtvVideoTime;

  @NonNull
  public final RoundTextView tvTagVideo;

  @NonNull
  public final ViewStub vsBottomTitle;

  @NonNull
  public final ViewStub vsTopTitle;

  private NewsLayoutVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPlayButton, @NonNull ProgressBar exoBuffering,
      @NonNull FrameLayout flVideoContent, @NonNull RoundTextView rtvVideoTime,
      @NonNull RoundTextView tvTagVideo, @NonNull ViewStub vsBottomTitle,
      @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.civPlayButton = civPlayButton;
    this.exoBuffering = exoBuffering;
    this.flVideoContent = flVideoContent;
    this.rtvVideoTime = rtvVideoTime;
    this.tvTagVideo = tvTagVideo;
    this.vsBottomTitle = vsBottomTitle;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container, and the caller must
    // add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies matching layout params, and
    // attaching is done below. Passing true with a null parent throws, since addView is then
    // called on null.
    View root = inflater.inflate(R.layout.news_layout_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the id just tried. If civ_playButton and
    // exo_buffering are found but fl_videoContent is not, id ends as R.id.fl_videoContent and the
    // four later lookups never run.
    missingId: {
      id = R.id.civ_playButton;
      CircleImageView civPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (civPlayButton == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      ProgressBar exoBuffering = ViewBindings.findChildViewById(rootView, id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = R.id.fl_videoContent;
      FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      id = R.id.rtv_video_time;
      RoundTextView rtvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_tag_video;
      RoundTextView tvTagVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagVideo == null) {
        break missingId;
      }

      id = R.id.vs_bottomTitle;
      ViewStub vsBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomTitle == null) {
        break missingId;
      }

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new NewsLayoutVideoLayoutBinding((LinearLayout) rootView, civPlayButton, exoBuffering,
          flVideoContent, rtvVideoTime, tvTagVideo, vsBottomTitle, vsTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

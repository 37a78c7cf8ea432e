/*
 * Gives typed access to the views of the news_news_detail_header_video layout, whose root must be
 * a CardView. The inflate overloads inflate that layout and hand its root to bind. bind looks up
 * eight child views by id in a fixed order and throws a NullPointerException naming the first
 * absent one; otherwise it builds the binding through the private constructor. The root can be
 * reached two ways: through getRoot and through flVideoContent, which bind takes from the root
 * itself rather than from a lookup.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

/**
 * Use this class to access [news_news_detail_header_video] and its subviews.
 * <p>
 * Bind an inflated view to get a binding. For example,
 * <p>
 * NewsNewsDetailHeaderVideoBinding binding = NewsNewsDetailHeaderVideoBinding.bind(rootView);
 * <p>
 * or create a binding directly using {@link #inflate(LayoutInflater)}.
 * <p>
 * To create from your own resources, reference the included
 * {@link #bind(View)} function directly.
 * For example:
 * <pre>
 * {@code
 * <merge>
 *     <include layout="@layout/news_news_detail_header_video"/>
 * </merge>
 * }
 * </pre>
 *
 * ViewBinding for news_news_detail_header_video
 */
public final class NewsNewsDetailHeaderVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as flVideoContent.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView civPlayButton;

  @NonNull
  public final CircleImageView civVideoImg;

  @NonNull
  public final ProgressBar exoBuffering;

  /**
   * Aliases rootView, so any change made through this field changes the CardView that getRoot
   * returns.
   */
  @NonNull
  public final CardView flVideoContent;

  @NonNull
  public final LinearLayout llVRVideoExtra;

  @NonNull
  public final RoundTextView rtvVRMessage;

  @NonNull
  public final RoundTextView rtvVRMessageTitle;

  @NonNull
  public final RoundTextView rtvVRVideoContinue;

  @NonNull
  public final RoundTextView rtvVideoTime;

  /**
   * Called only from bind, once all eight lookups have returned non-null, so every field holds a
   * view.
   */
  private NewsNewsDetailHeaderVideoBinding(@NonNull CardView rootView,
      @NonNull CircleImageView civPlayButton, @NonNull CircleImageView civVideoImg,
      @NonNull ProgressBar exoBuffering, @NonNull CardView flVideoContent,
      @NonNull LinearLayout llVRVideoExtra, @NonNull RoundTextView rtvVRMessage,
      @NonNull RoundTextView rtvVRMessageTitle, @NonNull RoundTextView rtvVRVideoContinue,
      @NonNull RoundTextView rtvVideoTime) {
    this.rootView = rootView;
    this.civPlayButton = civPlayButton;
    this.civVideoImg = civVideoImg;
    this.exoBuffering = exoBuffering;
    this.flVideoContent = flVideoContent;
    this.llVRVideoExtra = llVRVideoExtra;
    this.rtvVRMessage = rtvVRMessage;
    this.rtvVRMessageTitle = rtvVRMessageTitle;
    this.rtvVRVideoContinue = rtvVRVideoContinue;
    this.rtvVideoTime = rtvVideoTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsNewsDetailHeaderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsNewsDetailHeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that parent only provides layout params; attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_news_detail_header_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsNewsDetailHeaderVideoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Checks follow this order, so if both civ_videoImg and rtv_video_time are absent, id holds
    // R.id.civ_videoImg when the break runs and only that name is reported.
    missingId: {
      id = R.id.civ_playButton;
      CircleImageView civPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (civPlayButton == null) {
        break missingId;
      }

      id = R.id.civ_videoImg;
      CircleImageView civVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (civVideoImg == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      ProgressBar exoBuffering = ViewBindings.findChildViewById(rootView, id);
      if (exoBuffering == null) {
        break missingId;
      }

      // This comes from the root, not from a lookup, so it cannot trigger the break. If the root
      // is not a CardView, the cast throws ClassCastException before the remaining lookups run.
      CardView flVideoContent = (CardView) rootView;

      id = R.id.ll_VR_videoExtra;
      LinearLayout llVRVideoExtra = ViewBindings.findChildViewById(rootView, id);
      if (llVRVideoExtra == null) {
        break missingId;
      }

      id = R.id.rtv_VR_message;
      RoundTextView rtvVRMessage = ViewBindings.findChildViewById(rootView, id);
      if (rtvVRMessage == null) {
        break missingId;
      }

      id = R.id.rtv_VR_messageTitle;
      RoundTextView rtvVRMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvVRMessageTitle == null) {
        break missingId;
      }

      id = R.id.rtv_VR_VideoContinue;
      RoundTextView rtvVRVideoContinue = ViewBindings.findChildViewById(rootView, id);
      if (rtvVRVideoContinue == null) {
        break missingId;
      }

      id = R.id.rtv_video_time;
      RoundTextView rtvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvVideoTime == null) {
        break missingId;
      }

      // The root is cast to CardView again, giving the same object that flVideoContent already
      // holds.
      return new NewsNewsDetailHeaderVideoBinding((CardView) rootView, civPlayButton, civVideoImg,
          exoBuffering, flVideoContent, llVRVideoExtra, rtvVRMessage, rtvVRMessageTitle,
          rtvVRVideoContinue, rtvVideoTime);
    }
    // getResourceName turns the numeric id into "package:id/name"; a missing rtv_VR_message yields
    // a message ending in "id/rtv_VR_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the news_live_detail_comment_voice_layout layout, so
 * callers do not repeat id lookups. Either inflate overload inflates that layout and passes its
 * root to bind. bind looks up each required child by id, throws on the first one that is absent,
 * and otherwise builds the binding through the private constructor. Every view field is final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.widget.VoiceVolumeControlView;
import com.pribevan.xsb_news.R;

/**
 * Use this class to access [news_live_detail_comment_voice_layout] and its subviews.
 * <p>
 * Bind an inflated view to get a binding. For example,
 * <p>
 * NewsLiveDetailCommentVoiceLayoutBinding binding = NewsLiveDetailCommentVoiceLayoutBinding.bind(rootView);
 * <p>
 * or create a binding directly using {@link #inflate(LayoutInflater)}.
 * <p>
 * To create from your own resources, reference the included
 * {@link #bind(View)} function directly.
 * For example:
 * <pre>
 * {@code
 * <merge>
 *     <include layout="@layout/news_live_detail_comment_voice_layout"/>
 * </merge>
 * }
 * </pre>
 *
 * ViewBinding for news_live_detail_comment_voice_layout
 */
public final class NewsLiveDetailCommentVoiceLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView imgCancelSend;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final RoundTextView tvVoiceTitle;

  @NonNull
  public final VoiceVolumeControlView vVcv;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field can hold
   * null.
   */
  private NewsLiveDetailCommentVoiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStart, @NonNull ImageView imgCancelSend, @NonNull ImageView imgStart,
      @NonNull RoundTextView tvVoiceTitle, @NonNull VoiceVolumeControlView vVcv) {
    this.rootView = rootView;
    this.flStart = flStart;
    this.imgCancelSend = imgCancelSend;
    this.imgStart = imgStart;
    this.tvVoiceTitle = tvVoiceTitle;
    this.vVcv = vVcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLiveDetailCommentVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLiveDetailCommentVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the addView below does the attaching; attachToParent true therefore needs a
    // non-null parent, or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.news_live_detail_comment_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLiveDetailCommentVoiceLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Lookups run in a fixed order, so when several views are absent the error names the first of
    // them; if imgStart and vVcv are both missing, id holds R.id.imgStart at the break.
    missingId: {
      id = R.id.flStart;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.imgCancelSend;
      ImageView imgCancelSend = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelSend == null) {
        break missingId;
      }

      id = R.id.imgStart;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.tvVoiceTitle;
      RoundTextView tvVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      id = R.id.vVcv;
      VoiceVolumeControlView vVcv = ViewBindings.findChildViewById(rootView, id);
      if (vVcv == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here even though all children were found.
      return new NewsLiveDetailCommentVoiceLayoutBinding((ConstraintLayout) rootView, flStart,
          imgCancelSend, imgStart, tvVoiceTitle, vVcv);
    }
    // getResourceName gives the "package:id/name" form, so a missing flStart yields a message
    // ending in "id/flStart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

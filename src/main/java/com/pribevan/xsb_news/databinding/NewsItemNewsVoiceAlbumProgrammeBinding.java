/*
 * Holds the ConstraintLayout root of news_item_news_voice_album_programme together with one
 * ImageView and three RoundTextViews found under it. The static inflate methods build the view
 * tree and pass its root to bind. bind can also be called directly on a root that was inflated
 * elsewhere. Each field is resolved once, so later code reads the views directly without searching
 * the tree again.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemNewsVoiceAlbumProgrammeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView civPlaying;

  @NonNull
  public final RoundTextView tvDuration;

  @NonNull
  public final RoundTextView tvTime;

  @NonNull
  public final RoundTextView tvTitle;

  private NewsItemNewsVoiceAlbumProgrammeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView civPlaying, @NonNull RoundTextView tvDuration,
      @NonNull RoundTextView tvTime, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.civPlaying = civPlaying;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsVoiceAlbumProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root is returned detached and
    // without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsVoiceAlbumProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params of the parent's type for the
    // root. Attachment is left to the addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.news_item_news_voice_album_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsVoiceAlbumProgrammeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups civ_playing, tv_duration, tv_time and tv_title run in that order. If two
    // are missing, the exception names the earlier one, because the first null ends the block.
    missingId: {
      id = R.id.civ_playing;
      ImageView civPlaying = ViewBindings.findChildViewById(rootView, id);
      if (civPlaying == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      RoundTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RoundTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all four children were found.
      return new NewsItemNewsVoiceAlbumProgrammeBinding((ConstraintLayout) rootView, civPlaying,
          tvDuration, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

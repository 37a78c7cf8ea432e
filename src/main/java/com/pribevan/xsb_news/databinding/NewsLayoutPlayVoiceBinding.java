/*
 * Wraps the inflated news_layout_play_voice layout, whose root is a LinearLayout, in an object
 * with typed references to its image, two round text views and seek bar. Both inflate methods
 * inflate the layout and pass the root to bind, which looks up the four ids in order and throws on
 * the first that is absent. Instances are built only inside bind, so every field is non-null once
 * an instance exists.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsLayoutPlayVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlayVoice;

  @NonNull
  public final RoundTextView rtvTotalTime;

  @NonNull
  public final RoundTextView tvProgressTime;

  @NonNull
  public final SeekBar videoToolSeekBar;

  private NewsLayoutPlayVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPlayVoice, @NonNull RoundTextView rtvTotalTime,
      @NonNull RoundTextView tvProgressTime, @NonNull SeekBar videoToolSeekBar) {
    this.rootView = rootView;
    this.imgPlayVoice = imgPlayVoice;
    this.rtvTotalTime = rtvTotalTime;
    this.tvProgressTime = tvProgressTime;
    this.videoToolSeekBar = videoToolSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutPlayVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutPlayVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false; the root is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_layout_play_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutPlayVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is written before its lookup so the error path after the labeled block can report
      // exactly which of the four views was not found.
      id = R.id.img_playVoice;
      ImageView imgPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayVoice == null) {
        break missingId;
      }

      id = R.id.rtv_totalTime;
      RoundTextView rtvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_progressTime;
      RoundTextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      id = R.id.video_tool_SeekBar;
      SeekBar videoToolSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoToolSeekBar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed; a root of another
      // type then fails with a ClassCastException rather than the missing-view exception.
      return new NewsLayoutPlayVoiceBinding((LinearLayout) rootView, imgPlayVoice, rtvTotalTime,
          tvProgressTime, videoToolSeekBar);
    }
    // Only reached by a break, with id holding the last id tried, which is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

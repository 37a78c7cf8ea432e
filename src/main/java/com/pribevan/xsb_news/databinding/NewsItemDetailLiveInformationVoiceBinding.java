/*
 * Wraps the voice entry of a live information item: inflate builds
 * R.layout.news_item_detail_live_information_voice and passes the root to bind. bind finds the
 * single NewsPlayVoiceView child and wraps it with the LinearLayout root. Callers reach the voice
 * view through the public newsPlayVoice field.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.widget.NewsPlayVoiceView;
import com.pribevan.xsb_news.R;

public final class NewsItemDetailLiveInformationVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewsPlayVoiceView newsPlayVoice;

  private NewsItemDetailLiveInformationVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull NewsPlayVoiceView newsPlayVoice) {
    this.rootView = rootView;
    this.newsPlayVoice = newsPlayVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemDetailLiveInformationVoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemDetailLiveInformationVoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops LayoutInflater from attaching the root; the flag check below does it explicitly.
    View root = inflater.inflate(R.layout.news_item_detail_live_information_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemDetailLiveInformationVoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search, so breaking out leaves the exception path below with the
    // missing view's ID.
    missingId: {
      id = R.id.news_playVoice;
      NewsPlayVoiceView newsPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (newsPlayVoice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new NewsItemDetailLiveInformationVoiceBinding((LinearLayout) rootView, newsPlayVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

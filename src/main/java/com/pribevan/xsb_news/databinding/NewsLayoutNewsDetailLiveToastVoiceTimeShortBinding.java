/*
 * Binds the news_layout_news_detail_live_toast_voice_time_short layout, a LinearLayout root
 * wrapping one required RoundTextView. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds voiceShortToast among the root's children and builds the binding, or throws
 * a NullPointerException that names the missing id.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsLayoutNewsDetailLiveToastVoiceTimeShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView voiceShortToast;

  private NewsLayoutNewsDetailLiveToastVoiceTimeShortBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView voiceShortToast) {
    this.rootView = rootView;
    this.voiceShortToast = voiceShortToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsDetailLiveToastVoiceTimeShortBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsDetailLiveToastVoiceTimeShortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // parameters while still returning the root itself. Attaching is done afterwards by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_layout_news_detail_live_toast_voice_time_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsDetailLiveToastVoiceTimeShortBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    // With only one child, this block either returns the binding or breaks with id set to
    // R.id.voiceShortToast.
    missingId: {
      id = R.id.voiceShortToast;
      RoundTextView voiceShortToast = ViewBindings.findChildViewById(rootView, id);
      if (voiceShortToast == null) {
        break missingId;
      }

      // The cast is unchecked beforehand, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NewsLayoutNewsDetailLiveToastVoiceTimeShortBinding((LinearLayout) rootView,
          voiceShortToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

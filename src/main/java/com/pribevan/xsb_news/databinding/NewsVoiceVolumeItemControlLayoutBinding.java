/*
 * Wraps the volume bar layout's root and its single image. Both inflate overloads go through bind,
 * which looks up imgVoiceVolume and throws if it is absent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;

/**
 * Binds one volume bar of the recorder (news_voice_volume_item_control_layout): a LinearLayout
 * holding the ImageView imgVoiceVolume.
 */
public final class NewsVoiceVolumeItemControlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVoiceVolume;

  private NewsVoiceVolumeItemControlLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVoiceVolume) {
    this.rootView = rootView;
    this.imgVoiceVolume = imgVoiceVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsVoiceVolumeItemControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsVoiceVolumeItemControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so parent must not be null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.news_voice_volume_item_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsVoiceVolumeItemControlLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left with break when the view is not found, keeping id set to the
    // missing view's id for the error message.
    missingId: {
      id = R.id.imgVoiceVolume;
      ImageView imgVoiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceVolume == null) {
        break missingId;
      }
      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new NewsVoiceVolumeItemControlLayoutBinding((LinearLayout) rootView, imgVoiceVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

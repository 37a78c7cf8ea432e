/*
 * Binds the news_layout_news_detail_live_toast_voice_fail_toast layout, a LinearLayout root with a
 * single required RoundTextView. Either inflate overload inflates the layout and passes the root
 * to bind, which finds tvFail among the root's children or throws with its resource name.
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

public final class NewsLayoutNewsDetailLiveToastVoiceFailToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvFail;

  private NewsLayoutNewsDetailLiveToastVoiceFailToastBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvFail) {
    this.rootView = rootView;
    this.tvFail = tvFail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsDetailLiveToastVoiceFailToastBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsDetailLiveToastVoiceFailToastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is left to addView so that bind
    // receives this layout's root rather than the parent. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_layout_news_detail_live_toast_voice_fail_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsDetailLiveToastVoiceFailToastBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvFail;
      RoundTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      // Casting the root means a root of any other type throws ClassCastException instead of
      // returning a binding.
      return new NewsLayoutNewsDetailLiveToastVoiceFailToastBinding((LinearLayout) rootView, tvFail);
    }
    // Only reached when tvFail was not found. Because id still holds R.id.tvFail, the message
    // names that resource in package:id/tvFail form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

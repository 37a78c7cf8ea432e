/*
 * Binds the news_detail_item_appendix layout, whose LinearLayout root is held both privately as
 * rootView and publicly as llAppendix. bind finds a CircleImageView and two RoundTextViews by id
 * and passes them, with the root, to the private constructor. Any missing id ends in a
 * NullPointerException that names it.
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

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsDetailItemAppendixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civFileImg;

  /**
   * The same object as rootView and getRoot(): two names for one view.
   */
  @NonNull
  public final LinearLayout llAppendix;

  @NonNull
  public final RoundTextView rtvFileMsg;

  @NonNull
  public final RoundTextView rtvTitle;

  private NewsDetailItemAppendixBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civFileImg, @NonNull LinearLayout llAppendix,
      @NonNull RoundTextView rtvFileMsg, @NonNull RoundTextView rtvTitle) {
    this.rootView = rootView;
    this.civFileImg = civFileImg;
    this.llAppendix = llAppendix;
    this.rtvFileMsg = rtvFileMsg;
    this.rtvTitle = rtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailItemAppendixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailItemAppendixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detail_item_appendix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailItemAppendixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_fileImg;
      CircleImageView civFileImg = ViewBindings.findChildViewById(rootView, id);
      if (civFileImg == null) {
        break missingId;
      }

      // Taken from the root rather than searched, because findChildViewById does not match the
      // root itself; if the root is not a LinearLayout, this cast throws ClassCastException before
      // the two later lookups run, even when those views are also missing.
      LinearLayout llAppendix = (LinearLayout) rootView;
      id = R.id.rtv_fileMsg;
      RoundTextView rtvFileMsg = ViewBindings.findChildViewById(rootView, id);
      if (rtvFileMsg == null) {
        break missingId;
      }

      // NewsActivityVoiceAlbumBinding uses the same id constant; the lookups stay separate because
      // each bind searches only the tree it is given.
      id = R.id.rtv_title;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      return new NewsDetailItemAppendixBinding((LinearLayout) rootView, civFileImg, llAppendix,
          rtvFileMsg, rtvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

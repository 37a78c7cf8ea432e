/*
 * Holds direct references to the views of the news_item_zzzj layout: a ShadowLayout root with a
 * CircleImageView and two RoundTextViews. Both inflate overloads end in bind. bind looks up
 * picsurl, stime and title in that order and throws on the first one that is absent. The binding
 * holds only these final references and adds no behaviour to the views themselves.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.widget.shadow.ShadowLayout;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemZzzjBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final CircleImageView picsurl;

  @NonNull
  public final RoundTextView stime;

  @NonNull
  public final RoundTextView title;

  private NewsItemZzzjBinding(@NonNull ShadowLayout rootView, @NonNull CircleImageView picsurl,
      @NonNull RoundTextView stime, @NonNull RoundTextView title) {
    this.rootView = rootView;
    this.picsurl = picsurl;
    this.stime = stime;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemZzzjBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemZzzjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.news_item_zzzj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemZzzjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the view that
      // failed. If both stime and title are missing, the message names stime, because it is
      // checked first.
      id = R.id.picsurl;
      CircleImageView picsurl = ViewBindings.findChildViewById(rootView, id);
      if (picsurl == null) {
        break missingId;
      }

      id = R.id.stime;
      RoundTextView stime = ViewBindings.findChildViewById(rootView, id);
      if (stime == null) {
        break missingId;
      }

      id = R.id.title;
      RoundTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShadowLayout; otherwise ClassCastException is
      // thrown.
      return new NewsItemZzzjBinding((ShadowLayout) rootView, picsurl, stime, title);
    }
    // Resolves the failing id to its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_marquee_search layout, whose ConstraintLayout root is itself the item_root view
 * and holds an ImageView and a RoundTextView. The inflate overloads build the layout and hand it
 * to bind. bind casts the root, then resolves the two children in order, returning a full binding
 * or throwing a NullPointerException naming the missing id. getRoot and itemRoot therefore refer
 * to the same object.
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

public final class ItemMarqueeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final RoundTextView newsSearchHotRtv;

  private ItemMarqueeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivHot,
      @NonNull RoundTextView newsSearchHotRtv) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivHot = ivHot;
    this.newsSearchHotRtv = newsSearchHotRtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarqueeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarqueeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attachToRoot false here, attaching happens
    // solely through the addView call below.
    View root = inflater.inflate(R.layout.item_marquee_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarqueeSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required child is missing
    int id;
    missingId: {
      // the root view itself is the item_root view
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      // iv_hot is looked up before news_search_hot_rtv, which decides which id the error reports
      // when both are absent.
      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.news_search_hot_rtv;
      RoundTextView newsSearchHotRtv = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchHotRtv == null) {
        break missingId;
      }

      // The same rootView object is passed twice, once as the binding root and once as itemRoot.
      return new ItemMarqueeSearchBinding((ConstraintLayout) rootView, itemRoot, ivHot,
          newsSearchHotRtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

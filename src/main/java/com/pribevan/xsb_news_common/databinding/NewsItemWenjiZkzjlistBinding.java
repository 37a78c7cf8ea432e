/*
 * Holds direct references to the views of the news_item_wenji_zkzjlist layout: a LinearLayout
 * root, a NewsHeadView and a RecyclerView. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order and either builds the binding or throws an error naming
 * the first id it could not find. The only state is the three final view references, so one
 * binding object can serve its inflated view for as long as that view lives.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.NewsHeadView;

public final class NewsItemWenjiZkzjlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewsHeadView niwzZkzjHeadNhv;

  @NonNull
  public final RecyclerView niwzZkzjRv;

  private NewsItemWenjiZkzjlistBinding(@NonNull LinearLayout rootView,
      @NonNull NewsHeadView niwzZkzjHeadNhv, @NonNull RecyclerView niwzZkzjRv) {
    this.rootView = rootView;
    this.niwzZkzjHeadNhv = niwzZkzjHeadNhv;
    this.niwzZkzjRv = niwzZkzjRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemWenjiZkzjlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a parent, so its layout_ attributes are
    // not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemWenjiZkzjlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies LayoutParams. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.news_item_wenji_zkzjlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemWenjiZkzjlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.niwz_zkzj_head_nhv;
      NewsHeadView niwzZkzjHeadNhv = ViewBindings.findChildViewById(rootView, id);
      if (niwzZkzjHeadNhv == null) {
        break missingId;
      }

      id = R.id.niwz_zkzj_rv;
      RecyclerView niwzZkzjRv = ViewBindings.findChildViewById(rootView, id);
      if (niwzZkzjRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NewsItemWenjiZkzjlistBinding((LinearLayout) rootView, niwzZkzjHeadNhv,
          niwzZkzjRv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the attention-list layout, a LinearLayout root holding one recycler list found by id.
 * inflate builds the tree detached, attaches it only when asked, and passes the root to bind. bind
 * throws if the list is missing, so a returned binding never holds a null field.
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

import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsActivityLocalNumberDetailAttentionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xlvContent;

  private NewsActivityLocalNumberDetailAttentionListBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView xlvContent) {
    this.rootView = rootView;
    this.xlvContent = xlvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityLocalNumberDetailAttentionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityLocalNumberDetailAttentionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view. When attachToParent is true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.news_activity_local_number_detail_attention_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityLocalNumberDetailAttentionListBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so if the block breaks, id always equals R.id.xlv_content.
    missingId: {
      id = R.id.xlv_content;
      XRecyclerView xlvContent = ViewBindings.findChildViewById(rootView, id);
      if (xlvContent == null) {
        break missingId;
      }

      return new NewsActivityLocalNumberDetailAttentionListBinding((LinearLayout) rootView,
          xlvContent);
    }
    // The id becomes its full resource name, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

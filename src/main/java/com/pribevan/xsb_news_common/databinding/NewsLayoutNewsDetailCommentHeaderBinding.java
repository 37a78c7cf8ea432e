/*
 * Holds direct references to the views of the news_layout_news_detail_comment_header layout: a
 * FrameLayout root and two RoundTextViews. Both inflate overloads end in bind, which finds
 * rtv_commentCount and then rtv_say by id. bind either returns the binding or throws an exception
 * naming the first view that is missing. The binding keeps only these final references and adds no
 * behaviour of its own.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsLayoutNewsDetailCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView rtvCommentCount;

  @NonNull
  public final RoundTextView rtvSay;

  private NewsLayoutNewsDetailCommentHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView rtvCommentCount, @NonNull RoundTextView rtvSay) {
    this.rootView = rootView;
    this.rtvCommentCount = rtvCommentCount;
    this.rtvSay = rtvSay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsDetailCommentHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsDetailCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately below. If attachToParent is true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.news_layout_news_detail_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsDetailCommentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The comment count view is checked first. If both views are missing, the message names
      // rtv_commentCount.
      id = R.id.rtv_commentCount;
      RoundTextView rtvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommentCount == null) {
        break missingId;
      }

      id = R.id.rtv_say;
      RoundTextView rtvSay = ViewBindings.findChildViewById(rootView, id);
      if (rtvSay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another type throws
      // ClassCastException.
      return new NewsLayoutNewsDetailCommentHeaderBinding((FrameLayout) rootView, rtvCommentCount,
          rtvSay);
    }
    // Resolves the id that failed into its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the news_header_news_comment layout to its two required children under a LinearLayout
 * root. inflate creates the view tree and passes its root to bind. bind resolves comment_selector
 * and then rtv_commentCount. The first one missing stops the lookup and raises an exception naming
 * it, so a returned instance holds both views.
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
import com.pribevan.widget.CommentSelector;
import com.pribevan.xsb_news.R;

public final class NewsHeaderNewsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under rootView by the id comment_selector. The assignment fails with a
   * ClassCastException if the view there is not a CommentSelector.
   */
  @NonNull
  public final CommentSelector commentSelector;

  @NonNull
  public final RoundTextView rtvCommentCount;

  private NewsHeaderNewsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CommentSelector commentSelector, @NonNull RoundTextView rtvCommentCount) {
    this.rootView = rootView;
    this.commentSelector = commentSelector;
    this.rtvCommentCount = rtvCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_header_news_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderNewsCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // If both children are absent, only comment_selector is reported, because it is checked first.
    missingId: {
      id = R.id.comment_selector;
      CommentSelector commentSelector = ViewBindings.findChildViewById(rootView, id);
      if (commentSelector == null) {
        break missingId;
      }

      id = R.id.rtv_commentCount;
      RoundTextView rtvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommentCount == null) {
        break missingId;
      }

      return new NewsHeaderNewsCommentBinding((LinearLayout) rootView, commentSelector,
          rtvCommentCount);
    }
    // Converts the int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

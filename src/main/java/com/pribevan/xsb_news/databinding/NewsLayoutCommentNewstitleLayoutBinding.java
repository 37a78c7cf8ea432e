/*
 * Binds the news_layout_comment_newstitle_layout layout, whose root is a CardView with two
 * required RoundTextView children. inflate produces the view and delegates to bind, which casts
 * the root and then looks up the two children by ID in order.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsLayoutCommentNewstitleLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final RoundTextView rtvTitle;

  @NonNull
  public final RoundTextView tvTag;

  private NewsLayoutCommentNewstitleLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cvCard, @NonNull RoundTextView rtvTitle, @NonNull RoundTextView tvTag) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.rtvTitle = rtvTitle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutCommentNewstitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutCommentNewstitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_layout_comment_newstitle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutCommentNewstitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cvCard is the root view itself, so it needs no lookup and never triggers the missing-ID
      // path; a root that is not a CardView throws ClassCastException before any lookup.
      CardView cvCard = (CardView) rootView;

      id = R.id.rtv_title;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      // Reached only when rtv_title was found; id is overwritten here, so a failure now reports
      // tv_tag.
      id = R.id.tv_tag;
      RoundTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView and cvCard receive the same CardView instance.
      return new NewsLayoutCommentNewstitleLayoutBinding((CardView) rootView, cvCard, rtvTitle,
          tvTag);
    }
    // For example, if rtv_title is present and tv_tag absent, id equals R.id.tv_tag and the
    // exception names tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

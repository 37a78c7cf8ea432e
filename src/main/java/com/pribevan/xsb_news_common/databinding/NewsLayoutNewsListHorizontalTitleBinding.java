/*
 * Binds news_layout_news_list_horizontal_title, a RelativeLayout root holding an ImageView, a
 * RoundTextView and an AlignCornerTextView. inflate builds the tree and passes the root to bind.
 * bind casts the root first, then resolves the three children by id in order, and either returns a
 * complete binding or throws naming the first missing id.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

public final class NewsLayoutNewsListHorizontalTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root RelativeLayout, the same object as rootView and getRoot(), not a separate
   * child.
   */
  @NonNull
  public final RelativeLayout newsListTitle;

  @NonNull
  public final ImageView nlnlhtTitleIv;

  @NonNull
  public final RoundTextView rtvMore;

  @NonNull
  public final AlignCornerTextView tvTitle;

  private NewsLayoutNewsListHorizontalTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout newsListTitle, @NonNull ImageView nlnlhtTitleIv,
      @NonNull RoundTextView rtvMore, @NonNull AlignCornerTextView tvTitle) {
    this.rootView = rootView;
    this.newsListTitle = newsListTitle;
    this.nlnlhtTitleIv = nlnlhtTitleIv;
    this.rtvMore = rtvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsListHorizontalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsListHorizontalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is left to the addView
    // below, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.news_layout_news_list_horizontal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsListHorizontalTitleBinding bind(@NonNull View rootView) {
    // The cast precedes all lookups, so a root of another type fails with ClassCastException
    // before any id is checked.
    RelativeLayout newsListTitle = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Order decides what is reported. For example, if nlnlht_title_iv is present but rtv_more
      // and tv_title are both absent, the error names rtv_more and tv_title is never searched.
      id = R.id.nlnlht_title_iv;
      ImageView nlnlhtTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (nlnlhtTitleIv == null) {
        break missingId;
      }

      id = R.id.rtv_more;
      RoundTextView rtvMore = ViewBindings.findChildViewById(rootView, id);
      if (rtvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AlignCornerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the rootView and newsListTitle arguments are the same root object.
      return new NewsLayoutNewsListHorizontalTitleBinding((RelativeLayout) rootView, newsListTitle,
          nlnlhtTitleIv, rtvMore, tvTitle);
    }
    // Builds the message from the name of the id that failed, so the thrown NullPointerException
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

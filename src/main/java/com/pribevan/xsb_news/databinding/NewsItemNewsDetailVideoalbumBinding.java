/*
 * Binds the news_item_news_detail_videoalbum layout, a FrameLayout root with a CircleImageView and
 * a RoundTextView. It uses the same child ids as NewsItemNewsDetailVideoalbumMoreBinding but
 * inflates a different layout resource. Callers inflate through either overload, or call bind on
 * an existing root. bind fails with a NullPointerException naming the first required id it cannot
 * find.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemNewsDetailVideoalbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civVideoAlbumChoose;

  @NonNull
  public final RoundTextView rtvName;

  private NewsItemNewsDetailVideoalbumBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civVideoAlbumChoose, @NonNull RoundTextView rtvName) {
    this.rootView = rootView;
    this.civVideoAlbumChoose = civVideoAlbumChoose;
    this.rtvName = rtvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsDetailVideoalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsDetailVideoalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the result is always the layout root. The parent only
    // provides layout params, and attachToParent then decides whether addView runs, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.news_item_news_detail_videoalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsDetailVideoalbumBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is civ_videoAlbumChoose, then rtv_name. If only rtv_name is absent, id ends as
    // R.id.rtv_name, and that is the id reported below.
    missingId: {
      id = R.id.civ_videoAlbumChoose;
      CircleImageView civVideoAlbumChoose = ViewBindings.findChildViewById(rootView, id);
      if (civVideoAlbumChoose == null) {
        break missingId;
      }

      id = R.id.rtv_name;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      return new NewsItemNewsDetailVideoalbumBinding((FrameLayout) rootView, civVideoAlbumChoose,
          rtvName);
    }
    // Only reachable by break, since the block otherwise returns. id is therefore always the id of
    // a lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

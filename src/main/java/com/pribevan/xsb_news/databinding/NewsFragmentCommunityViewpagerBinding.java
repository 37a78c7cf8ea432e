/*
 * Binds the community video pager layout. The root is a SwipeRefreshLayout that also serves as
 * srlLayout. The other five typed views are a LoadingView, two RoundTextViews, a MultipleViewPager
 * and a TitleView. inflate creates the view tree and calls bind. bind walks the five lookups in a
 * set order, casts the root for srlLayout partway through, and constructs the binding only once
 * every view is in hand. The fields are final and set once by the private constructor, so a
 * binding always reflects the one tree it was built from.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.MultipleViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentCommunityViewpagerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final RoundTextView lvMore;

  @NonNull
  public final RoundTextView rtvFinish;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  @NonNull
  public final MultipleViewPager vvpVideo;

  @NonNull
  public final TitleView xsbViewTitle;

  private NewsFragmentCommunityViewpagerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LoadingView loadView, @NonNull RoundTextView lvMore,
      @NonNull RoundTextView rtvFinish, @NonNull SwipeRefreshLayout srlLayout,
      @NonNull MultipleViewPager vvpVideo, @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.loadView = loadView;
    this.lvMore = lvMore;
    this.rtvFinish = rtvFinish;
    this.srlLayout = srlLayout;
    this.vvpVideo = vvpVideo;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCommunityViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCommunityViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is always the layout root that bind
    // expects. A true attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.news_fragment_community_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCommunityViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Order matters for which error surfaces: loadView, lv_more, rtv_finish, then the root cast,
    // then vvp_video and xsb_view_title. Only the first missing id is reported.
    missingId: {
      id = R.id.loadView;
      LoadingView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.lv_more;
      RoundTextView lvMore = ViewBindings.findChildViewById(rootView, id);
      if (lvMore == null) {
        break missingId;
      }

      id = R.id.rtv_finish;
      RoundTextView rtvFinish = ViewBindings.findChildViewById(rootView, id);
      if (rtvFinish == null) {
        break missingId;
      }

      // This cast sits between lookups. If the first three views exist but the root is not a
      // SwipeRefreshLayout, a ClassCastException is thrown before vvp_video or the title is
      // checked.
      SwipeRefreshLayout srlLayout = (SwipeRefreshLayout) rootView;

      id = R.id.vvp_video;
      MultipleViewPager vvpVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvpVideo == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }

      // rootView and srlLayout are passed the same object. Refresh calls made through either field
      // act on the root.
      return new NewsFragmentCommunityViewpagerBinding((SwipeRefreshLayout) rootView, loadView,
          lvMore, rtvFinish, srlLayout, vvpVideo, xsbViewTitle);
    }
    // id holds whichever lookup broke out. For example, with all views present except the title,
    // the message names R.id.xsb_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

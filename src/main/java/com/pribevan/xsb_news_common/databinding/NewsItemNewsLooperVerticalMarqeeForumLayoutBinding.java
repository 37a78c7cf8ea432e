/*
 * Binds the news_item_news_looper_vertical_marqee_forum_layout tree: a LinearLayout root holding a
 * LinearLayout, a MarqueeLayout and two RoundTextViews, each found by id. The one-argument inflate
 * delegates to the three-argument one with no parent. That overload inflates, attaches only if
 * asked, then hands the root to bind. bind can also be called on its own for a tree inflated
 * elsewhere.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.marqee.MarqueeLayout;

public final class NewsItemNewsLooperVerticalMarqeeForumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleMore;

  @NonNull
  public final MarqueeLayout mlLooper;

  @NonNull
  public final RoundTextView rtvTitle;

  @NonNull
  public final RoundTextView tvMore;

  private NewsItemNewsLooperVerticalMarqeeForumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitleMore, @NonNull MarqueeLayout mlLooper,
      @NonNull RoundTextView rtvTitle, @NonNull RoundTextView tvMore) {
    this.rootView = rootView;
    this.llTitleMore = llTitleMore;
    this.mlLooper = mlLooper;
    this.rtvTitle = rtvTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsLooperVerticalMarqeeForumLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* XML attributes cannot be turned into layout params
    // at inflation time, and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsLooperVerticalMarqeeForumLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view manually afterwards keeps root
    // pointing at the layout's own root view, whatever attachToParent is.
    View root = inflater.inflate(R.layout.news_item_news_looper_vertical_marqee_forum_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsLooperVerticalMarqeeForumLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first miss: with only rtv_title absent,
    // ll_TitleMore and ml_looper are found, the break leaves id at rtv_title, and tv_more is never
    // searched.
    missingId: {
      id = R.id.ll_TitleMore;
      LinearLayout llTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.ml_looper;
      MarqueeLayout mlLooper = ViewBindings.findChildViewById(rootView, id);
      if (mlLooper == null) {
        break missingId;
      }

      id = R.id.rtv_title;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      // tv_more is typed RoundTextView like rtv_title, so the view with this id must be that class
      // or a subclass, or the assignment fails with ClassCastException.
      RoundTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new NewsItemNewsLooperVerticalMarqeeForumLayoutBinding((LinearLayout) rootView,
          llTitleMore, mlLooper, rtvTitle, tvMore);
    }
    // getResourceName turns the numeric id back into its package:id/name string so the
    // NullPointerException says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

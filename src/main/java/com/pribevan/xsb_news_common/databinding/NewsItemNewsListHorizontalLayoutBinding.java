/*
 * Holds typed references to the children of news_item_news_list_horizontal_layout under a
 * LinearLayout root: a NewsHeadView, a NewsLayoutNewsListZanBinding sub-binding, a ViewStub and a
 * MarqueeRecyclerView. inflate builds the row and delegates to bind. bind resolves the four ids
 * once and either returns an instance with every field set or throws, naming the first absent id.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.MarqueeRecyclerView;
import com.pribevan.xsb_news_common.widget.NewsHeadView;

public final class NewsItemNewsListHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewsHeadView headView;

  @NonNull
  public final NewsLayoutNewsListZanBinding ninlhlZanLayout;

  /**
   * Valid only until inflated; after ViewStub.inflate the stub is detached and the parent holds
   * the inflated view instead.
   */
  @NonNull
  public final ViewStub vsBottomTitle;

  /**
   * Typed as MarqueeRecyclerView, so the layout must declare that class under xrv_item_news; a
   * plain RecyclerView there would fail the cast in bind.
   */
  @NonNull
  public final MarqueeRecyclerView xrvItemNews;

  private NewsItemNewsListHorizontalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NewsHeadView headView,
      @NonNull NewsLayoutNewsListZanBinding ninlhlZanLayout, @NonNull ViewStub vsBottomTitle,
      @NonNull MarqueeRecyclerView xrvItemNews) {
    this.rootView = rootView;
    this.headView = headView;
    this.ninlhlZanLayout = ninlhlZanLayout;
    this.vsBottomTitle = vsBottomTitle;
    this.xrvItemNews = xrvItemNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the item root comes back; with attachToParent true the parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.news_item_news_list_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListHorizontalLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      id = R.id.head_view;
      NewsHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ninlhl_zan_layout;
      // Looked up as a plain View because the nested binding's bind takes the included layout's
      // root.
      View ninlhlZanLayout = ViewBindings.findChildViewById(rootView, id);
      if (ninlhlZanLayout == null) {
        break missingId;
      }
      NewsLayoutNewsListZanBinding binding_ninlhlZanLayout = NewsLayoutNewsListZanBinding.bind(ninlhlZanLayout);

      id = R.id.vs_bottomTitle;
      ViewStub vsBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomTitle == null) {
        break missingId;
      }

      id = R.id.xrv_item_news;
      MarqueeRecyclerView xrvItemNews = ViewBindings.findChildViewById(rootView, id);
      if (xrvItemNews == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new NewsItemNewsListHorizontalLayoutBinding((LinearLayout) rootView, headView,
          binding_ninlhlZanLayout, vsBottomTitle, xrvItemNews);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

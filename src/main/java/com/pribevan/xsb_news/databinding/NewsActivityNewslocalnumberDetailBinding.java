/*
 * Binds the news_activity_newslocalnumber_detail layout, rooted at a FrameLayout, to four
 * children: a LoadingView, a NewsListPlaceholderView, an XRecyclerView and a TitleView. inflate
 * builds the tree and defers to bind. bind resolves each id in turn and either constructs the
 * binding with all four views or throws naming the first id it could not find.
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

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.widget.NewsListPlaceholderView;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewslocalnumberDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final NewsListPlaceholderView npvPlaceHolder;

  @NonNull
  public final XRecyclerView xrlContent;

  /**
   * Held as com.pribevan.mvp.widget.TitleView; the lookup in bind fails with ClassCastException if
   * the view with id xsb_view_title is of another class.
   */
  @NonNull
  public final TitleView xsbViewTitle;

  private NewsActivityNewslocalnumberDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull NewsListPlaceholderView npvPlaceHolder,
      @NonNull XRecyclerView xrlContent, @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.npvPlaceHolder = npvPlaceHolder;
    this.xrlContent = xrlContent;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityNewslocalnumberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewslocalnumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root is returned; when attachToParent is true it
    // is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.news_activity_newslocalnumber_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityNewslocalnumberDetailBinding bind(@NonNull View rootView) {
    // Example: if lv_loading and npv_placeHolder exist but xrl_content does not, id stays
    // R.id.xrl_content, xsb_view_title is never looked up, and the exception names xrl_content.
    int id;
    missingId: {
      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.npv_placeHolder;
      NewsListPlaceholderView npvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (npvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.xrl_content;
      XRecyclerView xrlContent = ViewBindings.findChildViewById(rootView, id);
      if (xrlContent == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new NewsActivityNewslocalnumberDetailBinding((FrameLayout) rootView, lvLoading,
          npvPlaceHolder, xrlContent, xsbViewTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

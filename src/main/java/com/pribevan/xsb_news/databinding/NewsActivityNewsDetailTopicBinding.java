/*
 * Binds the news_activity_news_detail_topic layout, a FrameLayout root with five required
 * children: a CircleImageView, a FrameLayout, a LoadingView, a ViewPagerTabLayout and an
 * XRecyclerView. Both inflate overloads end in bind, which looks the children up by id in a fixed
 * order. The private constructor runs only after all five are found, so every field is non-null.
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
import com.pribevan.view.LoadingView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsDetailTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civFigureImg;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final ViewPagerTabLayout vtlTitle;

  @NonNull
  public final XRecyclerView xrvData;

  private NewsActivityNewsDetailTopicBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civFigureImg, @NonNull FrameLayout flContent,
      @NonNull LoadingView lvLoading, @NonNull ViewPagerTabLayout vtlTitle,
      @NonNull XRecyclerView xrvData) {
    this.rootView = rootView;
    this.civFigureImg = civFigureImg;
    this.flContent = flContent;
    this.lvLoading = lvLoading;
    this.vtlTitle = vtlTitle;
    this.xrvData = xrvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityNewsDetailTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsDetailTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams for the root here. Attaching happens afterwards, so
    // bind always receives the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.news_activity_news_detail_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityNewsDetailTopicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first null in this sequence stops binding. For example, if civ_figureImg is found but
      // fl_content is missing, id holds R.id.fl_content when the block is left.
      id = R.id.civ_figureImg;
      CircleImageView civFigureImg = ViewBindings.findChildViewById(rootView, id);
      if (civFigureImg == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.vtl_title;
      ViewPagerTabLayout vtlTitle = ViewBindings.findChildViewById(rootView, id);
      if (vtlTitle == null) {
        break missingId;
      }

      id = R.id.xrv_data;
      XRecyclerView xrvData = ViewBindings.findChildViewById(rootView, id);
      if (xrvData == null) {
        break missingId;
      }

      // The cast of the root happens only after all five lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when every child exists.
      return new NewsActivityNewsDetailTopicBinding((FrameLayout) rootView, civFigureImg, flContent,
          lvLoading, vtlTitle, xrvData);
    }
    // The failed id is turned into its full resource name so the NullPointerException message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

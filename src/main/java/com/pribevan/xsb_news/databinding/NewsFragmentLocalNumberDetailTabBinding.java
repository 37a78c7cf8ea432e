/*
 * Binds the local number detail tab layout, a FrameLayout root holding a LoadingView, a
 * NewsListPlaceholderView and an XRecyclerView. inflate creates the view tree and hands it to
 * bind. bind finds the three children one after another, stops at the first absent one, and
 * otherwise builds the binding through the private constructor. The public final fields are set
 * once and never reassigned, and getRoot returns the FrameLayout for the caller to display.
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

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.widget.NewsListPlaceholderView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentLocalNumberDetailTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final NewsListPlaceholderView npvPlaceHolder;

  @NonNull
  public final XRecyclerView xlvContent;

  private NewsFragmentLocalNumberDetailTabBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull NewsListPlaceholderView npvPlaceHolder,
      @NonNull XRecyclerView xlvContent) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.npvPlaceHolder = npvPlaceHolder;
    this.xlvContent = xlvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentLocalNumberDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout_ attributes are not applied
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentLocalNumberDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the explicit addView does it,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.news_fragment_local_number_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentLocalNumberDetailTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookup order is lv_loading, npv_placeHolder, xlv_content. If both the placeholder and the
    // list are missing, only npv_placeHolder is reported, because the first break skips the rest.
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

      id = R.id.xlv_content;
      XRecyclerView xlvContent = ViewBindings.findChildViewById(rootView, id);
      if (xlvContent == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three lookups succeed. A root of another type
      // fails here with ClassCastException.
      return new NewsFragmentLocalNumberDetailTabBinding((FrameLayout) rootView, lvLoading,
          npvPlaceHolder, xlvContent);
    }
    // The message appends the resource name of the last id tried, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

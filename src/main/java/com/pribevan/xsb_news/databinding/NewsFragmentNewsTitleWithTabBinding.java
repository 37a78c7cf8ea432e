/*
 * Wraps the news title-with-tab layout, whose LinearLayout root must contain one ViewPager. The
 * inflate overloads read the layout and hand its root to bind. bind looks that pager up by ID and
 * either builds the holder or throws naming the missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.pribevan.xsb_news.R;

public final class NewsFragmentNewsTitleWithTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager newsTitleTabViewPagerNews;

  private NewsFragmentNewsTitleWithTabBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager newsTitleTabViewPagerNews) {
    this.rootView = rootView;
    this.newsTitleTabViewPagerNews = newsTitleTabViewPagerNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentNewsTitleWithTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsTitleWithTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the parent, when given, only shapes layout params. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.news_fragment_news_title_with_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsTitleWithTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view's ID.
    int id;
    missingId: {
      // With a single required view, id can only hold this value when the block is left early.
      id = R.id.newsTitleTabViewPagerNews;
      ViewPager newsTitleTabViewPagerNews = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTabViewPagerNews == null) {
        break missingId;
      }

      return new NewsFragmentNewsTitleWithTabBinding((LinearLayout) rootView,
          newsTitleTabViewPagerNews);
    }
    // An absent pager always ends here with a NullPointerException carrying that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

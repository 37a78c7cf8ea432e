/*
 * View binding for fragment_news_24_hours that holds the root ConstraintLayout privately and
 * eleven child views as public fields. inflate always inflates without attaching, then adds the
 * root to parent itself when asked, and both inflate overloads end in bind. bind looks up each
 * required view by id in a fixed order and builds the binding only when all are present; otherwise
 * it throws, naming the first id not found.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news.R;

public final class FragmentNews24HoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final RRImageView date;

  @NonNull
  public final RRTextView lastPage;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RRTextView nextPage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView selectedTag;

  @NonNull
  public final RecyclerView timeRecycler;

  @NonNull
  public final RRTextView yearMonth;

  private FragmentNews24HoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecycler, @NonNull RRImageView date,
      @NonNull RRTextView lastPage, @NonNull View line, @NonNull View lineTop,
      @NonNull LoadingView loading, @NonNull RRTextView nextPage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView selectedTag,
      @NonNull RecyclerView timeRecycler, @NonNull RRTextView yearMonth) {
    this.rootView = rootView;
    this.contentRecycler = contentRecycler;
    this.date = date;
    this.lastPage = lastPage;
    this.line = line;
    this.lineTop = lineTop;
    this.loading = loading;
    this.nextPage = nextPage;
    this.refreshLayout = refreshLayout;
    this.selectedTag = selectedTag;
    this.timeRecycler = timeRecycler;
    this.yearMonth = yearMonth;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNews24HoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent and false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNews24HoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params to the root even though
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_news_24_hours, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNews24HoursBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out of this block leaves id set to
    // the view that was missing; ViewBindings.findChildViewById searches the children of rootView,
    // not rootView itself.
    missingId: {
      id = R.id.content_recycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.date;
      RRImageView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.last_page;
      RRTextView lastPage = ViewBindings.findChildViewById(rootView, id);
      if (lastPage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.next_page;
      RRTextView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selected_tag;
      ImageView selectedTag = ViewBindings.findChildViewById(rootView, id);
      if (selectedTag == null) {
        break missingId;
      }

      id = R.id.time_recycler;
      RecyclerView timeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeRecycler == null) {
        break missingId;
      }

      id = R.id.year_month;
      RRTextView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new FragmentNews24HoursBinding((ConstraintLayout) rootView, contentRecycler, date,
          lastPage, line, lineTop, loading, nextPage, refreshLayout, selectedTag, timeRecycler,
          yearMonth);
    }
    // Example: if content_recycler and date are found but last_page is not, id still holds
    // R.id.last_page and the message ends with its full resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

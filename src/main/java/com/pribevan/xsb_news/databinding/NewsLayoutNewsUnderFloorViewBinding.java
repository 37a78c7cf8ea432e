/*
 * Wraps the inflated news_layout_news_under_floor_view layout in an object that holds one typed
 * reference to each of its ten identified child views plus the root. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or call bind directly
 * on a view they already inflated. bind looks up each id in turn and stops at the first one it
 * cannot find, so an instance exists only when every view was found. The status bar entry is held
 * as a nested binding object rather than as a plain view.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribevan.mvp.databinding.NewsLayoutTitleStatusBarBinding;
import com.pribevan.mvp.news_title.NewsTitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsLayoutNewsUnderFloorViewBinding implements ViewBinding {
  /**
   * Root of the layout, reached only through getRoot; bind casts the given view to
   * ConstraintLayout, so binding a root of any other type fails with a ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bottomToMain;

  @NonNull
  public final LinearLayout clUnderFloorContent;

  @NonNull
  public final NewsTitleView ntvTitle;

  @NonNull
  public final XRecyclerView rlvNews;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final LoadingView underFloorLoadingView;

  @NonNull
  public final View viewOver;

  /**
   * Holds a binding for the included status bar layout, built in bind from the view carrying the
   * view_status_bar id, not the raw view itself.
   */
  @NonNull
  public final NewsLayoutTitleStatusBarBinding viewStatusBar;

  @NonNull
  public final BaseWebView webNews;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it calls this only
   * after every lookup returned a non-null view.
   */
  private NewsLayoutNewsUnderFloorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bottomToMain, @NonNull LinearLayout clUnderFloorContent,
      @NonNull NewsTitleView ntvTitle, @NonNull XRecyclerView rlvNews,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView titleBg,
      @NonNull LoadingView underFloorLoadingView, @NonNull View viewOver,
      @NonNull NewsLayoutTitleStatusBarBinding viewStatusBar, @NonNull BaseWebView webNews) {
    this.rootView = rootView;
    this.bottomToMain = bottomToMain;
    this.clUnderFloorContent = clUnderFloorContent;
    this.ntvTitle = ntvTitle;
    this.rlvNews = rlvNews;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBg = titleBg;
    this.underFloorLoadingView = underFloorLoadingView;
    this.viewOver = viewOver;
    this.viewStatusBar = viewStatusBar;
    this.webNews = webNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsUnderFloorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsUnderFloorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it, while
    // attachToRoot stays false so that adding happens only here when attachToParent is true; in
    // both cases bind runs on the root view itself.
    View root = inflater.inflate(R.layout.news_layout_news_under_floor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsUnderFloorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The id is stored before each lookup so that, when a lookup returns null and the block is
      // left, id still names the view that was not found.
      id = R.id.bottomToMain;
      RoundTextView bottomToMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomToMain == null) {
        break missingId;
      }

      id = R.id.clUnderFloorContent;
      LinearLayout clUnderFloorContent = ViewBindings.findChildViewById(rootView, id);
      if (clUnderFloorContent == null) {
        break missingId;
      }

      id = R.id.ntvTitle;
      NewsTitleView ntvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ntvTitle == null) {
        break missingId;
      }

      id = R.id.rlvNews;
      XRecyclerView rlvNews = ViewBindings.findChildViewById(rootView, id);
      if (rlvNews == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.underFloorLoadingView;
      LoadingView underFloorLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (underFloorLoadingView == null) {
        break missingId;
      }

      id = R.id.viewOver;
      View viewOver = ViewBindings.findChildViewById(rootView, id);
      if (viewOver == null) {
        break missingId;
      }

      // The included layout's root is first found as a plain view and then wrapped by its own
      // binding class on the next line.
      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }
      NewsLayoutTitleStatusBarBinding binding_viewStatusBar = NewsLayoutTitleStatusBarBinding.bind(viewStatusBar);

      id = R.id.webNews;
      BaseWebView webNews = ViewBindings.findChildViewById(rootView, id);
      if (webNews == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the lookup order also decides which id is
      // reported when several are absent, since the first null wins.
      return new NewsLayoutNewsUnderFloorViewBinding((ConstraintLayout) rootView, bottomToMain,
          clUnderFloorContent, ntvTitle, rlvNews, smartRefreshLayout, titleBg,
          underFloorLoadingView, viewOver, binding_viewStatusBar, webNews);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

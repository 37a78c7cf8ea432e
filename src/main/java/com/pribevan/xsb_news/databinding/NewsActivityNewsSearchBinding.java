/*
 * Holds typed references to the views of the news_activity_news_search layout, whose root is a
 * LinearLayout. A caller either inflates that layout through one of the inflate overloads or hands
 * an already inflated root to bind. Both paths end in bind, which looks up each required child by
 * resource id and passes all of them to the private constructor. The references are final and set
 * once, so a binding stays tied to the one view tree it was built from. If any required child is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.widget.ScrollTextSwitcher;
import com.pribevan.xsb_news.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field has
 * already been checked non-null when a caller sees it.
 */
public final class NewsActivityNewsSearchBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llResult;

  /**
   * Typed as RelativeLayout, unlike llResult and llTopContent which are LinearLayouts, so code
   * that needs layout-specific calls on it must use RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llSearchCondition;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final LoadingView lvConditionLoading;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final LinearLayout rbCondition;

  @NonNull
  public final RoundTextView rbConditionAll;

  @NonNull
  public final RoundTextView rbConditionAutoType;

  @NonNull
  public final RoundTextView rbConditionContent;

  @NonNull
  public final RoundTextView rbConditionTimeType;

  @NonNull
  public final RoundTextView rbConditionTitle;

  @NonNull
  public final RecyclerView rcvForumTopic;

  @NonNull
  public final RecyclerView rcvService;

  @NonNull
  public final RoundEditTextView revSearch;

  @NonNull
  public final RoundTextView rtvAllChannel;

  @NonNull
  public final RoundTextView rtvAllHistory;

  @NonNull
  public final RoundTextView rtvAllType;

  @NonNull
  public final RoundTextView rtvCancel;

  @NonNull
  public final ScrollTextSwitcher scrollTextSwitcher;

  @NonNull
  public final RoundTextView trvEmpty;

  /**
   * Plain View, so without a cast only View methods such as visibility and layout params are
   * available on it.
   */
  @NonNull
  public final View viewConditionTypeLine;

  /**
   * Also a plain View, looked up by the id view_status_bar.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ViewPagerTabLayout vtlVTab;

  /**
   * A plain RecyclerView despite the xrv prefix, so XRecyclerView-only calls do not apply to it.
   */
  @NonNull
  public final RecyclerView xrvHotSearch;

  /**
   * XRecyclerView from com.pribevan.view.xrecyclerview, as is xrvResult, unlike the plain
   * RecyclerView fields rcvForumTopic, rcvService and xrvHotSearch.
   */
  @NonNull
  public final XRecyclerView xrvKeyWordSearch;

  @NonNull
  public final XRecyclerView xrvResult;

  private NewsActivityNewsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout flCancel, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llResult, @NonNull RelativeLayout llSearchCondition,
      @NonNull LinearLayout llTopContent, @NonNull LoadingView lvConditionLoading,
      @NonNull LoadingView lvLoading, @NonNull LinearLayout rbCondition,
      @NonNull RoundTextView rbConditionAll, @NonNull RoundTextView rbConditionAutoType,
      @NonNull RoundTextView rbConditionContent, @NonNull RoundTextView rbConditionTimeType,
      @NonNull RoundTextView rbConditionTitle, @NonNull RecyclerView rcvForumTopic,
      @NonNull RecyclerView rcvService, @NonNull RoundEditTextView revSearch,
      @NonNull RoundTextView rtvAllChannel, @NonNull RoundTextView rtvAllHistory,
      @NonNull RoundTextView rtvAllType, @NonNull RoundTextView rtvCancel,
      @NonNull ScrollTextSwitcher scrollTextSwitcher, @NonNull RoundTextView trvEmpty,
      @NonNull View viewConditionTypeLine, @NonNull View viewStatusBar,
      @NonNull ViewPagerTabLayout vtlVTab, @NonNull RecyclerView xrvHotSearch,
      @NonNull XRecyclerView xrvKeyWordSearch, @NonNull XRecyclerView xrvResult) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flCancel = flCancel;
    this.flContent = flContent;
    this.llResult = llResult;
    this.llSearchCondition = llSearchCondition;
    this.llTopContent = llTopContent;
    this.lvConditionLoading = lvConditionLoading;
    this.lvLoading = lvLoading;
    this.rbCondition = rbCondition;
    this.rbConditionAll = rbConditionAll;
    this.rbConditionAutoType = rbConditionAutoType;
    this.rbConditionContent = rbConditionContent;
    this.rbConditionTimeType = rbConditionTimeType;
    this.rbConditionTitle = rbConditionTitle;
    this.rcvForumTopic = rcvForumTopic;
    this.rcvService = rcvService;
    this.revSearch = revSearch;
    this.rtvAllChannel = rtvAllChannel;
    this.rtvAllHistory = rtvAllHistory;
    this.rtvAllType = rtvAllType;
    this.rtvCancel = rtvCancel;
    this.scrollTextSwitcher = scrollTextSwitcher;
    this.trvEmpty = trvEmpty;
    this.viewConditionTypeLine = viewConditionTypeLine;
    this.viewStatusBar = viewStatusBar;
    this.vtlVTab = vtlVTab;
    this.xrvHotSearch = xrvHotSearch;
    this.xrvKeyWordSearch = xrvKeyWordSearch;
    this.xrvResult = xrvResult;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the root's
   * concrete type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater builds no layout params
   * for the root from a container, and nothing is attached.
   */
  @NonNull
  public static NewsActivityNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so LayoutInflater returns the layout's own root rather than
   * parent, then attaches it by hand. Passing parent still lets the inflater build layout params
   * that match that parent's type. When attachToParent is true, parent must be non-null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static NewsActivityNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_activity_news_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child lookup fails here the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works for any view whose tree holds the required ids, not only one produced by inflate. The
   * root itself must be a LinearLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static NewsActivityNewsSearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on break, so after the block it names the
    // first view that was not found. Example: if appBar and fl_cancel are found but fl_content is
    // not, id equals R.id.fl_content when the message is built, and the later ids are never looked
    // up.
    int id;
    // Breaking out of this labeled block is the only way to reach the failure code below, because
    // the block otherwise ends in a return.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the descendants of rootView, and the result is cast to the
      // declared local type. A view that has this id but a different class therefore throws
      // ClassCastException here rather than breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fl_cancel;
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_searchCondition;
      RelativeLayout llSearchCondition = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCondition == null) {
        break missingId;
      }

      id = R.id.ll_TopContent;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.lvConditionLoading;
      LoadingView lvConditionLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvConditionLoading == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rbCondition;
      LinearLayout rbCondition = ViewBindings.findChildViewById(rootView, id);
      if (rbCondition == null) {
        break missingId;
      }

      id = R.id.rbConditionAll;
      RoundTextView rbConditionAll = ViewBindings.findChildViewById(rootView, id);
      if (rbConditionAll == null) {
        break missingId;
      }

      id = R.id.rbConditionAutoType;
      RoundTextView rbConditionAutoType = ViewBindings.findChildViewById(rootView, id);
      if (rbConditionAutoType == null) {
        break missingId;
      }

      id = R.id.rbConditionContent;
      RoundTextView rbConditionContent = ViewBindings.findChildViewById(rootView, id);
      if (rbConditionContent == null) {
        break missingId;
      }

      id = R.id.rbConditionTimeType;
      RoundTextView rbConditionTimeType = ViewBindings.findChildViewById(rootView, id);
      if (rbConditionTimeType == null) {
        break missingId;
      }

      id = R.id.rbConditionTitle;
      RoundTextView rbConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rbConditionTitle == null) {
        break missingId;
      }

      id = R.id.rcv_forum_topic;
      RecyclerView rcvForumTopic = ViewBindings.findChildViewById(rootView, id);
      if (rcvForumTopic == null) {
        break missingId;
      }

      id = R.id.rcv_service;
      RecyclerView rcvService = ViewBindings.findChildViewById(rootView, id);
      if (rcvService == null) {
        break missingId;
      }

      id = R.id.rev_search;
      RoundEditTextView revSearch = ViewBindings.findChildViewById(rootView, id);
      if (revSearch == null) {
        break missingId;
      }

      id = R.id.rtv_allChannel;
      RoundTextView rtvAllChannel = ViewBindings.findChildViewById(rootView, id);
      if (rtvAllChannel == null) {
        break missingId;
      }

      id = R.id.rtv_allHistory;
      RoundTextView rtvAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (rtvAllHistory == null) {
        break missingId;
      }

      id = R.id.rtv_allType;
      RoundTextView rtvAllType = ViewBindings.findChildViewById(rootView, id);
      if (rtvAllType == null) {
        break missingId;
      }

      id = R.id.rtv_cancel;
      RoundTextView rtvCancel = ViewBindings.findChildViewById(rootView, id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.scrollTextSwitcher;
      ScrollTextSwitcher scrollTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (scrollTextSwitcher == null) {
        break missingId;
      }

      id = R.id.trv_empty;
      RoundTextView trvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (trvEmpty == null) {
        break missingId;
      }

      id = R.id.viewConditionTypeLine;
      View viewConditionTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewConditionTypeLine == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.vtl_vTab;
      ViewPagerTabLayout vtlVTab = ViewBindings.findChildViewById(rootView, id);
      if (vtlVTab == null) {
        break missingId;
      }

      id = R.id.xrv_hotSearch;
      RecyclerView xrvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (xrvHotSearch == null) {
        break missingId;
      }

      id = R.id.xrv_keyWordSearch;
      XRecyclerView xrvKeyWordSearch = ViewBindings.findChildViewById(rootView, id);
      if (xrvKeyWordSearch == null) {
        break missingId;
      }

      id = R.id.xrv_result;
      XRecyclerView xrvResult = ViewBindings.findChildViewById(rootView, id);
      if (xrvResult == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. Arguments must follow the constructor's
      // parameter order; many share a type such as RoundTextView, so swapping two would still
      // compile but bind the wrong views.
      return new NewsActivityNewsSearchBinding((LinearLayout) rootView, appBar, flCancel, flContent,
          llResult, llSearchCondition, llTopContent, lvConditionLoading, lvLoading, rbCondition,
          rbConditionAll, rbConditionAutoType, rbConditionContent, rbConditionTimeType,
          rbConditionTitle, rcvForumTopic, rcvService, revSearch, rtvAllChannel, rtvAllHistory,
          rtvAllType, rtvCancel, scrollTextSwitcher, trvEmpty, viewConditionTypeLine, viewStatusBar,
          vtlVTab, xrvHotSearch, xrvKeyWordSearch, xrvResult);
    }
    // getResourceName yields the full package:type/entry name, so the message names the exact
    // missing id. It throws Resources.NotFoundException itself if id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports that a required view was absent; a caller binding a layout
    // that may lack these ids must catch it or make sure the ids exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

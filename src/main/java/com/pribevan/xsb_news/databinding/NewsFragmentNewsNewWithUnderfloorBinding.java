/*
 * Binds the news_fragment_news_new_with_underfloor layout, whose root is a FrameLayout, to
 * twenty-one typed child fields, among them an AppBarLayout, a SmartRefreshLayout, a
 * ViewPagerTabLayout, a ViewPager and two ViewStubs. It looks up every id that the
 * news_fragment_news_new binding uses, plus eight more. Here, however, ll_tabs is typed as a
 * ConstraintLayout, so code that relies on that field's type cannot take either binding
 * interchangeably. Both inflate overloads lead to bind, which checks each child in order and only
 * then calls the private constructor.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribevan.mvp.news_title.NewsTitleView;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.widget.underFloor.NewsHeaderUnderFloorView;
import com.pribevan.widget.underFloor.NewsUnderFloorView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentNewsNewWithUnderfloorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civClose;

  /**
   * Typed as LinearLayout; a different element type at fl_inputCode makes bind throw
   * ClassCastException at the assignment, not the missing-view error.
   */
  @NonNull
  public final LinearLayout flInputCode;

  @NonNull
  public final FrameLayout flNewsVp;

  @NonNull
  public final ImageView headerUnderFloorTitleBg;

  @NonNull
  public final CircleImageView imbEditTab;

  @NonNull
  public final ImageView imgHeaderBg;

  /**
   * ConstraintLayout here, unlike the LinearLayout of the same id in the news_fragment_news_new
   * binding; the layout element must match this type.
   */
  @NonNull
  public final ConstraintLayout llTabs;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final ViewPager mvpNews;

  @NonNull
  public final AppBarLayout newHeaderAppBar;

  @NonNull
  public final NewsHeaderUnderFloorView newsHeaderUnderFloorView;

  @NonNull
  public final ConstraintLayout newsTitleViewParent;

  @NonNull
  public final NewsUnderFloorView newsUnderFloorViewId;

  /**
   * Typed as NewsTitleView; its parent container is bound separately as
   * ntvHeaderUnderFloorTitleParent.
   */
  @NonNull
  public final NewsTitleView ntvHeaderUnderFloorTitle;

  @NonNull
  public final ConstraintLayout ntvHeaderUnderFloorTitleParent;

  @NonNull
  public final RoundTextView rtvInputCode;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Declared as a plain View, so any element type at tab_bottom_line satisfies the lookup, and
   * only its absence fails bind.
   */
  @NonNull
  public final View tabBottomLine;

  /**
   * Holds the stub itself. Once the stub is inflated it leaves the hierarchy, so this reference
   * does not reach the inflated layout.
   */
  @NonNull
  public final ViewStub vsSecondLocalTabFragment;

  @NonNull
  public final ViewStub vsUnreadMessageNotify;

  @NonNull
  public final ViewPagerTabLayout vtlVTab;

  /**
   * Private, so an instance only comes from bind after all twenty-one lookups succeed; each
   * argument is stored unchanged.
   */
  private NewsFragmentNewsNewWithUnderfloorBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civClose, @NonNull LinearLayout flInputCode,
      @NonNull FrameLayout flNewsVp, @NonNull ImageView headerUnderFloorTitleBg,
      @NonNull CircleImageView imbEditTab, @NonNull ImageView imgHeaderBg,
      @NonNull ConstraintLayout llTabs, @NonNull LoadingView lvLoading, @NonNull ViewPager mvpNews,
      @NonNull AppBarLayout newHeaderAppBar,
      @NonNull NewsHeaderUnderFloorView newsHeaderUnderFloorView,
      @NonNull ConstraintLayout newsTitleViewParent,
      @NonNull NewsUnderFloorView newsUnderFloorViewId,
      @NonNull NewsTitleView ntvHeaderUnderFloorTitle,
      @NonNull ConstraintLayout ntvHeaderUnderFloorTitleParent,
      @NonNull RoundTextView rtvInputCode, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull View tabBottomLine, @NonNull ViewStub vsSecondLocalTabFragment,
      @NonNull ViewStub vsUnreadMessageNotify, @NonNull ViewPagerTabLayout vtlVTab) {
    this.rootView = rootView;
    this.civClose = civClose;
    this.flInputCode = flInputCode;
    this.flNewsVp = flNewsVp;
    this.headerUnderFloorTitleBg = headerUnderFloorTitleBg;
    this.imbEditTab = imbEditTab;
    this.imgHeaderBg = imgHeaderBg;
    this.llTabs = llTabs;
    this.lvLoading = lvLoading;
    this.mvpNews = mvpNews;
    this.newHeaderAppBar = newHeaderAppBar;
    this.newsHeaderUnderFloorView = newsHeaderUnderFloorView;
    this.newsTitleViewParent = newsTitleViewParent;
    this.newsUnderFloorViewId = newsUnderFloorViewId;
    this.ntvHeaderUnderFloorTitle = ntvHeaderUnderFloorTitle;
    this.ntvHeaderUnderFloorTitleParent = ntvHeaderUnderFloorTitleParent;
    this.rtvInputCode = rtvInputCode;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabBottomLine = tabBottomLine;
    this.vsSecondLocalTabFragment = vsSecondLocalTabFragment;
    this.vsUnreadMessageNotify = vsUnreadMessageNotify;
    this.vtlVTab = vtlVTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's own layout_width and layout_height are not turned into layout
   * params until a caller adds it with params.
   */
  @NonNull
  public static NewsFragmentNewsNewWithUnderfloorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsNewWithUnderfloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still using the parent for layout
    // params; the manual addView below attaches it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_news_new_with_underfloor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsNewWithUnderfloorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.civ_close;
      // findChildViewById searches rootView's descendants, and a null result breaks out of the
      // block with id still set to R.id.civ_close.
      CircleImageView civClose = ViewBindings.findChildViewById(rootView, id);
      if (civClose == null) {
        break missingId;
      }

      id = R.id.fl_inputCode;
      LinearLayout flInputCode = ViewBindings.findChildViewById(rootView, id);
      if (flInputCode == null) {
        break missingId;
      }

      id = R.id.flNewsVp;
      FrameLayout flNewsVp = ViewBindings.findChildViewById(rootView, id);
      if (flNewsVp == null) {
        break missingId;
      }

      id = R.id.headerUnderFloorTitleBg;
      ImageView headerUnderFloorTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (headerUnderFloorTitleBg == null) {
        break missingId;
      }

      id = R.id.imb_editTab;
      CircleImageView imbEditTab = ViewBindings.findChildViewById(rootView, id);
      if (imbEditTab == null) {
        break missingId;
      }

      id = R.id.img_headerBg;
      ImageView imgHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderBg == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      // The local is typed ConstraintLayout, so a ll_tabs element of another type fails with
      // ClassCastException at this assignment.
      ConstraintLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.mvp_news;
      ViewPager mvpNews = ViewBindings.findChildViewById(rootView, id);
      if (mvpNews == null) {
        break missingId;
      }

      id = R.id.newHeaderAppBar;
      AppBarLayout newHeaderAppBar = ViewBindings.findChildViewById(rootView, id);
      if (newHeaderAppBar == null) {
        break missingId;
      }

      id = R.id.newsHeaderUnderFloorView;
      NewsHeaderUnderFloorView newsHeaderUnderFloorView = ViewBindings.findChildViewById(rootView, id);
      if (newsHeaderUnderFloorView == null) {
        break missingId;
      }

      id = R.id.newsTitleView_parent;
      ConstraintLayout newsTitleViewParent = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleViewParent == null) {
        break missingId;
      }

      id = R.id.news_underFloorView_id;
      NewsUnderFloorView newsUnderFloorViewId = ViewBindings.findChildViewById(rootView, id);
      if (newsUnderFloorViewId == null) {
        break missingId;
      }

      id = R.id.ntvHeaderUnderFloorTitle;
      NewsTitleView ntvHeaderUnderFloorTitle = ViewBindings.findChildViewById(rootView, id);
      if (ntvHeaderUnderFloorTitle == null) {
        break missingId;
      }

      id = R.id.ntvHeaderUnderFloorTitleParent;
      ConstraintLayout ntvHeaderUnderFloorTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (ntvHeaderUnderFloorTitleParent == null) {
        break missingId;
      }

      id = R.id.rtv_inputCode;
      RoundTextView rtvInputCode = ViewBindings.findChildViewById(rootView, id);
      if (rtvInputCode == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_bottom_line;
      // A plain View local accepts any element type; only a missing tab_bottom_line breaks out
      // here.
      View tabBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomLine == null) {
        break missingId;
      }

      id = R.id.vs_secondLocalTabFragment;
      ViewStub vsSecondLocalTabFragment = ViewBindings.findChildViewById(rootView, id);
      if (vsSecondLocalTabFragment == null) {
        break missingId;
      }

      id = R.id.vs_unread_message_notify;
      ViewStub vsUnreadMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (vsUnreadMessageNotify == null) {
        break missingId;
      }

      id = R.id.vtl_vTab;
      // Last lookup. Reaching the constructor call below requires every earlier lookup to have
      // returned non-null.
      ViewPagerTabLayout vtlVTab = ViewBindings.findChildViewById(rootView, id);
      if (vtlVTab == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here after
      // all lookups have passed.
      return new NewsFragmentNewsNewWithUnderfloorBinding((FrameLayout) rootView, civClose,
          flInputCode, flNewsVp, headerUnderFloorTitleBg, imbEditTab, imgHeaderBg, llTabs,
          lvLoading, mvpNews, newHeaderAppBar, newsHeaderUnderFloorView, newsTitleViewParent,
          newsUnderFloorViewId, ntvHeaderUnderFloorTitle, ntvHeaderUnderFloorTitleParent,
          rtvInputCode, smartRefreshLayout, tabBottomLine, vsSecondLocalTabFragment,
          vsUnreadMessageNotify, vtlVTab);
    }
    // Reports only the first missing child. For example, if vtl_vTab alone is absent, the twenty
    // earlier lookups pass and the message ends in the resource name of R.id.vtl_vTab, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

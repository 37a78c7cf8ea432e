/*
 * Binds the news_fragment_news_new layout, whose root is a FrameLayout, to thirteen typed child
 * fields, among them a ViewPager, a LoadingView and two ViewStubs. Both inflate overloads route
 * into bind, which is also the entry point for a root inflated elsewhere. bind checks each child
 * in turn, stops at the first one missing, and otherwise hands all of them to the private
 * constructor. Every field is final and required, so holding an instance means the whole set was
 * present when bind ran.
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

import com.pribevan.view.CircleImageView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.widget.underFloor.NewsUnderFloorView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentNewsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civClose;

  /**
   * Typed as LinearLayout. bind assigns the lookup result to a LinearLayout local, so a different
   * element type at fl_inputCode fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout flInputCode;

  @NonNull
  public final FrameLayout flNewsVp;

  @NonNull
  public final CircleImageView imbEditTab;

  @NonNull
  public final ImageView imgHeaderBg;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final ViewPager mvpNews;

  @NonNull
  public final ConstraintLayout newsTitleViewParent;

  @NonNull
  public final NewsUnderFloorView newsUnderFloorViewId;

  @NonNull
  public final RoundTextView rtvInputCode;

  /**
   * Holds the stub itself. When a ViewStub is inflated, Android removes it from the hierarchy and
   * puts the inflated view in its place, so this field never points at the inflated content.
   */
  @NonNull
  public final ViewStub vsSecondLocalTabFragment;

  /**
   * Same rule as the other stub: after inflation this reference is detached from the tree and
   * still typed as ViewStub.
   */
  @NonNull
  public final ViewStub vsUnreadMessageNotify;

  /**
   * Private, so bind is the only way to create an instance; it stores each view exactly as passed.
   */
  private NewsFragmentNewsNewBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civClose, @NonNull LinearLayout flInputCode,
      @NonNull FrameLayout flNewsVp, @NonNull CircleImageView imbEditTab,
      @NonNull ImageView imgHeaderBg, @NonNull LinearLayout llTabs, @NonNull LoadingView lvLoading,
      @NonNull ViewPager mvpNews, @NonNull ConstraintLayout newsTitleViewParent,
      @NonNull NewsUnderFloorView newsUnderFloorViewId, @NonNull RoundTextView rtvInputCode,
      @NonNull ViewStub vsSecondLocalTabFragment, @NonNull ViewStub vsUnreadMessageNotify) {
    this.rootView = rootView;
    this.civClose = civClose;
    this.flInputCode = flInputCode;
    this.flNewsVp = flNewsVp;
    this.imbEditTab = imbEditTab;
    this.imgHeaderBg = imgHeaderBg;
    this.llTabs = llTabs;
    this.lvLoading = lvLoading;
    this.mvpNews = mvpNews;
    this.newsTitleViewParent = newsTitleViewParent;
    this.newsUnderFloorViewId = newsUnderFloorViewId;
    this.rtvInputCode = rtvInputCode;
    this.vsSecondLocalTabFragment = vsSecondLocalTabFragment;
    this.vsUnreadMessageNotify = vsUnreadMessageNotify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout_width and layout_height are not applied until a caller adds it somewhere with params.
   */
  @NonNull
  public static NewsFragmentNewsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the manual addView below does the attaching,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_news_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.civ_close;
      // findChildViewById looks among rootView's descendants. A null result means no view with
      // this id exists under the root, which sends control to the error after the block.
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
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rtv_inputCode;
      RoundTextView rtvInputCode = ViewBindings.findChildViewById(rootView, id);
      if (rtvInputCode == null) {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException after all thirteen
      // lookups have already succeeded.
      return new NewsFragmentNewsNewBinding((FrameLayout) rootView, civClose, flInputCode, flNewsVp,
          imbEditTab, imgHeaderBg, llTabs, lvLoading, mvpNews, newsTitleViewParent,
          newsUnderFloorViewId, rtvInputCode, vsSecondLocalTabFragment, vsUnreadMessageNotify);
    }
    // id still holds the last id assigned before the break. For example, if only mvp_news is
    // missing, the eight earlier lookups pass and the message names R.id.mvp_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

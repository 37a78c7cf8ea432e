/*
 * Binds the news_layout_news_fragment_include_under_floor layout, whose LinearLayout root contains
 * nine required children. One of them is an included layout, stored as its own binding rather than
 * as a raw view. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * each child up by id in order, nests the included layout's binding, and builds this binding or
 * throws with the first missing id. All fields are final and fixed by the private constructor.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.news_title.NewsTitleView;
import com.pribevan.widget.NoTouchableRecyclerView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.widget.MyLoopBanner;

public final class NewsLayoutNewsFragmentIncludeUnderFloorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flBigBg;

  @NonNull
  public final FrameLayout flViewPagerParent;

  @NonNull
  public final NoTouchableRecyclerView headerUnderFloorView;

  @NonNull
  public final ImageView imgUnderFloorHeaderImg;

  @NonNull
  public final RadioGroup llViewPagerIndex;

  /**
   * Holds a binding, not a view. Callers reach the included layout's children through this object,
   * and the included root is obtained from that binding rather than from a view field here.
   */
  @NonNull
  public final NewsIncludeUnderfloorFloatViewBinding newsUnderFloorFloatView;

  @NonNull
  public final RecyclerView rlvUnderFloorHeaderTopRecommend;

  @NonNull
  public final NewsTitleView underHeaderTitle;

  @NonNull
  public final MyLoopBanner vpBigBgViewPager;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private NewsLayoutNewsFragmentIncludeUnderFloorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flBigBg, @NonNull FrameLayout flViewPagerParent,
      @NonNull NoTouchableRecyclerView headerUnderFloorView, @NonNull ImageView imgUnderFloorHeaderImg,
      @NonNull RadioGroup llViewPagerIndex, @NonNull NewsIncludeUnderfloorFloatViewBinding newsUnderFloorFloatView,
      @NonNull RecyclerView rlvUnderFloorHeaderTopRecommend, @NonNull NewsTitleView underHeaderTitle,
      @NonNull MyLoopBanner vpBigBgViewPager) {
    this.rootView = rootView;
    this.flBigBg = flBigBg;
    this.flViewPagerParent = flViewPagerParent;
    this.headerUnderFloorView = headerUnderFloorView;
    this.imgUnderFloorHeaderImg = imgUnderFloorHeaderImg;
    this.llViewPagerIndex = llViewPagerIndex;
    this.newsUnderFloorFloatView = newsUnderFloorFloatView;
    this.rlvUnderFloorHeaderTopRecommend = rlvUnderFloorHeaderTopRecommend;
    this.underHeaderTitle = underHeaderTitle;
    this.vpBigBgViewPager = vpBigBgViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsFragmentIncludeUnderFloorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsFragmentIncludeUnderFloorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from the parent without attaching
    // it. The inflater therefore returns this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.news_layout_news_fragment_include_under_floor, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsFragmentIncludeUnderFloorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.flBigBg;
      ConstraintLayout flBigBg = ViewBindings.findChildViewById(rootView, id);
      if (flBigBg == null) {
        break missingId;
      }

      id = R.id.flViewPagerParent;
      FrameLayout flViewPagerParent = ViewBindings.findChildViewById(rootView, id);
      if (flViewPagerParent == null) {
        break missingId;
      }

      id = R.id.headerUnderFloorView;
      NoTouchableRecyclerView headerUnderFloorView = ViewBindings.findChildViewById(rootView, id);
      if (headerUnderFloorView == null) {
        break missingId;
      }

      id = R.id.imgUnderFloorHeaderImg;
      ImageView imgUnderFloorHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (imgUnderFloorHeaderImg == null) {
        break missingId;
      }

      id = R.id.llViewPagerIndex;
      RadioGroup llViewPagerIndex = ViewBindings.findChildViewById(rootView, id);
      if (llViewPagerIndex == null) {
        break missingId;
      }

      id = R.id.newsUnderFloorFloatView;
      // The included layout is looked up as a plain View by its include id. Only if it exists is
      // it handed to the nested binding's bind.
      View newsUnderFloorFloatView = ViewBindings.findChildViewById(rootView, id);
      if (newsUnderFloorFloatView == null) {
        break missingId;
      }
      // This line sits between the null check and the next id assignment, so id still holds
      // R.id.newsUnderFloorFloatView while the nested bind runs.
      NewsIncludeUnderfloorFloatViewBinding binding_newsUnderFloorFloatView = NewsIncludeUnderfloorFloatViewBinding.bind(newsUnderFloorFloatView);

      id = R.id.rlvUnderFloorHeaderTopRecommend;
      RecyclerView rlvUnderFloorHeaderTopRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlvUnderFloorHeaderTopRecommend == null) {
        break missingId;
      }

      id = R.id.underHeaderTitle;
      NewsTitleView underHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (underHeaderTitle == null) {
        break missingId;
      }

      id = R.id.vpBigBgViewPager;
      MyLoopBanner vpBigBgViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpBigBgViewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException instead of returning.
      return new NewsLayoutNewsFragmentIncludeUnderFloorBinding((LinearLayout) rootView, flBigBg,
          flViewPagerParent, headerUnderFloorView, imgUnderFloorHeaderImg, llViewPagerIndex,
          binding_newsUnderFloorFloatView, rlvUnderFloorHeaderTopRecommend, underHeaderTitle,
          vpBigBgViewPager);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if flBigBg
    // through llViewPagerIndex are found but underHeaderTitle is missing, the message names
    // package:id/underHeaderTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the news_header_underfloor_view layout: a ConstraintLayout root with a FrameLayout, an
 * ImageView, a RadioGroup, a RecyclerView, a MyLoopBanner and an included sub-layout. bind
 * resolves the ids in order. For the include it finds the include's root view and passes it to
 * NewsIncludeUnderfloorFloatViewBinding.bind, storing the nested binding rather than a raw view. A
 * miss in this layout or inside the include ends binding with a NullPointerException, so a
 * returned instance has every field set.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.widget.MyLoopBanner;

public final class NewsHeaderUnderfloorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVpBigBgViewPagerParent;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final RadioGroup llViewPagerIndex;

  /**
   * The root itself under a second name; bind casts it rather than looking it up, after the first
   * three lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout newsHeaderUnderFloorViewParent;

  /**
   * Nested binding whose getRoot() is the included view found under id newsUnderFloorFloatView;
   * the include's own views are reached through it, for example
   * newsUnderFloorFloatView.vpFloatViewPager.
   */
  @NonNull
  public final NewsIncludeUnderfloorFloatViewBinding newsUnderFloorFloatView;

  @NonNull
  public final RecyclerView rlvTopRecommend;

  @NonNull
  public final MyLoopBanner vpBigBgViewPager;

  private NewsHeaderUnderfloorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVpBigBgViewPagerParent, @NonNull ImageView imgBg,
      @NonNull RadioGroup llViewPagerIndex, @NonNull ConstraintLayout newsHeaderUnderFloorViewParent,
      @NonNull NewsIncludeUnderfloorFloatViewBinding newsUnderFloorFloatView,
      @NonNull RecyclerView rlvTopRecommend, @NonNull MyLoopBanner vpBigBgViewPager) {
    this.rootView = rootView;
    this.flVpBigBgViewPagerParent = flVpBigBgViewPagerParent;
    this.imgBg = imgBg;
    this.llViewPagerIndex = llViewPagerIndex;
    this.newsHeaderUnderFloorViewParent = newsHeaderUnderFloorViewParent;
    this.newsUnderFloorFloatView = newsUnderFloorFloatView;
    this.rlvTopRecommend = rlvTopRecommend;
    this.vpBigBgViewPager = vpBigBgViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderUnderfloorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderUnderfloorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_header_underfloor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderUnderfloorViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flVpBigBgViewPagerParent;
      FrameLayout flVpBigBgViewPagerParent = ViewBindings.findChildViewById(rootView, id);
      if (flVpBigBgViewPagerParent == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.llViewPagerIndex;
      RadioGroup llViewPagerIndex = ViewBindings.findChildViewById(rootView, id);
      if (llViewPagerIndex == null) {
        break missingId;
      }

      ConstraintLayout newsHeaderUnderFloorViewParent = (ConstraintLayout) rootView;

      id = R.id.newsUnderFloorFloatView;
      // Taken as a plain View because only its presence matters here; the nested binding then
      // searches below it. The inner layout reuses this id for its FloatLayoutView, and the nested
      // search starts from this view's children, so it finds that inner view rather than this one.
      View newsUnderFloorFloatView = ViewBindings.findChildViewById(rootView, id);
      if (newsUnderFloorFloatView == null) {
        break missingId;
      }
      // If the include lacks one of its own views, the nested bind throws its own
      // NullPointerException, which passes out of this method unchanged. The message then names
      // the inner id, and the lookups for rlvTopRecommend and vpBigBgViewPager never run.
      NewsIncludeUnderfloorFloatViewBinding binding_newsUnderFloorFloatView = NewsIncludeUnderfloorFloatViewBinding.bind(newsUnderFloorFloatView);

      id = R.id.rlvTopRecommend;
      RecyclerView rlvTopRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlvTopRecommend == null) {
        break missingId;
      }

      id = R.id.vpBigBgViewPager;
      MyLoopBanner vpBigBgViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpBigBgViewPager == null) {
        break missingId;
      }

      return new NewsHeaderUnderfloorViewBinding((ConstraintLayout) rootView,
          flVpBigBgViewPagerParent, imgBg, llViewPagerIndex, newsHeaderUnderFloorViewParent,
          binding_newsUnderFloorFloatView, rlvTopRecommend, vpBigBgViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

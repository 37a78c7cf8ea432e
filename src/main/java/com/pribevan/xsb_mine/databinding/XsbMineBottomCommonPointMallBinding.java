/*
 * A plain view binding, unlike the data bindings around it: it holds the root LinearLayout and six
 * child views found by id, with no variables and no dirty state. inflate never lets the inflater
 * attach the view; it adds the view to the parent itself when asked and then calls bind. bind
 * looks up each required child in turn and builds the binding only when all six are found. The
 * first id that is not found is turned into its resource name and thrown as a
 * NullPointerException.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_mine.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Binds the xsb_mine_bottom_common_point_mall layout, the point-mall card of the mine page
 * (MallViewHolder): the points and mall entries, the task grid, the goods banner with its
 * indicator and the placeholder shown when there are no goods.
 */
public final class XsbMineBottomCommonPointMallBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot as a LinearLayout, the concrete root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerMall;

  @NonNull
  public final ImageView emptyShopping;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final RecyclerView taskRecycler;

  @NonNull
  public final ImageView topThumb;

  @NonNull
  public final ImageView topThumb2;

  private XsbMineBottomCommonPointMallBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerMall, @NonNull ImageView emptyShopping,
      @NonNull IndicatorView indicator, @NonNull RecyclerView taskRecycler,
      @NonNull ImageView topThumb, @NonNull ImageView topThumb2) {
    this.rootView = rootView;
    this.bannerMall = bannerMall;
    this.emptyShopping = emptyShopping;
    this.indicator = indicator;
    this.taskRecycler = taskRecycler;
    this.topThumb = topThumb;
    this.topThumb2 = topThumb2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineBottomCommonPointMallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in XML are dropped and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineBottomCommonPointMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching happens just below; the parent still supplies layout params
    // when it is non-null.
    View root = inflater.inflate(R.layout.xsb_mine_bottom_common_point_mall, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineBottomCommonPointMallBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names exactly the view that was missing.
    int id;
    // Labeled block: any break skips the constructor and falls through to the error below; the
    // lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.bannerMall;
      BannerViewPager bannerMall = ViewBindings.findChildViewById(rootView, id);
      if (bannerMall == null) {
        break missingId;
      }

      id = R.id.emptyShopping;
      ImageView emptyShopping = ViewBindings.findChildViewById(rootView, id);
      if (emptyShopping == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.taskRecycler;
      RecyclerView taskRecycler = ViewBindings.findChildViewById(rootView, id);
      if (taskRecycler == null) {
        break missingId;
      }

      id = R.id.topThumb;
      ImageView topThumb = ViewBindings.findChildViewById(rootView, id);
      if (topThumb == null) {
        break missingId;
      }

      id = R.id.topThumb2;
      ImageView topThumb2 = ViewBindings.findChildViewById(rootView, id);
      if (topThumb2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new XsbMineBottomCommonPointMallBinding((LinearLayout) rootView, bannerMall,
          emptyShopping, indicator, taskRecycler, topThumb, topThumb2);
    }
    // Reached only after a break; getResourceName gives the full resource name of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

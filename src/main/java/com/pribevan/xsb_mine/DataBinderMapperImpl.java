/*
 * Resolves this module's seven data-binding layouts to their binding classes, and lists in
 * collectDependencies the mappers of the other modules it depends on. A layout resource id is
 * first turned into a small local id through layoutIdBySparseKey, and the root view's tag then
 * picks the binding class. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns bindable property ids into names. The tag strings checked in
 * getDataBinder and the keys in InnerLayoutIdLookup must stay identical, or the two directions
 * stop agreeing.
 */
package com.pribevan.xsb_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_mine.databinding.XsbMineBottomCommonMallGoodsBindingImpl;
import com.pribevan.xsb_mine.databinding.XsbMineBottomCommonPointMallBannerItemBindingImpl;
import com.pribevan.xsb_mine.databinding.XsbMineBottomCommonPointMallReclcyerItemBindingImpl;
import com.pribevan.xsb_mine.databinding.XsbMineBottomOldDataRecyclerViewBindingImpl;
import com.pribevan.xsb_mine.databinding.XsbMineBottomServiceOtherItemBindingImpl;
import com.pribevan.xsb_mine.databinding.XsbMineFragmentBindingImpl;
import com.pribevan.xsb_mine.databinding.XsbMineLayoutTopItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_BOTTOMCOMMONMALLGOODS = 1;

  private static final int LAYOUT_BOTTOMCOMMONPOINTMALLBANNERITEM = 2;

  private static final int LAYOUT_BOTTOMCOMMONPOINTMALLRECLCYERITEM = 3;

  private static final int LAYOUT_BOTTOMOLDDATARECYCLERVIEW = 4;

  private static final int LAYOUT_BOTTOMSERVICEOTHERITEM = 5;

  private static final int LAYOUT_FRAGMENT = 6;

  private static final int LAYOUT_TOPITEM = 7;

  /**
   * Maps each R.layout id to one of the LAYOUT_ constants; it holds one entry for each of the
   * seven cases in getDataBinder, and an id not put here reads back as 0.
   */
  private static final SparseIntArray layoutIdBySparseKey = new SparseIntArray(7);

  static {
    layoutIdBySparseKey.put(R.layout.xsb_mine_bottom_common_mall_goods, LAYOUT_BOTTOMCOMMONMALLGOODS);
    layoutIdBySparseKey.put(R.layout.xsb_mine_bottom_common_point_mall_banner_item, LAYOUT_BOTTOMCOMMONPOINTMALLBANNERITEM);
    layoutIdBySparseKey.put(R.layout.xsb_mine_bottom_common_point_mall_reclcyer_item, LAYOUT_BOTTOMCOMMONPOINTMALLRECLCYERITEM);
    layoutIdBySparseKey.put(R.layout.xsb_mine_bottom_old_data_recycler_view, LAYOUT_BOTTOMOLDDATARECYCLERVIEW);
    layoutIdBySparseKey.put(R.layout.xsb_mine_bottom_service_other_item, LAYOUT_BOTTOMSERVICEOTHERITEM);
    layoutIdBySparseKey.put(R.layout.xsb_mine_fragment, LAYOUT_FRAGMENT);
    layoutIdBySparseKey.put(R.layout.xsb_mine_layout_top_item, LAYOUT_TOPITEM);
  }

  /**
   * Returns one mapper for each of the nine modules listed; the capacity of 9 matches those nine
   * add calls, so the list never has to grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.torvavel.news.analytics.DataBinderMapperImpl());
    result.add(new cn.torvavel.news.listen.DataBinderMapperImpl());
    result.add(new com.melnefen.torvitix.djh.DataBinderMapperImpl());
    result.add(new com.lorvivan.res.DataBinderMapperImpl());
    result.add(new com.pribevan.mvp.DataBinderMapperImpl());
    result.add(new com.pribevan.view.DataBinderMapperImpl());
    result.add(new com.pribevan.xsb_news.DataBinderMapperImpl());
    result.add(new com.pribevan.xsb_news_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for any layout id not in layoutIdBySparseKey. For a known id it needs a tagged
   * root view whose tag is exactly "layout/<layout name>_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.xsb_mine_fragment reads back as 6, so the LAYOUT_FRAGMENT case runs and,
    // if the tag is "layout/xsb_mine_fragment_0", an XsbMineFragmentBindingImpl is built on that
    // view.
    int localizedLayoutId = layoutIdBySparseKey.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout is known to be this module's, so an untagged view
      // for a foreign layout returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one tag only; a tagged view whose tag names any other layout gets an
      // IllegalArgumentException that includes the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMCOMMONMALLGOODS: {
          if ("layout/xsb_mine_bottom_common_mall_goods_0".equals(tag)) {
            return new XsbMineBottomCommonMallGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsb_mine_bottom_common_mall_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMCOMMONPOINTMALLBANNERITEM: {
          if ("layout/xsb_mine_bottom_common_point_mall_banner_item_0".equals(tag)) {
            return new XsbMineBottomCommonPointMallBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsb_mine_bottom_common_point_mall_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMCOMMONPOINTMALLRECLCYERITEM: {
          if ("layout/xsb_mine_bottom_common_point_mall_reclcyer_item_0".equals(tag)) {
            return new XsbMineBottomCommonPointMallReclcyerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsb_mine_bottom_common_point_mall_reclcyer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMOLDDATARECYCLERVIEW: {
          if ("layout/xsb_mine_bottom_old_data_recycler_view_0".equals(tag)) {
            return new XsbMineBottomOldDataRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsb_mine_bottom_old_data_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSERVICEOTHERITEM: {
          if ("layout/xsb_mine_bottom_service_other_item_0".equals(tag)) {
            return new XsbMineBottomServiceOtherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsb_mine_bottom_service_other_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT: {
          if ("layout/xsb_mine_fragment_0".equals(tag)) {
            return new XsbMineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsb_mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPITEM: {
          if ("layout/xsb_mine_layout_top_item_0".equals(tag)) {
            return new XsbMineLayoutTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xsb_mine_layout_top_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the seven, since every case either returns or
    // throws.
    return null;
  }

  /**
   * Reverse lookup from a root tag to the R.layout id; both a null tag and an unknown tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for ids 0 to 32 and null for any other id, since SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * An empty or null array returns null before any lookup. An untagged first view still throws for
   * a known layout. The switch has no cases, so every other call returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdBySparseKey.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Keeping the table in a nested class means it is built only when convertBrIdToString first
   * reads it; its 33 entries use ids 0 to 32 with no gaps, 0 being "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "active");
      sKeys.put(2, "addCircle");
      sKeys.put(3, "bean");
      sKeys.put(4, "collect");
      sKeys.put(5, "commentCount");
      sKeys.put(6, "commentLike");
      sKeys.put(7, "detail");
      sKeys.put(8, "group");
      sKeys.put(9, "groupTypeSelect");
      sKeys.put(10, "hasFollow");
      sKeys.put(11, "horizontal");
      sKeys.put(12, "id");
      sKeys.put(13, "isUserFollow");
      sKeys.put(14, "issearch");
      sKeys.put(15, "item");
      sKeys.put(16, "join");
      sKeys.put(17, "likeClick");
      sKeys.put(18, "likeCount");
      sKeys.put(19, "liked");
      sKeys.put(20, "likes");
      sKeys.put(21, "mAuthorId");
      sKeys.put(22, "mOwnerId");
      sKeys.put(23, "model");
      sKeys.put(24, "num");
      sKeys.put(25, "replies");
      sKeys.put(26, "reply_count");
      sKeys.put(27, "select");
      sKeys.put(28, "selected");
      sKeys.put(29, "shareCount");
      sKeys.put(30, "topicJoin");
      sKeys.put(31, "viewModel");
      sKeys.put(32, "wz");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks, and values are the matching R.layout
   * ids, so getLayoutId(tag) returns the id that getDataBinder accepts with that tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/xsb_mine_bottom_common_mall_goods_0", R.layout.xsb_mine_bottom_common_mall_goods);
      sKeys.put("layout/xsb_mine_bottom_common_point_mall_banner_item_0", R.layout.xsb_mine_bottom_common_point_mall_banner_item);
      sKeys.put("layout/xsb_mine_bottom_common_point_mall_reclcyer_item_0", R.layout.xsb_mine_bottom_common_point_mall_reclcyer_item);
      sKeys.put("layout/xsb_mine_bottom_old_data_recycler_view_0", R.layout.xsb_mine_bottom_old_data_recycler_view);
      sKeys.put("layout/xsb_mine_bottom_service_other_item_0", R.layout.xsb_mine_bottom_service_other_item);
      sKeys.put("layout/xsb_mine_fragment_0", R.layout.xsb_mine_fragment);
      sKeys.put("layout/xsb_mine_layout_top_item_0", R.layout.xsb_mine_layout_top_item);
    }
  }
}

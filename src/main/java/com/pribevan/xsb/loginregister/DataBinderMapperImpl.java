/*
 * Maps this module's three data-binding layouts to their binding classes and answers the reverse
 * lookups the data binding runtime asks for. A layout resource id is first turned into a small
 * local constant through a sparse table, and the view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching binding is built. Tag strings map back to layout
 * ids, and BR ids map to property names, through two holder classes whose static tables fill on
 * first use. Layouts not listed here fall through to the mappers returned by collectDependencies.
 */
package com.pribevan.xsb.loginregister;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb.loginregister.databinding.DialogLayoutCityItemBindingImpl;
import com.pribevan.xsb.loginregister.databinding.DialogLayoutSwitchCityBindingImpl;
import com.pribevan.xsb.loginregister.databinding.LoginregisterFragSwitchCheckBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_DIALOGLAYOUTCITYITEM = 1;

  private static final int LAYOUT_DIALOGLAYOUTSWITCHCITY = 2;

  private static final int LAYOUT_LOGINREGISTERFRAGSWITCHCHECK = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_city_item, LAYOUT_DIALOGLAYOUTCITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_switch_city, LAYOUT_DIALOGLAYOUTSWITCHCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loginregister_frag_switch_check, LAYOUT_LOGINREGISTERFRAGSWITCHCHECK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten mappers from other modules are listed so the runtime can also resolve layouts and BR ids
    // this mapper does not know; the initial capacity of 10 matches the number added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.torvavel.news.analytics.DataBinderMapperImpl());
    result.add(new cn.torvavel.news.listen.DataBinderMapperImpl());
    result.add(new com.melnefen.torvitix.djh.DataBinderMapperImpl());
    result.add(new com.lorvivan.res.DataBinderMapperImpl());
    result.add(new com.pribevan.mvp.DataBinderMapperImpl());
    result.add(new com.pribevan.view.DataBinderMapperImpl());
    result.add(new com.pribevan.xsb_mine.DataBinderMapperImpl());
    result.add(new com.pribevan.xsb_news.DataBinderMapperImpl());
    result.add(new com.pribevan.xsb_news_common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 and falls through to return null; for example
    // R.layout.dialog_layout_switch_city gives 2 and selects the second case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is rejected before the switch, and a tag that differs from the expected string
      // throws IllegalArgumentException naming the layout, so a known layout never quietly returns
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGLAYOUTCITYITEM: {
          if ("layout/dialog_layout_city_item_0".equals(tag)) {
            return new DialogLayoutCityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_city_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUTSWITCHCITY: {
          if ("layout/dialog_layout_switch_city_0".equals(tag)) {
            return new DialogLayoutSwitchCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_switch_city is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINREGISTERFRAGSWITCHCHECK: {
          if ("layout/loginregister_frag_switch_check_0".equals(tag)) {
            return new LoginregisterFragSwitchCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loginregister_frag_switch_check is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No case exists for multi-root layouts in this module, so after the null or empty check and
    // the tag check on the first view this overload returns null for every layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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

  @Override
  public int getLayoutId(String tag) {
    // A null or unregistered tag gives 0 instead of throwing, because the map result is unboxed
    // only after its null check.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 33 returns null, since SparseArray.get yields null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Loaded on the first call to convertBrIdToString; id 0 is "_all" and the other ids follow the
   * property names in character-code order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "active");
      sKeys.put(2, "addCircle");
      sKeys.put(3, "bean");
      sKeys.put(4, "collect");
      sKeys.put(5, "commentCount");
      sKeys.put(6, "commentLike");
      sKeys.put(7, "detail");
      sKeys.put(8, "dialogBean");
      sKeys.put(9, "group");
      sKeys.put(10, "groupTypeSelect");
      sKeys.put(11, "hasFollow");
      sKeys.put(12, "horizontal");
      sKeys.put(13, "id");
      sKeys.put(14, "isUserFollow");
      sKeys.put(15, "issearch");
      sKeys.put(16, "item");
      sKeys.put(17, "join");
      sKeys.put(18, "likeClick");
      sKeys.put(19, "likeCount");
      sKeys.put(20, "liked");
      sKeys.put(21, "likes");
      sKeys.put(22, "mAuthorId");
      sKeys.put(23, "mOwnerId");
      sKeys.put(24, "model");
      sKeys.put(25, "num");
      sKeys.put(26, "replies");
      sKeys.put(27, "reply_count");
      sKeys.put(28, "select");
      sKeys.put(29, "selected");
      sKeys.put(30, "shareCount");
      sKeys.put(31, "topicJoin");
      sKeys.put(32, "viewModel");
      sKeys.put(33, "wz");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder checks, so getLayoutId and getDataBinder
   * agree on which tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_layout_city_item_0", R.layout.dialog_layout_city_item);
      sKeys.put("layout/dialog_layout_switch_city_0", R.layout.dialog_layout_switch_city);
      sKeys.put("layout/loginregister_frag_switch_check_0", R.layout.loginregister_frag_switch_check);
    }
  }
}

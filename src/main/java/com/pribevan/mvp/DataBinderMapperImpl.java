/*
 * Maps this module's data-binding layout resources to their binding classes and sends every other
 * layout to the mappers of dependency modules. A layout resource id is first turned into a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then match the expected layout
 * tag before a binding is built. getLayoutId works the other way, from a tag string back to the
 * resource id, through InnerLayoutIdLookup.
 */
package com.pribevan.mvp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevan.mvp.databinding.LayoutItemWenjiDanmakuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local code for the danmaku item layout. It must stay above zero because getDataBinder reads 0
   * as a layout this mapper does not handle.
   */
  private static final int LAYOUT_LAYOUTITEMWENJIDANMAKU = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so a layout not registered here ends in a null
   * result.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevan.mvp.R.layout.layout_item_wenji_danmaku, LAYOUT_LAYOUTITEMWENJIDANMAKU);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The data-binding runtime consults these four dependency mappers for layouts this mapper does
    // not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.torvavel.news.analytics.DataBinderMapperImpl());
    result.add(new com.lorvivan.res.DataBinderMapperImpl());
    result.add(new com.pribevan.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 is registered, so any other id gives null.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checking for a positive code keeps unknown layouts away from the tag check, so other mappers
    // can handle them.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTITEMWENJIDANMAKU: {
          // For example, a view tagged "layout/layout_item_wenji_danmaku_0" gets a
          // LayoutItemWenjiDanmakuBindingImpl, and any other non-null tag throws.
          if ("layout/layout_item_wenji_danmaku_0".equals(tag)) {
            return new LayoutItemWenjiDanmakuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_wenji_danmaku is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array and an unregistered layout both return null before any tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if((views[0].getTag()) == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The "_all" entry under id 0 is the only variable name this lookup holds.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/layout_item_wenji_danmaku_0", com.pribevan.mvp.R.layout.layout_item_wenji_danmaku);
    }
  }
}

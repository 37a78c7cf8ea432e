/*
 * Data-binding lookup for this module's two side-float layouts. It turns a layout resource id plus
 * the root view's tag into the matching generated binding class, and turns a tag back into a
 * layout id. Layout ids are first translated to the local constants 1 and 2; any id without an
 * entry maps to 0 and yields null, which leaves the layout to the mappers from
 * collectDependencies. Views inflated for these layouts must carry the exact tag string, or the
 * call throws.
 */
package cn.torvavel.news.listen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.torvavel.news.listen.databinding.ModuleMediaSideFloatLayoutBindingImpl;
import cn.torvavel.news.listen.databinding.ModuleSwitchSideFloatLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MODULE_MEDIA = 1;

  private static final int LAYOUT_MODULE_SWITCH = 2;

  /**
   * Keys are R.layout ids and values are the local constants; SparseIntArray.get returns 0 for an
   * absent key, so 0 is never used as a constant.
   */
  private static final SparseIntArray LAYOUT_SPARSE_IDS = new SparseIntArray(2);

  static {
    LAYOUT_SPARSE_IDS.put(cn.torvavel.news.listen.R.layout.module_media_side_float_layout, LAYOUT_MODULE_MEDIA);
    LAYOUT_SPARSE_IDS.put(cn.torvavel.news.listen.R.layout.module_switch_side_float_layout, LAYOUT_MODULE_SWITCH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the libraries this module depends on, which the data-binding runtime consults for
    // layouts this one does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.torvavel.news.analytics.DataBinderMapperImpl());
    result.add(new com.lorvivan.res.DataBinderMapperImpl());
    result.add(new com.pribevan.mvp.DataBinderMapperImpl());
    result.add(new com.pribevan.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: module_media_side_float_layout maps to 1 and is checked against the tag
    // layout/module_media_side_float_layout_0; any other tag throws IllegalArgumentException
    // instead of returning null.
    int localizedLayoutId = LAYOUT_SPARSE_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULE_MEDIA: {
          if("layout/module_media_side_float_layout_0".equals(tag)) {
            return new ModuleMediaSideFloatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_media_side_float_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULE_SWITCH: {
          if("layout/module_switch_side_float_layout_0".equals(tag)) {
            return new ModuleSwitchSideFloatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_switch_side_float_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout has a multi-view binding here: for a known layout this only requires the
    // first view to be tagged, and it returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_SPARSE_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check in getDataBinder; a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.LAYOUT_ID_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.BR_NAMES.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);

    static {
      BR_NAMES.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(2);

    static {
      LAYOUT_ID_MAP.put("layout/module_media_side_float_layout_0", R.layout.module_media_side_float_layout);
      LAYOUT_ID_MAP.put("layout/module_switch_side_float_layout_0", R.layout.module_switch_side_float_layout);
    }
  }
}

/*
 * Connects the data binding framework to this module's single bound layout. A layout resource id
 * is mapped to a local constant through LAYOUT_IDS, and a layout tag string is mapped back to that
 * resource id through InnerLayoutIdLookup. getDataBinder builds a DialogOpenOtherAppBindingImpl
 * only when the layout is known and the root view carries the expected tag; in every other case it
 * returns null. collectDependencies adds the two other mappers this module depends on.
 */
package com.pribevan.view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevan.view.databinding.DialogOpenOtherAppBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOG_OPEN_OTHER_APP = 1;
  /**
   * Maps resource id to local constant. SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled by this mapper.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(R.layout.dialog_open_other_app, LAYOUT_DIALOG_OPEN_OTHER_APP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> list = new ArrayList<>(2);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.lorvivan.res.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int brId) {
    return InnerBrLookup.keys.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any layout not put in LAYOUT_IDS, localId is 0, so both checks are skipped and null is
    // returned.
    int localId = LAYOUT_IDS.get(layoutId);
    if (localId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localId == LAYOUT_DIALOG_OPEN_OTHER_APP) {
        // The tag must equal this exact string, which is also the key in InnerLayoutIdLookup. That
        // keeps getLayoutId and getDataBinder in agreement.
        if (!"layout/dialog_open_other_app_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_open_other_app is invalid. Received: " + tag);
        }
        return new DialogOpenOtherAppBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int defaultId = 0;
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.keys.get(tag);
    return layoutId != null ? layoutId.intValue() : defaultId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked. After that check this overload returns null for every
    // input.
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(1);

    static {
      keys.put("layout/dialog_open_other_app_0", R.layout.dialog_open_other_app);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> keys = new SparseArray<>(1);

    static {
      // Only id 0 is named. Any other id makes SparseArray.get return null.
      keys.put(0, "_all");
    }
  }
}

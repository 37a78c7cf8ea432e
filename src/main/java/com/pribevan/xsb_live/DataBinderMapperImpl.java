/*
 * Connects this module's five data-binding layouts to their generated binding classes. A static
 * table turns each R.layout id into a local constant from 1 to 5. getDataBinder switches on that
 * constant and builds a binding only when the root view's tag equals the expected
 * "layout/<name>_0" string. getLayoutId goes the other way, from tag string to R.layout id through
 * InnerLayoutIdLookup. collectDependencies returns the mappers of the other modules, which the
 * data binding library merges with this one. convertBrIdToString turns a binding variable id into
 * its name through InnerBrLookup.
 */
package com.pribevan.xsb_live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_live.databinding.ActivityLiveRoomTabViewItemBindingImpl;
import com.pribevan.xsb_live.databinding.ActivityLiveTaskItemBindingImpl;
import com.pribevan.xsb_live.databinding.FragmentIntroduceItemBindingImpl;
import com.pribevan.xsb_live.databinding.FragmentTextImageLiveItemBindingImpl;
import com.pribevan.xsb_live.databinding.LiveBottomTaskDetailDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYLIVEROOMTABVIEWITEM = 1;

  private static final int LAYOUT_ACTIVITYLIVETASKITEM = 2;

  private static final int LAYOUT_FRAGMENTINTRODUCEITEM = 3;

  private static final int LAYOUT_FRAGMENTTEXTIMAGELIVEITEM = 4;

  private static final int LAYOUT_LIVEBOTTOMTASKDETAILDIALOGLAYOUT = 5;

  /**
   * Keys are R.layout ids and values are the local constants; the capacity of 5 equals the five
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_room_tab_view_item, LAYOUT_ACTIVITYLIVEROOMTABVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_task_item, LAYOUT_ACTIVITYLIVETASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_introduce_item, LAYOUT_FRAGMENTINTRODUCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_image_live_item, LAYOUT_FRAGMENTTEXTIMAGELIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_bottom_task_detail_dialog_layout, LAYOUT_LIVEBOTTOMTASKDETAILDIALOGLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 equals the number of mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.torvavel.news.analytics.DataBinderMapperImpl());
    result.add(new cn.torvavel.news.listen.DataBinderMapperImpl());
    result.add(new com.melnefen.torvitix.djh.DataBinderMapperImpl());
    result.add(new com.lorvivan.res.DataBinderMapperImpl());
    result.add(new com.pribevan.mvp.DataBinderMapperImpl());
    result.add(new com.pribevan.view.DataBinderMapperImpl());
    result.add(new com.pribevan.xsb.loginregister.DataBinderMapperImpl());
    result.add(new com.pribevan.xsb_mine.DataBinderMapperImpl());
    result.add(new com.pribevan.xsb_news.DataBinderMapperImpl());
    result.add(new com.pribevan.xsb_news_common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, for example 39 or -1, so unknown ids
    // give null rather than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout from another module has no entry here, so get returns 0, the check below fails and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout of this module the tag is required: a null tag throws instead of falling
      // through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag string. Any other tag for a known layout throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIVEROOMTABVIEWITEM: {
          if("layout/activity_live_room_tab_view_item_0".equals(tag)) {
            return new ActivityLiveRoomTabViewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_room_tab_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVETASKITEM: {
          if("layout/activity_live_task_item_0".equals(tag)) {
            return new ActivityLiveTaskItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRODUCEITEM: {
          if("layout/fragment_introduce_item_0".equals(tag)) {
            return new FragmentIntroduceItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_introduce_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTIMAGELIVEITEM: {
          if("layout/fragment_text_image_live_item_0".equals(tag)) {
            return new FragmentTextImageLiveItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_image_live_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEBOTTOMTASKDETAILDIALOGLAYOUT: {
          if("layout/live_bottom_task_detail_dialog_layout_0".equals(tag)) {
            return new LiveBottomTaskDetailDialogLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_bottom_task_detail_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. For example, "layout/fragment_introduce_item_0" gives
    // R.layout.fragment_introduce_item, and any other string gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This multi-view variant returns null for a null or empty array before it looks anything up.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout it only checks that the first view has a tag, and throws if it has none.
    // No case here builds a binding from several views, so even a tagged view leads to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * The index is the binding variable id: 39 entries, 0 through 38, with 0 mapped to "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "active");
      sKeys.put(2, "addCircle");
      sKeys.put(3, "bean");
      sKeys.put(4, "collect");
      sKeys.put(5, "commentCount");
      sKeys.put(6, "commentLike");
      sKeys.put(7, "dataItem");
      sKeys.put(8, "detail");
      sKeys.put(9, "dialogBean");
      sKeys.put(10, "group");
      sKeys.put(11, "groupTypeSelect");
      sKeys.put(12, "hasFollow");
      sKeys.put(13, "horizontal");
      sKeys.put(14, "id");
      sKeys.put(15, "isUserFollow");
      sKeys.put(16, "issearch");
      sKeys.put(17, "item");
      sKeys.put(18, "join");
      sKeys.put(19, "likeClick");
      sKeys.put(20, "likeCount");
      sKeys.put(21, "liked");
      sKeys.put(22, "likes");
      sKeys.put(23, "liveInfo");
      sKeys.put(24, "mAuthorId");
      sKeys.put(25, "mOwnerId");
      sKeys.put(26, "model");
      sKeys.put(27, "num");
      sKeys.put(28, "pageGraphic");
      sKeys.put(29, "replies");
      sKeys.put(30, "reply_count");
      sKeys.put(31, "right");
      sKeys.put(32, "select");
      sKeys.put(33, "selected");
      sKeys.put(34, "shareCount");
      sKeys.put(35, "task");
      sKeys.put(36, "topicJoin");
      sKeys.put(37, "viewModel");
      sKeys.put(38, "wz");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares, so the two lookups stay
     * consistent with each other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_live_room_tab_view_item_0", R.layout.activity_live_room_tab_view_item);
      sKeys.put("layout/activity_live_task_item_0", R.layout.activity_live_task_item);
      sKeys.put("layout/fragment_introduce_item_0", R.layout.fragment_introduce_item);
      sKeys.put("layout/fragment_text_image_live_item_0", R.layout.fragment_text_image_live_item);
      sKeys.put("layout/live_bottom_task_detail_dialog_layout_0", R.layout.live_bottom_task_detail_dialog_layout);
    }
  }
}

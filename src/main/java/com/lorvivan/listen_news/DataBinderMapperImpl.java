/*
 * Maps Android layout resource ids, root view tags and binding-variable ids to the data binding
 * classes for eight layouts. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a small local code, which picks a switch branch in getDataBinder. That branch then requires
 * the root view's tag to equal one exact string before it constructs the binding. getLayoutId goes
 * the other way, from a tag string to a layout id, and convertBrIdToString turns a variable id
 * into its name. collectDependencies returns the mappers of the other modules listed in it.
 */
package com.lorvivan.listen_news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.listen_news.databinding.BroadcastingDialogFragmentBindingImpl;
import com.lorvivan.listen_news.databinding.BroadcastingDialogListItemLayoutBindingImpl;
import com.lorvivan.listen_news.databinding.FragmentBroadcstingListBindingImpl;
import com.lorvivan.listen_news.databinding.TorvitixMainListenNewsLayoutBindingImpl;
import com.lorvivan.listen_news.databinding.LayoutBroadcastingTabBindingImpl;
import com.lorvivan.listen_news.databinding.ListenNewsSettingDialogBindingImpl;
import com.lorvivan.listen_news.databinding.ListenNewsSettingTimeDialogBindingImpl;
import com.lorvivan.listen_news.databinding.ListenNewsSpeedDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout id is not one of these eight.
   */
  private static final int LAYOUT_BROADCASTINGDIALOGFRAGMENT = 1;

  private static final int LAYOUT_BROADCASTINGDIALOGLISTITEMLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTBROADCSTINGLIST = 3;

  private static final int LAYOUT_JXTTNMAINLISTENNEWSLAYOUT = 4;

  private static final int LAYOUT_LAYOUTBROADCASTINGTAB = 5;

  private static final int LAYOUT_LISTENNEWSSETTINGDIALOG = 6;

  private static final int LAYOUT_LISTENNEWSSETTINGTIMEDIALOG = 7;

  private static final int LAYOUT_LISTENNEWSSPEEDDIALOG = 8;

  /**
   * Keyed by R.layout resource id, with the local codes above as values; the static block below
   * fills it once, when the class is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvivan.listen_news.R.layout.broadcasting_dialog_fragment, LAYOUT_BROADCASTINGDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvivan.listen_news.R.layout.broadcasting_dialog_list_item_layout, LAYOUT_BROADCASTINGDIALOGLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvivan.listen_news.R.layout.fragment_broadcsting_list, LAYOUT_FRAGMENTBROADCSTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvivan.listen_news.R.layout.torvitix_main_listen_news_layout, LAYOUT_JXTTNMAINLISTENNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvivan.listen_news.R.layout.layout_broadcasting_tab, LAYOUT_LAYOUTBROADCASTINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvivan.listen_news.R.layout.listen_news_setting_dialog, LAYOUT_LISTENNEWSSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvivan.listen_news.R.layout.listen_news_setting_time_dialog, LAYOUT_LISTENNEWSSETTINGTIMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorvivan.listen_news.R.layout.listen_news_speed_dialog, LAYOUT_LISTENNEWSSPEEDDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unlisted layout id yields 0, skips the whole block and ends in a null return rather than
    // an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is compared below against one exact string per layout; a view with no
      // tag cannot be matched, so it fails at once with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BROADCASTINGDIALOGFRAGMENT: {
          // Example: a view inflated from broadcasting_dialog_fragment must carry exactly
          // "layout/broadcasting_dialog_fragment_0". Any other tag, even another listed layout's
          // tag, throws IllegalArgumentException with the received tag in the message.
          if ("layout/broadcasting_dialog_fragment_0".equals(tag)) {
            return new BroadcastingDialogFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for broadcasting_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BROADCASTINGDIALOGLISTITEMLAYOUT: {
          if ("layout/broadcasting_dialog_list_item_layout_0".equals(tag)) {
            return new BroadcastingDialogListItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for broadcasting_dialog_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROADCSTINGLIST: {
          if ("layout/fragment_broadcsting_list_0".equals(tag)) {
            return new FragmentBroadcstingListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broadcsting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_JXTTNMAINLISTENNEWSLAYOUT: {
          if ("layout/torvitix_main_listen_news_layout_0".equals(tag)) {
            return new TorvitixMainListenNewsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for torvitix_main_listen_news_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBROADCASTINGTAB: {
          if ("layout/layout_broadcasting_tab_0".equals(tag)) {
            return new LayoutBroadcastingTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_broadcasting_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTENNEWSSETTINGDIALOG: {
          if ("layout/listen_news_setting_dialog_0".equals(tag)) {
            return new ListenNewsSettingDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listen_news_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTENNEWSSETTINGTIMEDIALOG: {
          if ("layout/listen_news_setting_time_dialog_0".equals(tag)) {
            return new ListenNewsSettingTimeDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listen_news_setting_time_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTENNEWSSPEEDDIALOG: {
          if ("layout/listen_news_speed_dialog_0".equals(tag)) {
            return new ListenNewsSpeedDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listen_news_speed_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every one of
    // the eight local codes has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a listed layout with an untagged first view this
      // throws; in every other case the method returns null, because no binding is built here for
      // multi-view layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers need to test only one
    // value.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of getDataBinder's tag check: "layout/listen_news_speed_dialog_0" yields
    // R.layout.listen_news_speed_dialog. The nested holder class is initialized, and its map
    // filled, only on the first access.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0..32, so an unknown id comes back as null
    // rather than throwing; for example, 31 yields "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 9 matches the nine mappers added below, and every call creates fresh instances
    // of them.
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
   * Id 0 is "_all"; after it, the 32 names take consecutive ids in case-sensitive alphabetical
   * order, which is why "isUserFollow" comes before "issearch".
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
   * Lists the same eight layouts as INTERNAL_LAYOUT_ID_LOOKUP but keyed by tag string, and each
   * key is the exact tag getDataBinder requires. The two tables must name the same layouts for tag
   * lookups and id lookups to agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/broadcasting_dialog_fragment_0", com.lorvivan.listen_news.R.layout.broadcasting_dialog_fragment);
      sKeys.put("layout/broadcasting_dialog_list_item_layout_0", com.lorvivan.listen_news.R.layout.broadcasting_dialog_list_item_layout);
      sKeys.put("layout/fragment_broadcsting_list_0", com.lorvivan.listen_news.R.layout.fragment_broadcsting_list);
      sKeys.put("layout/torvitix_main_listen_news_layout_0", com.lorvivan.listen_news.R.layout.torvitix_main_listen_news_layout);
      sKeys.put("layout/layout_broadcasting_tab_0", com.lorvivan.listen_news.R.layout.layout_broadcasting_tab);
      sKeys.put("layout/listen_news_setting_dialog_0", com.lorvivan.listen_news.R.layout.listen_news_setting_dialog);
      sKeys.put("layout/listen_news_setting_time_dialog_0", com.lorvivan.listen_news.R.layout.listen_news_setting_time_dialog);
      sKeys.put("layout/listen_news_speed_dialog_0", com.lorvivan.listen_news.R.layout.listen_news_speed_dialog);
    }
  }
}

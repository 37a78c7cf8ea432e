/*
 * Holds typed references to the eight views of the reply list item layout and the WzReplyListBean
 * bound to them in mItem. A concrete subclass such as WzReplyListItemLayoutBindingImpl looks the
 * views up, passes them to the constructor and implements setItem, which stores the bean and
 * schedules a rebind that copies its text into the views. Callers create an instance through
 * inflate or bind, call setItem, and the views update on the next frame or when pending bindings
 * are run.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.wz.WzReplyListBean;

/**
 * Abstract so the per-layout binding logic lives in the subclass, while adapters and other callers
 * only depend on this type and its public view fields.
 */
public abstract class WzReplyListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final CustormListTextTitle content;

  @NonNull
  public final ImageView hftxt;

  @NonNull
  public final CustormListTextTitle time;

  @NonNull
  public final CustormListTextTitle title;

  @NonNull
  public final CustormListTextTitle titletag;

  @NonNull
  public final CustormListTextTitle type;

  @NonNull
  public final CustormListTextTitle uname;

  @Bindable
  protected WzReplyListBean mItem;

  /**
   * Views are passed positionally in field order: bg, content, hftxt, time, title, titletag, type,
   * uname; a subclass that swaps two arguments would put the wrong view behind a field.
   */
  protected WzReplyListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg, CustormListTextTitle content, ImageView hftxt,
      CustormListTextTitle time, CustormListTextTitle title, CustormListTextTitle titletag,
      CustormListTextTitle type, CustormListTextTitle uname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.content = content;
    this.hftxt = hftxt;
    this.time = time;
    this.title = title;
    this.titletag = titletag;
    this.type = type;
    this.uname = uname;
  }

  /**
   * Implemented by the subclass, which stores the bean and marks it dirty so the next rebind
   * refreshes the text views.
   */
  public abstract void setItem(@Nullable WzReplyListBean Item);

  @Nullable
  public WzReplyListBean getItem() {
    // Returns null until setItem has stored a bean.
    return mItem;
  }

  @NonNull
  public static WzReplyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WzReplyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds whichever binding class is registered for wz_reply_list_item_layout;
    // in a list adapter, root is the RecyclerView and attachToRoot should be false so the adapter
    // can add the view itself.
    return ViewDataBinding.<WzReplyListItemLayoutBinding>inflateInternal(inflater, R.layout.wz_reply_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WzReplyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WzReplyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML layout parameters of the item root are not resolved against any
    // container.
    return ViewDataBinding.<WzReplyListItemLayoutBinding>inflateInternal(inflater, R.layout.wz_reply_list_item_layout, null, false, component);
  }

  public static WzReplyListItemLayoutBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout that still carries the binding system's layout tag;
    // otherwise bind fails with an exception.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WzReplyListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because this layout id maps to a subclass of this type.
    return (WzReplyListItemLayoutBinding)bind(component, view, R.layout.wz_reply_list_item_layout);
  }
}

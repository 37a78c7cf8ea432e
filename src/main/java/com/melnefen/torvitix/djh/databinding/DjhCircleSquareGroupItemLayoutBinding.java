/*
 * Holds the views of a group card: a title, a nested ByRecyclerView, image and text views and a
 * plain clickable view, all inside a ShadowLayout root. It also declares the
 * GanFriendCircleRespone variable bound into the card. Inflate overloads resolve to
 * ViewDataBinding.inflateInternal with this layout resource, and bind overloads resolve to the
 * base bind lookup. Both use DataBindingUtil.getDefaultComponent() when no component is given. The
 * subclass drives only the title from the item; the other fields are exposed for callers to fill
 * the list, set listeners or change images.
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
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.GanFriendCircleRespone;
import com.pribevan.mvp.widget.shadow.ShadowLayout;

import me.jingbin.library.ByRecyclerView;

public abstract class DjhCircleSquareGroupItemLayoutBinding extends ViewDataBinding {

  /**
   * Typed as a plain View, so only View methods such as setting a click listener are available on
   * it.
   */
  @NonNull
  public final View click;

  @NonNull
  public final CustormListTextTitle grouptitle;

  @NonNull
  public final CustormTextTitle jiahao;

  /**
   * Nested list. Nothing in this binding gives it an adapter or data; that is left to whoever
   * holds the binding.
   */
  @NonNull
  public final ByRecyclerView list;

  @NonNull
  public final ImageView more;

  /**
   * Also the root of the binding, since the subclass passes slot 0 of its bindings array here.
   */
  @NonNull
  public final ShadowLayout rootId;

  @NonNull
  public final ImageView topfg;

  /**
   * Last item given to setItem. It is null until one is set.
   */
  @Bindable
  protected GanFriendCircleRespone mItem;

  /**
   * Receives the child views already found and cast by the subclass, in this parameter order,
   * which differs from their slot order in the bindings array.
   */
  protected DjhCircleSquareGroupItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View click, CustormListTextTitle grouptitle,
      CustormTextTitle jiahao, ByRecyclerView list, ImageView more, ShadowLayout rootId,
      ImageView topfg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.click = click;
    this.grouptitle = grouptitle;
    this.jiahao = jiahao;
    this.list = list;
    this.more = more;
    this.rootId = rootId;
    this.topfg = topfg;
  }

  /**
   * Implementations register the item, mark it dirty and request a rebind; the title changes only
   * when bindings run.
   */
  public abstract void setItem(@Nullable GanFriendCircleRespone Item);

  @Nullable
  public GanFriendCircleRespone getItem() {
    return mItem;
  }

  @NonNull
  public static DjhCircleSquareGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DjhCircleSquareGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhCircleSquareGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card is not attached and gets no parent layout parameters.
    return ViewDataBinding.<DjhCircleSquareGroupItemLayoutBinding>inflateInternal(inflater, R.layout.djh_circle_square_group_item_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DjhCircleSquareGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DjhCircleSquareGroupItemLayoutBinding>inflateInternal(inflater, R.layout.djh_circle_square_group_item_layout, root, attachToRoot, component);
  }

  public static DjhCircleSquareGroupItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhCircleSquareGroupItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind lookup for this layout resource and casts the result to this
    // type.
    return (DjhCircleSquareGroupItemLayoutBinding)bind(component, view, R.layout.djh_circle_square_group_item_layout);
  }
}

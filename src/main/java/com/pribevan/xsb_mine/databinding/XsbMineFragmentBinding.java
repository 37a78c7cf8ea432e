/*
 * Declares the typed holder for the main mine fragment layout under the data binding library.
 * Subclasses receive the child views, plus the bindings of included layouts, through the protected
 * constructor. The static methods produce an instance either by inflating xsb_mine_fragment or by
 * binding an existing view. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that same layout id. The overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.widget.ScrollDragView;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

@SuppressWarnings("unused")
public abstract class XsbMineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civHeaderBg;

  @NonNull
  public final RecyclerView configView;

  @NonNull
  public final XsbMineLayoutItemParentLayoutBinding flItemParent;

  @NonNull
  public final XsbMineLayoutTopItemBinding layoutTopItem;

  @NonNull
  public final XsbMineLayoutForumManagerBinding llForumManager;

  @NonNull
  public final XsbMineLayoutVipMallBinding llVipAndMall;

  @NonNull
  public final NestedRecyclerView nrvNews;

  @NonNull
  public final XsbMineLayoutFragmentHeaderBinding rlHeader;

  @NonNull
  public final NestedRecyclerView rlvGroupContent;

  @NonNull
  public final FrameLayout rlvShowItem;

  @NonNull
  public final ScrollDragView sdvScrollDragView;

  @NonNull
  public final TitleView xsbViewTitle;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   * flItemParent, layoutTopItem, llForumManager, llVipAndMall and rlHeader are bindings of
   * included layouts rather than views. Every argument is stored as given, with no checks.
   */
  protected XsbMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civHeaderBg, RecyclerView configView,
      XsbMineLayoutItemParentLayoutBinding flItemParent,
      XsbMineLayoutTopItemBinding layoutTopItem,
      XsbMineLayoutForumManagerBinding llForumManager,
      XsbMineLayoutVipMallBinding llVipAndMall, NestedRecyclerView nrvNews,
      XsbMineLayoutFragmentHeaderBinding rlHeader, NestedRecyclerView rlvGroupContent,
      FrameLayout rlvShowItem, ScrollDragView sdvScrollDragView, TitleView xsbViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHeaderBg = civHeaderBg;
    this.configView = configView;
    this.flItemParent = flItemParent;
    this.layoutTopItem = layoutTopItem;
    this.llForumManager = llForumManager;
    this.llVipAndMall = llVipAndMall;
    this.nrvNews = nrvNews;
    this.rlHeader = rlHeader;
    this.rlvGroupContent = rlvGroupContent;
    this.rlvShowItem = rlvShowItem;
    this.sdvScrollDragView = sdvScrollDragView;
    this.xsbViewTitle = xsbViewTitle;
  }

  @NonNull
  public static XsbMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this matches the deprecated four-argument overload
    // called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XsbMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding registered for the layout id, so the object returned is
    // a concrete subclass of this abstract type.
    return ViewDataBinding.<XsbMineFragmentBinding>inflateInternal(inflater, R.layout.xsb_mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static XsbMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XsbMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XsbMineFragmentBinding>inflateInternal(inflater, R.layout.xsb_mine_fragment, null, false, component);
  }

  public static XsbMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XsbMineFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // xsb_mine_fragment when given that layout id.
    return (XsbMineFragmentBinding)bind(component, view, R.layout.xsb_mine_fragment);
  }
}

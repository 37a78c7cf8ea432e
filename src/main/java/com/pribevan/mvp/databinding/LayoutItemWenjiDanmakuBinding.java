/*
 * Declares the data-binding base for the danmaku item layout, with its single RRTextView,
 * tvContent. Every bind and inflate variant ends in ViewDataBinding.bind or inflateInternal with
 * layout_item_wenji_danmaku. Through DataBinderMapperImpl, whose tag check supplies the concrete
 * LayoutItemWenjiDanmakuBindingImpl, the runtime then creates the binding.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.view.RRTextView;
import com.pribevan.mvp.R;

public abstract class LayoutItemWenjiDanmakuBinding extends ViewDataBinding {

  @NonNull
  public final RRTextView tvContent;

  /**
   * Protected, so only subclasses can build it. The binding component, root and local field count
   * pass straight to ViewDataBinding.
   */
  protected LayoutItemWenjiDanmakuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public static LayoutItemWenjiDanmakuBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil currently holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemWenjiDanmakuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning the danmaku binding for this layout id. A view with
    // a non-null tag that does not match throws in the mapper before the cast is reached.
    return (LayoutItemWenjiDanmakuBinding)bind(component, view, R.layout.layout_item_wenji_danmaku);
  }

  @NonNull
  public static LayoutItemWenjiDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemWenjiDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag through unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemWenjiDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same cast rule applies: the mapper must produce the danmaku binding for this layout.
    return (LayoutItemWenjiDanmakuBinding)inflateInternal(inflater, R.layout.layout_item_wenji_danmaku, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemWenjiDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return (LayoutItemWenjiDanmakuBinding)inflateInternal(inflater, R.layout.layout_item_wenji_danmaku, null, false, component);
  }
}

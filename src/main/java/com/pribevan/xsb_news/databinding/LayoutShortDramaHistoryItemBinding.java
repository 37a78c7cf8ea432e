/*
 * Declares the abstract data binding for the short drama history item layout: six view fields
 * filled by the generated subclass constructor, and a bindable mBean that the subclass's setBean
 * stores and binds. The static inflate overloads all end in inflateInternal with this layout's
 * resource id. bind attaches to a view already inflated from that layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.response.ShortDramaHistoryDetailBean;

public abstract class LayoutShortDramaHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final RRTextView countMessage;

  @NonNull
  public final AppCompatImageView hot;

  @NonNull
  public final RRTextView hotCount;

  @NonNull
  public final RRTextView tag;

  @NonNull
  public final RRImageView thumb;

  @NonNull
  public final RRTextView title;

  /**
   * Read by getBean and written by the subclass's setBean, which also marks the binding dirty and
   * requests a rebind.
   */
  @Bindable
  protected ShortDramaHistoryDetailBean mBean;

  protected LayoutShortDramaHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RRTextView countMessage, AppCompatImageView hot, RRTextView hotCount,
      RRTextView tag, RRImageView thumb, RRTextView title) {
    // _localFieldCount is the number of observable local fields the subclass watches; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.countMessage = countMessage;
    this.hot = hot;
    this.hotCount = hotCount;
    this.tag = tag;
    this.thumb = thumb;
    this.title = title;
  }

  public abstract void setBean(@Nullable ShortDramaHistoryDetailBean bean);

  @Nullable
  public ShortDramaHistoryDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutShortDramaHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShortDramaHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no parent-derived layout params are
    // applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShortDramaHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShortDramaHistoryItemBinding>inflateInternal(inflater, R.layout.layout_short_drama_history_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutShortDramaHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null root and attachToRoot false.
    return ViewDataBinding.<LayoutShortDramaHistoryItemBinding>inflateInternal(inflater, R.layout.layout_short_drama_history_item, null, false, component);
  }

  public static LayoutShortDramaHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShortDramaHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from this layout; the runtime looks up or creates
    // its binding, and the cast narrows that binding to this type.
    return (LayoutShortDramaHistoryItemBinding)bind(component, view, R.layout.layout_short_drama_history_item);
  }
}

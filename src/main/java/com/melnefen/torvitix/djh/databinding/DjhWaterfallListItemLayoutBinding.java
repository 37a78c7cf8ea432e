/*
 * Abstract data-binding base for the waterfall list item layout. It exposes the layout's nine
 * child views as final fields and keeps the bound ColunmNewsListBean in mItem. The inflate and
 * bind factories go through ViewDataBinding, which picks the concrete binding for
 * R.layout.djh_waterfall_list_item_layout and casts it to this type. setItem is left to that
 * subclass, which stores the item and schedules the rebind. The factories without a component
 * argument call the deprecated overloads with DataBindingUtil.getDefaultComponent().
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public abstract class DjhWaterfallListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundedImageView face;

  @NonNull
  public final ImageView isvideo;

  @NonNull
  public final RoundedImageView noface;

  @NonNull
  public final CustormListTextTitle title;

  @NonNull
  public final CustormListTextTitle title1;

  @NonNull
  public final RoundedImageView uface;

  @NonNull
  public final CustormListTextTitle uname;

  @NonNull
  public final CustormListTextTitle view;

  /**
   * Marked Bindable so setItem can notify observers through BR.item. It stays null until the first
   * setItem.
   */
  @Bindable
  protected ColunmNewsListBean mItem;

  /**
   * _localFieldCount is how many observable values the subclass tracks for change callbacks.
   */
  protected DjhWaterfallListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, RoundedImageView face, ImageView isvideo,
      RoundedImageView noface, CustormListTextTitle title, CustormListTextTitle title1,
      RoundedImageView uface, CustormListTextTitle uname, CustormListTextTitle view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.face = face;
    this.isvideo = isvideo;
    this.noface = noface;
    this.title = title;
    this.title1 = title1;
    this.uface = uface;
    this.uname = uname;
    this.view = view;
  }

  /**
   * Returns the last item given to setItem, which may be null.
   */
  @Nullable
  public ColunmNewsListBean getItem() {
    return mItem;
  }

  /**
   * The implementation must store the item and mark the binding dirty so the views update on the
   * next bind.
   */
  public abstract void setItem(@Nullable ColunmNewsListBean item);

  @NonNull
  public static DjhWaterfallListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DjhWaterfallListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DjhWaterfallListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells inflateInternal which binding class to create. The root and attachToRoot
    // arguments are passed through unchanged.
    return ViewDataBinding.<DjhWaterfallListItemLayoutBinding>inflateInternal(inflater, R.layout.djh_waterfall_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DjhWaterfallListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<DjhWaterfallListItemLayoutBinding>inflateInternal(inflater, R.layout.djh_waterfall_list_item_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static DjhWaterfallListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhWaterfallListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID passed here must match the layout the view came from, so the right binding
    // class is chosen.
    return (DjhWaterfallListItemLayoutBinding)bind(component, view, R.layout.djh_waterfall_list_item_layout);
  }
}

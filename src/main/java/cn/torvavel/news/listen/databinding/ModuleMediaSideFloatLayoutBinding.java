/*
 * Abstract data-binding class for the media side float layout. It exposes its six views as public
 * final fields. Every inflate and bind entry point goes through ViewDataBinding with the
 * module_media_side_float_layout resource. The variants without a component use DataBindingUtil's
 * default component. ModuleMediaSideFloatLayoutBindingImpl extends it and supplies the mapped
 * views to the constructor.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.torvavel.news.listen.R;

import com.lorvivan.view.RRImageView;

public abstract class ModuleMediaSideFloatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout floatView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RRImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout moduleMediaSideFloatLayout;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0. The view arguments
   * come from the subclass's slot mapping.
   */
  protected ModuleMediaSideFloatLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout floatView, ImageView ivClose, RRImageView ivIcon,
      ImageView ivNext, ImageView ivPlay, LinearLayout moduleMediaSideFloatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatView = floatView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.moduleMediaSideFloatLayout = moduleMediaSideFloatLayout;
  }

  @NonNull
  public static ModuleMediaSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component; the layout is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleMediaSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMediaSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and without attaching.
    return (ModuleMediaSideFloatLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_media_side_float_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ModuleMediaSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's root and attach flag straight through with the given component.
    return (ModuleMediaSideFloatLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_media_side_float_layout, root, attachToRoot, component);
  }

  /**
   * For a view that was already inflated from this layout; uses the default component.
   */
  public static ModuleMediaSideFloatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMediaSideFloatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static ViewDataBinding.bind with this layout's ID and casts the
    // result.
    return (ModuleMediaSideFloatLayoutBinding)bind(component, view, R.layout.module_media_side_float_layout);
  }
}

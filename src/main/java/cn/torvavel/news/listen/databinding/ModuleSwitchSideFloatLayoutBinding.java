/*
 * Abstract data-binding class for the switch side float layout. It exposes eight views, including
 * two ConstraintLayout Groups, as public final fields. Each static inflate or bind variant
 * resolves through ViewDataBinding with the module_switch_side_float_layout resource. The variants
 * without a component fall back to DataBindingUtil's default component.
 * ModuleSwitchSideFloatLayoutBindingImpl extends it and fills the fields from its mapped view
 * array.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.torvavel.news.listen.R;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;

public abstract class ModuleSwitchSideFloatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout floatView;

  /**
   * The subclass passes the root view, slot 0, for this field.
   */
  @NonNull
  public final ConstraintLayout mssflBackgroundCl;

  /**
   * A ConstraintLayout Group sets the visibility of all its referenced views together, so a
   * visibility change on the group reaches each member.
   */
  @NonNull
  public final Group mssflFoldGp;

  @NonNull
  public final RRImageView mssflFoldRiv;

  @NonNull
  public final RRImageView mssflLogoRiv;

  @NonNull
  public final RRTextView mssflReturnTv;

  @NonNull
  public final Group mssflUnfoldGp;

  @NonNull
  public final RRImageView mssflUnfoldRiv;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0. The remaining
   * arguments arrive in declaration order, not slot order.
   */
  protected ModuleSwitchSideFloatLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout floatView, ConstraintLayout mssflBackgroundCl,
      Group mssflFoldGp, RRImageView mssflFoldRiv, RRImageView mssflLogoRiv,
      RRTextView mssflReturnTv, Group mssflUnfoldGp, RRImageView mssflUnfoldRiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatView = floatView;
    this.mssflBackgroundCl = mssflBackgroundCl;
    this.mssflFoldGp = mssflFoldGp;
    this.mssflFoldRiv = mssflFoldRiv;
    this.mssflLogoRiv = mssflLogoRiv;
    this.mssflReturnTv = mssflReturnTv;
    this.mssflUnfoldGp = mssflUnfoldGp;
    this.mssflUnfoldRiv = mssflUnfoldRiv;
  }

  @NonNull
  public static ModuleSwitchSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and does not attach to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleSwitchSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleSwitchSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and without attaching.
    return (ModuleSwitchSideFloatLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_switch_side_float_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ModuleSwitchSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ModuleSwitchSideFloatLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_switch_side_float_layout, root, attachToRoot, component);
  }

  public static ModuleSwitchSideFloatLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleSwitchSideFloatLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited static ViewDataBinding.bind with this layout's ID and casts the
    // result.
    return (ModuleSwitchSideFloatLayoutBinding)bind(component, view, R.layout.module_switch_side_float_layout);
  }
}

/*
 * Declares the typed binding for the broadcasting_dialog_fragment layout: nineteen final view
 * references, each set once by the constructor, plus a bindable view-model field read by
 * getViewModel and supplied through the abstract setViewModel. The static inflate overloads build
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that has
 * already been inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the actual work.
 */
package com.lorvivan.listen_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvivan.listen_news.R;
import com.lorvivan.listen_news.fragment.BroadcastingDialogViewModel;
import com.lorvivan.view.RRTextView;
import com.ruffian.library.widget.RConstraintLayout;

public abstract class BroadcastingDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final RRTextView detail;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final View ds;

  @NonNull
  public final RConstraintLayout layoutTab;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RRTextView playtime;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView speed;

  @NonNull
  public final TextView speedTxt;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final RRTextView stopTxt;

  @NonNull
  public final RecyclerView tabRecycler;

  @NonNull
  public final ImageView timing;

  @NonNull
  public final RRTextView title;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * getViewModel returns whatever this field holds, which is null until a view model has been
   * assigned.
   */
  @Bindable
  protected BroadcastingDialogViewModel mViewModel;

  /**
   * Arguments must follow the parameter order exactly: several share a type, such as ImageView or
   * RRTextView, so a swap would still compile but wire the wrong views to the fields.
   */
  protected BroadcastingDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, TextView countdown, RRTextView detail,
      ConstraintLayout dialogRoot, View ds, RConstraintLayout layoutTab, ImageView left,
      RRTextView playtime, ImageView right, ImageView share, ImageView speed, TextView speedTxt,
      ImageView stop, RRTextView stopTxt, RecyclerView tabRecycler, ImageView timing,
      RRTextView title, ImageView topBg, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.countdown = countdown;
    this.detail = detail;
    this.dialogRoot = dialogRoot;
    this.ds = ds;
    this.layoutTab = layoutTab;
    this.left = left;
    this.playtime = playtime;
    this.right = right;
    this.share = share;
    this.speed = speed;
    this.speedTxt = speedTxt;
    this.stop = stop;
    this.stopTxt = stopTxt;
    this.tabRecycler = tabRecycler;
    this.timing = timing;
    this.title = title;
    this.topBg = topBg;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable BroadcastingDialogViewModel viewModel);

  @Nullable
  public BroadcastingDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BroadcastingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BroadcastingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BroadcastingDialogFragmentBinding>inflateInternal(inflater, R.layout.broadcasting_dialog_fragment, null, false, component);
  }

  @NonNull
  public static BroadcastingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BroadcastingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated views are added to root; with
    // attachToRoot false, root only supplies layout parameters for the inflated root.
    return ViewDataBinding.<BroadcastingDialogFragmentBinding>inflateInternal(inflater, R.layout.broadcasting_dialog_fragment, root, attachToRoot, component);
  }

  public static BroadcastingDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BroadcastingDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding through the data binding mappers. For
    // this layout the view's tag must be exactly "layout/broadcasting_dialog_fragment_0",
    // otherwise getDataBinder throws IllegalArgumentException, and the cast expects a binding of
    // this type back.
    return (BroadcastingDialogFragmentBinding)bind(component, view, R.layout.broadcasting_dialog_fragment);
  }
}

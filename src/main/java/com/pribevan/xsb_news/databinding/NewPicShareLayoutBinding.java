/*
 * Abstract data binding for the new_pic_share_layout layout, exposing its cancel button and
 * RecyclerView, which the generated subclass passes into the constructor. The static inflate and
 * bind overloads all route to the data binding runtime with this layout's resource id. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news.R;

public abstract class NewPicShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RRTextView cancelBtn;

  @NonNull
  public final RecyclerView recyclerView;

  protected NewPicShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRTextView cancelBtn, RecyclerView recyclerView) {
    // Forwards the observable field count from the subclass, which passes 0 because its
    // executeBindings writes no values.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static NewPicShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPicShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPicShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewPicShareLayoutBinding>inflateInternal(inflater, R.layout.new_pic_share_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewPicShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewPicShareLayoutBinding>inflateInternal(inflater, R.layout.new_pic_share_layout, null, false, component);
  }

  public static NewPicShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPicShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from this layout; the runtime returns its binding,
    // and the cast narrows it to this type.
    return (NewPicShareLayoutBinding)bind(component, view, R.layout.new_pic_share_layout);
  }
}

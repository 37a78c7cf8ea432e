/*
 * Holds typed references to the views of the dialog_open_other_app layout (two RRTextView
 * controls, a CheckBox and two RoundTextView texts) and offers static entry points that either
 * inflate that layout or wrap a view already inflated from it. The short bind and inflate
 * overloads pass DataBindingUtil's default component on to the deprecated overloads. Those
 * overloads hand the layout id to ViewDataBinding's bind or inflateInternal and cast the result to
 * this type. Subclasses supply the view instances through the protected constructor, and the final
 * fields keep them fixed from then on.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.view.RRTextView;
import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

public abstract class DialogOpenOtherAppBinding extends ViewDataBinding {
  @NonNull
  public final RRTextView cancel;

  @NonNull
  public final RRTextView confirm;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final RoundTextView txtContent;

  @NonNull
  public final RoundTextView txtTitle;

  /**
   * The views arrive already looked up and are stored unchanged; _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding.
   */
  protected DialogOpenOtherAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRTextView cancel, RRTextView confirm, CheckBox select, RoundTextView txtContent,
      RoundTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.select = select;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  public static DialogOpenOtherAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOpenOtherAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenOtherAppBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build for the view, so the view must
    // come from dialog_open_other_app for the cast to hold.
    return (DialogOpenOtherAppBinding)bind(bindingComponent, view, R.layout.dialog_open_other_app);
  }

  @Deprecated
  @NonNull
  public static DialogOpenOtherAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // As with LayoutInflater, root may supply layout params, and attachToRoot decides whether the
    // inflated tree is added to it.
    return (DialogOpenOtherAppBinding)inflateInternal(inflater, R.layout.dialog_open_other_app, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogOpenOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenOtherAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a view hierarchy itself.
    return (DialogOpenOtherAppBinding)inflateInternal(inflater, R.layout.dialog_open_other_app, null, false, bindingComponent);
  }
}

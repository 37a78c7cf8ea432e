/*
 * Binds setting_dialog_change_api, whose LinearLayout root holds one RoundEditTextView and eight
 * RoundTextViews. bind finds each by id in a fixed order and constructs the binding only when all
 * nine are present; otherwise it throws with the first missing id. Both inflate overloads end in
 * bind, and every field is final, so a binding keeps the views it was created with.
 */
package com.pribevan.xsb.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.settings.R;

public final class SettingDialogChangeApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable view in this binding; every other field is a RoundTextView.
   */
  @NonNull
  public final RoundEditTextView retUrl;

  @NonNull
  public final RoundTextView rtvClear;

  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final RoundTextView rtvCurrent;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvCeShi;

  @NonNull
  public final RoundTextView tvFaBu;

  @NonNull
  public final RoundTextView tvKaiFa;

  @NonNull
  public final RoundTextView tvYuFaBu;

  private SettingDialogChangeApiBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView retUrl, @NonNull RoundTextView rtvClear,
      @NonNull RoundTextView rtvConfirm, @NonNull RoundTextView rtvCurrent,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvCeShi, @NonNull RoundTextView tvFaBu,
      @NonNull RoundTextView tvKaiFa, @NonNull RoundTextView tvYuFaBu) {
    this.rootView = rootView;
    this.retUrl = retUrl;
    this.rtvClear = rtvClear;
    this.rtvConfirm = rtvConfirm;
    this.rtvCurrent = rtvCurrent;
    this.tvCancel = tvCancel;
    this.tvCeShi = tvCeShi;
    this.tvFaBu = tvFaBu;
    this.tvKaiFa = tvKaiFa;
    this.tvYuFaBu = tvYuFaBu;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDialogChangeApiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDialogChangeApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params; attaching is done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_dialog_change_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDialogChangeApiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message
    int id;
    missingId: {
      // retUrl is checked first, so if retUrl and tvYuFaBu are both missing the message names
      // retUrl.
      id = R.id.retUrl;
      RoundEditTextView retUrl = ViewBindings.findChildViewById(rootView, id);
      if (retUrl == null) {
        break missingId;
      }

      id = R.id.rtvClear;
      RoundTextView rtvClear = ViewBindings.findChildViewById(rootView, id);
      if (rtvClear == null) {
        break missingId;
      }

      id = R.id.rtvConfirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.rtvCurrent;
      RoundTextView rtvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rtvCurrent == null) {
        break missingId;
      }

      // The id is snake_case, unlike its neighbours, so the layout must keep tv_cancel for this
      // lookup to succeed.
      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCeShi;
      RoundTextView tvCeShi = ViewBindings.findChildViewById(rootView, id);
      if (tvCeShi == null) {
        break missingId;
      }

      id = R.id.tvFaBu;
      RoundTextView tvFaBu = ViewBindings.findChildViewById(rootView, id);
      if (tvFaBu == null) {
        break missingId;
      }

      id = R.id.tvKaiFa;
      RoundTextView tvKaiFa = ViewBindings.findChildViewById(rootView, id);
      if (tvKaiFa == null) {
        break missingId;
      }

      id = R.id.tvYuFaBu;
      RoundTextView tvYuFaBu = ViewBindings.findChildViewById(rootView, id);
      if (tvYuFaBu == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; the argument order must match the constructor's parameter
      // order, since several share the RoundTextView type.
      return new SettingDialogChangeApiBinding((LinearLayout) rootView, retUrl, rtvClear,
          rtvConfirm, rtvCurrent, tvCancel, tvCeShi, tvFaBu, tvKaiFa, tvYuFaBu);
    }
    // Built only after a break, using the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

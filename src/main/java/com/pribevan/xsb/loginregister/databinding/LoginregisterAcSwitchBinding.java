/*
 * Holds typed references to the views of loginregister_ac_switch: two image views, a list, a
 * loading indicator, a button and an REditText under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks the children up in a fixed order and either returns the holder
 * or throws for the first id it cannot find. No view is read or changed here beyond lookup.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.REditText;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterAcSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final RecyclerView lasListRv;

  @NonNull
  public final LoadingView lasLoadingLv;

  @NonNull
  public final Button lasTestBtn;

  @NonNull
  public final REditText search;

  private LoginregisterAcSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView clear,
      @NonNull RecyclerView lasListRv, @NonNull LoadingView lasLoadingLv,
      @NonNull Button lasTestBtn, @NonNull REditText search) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.lasListRv = lasListRv;
    this.lasLoadingLv = lasLoadingLv;
    this.lasTestBtn = lasTestBtn;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterAcSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterAcSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still provides layout params for
    // the root.
    View root = inflater.inflate(R.layout.loginregister_ac_switch, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterAcSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The lookup order is back, clear, las_list_rv, las_loading_lv, las_test_btn, search, and it
    // decides which id is reported when several are absent. For example, with clear and search
    // both missing, clear is named.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.las_list_rv;
      RecyclerView lasListRv = ViewBindings.findChildViewById(rootView, id);
      if (lasListRv == null) {
        break missingId;
      }

      id = R.id.las_loading_lv;
      LoadingView lasLoadingLv = ViewBindings.findChildViewById(rootView, id);
      if (lasLoadingLv == null) {
        break missingId;
      }

      id = R.id.las_test_btn;
      Button lasTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (lasTestBtn == null) {
        break missingId;
      }

      id = R.id.search;
      // The generic return is cast to REditText at this assignment, so a view with this id of
      // another class fails with ClassCastException here.
      REditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new LoginregisterAcSwitchBinding((ConstraintLayout) rootView, back, clear, lasListRv,
          lasLoadingLv, lasTestBtn, search);
    }
    // getResourceName turns the int id back into a name such as package:id/search for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

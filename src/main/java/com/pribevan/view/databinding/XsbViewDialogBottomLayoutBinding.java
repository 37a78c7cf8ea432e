/*
 * Holds the views of the xsb_view_dialog_bottom_layout layout: a LinearLayout root, a RecyclerView
 * list and a RoundTextView cancel control. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each required id in turn and either creates the binding or
 * throws, naming the first id it could not find. The constructor is private and called only from
 * bind, so a binding exists only when both views were found.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

public final class XsbViewDialogBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvContent;

  @NonNull
  public final RoundTextView tvCancel;

  private XsbViewDialogBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvContent, @NonNull RoundTextView tvCancel) {
    this.rootView = rootView;
    this.rlvContent = rlvContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, which is
    // what bind expects; parent still supplies layout params. Attaching is then done with addView,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xsb_view_dialog_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewDialogBottomLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view; reaching the
    // return means both views were found.
    missingId: {
      id = R.id.rlv_content;
      RecyclerView rlvContent = ViewBindings.findChildViewById(rootView, id);
      if (rlvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new XsbViewDialogBottomLayoutBinding((LinearLayout) rootView, rlvContent, tvCancel);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

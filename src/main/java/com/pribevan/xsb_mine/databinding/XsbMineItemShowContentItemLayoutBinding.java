/*
 * Binds a layout with a LinearLayout root holding an ImageView and a RoundTextView. The two
 * inflate overloads differ only in whether a parent is supplied and whether the root is attached
 * to it. Both end in bind, which resolves imgTop and then rtv_ContentName. It either returns a
 * binding over the root and both views, or throws a NullPointerException naming the first missing
 * id.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

@SuppressWarnings("deprecation")
public final class XsbMineItemShowContentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final RoundTextView rtvContentName;

  private XsbMineItemShowContentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTop, @NonNull RoundTextView rtvContentName) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.rtvContentName = rtvContentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemShowContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemShowContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so inflate always returns the layout's own root
    // for bind. parent only supplies layout params unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.xsb_mine_item_show_content_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemShowContentItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // A break skips the constructor call and falls through to the error below, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.rtv_ContentName;
      RoundTextView rtvContentName = ViewBindings.findChildViewById(rootView, id);
      if (rtvContentName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the top of the layout; another root type throws
      // ClassCastException rather than the missing-view error.
      return new XsbMineItemShowContentItemLayoutBinding((LinearLayout) rootView, imgTop,
          rtvContentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

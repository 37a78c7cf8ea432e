/*
 * Binds a small layout whose root is a FrameLayout with one ImageView child. Either inflate
 * overload passes the inflated root to bind. bind returns a binding holding the root and that
 * ImageView, or throws a NullPointerException naming the missing id.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_mine.R;

@SuppressWarnings("deprecation")
public final class XsbMineItemMineMedalBeanLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgMineMedal;

  private XsbMineItemMineMedalBeanLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgMineMedal) {
    this.rootView = rootView;
    this.imgMineMedal = imgMineMedal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemMineMedalBeanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemMineMedalBeanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets this method return the layout's root. When attachToParent
    // is true, the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.xsb_mine_item_mine_medal_bean_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemMineMedalBeanLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = R.id.imgMineMedal;
      ImageView imgMineMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMineMedal == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout or a
      // ClassCastException is thrown.
      return new XsbMineItemMineMedalBeanLayoutBinding((FrameLayout) rootView, imgMineMedal);
    }
    // Only one lookup can fail, so id here is always R.id.imgMineMedal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

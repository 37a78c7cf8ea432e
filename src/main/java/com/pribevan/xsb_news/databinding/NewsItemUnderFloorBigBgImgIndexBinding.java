/*
 * Binds the news_item_under_floor_big_bg_img_index layout, whose root element is itself a single
 * RadioButton. There is no child to search for, so bind only checks for null and casts. The root
 * and the exposed rbItemIndex field therefore refer to the same object.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_news.R;

public final class NewsItemUnderFloorBigBgImgIndexBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * The same instance as rootView, so styling or checking rbItemIndex acts on the root itself.
   */
  @NonNull
  public final RadioButton rbItemIndex;

  private NewsItemUnderFloorBigBgImgIndexBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton rbItemIndex) {
    this.rootView = rootView;
    this.rbItemIndex = rbItemIndex;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemUnderFloorBigBgImgIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemUnderFloorBigBgImgIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated RadioButton itself, and attaching happens only on request.
    View root = inflater.inflate(R.layout.news_item_under_floor_big_bg_img_index, parent, false);
    // parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemUnderFloorBigBgImgIndexBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a caller from passing null, so this check gives a named exception
    // before the cast would fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton throws ClassCastException here.
    RadioButton rbItem = (RadioButton) rootView;

    // The same cast view is passed for both parameters.
    return new NewsItemUnderFloorBigBgImgIndexBinding((RadioButton) rootView, rbItem);
  }
}

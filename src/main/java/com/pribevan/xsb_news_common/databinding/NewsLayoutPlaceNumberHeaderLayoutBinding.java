/*
 * Binds the place_number header layout: a LinearLayout root holding a CircleImageView and a
 * RoundTextView name. inflate builds the tree and calls bind. bind resolves the two children by
 * ID, reuses the root as the vsPlaceNumber field and constructs the binding, or throws naming the
 * first missing ID.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsLayoutPlaceNumberHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView placeNumberImgHeader;

  @NonNull
  public final RoundTextView placeNumberTitleName;

  /**
   * Holds the root view itself, not a child, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout vsPlaceNumber;

  private NewsLayoutPlaceNumberHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView placeNumberImgHeader,
      @NonNull RoundTextView placeNumberTitleName, @NonNull LinearLayout vsPlaceNumber) {
    this.rootView = rootView;
    this.placeNumberImgHeader = placeNumberImgHeader;
    this.placeNumberTitleName = placeNumberTitleName;
    this.vsPlaceNumber = vsPlaceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutPlaceNumberHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutPlaceNumberHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached solely by the addView call
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.news_layout_place_number_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutPlaceNumberHeaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.place_number_imgHeader;
      CircleImageView placeNumberImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (placeNumberImgHeader == null) {
        break missingId;
      }

      // Checked only after the header image is found, so when both views are absent the exception
      // names place_number_imgHeader.
      id = R.id.place_number_titleName;
      RoundTextView placeNumberTitleName = ViewBindings.findChildViewById(rootView, id);
      if (placeNumberTitleName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; the same cast is
      // repeated for the rootView argument.
      LinearLayout vsPlaceNumber = (LinearLayout) rootView;

      return new NewsLayoutPlaceNumberHeaderLayoutBinding((LinearLayout) rootView,
          placeNumberImgHeader, placeNumberTitleName, vsPlaceNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

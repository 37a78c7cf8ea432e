/*
 * Binds a list-item layout rooted in a LinearLayout with six child views: a CircleImageView, an
 * ImageFilterView, an ImageView, an AlignCornerTextView and two RoundTextView. The inflate
 * overloads load the layout and hand the root to bind, which can also be called on a view inflated
 * elsewhere. bind looks up each child by id in field order and builds the binding only when all
 * six are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

public final class XsbMineItemAssociationCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final AlignCornerTextView rtvOriginal;

  @NonNull
  public final RoundTextView rtvTime;

  @NonNull
  public final RoundTextView rtvUserName;

  private XsbMineItemAssociationCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgHeader, @NonNull ImageFilterView ivCover,
      @NonNull ImageView ivPlayer, @NonNull AlignCornerTextView rtvOriginal,
      @NonNull RoundTextView rtvTime, @NonNull RoundTextView rtvUserName) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.ivCover = ivCover;
    this.ivPlayer = ivPlayer;
    this.rtvOriginal = rtvOriginal;
    this.rtvTime = rtvTime;
    this.rtvUserName = rtvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemAssociationCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemAssociationCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so layout params fit it, while attachToRoot stays false; the view is added
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.xsb_mine_item_association_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemAssociationCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a check breaks out, id names exactly the view
    // that was not found.
    missingId: {
      id = R.id.img_header;
      CircleImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // The result is cast to ImageFilterView; a view with this id of another class throws
      // ClassCastException here rather than being reported as missing.
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.rtv_original;
      // rtv_original is looked up as an AlignCornerTextView, not a RoundTextView like the two text
      // views after it.
      AlignCornerTextView rtvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (rtvOriginal == null) {
        break missingId;
      }

      id = R.id.rtv_time;
      RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTime == null) {
        break missingId;
      }

      id = R.id.rtv_userName;
      RoundTextView rtvUserName = ViewBindings.findChildViewById(rootView, id);
      if (rtvUserName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to LinearLayout at this
      // point.
      return new XsbMineItemAssociationCollectionBinding((LinearLayout) rootView, imgHeader, ivCover,
          ivPlayer, rtvOriginal, rtvTime, rtvUserName);
    }
    // For example, if ivCover is the first view absent, id holds ivCover, the later four ids are
    // never searched, and the message names ivCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the advert_list_bigpicture_item_layout resource into typed, final view fields: a
 * RelativeLayout root, two RoundedImageView children and one CustormTextTitle. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order, then either
 * builds the binding or throws a NullPointerException naming the first id it could not find. The
 * constructor is private, so the only way to get an instance is through bind.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public final class AdvertListBigpictureItemLayoutBinding implements ViewBinding {
  /**
   * The same object as advertBigpictureItemRootId. It is kept private and handed out through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView advertBigpictureItemImgId;

  /**
   * Not found by a lookup. bind fills it with the root view itself, so it and getRoot always
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout advertBigpictureItemRootId;

  @NonNull
  public final CustormTextTitle advertBigpictureItemTitleId;

  @NonNull
  public final RoundedImageView yyId;

  private AdvertListBigpictureItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView advertBigpictureItemImgId,
      @NonNull RelativeLayout advertBigpictureItemRootId,
      @NonNull CustormTextTitle advertBigpictureItemTitleId, @NonNull RoundedImageView yyId) {
    this.rootView = rootView;
    this.advertBigpictureItemImgId = advertBigpictureItemImgId;
    this.advertBigpictureItemRootId = advertBigpictureItemRootId;
    this.advertBigpictureItemTitleId = advertBigpictureItemTitleId;
    this.yyId = yyId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertListBigpictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the root by
   * hand. A null parent with attachToParent true fails at addView, so a parent is required in that
   * case.
   */
  @NonNull
  public static AdvertListBigpictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advert_list_bigpicture_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListBigpictureItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so the
    // code after the block runs only on failure. For example, if the title is absent, id ends as
    // R.id.advert_bigpicture_item_title_id, and the image lookup before it has already passed.
    missingId: {
      id = R.id.advert_bigpicture_item_img_id;
      RoundedImageView advertBigpictureItemImgId = ViewBindings.findChildViewById(rootView, id);
      if (advertBigpictureItemImgId == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by a direct cast. A
      // root that is not a RelativeLayout throws ClassCastException here, not the missing-view
      // error.
      RelativeLayout advertBigpictureItemRootId = (RelativeLayout) rootView;

      id = R.id.advert_bigpicture_item_title_id;
      CustormTextTitle advertBigpictureItemTitleId = ViewBindings.findChildViewById(rootView, id);
      if (advertBigpictureItemTitleId == null) {
        break missingId;
      }

      id = R.id.yy_id;
      RoundedImageView yyId = ViewBindings.findChildViewById(rootView, id);
      if (yyId == null) {
        break missingId;
      }

      return new AdvertListBigpictureItemLayoutBinding((RelativeLayout) rootView,
          advertBigpictureItemImgId, advertBigpictureItemRootId, advertBigpictureItemTitleId, yyId);
    }
    // getResourceName gives the full package:type/entry form. If only yy_id is absent, the message
    // reads "Missing required view with ID: <package>:id/yy_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

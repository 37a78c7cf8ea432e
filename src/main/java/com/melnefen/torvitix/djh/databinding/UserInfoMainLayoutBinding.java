/*
 * Turns the user_info_main_layout resource into typed references to eleven child views under a
 * LinearLayout root. The inflate methods build the view tree and pass its root to bind. bind looks
 * up each child by id in a fixed sequence and either creates the binding or throws, so callers
 * never hold an instance with a missing view. The instance keeps no other state: getRoot and the
 * public final fields return the same view objects for its whole life.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public final class UserInfoMainLayoutBinding implements ViewBinding {
  /**
   * The root of the layout. bind casts its argument to LinearLayout, so binding a view of another
   * class ends in ClassCastException after all eleven lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView nc;

  @NonNull
  public final RoundedImageView userCenterFaceId;

  @NonNull
  public final RelativeLayout userCenterJjClickId;

  @NonNull
  public final RelativeLayout userCenterNcClickId;

  @NonNull
  public final RelativeLayout userCenterTxClickId;

  @NonNull
  public final ImageView userInfoImg2Id;

  @NonNull
  public final ImageView userInfoImg8Id;

  @NonNull
  public final ImageView userInfoImgId;

  @NonNull
  public final RoundTextView userInfoJjId;

  @NonNull
  public final RoundTextView userInfoJjLeftId;

  @NonNull
  public final RoundTextView userInfoNickId;

  /**
   * Private, so an instance exists only through bind, which passes views it has already checked
   * for null. The constructor itself checks nothing.
   */
  private UserInfoMainLayoutBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView nc,
      @NonNull RoundedImageView userCenterFaceId, @NonNull RelativeLayout userCenterJjClickId,
      @NonNull RelativeLayout userCenterNcClickId, @NonNull RelativeLayout userCenterTxClickId,
      @NonNull ImageView userInfoImg2Id, @NonNull ImageView userInfoImg8Id,
      @NonNull ImageView userInfoImgId, @NonNull RoundTextView userInfoJjId,
      @NonNull RoundTextView userInfoJjLeftId, @NonNull RoundTextView userInfoNickId) {
    this.rootView = rootView;
    this.nc = nc;
    this.userCenterFaceId = userCenterFaceId;
    this.userCenterJjClickId = userCenterJjClickId;
    this.userCenterNcClickId = userCenterNcClickId;
    this.userCenterTxClickId = userCenterTxClickId;
    this.userInfoImg2Id = userInfoImg2Id;
    this.userInfoImg8Id = userInfoImg8Id;
    this.userInfoImgId = userInfoImgId;
    this.userInfoJjId = userInfoJjId;
    this.userInfoJjLeftId = userInfoJjLeftId;
    this.userInfoNickId = userInfoNickId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself. Attaching there would return the
    // parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.user_info_main_layout, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoMainLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so when a view is absent, id still holds that
      // view's id as the block is left.
      id = R.id.nc;
      RoundTextView nc = ViewBindings.findChildViewById(rootView, id);
      if (nc == null) {
        break missingId;
      }

      id = R.id.user_center_face_id;
      RoundedImageView userCenterFaceId = ViewBindings.findChildViewById(rootView, id);
      if (userCenterFaceId == null) {
        break missingId;
      }

      id = R.id.user_center_jj_click_id;
      RelativeLayout userCenterJjClickId = ViewBindings.findChildViewById(rootView, id);
      if (userCenterJjClickId == null) {
        break missingId;
      }

      id = R.id.user_center_nc_click_id;
      RelativeLayout userCenterNcClickId = ViewBindings.findChildViewById(rootView, id);
      if (userCenterNcClickId == null) {
        break missingId;
      }

      id = R.id.user_center_tx_click_id;
      RelativeLayout userCenterTxClickId = ViewBindings.findChildViewById(rootView, id);
      if (userCenterTxClickId == null) {
        break missingId;
      }

      id = R.id.user_info_img2_id;
      ImageView userInfoImg2Id = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImg2Id == null) {
        break missingId;
      }

      id = R.id.user_info_img8_id;
      ImageView userInfoImg8Id = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImg8Id == null) {
        break missingId;
      }

      // The order here, not the digits in the names, decides which id is reported. With
      // user_info_img8_id and user_info_img_id both absent, the message names user_info_img8_id.
      id = R.id.user_info_img_id;
      ImageView userInfoImgId = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImgId == null) {
        break missingId;
      }

      id = R.id.user_info_jj_id;
      RoundTextView userInfoJjId = ViewBindings.findChildViewById(rootView, id);
      if (userInfoJjId == null) {
        break missingId;
      }

      id = R.id.user_info_jj_left_id;
      RoundTextView userInfoJjLeftId = ViewBindings.findChildViewById(rootView, id);
      if (userInfoJjLeftId == null) {
        break missingId;
      }

      id = R.id.user_info_nick_id;
      RoundTextView userInfoNickId = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNickId == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views. Any miss leaves the block by
      // break and skips this return.
      return new UserInfoMainLayoutBinding((LinearLayout) rootView, nc, userCenterFaceId,
          userCenterJjClickId, userCenterNcClickId, userCenterTxClickId, userInfoImg2Id,
          userInfoImg8Id, userInfoImgId, userInfoJjId, userInfoJjLeftId, userInfoNickId);
    }
    // getResourceName yields the package:type/entry form. If only the last view is absent, the
    // message ends in id/user_info_nick_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

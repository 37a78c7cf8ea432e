/*
 * Turns the user_mange_account_info_main_layout resource into typed references to six child views
 * under a LinearLayout root: three RelativeLayouts and three ImageViews. inflate builds the tree
 * and delegates to bind, which does all the lookups and throws on the first id it cannot find.
 * bind is public, so a tree inflated elsewhere can be passed straight to it.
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

public final class UserMangeAccountInfoMainLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout when it constructs the instance. A root of another
   * class therefore fails only after every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout userCenterBindotherClickId;

  @NonNull
  public final RelativeLayout userCenterLogoutClickId;

  @NonNull
  public final RelativeLayout userCenterPwdClickId;

  @NonNull
  public final ImageView userInfoImg1Id;

  @NonNull
  public final ImageView userInfoImg4Id;

  @NonNull
  public final ImageView userInfoImg5Id;

  /**
   * Stores the six views without checking them. bind is the only caller and has already ruled out
   * null for each.
   */
  private UserMangeAccountInfoMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout userCenterBindotherClickId,
      @NonNull RelativeLayout userCenterLogoutClickId,
      @NonNull RelativeLayout userCenterPwdClickId, @NonNull ImageView userInfoImg1Id,
      @NonNull ImageView userInfoImg4Id, @NonNull ImageView userInfoImg5Id) {
    this.rootView = rootView;
    this.userCenterBindotherClickId = userCenterBindotherClickId;
    this.userCenterLogoutClickId = userCenterLogoutClickId;
    this.userCenterPwdClickId = userCenterPwdClickId;
    this.userInfoImg1Id = userInfoImg1Id;
    this.userInfoImg4Id = userInfoImg4Id;
    this.userInfoImg5Id = userInfoImg5Id;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMangeAccountInfoMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMangeAccountInfoMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.user_mange_account_info_main_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMangeAccountInfoMainLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The first miss ends the search. If the views for user_center_bindother_click_id and
      // user_center_logout_click_id are both absent, only the first is named.
      id = R.id.user_center_bindother_click_id;
      RelativeLayout userCenterBindotherClickId = ViewBindings.findChildViewById(rootView, id);
      if (userCenterBindotherClickId == null) {
        break missingId;
      }

      id = R.id.user_center_logout_click_id;
      RelativeLayout userCenterLogoutClickId = ViewBindings.findChildViewById(rootView, id);
      if (userCenterLogoutClickId == null) {
        break missingId;
      }

      id = R.id.user_center_pwd_click_id;
      RelativeLayout userCenterPwdClickId = ViewBindings.findChildViewById(rootView, id);
      if (userCenterPwdClickId == null) {
        break missingId;
      }

      id = R.id.user_info_img1_id;
      ImageView userInfoImg1Id = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImg1Id == null) {
        break missingId;
      }

      id = R.id.user_info_img4_id;
      ImageView userInfoImg4Id = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImg4Id == null) {
        break missingId;
      }

      id = R.id.user_info_img5_id;
      ImageView userInfoImg5Id = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImg5Id == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. The break paths skip it and fall through to the
      // throw.
      return new UserMangeAccountInfoMainLayoutBinding((LinearLayout) rootView,
          userCenterBindotherClickId, userCenterLogoutClickId, userCenterPwdClickId, userInfoImg1Id,
          userInfoImg4Id, userInfoImg5Id);
    }
    // id still holds the resource id of the lookup that missed. getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

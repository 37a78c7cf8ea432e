/*
 * Holds typed references to the views of the loginregister_third_item layout, whose root is a
 * LinearLayout. Both inflate methods inflate that layout and pass its root to bind, and bind can
 * also wrap a view that was inflated elsewhere. bind looks up each required child by id in a fixed
 * order and builds the instance through the private constructor. If a child is missing, it throws
 * a NullPointerException naming that id, so a returned instance never has a null field. Each field
 * is final and set once, so the object only caches lookups and has no other state.
 */
package com.pribevan.xsb.loginregister.databinding;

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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterThirdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDingding;

  @NonNull
  public final ImageView ivOa;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final LinearLayout llDingding;

  @NonNull
  public final LinearLayout llOa;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final RelativeLayout rlThirdTip;

  @NonNull
  public final RoundTextView rtvBottom;

  @NonNull
  public final RoundTextView tvThird;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private LoginregisterThirdItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDingding, @NonNull ImageView ivOa, @NonNull ImageView ivQq,
      @NonNull ImageView ivWechat, @NonNull ImageView ivWeibo, @NonNull LinearLayout llDingding,
      @NonNull LinearLayout llOa, @NonNull LinearLayout llQq, @NonNull LinearLayout llThird,
      @NonNull LinearLayout llWechat, @NonNull LinearLayout llWeibo,
      @NonNull RelativeLayout rlThirdTip, @NonNull RoundTextView rtvBottom,
      @NonNull RoundTextView tvThird) {
    this.rootView = rootView;
    this.ivDingding = ivDingding;
    this.ivOa = ivOa;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.ivWeibo = ivWeibo;
    this.llDingding = llDingding;
    this.llOa = llOa;
    this.llQq = llQq;
    this.llThird = llThird;
    this.llWechat = llWechat;
    this.llWeibo = llWeibo;
    this.rlThirdTip = rlThirdTip;
    this.rtvBottom = rtvBottom;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterThirdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The inflater then has no container against which
    // to build layout params for the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterThirdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, while passing
    // parent still lets the inflater build the root's layout params for that container type. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.loginregister_third_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterThirdItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each step stores its id before searching, so a break leaves id naming the
    // first absent view in this order. For example, if iv_oa and ll_qq are both absent, the search
    // stops at iv_oa and the message names iv_oa.
    missingId: {
      id = R.id.iv_dingding;
      // findChildViewById searches the root's children and their descendants rather than the root
      // itself. Its generic return type takes the type of the variable it is assigned to.
      ImageView ivDingding = ViewBindings.findChildViewById(rootView, id);
      if (ivDingding == null) {
        break missingId;
      }

      id = R.id.iv_oa;
      ImageView ivOa = ViewBindings.findChildViewById(rootView, id);
      if (ivOa == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      ImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeibo == null) {
        break missingId;
      }

      id = R.id.ll_dingding;
      LinearLayout llDingding = ViewBindings.findChildViewById(rootView, id);
      if (llDingding == null) {
        break missingId;
      }

      id = R.id.ll_oa;
      LinearLayout llOa = ViewBindings.findChildViewById(rootView, id);
      if (llOa == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      // ll_third is the root itself, so it is cast rather than looked up and cannot trigger the
      // missing-id path. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llThird = (LinearLayout) rootView;

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.rl_third_tip;
      RelativeLayout rlThirdTip = ViewBindings.findChildViewById(rootView, id);
      if (rlThirdTip == null) {
        break missingId;
      }

      id = R.id.rtv_bottom;
      RoundTextView rtvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rtvBottom == null) {
        break missingId;
      }

      id = R.id.tv_third;
      RoundTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      return new LoginregisterThirdItemBinding((LinearLayout) rootView, ivDingding, ivOa, ivQq,
          ivWechat, ivWeibo, llDingding, llOa, llQq, llThird, llWechat, llWeibo, rlThirdTip,
          rtvBottom, tvThird);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the third-account item layout, rooted at a ConstraintLayout, to fifteen child views: eight
 * RoundTextViews, one ImageView and six plain Views. inflate creates the layout, optionally under
 * a parent, and hands the root to bind, which looks the children up in a fixed order. A binding is
 * built only when all fifteen are found. Otherwise bind throws naming the first missing id, so no
 * public field of an instance is null.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterItemThirdAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView article;

  @NonNull
  public final RoundTextView comment;

  /**
   * flag and the five iv fields are typed as plain View, so the layout may use any View class for
   * them without the lookup failing on a cast.
   */
  @NonNull
  public final View flag;

  @NonNull
  public final View ivDingding;

  @NonNull
  public final View ivPhone;

  @NonNull
  public final View ivQq;

  @NonNull
  public final View ivWechat;

  @NonNull
  public final View ivWeibo;

  @NonNull
  public final RoundTextView loginState;

  @NonNull
  public final RoundTextView nickName;

  /**
   * pic is the one ImageView. The lookup's generic result is cast on assignment, so a
   * non-ImageView with this id throws ClassCastException rather than being reported as a missing
   * view.
   */
  @NonNull
  public final ImageView pic;

  @NonNull
  public final RoundTextView point;

  @NonNull
  public final RoundTextView tvArticle;

  @NonNull
  public final RoundTextView tvComment;

  @NonNull
  public final RoundTextView tvPoint;

  private LoginregisterItemThirdAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView article, @NonNull RoundTextView comment, @NonNull View flag,
      @NonNull View ivDingding, @NonNull View ivPhone, @NonNull View ivQq, @NonNull View ivWechat,
      @NonNull View ivWeibo, @NonNull RoundTextView loginState, @NonNull RoundTextView nickName,
      @NonNull ImageView pic, @NonNull RoundTextView point, @NonNull RoundTextView tvArticle,
      @NonNull RoundTextView tvComment, @NonNull RoundTextView tvPoint) {
    // Only bind calls this constructor, and it does so after every lookup succeeded. The final
    // fields are assigned once here.
    this.rootView = rootView;
    this.article = article;
    this.comment = comment;
    this.flag = flag;
    this.ivDingding = ivDingding;
    this.ivPhone = ivPhone;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.ivWeibo = ivWeibo;
    this.loginState = loginState;
    this.nickName = nickName;
    this.pic = pic;
    this.point = point;
    this.tvArticle = tvArticle;
    this.tvComment = tvComment;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterItemThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterItemThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item root that bind requires. When
    // attachToParent is true, addView attaches that root afterwards.
    View root = inflater.inflate(R.layout.loginregister_item_third_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterItemThirdAccountBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Order matters only for the error: the first null lookup wins. If pic and tv_point are both
      // absent, the message names pic.
      id = R.id.article;
      RoundTextView article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }

      id = R.id.comment;
      RoundTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.flag;
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.iv_dingding;
      View ivDingding = ViewBindings.findChildViewById(rootView, id);
      if (ivDingding == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      View ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      View ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      View ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      View ivWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeibo == null) {
        break missingId;
      }

      id = R.id.login_state;
      RoundTextView loginState = ViewBindings.findChildViewById(rootView, id);
      if (loginState == null) {
        break missingId;
      }

      id = R.id.nickName;
      RoundTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.point;
      RoundTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_article;
      RoundTextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      RoundTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_point;
      RoundTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast fails with ClassCastException
      // if rootView is not a ConstraintLayout.
      return new LoginregisterItemThirdAccountBinding((ConstraintLayout) rootView, article, comment,
          flag, ivDingding, ivPhone, ivQq, ivWechat, ivWeibo, loginState, nickName, pic, point,
          tvArticle, tvComment, tvPoint);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into package:id/entry
    // form. For example, the message ends in id/iv_qq when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

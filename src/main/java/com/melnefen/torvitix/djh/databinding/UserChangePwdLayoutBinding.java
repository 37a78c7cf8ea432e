/*
 * Binds the user_change_pwd_layout resource, whose LinearLayout root holds one Button and three
 * EditTexts, to final fields on an object that cannot change once built. inflate produces the tree
 * and calls bind, which resolves the four ids in turn. bind either constructs the instance or
 * throws a NullPointerException that names the first absent id.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;

public final class UserChangePwdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button userChangepwdClickId;

  @NonNull
  public final EditText userRegister1PwdId;

  @NonNull
  public final EditText userRegister2PwdId;

  @NonNull
  public final EditText userRegisterPwdId;

  /**
   * The three EditText parameters share a type, so their order must match the call in bind, or the
   * fields will point at the wrong inputs.
   */
  private UserChangePwdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button userChangepwdClickId, @NonNull EditText userRegister1PwdId,
      @NonNull EditText userRegister2PwdId, @NonNull EditText userRegisterPwdId) {
    this.rootView = rootView;
    this.userChangepwdClickId = userChangepwdClickId;
    this.userRegister1PwdId = userRegister1PwdId;
    this.userRegister2PwdId = userRegister2PwdId;
    this.userRegisterPwdId = userRegisterPwdId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChangePwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChangePwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; bind relies on getting the root back
    // rather than the parent.
    View root = inflater.inflate(R.layout.user_change_pwd_layout, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChangePwdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The button lookup comes first, then the user_register1, user_register2 and user_register pwd
    // ids. If the button and user_register_pwd_id are both absent, the button's id is reported.
    missingId: {
      id = R.id.user_changepwd_click_id;
      Button userChangepwdClickId = ViewBindings.findChildViewById(rootView, id);
      if (userChangepwdClickId == null) {
        break missingId;
      }

      id = R.id.user_register1_pwd_id;
      EditText userRegister1PwdId = ViewBindings.findChildViewById(rootView, id);
      if (userRegister1PwdId == null) {
        break missingId;
      }

      id = R.id.user_register2_pwd_id;
      EditText userRegister2PwdId = ViewBindings.findChildViewById(rootView, id);
      if (userRegister2PwdId == null) {
        break missingId;
      }

      id = R.id.user_register_pwd_id;
      EditText userRegisterPwdId = ViewBindings.findChildViewById(rootView, id);
      if (userRegisterPwdId == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even after all
      // four views were found.
      return new UserChangePwdLayoutBinding((LinearLayout) rootView, userChangepwdClickId,
          userRegister1PwdId, userRegister2PwdId, userRegisterPwdId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

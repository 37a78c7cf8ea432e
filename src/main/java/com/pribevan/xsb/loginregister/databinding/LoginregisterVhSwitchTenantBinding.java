/*
 * Holds the icon ImageView and name TextView of the loginregister_vh_switch_tenant layout, whose
 * root is a ConstraintLayout. The inflate methods inflate the layout and pass the root to bind.
 * bind finds both children by id, then either builds the instance or throws a NullPointerException
 * naming the id that was missing.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb.loginregister.R;

public final class LoginregisterVhSwitchTenantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lvstTenantIconIv;

  @NonNull
  public final TextView lvstTenantNameTv;

  private LoginregisterVhSwitchTenantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lvstTenantIconIv, @NonNull TextView lvstTenantNameTv) {
    this.rootView = rootView;
    this.lvstTenantIconIv = lvstTenantIconIv;
    this.lvstTenantNameTv = lvstTenantNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterVhSwitchTenantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterVhSwitchTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only when asked. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.loginregister_vh_switch_tenant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterVhSwitchTenantBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If both views
    // are missing, the icon id is reported, because it is checked first.
    missingId: {
      id = R.id.lvst_tenant_icon_iv;
      ImageView lvstTenantIconIv = ViewBindings.findChildViewById(rootView, id);
      if (lvstTenantIconIv == null) {
        break missingId;
      }

      id = R.id.lvst_tenant_name_tv;
      TextView lvstTenantNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lvstTenantNameTv == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A different root type throws
      // ClassCastException.
      return new LoginregisterVhSwitchTenantBinding((ConstraintLayout) rootView, lvstTenantIconIv,
          lvstTenantNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

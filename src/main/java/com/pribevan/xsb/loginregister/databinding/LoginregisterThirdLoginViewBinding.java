/*
 * Holds typed references to the views of the loginregister_third_login_view layout, whose root is
 * a ConstraintLayout. Both inflate methods inflate the layout and hand its root to bind, which can
 * also be called on a view inflated elsewhere. bind resolves eleven required children by id in a
 * fixed order. It either returns an instance with every field set through the private constructor,
 * or throws a NullPointerException naming the first id it could not find. Apart from these final
 * view references and the root returned by getRoot, the object holds no state.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterThirdLoginViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, a helper that applies its visibility and elevation to the views the
   * layout lists in it. Hiding it hides those views together rather than one widget.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView loginregisterDd;

  @NonNull
  public final ImageView loginregisterPhone;

  @NonNull
  public final ImageView loginregisterQq;

  /**
   * Declared as plain View, as is loginregisterTextview2, so only View methods are available on
   * these two without a cast.
   */
  @NonNull
  public final View loginregisterTextview;

  @NonNull
  public final View loginregisterTextview2;

  @NonNull
  public final RoundTextView loginregisterTextview3;

  @NonNull
  public final RoundTextView loginregisterTextview4;

  @NonNull
  public final ImageView loginregisterWb;

  @NonNull
  public final ImageView loginregisterWx;

  @NonNull
  public final ImageView loginregisterYg;

  /**
   * Private so that the only way to get an instance is through bind, after every lookup has
   * succeeded.
   */
  private LoginregisterThirdLoginViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group, @NonNull ImageView loginregisterDd, @NonNull ImageView loginregisterPhone,
      @NonNull ImageView loginregisterQq, @NonNull View loginregisterTextview,
      @NonNull View loginregisterTextview2, @NonNull RoundTextView loginregisterTextview3,
      @NonNull RoundTextView loginregisterTextview4, @NonNull ImageView loginregisterWb,
      @NonNull ImageView loginregisterWx, @NonNull ImageView loginregisterYg) {
    this.rootView = rootView;
    this.group = group;
    this.loginregisterDd = loginregisterDd;
    this.loginregisterPhone = loginregisterPhone;
    this.loginregisterQq = loginregisterQq;
    this.loginregisterTextview = loginregisterTextview;
    this.loginregisterTextview2 = loginregisterTextview2;
    this.loginregisterTextview3 = loginregisterTextview3;
    this.loginregisterTextview4 = loginregisterTextview4;
    this.loginregisterWb = loginregisterWb;
    this.loginregisterWx = loginregisterWx;
    this.loginregisterYg = loginregisterYg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterThirdLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterThirdLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches below only on request. parent must be
    // non-null whenever attachToParent is true, since addView is called on it without a check.
    View root = inflater.inflate(R.layout.loginregister_third_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterThirdLoginViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out, id
    // still holds the id that failed. Lookups run top to bottom, and the message reports only the
    // first missing view.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.loginregister_dd;
      ImageView loginregisterDd = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterDd == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is spelled in camel case. The lookup depends on that exact
      // resource name, and the field name mirrors it.
      id = R.id.loginregisterPhone;
      ImageView loginregisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterPhone == null) {
        break missingId;
      }

      id = R.id.loginregister_qq;
      ImageView loginregisterQq = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterQq == null) {
        break missingId;
      }

      id = R.id.loginregister_textview;
      // The lookup's generic return type follows the declared variable type, so no cast is written
      // here. Any View subclass carrying this id satisfies it.
      View loginregisterTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterTextview == null) {
        break missingId;
      }

      id = R.id.loginregister_textview2;
      View loginregisterTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterTextview2 == null) {
        break missingId;
      }

      id = R.id.loginregister_textview3;
      RoundTextView loginregisterTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterTextview3 == null) {
        break missingId;
      }

      id = R.id.loginregister_textview4;
      RoundTextView loginregisterTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterTextview4 == null) {
        break missingId;
      }

      id = R.id.loginregister_wb;
      ImageView loginregisterWb = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterWb == null) {
        break missingId;
      }

      id = R.id.loginregister_wx;
      ImageView loginregisterWx = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterWx == null) {
        break missingId;
      }

      id = R.id.loginregister_yg;
      ImageView loginregisterYg = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterYg == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-id exception.
      return new LoginregisterThirdLoginViewBinding((ConstraintLayout) rootView, group,
          loginregisterDd, loginregisterPhone, loginregisterQq, loginregisterTextview,
          loginregisterTextview2, loginregisterTextview3, loginregisterTextview4, loginregisterWb,
          loginregisterWx, loginregisterYg);
    }
    // Converts the failing numeric id into its resource name so the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for activity_quick_login: inflate inflates the layout, and bind finds a login
 * button, another-login text and a TitleView by ID, in that order. It throws a
 * NullPointerException naming the first ID it cannot find. The LinearLayout root is what getRoot
 * returns.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class ActivityQuickLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvLogin;

  @NonNull
  public final RoundTextView tvLoginOther;

  @NonNull
  public final TitleView xsbViewTitle;

  private ActivityQuickLoginBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView rtvLogin,
      @NonNull RoundTextView tvLoginOther, @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.rtvLogin = rtvLogin;
    this.tvLoginOther = tvLoginOther;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching manually below lets the inflater build layout parameters;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.rtv_login;
      RoundTextView rtvLogin = ViewBindings.findChildViewById(rootView, id);
      if (rtvLogin == null) {
        break missingId;
      }

      id = R.id.tv_loginOther;
      RoundTextView tvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a LinearLayout.
      return new ActivityQuickLoginBinding((LinearLayout) rootView, rtvLogin, tvLoginOther, xsbViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

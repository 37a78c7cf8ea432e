/*
 * Holds final references to the root LinearLayout and three RoundTextViews of the layout
 * loginregister_activity_withdraw. inflate builds the view tree without attaching it, attaches it
 * by hand only when asked, and then hands it to bind. bind fills the fields in the order tv_desc,
 * tv_title, tv_withDraw and throws at the first one that is absent.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvDesc;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final RoundTextView tvWithDraw;

  private LoginregisterActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvDesc, @NonNull RoundTextView tvTitle,
      @NonNull RoundTextView tvWithDraw) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvWithDraw = tvWithDraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned View is the layout's own root, which bind needs; with
    // true the inflater would return parent.
    View root = inflater.inflate(R.layout.loginregister_activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityWithdrawBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failure path can name the view; it is always set before
    // the first possible break.
    int id;
    missingId: {
      id = R.id.tv_desc;
      RoundTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_withDraw;
      RoundTextView tvWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDraw == null) {
        break missingId;
      }

      return new LoginregisterActivityWithdrawBinding((LinearLayout) rootView, tvDesc, tvTitle,
          tvWithDraw);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is not known to the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the agreement dialog's views: a CheckBox, an inner LinearLayout and four
 * RoundTextViews under a LinearLayout root. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up every required child by id and builds the holder only if all six exist,
 * throwing otherwise.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterDialogAgreementBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final RoundTextView tvLeft;

  @NonNull
  public final RoundTextView tvRight;

  @NonNull
  public final RoundTextView tvTips;

  @NonNull
  public final RoundTextView updateTitle;

  private LoginregisterDialogAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull LinearLayout llAgree, @NonNull RoundTextView tvLeft,
      @NonNull RoundTextView tvRight, @NonNull RoundTextView tvTips,
      @NonNull RoundTextView updateTitle) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.llAgree = llAgree;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params while attach is forced off. The adding happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.loginregister_dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterDialogAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the view that was
    // missing. Lookups run in field order, so if cb_agree and tv_tips are both absent the error
    // names cb_agree.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.tv_left;
      RoundTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      RoundTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      RoundTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.update_title;
      RoundTextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      return new LoginregisterDialogAgreementBinding((LinearLayout) rootView, cbAgree, llAgree,
          tvLeft, tvRight, tvTips, updateTitle);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds main_dialog_custom_notify_layout, whose root is a CardView holding a LinearLayout and
 * three RoundTextViews. Either inflate overload builds the tree and forwards the root to bind.
 * bind resolves the four children by ID and either returns the binding or throws, naming the first
 * absent view.
 */
package com.pribevan.xsb_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_main.R;

public final class MainDialogCustomNotifyLayoutBinding implements ViewBinding {
  /**
   * The CardView at the top of the layout, which getRoot returns. bind searches for cv_content and
   * the three text views beneath it rather than treating the root as one of them.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cvContent;

  @NonNull
  public final RoundTextView tvPushTitle;

  @NonNull
  public final RoundTextView updateMsg;

  @NonNull
  public final RoundTextView updateTitle;

  private MainDialogCustomNotifyLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cvContent, @NonNull RoundTextView tvPushTitle,
      @NonNull RoundTextView updateMsg, @NonNull RoundTextView updateTitle) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.tvPushTitle = tvPushTitle;
    this.updateMsg = updateMsg;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogCustomNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogCustomNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with parent used only for its layout params. Attaching happens
    // in the addView below, so attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.main_dialog_custom_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogCustomNotifyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of these lookups decides which ID is reported when several are missing. With
    // cv_content present and tv_pushTitle absent, the message names tv_pushTitle and update_msg is
    // never looked up.
    missingId: {
      id = R.id.cv_content;
      LinearLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.tv_pushTitle;
      RoundTextView tvPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTitle == null) {
        break missingId;
      }

      id = R.id.update_msg;
      RoundTextView updateMsg = ViewBindings.findChildViewById(rootView, id);
      if (updateMsg == null) {
        break missingId;
      }

      id = R.id.update_title;
      RoundTextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      return new MainDialogCustomNotifyLayoutBinding((CardView) rootView, cvContent, tvPushTitle,
          updateMsg, updateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

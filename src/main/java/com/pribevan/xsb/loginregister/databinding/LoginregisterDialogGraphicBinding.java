/*
 * Gives typed access to the graphic dialog's views: two Buttons, an EditText, a FrameLayout, an
 * ImageView and three RoundTextViews, under a LinearLayout root. The inflate overloads create the
 * tree from the loginregister_dialog_graphic layout and hand it to bind. bind resolves all eight
 * children by id and returns a holder only when every one is found.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterDialogGraphicBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a LinearLayout cast, and returned by getRoot. A root of
   * another type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final EditText etInputGraphic;

  @NonNull
  public final FrameLayout flGraphic;

  @NonNull
  public final ImageView ivGraphic;

  @NonNull
  public final RoundTextView tvChange;

  @NonNull
  public final RoundTextView tvErrorTip;

  @NonNull
  public final RoundTextView tvMessage;

  private LoginregisterDialogGraphicBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeft, @NonNull Button btnRight, @NonNull EditText etInputGraphic,
      @NonNull FrameLayout flGraphic, @NonNull ImageView ivGraphic,
      @NonNull RoundTextView tvChange, @NonNull RoundTextView tvErrorTip,
      @NonNull RoundTextView tvMessage) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.etInputGraphic = etInputGraphic;
    this.flGraphic = flGraphic;
    this.ivGraphic = ivGraphic;
    this.tvChange = tvChange;
    this.tvErrorTip = tvErrorTip;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterDialogGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root then carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterDialogGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params, and
    // the optional addView below does the attaching, so parent must be non-null when the flag is
    // true.
    View root = inflater.inflate(R.layout.loginregister_dialog_graphic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterDialogGraphicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first records its id, then breaks out of the labeled block on null. After the
    // block, id holds the first missing view in the order btn_left through tv_message. Reaching
    // the return means all eight were found.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.et_input_graphic;
      EditText etInputGraphic = ViewBindings.findChildViewById(rootView, id);
      if (etInputGraphic == null) {
        break missingId;
      }

      id = R.id.fl_graphic;
      FrameLayout flGraphic = ViewBindings.findChildViewById(rootView, id);
      if (flGraphic == null) {
        break missingId;
      }

      id = R.id.iv_graphic;
      ImageView ivGraphic = ViewBindings.findChildViewById(rootView, id);
      if (ivGraphic == null) {
        break missingId;
      }

      id = R.id.tv_change;
      RoundTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      RoundTextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_message;
      RoundTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Only reached with all eight lookups non-null, which is what lets every public field be
      // @NonNull.
      return new LoginregisterDialogGraphicBinding((LinearLayout) rootView, btnLeft, btnRight,
          etInputGraphic, flGraphic, ivGraphic, tvChange, tvErrorTip, tvMessage);
    }
    // Converts the recorded id to its resource name for the NullPointerException text. For
    // example, a layout lacking iv_graphic yields a message ending with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

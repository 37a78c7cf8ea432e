/*
 * Binds the layout_alert_dialog layout: a ConstraintLayout root holding the cancal
 * AppCompatButton, the config Button and two RoundTextView children, txt_content and txt_title.
 * Inflation goes through bind, which checks the four ids in that order. bind throws a
 * NullPointerException naming the first absent view, so callers never see a partly filled binding.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.pribevan.view.RoundTextView;

public final class LayoutAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatButton, while config is a plain Button. The generic lookup result is cast
   * to whichever type the local variable declares, so a view of another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatButton cancal;

  @NonNull
  public final Button config;

  @NonNull
  public final RoundTextView txtContent;

  @NonNull
  public final RoundTextView txtTitle;

  private LayoutAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancal, @NonNull Button config, @NonNull RoundTextView txtContent,
      @NonNull RoundTextView txtTitle) {
    this.rootView = rootView;
    this.cancal = cancal;
    this.config = config;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root itself. Attaching happens on the next line, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.cancal;
      AppCompatButton cancal = ViewBindings.findChildViewById(rootView, id);
      if (cancal == null) {
        break missingId;
      }

      id = R.id.config;
      Button config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.txt_content;
      RoundTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      RoundTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new LayoutAlertDialogBinding((ConstraintLayout) rootView, cancal, config, txtContent,
          txtTitle);
    }
    // Only a break reaches here, so id is the id whose lookup returned null. For example, if
    // txt_content and txt_title are both absent, the message names txt_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout of a dialog for entering a reporter title: a LinearLayout root with two
 * ConstraintLayout sections, an editable input, cancel and confirm labels, an intro, a text
 * counter and a title. inflate builds the tree from the layout resource and passes it to bind.
 * bind finds each of the eight children in order and returns an immutable holder. The first child
 * that is missing aborts binding with a NullPointerException naming it. The holder keeps no
 * listeners or state beyond these view references.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;

public final class ForumDialogInputReporterTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAuditInfo;

  @NonNull
  public final ConstraintLayout clBottomInfo;

  /**
   * The only editable view in the holder, typed as the rounded edit text so callers need no cast.
   */
  @NonNull
  public final RoundEditTextView etInput;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final RoundTextView tvIntro;

  @NonNull
  public final RoundTextView tvTextCount;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private ForumDialogInputReporterTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAuditInfo, @NonNull ConstraintLayout clBottomInfo,
      @NonNull RoundEditTextView etInput, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvConfirm, @NonNull RoundTextView tvIntro,
      @NonNull RoundTextView tvTextCount, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.clAuditInfo = clAuditInfo;
    this.clBottomInfo = clBottomInfo;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvIntro = tvIntro;
    this.tvTextCount = tvTextCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumDialogInputReporterTitleLayoutBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumDialogInputReporterTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent needs a non-null parent
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.forum_dialog_input_reporter_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumDialogInputReporterTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the child
    // that was not found.
    missingId: {
      id = R.id.cl_audit_info;
      ConstraintLayout clAuditInfo = ViewBindings.findChildViewById(rootView, id);
      if (clAuditInfo == null) {
        break missingId;
      }

      id = R.id.cl_bottom_info;
      ConstraintLayout clBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBottomInfo == null) {
        break missingId;
      }

      id = R.id.etInput;
      // The generic lookup takes its type from the assignment. A view of another class under this
      // id throws ClassCastException here.
      RoundEditTextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      RoundTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvTextCount;
      RoundTextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only once all eight children are present, and a root of another class
      // throws ClassCastException at this point.
      return new ForumDialogInputReporterTitleLayoutBinding((LinearLayout) rootView, clAuditInfo,
          clBottomInfo, etInput, tvCancel, tvConfirm, tvIntro, tvTextCount, tvTitle);
    }
    // getResourceName converts the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

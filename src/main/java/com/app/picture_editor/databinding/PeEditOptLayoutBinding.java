/*
 * Binds the pe_edit_opt_layout tree, rooted at a LinearLayout, to twelve required descendants.
 * These are the clip, text and undo buttons, a color group with its red radio, a mode RadioGroup
 * with doodle and mosaic buttons, a sub-panel layout, cancel and done controls, and a
 * ViewSwitcher. inflate builds the tree, and bind resolves every id beneath the root before it
 * calls the private constructor, so a partly bound instance cannot exist.
 */
package com.app.picture_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.picture_editor.IMGColorGroup;
import com.app.picture_editor.IMGColorRadio;
import com.app.picture_editor.R;

public final class PeEditOptLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClip;

  @NonNull
  public final ImageButton btnText;

  @NonNull
  public final ImageButton btnUndo;

  /**
   * Unlike the group in PeColorLayoutBinding, this color group is a child found by id, not the
   * layout root.
   */
  @NonNull
  public final IMGColorGroup cgColors;

  @NonNull
  public final IMGColorRadio crRed;

  @NonNull
  public final LinearLayout layoutOpSub;

  @NonNull
  public final RadioButton rbDoodle;

  @NonNull
  public final RadioButton rbMosaic;

  @NonNull
  public final RadioGroup rgModes;

  /**
   * Declared as an ImageButton despite its prefix. The same R.id.tv_cancel id resolves to a
   * TextView in PeTextDialogBinding, and each lookup stays within its own root.
   */
  @NonNull
  public final ImageButton tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final ViewSwitcher vsOpSub;

  private PeEditOptLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClip,
      @NonNull ImageButton btnText, @NonNull ImageButton btnUndo,
      @NonNull IMGColorGroup cgColors, @NonNull IMGColorRadio crRed,
      @NonNull LinearLayout layoutOpSub, @NonNull RadioButton rbDoodle,
      @NonNull RadioButton rbMosaic, @NonNull RadioGroup rgModes, @NonNull ImageButton tvCancel,
      @NonNull TextView tvDone, @NonNull ViewSwitcher vsOpSub) {
    this.rootView = rootView;
    this.btnClip = btnClip;
    this.btnText = btnText;
    this.btnUndo = btnUndo;
    this.cgColors = cgColors;
    this.crRed = crRed;
    this.layoutOpSub = layoutOpSub;
    this.rbDoodle = rbDoodle;
    this.rbMosaic = rbMosaic;
    this.rgModes = rgModes;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.vsOpSub = vsOpSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeEditOptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeEditOptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.pe_edit_opt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeEditOptLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field declaration order. The first null one leaves this block with
    // id still holding its value, so the exception reports exactly that view. For example, if
    // rb_mosaic is absent, the checks up to rb_doodle pass and the message names rb_mosaic.
    missingId: {
      id = R.id.btn_clip;
      ImageButton btnClip = ViewBindings.findChildViewById(rootView, id);
      if (btnClip == null) {
        break missingId;
      }

      id = R.id.btn_text;
      ImageButton btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.cg_colors;
      // The generic result is checked against the declared local type, so a view with this id but
      // a different class throws ClassCastException here instead of being reported as missing.
      IMGColorGroup cgColors = ViewBindings.findChildViewById(rootView, id);
      if (cgColors == null) {
        break missingId;
      }

      id = R.id.cr_red;
      IMGColorRadio crRed = ViewBindings.findChildViewById(rootView, id);
      if (crRed == null) {
        break missingId;
      }

      id = R.id.layout_op_sub;
      LinearLayout layoutOpSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpSub == null) {
        break missingId;
      }

      id = R.id.rb_doodle;
      RadioButton rbDoodle = ViewBindings.findChildViewById(rootView, id);
      if (rbDoodle == null) {
        break missingId;
      }

      id = R.id.rb_mosaic;
      RadioButton rbMosaic = ViewBindings.findChildViewById(rootView, id);
      if (rbMosaic == null) {
        break missingId;
      }

      id = R.id.rg_modes;
      RadioGroup rgModes = ViewBindings.findChildViewById(rootView, id);
      if (rgModes == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.vs_op_sub;
      ViewSwitcher vsOpSub = ViewBindings.findChildViewById(rootView, id);
      if (vsOpSub == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // before a wrong root type.
      return new PeEditOptLayoutBinding((LinearLayout) rootView, btnClip, btnText, btnUndo,
          cgColors, crRed, layoutOpSub, rbDoodle, rbMosaic, rgModes, tvCancel, tvDone, vsOpSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

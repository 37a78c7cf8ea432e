/*
 * Holds direct references to the views of the module_core_dialog_audio layout, whose root must be
 * a RelativeLayout. inflate creates the view tree and passes its root to bind. bind looks up each
 * required child by id and builds the binding only once all nine are found. The first id not found
 * is reported through a NullPointerException naming its resource. All fields are final, so each
 * one refers to the same view for the life of the binding.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

/**
 * A view binding for the layout resource {@code module_core_dialog_audio}.
 * <p>
 * The fields hold the layout's views, named after their IDs in the XML, converted from snake case
 * to camel case.
 */
public final class ModuleCoreDialogAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final SeekBar pbBar;

  @NonNull
  public final RoundTextView tvDesText;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final RoundTextView tvTime1;

  @NonNull
  public final RoundTextView tvTime2;

  @NonNull
  public final LinearLayout vTimeContainer;

  @NonNull
  public final RelativeLayout vTopContainer;

  private ModuleCoreDialogAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivPlayPause, @NonNull SeekBar pbBar, @NonNull RoundTextView tvDesText,
      @NonNull RoundTextView tvSubmit, @NonNull RoundTextView tvTime1,
      @NonNull RoundTextView tvTime2, @NonNull LinearLayout vTimeContainer,
      @NonNull RelativeLayout vTopContainer) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPlayPause = ivPlayPause;
    this.pbBar = pbBar;
    this.tvDesText = tvDesText;
    this.tvSubmit = tvSubmit;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.vTimeContainer = vTimeContainer;
    this.vTopContainer = vTopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCoreDialogAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreDialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself when attachToParent is set; passing parent still
    // gives the root layout params built from it. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_core_dialog_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCoreDialogAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it names exactly the view that was
      // missing. Lookups run in this order, so the first missing view is the one reported.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.pb_bar;
      SeekBar pbBar = ViewBindings.findChildViewById(rootView, id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.tv_des_text;
      RoundTextView tvDesText = ViewBindings.findChildViewById(rootView, id);
      if (tvDesText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      RoundTextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      RoundTextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.v_time_container;
      LinearLayout vTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (vTimeContainer == null) {
        break missingId;
      }

      id = R.id.v_top_container;
      RelativeLayout vTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (vTopContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ModuleCoreDialogAudioBinding((RelativeLayout) rootView, ivArrow, ivPlayPause,
          pbBar, tvDesText, tvSubmit, tvTime1, tvTime2, vTimeContainer, vTopContainer);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

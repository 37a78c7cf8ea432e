/*
 * Wraps one inflated left-side chat message layout and keeps typed references to its chat_face
 * image, chat_time text and chat_txt text views. Both inflate overloads end in bind, which looks
 * up every required child before the immutable holder is built, so a returned binding never has a
 * null field.
 */
package com.ralmeria.chat_layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmeria.chat_layout.R;

import me.panpf.sketch.SketchImageView;

public final class ChatMsgLeftItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SketchImageView chatFace;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final AppCompatTextView chatTxt;

  private ChatMsgLeftItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SketchImageView chatFace, @NonNull TextView chatTime,
      @NonNull AppCompatTextView chatTxt) {
    this.rootView = rootView;
    this.chatFace = chatFace;
    this.chatTime = chatTime;
    this.chatTxt = chatTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMsgLeftItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params can be generated, so the XML root's own layout
    // attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMsgLeftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and parent only supplies layout params. Attaching happens below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_msg_left_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMsgLeftItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break jumps to the error path with id still set to the missing view's
    // id. Lookups run in order, so if chat_time is missing the message names it and chat_txt is
    // never looked up.
    missingId: {
      id = R.id.chat_face;
      SketchImageView chatFace = ViewBindings.findChildViewById(rootView, id);
      if (chatFace == null) {
        break missingId;
      }

      id = R.id.chat_time;
      TextView chatTime = ViewBindings.findChildViewById(rootView, id);
      if (chatTime == null) {
        break missingId;
      }

      id = R.id.chat_txt;
      AppCompatTextView chatTxt = ViewBindings.findChildViewById(rootView, id);
      if (chatTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ChatMsgLeftItemLayoutBinding((ConstraintLayout) rootView, chatFace, chatTime,
          chatTxt);
    }
    // getResourceName gives the readable package:id/entry form of the int id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

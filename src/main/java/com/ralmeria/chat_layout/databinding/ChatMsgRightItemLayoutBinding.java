/*
 * Wraps one inflated right-side chat message layout, giving typed access to its chat_face image,
 * chat_time text and chat_txt text views. Every way in goes through bind, which checks that all
 * three children are present before the holder is created, so its fields are never null once
 * returned.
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

public final class ChatMsgRightItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SketchImageView chatFace;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final AppCompatTextView chatTxt;

  private ChatMsgRightItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ChatMsgRightItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params cannot be derived, so the layout root keeps none until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMsgRightItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the view is added by hand afterwards, so passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_msg_right_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMsgRightItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the first missing
    // child. For example, if only chat_txt is absent, the first two lookups succeed and the
    // message reports chat_txt.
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

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ChatMsgRightItemLayoutBinding((ConstraintLayout) rootView, chatFace, chatTime,
          chatTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

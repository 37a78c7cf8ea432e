/*
 * Holds typed references to the views of the item_live_room_chat_audio layout, whose root is a
 * LinearLayout. Its chatPublishTimeView field is itself a binding built over an included
 * sub-layout, so the views inside it are reached through that nested object. inflate creates the
 * layout and delegates to bind, and bind checks the required children in a fixed order, throwing
 * on the first one absent, so a returned binding has every field set.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.R;

public final class ItemLiveRoomChatAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the child found under R.id.chatPublishTimeView instead of holding that view directly;
   * the nested binding's own fields expose the views inside it.
   */
  @NonNull
  public final ItemLiveRoomChatPublishTimeBinding chatPublishTimeView;

  @NonNull
  public final RoundTextView content;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final RoundTextView textView6;

  private ItemLiveRoomChatAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLiveRoomChatPublishTimeBinding chatPublishTimeView,
      @NonNull RoundTextView content, @NonNull ConstraintLayout itemContent,
      @NonNull RoundTextView textView6) {
    this.rootView = rootView;
    this.chatPublishTimeView = chatPublishTimeView;
    this.content = content;
    this.itemContent = itemContent;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomChatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_room_chat_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomChatAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order chatPublishTimeView, content, itemContent, textView6, and id is
    // updated before each, so the exception reports whichever was missing first, for example
    // itemContent when the first two were found.
    missingId: {
      id = R.id.chatPublishTimeView;
      View chatPublishTimeView = ViewBindings.findChildViewById(rootView, id);
      if (chatPublishTimeView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups, so
      // it is simply dropped if a later view turns out to be missing.
      ItemLiveRoomChatPublishTimeBinding binding_chatPublishTimeView = ItemLiveRoomChatPublishTimeBinding.bind(chatPublishTimeView);

      id = R.id.content;
      RoundTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.itemContent;
      ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.textView6;
      RoundTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemLiveRoomChatAudioBinding((LinearLayout) rootView, binding_chatPublishTimeView,
          content, itemContent, textView6);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

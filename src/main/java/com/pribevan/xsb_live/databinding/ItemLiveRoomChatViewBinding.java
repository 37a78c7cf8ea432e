/*
 * Holds typed references to the views of the item_live_room_chat_view layout: a LinearLayout root,
 * a nested binding over the included publish-time sub-layout, and one text view. inflate builds
 * the tree and calls bind; bind looks up the include first, wraps it in its own binding, then
 * looks up the text view, throwing as soon as either is absent. A returned binding therefore has
 * both fields set.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.R;

public final class ItemLiveRoomChatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding rather than a view, so the publish-time views are accessed through this object's own
   * fields.
   */
  @NonNull
  public final ItemLiveRoomChatPublishTimeBinding chatPublishTimeView;

  @NonNull
  public final RoundTextView content;

  private ItemLiveRoomChatViewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLiveRoomChatPublishTimeBinding chatPublishTimeView,
      @NonNull RoundTextView content) {
    this.rootView = rootView;
    this.chatPublishTimeView = chatPublishTimeView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the explicit addView below attaches the root when
    // requested, and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.item_live_room_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomChatViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if chatPublishTimeView is found but content is not, the
    // exception names content.
    missingId: {
      id = R.id.chatPublishTimeView;
      View chatPublishTimeView = ViewBindings.findChildViewById(rootView, id);
      if (chatPublishTimeView == null) {
        break missingId;
      }
      // Built right after its root is found, before content is checked, so a missing content view
      // discards this nested binding.
      ItemLiveRoomChatPublishTimeBinding binding_chatPublishTimeView = ItemLiveRoomChatPublishTimeBinding.bind(chatPublishTimeView);

      id = R.id.content;
      RoundTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's
      // top-level element is another type.
      return new ItemLiveRoomChatViewBinding((LinearLayout) rootView, binding_chatPublishTimeView,
          content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

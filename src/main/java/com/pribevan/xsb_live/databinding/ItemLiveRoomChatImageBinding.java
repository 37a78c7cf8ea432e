/*
 * Holds typed references to the views of the item_live_room_chat_image layout: a LinearLayout
 * root, a nested binding for the included publish-time sub-layout, a text view, a ConstraintLayout
 * and a RecyclerView. inflate builds the view tree from resources and passes its root to bind;
 * bind can also be called directly on an existing tree. bind stops at the first required child it
 * cannot find and throws, so any binding it returns has all fields set.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.R;

public final class ItemLiveRoomChatImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLiveRoomChatPublishTimeBinding chatPublishTimeView;

  @NonNull
  public final RoundTextView content;

  @NonNull
  public final ConstraintLayout itemContent;

  /**
   * Only the RecyclerView widget itself is held; nothing here sets its adapter or layout manager,
   * so callers must do that.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemLiveRoomChatImageBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLiveRoomChatPublishTimeBinding chatPublishTimeView,
      @NonNull RoundTextView content, @NonNull ConstraintLayout itemContent,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chatPublishTimeView = chatPublishTimeView;
    this.content = content;
    this.itemContent = itemContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used just for layout params; with attachToParent true the root is added
    // explicitly, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_live_room_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomChatImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives each lookup one shared exit to the error path, and id always holds
    // the id of the lookup that just failed, e.g. recyclerView when the other three were found.
    missingId: {
      id = R.id.chatPublishTimeView;
      View chatPublishTimeView = ViewBindings.findChildViewById(rootView, id);
      if (chatPublishTimeView == null) {
        break missingId;
      }
      // The included sub-layout root is wrapped in its own binding immediately, before content,
      // itemContent and recyclerView are checked.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top-level element has that type;
      // otherwise a ClassCastException is thrown.
      return new ItemLiveRoomChatImageBinding((LinearLayout) rootView, binding_chatPublishTimeView,
          content, itemContent, recyclerView);
    }
    // Converts the failing id to its resource name so the message identifies the view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

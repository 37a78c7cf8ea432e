/*
 * Binds the chat room layout: a toolbar_root_id ConstraintLayout, a title TextView, a back
 * ImageView, a ByRecyclerView and a ChatLayout view. bind resolves these five children in a fixed
 * order and fails on the first one that is absent. Both inflate overloads delegate to it, so a
 * finished binding only hands out views that were actually found.
 */
package com.ralmeria.chat_layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmeria.chat_layout.ChatLayout;
import com.ralmeria.chat_layout.R;

import me.jingbin.library.ByRecyclerView;

/**
 * 函 数 名：ChatRoomLayoutBinding
 * 功 能： 聊天室布局
 */
public final class ChatRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appTitleTxtId;

  @NonNull
  public final ImageView back;

  /**
   * The binding only stores this view and calls nothing on it.
   */
  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final ByRecyclerView chatRecyclerView;

  @NonNull
  public final ConstraintLayout toolbarRootId;

  private ChatRoomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appTitleTxtId, @NonNull ImageView back, @NonNull ChatLayout chatLayout,
      @NonNull ByRecyclerView chatRecyclerView, @NonNull ConstraintLayout toolbarRootId) {
    this.rootView = rootView;
    this.appTitleTxtId = appTitleTxtId;
    this.back = back;
    this.chatLayout = chatLayout;
    this.chatRecyclerView = chatRecyclerView;
    this.toolbarRootId = toolbarRootId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached view with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent afterwards only when asked, so attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.chat_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as title, back, chat layout, recycler view, toolbar. The first null breaks out
    // with id still naming that view, so a layout lacking both back and toolbar reports only back.
    missingId: {
      id = R.id.app_title_txt_id;
      TextView appTitleTxtId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTxtId == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chat_recycler_view;
      ByRecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_root_id;
      ConstraintLayout toolbarRootId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRootId == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a different root
      // type.
      return new ChatRoomLayoutBinding((ConstraintLayout) rootView, appTitleTxtId, back, chatLayout,
          chatRecyclerView, toolbarRootId);
    }
    // The resource name of the failed id is appended so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

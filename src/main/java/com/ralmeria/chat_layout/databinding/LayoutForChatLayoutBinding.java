/*
 * Wraps the chat input layout, a LinearLayout root holding a send button, a message field, emoji,
 * keyboard, voice and send-plus icons, a press-to-speak label, a tab strip and a pager, and
 * exposes each child as a final field. Both inflate overloads pass into bind, which looks up every
 * required child by id and only then calls the private constructor. Because of that order, any
 * instance holds non-null references for all ten child views. A caller inflates or binds once,
 * then reads the fields, and uses getRoot to place the root in its view hierarchy.
 */
package com.ralmeria.chat_layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralmeria.chat_layout.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutForChatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendForChatLayout;

  @NonNull
  public final EditText etMsgForChatLayout;

  @NonNull
  public final FrameLayout flSendPlusForChatLayout;

  @NonNull
  public final ImageView ivEmojiForChatLayout;

  @NonNull
  public final ImageView ivKeyboardForChatLayout;

  @NonNull
  public final ImageView ivSendplusForChatLayout;

  @NonNull
  public final ImageView ivVoiceForChatLayout;

  @NonNull
  public final TabLayout tabLayoutForChatLayout;

  @NonNull
  public final TextView tvPressSpeakForChatLayout;

  @NonNull
  public final ViewPager viewPagerForChatLayout;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private LayoutForChatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendForChatLayout, @NonNull EditText etMsgForChatLayout,
      @NonNull FrameLayout flSendPlusForChatLayout, @NonNull ImageView ivEmojiForChatLayout,
      @NonNull ImageView ivKeyboardForChatLayout, @NonNull ImageView ivSendplusForChatLayout,
      @NonNull ImageView ivVoiceForChatLayout, @NonNull TabLayout tabLayoutForChatLayout,
      @NonNull TextView tvPressSpeakForChatLayout, @NonNull ViewPager viewPagerForChatLayout) {
    this.rootView = rootView;
    this.btnSendForChatLayout = btnSendForChatLayout;
    this.etMsgForChatLayout = etMsgForChatLayout;
    this.flSendPlusForChatLayout = flSendPlusForChatLayout;
    this.ivEmojiForChatLayout = ivEmojiForChatLayout;
    this.ivKeyboardForChatLayout = ivKeyboardForChatLayout;
    this.ivSendplusForChatLayout = ivSendplusForChatLayout;
    this.ivVoiceForChatLayout = ivVoiceForChatLayout;
    this.tabLayoutForChatLayout = tabLayoutForChatLayout;
    this.tvPressSpeakForChatLayout = tvPressSpeakForChatLayout;
    this.viewPagerForChatLayout = viewPagerForChatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater still uses parent to build layout
    // params and the add happens below instead; parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.layout_for_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForChatLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the view that failed;
    // the checks run in declaration order, so if both the send button and the pager were missing,
    // the message would name only btn_send_for_chat_layout.
    missingId: {
      id = R.id.btn_send_for_chat_layout;
      // findChildViewById searches the root's descendants, not the root itself, and returns the
      // match typed as the declared variable.
      Button btnSendForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSendForChatLayout == null) {
        break missingId;
      }

      id = R.id.et_msg_for_chat_layout;
      EditText etMsgForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (etMsgForChatLayout == null) {
        break missingId;
      }

      id = R.id.fl_send_plus_for_chat_layout;
      FrameLayout flSendPlusForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSendPlusForChatLayout == null) {
        break missingId;
      }

      id = R.id.iv_emoji_for_chat_layout;
      ImageView ivEmojiForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiForChatLayout == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_for_chat_layout;
      ImageView ivKeyboardForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardForChatLayout == null) {
        break missingId;
      }

      id = R.id.iv_sendplus_for_chat_layout;
      ImageView ivSendplusForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivSendplusForChatLayout == null) {
        break missingId;
      }

      id = R.id.iv_voice_for_chat_layout;
      ImageView ivVoiceForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceForChatLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_for_chat_layout;
      TabLayout tabLayoutForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutForChatLayout == null) {
        break missingId;
      }

      id = R.id.tv_press_speak_for_chat_layout;
      TextView tvPressSpeakForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPressSpeakForChatLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_for_chat_layout;
      ViewPager viewPagerForChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerForChatLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, even when
      // every child was found.
      return new LayoutForChatLayoutBinding((LinearLayout) rootView, btnSendForChatLayout,
          etMsgForChatLayout, flSendPlusForChatLayout, ivEmojiForChatLayout,
          ivKeyboardForChatLayout, ivSendplusForChatLayout, ivVoiceForChatLayout,
          tabLayoutForChatLayout, tvPressSpeakForChatLayout, viewPagerForChatLayout);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with that
    // name; an id unknown to these resources makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

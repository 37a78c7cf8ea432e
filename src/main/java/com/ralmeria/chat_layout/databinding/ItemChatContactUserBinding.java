/*
 * Wraps the item_chat_contact_user layout and gives access only to its ConstraintLayout root,
 * since no children are resolved.
 */
package com.ralmeria.chat_layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralmeria.chat_layout.R;

public final class ItemChatContactUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemChatContactUserBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. attachToParent true adds the view to parent afterwards and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_contact_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactUserBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the message rootView, since the cast below would otherwise
    // let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemChatContactUserBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds the emoji_item_recyclerview layout. inflate parses it and calls bind, which requires the
 * children del_id and name under a RelativeLayout root and throws a NullPointerException naming
 * the first one absent.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class EmojiItemRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delId;

  @NonNull
  public final RoundTextView name;

  /**
   * Only bind calls this, and only after both lookups returned non-null views.
   */
  private EmojiItemRecyclerviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delId,
      @NonNull RoundTextView name) {
    this.rootView = rootView;
    this.delId = delId;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns the new view rather than parent. Attaching, when
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.emoji_item_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiItemRecyclerviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // del_id is checked before name, so when both are absent the message names del_id.
    missingId: {
      id = R.id.del_id;
      ImageView delId = ViewBindings.findChildViewById(rootView, id);
      if (delId == null) {
        break missingId;
      }

      id = R.id.name;
      RoundTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after both children are found. A root of another
      // type throws ClassCastException here.
      return new EmojiItemRecyclerviewBinding((RelativeLayout) rootView, delId, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a comment item layout. inflate builds the tree, bind looks up face, faceRoot, nick and txt
 * beneath the root in that order, and the constructor stores them with the root. The first absent
 * child ends bind with an exception naming it. itemRootId is the root itself, so no id lookup is
 * made for it.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.SkinImageView;
import com.pribevan.view.RoundTextView;

public final class TopicalsAdsItemCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkinImageView face;

  @NonNull
  public final CardView faceRoot;

  @NonNull
  public final ConstraintLayout itemRootId;

  @NonNull
  public final RoundTextView nick;

  @NonNull
  public final RoundTextView txt;

  /**
   * Parameters follow the field order; nick and txt are both RoundTextView, so swapping them would
   * compile but bind the wrong views.
   */
  private TopicalsAdsItemCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkinImageView face, @NonNull CardView faceRoot,
      @NonNull ConstraintLayout itemRootId, @NonNull RoundTextView nick,
      @NonNull RoundTextView txt) {
    this.rootView = rootView;
    this.face = face;
    this.faceRoot = faceRoot;
    this.itemRootId = itemRootId;
    this.nick = nick;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicalsAdsItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicalsAdsItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.topicals_ads_item_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicalsAdsItemCommentLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.face;
      SkinImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.face_root;
      CardView faceRoot = ViewBindings.findChildViewById(rootView, id);
      if (faceRoot == null) {
        break missingId;
      }

      // Taken by cast, not lookup, so itemRootId and getRoot() are the same object. The cast runs
      // after face and faceRoot are found. With a root that is not a ConstraintLayout, a missing
      // face is still reported by id, while a missing nick is hidden behind the ClassCastException
      // thrown here.
      ConstraintLayout itemRootId = (ConstraintLayout) rootView;

      id = R.id.nick;
      RoundTextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.txt;
      RoundTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already stored as itemRootId.
      return new TopicalsAdsItemCommentLayoutBinding((ConstraintLayout) rootView, face, faceRoot,
          itemRootId, nick, txt);
    }
    // Only reached through a break, so id names the failed lookup; for example, if only txt is
    // absent, the message ends with txt's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to forum_item_add_topic_list_layout: a LinearLayout root with three
 * RoundTextViews for comment count, message and name. The inflate overloads build the view tree
 * and hand it to bind. bind looks up the three children in order and creates the binding only when
 * all three exist; otherwise it throws with the resource name of the first missing id.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ForumItemAddTopicListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvCommentNum;

  @NonNull
  public final RoundTextView rtvMessage;

  @NonNull
  public final RoundTextView rtvName;

  private ForumItemAddTopicListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvCommentNum, @NonNull RoundTextView rtvMessage,
      @NonNull RoundTextView rtvName) {
    this.rootView = rootView;
    this.rtvCommentNum = rtvCommentNum;
    this.rtvMessage = rtvMessage;
    this.rtvName = rtvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemAddTopicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemAddTopicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false, so a given parent only shapes the root's layout parameters.
    // The addView below does the attaching.
    View root = inflater.inflate(R.layout.forum_item_add_topic_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemAddTopicListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block straight to the throw and skips the
    // constructor, so a binding is never built with a null view.
    missingId: {
      id = R.id.rtvCommentNum;
      RoundTextView rtvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommentNum == null) {
        break missingId;
      }

      id = R.id.rtvMessage;
      RoundTextView rtvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rtvMessage == null) {
        break missingId;
      }

      id = R.id.rtvName;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a LinearLayout.
      return new ForumItemAddTopicListLayoutBinding((LinearLayout) rootView, rtvCommentNum,
          rtvMessage, rtvName);
    }
    // getResourceName returns the full package:type/entry form, so a missing rtvMessage is
    // reported as com.tormenix.xsb_richEditTex:id/rtvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

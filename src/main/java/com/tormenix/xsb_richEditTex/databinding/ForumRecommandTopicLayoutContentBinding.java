/*
 * Holds a typed reference to the single RoundTextView, tvTags, inside the
 * forum_recommand_topic_layout_content layout, whose root is a CardView. inflate produces the root
 * and passes it to bind, which looks up tv_tags. bind either builds the binding or throws a
 * NullPointerException naming that id.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ForumRecommandTopicLayoutContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundTextView tvTags;

  /**
   * Private; only bind calls it, after tvTags was found.
   */
  private ForumRecommandTopicLayoutContentBinding(@NonNull CardView rootView,
      @NonNull RoundTextView tvTags) {
    this.rootView = rootView;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumRecommandTopicLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumRecommandTopicLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.forum_recommand_topic_layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumRecommandTopicLayoutContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // With one lookup, a break can only leave id at R.id.tv_tags.
    missingId: {
      id = R.id.tv_tags;
      RoundTextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, else ClassCastException is thrown.
      return new ForumRecommandTopicLayoutContentBinding((CardView) rootView, tvTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

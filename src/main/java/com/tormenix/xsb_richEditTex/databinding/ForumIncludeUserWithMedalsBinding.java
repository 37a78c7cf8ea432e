/*
 * Gives typed access to the forum_include_user_with_medals layout: a FrameLayout root holding a
 * TextWithImage and a RoundTextView. Both inflate overloads end in bind, which looks up the two
 * children by id in a fixed order. It either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.textImg.TextWithImage;

public final class ForumIncludeUserWithMedalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextWithImage textWithImageAuthor;

  @NonNull
  public final RoundTextView tvAuthor;

  private ForumIncludeUserWithMedalsBinding(@NonNull FrameLayout rootView,
      @NonNull TextWithImage textWithImageAuthor, @NonNull RoundTextView tvAuthor) {
    this.rootView = rootView;
    this.textWithImageAuthor = textWithImageAuthor;
    this.tvAuthor = tvAuthor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumIncludeUserWithMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumIncludeUserWithMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters here. Attaching happens in the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.forum_include_user_with_medals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumIncludeUserWithMedalsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the missing view.
    // For example, if textWithImageAuthor is found but tv_author is not, the message names
    // tv_author.
    int id;
    missingId: {
      id = R.id.textWithImageAuthor;
      TextWithImage textWithImageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textWithImageAuthor == null) {
        break missingId;
      }

      id = R.id.tv_author;
      RoundTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the layout is not a FrameLayout.
      return new ForumIncludeUserWithMedalsBinding((FrameLayout) rootView, textWithImageAuthor,
          tvAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

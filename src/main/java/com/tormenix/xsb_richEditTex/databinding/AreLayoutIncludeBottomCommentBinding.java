/*
 * Binds a comment bar layout: a RelativeLayout root, also exposed as flComment, with a single
 * RoundTextView child. bind casts the root, looks up the text view and throws with its resource
 * name if it is absent.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class AreLayoutIncludeBottomCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flComment;

  @NonNull
  public final RoundTextView tvComment;

  private AreLayoutIncludeBottomCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flComment, @NonNull RoundTextView tvComment) {
    this.rootView = rootView;
    this.flComment = flComment;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreLayoutIncludeBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreLayoutIncludeBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself, so the root is added at most once, by addView, when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.are_layout_include_bottom_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreLayoutIncludeBottomCommentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception after the block can name it.
    int id;
    missingId: {
      // The root is used as flComment, so the two fields refer to one RelativeLayout and no lookup
      // can fail for it.
      RelativeLayout flComment = (RelativeLayout) rootView;

      id = R.id.tvComment;
      RoundTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      return new AreLayoutIncludeBottomCommentBinding((RelativeLayout) rootView, flComment,
          tvComment);
    }
    // Only tvComment can lead here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the two RoundTextView children, tvDraft and tvPublish, of the
 * forum_publish_bottom layout under its LinearLayout root. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up both views in that order. bind builds an
 * instance only if both are present; otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class ForumPublishBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvDraft;

  @NonNull
  public final RoundTextView tvPublish;

  /**
   * Private; reached only from bind, after both lookups return non-null.
   */
  private ForumPublishBottomBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView tvDraft,
      @NonNull RoundTextView tvPublish) {
    this.rootView = rootView;
    this.tvDraft = tvDraft;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumPublishBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumPublishBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind; attaching, when
    // asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.forum_publish_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumPublishBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If tvDraft is missing, the break leaves id at R.id.tvDraft and tvPublish is never looked up.
    missingId: {
      id = R.id.tvDraft;
      RoundTextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      RoundTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the given root is of another
      // type.
      return new ForumPublishBottomBinding((LinearLayout) rootView, tvDraft, tvPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

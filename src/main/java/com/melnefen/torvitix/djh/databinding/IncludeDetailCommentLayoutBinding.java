/*
 * Gives typed access to a layout whose root is a LinearLayout and which holds four required
 * children: two LinearLayouts and two RoundTextViews. inflate creates the tree from the layout
 * resource and hands the root to bind. bind checks each child in order and either throws naming
 * the first absent id or builds the binding through the private constructor. detaillCommentRootId
 * is the root itself, so it is never searched for.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class IncludeDetailCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailCommentNotId;

  @NonNull
  public final LinearLayout detailCommentNotRootId;

  @NonNull
  public final RoundTextView detailCommentNumberId;

  @NonNull
  public final RoundTextView detailCommentTitleId;

  /**
   * Same object as rootView and getRoot(), because bind casts the root into it.
   */
  @NonNull
  public final LinearLayout detaillCommentRootId;

  /**
   * Reachable only from bind, which ensures every argument is non-null.
   */
  private IncludeDetailCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailCommentNotId, @NonNull LinearLayout detailCommentNotRootId,
      @NonNull RoundTextView detailCommentNumberId, @NonNull RoundTextView detailCommentTitleId,
      @NonNull LinearLayout detaillCommentRootId) {
    this.rootView = rootView;
    this.detailCommentNotId = detailCommentNotId;
    this.detailCommentNotRootId = detailCommentNotRootId;
    this.detailCommentNumberId = detailCommentNumberId;
    this.detailCommentTitleId = detailCommentTitleId;
    this.detaillCommentRootId = detaillCommentRootId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false in the inflater call, and addView does the attaching, so a null parent
   * with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static IncludeDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_detail_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in order, and id always holds the most recent one. Example: if
   * detail_comment_number_id is missing, the two LinearLayout lookups succeed, the third returns
   * null, and the exception names the number id.
   */
  @NonNull
  public static IncludeDetailCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_comment_not_id;
      LinearLayout detailCommentNotId = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentNotId == null) {
        break missingId;
      }

      id = R.id.detail_comment_not_root_id;
      LinearLayout detailCommentNotRootId = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentNotRootId == null) {
        break missingId;
      }

      id = R.id.detail_comment_number_id;
      RoundTextView detailCommentNumberId = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentNumberId == null) {
        break missingId;
      }

      id = R.id.detail_comment_title_id;
      RoundTextView detailCommentTitleId = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentTitleId == null) {
        break missingId;
      }

      // Taken from the root, so a root of another class fails with ClassCastException instead of
      // the missing-id message.
      LinearLayout detaillCommentRootId = (LinearLayout) rootView;

      return new IncludeDetailCommentLayoutBinding((LinearLayout) rootView, detailCommentNotId,
          detailCommentNotRootId, detailCommentNumberId, detailCommentTitleId,
          detaillCommentRootId);
    }
    // Only the break path gets here; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

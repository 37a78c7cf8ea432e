/*
 * Binds the activity_reply_list_header layout: a LinearLayout root with a nested recycler, a
 * comment text view and a plain View, each exposed as a final field. Callers inflate through
 * either overload or pass an inflated root to bind. bind fails with a NullPointerException naming
 * the first absent child.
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
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class ActivityReplyListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedRecyclerView rlvHeaderComment;

  @NonNull
  public final RoundTextView tvComment;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View viewLine;

  private ActivityReplyListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull NestedRecyclerView rlvHeaderComment, @NonNull RoundTextView tvComment,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlvHeaderComment = rlvHeaderComment;
    this.tvComment = tvComment;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reply_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyListHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Checked first, so if it and tv_comment are both absent the error names rlvHeaderComment.
      id = R.id.rlvHeaderComment;
      NestedRecyclerView rlvHeaderComment = ViewBindings.findChildViewById(rootView, id);
      if (rlvHeaderComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      RoundTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type makes this cast throw.
      return new ActivityReplyListHeaderBinding((LinearLayout) rootView, rlvHeaderComment,
          tvComment, viewLine);
    }
    // Only reached through break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

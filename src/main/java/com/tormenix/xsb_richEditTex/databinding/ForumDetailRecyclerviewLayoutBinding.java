/*
 * Binds forum_detail_recyclerview_layout, a FrameLayout root around one XRecyclerView field,
 * xrvComment. inflate builds the tree and passes it to bind, which returns the binding or throws
 * NullPointerException naming the missing id. Callers read the field instead of calling
 * findViewById.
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
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.tormenix.xsb_richEditTex.R;

public final class ForumDetailRecyclerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XRecyclerView xrvComment;

  private ForumDetailRecyclerviewLayoutBinding(@NonNull FrameLayout rootView, @NonNull XRecyclerView xrvComment) {
    this.rootView = rootView;
    this.xrvComment = xrvComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumDetailRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumDetailRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached afterwards, so root is always
    // the inflated layout.
    View root = inflater.inflate(R.layout.forum_detail_recyclerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumDetailRecyclerviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id xrv_comment becomes the camel-case field xrvComment.
      id = R.id.xrv_comment;
      XRecyclerView xrvComment = ViewBindings.findChildViewById(rootView, id);
      if (xrvComment == null) {
        break missingId;
      }

      return new ForumDetailRecyclerviewLayoutBinding((FrameLayout) rootView, xrvComment);
    }
    // Reached only through the break; getResourceName turns the failed id into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

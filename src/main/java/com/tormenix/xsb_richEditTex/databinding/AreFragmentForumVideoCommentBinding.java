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
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;

/**
 * Binds the comment list, the loading view and an included bottom-comment layout, which is exposed
 * as its own binding.
 */
public final class AreFragmentForumVideoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AreLayoutIncludeBottomCommentBinding includeBottomComment;

  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final XRecyclerView rvList;

  private AreFragmentForumVideoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AreLayoutIncludeBottomCommentBinding includeBottomComment,
      @NonNull LoadingView loadView, @NonNull XRecyclerView rvList) {
    this.rootView = rootView;
    this.includeBottomComment = includeBottomComment;
    this.loadView = loadView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreFragmentForumVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreFragmentForumVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so a null parent is fine only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.are_fragment_forum_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreFragmentForumVideoCommentBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.includeBottomComment;
      // The include is found as a plain View by its include-tag id, then wrapped in its own
      // binding.
      View includeBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomComment == null) {
        break missingId;
      }
      // A missing child inside the include throws from the nested bind, naming that inner id
      // rather than one from this layout.
      AreLayoutIncludeBottomCommentBinding binding_includeBottomComment = AreLayoutIncludeBottomCommentBinding.bind(includeBottomComment);

      id = R.id.loadView;
      LoadingView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.rvList;
      XRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AreFragmentForumVideoCommentBinding((LinearLayout) rootView,
          binding_includeBottomComment, loadView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

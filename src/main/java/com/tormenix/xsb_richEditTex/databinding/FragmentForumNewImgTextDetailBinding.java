/*
 * Gives typed references to an image-and-text detail screen whose root is a ConstraintLayout: a
 * countdown FrameLayout, an XRecyclerView for content, and the root again as forumRoot. inflate
 * inflates the layout and passes the root to bind. bind looks up flCountdown, then reuses the root
 * by cast, then looks up xrvContent. It throws with the first missing id before building the
 * instance.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.xrecyclerview.XRecyclerView;

public final class FragmentForumNewImgTextDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCountdown;

  /**
   * Refers to the same object as the root field; both names point at one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout forumRoot;

  @NonNull
  public final XRecyclerView xrvContent;

  private FragmentForumNewImgTextDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCountdown, @NonNull ConstraintLayout forumRoot,
      @NonNull XRecyclerView xrvContent) {
    this.rootView = rootView;
    this.flCountdown = flCountdown;
    this.forumRoot = forumRoot;
    this.xrvContent = xrvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumNewImgTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumNewImgTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attachToParent false, the parent only supplies layout params. With
    // attachToParent true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_forum_new_img_text_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumNewImgTextDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.flCountdown;
      FrameLayout flCountdown = ViewBindings.findChildViewById(rootView, id);
      if (flCountdown == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is rootView itself; id still holds flCountdown,
      // and the next step overwrites it before any further break.
      ConstraintLayout forumRoot = (ConstraintLayout) rootView;

      // Only looked up by id; nothing in this class configures the XRecyclerView, so its adapter
      // and other setup are the caller's task.
      id = R.id.xrvContent;
      XRecyclerView xrvContent = ViewBindings.findChildViewById(rootView, id);
      if (xrvContent == null) {
        break missingId;
      }

      return new FragmentForumNewImgTextDetailBinding((ConstraintLayout) rootView, flCountdown,
          forumRoot, xrvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

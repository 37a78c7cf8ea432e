/*
 * Binds the forum video title layout, whose ConstraintLayout root doubles as the clTitle field,
 * along with back and publish icons and an included status bar. inflate builds the tree and calls
 * bind. bind finds the two icons, then finds the include's root view and binds it with
 * NewsLayoutTitleStatusBarBinding, nesting that binding in viewStatusBar. Any missing child ends
 * in an exception naming its id.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.mvp.databinding.NewsLayoutTitleStatusBarBinding;

public final class AreLayoutForumVideoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPublish;

  /**
   * A nested binding rather than a view; its own fields reach inside the included status bar
   * layout.
   */
  @NonNull
  public final NewsLayoutTitleStatusBarBinding viewStatusBar;

  private AreLayoutForumVideoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView imgBack, @NonNull ImageView imgPublish,
      @NonNull NewsLayoutTitleStatusBarBinding viewStatusBar) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imgBack = imgBack;
    this.imgPublish = imgPublish;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreLayoutForumVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreLayoutForumVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.are_layout_forum_video_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreLayoutForumVideoTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // clTitle needs no lookup because it is the root view, so rootView and clTitle end up as the
      // same object.
      ConstraintLayout clTitle = (ConstraintLayout) rootView;

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgPublish;
      ImageView imgPublish = ViewBindings.findChildViewById(rootView, id);
      if (imgPublish == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      // Found as a plain View, because only its subtree matters to the nested bind below.
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }
      // Wrapping happens only after the include root was found, so a missing include is reported
      // under view_status_bar before the nested bind is reached.
      NewsLayoutTitleStatusBarBinding binding_viewStatusBar = NewsLayoutTitleStatusBarBinding.bind(viewStatusBar);

      return new AreLayoutForumVideoTitleBinding((ConstraintLayout) rootView, clTitle, imgBack,
          imgPublish, binding_viewStatusBar);
    }
    // id holds whichever of imgBack, imgPublish or view_status_bar was last tried, which is the
    // one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the are_activity_forum_detail_video layout into a typed holder. The inflate overloads
 * build the tree and hand its root to bind, which finds the ForumAuditBottomView, the FrameLayout
 * container and the LoadingView by id and stores them with the ConstraintLayout root. Binding
 * happens once; afterwards callers only read the final fields and getRoot.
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
import com.tormenix.xsb_richEditText.widget.ForumAuditBottomView;
import com.pribevan.view.LoadingView;

public final class AreActivityForumDetailVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ForumAuditBottomView auditBottom;

  @NonNull
  public final FrameLayout frgContainer;

  @NonNull
  public final LoadingView loadingView;

  private AreActivityForumDetailVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForumAuditBottomView auditBottom, @NonNull FrameLayout frgContainer,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.auditBottom = auditBottom;
    this.frgContainer = frgContainer;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreActivityForumDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreActivityForumDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the parent only affects layout params
    // unless the flag is true, in which case the parent must not be null.
    View root = inflater.inflate(R.layout.are_activity_forum_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreActivityForumDetailVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first absent view with id still naming it, so frgContainer
    // is looked up only after auditBottom was found.
    missingId: {
      id = R.id.auditBottom;
      ForumAuditBottomView auditBottom = ViewBindings.findChildViewById(rootView, id);
      if (auditBottom == null) {
        break missingId;
      }

      id = R.id.frgContainer;
      FrameLayout frgContainer = ViewBindings.findChildViewById(rootView, id);
      if (frgContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error below.
      return new AreActivityForumDetailVideoBinding((ConstraintLayout) rootView, auditBottom,
          frgContainer, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

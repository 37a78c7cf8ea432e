/*
 * Binds the views of the forum detail layout to typed final fields so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind finds each required child by id, wraps the included title layout in its own binding, and
 * passes everything to the private constructor. A binding exists only when every lookup succeeded;
 * otherwise bind throws, naming the first absent id.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.widget.DetailBottomView;
import com.tormenix.xsb_richEditText.widget.ForumAuditBottomView;
import com.pribevan.view.LoadingView;

public final class ActivityForumDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ForumAuditBottomView auditBottom;

  @NonNull
  public final CardView bottomView;

  /**
   * Holds the binding of an included layout rather than a view; that layout's own views are
   * reached through it.
   */
  @NonNull
  public final AreLayoutForumVideoTitleBinding clTitle;

  @NonNull
  public final DetailBottomView detailBottom;

  @NonNull
  public final FrameLayout frgContainer;

  @NonNull
  public final LoadingView loadingView;

  private ActivityForumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForumAuditBottomView auditBottom, @NonNull CardView bottomView,
      @NonNull AreLayoutForumVideoTitleBinding clTitle, @NonNull DetailBottomView detailBottom,
      @NonNull FrameLayout frgContainer, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.auditBottom = auditBottom;
    this.bottomView = bottomView;
    this.clTitle = clTitle;
    this.detailBottom = detailBottom;
    this.frgContainer = frgContainer;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the root by hand when asked, so attachToParent
    // true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_forum_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in a fixed order, so when two ids are absent only the first in this order is
    // reported.
    missingId: {
      id = R.id.audit_bottom;
      ForumAuditBottomView auditBottom = ViewBindings.findChildViewById(rootView, id);
      if (auditBottom == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      CardView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.clTitle;
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then bound by its own binding class,
      // which may throw for views missing inside it.
      AreLayoutForumVideoTitleBinding binding_clTitle = AreLayoutForumVideoTitleBinding.bind(clTitle);

      id = R.id.detail_bottom;
      DetailBottomView detailBottom = ViewBindings.findChildViewById(rootView, id);
      if (detailBottom == null) {
        break missingId;
      }

      id = R.id.frg_container;
      FrameLayout frgContainer = ViewBindings.findChildViewById(rootView, id);
      if (frgContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityForumDetailBinding((ConstraintLayout) rootView, auditBottom, bottomView,
          binding_clTitle, detailBottom, frgContainer, loadingView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, ending
    // in id/audit_bottom when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

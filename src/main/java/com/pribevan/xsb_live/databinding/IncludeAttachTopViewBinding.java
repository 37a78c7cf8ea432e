/*
 * Binds the attach-top include layout to typed fields: a CardView container, two ImageViews and a
 * RecyclerView under a ConstraintLayout root. bind looks them up in the order cardContainer,
 * ivAttachTop, ivAttachTopUnfold, rvContent and throws on the first absent one, so a returned
 * binding has all four set; inflate creates the tree, optionally attaches it, and delegates to
 * bind.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_live.R;

public final class IncludeAttachTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView ivAttachTop;

  @NonNull
  public final ImageView ivAttachTopUnfold;

  @NonNull
  public final RecyclerView rvContent;

  private IncludeAttachTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContainer, @NonNull ImageView ivAttachTop,
      @NonNull ImageView ivAttachTopUnfold, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.ivAttachTop = ivAttachTop;
    this.ivAttachTopUnfold = ivAttachTopUnfold;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.include_attach_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachTopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView, not rootView itself, and id is assigned
      // first so the failure path can report it.
      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.ivAttachTop;
      ImageView ivAttachTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachTop == null) {
        break missingId;
      }

      id = R.id.ivAttachTopUnfold;
      ImageView ivAttachTopUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachTopUnfold == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // All four views exist here; the cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new IncludeAttachTopViewBinding((ConstraintLayout) rootView, cardContainer,
          ivAttachTop, ivAttachTopUnfold, rvContent);
    }
    // Example: a layout missing only rvContent passes the first three checks and fails here with
    // the resource name of R.id.rvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

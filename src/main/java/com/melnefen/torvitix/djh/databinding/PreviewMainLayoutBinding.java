/*
 * Holds direct references to the four children of the main preview layout: a HackyViewPager and
 * three RoundTextView views under a RelativeLayout root. inflate inflates the layout and hands the
 * root to bind. bind looks up each child by resource id in a fixed order and builds the binding
 * only when all four are found. The fields are final and set once, so each binding stays tied to
 * the view tree it was built from.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.HackyViewPager;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class PreviewMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView atlasClickDownId;

  @NonNull
  public final RoundTextView atlasClickSharedId;

  @NonNull
  public final HackyViewPager atlasPageId;

  @NonNull
  public final RoundTextView atlasTitleId;

  private PreviewMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView atlasClickDownId, @NonNull RoundTextView atlasClickSharedId,
      @NonNull HackyViewPager atlasPageId, @NonNull RoundTextView atlasTitleId) {
    this.rootView = rootView;
    this.atlasClickDownId = atlasClickDownId;
    this.atlasClickSharedId = atlasClickSharedId;
    this.atlasPageId = atlasPageId;
    this.atlasTitleId = atlasTitleId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below means the method always returns the
    // inflated layout itself, not the parent that inflate would return when attaching. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.preview_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so the first null breaks out with id naming
    // exactly that view, and later views are not searched. For example, if the pager is absent, id
    // equals R.id.atlas_page_id and the message carries that resource's name.
    missingId: {
      id = R.id.atlas_click_down_id;
      RoundTextView atlasClickDownId = ViewBindings.findChildViewById(rootView, id);
      if (atlasClickDownId == null) {
        break missingId;
      }

      id = R.id.atlas_click_shared_id;
      RoundTextView atlasClickSharedId = ViewBindings.findChildViewById(rootView, id);
      if (atlasClickSharedId == null) {
        break missingId;
      }

      id = R.id.atlas_page_id;
      HackyViewPager atlasPageId = ViewBindings.findChildViewById(rootView, id);
      if (atlasPageId == null) {
        break missingId;
      }

      id = R.id.atlas_title_id;
      RoundTextView atlasTitleId = ViewBindings.findChildViewById(rootView, id);
      if (atlasTitleId == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new PreviewMainLayoutBinding((RelativeLayout) rootView, atlasClickDownId,
          atlasClickSharedId, atlasPageId, atlasTitleId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

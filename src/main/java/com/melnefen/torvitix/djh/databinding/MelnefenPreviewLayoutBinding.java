/*
 * Holds typed references to the RelativeLayout root of the melnefen_preview_layout layout, to
 * three RoundTextView views and to one HackyViewPager inside it. The one-argument inflate defers
 * to the three-argument inflate, which builds the tree and passes its root to bind. bind finds
 * each of the four children by id in a fixed order. Only when all four are found does it call the
 * private constructor, so every public field of a returned binding is non-null.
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

public final class MelnefenPreviewLayoutBinding implements ViewBinding {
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

  private MelnefenPreviewLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static MelnefenPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params suited to that
    // parent, while the actual attach is left to the addView below.
    View root = inflater.inflate(R.layout.melnefen_preview_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenPreviewLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // When several of the four ids are missing, only the first in this order (down, shared, page,
    // title) is named in the exception.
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
      // The generic lookup is checked only at this assignment, so a view under atlas_page_id that
      // is not a HackyViewPager throws ClassCastException rather than the missing-view message.
      HackyViewPager atlasPageId = ViewBindings.findChildViewById(rootView, id);
      if (atlasPageId == null) {
        break missingId;
      }

      id = R.id.atlas_title_id;
      RoundTextView atlasTitleId = ViewBindings.findChildViewById(rootView, id);
      if (atlasTitleId == null) {
        break missingId;
      }

      // This cast needs the view given to bind to be a RelativeLayout; another root type throws
      // here after the four lookups succeed.
      return new MelnefenPreviewLayoutBinding((RelativeLayout) rootView, atlasClickDownId,
          atlasClickSharedId, atlasPageId, atlasTitleId);
    }
    // Example: with the first three children found and atlas_title_id absent, id still holds
    // R.id.atlas_title_id, so its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

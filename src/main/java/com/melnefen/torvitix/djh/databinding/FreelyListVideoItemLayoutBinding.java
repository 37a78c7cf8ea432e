/*
 * Binds a video list item, with a player container, a thumbnail image and a remark text under a
 * LinearLayout root, to typed fields. Both inflate overloads build the tree from
 * R.layout.freely_list_video_item_layout and pass it to bind, as callers with an existing tree can
 * do directly. bind finds each required child by id and passes them to the private constructor,
 * throwing on the first one absent.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.SkinImageView;

public final class FreelyListVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listRootId;

  @NonNull
  public final FrameLayout playerContainerNovideo;

  @NonNull
  public final EllipsizeTextView remarkId;

  /**
   * Found by the plain id thumb, unlike the other children whose ids end in _id or a suffix.
   */
  @NonNull
  public final SkinImageView thumb;

  private FreelyListVideoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listRootId, @NonNull FrameLayout playerContainerNovideo,
      @NonNull EllipsizeTextView remarkId, @NonNull SkinImageView thumb) {
    this.rootView = rootView;
    this.listRootId = listRootId;
    this.playerContainerNovideo = playerContainerNovideo;
    this.remarkId = remarkId;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyListVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyListVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root; addView below attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.freely_list_video_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyListVideoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing id can be reported.
      LinearLayout listRootId = (LinearLayout) rootView;

      // Searches only the root's descendants; a view with this id anywhere below the root
      // satisfies it.
      id = R.id.player_container_novideo;
      FrameLayout playerContainerNovideo = ViewBindings.findChildViewById(rootView, id);
      if (playerContainerNovideo == null) {
        break missingId;
      }

      id = R.id.remark_id;
      EllipsizeTextView remarkId = ViewBindings.findChildViewById(rootView, id);
      if (remarkId == null) {
        break missingId;
      }

      id = R.id.thumb;
      SkinImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // listRootId and rootView are the same object, passed twice.
      return new FreelyListVideoItemLayoutBinding((LinearLayout) rootView, listRootId,
          playerContainerNovideo, remarkId, thumb);
    }
    // Lookup order is player_container_novideo, remark_id, thumb; with remark_id and thumb both
    // absent, the message names remark_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed holder for the advert_list_scrollheadline_follow_item_layout view tree, whose
 * root is a LinearLayout holding four required children. The inflate overloads create the tree and
 * pass it to bind. bind looks up every child by id and either returns a fully populated instance
 * or throws, naming the first absent id. The references are final and set once by the private
 * constructor, so callers read the public fields directly.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

/**
 * Every public field is non-null because bind only calls the constructor after each lookup has
 * succeeded.
 */
public final class AdvertListScrollheadlineFollowItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView followItemAddId;

  @NonNull
  public final RoundedImageView followItemFaceId;

  @NonNull
  public final CustormListTextTitle followItemTitleId;

  @NonNull
  public final RelativeLayout listScrollheadlineFollowRootId;

  private AdvertListScrollheadlineFollowItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView followItemAddId, @NonNull RoundedImageView followItemFaceId,
      @NonNull CustormListTextTitle followItemTitleId,
      @NonNull RelativeLayout listScrollheadlineFollowRootId) {
    this.rootView = rootView;
    this.followItemAddId = followItemAddId;
    this.followItemFaceId = followItemFaceId;
    this.followItemTitleId = followItemTitleId;
    this.listScrollheadlineFollowRootId = listScrollheadlineFollowRootId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertListScrollheadlineFollowItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertListScrollheadlineFollowItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.advert_list_scrollheadline_follow_item_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListScrollheadlineFollowItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that it names the child being searched. If
      // follow_item_face_id is absent, the block exits holding that id, with follow_item_add_id
      // already found and the later two never tried.
      id = R.id.follow_item_add_id;
      RoundTextView followItemAddId = ViewBindings.findChildViewById(rootView, id);
      if (followItemAddId == null) {
        break missingId;
      }

      id = R.id.follow_item_face_id;
      RoundedImageView followItemFaceId = ViewBindings.findChildViewById(rootView, id);
      if (followItemFaceId == null) {
        break missingId;
      }

      id = R.id.follow_item_title_id;
      CustormListTextTitle followItemTitleId = ViewBindings.findChildViewById(rootView, id);
      if (followItemTitleId == null) {
        break missingId;
      }

      id = R.id.list_scrollheadline_follow_root_id;
      RelativeLayout listScrollheadlineFollowRootId = ViewBindings.findChildViewById(rootView, id);
      if (listScrollheadlineFollowRootId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, since the
      // lookups above never check the root's own type.
      return new AdvertListScrollheadlineFollowItemLayoutBinding((LinearLayout) rootView,
          followItemAddId, followItemFaceId, followItemTitleId, listScrollheadlineFollowRootId);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

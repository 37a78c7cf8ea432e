/*
 * Binds a list item holding an image grid and a remark text, under a LinearLayout root, to typed
 * fields. Both inflate overloads build the tree from R.layout.freely_list_multiple_img_item_layout
 * and pass it to bind. bind finds each required child by id and throws if one is absent; otherwise
 * it builds the binding through the private constructor.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.gridimageview.NineGridView;

public final class FreelyListMultipleImgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NineGridView gridviewId;

  @NonNull
  public final LinearLayout listRootId;

  @NonNull
  public final EllipsizeTextView remarkId;

  private FreelyListMultipleImgItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NineGridView gridviewId, @NonNull LinearLayout listRootId,
      @NonNull EllipsizeTextView remarkId) {
    this.rootView = rootView;
    this.gridviewId = gridviewId;
    this.listRootId = listRootId;
    this.remarkId = remarkId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyListMultipleImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyListMultipleImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which bind expects; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.freely_list_multiple_img_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyListMultipleImgItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups must succeed to reach the return; the first failure leaves its id in id for the
    // message.
    missingId: {
      id = R.id.gridview_id;
      NineGridView gridviewId = ViewBindings.findChildViewById(rootView, id);
      if (gridviewId == null) {
        break missingId;
      }

      // The root doubles as listRootId because child lookups never match the root; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout listRootId = (LinearLayout) rootView;

      id = R.id.remark_id;
      EllipsizeTextView remarkId = ViewBindings.findChildViewById(rootView, id);
      if (remarkId == null) {
        break missingId;
      }

      return new FreelyListMultipleImgItemLayoutBinding((LinearLayout) rootView, gridviewId,
          listRootId, remarkId);
    }
    // If both children are missing, only gridview_id is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the advert_list_imgtxt_recycle_root1_layout resource into a binding with a LinearLayout
 * root and one required LinearLayout child. Both inflate overloads end in bind. bind looks up that
 * child by id, uses the root itself for advertItemHeaderRecyRootId, and throws a
 * NullPointerException naming the id if the child is absent. The private constructor means
 * instances come only from bind.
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

public final class AdvertListImgtxtRecycleRoot1LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout advertItemHeaderRecyId;

  /**
   * bind fills this with the root view, so it and getRoot are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout advertItemHeaderRecyRootId;

  private AdvertListImgtxtRecycleRoot1LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advertItemHeaderRecyId,
      @NonNull LinearLayout advertItemHeaderRecyRootId) {
    this.rootView = rootView;
    this.advertItemHeaderRecyId = advertItemHeaderRecyId;
    this.advertItemHeaderRecyRootId = advertItemHeaderRecyRootId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertListImgtxtRecycleRoot1LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, with the parent used for layout params, then attaches by hand. A null
   * parent with attachToParent true fails at addView.
   */
  @NonNull
  public static AdvertListImgtxtRecycleRoot1LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advert_list_imgtxt_recycle_root1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListImgtxtRecycleRoot1LayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only one lookup can fail here, so the only id this method can ever report is
    // advert_item_header_recy_id.
    missingId: {
      id = R.id.advert_item_header_recy_id;
      LinearLayout advertItemHeaderRecyId = ViewBindings.findChildViewById(rootView, id);
      if (advertItemHeaderRecyId == null) {
        break missingId;
      }

      // Cast, not looked up, because findChildViewById searches below the root only. A
      // non-LinearLayout root throws ClassCastException.
      LinearLayout advertItemHeaderRecyRootId = (LinearLayout) rootView;

      return new AdvertListImgtxtRecycleRoot1LayoutBinding((LinearLayout) rootView,
          advertItemHeaderRecyId, advertItemHeaderRecyRootId);
    }
    // Produces a name such as "<package>:id/advert_item_header_recy_id" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

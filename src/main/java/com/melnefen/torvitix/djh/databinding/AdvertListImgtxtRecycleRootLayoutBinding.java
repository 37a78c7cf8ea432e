/*
 * Turns the advert_list_imgtxt_recycle_root_layout resource into a binding with a LinearLayout
 * root and one required LinearLayout child. This has the same shape as the Root1 binding above,
 * but it inflates a different layout. inflate feeds bind. bind finds the child by id, reuses the
 * root as advertItemHeaderRecyRootId, and throws a NullPointerException naming the id when the
 * child is missing.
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

public final class AdvertListImgtxtRecycleRootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout advertItemHeaderRecyId;

  /**
   * Not a child lookup: it is the root view, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout advertItemHeaderRecyRootId;

  private AdvertListImgtxtRecycleRootLayoutBinding(@NonNull LinearLayout rootView,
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
  public static AdvertListImgtxtRecycleRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. Attaching uses addView afterwards, which needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static AdvertListImgtxtRecycleRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advert_list_imgtxt_recycle_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListImgtxtRecycleRootLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If the single lookup returns null, control jumps past the return with id still set, so the
    // error names that view.
    missingId: {
      id = R.id.advert_item_header_recy_id;
      LinearLayout advertItemHeaderRecyId = ViewBindings.findChildViewById(rootView, id);
      if (advertItemHeaderRecyId == null) {
        break missingId;
      }

      // The root is cast directly because the lookup skips it. A root of another type throws
      // ClassCastException instead of the missing-view error.
      LinearLayout advertItemHeaderRecyRootId = (LinearLayout) rootView;

      return new AdvertListImgtxtRecycleRootLayoutBinding((LinearLayout) rootView,
          advertItemHeaderRecyId, advertItemHeaderRecyRootId);
    }
    // getResourceName gives the full package:type/entry form, such as
    // "<package>:id/advert_item_header_recy_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

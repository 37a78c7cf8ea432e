/*
 * Binds the include_advert_layout resource, whose LinearLayout root holds one RoundTextView looked
 * up by id. Both inflate methods end in bind, which either returns the binding or throws naming
 * the missing id.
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
import com.pribevan.view.RoundTextView;

public final class IncludeAdvertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView advertSmId;

  private IncludeAdvertLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView advertSmId) {
    this.rootView = rootView;
    this.advertSmId = advertSmId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAdvertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAdvertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under this method's control;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_advert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAdvertLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The only required child; if it is absent the labeled block is left and the exception below
      // names advert_sm_id.
      id = R.id.advert_sm_id;
      RoundTextView advertSmId = ViewBindings.findChildViewById(rootView, id);
      if (advertSmId == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new IncludeAdvertLayoutBinding((LinearLayout) rootView, advertSmId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a FrameLayout root and a single required RoundTextView child, created
 * through inflate or bind.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

public final class XsbViewPulltorefreshFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView tvHasMore;

  private XsbViewPulltorefreshFooterBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView tvHasMore) {
    this.rootView = rootView;
    this.tvHasMore = tvHasMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewPulltorefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewPulltorefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, not parent; a true attachToParent
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.xsb_view_pulltorefresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewPulltorefreshFooterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // With one lookup, the only failure is tv_hasMore being absent, which throws with that id's
    // resource name.
    missingId: {
      id = R.id.tv_hasMore;
      RoundTextView tvHasMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHasMore == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the root to be one; any other root type throws
      // ClassCastException here.
      return new XsbViewPulltorefreshFooterBinding((FrameLayout) rootView, tvHasMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

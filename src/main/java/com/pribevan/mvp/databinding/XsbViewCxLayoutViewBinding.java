/*
 * Binds the xsb_view_cx_layout_view layout: a LinearLayout root containing imgCXIcon, tvCXBottom
 * and tvCXTop. inflate loads the layout without attaching it, adds it to parent when requested,
 * and calls bind. bind finds the three children in that order, casts the root, and returns the
 * holder; the first child not found produces a NullPointerException carrying its resource name.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.view.RoundTextView;

public final class XsbViewCxLayoutViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCXIcon;

  @NonNull
  public final RoundTextView tvCXBottom;

  @NonNull
  public final RoundTextView tvCXTop;

  private XsbViewCxLayoutViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCXIcon,
      @NonNull RoundTextView tvCXBottom, @NonNull RoundTextView tvCXTop) {
    this.rootView = rootView;
    this.imgCXIcon = imgCXIcon;
    this.tvCXBottom = tvCXBottom;
    this.tvCXTop = tvCXTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewCxLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewCxLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps parent-derived layout params yet still returns
    // the layout root; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.xsb_view_cx_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewCxLayoutViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.imgCXIcon;
      ImageView imgCXIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCXIcon == null) {
        break missingId;
      }

      id = R.id.tvCXBottom;
      RoundTextView tvCXBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvCXBottom == null) {
        break missingId;
      }

      id = R.id.tvCXTop;
      RoundTextView tvCXTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCXTop == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a different ViewGroup root that
      // holds all three children fails here with ClassCastException.
      return new XsbViewCxLayoutViewBinding((LinearLayout) rootView, imgCXIcon, tvCXBottom,
          tvCXTop);
    }
    // Example: a root with only imgCXIcon present stops at the second lookup with id set to
    // R.id.tvCXBottom, so tvCXTop is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

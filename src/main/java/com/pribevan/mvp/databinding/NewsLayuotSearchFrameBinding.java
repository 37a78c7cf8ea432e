/*
 * Holds typed references to the four child views of the news_layuot_search_frame layout, whose
 * root is a LinearLayout. The inflate overloads load that layout and hand its root to bind. bind
 * looks up imgSearchBar, textSearchSwitcher, tv_Qr and view_searchLine in that order and builds
 * the holder only when all four are found; otherwise it throws a NullPointerException with the
 * first missing resource name.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;

public final class NewsLayuotSearchFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSearchBar;

  @NonNull
  public final TextSwitcher textSearchSwitcher;

  @NonNull
  public final ImageView tvQr;

  @NonNull
  public final View viewSearchLine;

  private NewsLayuotSearchFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSearchBar, @NonNull TextSwitcher textSearchSwitcher,
      @NonNull ImageView tvQr, @NonNull View viewSearchLine) {
    this.rootView = rootView;
    this.imgSearchBar = imgSearchBar;
    this.textSearchSwitcher = textSearchSwitcher;
    this.tvQr = tvQr;
    this.viewSearchLine = viewSearchLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayuotSearchFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation is unattached, so the caller must add getRoot to a container itself if it is to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayuotSearchFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so inflate returns the layout root, not parent,
    // which is what bind casts and searches.
    View root = inflater.inflate(R.layout.news_layuot_search_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayuotSearchFrameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.imgSearchBar;
      ImageView imgSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBar == null) {
        break missingId;
      }

      id = R.id.textSearchSwitcher;
      TextSwitcher textSearchSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSearchSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_Qr;
      ImageView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.view_searchLine;
      // Typed only as View, so any widget with this id satisfies the lookup.
      View viewSearchLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchLine == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, so a root of another
      // ViewGroup type that holds all four children fails here with ClassCastException rather than
      // with the missing-view error.
      return new NewsLayuotSearchFrameBinding((LinearLayout) rootView, imgSearchBar,
          textSearchSwitcher, tvQr, viewSearchLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list row layout with a LinearLayout root holding a CircleImageView, a RoundTextView name
 * and a plain View line to typed fields. Callers inflate through either inflate method, which both
 * hand off to bind, or call bind on a view they already have. bind searches the three children in
 * a fixed order and throws on the first one missing, so a returned holder always has every field
 * non-null.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemLocalNumberDetailAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final RoundTextView rtvName;

  /**
   * Held as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private NewsItemLocalNumberDetailAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgHeader, @NonNull RoundTextView rtvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.rtvName = rtvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemLocalNumberDetailAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemLocalNumberDetailAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent, if any, only determines the root's layout
    // params.
    View root = inflater.inflate(R.layout.news_item_local_number_detail_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemLocalNumberDetailAttentionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Order is image, name, line. For example, if the name view is absent, id is left at the name
    // id and the line is never searched.
    missingId: {
      id = R.id.img_header;
      CircleImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.rtv_name;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      // The line lookup accepts any View subclass, since only the base type is required.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new NewsItemLocalNumberDetailAttentionBinding((LinearLayout) rootView, imgHeader,
          rtvName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

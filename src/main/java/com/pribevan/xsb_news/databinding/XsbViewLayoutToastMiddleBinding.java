/*
 * Binds the toast_middle layout, whose FrameLayout root must contain a RoundTextView with id
 * rtv_showText. Both inflate overloads inflate the layout and pass the root to bind, which looks
 * up that child and throws if it is absent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class XsbViewLayoutToastMiddleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView rtvShowText;

  private XsbViewLayoutToastMiddleBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView rtvShowText) {
    this.rootView = rootView;
    this.rtvShowText = rtvShowText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewLayoutToastMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewLayoutToastMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view separately, so the binding is built
    // from the layout's own root rather than from the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.xsb_view_layout_toast_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewLayoutToastMiddleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path with id still
    // set, so the exception names the missing resource.
    missingId: {
      id = R.id.rtv_showText;
      RoundTextView rtvShowText = ViewBindings.findChildViewById(rootView, id);
      if (rtvShowText == null) {
        break missingId;
      }

      return new XsbViewLayoutToastMiddleBinding((FrameLayout) rootView, rtvShowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

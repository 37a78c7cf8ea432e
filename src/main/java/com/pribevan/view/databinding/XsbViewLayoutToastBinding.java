/*
 * Binds xsb_view_layout_toast, a FrameLayout root holding one RoundTextView with the id
 * rtv_showText. The inflate methods inflate the layout, add it to a parent if asked, and pass it
 * to bind. bind finds the text view below the root and casts the root, or throws an exception
 * naming rtv_showText when that view is absent.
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

/**
 * toast
 */
public final class XsbViewLayoutToastBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView rtvShowText;

  private XsbViewLayoutToastBinding(@NonNull FrameLayout rootView,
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
  public static XsbViewLayoutToastBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // rtv_showText is the only required child, so whenever this exception is thrown it names
      // rtv_showText.
      id = R.id.rtv_showText;
      RoundTextView rtvShowText = ViewBindings.findChildViewById(rootView, id);
      if (rtvShowText == null) {
        break missingId;
      }

      // The root is cast only after the text view is found. A root that is not a FrameLayout
      // throws ClassCastException.
      return new XsbViewLayoutToastBinding((FrameLayout) rootView, rtvShowText);
    }
    // getResourceName gives package:type/entry, so the message ends in id/rtv_showText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static XsbViewLayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.xsb_view_layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

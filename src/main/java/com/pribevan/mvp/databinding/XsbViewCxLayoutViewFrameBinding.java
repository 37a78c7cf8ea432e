/*
 * Wraps the xsb_view_cx_layout_view_frame layout, whose root is a CXView also exposed as cxView.
 * inflate loads it, optionally adds it to parent, and passes it to bind, which only casts the
 * root.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;
import com.pribevan.mvp.news_title.CXView;

public final class XsbViewCxLayoutViewFrameBinding implements ViewBinding {
  @NonNull
  private final CXView rootView;

  @NonNull
  public final CXView cxView;

  private XsbViewCxLayoutViewFrameBinding(@NonNull CXView rootView, @NonNull CXView cxView) {
    this.rootView = rootView;
    this.cxView = cxView;
  }

  @Override
  @NonNull
  public CXView getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewCxLayoutViewFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewCxLayoutViewFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xsb_view_cx_layout_view_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewCxLayoutViewFrameBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so a null root is reported by the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is some other view class.
    CXView cxView = (CXView) rootView;

    return new XsbViewCxLayoutViewFrameBinding((CXView) rootView, cxView);
  }
}

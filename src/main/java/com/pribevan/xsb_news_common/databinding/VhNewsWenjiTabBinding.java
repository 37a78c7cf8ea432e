/*
 * Binds the vh_news_wenji_tab resource, a ConstraintLayout root with one TextView, to typed
 * fields. inflate creates the layout and calls bind, which either returns a binding holding the
 * root and that TextView or throws when the TextView's id is not found.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;

/**
 * 文集Tab
 */
public final class VhNewsWenjiTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vnwtTabTv;

  private VhNewsWenjiTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vnwtTabTv) {
    this.rootView = rootView;
    this.vnwtTabTv = vnwtTabTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhNewsWenjiTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNewsWenjiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView runs on parent, so parent
    // must not be null.
    View root = inflater.inflate(R.layout.vh_news_wenji_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhNewsWenjiTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vnwt_tab_tv;
      TextView vnwtTabTv = ViewBindings.findChildViewById(rootView, id);
      if (vnwtTabTv == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails this cast with ClassCastException.
      return new VhNewsWenjiTabBinding((ConstraintLayout) rootView, vnwtTabTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

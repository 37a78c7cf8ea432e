/*
 * Binds the frag_personal_tab layout, exposing its ByRecyclerView and RoundTextView children under
 * a ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks up
 * fpt_articles_rv and then fpt_tv, and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

public final class FragPersonalTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView fptArticlesRv;

  @NonNull
  public final RoundTextView fptTv;

  private FragPersonalTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView fptArticlesRv, @NonNull RoundTextView fptTv) {
    this.rootView = rootView;
    this.fptArticlesRv = fptArticlesRv;
    this.fptTv = fptTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPersonalTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPersonalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the inflater returns the new root itself. Attaching, when asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_personal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPersonalTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.fpt_articles_rv;
      ByRecyclerView fptArticlesRv = ViewBindings.findChildViewById(rootView, id);
      if (fptArticlesRv == null) {
        break missingId;
      }

      id = R.id.fpt_tv;
      RoundTextView fptTv = ViewBindings.findChildViewById(rootView, id);
      if (fptTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new FragPersonalTabBinding((ConstraintLayout) rootView, fptArticlesRv, fptTv);
    }
    // getResourceName turns the id of the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

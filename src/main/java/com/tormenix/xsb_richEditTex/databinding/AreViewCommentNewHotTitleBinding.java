/*
 * Binds the are_view_comment_new_hot_title layout, whose LinearLayout root must hold a
 * ViewPagerTabLayout under vtlVTabHotNew. Both inflate overloads inflate the layout and hand the
 * root to bind, the single place where the lookup happens and where a missing view turns into an
 * exception naming its id.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.tablayout.ViewPagerTabLayout;

public final class AreViewCommentNewHotTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerTabLayout vtlVTabHotNew;

  private AreViewCommentNewHotTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerTabLayout vtlVTabHotNew) {
    this.rootView = rootView;
    this.vtlVTabHotNew = vtlVTabHotNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreViewCommentNewHotTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreViewCommentNewHotTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only provides layout params; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.are_view_comment_new_hot_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreViewCommentNewHotTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.vtlVTabHotNew;
      // The result is cast to ViewPagerTabLayout at this assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-id report.
      ViewPagerTabLayout vtlVTabHotNew = ViewBindings.findChildViewById(rootView, id);
      if (vtlVTabHotNew == null) {
        break missingId;
      }

      return new AreViewCommentNewHotTitleBinding((LinearLayout) rootView, vtlVTabHotNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

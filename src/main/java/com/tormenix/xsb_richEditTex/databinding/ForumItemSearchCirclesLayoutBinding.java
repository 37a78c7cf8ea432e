/*
 * Gives typed access to forum_item_search_circles_layout: a ConstraintLayout root holding a header
 * ImageFilterView plus message and name RoundTextViews. Both inflate overloads end in bind, which
 * searches for ivHeader, rtvMessage and rtvName in that order. bind creates the binding only when
 * all three exist, and otherwise throws, naming the first one missing.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ForumItemSearchCirclesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final RoundTextView rtvMessage;

  @NonNull
  public final RoundTextView rtvName;

  private ForumItemSearchCirclesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivHeader, @NonNull RoundTextView rtvMessage,
      @NonNull RoundTextView rtvName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.rtvMessage = rtvMessage;
    this.rtvName = rtvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemSearchCirclesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemSearchCirclesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached by the inflater, so a given parent only shapes layout parameters.
    // Attaching happens in addView when attachToParent is true.
    View root = inflater.inflate(R.layout.forum_item_search_circles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemSearchCirclesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so breaking out reports the right view. For example, if
    // ivHeader is found but rtvMessage is not, the error names rtvMessage, and rtvName is never
    // searched.
    missingId: {
      id = R.id.ivHeader;
      ImageFilterView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rtvMessage;
      RoundTextView rtvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rtvMessage == null) {
        break missingId;
      }

      id = R.id.rtvName;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ForumItemSearchCirclesLayoutBinding((ConstraintLayout) rootView, ivHeader,
          rtvMessage, rtvName);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.tormenix.xsb_richEditTex:id/rtvName, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_comment_select layout, whose LinearLayout root holds a divider and a
 * RoundTextView. inflate builds the layout detached, adds it to the parent if asked, and passes it
 * to bind. bind resolves both children by id in a fixed order, divider first, and either returns a
 * binding with every field set or throws. Callers reach the children only through the public
 * fields and the root through getRoot.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class ItemCommentSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemCommentSelectDivider;

  @NonNull
  public final RoundTextView itemCommentSelectTv;

  private ItemCommentSelectBinding(@NonNull LinearLayout rootView,
      @NonNull View itemCommentSelectDivider, @NonNull RoundTextView itemCommentSelectTv) {
    this.rootView = rootView;
    this.itemCommentSelectDivider = itemCommentSelectDivider;
    this.itemCommentSelectTv = itemCommentSelectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params without the view
    // being attached twice when addView runs below.
    View root = inflater.inflate(R.layout.item_comment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required child is missing
    int id;
    missingId: {
      id = R.id.item_comment_select_divider;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View itemCommentSelectDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentSelectDivider == null) {
        break missingId;
      }

      id = R.id.item_comment_select_tv;
      RoundTextView itemCommentSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentSelectTv == null) {
        break missingId;
      }

      return new ItemCommentSelectBinding((LinearLayout) rootView, itemCommentSelectDivider,
          itemCommentSelectTv);
    }
    // Example: if the divider is found but item_comment_select_tv is not, id still holds the text
    // view's id here, so the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

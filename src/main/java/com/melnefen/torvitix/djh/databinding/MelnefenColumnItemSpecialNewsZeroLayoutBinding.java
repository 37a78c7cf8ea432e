/*
 * Binds a view tree to five required children: two layouts, a CustormTextTitle, a FrameLayout and
 * a RoundTextView. inflate feeds the new tree to bind. bind checks the children in field order and
 * calls the private constructor only when all five are found; otherwise it throws with the name of
 * the first missing id.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

/**
 * Holds the views of melnefen_column_item_special_news_zero_layout; unlike the related layouts its
 * root is a RelativeLayout, and getRoot returns that type.
 */
public final class MelnefenColumnItemSpecialNewsZeroLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout groupMoreRootId;

  @NonNull
  public final CustormTextTitle groupTxtId;

  @NonNull
  public final LinearLayout moreRootClick;

  @NonNull
  public final FrameLayout spacialRecyId;

  @NonNull
  public final RoundTextView title;

  private MelnefenColumnItemSpecialNewsZeroLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout groupMoreRootId, @NonNull CustormTextTitle groupTxtId,
      @NonNull LinearLayout moreRootClick, @NonNull FrameLayout spacialRecyId,
      @NonNull RoundTextView title) {
    this.rootView = rootView;
    this.groupMoreRootId = groupMoreRootId;
    this.groupTxtId = groupTxtId;
    this.moreRootClick = moreRootClick;
    this.spacialRecyId = spacialRecyId;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemSpecialNewsZeroLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemSpecialNewsZeroLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached below so the view handed to bind is
    // the inflated root, not parent.
    View root = inflater.inflate(R.layout.melnefen_column_item_special_news_zero_layout, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must pass a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemSpecialNewsZeroLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run in field order; with both group_more_root_id and title absent, only
      // group_more_root_id is reported.
      id = R.id.group_more_root_id;
      RelativeLayout groupMoreRootId = ViewBindings.findChildViewById(rootView, id);
      if (groupMoreRootId == null) {
        break missingId;
      }

      id = R.id.group_txt_id;
      CustormTextTitle groupTxtId = ViewBindings.findChildViewById(rootView, id);
      if (groupTxtId == null) {
        break missingId;
      }

      id = R.id.more_root_click;
      LinearLayout moreRootClick = ViewBindings.findChildViewById(rootView, id);
      if (moreRootClick == null) {
        break missingId;
      }

      id = R.id.spacial_recy_id;
      FrameLayout spacialRecyId = ViewBindings.findChildViewById(rootView, id);
      if (spacialRecyId == null) {
        break missingId;
      }

      id = R.id.title;
      // The view under R.id.title must be a RoundTextView or this assignment throws
      // ClassCastException.
      RoundTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any other type, even after all five
      // lookups succeed.
      return new MelnefenColumnItemSpecialNewsZeroLayoutBinding((RelativeLayout) rootView,
          groupMoreRootId, groupTxtId, moreRootClick, spacialRecyId, title);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

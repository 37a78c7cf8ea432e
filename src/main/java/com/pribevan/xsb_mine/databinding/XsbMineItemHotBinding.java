/*
 * Wraps one hot-item row in an object whose public final fields point at the row's seven child
 * views. The row's root is a ConstraintLayout, and the children are a CircleImageView, two
 * dividers, a Space and three RoundTextViews. Callers either use inflate, which builds the view
 * and passes its root to bind, or call bind directly on a view they already hold. bind finds each
 * child by id and is the only caller of the private constructor, so it throws rather than return a
 * binding with gaps.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineItemHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civRedPoint;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final Space space;

  @NonNull
  public final RoundTextView tvHotDes;

  @NonNull
  public final RoundTextView tvHotTime;

  @NonNull
  public final RoundTextView tvHotTitle;

  /**
   * Private, so every instance comes from bind after all seven lookups have returned non-null
   * views.
   */
  private XsbMineItemHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civRedPoint, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull Space space, @NonNull RoundTextView tvHotDes, @NonNull RoundTextView tvHotTime,
      @NonNull RoundTextView tvHotTitle) {
    this.rootView = rootView;
    this.civRedPoint = civRedPoint;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.space = space;
    this.tvHotDes = tvHotDes;
    this.tvHotTime = tvHotTime;
    this.tvHotTitle = tvHotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // is what bind needs; the parent still supplies LayoutParams, and the attach is done by hand
    // below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xsb_mine_item_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemHotBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so the first null breaks out with id naming that
    // view; if civ_red_point is found but divider_bottom is not, the message names divider_bottom
    // and the later five ids are never searched.
    missingId: {
      id = R.id.civ_red_point;
      CircleImageView civRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (civRedPoint == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_hot_des;
      RoundTextView tvHotDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDes == null) {
        break missingId;
      }

      id = R.id.tv_hot_time;
      RoundTextView tvHotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTime == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      RoundTextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or bind fails with a ClassCastException
      // even when every child is present.
      return new XsbMineItemHotBinding((ConstraintLayout) rootView, civRedPoint, dividerBottom,
          dividerTop, space, tvHotDes, tvHotTime, tvHotTitle);
    }
    // getResourceName turns the int id into its resource name, so the exception text names the
    // view's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the message-notify item's seven child views as typed fields: an ImageView, four
 * RoundTextViews and two plain Views, all under a ConstraintLayout root. inflate builds the layout
 * and hands the root to bind. bind resolves every id, in the same order as the fields, before
 * calling the private constructor, so a returned binding never holds a null child.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineItemMessageNotifyBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RoundTextView rtvContent;

  @NonNull
  public final RoundTextView rtvIcon;

  @NonNull
  public final RoundTextView tvTime;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final View viewIcon;

  @NonNull
  public final View viewPoint;

  private XsbMineItemMessageNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull RoundTextView rtvContent,
      @NonNull RoundTextView rtvIcon, @NonNull RoundTextView tvTime,
      @NonNull RoundTextView tvTitle, @NonNull View viewIcon, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.rtvContent = rtvContent;
    this.rtvIcon = rtvIcon;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewIcon = viewIcon;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is detached and its root's layout_
    // attributes get no LayoutParams from a parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xsb_mine_item_message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemMessageNotifyBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // All seven lookups, img_icon through view_point, must succeed; findChildViewById searches the
    // root's children and their descendants, so a view with one of these ids at any depth below
    // the root satisfies its check.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rtv_content;
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      id = R.id.rtv_icon;
      RoundTextView rtvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rtvIcon == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RoundTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_icon;
      View viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      return new XsbMineItemMessageNotifyBinding((ConstraintLayout) rootView, imgIcon, rtvContent,
          rtvIcon, tvTime, tvTitle, viewIcon, viewPoint);
    }
    // Reached only through a break, with id still holding the id that failed; its name is read
    // from the root's resources and the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated vip-grade pager item so callers reach its child views through typed fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout and hand its root to
 * bind, which looks up eleven children by id in a fixed order and builds the instance only when
 * every one is found. A missing child stops bind with a NullPointerException naming that id, and a
 * root that is not a CardView fails the cast with a ClassCastException.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineItemViewpagerVipGradeBinding implements ViewBinding {
  /**
   * The item root that getRoot hands back; bind fills it by casting the view it receives to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Group groupCurrent;

  @NonNull
  public final CircleImageView imgGrade;

  @NonNull
  public final CircleImageView imgGradeBg;

  @NonNull
  public final ProgressBar pbGrade;

  @NonNull
  public final RoundTextView rtvCurrentStatus;

  @NonNull
  public final RoundTextView rtvGrade;

  @NonNull
  public final RoundTextView rtvGradeName;

  @NonNull
  public final RoundTextView rtvGradeRight;

  @NonNull
  public final RoundTextView rtvGradeStatus;

  @NonNull
  public final RoundTextView rtvGradeValue;

  @NonNull
  public final RoundTextView rtvLeftGrade;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup returned non-null, which is what backs the NonNull marks on the fields.
   */
  private XsbMineItemViewpagerVipGradeBinding(@NonNull CardView rootView,
      @NonNull Group groupCurrent, @NonNull CircleImageView imgGrade,
      @NonNull CircleImageView imgGradeBg, @NonNull ProgressBar pbGrade,
      @NonNull RoundTextView rtvCurrentStatus, @NonNull RoundTextView rtvGrade,
      @NonNull RoundTextView rtvGradeName, @NonNull RoundTextView rtvGradeRight,
      @NonNull RoundTextView rtvGradeStatus, @NonNull RoundTextView rtvGradeValue,
      @NonNull RoundTextView rtvLeftGrade) {
    this.rootView = rootView;
    this.groupCurrent = groupCurrent;
    this.imgGrade = imgGrade;
    this.imgGradeBg = imgGradeBg;
    this.pbGrade = pbGrade;
    this.rtvCurrentStatus = rtvCurrentStatus;
    this.rtvGrade = rtvGrade;
    this.rtvGradeName = rtvGradeName;
    this.rtvGradeRight = rtvGradeRight;
    this.rtvGradeStatus = rtvGradeStatus;
    this.rtvGradeValue = rtvGradeValue;
    this.rtvLeftGrade = rtvLeftGrade;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemViewpagerVipGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached to anything and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemViewpagerVipGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the item root rather than the parent,
    // which bind needs; a parent, when given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.xsb_mine_item_viewpager_vip_grade, parent, false);
    // Attaching is done by hand here, so a true attachToParent needs a non-null parent, because
    // parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemViewpagerVipGradeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in field order and stop at the first miss, so if both imgGrade and pbGrade are
    // absent, id still holds imgGrade's id and only that one is reported.
    missingId: {
      id = R.id.groupCurrent;
      Group groupCurrent = ViewBindings.findChildViewById(rootView, id);
      if (groupCurrent == null) {
        break missingId;
      }

      id = R.id.imgGrade;
      CircleImageView imgGrade = ViewBindings.findChildViewById(rootView, id);
      if (imgGrade == null) {
        break missingId;
      }

      id = R.id.imgGradeBg;
      CircleImageView imgGradeBg = ViewBindings.findChildViewById(rootView, id);
      if (imgGradeBg == null) {
        break missingId;
      }

      id = R.id.pbGrade;
      ProgressBar pbGrade = ViewBindings.findChildViewById(rootView, id);
      if (pbGrade == null) {
        break missingId;
      }

      id = R.id.rtvCurrentStatus;
      RoundTextView rtvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.rtvGrade;
      RoundTextView rtvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rtvGrade == null) {
        break missingId;
      }

      id = R.id.rtvGradeName;
      RoundTextView rtvGradeName = ViewBindings.findChildViewById(rootView, id);
      if (rtvGradeName == null) {
        break missingId;
      }

      id = R.id.rtvGradeRight;
      RoundTextView rtvGradeRight = ViewBindings.findChildViewById(rootView, id);
      if (rtvGradeRight == null) {
        break missingId;
      }

      id = R.id.rtvGradeStatus;
      RoundTextView rtvGradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvGradeStatus == null) {
        break missingId;
      }

      id = R.id.rtvGradeValue;
      RoundTextView rtvGradeValue = ViewBindings.findChildViewById(rootView, id);
      if (rtvGradeValue == null) {
        break missingId;
      }

      id = R.id.rtvLeftGrade;
      RoundTextView rtvLeftGrade = ViewBindings.findChildViewById(rootView, id);
      if (rtvLeftGrade == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is another view type.
      return new XsbMineItemViewpagerVipGradeBinding((CardView) rootView, groupCurrent, imgGrade,
          imgGradeBg, pbGrade, rtvCurrentStatus, rtvGrade, rtvGradeName, rtvGradeRight,
          rtvGradeStatus, rtvGradeValue, rtvLeftGrade);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, for
    // example an entry of id/pbGrade when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed view holder for the xsb_mine_rv_item_my_class item layout: a ConstraintLayout root with a
 * cover image and three RoundTextView labels for title, course count and student number. inflate
 * creates the item without attaching it and adds it to the parent only when asked. bind then looks
 * up the four children by id in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineRvItemMyClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final RoundTextView tvCourseCount;

  @NonNull
  public final RoundTextView tvStudentNumber;

  @NonNull
  public final RoundTextView tvTitle;

  private XsbMineRvItemMyClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull RoundTextView tvCourseCount,
      @NonNull RoundTextView tvStudentNumber, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCourseCount = tvCourseCount;
    this.tvStudentNumber = tvStudentNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineRvItemMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineRvItemMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view only after inflate returns keeps root as the item's own view rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.xsb_mine_rv_item_my_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineRvItemMyClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups search only under rootView, so ids such as iv_cover that other item layouts also use
    // do not clash. For example, if tv_course_count is missing, iv_cover is found, id becomes
    // R.id.tv_course_count, the break happens, and tv_title is never searched.
    missingId: {
      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      RoundTextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_student_number;
      RoundTextView tvStudentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException here, after all four lookups succeeded.
      return new XsbMineRvItemMyClassBinding((ConstraintLayout) rootView, ivCover, tvCourseCount,
          tvStudentNumber, tvTitle);
    }
    // This point is reached only through a break, so id always names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

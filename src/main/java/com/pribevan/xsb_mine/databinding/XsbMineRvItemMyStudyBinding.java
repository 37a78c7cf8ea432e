/*
 * Typed view holder for xsb_mine_rv_item_my_study, a ConstraintLayout item with a cover image,
 * three RoundTextView labels for title, course time and student number, and a plain View with the
 * id view. inflate creates the item without attaching it and adds it to the parent only when
 * asked. bind looks up the five children by id in a fixed order and fails with a
 * NullPointerException that names the first missing id.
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

public final class XsbMineRvItemMyStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final RoundTextView tvCourseTime;

  @NonNull
  public final RoundTextView tvStudentNumber;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * The field is typed only as View, so whatever widget the layout declares under R.id.view is
   * accepted, and callers get only View methods.
   */
  @NonNull
  public final View view;

  private XsbMineRvItemMyStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull RoundTextView tvCourseTime,
      @NonNull RoundTextView tvStudentNumber, @NonNull RoundTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCourseTime = tvCourseTime;
    this.tvStudentNumber = tvStudentNumber;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineRvItemMyStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineRvItemMyStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the item root rather than the parent, and bind
    // relies on that.
    View root = inflater.inflate(R.layout.xsb_mine_rv_item_my_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineRvItemMyStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in field order. For example, if a layout lacks tv_course_time, iv_cover
    // succeeds, id becomes R.id.tv_course_time, the lookup returns null, and the break makes the
    // message name tv_course_time.
    missingId: {
      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      RoundTextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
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

      id = R.id.view;
      // findChildViewById is generic, so here the result is typed as a plain View and no narrower
      // type is required.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException only after all five children were found.
      return new XsbMineRvItemMyStudyBinding((ConstraintLayout) rootView, ivCover, tvCourseTime,
          tvStudentNumber, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

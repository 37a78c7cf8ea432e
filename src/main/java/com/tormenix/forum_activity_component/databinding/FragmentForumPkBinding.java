/*
 * Binds the fragment_forum_pk layout, whose root is a ScrollView, exposing start and end
 * containers, a divider, three ForumEditText inputs (inputTitle, inputRed, inputBlue) and two time
 * labels. inflate creates the tree and defers to bind, which resolves eight children in a fixed
 * order and throws naming the first one it cannot find. Callers therefore get either a fully
 * populated binding or an exception, never a partly filled one.
 */
package com.tormenix.forum_activity_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.forum_activity_component.R;
import com.tormenix.forum_activity_component.widget.ForumEditText;
import com.tormenix.forum_activity_component.widget.ForumTextView;

public final class FragmentForumPkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final View divider;

  @NonNull
  public final ForumEditText inputBlue;

  @NonNull
  public final ForumEditText inputRed;

  @NonNull
  public final ForumEditText inputTitle;

  @NonNull
  public final ForumTextView tvEndTime;

  @NonNull
  public final ForumTextView tvStartTime;

  /**
   * Only bind calls this, after confirming each of the eight child views is non-null.
   */
  private FragmentForumPkBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clEnd,
      @NonNull ConstraintLayout clStart, @NonNull View divider, @NonNull ForumEditText inputBlue,
      @NonNull ForumEditText inputRed, @NonNull ForumEditText inputTitle,
      @NonNull ForumTextView tvEndTime, @NonNull ForumTextView tvStartTime) {
    this.rootView = rootView;
    this.clEnd = clEnd;
    this.clStart = clStart;
    this.divider = divider;
    this.inputBlue = inputBlue;
    this.inputRed = inputRed;
    this.inputTitle = inputTitle;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  /**
   * The return type is narrowed to ScrollView, so callers get the scroll container's own methods
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the parent's layout params while leaving attachment to
   * the addView below; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentForumPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forum_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumPkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the ID being searched; on a break it still names that view, e.g. a layout lacking
    // inputRed leaves id as R.id.inputRed and skips the remaining three lookups.
    missingId: {
      id = R.id.clEnd;
      ConstraintLayout clEnd = ViewBindings.findChildViewById(rootView, id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.clStart;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View, so a view of any class with this ID satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inputBlue;
      ForumEditText inputBlue = ViewBindings.findChildViewById(rootView, id);
      if (inputBlue == null) {
        break missingId;
      }

      id = R.id.inputRed;
      ForumEditText inputRed = ViewBindings.findChildViewById(rootView, id);
      if (inputRed == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      ForumEditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      ForumTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      ForumTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type throws
      // ClassCastException here, after all lookups pass, instead of the missing-view exception.
      return new FragmentForumPkBinding((ScrollView) rootView, clEnd, clStart, divider, inputBlue,
          inputRed, inputTitle, tvEndTime, tvStartTime);
    }
    // The resource name, in package:type/entry form, makes the message identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the member_item_mytask layout, a ConstraintLayout holding two required RoundTextViews,
 * rtv_titleTask and tv_member_task_tips. bind looks them up in that order and constructs the
 * binding only when both are present; otherwise it throws, naming the first one absent. As a
 * result, a layout edit that drops or renames either id fails at bind time rather than later at
 * use.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

/**
 * Source: member_item_mytask.xml<br>
 */
public final class MemberItemMytaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView rtvTitleTask;

  @NonNull
  public final RoundTextView tvMemberTaskTips;

  private MemberItemMytaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView rtvTitleTask, @NonNull RoundTextView tvMemberTaskTips) {
    this.rootView = rootView;
    this.rtvTitleTask = rtvTitleTask;
    this.tvMemberTaskTips = tvMemberTaskTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemMytaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemMytaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; the root is attached below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.member_item_mytask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemMytaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rtv_titleTask;
      RoundTextView rtvTitleTask = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitleTask == null) {
        break missingId;
      }

      id = R.id.tv_member_task_tips;
      RoundTextView tvMemberTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTaskTips == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's
      // top-level view changes type.
      return new MemberItemMytaskBinding((ConstraintLayout) rootView, rtvTitleTask,
          tvMemberTaskTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

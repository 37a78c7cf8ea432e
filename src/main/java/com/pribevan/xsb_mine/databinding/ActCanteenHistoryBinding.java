/*
 * Connects the act_canteen_history layout to typed fields: a title bar wrapped in its own
 * LayoutTitleViewBinding, and a ByRecyclerView. The inflate methods build the view tree from
 * R.layout.act_canteen_history and hand it to bind. A caller that already owns a tree can call
 * bind directly. bind looks up each child by ID in a fixed order and either returns a fully filled
 * instance or throws, so no instance exists with a missing field.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.databinding.LayoutTitleViewBinding;
import com.pribevan.xsb_mine.R;

import me.jingbin.library.ByRecyclerView;

public final class ActCanteenHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by LayoutTitleViewBinding.bind on the view with ID
   * ach_head_title_layout, so the title bar's own children are reached through this object, not as
   * fields here.
   */
  @NonNull
  public final LayoutTitleViewBinding achHeadTitleLayout;

  @NonNull
  public final ByRecyclerView achHistoryRv;

  private ActCanteenHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleViewBinding achHeadTitleLayout, @NonNull ByRecyclerView achHistoryRv) {
    this.rootView = rootView;
    this.achHeadTitleLayout = achHeadTitleLayout;
    this.achHistoryRv = achHistoryRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCanteenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCanteenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the code attaches with addView instead, so
    // parent only supplies layout params unless attachToParent is true. In that case parent must
    // not be null, or addView fails.
    View root = inflater.inflate(R.layout.act_canteen_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCanteenHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching. When a view is absent, the break leaves id
    // naming exactly that view for the error message after the block.
    missingId: {
      id = R.id.ach_head_title_layout;
      View achHeadTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (achHeadTitleLayout == null) {
        break missingId;
      }
      LayoutTitleViewBinding binding_achHeadTitleLayout = LayoutTitleViewBinding.bind(achHeadTitleLayout);

      id = R.id.ach_history_rv;
      ByRecyclerView achHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (achHistoryRv == null) {
        break missingId;
      }

      return new ActCanteenHistoryBinding((ConstraintLayout) rootView, binding_achHeadTitleLayout,
          achHistoryRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

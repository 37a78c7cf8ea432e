/*
 * View binding for the act_circle_list layout: a ConstraintLayout root holding an included title
 * header and a ByRecyclerView. inflate builds the view tree and hands it to bind. bind looks up
 * each required child in turn and throws with the resource name of the first one that is absent.
 * The header is wrapped in its own LayoutTitleViewBinding, so callers reach its views through
 * aclHeadLayout.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.mvp.databinding.LayoutTitleViewBinding;

import me.jingbin.library.ByRecyclerView;

public final class ActCircleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleViewBinding aclHeadLayout;

  @NonNull
  public final ByRecyclerView viewHolder;

  private ActCircleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleViewBinding aclHeadLayout, @NonNull ByRecyclerView viewHolder) {
    this.rootView = rootView;
    this.aclHeadLayout = aclHeadLayout;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_circle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCircleListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below, and only running through
    // to its end constructs the binding.
    missingId: {
      id = R.id.acl_head_layout;
      View aclHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (aclHeadLayout == null) {
        break missingId;
      }
      // The included layout's root is bound by its own binding class, which checks its own
      // children and may throw on its own.
      LayoutTitleViewBinding binding_aclHeadLayout = LayoutTitleViewBinding.bind(aclHeadLayout);

      id = R.id.view_holder;
      ByRecyclerView viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      return new ActCircleListBinding((ConstraintLayout) rootView, binding_aclHeadLayout,
          viewHolder);
    }
    // id still holds the lookup that failed, so the message names that view; for example, if only
    // view_holder is absent, the header passes and the recycler's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a block made of a title text, a count text and two nested LinearLayouts, all under a
 * LinearLayout root. inflate builds the layout and calls bind. bind finds the four child views and
 * throws, naming the first one it cannot find. The root is exposed twice, through getRoot and
 * through the public detaillCommentRootId field, and both refer to the same view.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class NewDetailAppNewCommentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailCommentNotId;

  @NonNull
  public final LinearLayout detailCommentNotRootId;

  @NonNull
  public final RoundTextView detailCommentNumberId;

  @NonNull
  public final CustormTextTitle detailCommentTitleId;

  //这个就是根布局
  @NonNull
  public final LinearLayout detaillCommentRootId;

  /**
   * rootView and detaillCommentRootId receive the same object from bind.
   */
  private NewDetailAppNewCommentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailCommentNotId, @NonNull LinearLayout detailCommentNotRootId,
      @NonNull RoundTextView detailCommentNumberId,
      @NonNull CustormTextTitle detailCommentTitleId,
      @NonNull LinearLayout detaillCommentRootId) {
    this.rootView = rootView;
    this.detailCommentNotId = detailCommentNotId;
    this.detailCommentNotRootId = detailCommentNotRootId;
    this.detailCommentNumberId = detailCommentNumberId;
    this.detailCommentTitleId = detailCommentTitleId;
    this.detaillCommentRootId = detaillCommentRootId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDetailAppNewCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailAppNewCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the item root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.new_detail_app_new_comment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order: the two nested layouts, then the number text, then the
   * title. Only the first absent view is reported.
   */
  @NonNull
  public static NewDetailAppNewCommentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_comment_not_id;
      LinearLayout detailCommentNotId = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentNotId == null) {
        break missingId;
      }

      id = R.id.detail_comment_not_root_id;
      LinearLayout detailCommentNotRootId = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentNotRootId == null) {
        break missingId;
      }

      id = R.id.detail_comment_number_id;
      RoundTextView detailCommentNumberId = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentNumberId == null) {
        break missingId;
      }

      id = R.id.detail_comment_title_id;
      CustormTextTitle detailCommentTitleId = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentTitleId == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up by id, because the lookup searches
      // only inside rootView's children and would never match the root's own id.
      LinearLayout detaillCommentRootId = (LinearLayout) rootView;

      return new NewDetailAppNewCommentItemLayoutBinding((LinearLayout) rootView,
          detailCommentNotId, detailCommentNotRootId, detailCommentNumberId, detailCommentTitleId,
          detaillCommentRootId);
    }
    // Reports the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

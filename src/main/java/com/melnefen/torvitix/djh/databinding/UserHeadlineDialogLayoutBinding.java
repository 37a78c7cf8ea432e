/*
 * Turns the user_headline_dialog_layout resource into typed references. Either inflate method
 * creates the view tree and passes its root to bind. bind looks up four child views by id and
 * either builds an instance or throws, naming the first id it could not find. Every public field
 * of an instance is non-null, because the private constructor is called only after all four
 * lookups succeed.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class UserHeadlineDialogLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout. A root of another class fails with
   * ClassCastException, but only after all four lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button userHeadlineDialogCencelId;

  @NonNull
  public final Button userHeadlineDialogEditId;

  @NonNull
  public final LinearLayout userRecommendRootId;

  @NonNull
  public final RoundTextView userRecommendTitleId;

  private UserHeadlineDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button userHeadlineDialogCencelId, @NonNull Button userHeadlineDialogEditId,
      @NonNull LinearLayout userRecommendRootId, @NonNull RoundTextView userRecommendTitleId) {
    this.rootView = rootView;
    this.userHeadlineDialogCencelId = userHeadlineDialogCencelId;
    this.userHeadlineDialogEditId = userHeadlineDialogEditId;
    this.userRecommendRootId = userRecommendRootId;
    this.userRecommendTitleId = userRecommendTitleId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHeadlineDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHeadlineDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. A non-null parent still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.user_headline_dialog_layout, parent, false);
    // Adding the root here keeps bind working on the layout root. A true flag with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHeadlineDialogLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. With both buttons absent, only
      // the cancel id is reported.
      id = R.id.user_headline_dialog_cencel_id;
      Button userHeadlineDialogCencelId = ViewBindings.findChildViewById(rootView, id);
      if (userHeadlineDialogCencelId == null) {
        break missingId;
      }

      id = R.id.user_headline_dialog_edit_id;
      Button userHeadlineDialogEditId = ViewBindings.findChildViewById(rootView, id);
      if (userHeadlineDialogEditId == null) {
        break missingId;
      }

      id = R.id.user_recommend_root_id;
      LinearLayout userRecommendRootId = ViewBindings.findChildViewById(rootView, id);
      if (userRecommendRootId == null) {
        break missingId;
      }

      id = R.id.user_recommend_title_id;
      RoundTextView userRecommendTitleId = ViewBindings.findChildViewById(rootView, id);
      if (userRecommendTitleId == null) {
        break missingId;
      }

      return new UserHeadlineDialogLayoutBinding((FrameLayout) rootView, userHeadlineDialogCencelId,
          userHeadlineDialogEditId, userRecommendRootId, userRecommendTitleId);
    }
    // getResourceName returns the package:type/entry form, so a missing edit button gives a
    // message ending in id/user_headline_dialog_edit_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

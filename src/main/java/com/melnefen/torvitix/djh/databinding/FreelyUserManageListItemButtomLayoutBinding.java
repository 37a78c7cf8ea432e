/*
 * Binds a list-item layout rooted at a LinearLayout to typed fields for its ImageView and two
 * CustormListTextTitle children. inflate builds the view tree and hands it to bind, which looks up
 * each child by id in a fixed order and throws on the first one that is missing. The fields are
 * final and set once in the private constructor, so one binding stays tied to one view tree.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;

public final class FreelyUserManageListItemButtomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fgId;

  @NonNull
  public final CustormListTextTitle manageMoreClickId;

  @NonNull
  public final CustormListTextTitle manageTimeId;

  /**
   * Set by bind to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout managerRootId;

  private FreelyUserManageListItemButtomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fgId, @NonNull CustormListTextTitle manageMoreClickId,
      @NonNull CustormListTextTitle manageTimeId, @NonNull LinearLayout managerRootId) {
    this.rootView = rootView;
    this.fgId = fgId;
    this.manageMoreClickId = manageMoreClickId;
    this.manageTimeId = manageTimeId;
    this.managerRootId = managerRootId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyUserManageListItemButtomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyUserManageListItemButtomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching happens in the addView call
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.freely_user_manage_list_item_buttom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyUserManageListItemButtomLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each search, so a break leaves it at the first view that was not found.
    missingId: {
      id = R.id.fg_id;
      ImageView fgId = ViewBindings.findChildViewById(rootView, id);
      if (fgId == null) {
        break missingId;
      }

      id = R.id.manage_more_click_id;
      CustormListTextTitle manageMoreClickId = ViewBindings.findChildViewById(rootView, id);
      if (manageMoreClickId == null) {
        break missingId;
      }

      id = R.id.manage_time_id;
      CustormListTextTitle manageTimeId = ViewBindings.findChildViewById(rootView, id);
      if (manageTimeId == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id comes from this cast
      // instead. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout managerRootId = (LinearLayout) rootView;

      return new FreelyUserManageListItemButtomLayoutBinding((LinearLayout) rootView, fgId,
          manageMoreClickId, manageTimeId, managerRootId);
    }
    // Reached only by a break; the numeric id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the app_message_main_layout layout, a ConstraintLayout root, to a typed holder exposing a
 * custom title text, back and clear-message images, a ByRecyclerView list and a custom toolbar.
 * Either inflate overload inflates the layout and optionally attaches it before calling bind. Only
 * bind resolves the five children, by id and in field order, and it builds the holder only when
 * each child is found. A missing child stops the search and throws with that view's resource name.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.ConstraintlayoutToolbar;
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;

import me.jingbin.library.ByRecyclerView;

public final class AppMessageMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustormTextTitle appTitleTxtId1;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clearMsg;

  @NonNull
  public final ByRecyclerView recycleIdSys;

  @NonNull
  public final ConstraintlayoutToolbar toolbarRootId;

  private AppMessageMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustormTextTitle appTitleTxtId1, @NonNull ImageView back,
      @NonNull ImageView clearMsg, @NonNull ByRecyclerView recycleIdSys,
      @NonNull ConstraintlayoutToolbar toolbarRootId) {
    this.rootView = rootView;
    this.appTitleTxtId1 = appTitleTxtId1;
    this.back = back;
    this.clearMsg = clearMsg;
    this.recycleIdSys = recycleIdSys;
    this.toolbarRootId = toolbarRootId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMessageMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMessageMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params while attaching stays false; the view is added
    // below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.app_message_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMessageMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run app_title_txt_id1, back, clear_msg, recycle_id_sys, toolbar_root_id; because id
    // is overwritten before each one, a layout lacking both clear_msg and toolbar_root_id reports
    // clear_msg, the earlier of the two.
    missingId: {
      id = R.id.app_title_txt_id1;
      CustormTextTitle appTitleTxtId1 = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTxtId1 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear_msg;
      ImageView clearMsg = ViewBindings.findChildViewById(rootView, id);
      if (clearMsg == null) {
        break missingId;
      }

      id = R.id.recycle_id_sys;
      ByRecyclerView recycleIdSys = ViewBindings.findChildViewById(rootView, id);
      if (recycleIdSys == null) {
        break missingId;
      }

      id = R.id.toolbar_root_id;
      ConstraintlayoutToolbar toolbarRootId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRootId == null) {
        break missingId;
      }

      // All five children were found; the cast to ConstraintLayout is the last check and fails
      // with ClassCastException for another root type.
      return new AppMessageMainLayoutBinding((ConstraintLayout) rootView, appTitleTxtId1, back,
          clearMsg, recycleIdSys, toolbarRootId);
    }
    // getResourceName turns the failed id into its full resource name, and the exception names the
    // first view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

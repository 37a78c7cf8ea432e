/*
 * Binds the permission_tips_layout layout, a LinearLayout root holding two CustormListTextTitle
 * views. inflate builds the tree and delegates to bind. bind looks up tips_remark_id and then
 * tips_title_id, and throws a NullPointerException naming the first one that is absent.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.melnefen.torvitix.attendance.view.CustormListTextTitle;

public final class PermissionTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields share the CustormListTextTitle type, so each id must resolve to that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustormListTextTitle tipsRemarkId;

  @NonNull
  public final CustormListTextTitle tipsTitleId;

  private PermissionTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustormListTextTitle tipsRemarkId, @NonNull CustormListTextTitle tipsTitleId) {
    this.rootView = rootView;
    this.tipsRemarkId = tipsRemarkId;
    this.tipsTitleId = tipsTitleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.permission_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionTipsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.tips_remark_id;
      CustormListTextTitle tipsRemarkId = ViewBindings.findChildViewById(rootView, id);
      if (tipsRemarkId == null) {
        break missingId;
      }

      id = R.id.tips_title_id;
      CustormListTextTitle tipsTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleId == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PermissionTipsLayoutBinding((LinearLayout) rootView, tipsRemarkId, tipsTitleId);
    }
    // id still holds the failing id. For example, if both views are absent, the message names
    // tips_remark_id, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the upload_video_progress_layout resource in an object that holds its RelativeLayout root
 * and four child views: a CustormTextTitle, a RoundRelativeLayout, an ImageView and a
 * CircularProgressView. inflate creates the tree and delegates to bind, which resolves each child
 * by id. bind either builds the instance or throws an exception naming the first id it could not
 * find.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.CircularProgressView;
import com.melnefen.torvitix.view.RoundRelativeLayout;

public final class UploadVideoProgressLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustormTextTitle bfbId;

  @NonNull
  public final RoundRelativeLayout cvImgActivity;

  @NonNull
  public final ImageView ivCvImgActivity;

  @NonNull
  public final CircularProgressView progressId;

  private UploadVideoProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustormTextTitle bfbId, @NonNull RoundRelativeLayout cvImgActivity,
      @NonNull ImageView ivCvImgActivity, @NonNull CircularProgressView progressId) {
    this.rootView = rootView;
    this.bfbId = bfbId;
    this.cvImgActivity = cvImgActivity;
    this.ivCvImgActivity = ivCvImgActivity;
    this.progressId = progressId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadVideoProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadVideoProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.upload_video_progress_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadVideoProgressLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The order of lookups decides which id is reported: if cv_img_activity and progress_id are
    // both absent, the message names cv_img_activity.
    missingId: {
      id = R.id.bfb_id;
      CustormTextTitle bfbId = ViewBindings.findChildViewById(rootView, id);
      if (bfbId == null) {
        break missingId;
      }

      id = R.id.cv_img_activity;
      RoundRelativeLayout cvImgActivity = ViewBindings.findChildViewById(rootView, id);
      if (cvImgActivity == null) {
        break missingId;
      }

      id = R.id.iv_cv_img_activity;
      ImageView ivCvImgActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivCvImgActivity == null) {
        break missingId;
      }

      id = R.id.progress_id;
      CircularProgressView progressId = ViewBindings.findChildViewById(rootView, id);
      if (progressId == null) {
        break missingId;
      }

      return new UploadVideoProgressLayoutBinding((RelativeLayout) rootView, bfbId, cvImgActivity,
          ivCvImgActivity, progressId);
    }
    // getResourceName turns the int id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

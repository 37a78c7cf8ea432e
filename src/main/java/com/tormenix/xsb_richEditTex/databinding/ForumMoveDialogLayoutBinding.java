/*
 * Holds typed references to the views of the forum_move_dialog_layout resource under its
 * LinearLayout root. Callers get an instance from either inflate overload, which inflates the
 * layout and hands the resulting root to bind. They can also call bind directly on a view that was
 * inflated elsewhere. bind finds fifteen child views by id in a fixed order and passes them to the
 * private constructor, so an instance exists only when every one was found. A missing view ends
 * binding with a NullPointerException naming its resource.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;

public final class ForumMoveDialogLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot; once all lookups
   * succeed, bind casts the view it was given to LinearLayout, so a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ConstraintLayout containers are found by the ids cl_audit_info, cl_bottom_info and
   * clInput; bind looks up these exact spellings, mixed styles included, so renaming an id in the
   * layout means changing bind too.
   */
  @NonNull
  public final ConstraintLayout clAuditInfo;

  @NonNull
  public final ConstraintLayout clBottomInfo;

  @NonNull
  public final ConstraintLayout clInput;

  /**
   * Editable field of type RoundEditTextView, found under the id et_input.
   */
  @NonNull
  public final RoundEditTextView etInput;

  /**
   * RecyclerView held as found; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCircles;

  /**
   * All remaining public fields are RoundTextView; each is final and set once from bind's lookup
   * of the matching id.
   */
  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final RoundTextView tvNotifyUser;

  @NonNull
  public final RoundTextView tvNotifyUserNo;

  @NonNull
  public final RoundTextView tvNotifyUserYes;

  @NonNull
  public final RoundTextView tvSelectCircles;

  @NonNull
  public final RoundTextView tvSelectCirclesTitle;

  @NonNull
  public final RoundTextView tvTextCount;

  @NonNull
  public final RoundTextView tvTextPreview;

  @NonNull
  public final RoundTextView tvTitle;

  private ForumMoveDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAuditInfo, @NonNull ConstraintLayout clBottomInfo,
      @NonNull ConstraintLayout clInput, @NonNull RoundEditTextView etInput,
      @NonNull RecyclerView rvCircles, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvConfirm, @NonNull RoundTextView tvNotifyUser,
      @NonNull RoundTextView tvNotifyUserNo, @NonNull RoundTextView tvNotifyUserYes,
      @NonNull RoundTextView tvSelectCircles, @NonNull RoundTextView tvSelectCirclesTitle,
      @NonNull RoundTextView tvTextCount, @NonNull RoundTextView tvTextPreview,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.clAuditInfo = clAuditInfo;
    this.clBottomInfo = clBottomInfo;
    this.clInput = clInput;
    this.etInput = etInput;
    this.rvCircles = rvCircles;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNotifyUser = tvNotifyUser;
    this.tvNotifyUserNo = tvNotifyUserNo;
    this.tvNotifyUserYes = tvNotifyUserYes;
    this.tvSelectCircles = tvSelectCircles;
    this.tvSelectCirclesTitle = tvSelectCirclesTitle;
    this.tvTextCount = tvTextCount;
    this.tvTextPreview = tvTextPreview;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view that bind received, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ForumMoveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumMoveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true would return the
    // parent instead of this layout's own root, and bind needs that root; the parent is still
    // passed so it supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.forum_move_dialog_layout, parent, false);
    // Attachment is done by hand after inflation, which needs parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view holding this layout, such as one inflated earlier; the first id found missing
   * stops the search.
   */
  @NonNull
  public static ForumMoveDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, skipping the constructor,
    // while id still holds the id that failed; for example, if tv_confirm is absent, id is
    // R.id.tv_confirm and only that name is reported, even if later views are also missing.
    missingId: {
      id = R.id.cl_audit_info;
      ConstraintLayout clAuditInfo = ViewBindings.findChildViewById(rootView, id);
      if (clAuditInfo == null) {
        break missingId;
      }

      id = R.id.cl_bottom_info;
      ConstraintLayout clBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBottomInfo == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_input;
      RoundEditTextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rvCircles;
      RecyclerView rvCircles = ViewBindings.findChildViewById(rootView, id);
      if (rvCircles == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_notify_user;
      RoundTextView tvNotifyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyUser == null) {
        break missingId;
      }

      id = R.id.tv_notify_user_no;
      RoundTextView tvNotifyUserNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyUserNo == null) {
        break missingId;
      }

      id = R.id.tv_notify_user_yes;
      RoundTextView tvNotifyUserYes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyUserYes == null) {
        break missingId;
      }

      id = R.id.tvSelectCircles;
      RoundTextView tvSelectCircles = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCircles == null) {
        break missingId;
      }

      id = R.id.tvSelectCirclesTitle;
      RoundTextView tvSelectCirclesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCirclesTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      RoundTextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_text_preview;
      RoundTextView tvTextPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed.
      return new ForumMoveDialogLayoutBinding((LinearLayout) rootView, clAuditInfo, clBottomInfo,
          clInput, etInput, rvCircles, tvCancel, tvConfirm, tvNotifyUser, tvNotifyUserNo,
          tvNotifyUserYes, tvSelectCircles, tvSelectCirclesTitle, tvTextCount, tvTextPreview,
          tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

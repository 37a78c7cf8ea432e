/*
 * Binds the news_fragment_comment_operate layout: a ConstraintLayout root holding five
 * RoundTextView children. inflate builds the tree and passes its root to bind. bind finds each
 * child by ID in a fixed order and either returns an instance holding all five or throws a
 * NullPointerException naming the first ID that was absent. getRoot returns the root the binding
 * was made from, which is the view to place on screen.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentCommentOperateBinding implements ViewBinding {
  /**
   * The root received by bind, cast to ConstraintLayout. A layout with any other root class fails
   * that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five public fields share one type, so a child whose ID matches but whose class is not
   * RoundTextView throws ClassCastException during bind.
   */
  @NonNull
  public final RoundTextView operateItemCancel;

  @NonNull
  public final RoundTextView operateItemCopy;

  @NonNull
  public final RoundTextView operateItemDelete;

  @NonNull
  public final RoundTextView operateItemReply;

  @NonNull
  public final RoundTextView operateItemReport;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private NewsFragmentCommentOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView operateItemCancel, @NonNull RoundTextView operateItemCopy,
      @NonNull RoundTextView operateItemDelete, @NonNull RoundTextView operateItemReply,
      @NonNull RoundTextView operateItemReport) {
    this.rootView = rootView;
    this.operateItemCancel = operateItemCancel;
    this.operateItemCopy = operateItemCopy;
    this.operateItemDelete = operateItemDelete;
    this.operateItemReply = operateItemReply;
    this.operateItemReport = operateItemReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCommentOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The root's layout_ attributes are then not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCommentOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout's own root, which bind casts and searches.
    // parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.news_fragment_comment_operate, parent, false);
    // Requires a non-null parent, because parent is dereferenced only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCommentOperateBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it identifies the failing view.
    int id;
    // Breaking out of this block skips the return and reaches the exception. Success always leaves
    // through the return inside it.
    missingId: {
      // operate_item_cancel is checked first, so it is the ID reported when several are absent and
      // it is one of them.
      id = R.id.operate_item_cancel;
      RoundTextView operateItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (operateItemCancel == null) {
        break missingId;
      }

      id = R.id.operate_item_copy;
      RoundTextView operateItemCopy = ViewBindings.findChildViewById(rootView, id);
      if (operateItemCopy == null) {
        break missingId;
      }

      id = R.id.operate_item_delete;
      RoundTextView operateItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (operateItemDelete == null) {
        break missingId;
      }

      id = R.id.operate_item_reply;
      RoundTextView operateItemReply = ViewBindings.findChildViewById(rootView, id);
      if (operateItemReply == null) {
        break missingId;
      }

      id = R.id.operate_item_report;
      RoundTextView operateItemReport = ViewBindings.findChildViewById(rootView, id);
      if (operateItemReport == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, in the order cancel, copy, delete,
      // reply, report.
      return new NewsFragmentCommentOperateBinding((ConstraintLayout) rootView, operateItemCancel,
          operateItemCopy, operateItemDelete, operateItemReply, operateItemReport);
    }
    // Example: with operate_item_cancel and operate_item_copy present but operate_item_delete
    // absent, id holds R.id.operate_item_delete, and its resource name, in the form
    // package:id/operate_item_delete, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

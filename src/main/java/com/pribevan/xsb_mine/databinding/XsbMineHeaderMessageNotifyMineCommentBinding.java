/*
 * Wraps a layout whose root view is itself the only bound view, so rootView and rtvTitle hold the
 * same RoundTextView instance. Both inflate overloads end in bind, the only place an instance is
 * built.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineHeaderMessageNotifyMineCommentBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView rtvTitle;

  private XsbMineHeaderMessageNotifyMineCommentBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView rtvTitle) {
    this.rootView = rootView;
    this.rtvTitle = rtvTitle;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineHeaderMessageNotifyMineCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineHeaderMessageNotifyMineCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false so the inflater can take layout params from it
    // without adding the view; adding happens once, below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.xsb_mine_header_message_notify_mine_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineHeaderMessageNotifyMineCommentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here: the root itself is cast, so a root that is not a RoundTextView
    // fails with ClassCastException.
    RoundTextView rtvTitle = (RoundTextView) rootView;

    return new XsbMineHeaderMessageNotifyMineCommentBinding((RoundTextView) rootView, rtvTitle);
  }
}

/*
 * Binds a layout whose whole tree is one NoTouchableRecyclerView, so bind makes no child lookups.
 * It casts the root and stores it twice, as rootView and as rlvReplay. inflate builds the layout
 * unattached, optionally adds it to parent, then binds it.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.widget.NoTouchableRecyclerView;
import com.pribevan.xsb_mine.R;

public final class XsbMineLayoutMessageNotifyMineCommentReplayBinding implements ViewBinding {
  @NonNull
  private final NoTouchableRecyclerView rootView;

  @NonNull
  public final NoTouchableRecyclerView rlvReplay;

  private XsbMineLayoutMessageNotifyMineCommentReplayBinding(
      @NonNull NoTouchableRecyclerView rootView, @NonNull NoTouchableRecyclerView rlvReplay) {
    this.rootView = rootView;
    this.rlvReplay = rlvReplay;
  }

  @Override
  @NonNull
  public NoTouchableRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineLayoutMessageNotifyMineCommentReplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineLayoutMessageNotifyMineCommentReplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.xsb_mine_layout_message_notify_mine_comment_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineLayoutMessageNotifyMineCommentReplayBinding bind(@NonNull View rootView) {
    // There is no id lookup that would otherwise fail, so a null root is caught here and reported
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // A root of any other type fails here with ClassCastException.
    NoTouchableRecyclerView rlvReplay = (NoTouchableRecyclerView) rootView;

    return new XsbMineLayoutMessageNotifyMineCommentReplayBinding((NoTouchableRecyclerView) rootView,
        rlvReplay);
  }
}

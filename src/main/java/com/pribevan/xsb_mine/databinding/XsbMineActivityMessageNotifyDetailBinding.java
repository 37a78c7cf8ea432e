/*
 * Turns the notify-detail layout into one object with a typed field for each view it needs: a
 * comment frame, a loading view, a comment text view and a list. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds each child by id and builds the binding, or
 * throws if any view is absent. bind also works on its own for a tree inflated elsewhere, as long
 * as its root is a LinearLayout.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityMessageNotifyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RoundTextView rtvComment;

  @NonNull
  public final XRecyclerView xrvContent;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null by the
   * time a caller sees it.
   */
  private XsbMineActivityMessageNotifyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flComment, @NonNull LoadingView lvLoading,
      @NonNull RoundTextView rtvComment, @NonNull XRecyclerView xrvContent) {
    this.rootView = rootView;
    this.flComment = flComment;
    this.lvLoading = lvLoading;
    this.rtvComment = rtvComment;
    this.xrvContent = xrvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityMessageNotifyDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // keeps none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityMessageNotifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only to build layout params and returns
    // the layout root itself; with true it would return parent, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.xsb_mine_activity_message_notify_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityMessageNotifyDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is overwritten before each lookup and the order is fixed, so only the first absent view
    // is reported: if both rtv_comment and xrv_content are missing, the message names rtv_comment.
    missingId: {
      id = R.id.fl_comment;
      FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rtv_comment;
      RoundTextView rtvComment = ViewBindings.findChildViewById(rootView, id);
      if (rtvComment == null) {
        break missingId;
      }

      id = R.id.xrv_content;
      XRecyclerView xrvContent = ViewBindings.findChildViewById(rootView, id);
      if (xrvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a tree whose root is not a
      // LinearLayout.
      return new XsbMineActivityMessageNotifyDetailBinding((LinearLayout) rootView, flComment,
          lvLoading, rtvComment, xrvContent);
    }
    // getResourceName maps the int id back to its "package:id/entry" form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

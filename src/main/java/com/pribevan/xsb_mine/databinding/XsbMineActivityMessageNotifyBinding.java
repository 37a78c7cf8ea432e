/*
 * Binds the message-notify layout, a LinearLayout root with a LoadingView and an XRecyclerView.
 * inflate creates the tree without attaching it, attaches it when asked, and passes it to bind.
 * bind finds lv_loading and then xrv_content and builds the instance only if both are present;
 * otherwise it throws naming the absent id.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityMessageNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final XRecyclerView xrvContent;

  private XsbMineActivityMessageNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull XRecyclerView xrvContent) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.xrvContent = xrvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false keeps its layout params without adding the root twice.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.xsb_mine_activity_message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityMessageNotifyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      // The id here is xrv_content, not rv_data as in the list layout, so the two layouts are not
      // interchangeable even though their view types match.
      id = R.id.xrv_content;
      XRecyclerView xrvContent = ViewBindings.findChildViewById(rootView, id);
      if (xrvContent == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException for a root that is not a LinearLayout.
      return new XsbMineActivityMessageNotifyBinding((LinearLayout) rootView, lvLoading, xrvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four views of a screen made of a toolbar, with a title and a back image, above a
 * ByRecyclerView list under a ConstraintLayout root. Calling code can then use the list and
 * toolbar views without its own lookups. inflate creates the layout and hands it to bind, and bind
 * throws if any of the four ids is absent.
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

import com.melnefen.torvitix.attendance.view.AppToolbar;
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;

import me.jingbin.library.ByRecyclerView;

public final class MessageTypeListMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  //标题
  @NonNull
  public final CustormTextTitle appTitleTxtId;

  @NonNull
  public final ImageView back;

  //通知recycle
  @NonNull
  public final ByRecyclerView messageRecycleId;

  @NonNull
  public final AppToolbar toolbarRootId;

  private MessageTypeListMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustormTextTitle appTitleTxtId, @NonNull ImageView back,
      @NonNull ByRecyclerView messageRecycleId,
      @NonNull AppToolbar toolbarRootId) {
    this.rootView = rootView;
    this.appTitleTxtId = appTitleTxtId;
    this.back = back;
    this.messageRecycleId = messageRecycleId;
    this.toolbarRootId = toolbarRootId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTypeListMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTypeListMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root, not the parent. When
    // requested, attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.message_type_list_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the title, back, list and toolbar views in that order and reports only the first absent
   * one. If back and the toolbar were both missing, the error would name back.
   */
  @NonNull
  public static MessageTypeListMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_title_txt_id;
      CustormTextTitle appTitleTxtId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTxtId == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.message_recycle_id;
      ByRecyclerView messageRecycleId = ViewBindings.findChildViewById(rootView, id);
      if (messageRecycleId == null) {
        break missingId;
      }

      id = R.id.toolbar_root_id;
      AppToolbar toolbarRootId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRootId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast fails otherwise, even when all four children
      // were found.
      return new MessageTypeListMainLayoutBinding((ConstraintLayout) rootView, appTitleTxtId, back,
          messageRecycleId, toolbarRootId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

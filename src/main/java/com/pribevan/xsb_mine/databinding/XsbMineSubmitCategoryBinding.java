/*
 * Typed view holder for xsb_mine_submit_category: a FrameLayout root that also serves as idLlRoot
 * and holds a RecyclerView, folder_list. bind makes a single lookup for the RecyclerView and
 * throws a NullPointerException naming folder_list when it is absent. The root itself needs no
 * lookup.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_mine.R;

public final class XsbMineSubmitCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final FrameLayout idLlRoot;

  private XsbMineSubmitCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView folderList, @NonNull FrameLayout idLlRoot) {
    this.rootView = rootView;
    this.folderList = folderList;
    this.idLlRoot = idLlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineSubmitCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineSubmitCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the inflater returns the FrameLayout root itself;
    // the root is added to the parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.xsb_mine_submit_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineSubmitCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This is the only child looked up, so it is the only way bind can fail with the
      // missing-view message.
      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      // idLlRoot is only another reference to the root, so it and rootView are always the same
      // object. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout idLlRoot = (FrameLayout) rootView;

      return new XsbMineSubmitCategoryBinding((FrameLayout) rootView, folderList, idLlRoot);
    }
    // The only way here is the folder_list break, so id is always R.id.folder_list at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main_attach_list_popuview_layout layout, a LinearLayout root holding the
 * main_attach_jt ImageView and a ByRecyclerView. inflate creates the tree and hands it to bind.
 * bind looks up main_attach_jt first and then recyclerView, and throws a NullPointerException
 * naming the first missing one.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;

import me.jingbin.library.ByRecyclerView;

public final class MainAttachListPopuviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainAttachJt;

  /**
   * Typed as the library's ByRecyclerView, so the view with id recyclerView must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ByRecyclerView recyclerView;

  private MainAttachListPopuviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainAttachJt, @NonNull ByRecyclerView recyclerView) {
    this.rootView = rootView;
    this.mainAttachJt = mainAttachJt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAttachListPopuviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAttachListPopuviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value; attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_attach_list_popuview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAttachListPopuviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.main_attach_jt;
      ImageView mainAttachJt = ViewBindings.findChildViewById(rootView, id);
      if (mainAttachJt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ByRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new MainAttachListPopuviewLayoutBinding((LinearLayout) rootView, mainAttachJt,
          recyclerView);
    }
    // id holds the id of the lookup that broke out of the block, and getResourceName turns it into
    // the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the album_dialog_floder layout, whose top view is itself a RecyclerView, to a typed
 * holder. Views come either from the inflate overloads or from an already inflated view given to
 * bind, and both paths end in bind, which is the one place the holder is built.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnefen.torvitix.djh.R;

public final class AlbumDialogFloderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This field holds the same RecyclerView as rootView, because bind passes the root view as both
   * constructor arguments.
   */
  @NonNull
  public final RecyclerView rvContentList;

  private AlbumDialogFloderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvContentList) {
    this.rootView = rootView;
    this.rvContentList = rvContentList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDialogFloderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDialogFloderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it; attaching
    // is always left false here and done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.album_dialog_floder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDialogFloderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root itself must be a RecyclerView, or this cast throws
    // ClassCastException.
    RecyclerView rvContentList = (RecyclerView) rootView;

    return new AlbumDialogFloderBinding((RecyclerView) rootView, rvContentList);
  }
}

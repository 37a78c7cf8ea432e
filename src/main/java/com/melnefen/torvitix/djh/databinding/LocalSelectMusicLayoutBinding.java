/*
 * Binds local_select_music_layout, a ConstraintLayout screen with a back image, a ByRecyclerView
 * list, a CustormTextTitle and a NewAppToolbar. Views come from inflate or from an existing tree
 * passed to bind. bind checks back, localRecycleId, title and toolbar in that order and throws at
 * the first one missing, naming its id. A successful binding keeps all four views plus the root as
 * final references.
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

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.attendance.view.NewAppToolbar;
import com.melnefen.torvitix.djh.R;

import me.jingbin.library.ByRecyclerView;

public final class LocalSelectMusicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ByRecyclerView localRecycleId;

  @NonNull
  public final CustormTextTitle title;

  /**
   * Declared as NewAppToolbar. The lookup result is cast to this class on assignment, so a view of
   * another class under R.id.toolbar throws ClassCastException during bind.
   */
  @NonNull
  public final NewAppToolbar toolbar;

  private LocalSelectMusicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ByRecyclerView localRecycleId,
      @NonNull CustormTextTitle title, @NonNull NewAppToolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.localRecycleId = localRecycleId;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalSelectMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no parent to produce
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalSelectMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets the flag below decide on attachment, so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.local_select_music_layout, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalSelectMusicLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view; id keeps that view's id for the error after the
    // block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.local_recycle_id;
      ByRecyclerView localRecycleId = ViewBindings.findChildViewById(rootView, id);
      if (localRecycleId == null) {
        break missingId;
      }

      id = R.id.title;
      CustormTextTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NewAppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LocalSelectMusicLayoutBinding((ConstraintLayout) rootView, back, localRecycleId,
          title, toolbar);
    }
    // Reached only through a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

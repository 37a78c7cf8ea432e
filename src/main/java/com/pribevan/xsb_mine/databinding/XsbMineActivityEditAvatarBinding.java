/*
 * Binds the edit-avatar layout, rooted at a LinearLayout, to its one required RecyclerView.
 * inflate creates the tree without attaching it, optionally adds it to the given parent, then
 * calls bind. bind looks up rv_avatar and either builds the instance or throws with that id's
 * resource name.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_mine.R;

public final class XsbMineActivityEditAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAvatar;

  private XsbMineActivityEditAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAvatar) {
    this.rootView = rootView;
    this.rvAvatar = rvAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the addView below dereferences it; the
    // one-argument overload always passes null and false.
    View root = inflater.inflate(R.layout.xsb_mine_activity_edit_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityEditAvatarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_avatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root of another view type throws ClassCastException
      // rather than the missing-view error.
      return new XsbMineActivityEditAvatarBinding((LinearLayout) rootView, rvAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the user_search_follow_fragment_layout resource into typed references to five child views
 * under a LinearLayout root: two ImageViews, a ByRecyclerView, a RoundTextView and an EditText.
 * inflate creates the tree and hands the root to bind. bind resolves each view by id and throws on
 * the first one it cannot find, so every public field of a returned instance is non-null.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

public final class UserSearchFollowFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delSearchId;

  @NonNull
  public final ImageView iconId;

  @NonNull
  public final ByRecyclerView rv;

  @NonNull
  public final RoundTextView searchClickId;

  @NonNull
  public final EditText searchSelectEditId;

  /**
   * Called only from bind, after all five lookups returned non-null views.
   */
  private UserSearchFollowFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delSearchId, @NonNull ImageView iconId, @NonNull ByRecyclerView rv,
      @NonNull RoundTextView searchClickId, @NonNull EditText searchSelectEditId) {
    this.rootView = rootView;
    this.delSearchId = delSearchId;
    this.iconId = iconId;
    this.rv = rv;
    this.searchClickId = searchClickId;
    this.searchSelectEditId = searchSelectEditId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSearchFollowFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSearchFollowFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, must reach bind. That is why attachToRoot is false here and
    // the root is added explicitly below.
    View root = inflater.inflate(R.layout.user_search_follow_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSearchFollowFragmentLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run from del_search_id to search_select_edit_id. A miss breaks out at once, so later
    // views are not searched.
    missingId: {
      id = R.id.del_search_id;
      ImageView delSearchId = ViewBindings.findChildViewById(rootView, id);
      if (delSearchId == null) {
        break missingId;
      }

      id = R.id.icon_id;
      ImageView iconId = ViewBindings.findChildViewById(rootView, id);
      if (iconId == null) {
        break missingId;
      }

      id = R.id.rv;
      ByRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_click_id;
      RoundTextView searchClickId = ViewBindings.findChildViewById(rootView, id);
      if (searchClickId == null) {
        break missingId;
      }

      // Last lookup. A missing EditText here is reported only if the four views above were all
      // found.
      id = R.id.search_select_edit_id;
      EditText searchSelectEditId = ViewBindings.findChildViewById(rootView, id);
      if (searchSelectEditId == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the bound root is of another class,
      // even when all five children exist.
      return new UserSearchFollowFragmentLayoutBinding((LinearLayout) rootView, delSearchId,
          iconId, rv, searchClickId, searchSelectEditId);
    }
    // The message carries the full resource name, for example one ending in id/search_click_id
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lite_search_music_list_sort_main_layout resource, a LinearLayout root holding one
 * RecyclerView. Both inflate overloads end in bind, which finds the RecyclerView by id and fails
 * with that id's resource name if it is absent.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;

public final class LiteSearchMusicListSortMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view. It is non-null whenever a binding exists, because bind refuses to build one
   * without it.
   */
  @NonNull
  public final RecyclerView liteSearchMusicListMainRecyId;

  private LiteSearchMusicListSortMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView liteSearchMusicListMainRecyId) {
    this.rootView = rootView;
    this.liteSearchMusicListMainRecyId = liteSearchMusicListMainRecyId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteSearchMusicListSortMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteSearchMusicListSortMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached only on request, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.lite_search_music_list_sort_main_layout, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteSearchMusicListSortMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only report lite_search_music_list_main_recy_id.
    missingId: {
      id = R.id.lite_search_music_list_main_recy_id;
      RecyclerView liteSearchMusicListMainRecyId = ViewBindings.findChildViewById(rootView, id);
      if (liteSearchMusicListMainRecyId == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and throws ClassCastException otherwise.
      return new LiteSearchMusicListSortMainLayoutBinding((LinearLayout) rootView,
          liteSearchMusicListMainRecyId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

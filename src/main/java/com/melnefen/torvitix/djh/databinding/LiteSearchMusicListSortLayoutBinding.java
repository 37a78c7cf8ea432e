/*
 * Gives typed access to the lite_search_music_list_sort_layout views: an icon and a RoundTextView
 * under a LinearLayout root. inflate creates the tree and hands it to bind, which resolves the two
 * children by id and throws, naming the first absent one. The root is exposed twice, through
 * getRoot and as liteSearchMusicListSortRootId.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class LiteSearchMusicListSortLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liteSearchMusicListSortIcon;

  /**
   * Same object as rootView. The root itself carries this id, so bind never searches for it.
   */
  @NonNull
  public final LinearLayout liteSearchMusicListSortRootId;

  @NonNull
  public final RoundTextView liteSearchMusicListSortTxt;

  private LiteSearchMusicListSortLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liteSearchMusicListSortIcon,
      @NonNull LinearLayout liteSearchMusicListSortRootId,
      @NonNull RoundTextView liteSearchMusicListSortTxt) {
    this.rootView = rootView;
    this.liteSearchMusicListSortIcon = liteSearchMusicListSortIcon;
    this.liteSearchMusicListSortRootId = liteSearchMusicListSortRootId;
    this.liteSearchMusicListSortTxt = liteSearchMusicListSortTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteSearchMusicListSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteSearchMusicListSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment, when requested, happens after
    // inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.lite_search_music_list_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteSearchMusicListSortLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that the code after the block can name the missing view.
    missingId: {
      id = R.id.lite_search_music_list_sort_icon;
      ImageView liteSearchMusicListSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (liteSearchMusicListSortIcon == null) {
        break missingId;
      }

      // No lookup is made for this id because the root is this view. The cast can't report it as
      // missing; it can only throw ClassCastException if the root is not a LinearLayout.
      LinearLayout liteSearchMusicListSortRootId = (LinearLayout) rootView;

      id = R.id.lite_search_music_list_sort_txt;
      RoundTextView liteSearchMusicListSortTxt = ViewBindings.findChildViewById(rootView, id);
      if (liteSearchMusicListSortTxt == null) {
        break missingId;
      }

      return new LiteSearchMusicListSortLayoutBinding((LinearLayout) rootView,
          liteSearchMusicListSortIcon, liteSearchMusicListSortRootId, liteSearchMusicListSortTxt);
    }
    // Reached only through a break; id holds the last id tried, here either the icon id or the txt
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

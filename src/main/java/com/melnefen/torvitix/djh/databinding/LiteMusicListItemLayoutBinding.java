/*
 * Binds the views of one music list row, whose root is a LinearLayout holding a RelativeLayout, a
 * RoundedImageView, two ImageViews and three RoundTextViews. inflate creates the row from its
 * layout resource and hands the root to bind. bind resolves all seven children by id in a fixed
 * order and stops at the first one it cannot find. A binding is built only when every view is
 * present, so callers can use any field without a null check. The root itself comes back through
 * getRoot.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

/**
 * All fields are final and filled only by the private constructor that bind calls, so a binding
 * never refers to a partial set of views.
 */
public final class LiteMusicListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.muisc_list_icon_root in bind, so the layout must use exactly that id or binding
   * fails.
   */
  @NonNull
  public final RelativeLayout muiscListIconRoot;

  @NonNull
  public final RoundTextView musicListIconClickAdd;

  @NonNull
  public final ImageView musicListIconClickFave;

  @NonNull
  public final ImageView musicListIconClickPlayId;

  /**
   * This has to be a RoundedImageView in the layout, because the unchecked cast in bind rejects
   * any other view class at assignment.
   */
  @NonNull
  public final RoundedImageView musicListIconId;

  @NonNull
  public final RoundTextView musicListSmId;

  @NonNull
  public final RoundTextView musicListTitleId;

  private LiteMusicListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout muiscListIconRoot, @NonNull RoundTextView musicListIconClickAdd,
      @NonNull ImageView musicListIconClickFave, @NonNull ImageView musicListIconClickPlayId,
      @NonNull RoundedImageView musicListIconId, @NonNull RoundTextView musicListSmId,
      @NonNull RoundTextView musicListTitleId) {
    this.rootView = rootView;
    this.muiscListIconRoot = muiscListIconRoot;
    this.musicListIconClickAdd = musicListIconClickAdd;
    this.musicListIconClickFave = musicListIconClickFave;
    this.musicListIconClickPlayId = musicListIconClickPlayId;
    this.musicListIconId = musicListIconId;
    this.musicListSmId = musicListSmId;
    this.musicListTitleId = musicListTitleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteMusicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the row's root layout params stay
    // unresolved until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteMusicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added manually afterwards, so bind always receives the
    // row root and never the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.lite_music_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated row goes through the same id checks, so a layout missing any of the
    // seven ids fails here.
    return bind(root);
  }

  @NonNull
  public static LiteMusicListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so breaking out leaves id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.muisc_list_icon_root;
      RelativeLayout muiscListIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (muiscListIconRoot == null) {
        break missingId;
      }

      id = R.id.music_list_icon_click_add;
      RoundTextView musicListIconClickAdd = ViewBindings.findChildViewById(rootView, id);
      if (musicListIconClickAdd == null) {
        break missingId;
      }

      id = R.id.music_list_icon_click_fave;
      ImageView musicListIconClickFave = ViewBindings.findChildViewById(rootView, id);
      if (musicListIconClickFave == null) {
        break missingId;
      }

      id = R.id.music_list_icon_click_play_id;
      ImageView musicListIconClickPlayId = ViewBindings.findChildViewById(rootView, id);
      if (musicListIconClickPlayId == null) {
        break missingId;
      }

      id = R.id.music_list_icon_id;
      // findChildViewById searches only below rootView, so the icon must be a descendant of the
      // root and not the root itself.
      RoundedImageView musicListIconId = ViewBindings.findChildViewById(rootView, id);
      if (musicListIconId == null) {
        break missingId;
      }

      id = R.id.music_list_sm_id;
      RoundTextView musicListSmId = ViewBindings.findChildViewById(rootView, id);
      if (musicListSmId == null) {
        break missingId;
      }

      id = R.id.music_list_title_id;
      RoundTextView musicListTitleId = ViewBindings.findChildViewById(rootView, id);
      if (musicListTitleId == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned views. The cast requires the row's
      // root to be a LinearLayout, otherwise it throws ClassCastException.
      return new LiteMusicListItemLayoutBinding((LinearLayout) rootView, muiscListIconRoot,
          musicListIconClickAdd, musicListIconClickFave, musicListIconClickPlayId, musicListIconId,
          musicListSmId, musicListTitleId);
    }
    // The numeric id is resolved to its resource name so the exception names the missing view, for
    // example the one ending in id/music_list_title_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

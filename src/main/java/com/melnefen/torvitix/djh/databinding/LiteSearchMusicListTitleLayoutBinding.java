/*
 * Exposes the two RoundTextViews of lite_search_music_list_title_layout under a RelativeLayout
 * root. Inflating goes through bind, which looks the views up in order, the click view first and
 * then the title view. When both are absent, the error therefore names the click view's id.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class LiteSearchMusicListTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView searchMusicLiteTitleClickId;

  @NonNull
  public final RoundTextView searchMusicLiteTitleId;

  private LiteSearchMusicListTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView searchMusicLiteTitleClickId,
      @NonNull RoundTextView searchMusicLiteTitleId) {
    this.rootView = rootView;
    this.searchMusicLiteTitleClickId = searchMusicLiteTitleClickId;
    this.searchMusicLiteTitleId = searchMusicLiteTitleId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteSearchMusicListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached instance; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteSearchMusicListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent-derived layout params, then attaches only if asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lite_search_music_list_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteSearchMusicListTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the descendants of rootView. Each failure jumps past the constructor to the
      // error code below.
      id = R.id.search_music_lite_title_click_id;
      RoundTextView searchMusicLiteTitleClickId = ViewBindings.findChildViewById(rootView, id);
      if (searchMusicLiteTitleClickId == null) {
        break missingId;
      }

      id = R.id.search_music_lite_title_id;
      RoundTextView searchMusicLiteTitleId = ViewBindings.findChildViewById(rootView, id);
      if (searchMusicLiteTitleId == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LiteSearchMusicListTitleLayoutBinding((RelativeLayout) rootView,
          searchMusicLiteTitleClickId, searchMusicLiteTitleId);
    }
    // For example, if search_music_lite_title_id is missing, id still holds it and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

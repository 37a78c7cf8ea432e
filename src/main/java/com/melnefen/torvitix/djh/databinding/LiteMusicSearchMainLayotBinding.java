/*
 * Binds the views of the search screen layout, whose root is a LinearLayout. The children include
 * a custom AppToolbar, a RelativeLayout title bar with an ImageView and a RoundTextView, an
 * EditText, two further RoundTextViews, a FrameLayout container, and a TabLayout next to a
 * ViewPager2. inflate creates the tree and passes its root to bind. bind checks twelve ids in
 * declaration order and returns a binding only when every one resolves. Otherwise it throws a
 * NullPointerException that names the first id it could not find. Nothing in this class connects
 * views to one another or to data; callers do that with the fields.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melnefen.torvitix.attendance.view.AppToolbar;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

/**
 * The binding owns no listeners or adapters and only holds references, so any wiring between the
 * tabs, the pager and the edit field must be done by whoever inflates this.
 */
public final class LiteMusicSearchMainLayotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appTitleBack;

  @NonNull
  public final RelativeLayout appTitleRootId;

  @NonNull
  public final RoundTextView appTitleTxtId;

  /**
   * This is a LinearLayout looked up by R.id.back, separate from the appTitleBack ImageView, so a
   * click set on one does not reach the other.
   */
  @NonNull
  public final LinearLayout back;

  /**
   * A FrameLayout found by id; it holds no children added by this class, so whatever fills it must
   * be added by the caller.
   */
  @NonNull
  public final FrameLayout liteMusicSearchEditFgId;

  @NonNull
  public final LinearLayout liteMusicSearchTabRootId;

  @NonNull
  public final RoundTextView searchClickId;

  @NonNull
  public final EditText searchEditId;

  /**
   * This pager has no adapter set here, and the TabLayout below is not attached to it, so tab
   * selection and page changes stay independent until a caller links them.
   */
  @NonNull
  public final ViewPager2 searchMusicFgId;

  @NonNull
  public final TabLayout searchMusicTabId;

  @NonNull
  public final RoundTextView selectLocalMusic;

  /**
   * Declared as the custom AppToolbar type, so the layout's toolbar view must be that class or a
   * subclass, or the unchecked cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppToolbar toolbar;

  private LiteMusicSearchMainLayotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appTitleBack, @NonNull RelativeLayout appTitleRootId,
      @NonNull RoundTextView appTitleTxtId, @NonNull LinearLayout back,
      @NonNull FrameLayout liteMusicSearchEditFgId, @NonNull LinearLayout liteMusicSearchTabRootId,
      @NonNull RoundTextView searchClickId, @NonNull EditText searchEditId,
      @NonNull ViewPager2 searchMusicFgId, @NonNull TabLayout searchMusicTabId,
      @NonNull RoundTextView selectLocalMusic, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.appTitleBack = appTitleBack;
    this.appTitleRootId = appTitleRootId;
    this.appTitleTxtId = appTitleTxtId;
    this.back = back;
    this.liteMusicSearchEditFgId = liteMusicSearchEditFgId;
    this.liteMusicSearchTabRootId = liteMusicSearchTabRootId;
    this.searchClickId = searchClickId;
    this.searchEditId = searchEditId;
    this.searchMusicFgId = searchMusicFgId;
    this.searchMusicTabId = searchMusicTabId;
    this.selectLocalMusic = selectLocalMusic;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteMusicSearchMainLayotBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attach, so the returned root is detached and must be added to a
    // window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteMusicSearchMainLayotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, and the root is added only when asked, so
    // bind gets the layout root rather than the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lite_music_search_main_layot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Newly inflated views also go through the id checks, so an out-of-step layout file fails on
    // the first call.
    return bind(root);
  }

  @NonNull
  public static LiteMusicSearchMainLayotBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the id of the view that was missing,
    // and the exception reports it.
    missingId: {
      id = R.id.app_title_back;
      ImageView appTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBack == null) {
        break missingId;
      }

      id = R.id.app_title_root_id;
      RelativeLayout appTitleRootId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRootId == null) {
        break missingId;
      }

      id = R.id.app_title_txt_id;
      RoundTextView appTitleTxtId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTxtId == null) {
        break missingId;
      }

      id = R.id.back;
      // findChildViewById searches only descendants of rootView, so each of these ids must sit
      // below the root and cannot be the root itself.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lite_music_search_edit_fg_id;
      FrameLayout liteMusicSearchEditFgId = ViewBindings.findChildViewById(rootView, id);
      if (liteMusicSearchEditFgId == null) {
        break missingId;
      }

      id = R.id.lite_music_search_tab_root_id;
      LinearLayout liteMusicSearchTabRootId = ViewBindings.findChildViewById(rootView, id);
      if (liteMusicSearchTabRootId == null) {
        break missingId;
      }

      id = R.id.search_click_id;
      RoundTextView searchClickId = ViewBindings.findChildViewById(rootView, id);
      if (searchClickId == null) {
        break missingId;
      }

      id = R.id.search_edit_id;
      EditText searchEditId = ViewBindings.findChildViewById(rootView, id);
      if (searchEditId == null) {
        break missingId;
      }

      id = R.id.search_music_fg_id;
      ViewPager2 searchMusicFgId = ViewBindings.findChildViewById(rootView, id);
      if (searchMusicFgId == null) {
        break missingId;
      }

      id = R.id.search_music_tab_id;
      // A view with this id must be a TabLayout, because the unchecked cast from findChildViewById
      // fails at this assignment for any other class.
      TabLayout searchMusicTabId = ViewBindings.findChildViewById(rootView, id);
      if (searchMusicTabId == null) {
        break missingId;
      }

      id = R.id.select_local_music;
      RoundTextView selectLocalMusic = ViewBindings.findChildViewById(rootView, id);
      if (selectLocalMusic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups return views. The cast assumes the layout
      // root is a LinearLayout, so any other root class throws ClassCastException.
      return new LiteMusicSearchMainLayotBinding((LinearLayout) rootView, appTitleBack,
          appTitleRootId, appTitleTxtId, back, liteMusicSearchEditFgId, liteMusicSearchTabRootId,
          searchClickId, searchEditId, searchMusicFgId, searchMusicTabId, selectLocalMusic, toolbar);
    }
    // The resource name, in package:id/entry form, makes the message name the exact missing view,
    // for example one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

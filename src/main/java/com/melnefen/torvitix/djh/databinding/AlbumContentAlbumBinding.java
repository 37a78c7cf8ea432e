/*
 * Binds views that the album_content_album layout inflates straight into a caller-supplied parent,
 * so the binding's root is that parent rather than a view created by the layout. inflate inflates
 * the layout into the parent and then binds the parent; bind can also be called on a container
 * that already holds those views. bind resolves six child IDs in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.ColorProgressBar;

public final class AlbumContentAlbumBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the caller passes to bind; no cast is
   * made, so any view type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnPreview;

  @NonNull
  public final AppCompatButton btnSwitchDir;

  @NonNull
  public final RelativeLayout designBottomSheet;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private AlbumContentAlbumBinding(@NonNull View rootView, @NonNull AppCompatButton btnPreview,
      @NonNull AppCompatButton btnSwitchDir, @NonNull RelativeLayout designBottomSheet,
      @NonNull LinearLayout layoutLoading, @NonNull ColorProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnSwitchDir = btnSwitchDir;
    this.designBottomSheet = designBottomSheet;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent choice here: inflating always attaches to parent, which is why
   * parent is required.
   */
  @NonNull
  public static AlbumContentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail here with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent; calling this twice on one parent adds a second set of them.
    inflater.inflate(R.layout.album_content_album, parent);
    // The parent, not an inflated child, is bound, so the lookups search all of parent's
    // descendants, including views it held before.
    return bind(parent);
  }

  @NonNull
  public static AlbumContentAlbumBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves it on the missing ID.
    int id;
    missingId: {
      id = R.id.btn_preview;
      AppCompatButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_switch_dir;
      AppCompatButton btnSwitchDir = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchDir == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      RelativeLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is stored as given, without a cast, once all six lookups have succeeded.
      return new AlbumContentAlbumBinding(rootView, btnPreview, btnSwitchDir, designBottomSheet,
          layoutLoading, progressBar, recyclerView);
    }
    // Example: if both buttons and design_bottom_sheet are found but layout_loading is not, id
    // equals R.id.layout_loading when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

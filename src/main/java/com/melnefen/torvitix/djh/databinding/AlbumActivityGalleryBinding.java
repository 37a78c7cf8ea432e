/*
 * Binds the album_activity_gallery layout, whose root must be a FrameLayout, to typed fields for
 * its seven named child views. Callers get an instance from an inflate overload, which inflates
 * the layout and passes its root to bind, or from bind on an existing view. bind resolves the
 * children in a fixed order and returns a binding only when every one exists. Otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.FixViewPager;
import com.pribevan.view.RoundTextView;

/**
 * The constructor is private, so bind is the only source of instances, and each one stays tied to
 * the view tree it was built on.
 */
public final class AlbumActivityGalleryBinding implements ViewBinding {
  /**
   * FrameLayout root returned by getRoot; the bound children are looked up beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutLayer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RoundTextView tvDuration;

  @NonNull
  public final FixViewPager viewPager;

  private AlbumActivityGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatCheckBox checkBox,
      @NonNull RelativeLayout layoutBottom, @NonNull FrameLayout layoutLayer,
      @NonNull Toolbar toolbar, @NonNull RoundTextView tvDuration,
      @NonNull FixViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkBox = checkBox;
    this.layoutBottom = layoutBottom;
    this.layoutLayer = layoutLayer;
    this.toolbar = toolbar;
    this.tvDuration = tvDuration;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout parameters and no attachment; the caller places getRoot()
   * itself.
   */
  @NonNull
  public static AlbumActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.album_activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumActivityGalleryBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; a break leaves it on the first one not found.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_layer;
      FrameLayout layoutLayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      RoundTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FixViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a FrameLayout fails this
      // cast.
      return new AlbumActivityGalleryBinding((FrameLayout) rootView, appBarLayout, checkBox,
          layoutBottom, layoutLayer, toolbar, tvDuration, viewPager);
    }
    // Example: with the app bar, check box and bottom layout found but layout_layer absent, id is
    // R.id.layout_layer, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the act_freely_listtopic_main_layout layout, rooted in a LinearLayout. It
 * exposes eight views: an app bar with a collapsing toolbar, a coordinator layout, a search area
 * with a text field and a confirm button, a top image and a ByRecyclerView. inflate creates the
 * tree and calls bind. bind looks the eight views up one after another and returns a binding only
 * when all are present. Otherwise it throws for the first missing one, naming it by resource name.
 * Callers read the views as public final fields, fixed for the binding's lifetime.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

public final class ActFreelyListtopicMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RoundTextView comfimId;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Text input inside the search area; holds whatever the user types.
   */
  @NonNull
  public final EditText keyId;

  @NonNull
  public final RelativeLayout searchRoot;

  @NonNull
  public final ImageView topImgId;

  @NonNull
  public final ByRecyclerView viewHolder;

  /**
   * Fields are assigned once here, so every field refers to the view found by bind at construction
   * time.
   */
  private ActFreelyListtopicMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RoundTextView comfimId, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText keyId, @NonNull RelativeLayout searchRoot, @NonNull ImageView topImgId,
      @NonNull ByRecyclerView viewHolder) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.comfimId = comfimId;
    this.coordinatorLayout = coordinatorLayout;
    this.keyId = keyId;
    this.searchRoot = searchRoot;
    this.topImgId = topImgId;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFreelyListtopicMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFreelyListtopicMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root itself, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.act_freely_listtopic_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFreelyListtopicMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each lookup below searches the tree under rootView, so the views are found whatever their
    // nesting depth in the layout.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // Checked only after appbar was found; a missing appbar ends the search before this line.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.comfim_id;
      // The confirm control is typed as RoundTextView, so the layout must declare that widget
      // under comfim_id.
      RoundTextView comfimId = ViewBindings.findChildViewById(rootView, id);
      if (comfimId == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.key_id;
      // The declared types must match the layout, because findChildViewById returns the view cast
      // to the requested type.
      EditText keyId = ViewBindings.findChildViewById(rootView, id);
      if (keyId == null) {
        break missingId;
      }

      id = R.id.search_root;
      RelativeLayout searchRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchRoot == null) {
        break missingId;
      }

      id = R.id.top_img_id;
      ImageView topImgId = ViewBindings.findChildViewById(rootView, id);
      if (topImgId == null) {
        break missingId;
      }

      // Last of the eight checks; reaching this line means the other seven were present.
      id = R.id.view_holder;
      ByRecyclerView viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ActFreelyListtopicMainLayoutBinding((LinearLayout) rootView, appbar,
          collapsingToolbarLayout, comfimId, coordinatorLayout, keyId, searchRoot, topImgId,
          viewHolder);
    }
    // For example, if every view except top_img_id is present, the search stops there and never
    // checks view_holder, so the message names top_img_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

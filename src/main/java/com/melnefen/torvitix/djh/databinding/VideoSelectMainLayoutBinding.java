/*
 * Binds the video select main layout: a ConstraintLayout root and 12 children, among them a status
 * bar view, a state view, a constraint Group, a Guideline and a ByRecyclerView grid. Either
 * inflate overload creates the root and passes it to bind, which resolves each child in a fixed
 * order and only then builds the binding, so all fields are non-null. The first child not found
 * stops bind with a NullPointerException carrying that id's resource name.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.nukc.stateview.StateView;
import com.melnefen.torvitix.attendance.view.StatusBarView;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

public final class VideoSelectMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView cameraImgClick;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup, and callers get only
   * View methods on it without a cast.
   */
  @NonNull
  public final View clickSortvideo;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final RoundTextView pj;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final StatusBarView toolbar;

  /**
   * A constraint Group is resolved like any other child, so bind fails if the layout drops it even
   * though it only governs the views it references.
   */
  @NonNull
  public final Group topGroup;

  @NonNull
  public final RoundTextView txt;

  @NonNull
  public final RoundTextView txt1;

  @NonNull
  public final ByRecyclerView videoGridRecycleId;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private VideoSelectMainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bg, @NonNull ImageView cameraImgClick, @NonNull View clickSortvideo,
      @NonNull Guideline guideline1, @NonNull RoundTextView pj, @NonNull StateView stateview,
      @NonNull StatusBarView toolbar, @NonNull Group topGroup, @NonNull RoundTextView txt,
      @NonNull RoundTextView txt1, @NonNull ByRecyclerView videoGridRecycleId) {
    this.rootView = rootView;
    this.back = back;
    this.bg = bg;
    this.cameraImgClick = cameraImgClick;
    this.clickSortvideo = clickSortvideo;
    this.guideline1 = guideline1;
    this.pj = pj;
    this.stateview = stateview;
    this.toolbar = toolbar;
    this.topGroup = topGroup;
    this.txt = txt;
    this.txt1 = txt1;
    this.videoGridRecycleId = videoGridRecycleId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSelectMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's layout_ attributes have no container
    // to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSelectMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the new root; when attachToParent is true the root
    // is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.video_select_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSelectMainLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.camera_img_click;
      ImageView cameraImgClick = ViewBindings.findChildViewById(rootView, id);
      if (cameraImgClick == null) {
        break missingId;
      }

      id = R.id.click_sortvideo;
      View clickSortvideo = ViewBindings.findChildViewById(rootView, id);
      if (clickSortvideo == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.pj;
      RoundTextView pj = ViewBindings.findChildViewById(rootView, id);
      if (pj == null) {
        break missingId;
      }

      // A found view of another class than the declared one, such as a non-StateView with this id,
      // fails with ClassCastException at this assignment rather than being reported as missing.
      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      StatusBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_group;
      Group topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.txt;
      RoundTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt1;
      RoundTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.video_grid_recycle_id;
      ByRecyclerView videoGridRecycleId = ViewBindings.findChildViewById(rootView, id);
      if (videoGridRecycleId == null) {
        break missingId;
      }

      // The root cast is the last check: a root that is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new VideoSelectMainLayoutBinding((ConstraintLayout) rootView, back, bg, cameraImgClick,
          clickSortvideo, guideline1, pj, stateview, toolbar, topGroup, txt, txt1,
          videoGridRecycleId);
    }
    // id holds whichever lookup broke out, for example R.id.toolbar when the first seven views
    // were found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

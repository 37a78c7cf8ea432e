/*
 * Wraps the view tree inflated from freely_topic_list_main_layout so callers reach its ten named
 * child views through typed final fields instead of repeated id lookups. Control runs from inflate
 * to bind to the private constructor. inflate builds the tree, bind resolves each child by id and
 * throws at the first absent one, and the constructor only stores the results. After that an
 * instance holds no other state, and getRoot returns the ConstraintLayout at the top of the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.nukc.stateview.StateView;
import com.melnefen.torvitix.attendance.view.AppToolbar;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

/**
 * The constructor is private, so instances come only from bind, and every field is therefore
 * non-null once an instance exists.
 */
public final class FreelyTopicListMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appTitleBack;

  @NonNull
  public final ImageView appTitleRightId;

  @NonNull
  public final LinearLayout appTitleRightRoot;

  @NonNull
  public final RelativeLayout appTitleRootId;

  @NonNull
  public final RoundTextView appTitleTxtId;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ByRecyclerView recycle;

  @NonNull
  public final RoundTextView sendId;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Stores its arguments without checks, because all validation happens in bind before this is
   * reached.
   */
  private FreelyTopicListMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appTitleBack, @NonNull ImageView appTitleRightId,
      @NonNull LinearLayout appTitleRightRoot, @NonNull RelativeLayout appTitleRootId,
      @NonNull RoundTextView appTitleTxtId, @NonNull LinearLayout back,
      @NonNull ByRecyclerView recycle, @NonNull RoundTextView sendId, @NonNull StateView stateview,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.appTitleBack = appTitleBack;
    this.appTitleRightId = appTitleRightId;
    this.appTitleRightRoot = appTitleRightRoot;
    this.appTitleRootId = appTitleRootId;
    this.appTitleTxtId = appTitleTxtId;
    this.back = back;
    this.recycle = recycle;
    this.sendId = sendId;
    this.stateview = stateview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyTopicListMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built for the root, so the caller must attach getRoot()
    // itself and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyTopicListMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams for that container, while
    // false keeps the root detached so the addView below adds it exactly once.
    View root = inflater.inflate(R.layout.freely_topic_list_main_layout, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static FreelyTopicListMainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step writes its id before searching, so the break carries that id out. If
    // app_title_back and app_title_right_id are found but app_title_right_root is not, the block
    // exits with id = R.id.app_title_right_root and the later lookups never run.
    missingId: {
      id = R.id.app_title_back;
      // findChildViewById searches the root's descendants, not the root view itself.
      ImageView appTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBack == null) {
        break missingId;
      }

      id = R.id.app_title_right_id;
      ImageView appTitleRightId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRightId == null) {
        break missingId;
      }

      id = R.id.app_title_right_root;
      LinearLayout appTitleRightRoot = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRightRoot == null) {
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
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recycle;
      ByRecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.send_id;
      RoundTextView sendId = ViewBindings.findChildViewById(rootView, id);
      if (sendId == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the top
      // of the tree is not a ConstraintLayout.
      return new FreelyTopicListMainLayoutBinding((ConstraintLayout) rootView, appTitleBack,
          appTitleRightId, appTitleRightRoot, appTitleRootId, appTitleTxtId, back, recycle, sendId,
          stateview, toolbar);
    }
    // Converts the numeric id into its full resource name, such as the entry for
    // app_title_right_root, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

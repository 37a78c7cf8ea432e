/*
 * Gives typed, final references to the nine views of the tag selection layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up every view by id in a fixed order and only then builds an instance through the private
 * constructor. If any id is absent, bind throws instead of returning a partly filled holder, so
 * every public field is non-null once an instance exists.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ForumTagSelectLayoutBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so that view must be a ConstraintLayout; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Both RecyclerViews are only looked up by id here; nothing in this class sets an adapter or
   * layout manager on them, so the caller has to.
   */
  @NonNull
  public final RecyclerView rvSelectedTag;

  @NonNull
  public final RecyclerView rvSelectingTag;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final RoundTextView tvIgnore;

  @NonNull
  public final RoundTextView tvSelectedTag;

  @NonNull
  public final RoundTextView tvSelectingTag;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it just stores the references.
   */
  private ForumTagSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvSelectedTag,
      @NonNull RecyclerView rvSelectingTag, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvConfirm, @NonNull RoundTextView tvIgnore,
      @NonNull RoundTextView tvSelectedTag, @NonNull RoundTextView tvSelectingTag,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rvSelectedTag = rvSelectedTag;
    this.rvSelectingTag = rvSelectingTag;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvIgnore = tvIgnore;
    this.tvSelectedTag = tvSelectedTag;
    this.tvSelectingTag = tvSelectingTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ForumTagSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only to build the root's layout params, because inflate is told not to
   * attach; attaching happens afterwards through addView, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ForumTagSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_tag_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView itself is never searched by id; only views below it are checked, in field order, and
   * the first one absent stops the lookup.
   */
  @NonNull
  public static ForumTagSelectLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_selected_tag;
      RecyclerView rvSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedTag == null) {
        break missingId;
      }

      id = R.id.rv_selecting_tag;
      RecyclerView rvSelectingTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectingTag == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      RoundTextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_selected_tag;
      RoundTextView tvSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTag == null) {
        break missingId;
      }

      id = R.id.tv_selecting_tag;
      RoundTextView tvSelectingTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectingTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ForumTagSelectLayoutBinding((ConstraintLayout) rootView, llBottom,
          rvSelectedTag, rvSelectingTag, tvCancel, tvConfirm, tvIgnore, tvSelectedTag,
          tvSelectingTag, tvTitle);
    }
    // Converts the int id of the first missing view into its full resource name. For example, if
    // tv_confirm is absent, id still holds R.id.tv_confirm, and the message ends with a name of
    // the form package:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

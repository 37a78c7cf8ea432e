/*
 * Wraps the module_comment_comment_window view tree in an object with typed fields for its
 * LinearLayout root and eight child views, including the RoundEditTextView etInput and the
 * RecyclerView rvImgs. The inflate overloads only create the tree; bind does all lookups and
 * throws on the first absent id, so a returned binding has every field set. The binding stores
 * view references only and keeps no other state.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;

public final class ModuleCommentCommentWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final RoundEditTextView etInput;

  @NonNull
  public final FrameLayout flEmojiContain;

  @NonNull
  public final ImageView imgOpenEmoji;

  @NonNull
  public final ImageView imgSelectPic;

  @NonNull
  public final RecyclerView rvImgs;

  @NonNull
  public final RoundTextView tvCommentCount;

  @NonNull
  public final RoundTextView tvSubmit;

  private ModuleCommentCommentWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull RoundEditTextView etInput,
      @NonNull FrameLayout flEmojiContain, @NonNull ImageView imgOpenEmoji,
      @NonNull ImageView imgSelectPic, @NonNull RecyclerView rvImgs,
      @NonNull RoundTextView tvCommentCount, @NonNull RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.etInput = etInput;
    this.flEmojiContain = flEmojiContain;
    this.imgOpenEmoji = imgOpenEmoji;
    this.imgSelectPic = imgSelectPic;
    this.rvImgs = rvImgs;
    this.tvCommentCount = tvCommentCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentCommentWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentCommentWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent while
    // keeping the root as the return value.
    View root = inflater.inflate(R.layout.module_comment_comment_window, parent, false);
    // With attachToParent true, parent must not be null; addView appends the root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentCommentWindowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup searches the tree below rootView, not only its direct children, and returns
      // null when the id is not found.
      id = R.id.clInput;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      // The R constants follow the layout's ids as they stand, mixing snake_case and camelCase;
      // renaming an id in the layout means changing the constant used here.
      id = R.id.et_input;
      RoundEditTextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flEmojiContain;
      FrameLayout flEmojiContain = ViewBindings.findChildViewById(rootView, id);
      if (flEmojiContain == null) {
        break missingId;
      }

      id = R.id.imgOpenEmoji;
      ImageView imgOpenEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenEmoji == null) {
        break missingId;
      }

      id = R.id.imgSelectPic;
      ImageView imgSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectPic == null) {
        break missingId;
      }

      id = R.id.rvImgs;
      RecyclerView rvImgs = ViewBindings.findChildViewById(rootView, id);
      if (rvImgs == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      RoundTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException from this
      // cast.
      return new ModuleCommentCommentWindowBinding((LinearLayout) rootView, clInput, etInput,
          flEmojiContain, imgOpenEmoji, imgSelectPic, rvImgs, tvCommentCount, tvSubmit);
    }
    // id holds the first failing lookup, so if et_input and tv_submit were both missing the
    // message would name et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

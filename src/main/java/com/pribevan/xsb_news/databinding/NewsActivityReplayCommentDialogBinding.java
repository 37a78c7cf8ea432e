/*
 * Binds the news_activity_replay_comment_dialog layout, a FrameLayout root holding an edit text,
 * two ImageViews, a FrameLayout container, a LinearLayout, a RecyclerView and three
 * RoundTextViews. bind looks up these nine children by id in field order, and vViewDrag is taken
 * as the root itself, so it and getRoot return one object. If any lookup fails, no binding is
 * built and a NullPointerException names the first missing id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsActivityReplayCommentDialogBinding implements ViewBinding {
  /**
   * Root FrameLayout; the same instance is also stored in vViewDrag.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundEditTextView etContent;

  @NonNull
  public final FrameLayout flEmojiContain;

  @NonNull
  public final ImageView imgOpenEmoji;

  @NonNull
  public final ImageView imgSelectImage;

  @NonNull
  public final LinearLayout llOperate;

  /**
   * Bound only as a view; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcvSelectImage;

  @NonNull
  public final RoundTextView rtvHasInputTextCount;

  @NonNull
  public final RoundTextView rtvSubmit;

  @NonNull
  public final RoundTextView rtvTextCount;

  /**
   * Not found by id: bind stores the root here, so changes made through it apply to the whole
   * layout root.
   */
  @NonNull
  public final FrameLayout vViewDrag;

  private NewsActivityReplayCommentDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RoundEditTextView etContent, @NonNull FrameLayout flEmojiContain,
      @NonNull ImageView imgOpenEmoji, @NonNull ImageView imgSelectImage,
      @NonNull LinearLayout llOperate, @NonNull RecyclerView rcvSelectImage,
      @NonNull RoundTextView rtvHasInputTextCount, @NonNull RoundTextView rtvSubmit,
      @NonNull RoundTextView rtvTextCount, @NonNull FrameLayout vViewDrag) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flEmojiContain = flEmojiContain;
    this.imgOpenEmoji = imgOpenEmoji;
    this.imgSelectImage = imgSelectImage;
    this.llOperate = llOperate;
    this.rcvSelectImage = rcvSelectImage;
    this.rtvHasInputTextCount = rtvHasInputTextCount;
    this.rtvSubmit = rtvSubmit;
    this.rtvTextCount = rtvTextCount;
    this.vViewDrag = vViewDrag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityReplayCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityReplayCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent; a given parent
    // only supplies layout params, and addView attaches when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.news_activity_replay_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityReplayCommentDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants; id is assigned first so a
      // break still holds the failing id, e.g. if img_select_image is absent the message names it
      // even though the three earlier views were found.
      id = R.id.et_content;
      RoundEditTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      id = R.id.img_select_image;
      ImageView imgSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectImage == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.rcv_select_image;
      RecyclerView rcvSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelectImage == null) {
        break missingId;
      }

      id = R.id.rtv_hasInput_textCount;
      RoundTextView rtvHasInputTextCount = ViewBindings.findChildViewById(rootView, id);
      if (rtvHasInputTextCount == null) {
        break missingId;
      }

      id = R.id.rtv_submit;
      RoundTextView rtvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = R.id.rtv_textCount;
      RoundTextView rtvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (rtvTextCount == null) {
        break missingId;
      }

      // Assigned after all lookups succeed and without touching id, so it can never be the
      // reported missing view.
      FrameLayout vViewDrag = (FrameLayout) rootView;

      return new NewsActivityReplayCommentDialogBinding((FrameLayout) rootView, etContent,
          flEmojiContain, imgOpenEmoji, imgSelectImage, llOperate, rcvSelectImage,
          rtvHasInputTextCount, rtvSubmit, rtvTextCount, vViewDrag);
    }
    // Reached only through a break; getResourceName converts the int id into its resource name for
    // a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

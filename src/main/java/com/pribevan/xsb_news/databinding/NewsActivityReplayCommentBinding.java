/*
 * Binds the news_activity_replay_comment layout: a FrameLayout root holding an edit text, three
 * RoundTextViews, an ImageView, a FrameLayout container and two plain Views. inflate passes its
 * root to bind, which resolves these eight children by id in field order and stops at the first
 * one missing, reporting it by resource name. The ninth reference, vdvDrag, is not looked up at
 * all: it is the root itself.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsActivityReplayCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View close;

  @NonNull
  public final RoundEditTextView etContent;

  @NonNull
  public final FrameLayout flEmojiContain;

  @NonNull
  public final ImageView imgOpenEmoji;

  @NonNull
  public final RoundTextView rtvHasInputTextCount;

  @NonNull
  public final RoundTextView rtvSubmit;

  @NonNull
  public final RoundTextView rtvTextCount;

  /**
   * Same object as rootView: bind assigns it from the root rather than searching for it, so
   * getRoot() and vdvDrag refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout vdvDrag;

  @NonNull
  public final View viewBg;

  private NewsActivityReplayCommentBinding(@NonNull FrameLayout rootView, @NonNull View close,
      @NonNull RoundEditTextView etContent, @NonNull FrameLayout flEmojiContain,
      @NonNull ImageView imgOpenEmoji, @NonNull RoundTextView rtvHasInputTextCount,
      @NonNull RoundTextView rtvSubmit, @NonNull RoundTextView rtvTextCount,
      @NonNull FrameLayout vdvDrag, @NonNull View viewBg) {
    this.rootView = rootView;
    this.close = close;
    this.etContent = etContent;
    this.flEmojiContain = flEmojiContain;
    this.imgOpenEmoji = imgOpenEmoji;
    this.rtvHasInputTextCount = rtvHasInputTextCount;
    this.rtvSubmit = rtvSubmit;
    this.rtvTextCount = rtvTextCount;
    this.vdvDrag = vdvDrag;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityReplayCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityReplayCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; a given parent only supplies
    // layout params, and addView on it attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_activity_replay_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityReplayCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that a break reports exactly the missing view, for
      // example et_content when close was found but et_content was not.
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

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

      // Taken from the root with no lookup or null check, and the cast fails if the root is not a
      // FrameLayout; id is not updated here, so this step never changes the reported name.
      FrameLayout vdvDrag = (FrameLayout) rootView;

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new NewsActivityReplayCommentBinding((FrameLayout) rootView, close, etContent,
          flEmojiContain, imgOpenEmoji, rtvHasInputTextCount, rtvSubmit, rtvTextCount, vdvDrag,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

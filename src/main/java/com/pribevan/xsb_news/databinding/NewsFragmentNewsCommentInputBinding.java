/*
 * Binds the comment input layout's views into typed fields, so callers reach the edit box, the
 * emoji and voice buttons, the send control, the text counters and the anonymous toggle without
 * repeated lookups. Callers use either inflate overload or call bind on a root they have already
 * inflated; both paths end in bind. bind resolves each child by id and passes them all to the
 * private constructor. The root LinearLayout is stored twice: as the private field that getRoot
 * returns and as the public vViewDrag field, so both refer to one object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentNewsCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundEditTextView edtContent;

  @NonNull
  public final FrameLayout flEmojiContain;

  @NonNull
  public final ImageView imgOpenEmoji;

  @NonNull
  public final ImageView imgOpenVoice;

  @NonNull
  public final RoundTextView imgSend;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RoundTextView rtvHasInputTextCount;

  @NonNull
  public final RoundTextView rtvTextCount;

  @NonNull
  public final RoundTextView tvAnonymous;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout vViewDrag;

  /**
   * Private, so every instance comes through bind, which has already checked each view for null.
   */
  private NewsFragmentNewsCommentInputBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView edtContent, @NonNull FrameLayout flEmojiContain,
      @NonNull ImageView imgOpenEmoji, @NonNull ImageView imgOpenVoice,
      @NonNull RoundTextView imgSend, @NonNull LinearLayout llBottom,
      @NonNull RoundTextView rtvHasInputTextCount, @NonNull RoundTextView rtvTextCount,
      @NonNull RoundTextView tvAnonymous, @NonNull LinearLayout vViewDrag) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.flEmojiContain = flEmojiContain;
    this.imgOpenEmoji = imgOpenEmoji;
    this.imgOpenVoice = imgOpenVoice;
    this.imgSend = imgSend;
    this.llBottom = llBottom;
    this.rtvHasInputTextCount = rtvHasInputTextCount;
    this.rtvTextCount = rtvTextCount;
    this.tvAnonymous = tvAnonymous;
    this.vViewDrag = vViewDrag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentNewsCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false, so parent, when given, only supplies layout
    // parameters. Attaching is done by hand below, so a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.news_fragment_news_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsCommentInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // A failed lookup jumps straight to the error path with id still holding the missing view's
    // id. For example, if edt_content exists but flEmojiContain does not, id is
    // R.id.flEmojiContain when the break fires. Lookups run in this fixed order, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.edt_content;
      RoundEditTextView edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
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

      id = R.id.imgOpenVoice;
      ImageView imgOpenVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenVoice == null) {
        break missingId;
      }

      id = R.id.img_send;
      RoundTextView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rtv_hasInput_textCount;
      RoundTextView rtvHasInputTextCount = ViewBindings.findChildViewById(rootView, id);
      if (rtvHasInputTextCount == null) {
        break missingId;
      }

      id = R.id.rtv_textCount;
      RoundTextView rtvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (rtvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_anonymous;
      RoundTextView tvAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymous == null) {
        break missingId;
      }

      // Uses the root itself as the drag view rather than a looked-up child. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout vViewDrag = (LinearLayout) rootView;

      return new NewsFragmentNewsCommentInputBinding((LinearLayout) rootView, edtContent,
          flEmojiContain, imgOpenEmoji, imgOpenVoice, imgSend, llBottom, rtvHasInputTextCount,
          rtvTextCount, tvAnonymous, vViewDrag);
    }
    // Turns the numeric id into its resource name, so the exception message names the view that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

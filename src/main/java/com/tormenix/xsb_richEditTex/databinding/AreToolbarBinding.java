/*
 * Binds the are_toolbar layout: a LinearLayout root and 26 required child views, 24 of them
 * ImageViews, plus a ColorPickerView under rteColorPalette and a LinearLayout under rteEmojiPanel.
 * Both inflate overloads inflate the layout and pass the root to bind, which is also the entry
 * point for a root inflated elsewhere. bind looks the children up one by one in a fixed order and
 * calls the private constructor only once every lookup has succeeded, so every public field of a
 * returned binding holds a view. The fields are final and set once, and there is no other state.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.colorpicker.ColorPickerView;

/**
 * Each public field is final and assigned only by the constructor, so the binding keeps pointing
 * at the views of the root it was built from for its whole life.
 */
public final class AreToolbarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the ImageView fields; each required view like it is non-null in any binding bind
   * returns, so callers need no null checks.
   */
  @NonNull
  public final ImageView rteAlignCenter;

  @NonNull
  public final ImageView rteAlignLeft;

  @NonNull
  public final ImageView rteAlignRight;

  @NonNull
  public final ImageView rteAt;

  @NonNull
  public final ImageView rteBackground;

  @NonNull
  public final ImageView rteBold;

  /**
   * Typed as ColorPickerView rather than ImageView, so the view under rteColorPalette must be that
   * class for bind to succeed.
   */
  @NonNull
  public final ColorPickerView rteColorPalette;

  @NonNull
  public final ImageView rteEmoji;

  /**
   * Unlike the ImageView fields around it, this is a LinearLayout, so the view under rteEmojiPanel
   * must be one.
   */
  @NonNull
  public final LinearLayout rteEmojiPanel;

  @NonNull
  public final ImageView rteFontColor;

  @NonNull
  public final ImageView rteFontface;

  @NonNull
  public final ImageView rteFontsize;

  @NonNull
  public final ImageView rteHr;

  @NonNull
  public final ImageView rteIndentLeft;

  @NonNull
  public final ImageView rteIndentRight;

  @NonNull
  public final ImageView rteInsertImage;

  @NonNull
  public final ImageView rteInsertVideo;

  @NonNull
  public final ImageView rteItalic;

  @NonNull
  public final ImageView rteLink;

  @NonNull
  public final ImageView rteListBullet;

  @NonNull
  public final ImageView rteListNumber;

  @NonNull
  public final ImageView rteQuote;

  @NonNull
  public final ImageView rteStrikethrough;

  @NonNull
  public final ImageView rteSubscript;

  @NonNull
  public final ImageView rteSuperscript;

  @NonNull
  public final ImageView rteUnderline;

  /**
   * Takes the root followed by the 26 children in the same order as the fields; bind is the only
   * caller and passes its locals in that order, so adding a view means changing the parameters,
   * the assignments and the call together.
   */
  private AreToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView rteAlignCenter,
      @NonNull ImageView rteAlignLeft, @NonNull ImageView rteAlignRight, @NonNull ImageView rteAt,
      @NonNull ImageView rteBackground, @NonNull ImageView rteBold,
      @NonNull ColorPickerView rteColorPalette, @NonNull ImageView rteEmoji,
      @NonNull LinearLayout rteEmojiPanel, @NonNull ImageView rteFontColor,
      @NonNull ImageView rteFontface, @NonNull ImageView rteFontsize, @NonNull ImageView rteHr,
      @NonNull ImageView rteIndentLeft, @NonNull ImageView rteIndentRight,
      @NonNull ImageView rteInsertImage, @NonNull ImageView rteInsertVideo,
      @NonNull ImageView rteItalic, @NonNull ImageView rteLink, @NonNull ImageView rteListBullet,
      @NonNull ImageView rteListNumber, @NonNull ImageView rteQuote,
      @NonNull ImageView rteStrikethrough, @NonNull ImageView rteSubscript,
      @NonNull ImageView rteSuperscript, @NonNull ImageView rteUnderline) {
    this.rootView = rootView;
    this.rteAlignCenter = rteAlignCenter;
    this.rteAlignLeft = rteAlignLeft;
    this.rteAlignRight = rteAlignRight;
    this.rteAt = rteAt;
    this.rteBackground = rteBackground;
    this.rteBold = rteBold;
    this.rteColorPalette = rteColorPalette;
    this.rteEmoji = rteEmoji;
    this.rteEmojiPanel = rteEmojiPanel;
    this.rteFontColor = rteFontColor;
    this.rteFontface = rteFontface;
    this.rteFontsize = rteFontsize;
    this.rteHr = rteHr;
    this.rteIndentLeft = rteIndentLeft;
    this.rteIndentRight = rteIndentRight;
    this.rteInsertImage = rteInsertImage;
    this.rteInsertVideo = rteInsertVideo;
    this.rteItalic = rteItalic;
    this.rteLink = rteLink;
    this.rteListBullet = rteListBullet;
    this.rteListNumber = rteListNumber;
    this.rteQuote = rteQuote;
    this.rteStrikethrough = rteStrikethrough;
    this.rteSubscript = rteSubscript;
    this.rteSuperscript = rteSuperscript;
    this.rteUnderline = rteUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching: the root gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent generate layout params for the root without
    // adding it; the add happens below.
    View root = inflater.inflate(R.layout.are_toolbar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreToolbarBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order; the first view not found breaks out with id still holding its
      // id, and later views are never looked up. For example, with every view present except
      // rteLink, 18 lookups pass, the 19th breaks out, and the message names rteLink.
      id = R.id.rteAlignCenter;
      // findChildViewById searches the views inside rootView, not rootView itself, and returns
      // null when nothing has this id.
      ImageView rteAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (rteAlignCenter == null) {
        break missingId;
      }

      id = R.id.rteAlignLeft;
      ImageView rteAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (rteAlignLeft == null) {
        break missingId;
      }

      id = R.id.rteAlignRight;
      ImageView rteAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (rteAlignRight == null) {
        break missingId;
      }

      id = R.id.rteAt;
      ImageView rteAt = ViewBindings.findChildViewById(rootView, id);
      if (rteAt == null) {
        break missingId;
      }

      id = R.id.rteBackground;
      ImageView rteBackground = ViewBindings.findChildViewById(rootView, id);
      if (rteBackground == null) {
        break missingId;
      }

      id = R.id.rteBold;
      ImageView rteBold = ViewBindings.findChildViewById(rootView, id);
      if (rteBold == null) {
        break missingId;
      }

      id = R.id.rteColorPalette;
      // The generic result is cast to ColorPickerView at this assignment, so a view of another
      // class under this id throws ClassCastException instead of taking the missing-id path.
      ColorPickerView rteColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (rteColorPalette == null) {
        break missingId;
      }

      id = R.id.rteEmoji;
      ImageView rteEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rteEmoji == null) {
        break missingId;
      }

      id = R.id.rteEmojiPanel;
      LinearLayout rteEmojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (rteEmojiPanel == null) {
        break missingId;
      }

      id = R.id.rteFontColor;
      ImageView rteFontColor = ViewBindings.findChildViewById(rootView, id);
      if (rteFontColor == null) {
        break missingId;
      }

      id = R.id.rteFontface;
      ImageView rteFontface = ViewBindings.findChildViewById(rootView, id);
      if (rteFontface == null) {
        break missingId;
      }

      id = R.id.rteFontsize;
      ImageView rteFontsize = ViewBindings.findChildViewById(rootView, id);
      if (rteFontsize == null) {
        break missingId;
      }

      id = R.id.rteHr;
      ImageView rteHr = ViewBindings.findChildViewById(rootView, id);
      if (rteHr == null) {
        break missingId;
      }

      id = R.id.rteIndentLeft;
      ImageView rteIndentLeft = ViewBindings.findChildViewById(rootView, id);
      if (rteIndentLeft == null) {
        break missingId;
      }

      id = R.id.rteIndentRight;
      ImageView rteIndentRight = ViewBindings.findChildViewById(rootView, id);
      if (rteIndentRight == null) {
        break missingId;
      }

      id = R.id.rteInsertImage;
      ImageView rteInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (rteInsertImage == null) {
        break missingId;
      }

      id = R.id.rteInsertVideo;
      ImageView rteInsertVideo = ViewBindings.findChildViewById(rootView, id);
      if (rteInsertVideo == null) {
        break missingId;
      }

      id = R.id.rteItalic;
      ImageView rteItalic = ViewBindings.findChildViewById(rootView, id);
      if (rteItalic == null) {
        break missingId;
      }

      id = R.id.rteLink;
      ImageView rteLink = ViewBindings.findChildViewById(rootView, id);
      if (rteLink == null) {
        break missingId;
      }

      id = R.id.rteListBullet;
      ImageView rteListBullet = ViewBindings.findChildViewById(rootView, id);
      if (rteListBullet == null) {
        break missingId;
      }

      id = R.id.rteListNumber;
      ImageView rteListNumber = ViewBindings.findChildViewById(rootView, id);
      if (rteListNumber == null) {
        break missingId;
      }

      id = R.id.rteQuote;
      ImageView rteQuote = ViewBindings.findChildViewById(rootView, id);
      if (rteQuote == null) {
        break missingId;
      }

      id = R.id.rteStrikethrough;
      ImageView rteStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (rteStrikethrough == null) {
        break missingId;
      }

      id = R.id.rteSubscript;
      ImageView rteSubscript = ViewBindings.findChildViewById(rootView, id);
      if (rteSubscript == null) {
        break missingId;
      }

      id = R.id.rteSuperscript;
      ImageView rteSuperscript = ViewBindings.findChildViewById(rootView, id);
      if (rteSuperscript == null) {
        break missingId;
      }

      id = R.id.rteUnderline;
      ImageView rteUnderline = ViewBindings.findChildViewById(rootView, id);
      if (rteUnderline == null) {
        break missingId;
      }

      // Only reached when all 26 lookups found a view; the cast requires the layout root itself to
      // be a LinearLayout, otherwise ClassCastException is thrown here.
      return new AreToolbarBinding((LinearLayout) rootView, rteAlignCenter, rteAlignLeft,
          rteAlignRight, rteAt, rteBackground, rteBold, rteColorPalette, rteEmoji, rteEmojiPanel,
          rteFontColor, rteFontface, rteFontsize, rteHr, rteIndentLeft, rteIndentRight,
          rteInsertImage, rteInsertVideo, rteItalic, rteLink, rteListBullet, rteListNumber,
          rteQuote, rteStrikethrough, rteSubscript, rteSuperscript, rteUnderline);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into the full
    // package:type/entry name, such as one ending in id/rteLink, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

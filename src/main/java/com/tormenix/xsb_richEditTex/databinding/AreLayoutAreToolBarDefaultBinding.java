/*
 * Wraps the toolbar layout's root LinearLayout and holds typed references to its seven named
 * children, so callers skip repeated id lookups. A caller gets an instance from either inflate
 * overload, which builds the view tree and passes it to bind, or calls bind directly on a tree it
 * already has. bind either finds every child and builds the object, or throws. The fields are
 * final and set once in the private constructor, so a binding keeps pointing at the views found at
 * bind time.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;

public final class AreLayoutAreToolBarDefaultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type gives callers a
   * LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAreToolBarTop;

  @NonNull
  public final ImageView imgShowKeyboard;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final LinearLayout mContainer;

  @NonNull
  public final FrameLayout mEmojiPanelContainer;

  @NonNull
  public final FrameLayout mVoicePanelContainer;

  @NonNull
  public final HorizontalScrollView scrollView;

  private AreLayoutAreToolBarDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAreToolBarTop, @NonNull ImageView imgShowKeyboard,
      @NonNull LinearLayout llTools, @NonNull LinearLayout mContainer,
      @NonNull FrameLayout mEmojiPanelContainer, @NonNull FrameLayout mVoicePanelContainer,
      @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.flAreToolBarTop = flAreToolBarTop;
    this.imgShowKeyboard = imgShowKeyboard;
    this.llTools = llTools;
    this.mContainer = mContainer;
    this.mEmojiPanelContainer = mEmojiPanelContainer;
    this.mVoicePanelContainer = mVoicePanelContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreLayoutAreToolBarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root gets no layout params from a parent; the
    // caller supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreLayoutAreToolBarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // the parent, which bind needs; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.are_layout_are_tool_bar_default, parent, false);
    // Attaching is done here by hand afterwards, and a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreLayoutAreToolBarDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block early, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.fl_are_toolBarTop;
      FrameLayout flAreToolBarTop = ViewBindings.findChildViewById(rootView, id);
      if (flAreToolBarTop == null) {
        break missingId;
      }

      id = R.id.img_showKeyboard;
      ImageView imgShowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (imgShowKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.mContainer;
      LinearLayout mContainer = ViewBindings.findChildViewById(rootView, id);
      if (mContainer == null) {
        break missingId;
      }

      id = R.id.mEmojiPanelContainer;
      FrameLayout mEmojiPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (mEmojiPanelContainer == null) {
        break missingId;
      }

      id = R.id.mVoicePanelContainer;
      FrameLayout mVoicePanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (mVoicePanelContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException even when every child was found.
      return new AreLayoutAreToolBarDefaultBinding((LinearLayout) rootView, flAreToolBarTop,
          imgShowKeyboard, llTools, mContainer, mEmojiPanelContainer, mVoicePanelContainer,
          scrollView);
    }
    // Reached only when a lookup failed; getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

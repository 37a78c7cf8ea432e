/*
 * Gives typed references to the editor views of a LinearLayout-rooted layout: a RoundEditTextView
 * and a placeholder view. inflate inflates the layout and passes the root to bind. bind requires
 * both ids below the root and throws, naming the first missing one, before any instance is made.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundEditTextView;

public final class ForumTopicEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundEditTextView editText;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup and no cast to a
   * narrower type is made.
   */
  @NonNull
  public final View inputHintPlaceHolder;

  private ForumTopicEditorBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView editText, @NonNull View inputHintPlaceHolder) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputHintPlaceHolder = inputHintPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumTopicEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with addView after
   * inflation; otherwise the parent only shapes layout params.
   */
  @NonNull
  public static ForumTopicEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_topic_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * editText is looked up before inputHintPlaceHolder, so when both are missing the error names
   * editText.
   */
  @NonNull
  public static ForumTopicEditorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.editText;
      RoundEditTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputHintPlaceHolder;
      View inputHintPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (inputHintPlaceHolder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind works only on a view of that class even
      // when both children are found.
      return new ForumTopicEditorBinding((LinearLayout) rootView, editText, inputHintPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

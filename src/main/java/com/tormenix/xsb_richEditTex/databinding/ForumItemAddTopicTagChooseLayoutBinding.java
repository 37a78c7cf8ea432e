/*
 * Gives typed access to forum_item_add_topic_tag_choose_layout: a LinearLayout root holding a
 * delete image (ImageFilterView) and a name RoundTextView. Callers get a binding from either
 * inflate overload, or from bind on a view they already have. bind resolves imgDel before tvName
 * and throws, naming the first of them not found.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ForumItemAddTopicTagChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView imgDel;

  @NonNull
  public final RoundTextView tvName;

  private ForumItemAddTopicTagChooseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView imgDel, @NonNull RoundTextView tvName) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemAddTopicTagChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemAddTopicTagChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout parameters, because attaching is left to the attachToParent
    // check below.
    View root = inflater.inflate(R.layout.forum_item_add_topic_tag_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemAddTopicTagChooseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when both views are missing, the error reports
    // imgDel, the first one tried.
    missingId: {
      id = R.id.imgDel;
      ImageFilterView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.tvName;
      RoundTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ForumItemAddTopicTagChooseLayoutBinding((LinearLayout) rootView, imgDel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the news_dialog_addshortcut_layout layout: a LinearLayout
 * root, four RoundTextView children and one plain View. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each child by ID and either returns an instance holding
 * all of them or throws, naming the first ID it could not find. Because only bind creates
 * instances, every field of a returned instance is non-null.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsDialogAddshortcutLayoutBinding implements ViewBinding {
  /**
   * The same object bind received as its root view, cast to LinearLayout. A layout whose top
   * element is of another type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvLeft;

  @NonNull
  public final RoundTextView tvRight;

  @NonNull
  public final RoundTextView tvSubTitle;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final View vMiddleLine;

  /**
   * Private, so the only way to get an instance is through bind, after all five lookups have
   * succeeded.
   */
  private NewsDialogAddshortcutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvLeft, @NonNull RoundTextView tvRight,
      @NonNull RoundTextView tvSubTitle, @NonNull RoundTextView tvTitle,
      @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogAddshortcutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. Use the
    // three-argument form when the view is going into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogAddshortcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets parent supply the root's layout params. It also
    // makes inflate return the inflated root rather than parent, which is the view bind must
    // receive. Attaching is done separately below.
    View root = inflater.inflate(R.layout.news_dialog_addshortcut_layout, parent, false);
    // parent is dereferenced only on this branch, so a null parent works only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogAddshortcutLayoutBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup fails, the code after the block knows which
    // ID was missing.
    int id;
    missingId: {
      id = R.id.tv_left;
      RoundTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      RoundTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      RoundTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_middleLine;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      return new NewsDialogAddshortcutLayoutBinding((LinearLayout) rootView, tvLeft, tvRight,
          tvSubTitle, tvTitle, vMiddleLine);
    }
    // Example: if tv_left is found but tv_right is not, id holds R.id.tv_right and the message
    // ends with its resource name, in the form package:id/tv_right. Lookups run in the order
    // written, so only the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

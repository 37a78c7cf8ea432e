/*
 * Gives typed access to forum_item_recent_selected_subject, a layout that is a single
 * RoundTextView, exposed both as the root and as tvSubjectName. bind does no id lookup: it checks
 * for null, casts and wraps the one view.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ForumItemRecentSelectedSubjectBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvSubjectName;

  private ForumItemRecentSelectedSubjectBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvSubjectName) {
    this.rootView = rootView;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemRecentSelectedSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemRecentSelectedSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies only layout parameters here; attaching depends on the flag checked
    // below.
    View root = inflater.inflate(R.layout.forum_item_recent_selected_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemRecentSelectedSubjectBinding bind(@NonNull View rootView) {
    // This rejects a null root explicitly, because the annotation does not enforce non-null at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The subject name view is the root itself, so a root of any other type throws
    // ClassCastException here.
    RoundTextView tvSubjectName = (RoundTextView) rootView;

    return new ForumItemRecentSelectedSubjectBinding((RoundTextView) rootView, tvSubjectName);
  }
}

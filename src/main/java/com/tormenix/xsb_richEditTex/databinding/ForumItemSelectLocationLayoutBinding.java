/*
 * Gives typed access to the views of the forum_item_select_location_layout layout. Both inflate
 * overloads create the view tree and pass its root to bind. bind finds the image, address and
 * title views by id, in that order, and either returns a binding holding all three or throws
 * naming the first id it could not find.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

/**
 * forum_item_select_location_layout.xml
 */
public final class ForumItemSelectLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final RoundTextView rtvAddress;

  @NonNull
  public final RoundTextView rtvTitle;

  private ForumItemSelectLocationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgChoose, @NonNull RoundTextView rtvAddress,
      @NonNull RoundTextView rtvTitle) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.rtvAddress = rtvAddress;
    this.rtvTitle = rtvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemSelectLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemSelectLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params to the root, because the inflater is told not to
    // attach. Attaching happens below, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.forum_item_select_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemSelectLocationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the id just tried, so the message below
    // names that view; when only the address view is absent, for example, it ends in
    // id/rtv_address.
    missingId: {
      id = R.id.img_Choose;
      ImageView imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.rtv_address;
      RoundTextView rtvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rtvAddress == null) {
        break missingId;
      }

      id = R.id.rtv_title;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ForumItemSelectLocationLayoutBinding((ConstraintLayout) rootView, imgChoose,
          rtvAddress, rtvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

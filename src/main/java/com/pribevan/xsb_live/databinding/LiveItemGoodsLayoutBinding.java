/*
 * Wraps the goods item layout and exposes its picture and title views as typed fields. inflate
 * creates the view tree and bind resolves each child by id in turn. The first child not found
 * makes bind throw with its resource name, so callers never get a partly filled binding.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.R;

/**
 * A view Binding object class for the {@link R.layout#live_item_goods_layout} layout.
 */
public final class LiveItemGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final RoundTextView tvTitle;

  private LiveItemGoodsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPic,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from XML are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here with addView, never by the inflater, so bind gets the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.live_item_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips construction; id still holds the id that was not found.
    missingId: {
      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LiveItemGoodsLayoutBinding((ConstraintLayout) rootView, imgPic, tvTitle);
    }
    // Builds the error text from the missing view's resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout rooted in a LinearLayout with a CircleImageView and two RoundTextView children.
 * The field set, lookup order and failure handling match XsbMineItemAssociationAttentionBinding;
 * only the layout resource inflated differs. inflate always ends in bind, which builds the binding
 * only once all three children are found.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineItemAssociationScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final RoundTextView rtvTime;

  @NonNull
  public final RoundTextView rtvUserName;

  private XsbMineItemAssociationScoreBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgHeader, @NonNull RoundTextView rtvTime,
      @NonNull RoundTextView rtvUserName) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.rtvTime = rtvTime;
    this.rtvUserName = rtvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemAssociationScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemAssociationScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only lends layout params; the view is added below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.xsb_mine_item_association_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemAssociationScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The three checks run in this order, so when several views are missing, img_header is
      // reported ahead of rtv_time, and rtv_time ahead of rtv_userName.
      id = R.id.img_header;
      CircleImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.rtv_time;
      RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTime == null) {
        break missingId;
      }

      id = R.id.rtv_userName;
      RoundTextView rtvUserName = ViewBindings.findChildViewById(rootView, id);
      if (rtvUserName == null) {
        break missingId;
      }

      // Every field is non-null here; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new XsbMineItemAssociationScoreBinding((LinearLayout) rootView, imgHeader, rtvTime,
          rtvUserName);
    }
    // For example, if only rtv_userName is missing, the first two checks pass, id ends as
    // rtv_userName, and that resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed access to the views of item_channel_list_topic_item_layout: inflate creates the tree and
 * hands it to bind, which finds the image and title children by id and returns a holder with them
 * as final fields. The root LinearLayout is exposed twice, through getRoot and as rootId.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public final class ItemChannelListTopicItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView faceId;

  @NonNull
  public final LinearLayout rootId;

  @NonNull
  public final CustormListTextTitle titleId;

  private ItemChannelListTopicItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView faceId, @NonNull LinearLayout rootId,
      @NonNull CustormListTextTitle titleId) {
    this.rootView = rootView;
    this.faceId = faceId;
    this.rootId = rootId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelListTopicItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelListTopicItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards still gives it parent's layout
    // parameters; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_channel_list_topic_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelListTopicItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when one comes back null the break leaves id
    // naming the missing view for the message below.
    missingId: {
      id = R.id.face_id;
      RoundedImageView faceId = ViewBindings.findChildViewById(rootView, id);
      if (faceId == null) {
        break missingId;
      }

      // rootId is the root itself, so it is cast rather than searched; a root of another type
      // throws ClassCastException.
      LinearLayout rootId = (LinearLayout) rootView;

      id = R.id.title_id;
      CustormListTextTitle titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      return new ItemChannelListTopicItemLayoutBinding((LinearLayout) rootView, faceId, rootId,
          titleId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

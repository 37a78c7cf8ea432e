/*
 * Binds a photo list item whose FrameLayout root doubles as the flPhoto field, plus two required
 * children inside it. The inflate overloads inflate the layout and delegate to bind. bind casts
 * the root first, then finds the image and duration views by id, and throws on the first one
 * missing.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class XsbMineAdapterPhotoListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final RoundTextView tvDuration;

  private XsbMineAdapterPhotoListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPhoto, @NonNull CircleImageView ivPhoto,
      @NonNull RoundTextView tvDuration) {
    this.rootView = rootView;
    this.flPhoto = flPhoto;
    this.ivPhoto = ivPhoto;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineAdapterPhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineAdapterPhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attach flag with a null parent makes addView throw NullPointerException. Otherwise
    // the root is returned, not the parent.
    View root = inflater.inflate(R.layout.xsb_mine_adapter_photo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineAdapterPhotoListItemBinding bind(@NonNull View rootView) {
    // The root view itself is the fl_photo view.
    FrameLayout flPhoto = (FrameLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    // The root cast runs before this block, so a root of the wrong type fails with
    // ClassCastException before any child lookup. If both children are missing, the message names
    // iv_photo, because it is checked first.
    missingId: {
      id = R.id.iv_photo;
      CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      RoundTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // rootView and flPhoto are the same object, so changes through getRoot() and through flPhoto
      // affect one view.
      return new XsbMineAdapterPhotoListItemBinding((FrameLayout) rootView, flPhoto, ivPhoto,
          tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

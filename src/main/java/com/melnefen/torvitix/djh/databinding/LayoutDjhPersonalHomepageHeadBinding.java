/*
 * Binds the header layout layout_djh_personal_homepage_head to seven typed child-view fields plus
 * its ConstraintLayout root. Both inflate overloads end in bind, which is also the entry point for
 * a view tree inflated elsewhere. bind queries each id under the root in the order the fields are
 * declared and builds the binding only when all seven are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that came back null.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

/**
 * 个人主页头部
 */
public final class LayoutDjhPersonalHomepageHeadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dphhUserBackgroundIv;

  @NonNull
  public final LinearLayout dphhUserIconsLlayout;

  @NonNull
  public final RoundTextView dphhUserNameRtv;

  @NonNull
  public final RecyclerView dphhUserOptionsRv;

  @NonNull
  public final ConstraintLayout dphhUserPhotoCv;

  @NonNull
  public final RoundedImageView dphhUserPhotoIv;

  @NonNull
  public final ImageView freelyUserVId;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private LayoutDjhPersonalHomepageHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dphhUserBackgroundIv, @NonNull LinearLayout dphhUserIconsLlayout,
      @NonNull RoundTextView dphhUserNameRtv, @NonNull RecyclerView dphhUserOptionsRv,
      @NonNull ConstraintLayout dphhUserPhotoCv, @NonNull RoundedImageView dphhUserPhotoIv,
      @NonNull ImageView freelyUserVId) {
    this.rootView = rootView;
    this.dphhUserBackgroundIv = dphhUserBackgroundIv;
    this.dphhUserIconsLlayout = dphhUserIconsLlayout;
    this.dphhUserNameRtv = dphhUserNameRtv;
    this.dphhUserOptionsRv = dphhUserOptionsRv;
    this.dphhUserPhotoCv = dphhUserPhotoCv;
    this.dphhUserPhotoIv = dphhUserPhotoIv;
    this.freelyUserVId = freelyUserVId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDjhPersonalHomepageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDjhPersonalHomepageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets it build the root's layout params
    // from parent without attaching. The addView below attaches only on request and expects parent
    // to be non-null then.
    View root = inflater.inflate(R.layout.layout_djh_personal_homepage_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDjhPersonalHomepageHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dphh_user_background_iv;
      // findChildViewById skips rootView itself and searches its descendants, returning null when
      // no view carries the id.
      ImageView dphhUserBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (dphhUserBackgroundIv == null) {
        break missingId;
      }

      id = R.id.dphh_user_icons_llayout;
      LinearLayout dphhUserIconsLlayout = ViewBindings.findChildViewById(rootView, id);
      if (dphhUserIconsLlayout == null) {
        break missingId;
      }

      id = R.id.dphh_user_name_rtv;
      RoundTextView dphhUserNameRtv = ViewBindings.findChildViewById(rootView, id);
      if (dphhUserNameRtv == null) {
        break missingId;
      }

      // The RecyclerView is only located here; the binding sets neither an adapter nor a layout
      // manager on it.
      id = R.id.dphh_user_options_rv;
      RecyclerView dphhUserOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (dphhUserOptionsRv == null) {
        break missingId;
      }

      id = R.id.dphh_user_photo_cv;
      ConstraintLayout dphhUserPhotoCv = ViewBindings.findChildViewById(rootView, id);
      if (dphhUserPhotoCv == null) {
        break missingId;
      }

      id = R.id.dphh_user_photo_iv;
      RoundedImageView dphhUserPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (dphhUserPhotoIv == null) {
        break missingId;
      }

      id = R.id.freely_user_v_id;
      ImageView freelyUserVId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserVId == null) {
        break missingId;
      }

      // The root is cast last, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only when every child id was found.
      return new LayoutDjhPersonalHomepageHeadBinding((ConstraintLayout) rootView,
          dphhUserBackgroundIv, dphhUserIconsLlayout, dphhUserNameRtv, dphhUserOptionsRv,
          dphhUserPhotoCv, dphhUserPhotoIv, freelyUserVId);
    }
    // Control arrives here only by break. If, say, the first five lookups succeed and
    // dphh_user_photo_iv is absent, id holds that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

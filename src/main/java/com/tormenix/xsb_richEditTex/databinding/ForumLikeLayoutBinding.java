/*
 * Binds the forum_like_layout layout, whose ConstraintLayout root holds a FrameLayout, an
 * ImageView, two RoundTextView fields, and a view exposed through its own
 * XsbViewOverlayimageLayoutBinding. inflate builds the tree and calls bind, which checks five ids
 * in order and throws naming the first one missing. The inner binding is built as soon as its view
 * is found, before the remaining lookups.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.databinding.XsbViewOverlayimageLayoutBinding;

/**
 * forum_like_layout.xml
 */
public final class ForumLikeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView header;

  /**
   * Holds the binding built from the view with id llVAuthenticationImg, not that view itself.
   */
  @NonNull
  public final XsbViewOverlayimageLayoutBinding llVAuthenticationImg;

  @NonNull
  public final RoundTextView tvName;

  @NonNull
  public final RoundTextView tvUserFans;

  private ForumLikeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull ImageView header,
      @NonNull XsbViewOverlayimageLayoutBinding llVAuthenticationImg,
      @NonNull RoundTextView tvName, @NonNull RoundTextView tvUserFans) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.header = header;
    this.llVAuthenticationImg = llVAuthenticationImg;
    this.tvName = tvName;
    this.tvUserFans = tvUserFans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only provides layout params. Attaching is
    // left to the check below, where a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.forum_like_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumLikeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the last id tried, so the resource name read after the block is
    // that of the view not found.
    missingId: {
      id = R.id.flHeader;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.llVAuthenticationImg;
      // Kept as a plain View because it is passed straight to
      // XsbViewOverlayimageLayoutBinding.bind rather than stored.
      View llVAuthenticationImg = ViewBindings.findChildViewById(rootView, id);
      if (llVAuthenticationImg == null) {
        break missingId;
      }
      // Runs before tv_name and tv_user_fans are checked, so if one of those is missing, the throw
      // comes only after this inner bind has already run.
      XsbViewOverlayimageLayoutBinding bindingLlVAuthenticationImg = XsbViewOverlayimageLayoutBinding.bind(llVAuthenticationImg);

      id = R.id.tv_name;
      RoundTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_fans;
      RoundTextView tvUserFans = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFans == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws a ClassCastException.
      return new ForumLikeLayoutBinding((ConstraintLayout) rootView, flHeader, header,
          bindingLlVAuthenticationImg, tvName, tvUserFans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

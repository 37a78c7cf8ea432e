/*
 * Gives typed access to a banner page with an image, a close icon and a text view. inflate creates
 * the page and passes its root to bind, which finds the three views by id in order. A missing view
 * stops bind with an exception naming it, so a binding that is returned has all three references
 * set.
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
 * A view Binding object class for the {@link R.layout#view_live_banner_page} layout.
 */
public final class ViewLiveBannerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundTextView textView19;

  private ViewLiveBannerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull ImageView close, @NonNull RoundTextView textView19) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.close = close;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveBannerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's XML layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveBannerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the value passed to bind is always the page root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_banner_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveBannerPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run banner_image, close, textView19; breaking out keeps id at the one that failed.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.textView19;
      RoundTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws.
      return new ViewLiveBannerPageBinding((ConstraintLayout) rootView, bannerImage, close,
          textView19);
    }
    // Turns the failing id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

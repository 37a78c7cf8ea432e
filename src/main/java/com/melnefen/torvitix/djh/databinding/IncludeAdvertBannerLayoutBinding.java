/*
 * Binds the include_advert_banner_layout resource: one banner child looked up by id, plus the
 * RelativeLayout root itself exposed under a second field. Both inflate methods route through
 * bind, which throws naming the id when the banner is absent.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.banner.AdvertListImageBanner;

public final class IncludeAdvertBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdvertListImageBanner advertListBannerId;

  /**
   * Refers to the same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout detailBannerRootId;

  private IncludeAdvertBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AdvertListImageBanner advertListBannerId,
      @NonNull RelativeLayout detailBannerRootId) {
    this.rootView = rootView;
    this.advertListBannerId = advertListBannerId;
    this.detailBannerRootId = detailBannerRootId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAdvertBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAdvertBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards only when asked; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_advert_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAdvertBannerLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.advert_list_banner_id;
      AdvertListImageBanner advertListBannerId = ViewBindings.findChildViewById(rootView, id);
      if (advertListBannerId == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this field cannot be missing and needs no id
      // check.
      RelativeLayout detailBannerRootId = (RelativeLayout) rootView;

      return new IncludeAdvertBannerLayoutBinding((RelativeLayout) rootView, advertListBannerId,
          detailBannerRootId);
    }
    // Only advert_list_banner_id can reach here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

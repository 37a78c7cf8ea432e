/*
 * Binds the advert_list_scrolltext_item_layout tree, a RelativeLayout root with two required
 * CustormListTextTitle children. inflate builds the tree and delegates to bind, which resolves the
 * remark and title children by id and throws naming the first one it cannot find. The
 * advertScrolltextItemRootId field is never looked up; it is the root itself, so it and getRoot()
 * refer to the same view.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;

public final class AdvertListScrolltextItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustormListTextTitle advertScrolltextItemRemarkId;

  @NonNull
  public final RelativeLayout advertScrolltextItemRootId;

  @NonNull
  public final CustormListTextTitle advertScrolltextItemTitleId;

  private AdvertListScrolltextItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustormListTextTitle advertScrolltextItemRemarkId,
      @NonNull RelativeLayout advertScrolltextItemRootId,
      @NonNull CustormListTextTitle advertScrolltextItemTitleId) {
    this.rootView = rootView;
    this.advertScrolltextItemRemarkId = advertScrolltextItemRemarkId;
    this.advertScrolltextItemRootId = advertScrolltextItemRootId;
    this.advertScrolltextItemTitleId = advertScrolltextItemTitleId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertListScrolltextItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertListScrolltextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the inflater is told not to attach.
    View root = inflater.inflate(R.layout.advert_list_scrolltext_item_layout, parent, false);
    // Requires a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListScrolltextItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The remark child is checked first, so when both children are missing the error names the
      // remark id, not the title id.
      id = R.id.advert_scrolltext_item_remark_id;
      CustormListTextTitle advertScrolltextItemRemarkId = ViewBindings.findChildViewById(rootView, id);
      if (advertScrolltextItemRemarkId == null) {
        break missingId;
      }

      // This is the root itself, so no lookup happens and id keeps the remark value until the
      // title lookup reassigns it.
      RelativeLayout advertScrolltextItemRootId = (RelativeLayout) rootView;

      id = R.id.advert_scrolltext_item_title_id;
      CustormListTextTitle advertScrolltextItemTitleId = ViewBindings.findChildViewById(rootView, id);
      if (advertScrolltextItemTitleId == null) {
        break missingId;
      }

      return new AdvertListScrolltextItemLayoutBinding((RelativeLayout) rootView,
          advertScrolltextItemRemarkId, advertScrolltextItemRootId, advertScrolltextItemTitleId);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

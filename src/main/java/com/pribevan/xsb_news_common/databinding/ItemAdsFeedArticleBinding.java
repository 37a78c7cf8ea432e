/*
 * Inflates or binds the item_ads_feed_article layout and keeps typed references to its root
 * ConstraintLayout and four child views. Both inflate overloads end in bind, which looks up each
 * required child by id and fails fast if one is missing, so a returned binding always holds
 * non-null views.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class ItemAdsFeedArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAdsImage;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RoundTextView rtvAdsLogo;

  @NonNull
  public final RoundTextView rtvAdsTitle;

  @NonNull
  public final ConstraintLayout topCons;

  private ItemAdsFeedArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAdsImage, @NonNull ConstraintLayout parent,
      @NonNull RoundTextView rtvAdsLogo, @NonNull RoundTextView rtvAdsTitle,
      @NonNull ConstraintLayout topCons) {
    this.rootView = rootView;
    this.civAdsImage = civAdsImage;
    this.parent = parent;
    this.rtvAdsLogo = rtvAdsLogo;
    this.rtvAdsTitle = rtvAdsTitle;
    this.topCons = topCons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsFeedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsFeedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params, then attaches by
    // hand when asked. Passing attachToParent true with a null parent throws NullPointerException
    // here.
    View root = inflater.inflate(R.layout.item_ads_feed_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsFeedArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first. A failed lookup breaks out of this block with id still
    // naming that view, so the exception reports the first missing child in lookup order.
    missingId: {
      id = R.id.civ_ads_image;
      CircleImageView civAdsImage = ViewBindings.findChildViewById(rootView, id);
      if (civAdsImage == null) {
        break missingId;
      }

      // The parent field is the root view itself, so it needs no lookup and cannot be missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.rtv_ads_logo;
      RoundTextView rtvAdsLogo = ViewBindings.findChildViewById(rootView, id);
      if (rtvAdsLogo == null) {
        break missingId;
      }

      id = R.id.rtv_ads_title;
      RoundTextView rtvAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvAdsTitle == null) {
        break missingId;
      }

      id = R.id.top_cons;
      ConstraintLayout topCons = ViewBindings.findChildViewById(rootView, id);
      if (topCons == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; binding a view of another type throws
      // ClassCastException.
      return new ItemAdsFeedArticleBinding((ConstraintLayout) rootView, civAdsImage, parent,
          rtvAdsLogo, rtvAdsTitle, topCons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

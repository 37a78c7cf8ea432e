/*
 * Holds typed references to the nine child views of the news-tab banner header layout, under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks each child
 * up by id in a fixed order and constructs the holder only when all of them are found. Instances
 * cannot change after construction, and callers reach the views through the public fields and
 * getRoot.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.MyViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemBannerHeaderNewstabBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as the ConstraintLayout the layout was inflated with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final FrameLayout flBannerHeader;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final View imgBgBg;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rlvBanner;

  @NonNull
  public final RoundTextView tvTag;

  @NonNull
  public final View viewZhezhao;

  @NonNull
  public final MyViewPager vpPager;

  private NewsItemBannerHeaderNewstabBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardParent, @NonNull FrameLayout flBannerHeader,
      @NonNull ImageView imgBg, @NonNull View imgBgBg, @NonNull LinearLayout llParent,
      @NonNull RecyclerView rlvBanner, @NonNull RoundTextView tvTag, @NonNull View viewZhezhao,
      @NonNull MyViewPager vpPager) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.flBannerHeader = flBannerHeader;
    this.imgBg = imgBg;
    this.imgBgBg = imgBgBg;
    this.llParent = llParent;
    this.rlvBanner = rlvBanner;
    this.tvTag = tvTag;
    this.viewZhezhao = viewZhezhao;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerHeaderNewstabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerHeaderNewstabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent generates the root's layout
    // params while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.news_item_banner_header_newstab, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so the returned holder's root already belongs to the
      // parent. It requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerHeaderNewstabBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    int id;
    // Any null lookup breaks out of this block. A complete set returns from inside it and skips
    // the error path.
    missingId: {
      id = R.id.cardParent;
      // Lookups run in this order, so when several views are missing the message names the
      // earliest one, here cardParent.
      CardView cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.fl_banner_header;
      FrameLayout flBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (flBannerHeader == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgBgBg;
      View imgBgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBgBg == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rlvBanner;
      RecyclerView rlvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlvBanner == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      RoundTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_zhezhao;
      View viewZhezhao = ViewBindings.findChildViewById(rootView, id);
      if (viewZhezhao == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      MyViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class makes it
      // throw ClassCastException.
      return new NewsItemBannerHeaderNewstabBinding((ConstraintLayout) rootView, cardParent,
          flBannerHeader, imgBg, imgBgBg, llParent, rlvBanner, tvTag, viewZhezhao, vpPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, when only vpPager is absent the name ends in id/vp_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the news_header_newstab layout: a FrameLayout root
 * carrying a CardView, a pager, two RoundTextViews and a plain View. inflate creates the tree and
 * hands it to bind. bind resolves each id among the root's descendants in declaration order and
 * either returns a filled instance or throws, naming the first id that did not resolve.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.MyViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsHeaderNewstabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardParent;

  /**
   * Same FrameLayout as rootView, because bind fills it from a cast of the root rather than from a
   * lookup, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final FrameLayout flBannerHeader;

  @NonNull
  public final RoundTextView rtvLocalChangeCity;

  @NonNull
  public final RoundTextView tvTag;

  /**
   * Typed only as View, so any widget class may carry view_zhezhao in the layout; bind checks that
   * it is present, not its type.
   */
  @NonNull
  public final View viewZhezhao;

  @NonNull
  public final MyViewPager vpPager;

  private NewsHeaderNewstabBinding(@NonNull FrameLayout rootView, @NonNull CardView cardParent,
      @NonNull FrameLayout flBannerHeader, @NonNull RoundTextView rtvLocalChangeCity,
      @NonNull RoundTextView tvTag, @NonNull View viewZhezhao, @NonNull MyViewPager vpPager) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.flBannerHeader = flBannerHeader;
    this.rtvLocalChangeCity = rtvLocalChangeCity;
    this.tvTag = tvTag;
    this.viewZhezhao = viewZhezhao;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderNewstabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderNewstabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by addView only when
    // requested, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.news_header_newstab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderNewstabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardParent;
      CardView cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      // Runs after cardParent resolves, so a missing cardParent reports the missing-view error
      // even when the root is also of the wrong type.
      FrameLayout flBannerHeader = (FrameLayout) rootView;

      id = R.id.rtv_localChangeCity;
      RoundTextView rtvLocalChangeCity = ViewBindings.findChildViewById(rootView, id);
      if (rtvLocalChangeCity == null) {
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
      // The assignment to MyViewPager casts whatever view carries vp_pager, so a view of another
      // class with that id throws ClassCastException instead of reaching the null check.
      MyViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      return new NewsHeaderNewstabBinding((FrameLayout) rootView, cardParent, flBannerHeader,
          rtvLocalChangeCity, tvTag, viewZhezhao, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

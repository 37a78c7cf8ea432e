/*
 * Holds the views of news_header_newstab, looked up by id, and binds no data. inflate always
 * inflates unattached, optionally adds the view to the parent, and passes it to bind. bind finds
 * four child views by id and uses the root FrameLayout itself as flBannerHeader. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.pribevan.xsb_news_common.databinding;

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
import com.pribevan.xsb_news_common.R;

// CHECKSTYLE:OFF
public final class NewsHeaderNewstabBinding implements ViewBinding {
  /**
   * Same object as flBannerHeader, since bind uses the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final FrameLayout flBannerHeader;

  @NonNull
  public final RoundTextView tvTag;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewZhezhao;

  @NonNull
  public final MyViewPager vpPager;

  private NewsHeaderNewstabBinding(@NonNull FrameLayout rootView, @NonNull CardView cardParent,
      @NonNull FrameLayout flBannerHeader, @NonNull RoundTextView tvTag,
      @NonNull View viewZhezhao, @NonNull MyViewPager vpPager) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.flBannerHeader = flBannerHeader;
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
    // Produces a detached view, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderNewstabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterward, so root is the layout's top FrameLayout. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.news_header_newstab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderNewstabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name
    int id;
    // A null lookup breaks out with id set to the failed view's id, and a full success returns
    // from inside.
    missingId: {
      id = R.id.cardParent;
      CardView cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      // The root itself stands in for flBannerHeader, so no lookup or id update is needed. The
      // cast fails with ClassCastException if the top view is not a FrameLayout.
      FrameLayout flBannerHeader = (FrameLayout) rootView;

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

      return new NewsHeaderNewstabBinding((FrameLayout) rootView, cardParent, flBannerHeader, tvTag,
          viewZhezhao, vpPager);
    }
    // Reports the first absent view in the "package:id/entry" form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

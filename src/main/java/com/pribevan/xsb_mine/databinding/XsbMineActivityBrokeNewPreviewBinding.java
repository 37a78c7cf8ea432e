/*
 * Binds the xsb_mine_activity_broke_new_preview resource: a ViewPager, two RoundTextView children
 * and a plain View, plus flContent, which is the LinearLayout root itself rather than a child.
 * bind checks the four children in order and throws a NullPointerException naming the first one
 * missing. Otherwise it passes the same root object as both rootView and flContent.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityBrokeNewPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * root view.
   */
  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final ViewPager mvpViewPager;

  @NonNull
  public final RoundTextView rtvPagerIndex;

  @NonNull
  public final RoundTextView rtvPagerTotal;

  @NonNull
  public final View viewBottomVideoControl;

  private XsbMineActivityBrokeNewPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flContent, @NonNull ViewPager mvpViewPager,
      @NonNull RoundTextView rtvPagerIndex, @NonNull RoundTextView rtvPagerTotal,
      @NonNull View viewBottomVideoControl) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.mvpViewPager = mvpViewPager;
    this.rtvPagerIndex = rtvPagerIndex;
    this.rtvPagerTotal = rtvPagerTotal;
    this.viewBottomVideoControl = viewBottomVideoControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityBrokeNewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityBrokeNewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.xsb_mine_activity_broke_new_preview, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static XsbMineActivityBrokeNewPreviewBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      // The root layout itself is also the flContent view.
      LinearLayout rootView2 = (LinearLayout) rootView;
      LinearLayout flContent = (LinearLayout) rootView;

      // findChildViewById searches only the root's children, so the root is bound by the casts
      // above rather than by a lookup, and those casts throw ClassCastException for a
      // non-LinearLayout root. If the pager is missing, the message names R.id.mvp_viewPager.
      id = R.id.mvp_viewPager;
      ViewPager mvpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mvpViewPager == null) {
        break missingId;
      }

      id = R.id.rtv_pagerIndex;
      RoundTextView rtvPagerIndex = ViewBindings.findChildViewById(rootView, id);
      if (rtvPagerIndex == null) {
        break missingId;
      }

      id = R.id.rtv_pagerTotal;
      RoundTextView rtvPagerTotal = ViewBindings.findChildViewById(rootView, id);
      if (rtvPagerTotal == null) {
        break missingId;
      }

      id = R.id.view_BottomVideoControl;
      // This child is typed as plain View, so any view class with this id passes; if it alone is
      // missing, id is R.id.view_BottomVideoControl for the message.
      View viewBottomVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomVideoControl == null) {
        break missingId;
      }

      return new XsbMineActivityBrokeNewPreviewBinding(rootView2, flContent, mvpViewPager, rtvPagerIndex, rtvPagerTotal, viewBottomVideoControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

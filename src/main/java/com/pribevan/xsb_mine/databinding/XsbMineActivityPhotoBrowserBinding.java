/*
 * Wraps the xsb_mine_activity_photo_browser layout, whose root is a LinearLayout, and exposes two
 * RoundTextViews and a MyViewPager as fields. inflate builds the tree and passes it to bind, which
 * resolves tv_current, tv_total and vp_media in that order. bind throws, naming the missing ID, if
 * any of the three is absent.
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

import com.pribevan.view.MyViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityPhotoBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvCurrent;

  @NonNull
  public final RoundTextView tvTotal;

  @NonNull
  public final MyViewPager vpMedia;

  private XsbMineActivityPhotoBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvCurrent, @NonNull RoundTextView tvTotal,
      @NonNull MyViewPager vpMedia) {
    this.rootView = rootView;
    this.tvCurrent = tvCurrent;
    this.tvTotal = tvTotal;
    this.vpMedia = vpMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityPhotoBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityPhotoBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.xsb_mine_activity_photo_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityPhotoBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the one throw site, with id still holding
    // the ID being searched for.
    missingId: {
      id = R.id.tv_current;
      RoundTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_total;
      RoundTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vp_media;
      MyViewPager vpMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpMedia == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here instead of the missing-view error.
      return new XsbMineActivityPhotoBrowserBinding((LinearLayout) rootView, tvCurrent, tvTotal,
          vpMedia);
    }
    // getResourceName converts the ID left in id into a readable name, so the exception message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

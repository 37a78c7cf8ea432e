/*
 * Turns the advert_list_hprc_recycle_root_layout resource into typed, final fields under a
 * ConstraintLayout root. The children are three ImageViews, three CustormListTextTitle views, a
 * RoundTextView and an XMarqueeView. inflate passes the inflated view to bind. bind uses the root
 * for advertItemHeaderRecyRootId, then looks up eight children by id in a fixed order. If any
 * child is absent, bind throws a NullPointerException naming that id, and no binding is built.
 * Because the constructor is private, every instance passed through those checks.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.XMarqueeView;
import com.pribevan.view.RoundTextView;

public final class AdvertListHprcRecycleRootLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot returns, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout advertItemHeaderRecyRootId;

  @NonNull
  public final ImageView dzIcon;

  @NonNull
  public final CustormListTextTitle dzNumId;

  @NonNull
  public final ImageView listFgId;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final RoundTextView txt;

  /**
   * Found by the unchecked generic lookup, so the view with id txt_marquee must be an
   * XMarqueeView. Otherwise bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final XMarqueeView txtMarquee;

  @NonNull
  public final CustormListTextTitle ydId;

  @NonNull
  public final CustormListTextTitle ydNumId;

  private AdvertListHprcRecycleRootLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout advertItemHeaderRecyRootId, @NonNull ImageView dzIcon,
      @NonNull CustormListTextTitle dzNumId, @NonNull ImageView listFgId, @NonNull ImageView topBg,
      @NonNull RoundTextView txt, @NonNull XMarqueeView txtMarquee,
      @NonNull CustormListTextTitle ydId, @NonNull CustormListTextTitle ydNumId) {
    this.rootView = rootView;
    this.advertItemHeaderRecyRootId = advertItemHeaderRecyRootId;
    this.dzIcon = dzIcon;
    this.dzNumId = dzNumId;
    this.listFgId = listFgId;
    this.topBg = topBg;
    this.txt = txt;
    this.txtMarquee = txtMarquee;
    this.ydId = ydId;
    this.ydNumId = ydNumId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertListHprcRecycleRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching happens through addView
   * afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AdvertListHprcRecycleRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advert_list_hprc_recycle_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListHprcRecycleRootLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks here with id set to that view, and the message code below then
    // reports it. Lookups stop at the first miss, so with dz_icon and yd_id both missing, only
    // dz_icon is named.
    missingId: {
      // The root cast runs before id is first set. That still compiles because every break comes
      // after an assignment to id. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout advertItemHeaderRecyRootId = (ConstraintLayout) rootView;

      id = R.id.dz_icon;
      ImageView dzIcon = ViewBindings.findChildViewById(rootView, id);
      if (dzIcon == null) {
        break missingId;
      }

      id = R.id.dz_num_id;
      CustormListTextTitle dzNumId = ViewBindings.findChildViewById(rootView, id);
      if (dzNumId == null) {
        break missingId;
      }

      id = R.id.list_fg_id;
      ImageView listFgId = ViewBindings.findChildViewById(rootView, id);
      if (listFgId == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.txt;
      RoundTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // This view's class is not checked beyond the generic cast, so a different class with this
      // id fails at assignment.
      id = R.id.txt_marquee;
      XMarqueeView txtMarquee = ViewBindings.findChildViewById(rootView, id);
      if (txtMarquee == null) {
        break missingId;
      }

      id = R.id.yd_id;
      CustormListTextTitle ydId = ViewBindings.findChildViewById(rootView, id);
      if (ydId == null) {
        break missingId;
      }

      id = R.id.yd_num_id;
      CustormListTextTitle ydNumId = ViewBindings.findChildViewById(rootView, id);
      if (ydNumId == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null, so every @NonNull field holds a real
      // view.
      return new AdvertListHprcRecycleRootLayoutBinding((ConstraintLayout) rootView,
          advertItemHeaderRecyRootId, dzIcon, dzNumId, listFgId, topBg, txt, txtMarquee, ydId,
          ydNumId);
    }
    // getResourceName yields the full package:type/entry name. A missing yd_num_id gives "Missing
    // required view with ID: <package>:id/yd_num_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes an item layout's views as typed fields. inflate builds the tree from
 * R.layout.topicals_ads_item_layout, bind finds nine required children by id in a fixed order and
 * casts the root for the tenth field, and the private constructor stores them. The first absent
 * child ends bind with an exception naming it, and no binding is returned. Five fields share the
 * type CustormListTextTitle, so only their ids tell them apart.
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
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.XMarqueeView;
import com.pribevan.view.RoundTextView;

public final class TopicalsAdsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustormListTextTitle cyClickId;

  @NonNull
  public final CustormListTextTitle cyId;

  @NonNull
  public final CustormListTextTitle cyNumId;

  @NonNull
  public final CustormTextTitle hotTopicTitleId;

  /**
   * The layout's own ConstraintLayout, the same object getRoot() returns, not a child view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView topBg;

  /**
   * Expected to be an XMarqueeView; a view of another class under this id makes bind throw
   * ClassCastException rather than return.
   */
  @NonNull
  public final XMarqueeView topicalsAdsItemRoot;

  @NonNull
  public final RoundTextView type;

  @NonNull
  public final CustormListTextTitle ydId;

  @NonNull
  public final CustormListTextTitle ydNumId;

  /**
   * Parameters follow the field order. Five are CustormListTextTitle, so swapping any two of them
   * compiles yet wires the wrong views.
   */
  private TopicalsAdsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustormListTextTitle cyClickId, @NonNull CustormListTextTitle cyId,
      @NonNull CustormListTextTitle cyNumId, @NonNull CustormTextTitle hotTopicTitleId,
      @NonNull ConstraintLayout root, @NonNull ImageView topBg,
      @NonNull XMarqueeView topicalsAdsItemRoot, @NonNull RoundTextView type,
      @NonNull CustormListTextTitle ydId, @NonNull CustormListTextTitle ydNumId) {
    this.rootView = rootView;
    this.cyClickId = cyClickId;
    this.cyId = cyId;
    this.cyNumId = cyNumId;
    this.hotTopicTitleId = hotTopicTitleId;
    this.root = root;
    this.topBg = topBg;
    this.topicalsAdsItemRoot = topicalsAdsItemRoot;
    this.type = type;
    this.ydId = ydId;
    this.ydNumId = ydNumId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicalsAdsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout root and the
   * addView below does any attaching. attachToParent true with a null parent throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static TopicalsAdsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated tree handed to bind, which later stores the same object in
    // the root field.
    View root = inflater.inflate(R.layout.topicals_ads_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding per call over an already inflated root, which must be a
   * ConstraintLayout.
   */
  @NonNull
  public static TopicalsAdsItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with the id of the view that was not found.
    int id;
    // Lookups follow the order below. If both topBg and ydId are absent, topBg is checked first,
    // so the message names topBg and ydId is never searched.
    missingId: {
      id = R.id.cy_click_id;
      CustormListTextTitle cyClickId = ViewBindings.findChildViewById(rootView, id);
      if (cyClickId == null) {
        break missingId;
      }

      id = R.id.cy_id;
      CustormListTextTitle cyId = ViewBindings.findChildViewById(rootView, id);
      if (cyId == null) {
        break missingId;
      }

      id = R.id.cy_num_id;
      CustormListTextTitle cyNumId = ViewBindings.findChildViewById(rootView, id);
      if (cyNumId == null) {
        break missingId;
      }

      id = R.id.hot_topic_title_id;
      CustormTextTitle hotTopicTitleId = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicTitleId == null) {
        break missingId;
      }

      // The cast sits between the hot_topic_title_id and top_bg lookups. With a root that is not a
      // ConstraintLayout, a missing cyId is still reported by id, but a missing topBg is hidden
      // behind the ClassCastException thrown here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topicals_ads_item_root;
      XMarqueeView topicalsAdsItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (topicalsAdsItemRoot == null) {
        break missingId;
      }

      id = R.id.type;
      RoundTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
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

      // Reached only when all nine lookups succeeded; the first argument and root are the same
      // cast object.
      return new TopicalsAdsItemLayoutBinding((ConstraintLayout) rootView, cyClickId, cyId,
          cyNumId, hotTopicTitleId, root, topBg, topicalsAdsItemRoot, type, ydId, ydNumId);
    }
    // Only reached through a break, so id holds the lookup that failed; getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout lacking any of the nine children fails at bind time with
    // that child named rather than later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the group item layout, a FrameLayout root holding a CardView, a NestedRecyclerView, a
 * RoundTextView title and a title line View. inflate builds the layout and hands the root to bind.
 * bind checks four child ids and reuses the root itself as flShowItem, so flShowItem and the
 * private root field refer to one object.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class XsbMineItemMineGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardShowItem;

  /**
   * The same object that getRoot returns, not a separate child, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final FrameLayout flShowItem;

  @NonNull
  public final NestedRecyclerView nrlGroupItemContent;

  @NonNull
  public final RoundTextView rtvGroupTitle;

  @NonNull
  public final View viewGroupTitleLine;

  private XsbMineItemMineGroupLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardShowItem, @NonNull FrameLayout flShowItem,
      @NonNull NestedRecyclerView nrlGroupItemContent, @NonNull RoundTextView rtvGroupTitle,
      @NonNull View viewGroupTitleLine) {
    this.rootView = rootView;
    this.cardShowItem = cardShowItem;
    this.flShowItem = flShowItem;
    this.nrlGroupItemContent = nrlGroupItemContent;
    this.rtvGroupTitle = rtvGroupTitle;
    this.viewGroupTitleLine = viewGroupTitleLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemMineGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemMineGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams here, while the attach happens below only when requested,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.xsb_mine_item_mine_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemMineGroupLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // flShowItem gets no lookup, because findChildViewById searches only beneath the root and
    // never matches the root itself; the root is cast inside the block instead, so a root that is
    // not a FrameLayout throws ClassCastException once cardShowItem has been found.
    missingId: {
      id = R.id.cardShowItem;
      CardView cardShowItem = ViewBindings.findChildViewById(rootView, id);
      if (cardShowItem == null) {
        break missingId;
      }

      // The root layout itself is the flShowItem view.
      FrameLayout flShowItem = (FrameLayout) rootView;

      id = R.id.nrlGroupItemContent;
      NestedRecyclerView nrlGroupItemContent = ViewBindings.findChildViewById(rootView, id);
      if (nrlGroupItemContent == null) {
        break missingId;
      }

      id = R.id.rtvGroupTitle;
      RoundTextView rtvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvGroupTitle == null) {
        break missingId;
      }

      id = R.id.viewGroupTitleLine;
      View viewGroupTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupTitleLine == null) {
        break missingId;
      }

      return new XsbMineItemMineGroupLayoutBinding((FrameLayout) rootView, cardShowItem,
          flShowItem, nrlGroupItemContent, rtvGroupTitle, viewGroupTitleLine);
    }
    // id holds whichever of the four searched ids broke the block, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

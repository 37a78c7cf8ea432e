/*
 * Gives typed access to a layout whose root is a ConstraintLayout and which holds twelve required
 * child views: text views, a RoundTextView pair, two LinearLayouts and an ImageView. Both inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind is the only
 * path to the private constructor, so any instance has every reference resolved. Callers who
 * inflated the layout themselves can call bind directly. Every field is final and set once, so the
 * object is a fixed set of references into one view tree and keeps no other state.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class IncludeColumnItemButtomRairseedingLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as itemButtomRootId and is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView columnItemIsycId;

  @NonNull
  public final CustormListTextTitle columnItemNoimgPlId;

  @NonNull
  public final CustormListTextTitle columnItemNoimgReadId;

  @NonNull
  public final CustormListTextTitle columnItemNoimgSharedId;

  @NonNull
  public final CustormListTextTitle columnItemNoimgTimeId;

  @NonNull
  public final CustormListTextTitle columnItemNoimgType1Id;

  @NonNull
  public final RoundTextView columnItemNoimgType2Id;

  @NonNull
  public final CustormListTextTitle columnItemNoimgType3Id;

  @NonNull
  public final LinearLayout columnItemTagRootId;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot()
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemButtomRootId;

  @NonNull
  public final LinearLayout oralSeedingClickId;

  @NonNull
  public final ImageView rairSeedingListIconId;

  @NonNull
  public final CustormListTextTitle rairSeedingListTitleId;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found. The constructor only stores the references and checks nothing itself.
   */
  private IncludeColumnItemButtomRairseedingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView columnItemIsycId, @NonNull CustormListTextTitle columnItemNoimgPlId,
      @NonNull CustormListTextTitle columnItemNoimgReadId,
      @NonNull CustormListTextTitle columnItemNoimgSharedId,
      @NonNull CustormListTextTitle columnItemNoimgTimeId,
      @NonNull CustormListTextTitle columnItemNoimgType1Id,
      @NonNull RoundTextView columnItemNoimgType2Id,
      @NonNull CustormListTextTitle columnItemNoimgType3Id,
      @NonNull LinearLayout columnItemTagRootId, @NonNull ConstraintLayout itemButtomRootId,
      @NonNull LinearLayout oralSeedingClickId, @NonNull ImageView rairSeedingListIconId,
      @NonNull CustormListTextTitle rairSeedingListTitleId) {
    this.rootView = rootView;
    this.columnItemIsycId = columnItemIsycId;
    this.columnItemNoimgPlId = columnItemNoimgPlId;
    this.columnItemNoimgReadId = columnItemNoimgReadId;
    this.columnItemNoimgSharedId = columnItemNoimgSharedId;
    this.columnItemNoimgTimeId = columnItemNoimgTimeId;
    this.columnItemNoimgType1Id = columnItemNoimgType1Id;
    this.columnItemNoimgType2Id = columnItemNoimgType2Id;
    this.columnItemNoimgType3Id = columnItemNoimgType3Id;
    this.columnItemTagRootId = columnItemTagRootId;
    this.itemButtomRootId = itemButtomRootId;
    this.oralSeedingClickId = oralSeedingClickId;
    this.rairSeedingListIconId = rairSeedingListIconId;
    this.rairSeedingListTitleId = rairSeedingListTitleId;
  }

  /**
   * Returns the outermost view of the layout, which a caller must attach when it inflated without
   * a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout_ attributes have no parent to be resolved
   * against, and nothing is attached; the caller places getRoot() itself.
   */
  @NonNull
  public static IncludeColumnItemButtomRairseedingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater but attach is always false, so the parent only supplies
   * layout params and attaching happens through addView below. Passing attachToParent true with a
   * null parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static IncludeColumnItemButtomRairseedingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_column_item_buttom_rairseeding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labelled block. The first lookup that
   * returns null breaks out while id still holds that lookup's resource id, so the exception names
   * exactly the first missing view. Example: if column_item_noimg_read_id is absent, the first two
   * lookups succeed, id is then set to the read id, the lookup returns null, and the message ends
   * with that id's resource name.
   */
  @NonNull
  public static IncludeColumnItemButtomRairseedingLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break and reaches the error
    // path.
    int id;
    missingId: {
      id = R.id.column_item_isyc_id;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The result takes the local variable's type, so a view of another class under this id fails
      // with ClassCastException.
      RoundTextView columnItemIsycId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemIsycId == null) {
        break missingId;
      }

      id = R.id.column_item_noimg_pl_id;
      CustormListTextTitle columnItemNoimgPlId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemNoimgPlId == null) {
        break missingId;
      }

      id = R.id.column_item_noimg_read_id;
      CustormListTextTitle columnItemNoimgReadId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemNoimgReadId == null) {
        break missingId;
      }

      id = R.id.column_item_noimg_shared_id;
      CustormListTextTitle columnItemNoimgSharedId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemNoimgSharedId == null) {
        break missingId;
      }

      id = R.id.column_item_noimg_time_id;
      CustormListTextTitle columnItemNoimgTimeId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemNoimgTimeId == null) {
        break missingId;
      }

      id = R.id.column_item_noimg_type1_id;
      CustormListTextTitle columnItemNoimgType1Id = ViewBindings.findChildViewById(rootView, id);
      if (columnItemNoimgType1Id == null) {
        break missingId;
      }

      id = R.id.column_item_noimg_type2_id;
      RoundTextView columnItemNoimgType2Id = ViewBindings.findChildViewById(rootView, id);
      if (columnItemNoimgType2Id == null) {
        break missingId;
      }

      id = R.id.column_item_noimg_type3_id;
      CustormListTextTitle columnItemNoimgType3Id = ViewBindings.findChildViewById(rootView, id);
      if (columnItemNoimgType3Id == null) {
        break missingId;
      }

      id = R.id.column_item_tag_root_id;
      LinearLayout columnItemTagRootId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemTagRootId == null) {
        break missingId;
      }

      // Casting instead of searching means a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than the missing-id message.
      ConstraintLayout itemButtomRootId = (ConstraintLayout) rootView;

      id = R.id.oral_seeding_click_id;
      LinearLayout oralSeedingClickId = ViewBindings.findChildViewById(rootView, id);
      if (oralSeedingClickId == null) {
        break missingId;
      }

      id = R.id.rair_seeding_list_icon_id;
      ImageView rairSeedingListIconId = ViewBindings.findChildViewById(rootView, id);
      if (rairSeedingListIconId == null) {
        break missingId;
      }

      id = R.id.rair_seeding_list_title_id;
      CustormListTextTitle rairSeedingListTitleId = ViewBindings.findChildViewById(rootView, id);
      if (rairSeedingListTitleId == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new IncludeColumnItemButtomRairseedingLayoutBinding((ConstraintLayout) rootView,
          columnItemIsycId, columnItemNoimgPlId, columnItemNoimgReadId, columnItemNoimgSharedId,
          columnItemNoimgTimeId, columnItemNoimgType1Id, columnItemNoimgType2Id,
          columnItemNoimgType3Id, columnItemTagRootId, itemButtomRootId, oralSeedingClickId,
          rairSeedingListIconId, rairSeedingListTitleId);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

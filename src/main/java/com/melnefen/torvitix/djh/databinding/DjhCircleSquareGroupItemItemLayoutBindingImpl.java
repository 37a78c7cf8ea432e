/*
 * Implements the image-and-title row binding by keeping a dirty bit mask that executeBindings
 * later applies. setItem, invalidateAll and change notifications from the registered item only set
 * bits and request a rebind. executeBindings copies and clears the mask under the object's lock.
 * If bit 0x1 (item set or changed) or bit 0x2 (full refresh) is set, it reads face and title from
 * the item and pushes them into the image and text views. Every access to mDirtyFlags is
 * synchronized on this, so a bit set during a rebind is kept for the next pass.
 */
package com.melnefen.torvitix.djh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.adapter.base.BindingAdapter;
import com.melnefen.torvitix.djh.bean.CircleListResponse;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public class DjhCircleSquareGroupItemItemLayoutBindingImpl extends DjhCircleSquareGroupItemItemLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;

  public DjhCircleSquareGroupItemItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects three views: slot 0 is the root ConstraintLayout, 1 the image and 2 the title. No
    // id map is given, so they are found through their tags, which the constructor then clears.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DjhCircleSquareGroupItemItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count, which matches the single slot, 0, that setItem registers
    // the item in.
    super(bindingComponent, root, 1
        , (RoundedImageView) bindings[1]
        , (CustormListTextTitle) bindings[2]
        );
    this.ivIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the views show the item, or null values if none is set, once
    // bindings run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing. 0x2 alone requests a full refresh and drops any pending item
      // bit, since executeBindings tests both bits the same way.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item variable is accepted. Any other id returns false and leaves the binding
    // unchanged.
    if (BR.item == variableId) {
      setItem((CircleListResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CircleListResponse Item) {
    // Moves the change listener in slot 0 to the new item, so its notifications arrive in
    // onFieldChange.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the binding itself before the rebind is scheduled.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((CircleListResponse) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(CircleListResponse Item, int fieldId) {
    // Only a whole-object change (BR._all) marks the row dirty. Notifications for single property
    // ids return false and trigger no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock, so changes made while the views update set fresh bits
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CircleListResponse item = mItem;
    String itemFace = null;
    String itemTitle = null;

    // Example: after setItem the mask is 0x1 and after invalidateAll it is 0x2. Either way mask &
    // 0x3 is nonzero, so both fields are read again.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item, face and title stay null and are still passed to the image adapter and
        // to TextViewBindingAdapter, which empties the title.
        if (item != null) {
          // read item.face
          itemFace = item.getFace();
          // read item.title
          itemTitle = item.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapter.setImage(this.ivIcon, itemFace);
      TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
    }
  }
}

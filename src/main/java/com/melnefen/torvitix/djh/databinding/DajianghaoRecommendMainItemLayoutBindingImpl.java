/*
 * Implements the recommendation item binding by recording pending changes in a bit mask and
 * copying the item's title, author name and author logo into the views on rebind. setItem, and
 * changes reported by the watched bean, set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the mask under the object lock, reads the bean with null
 * checks, and writes all three views when either the item bit or the full-refresh bit is set. The
 * constructor ends with invalidateAll, so a first rebind is scheduled even before setItem is
 * called.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class DajianghaoRecommendMainItemLayoutBindingImpl extends DajianghaoRecommendMainItemLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The card has no binding expression but still needs a field, so it is mapped to slot 4 of the
    // five-slot bindings array; the constructor below reads the other views from slots 0 to 3.
    sViewsWithIds.put(R.id.logoroot, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DajianghaoRecommendMainItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DajianghaoRecommendMainItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument 1 is the number of observed objects, matching the single slot 0 that setItem
    // registers. Slot 3 is passed as name and slot 2 as title, following the base constructor's
    // parameter order rather than slot order.
    super(bindingComponent, root, 1
        , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[3]
        , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[2]
        );
    // The tags used to locate views during mapping are cleared once each view has been picked out.
    this.logo.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending item bit is replaced by the full-refresh bit
        // 0x2. Nothing is lost, because both bits fall inside the 0x3 test in executeBindings.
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
    // Only the item variable id is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (BR.bindingId17 == variableId) {
      setItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item) {
    // Moves the change listener onto this bean in observed slot 0, so that its later property
    // changes arrive through onFieldChange.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bindingId17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item, int fieldId) {
    // Only a change reported under BR.bindingId0 marks the item dirty. Returning true tells the
    // base class that a rebind is needed; any other field id is ignored.
    if (fieldId == BR.bindingId0) {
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
    synchronized(this) {
      // Copying and clearing the mask under the same lock means that a setItem arriving during
      // this pass sets fresh bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item = mItem;
    java.lang.String StringItemUserName = null;
    java.lang.String ItemUserLogo = null;
    java.lang.String ItemTitle = null;
    com.melnefen.torvitix.djh.bean.user.UserInfo ItemUser = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null item or a null user leaves the strings null, so each view is cleared rather
            // than keeping the previous row's values. Example: setItem(null) sets 0x1; 0x1 & 0x3
            // is non-zero, so logo, name and title all receive null.
            if (Item != null) {
                // read Item.title
                ItemTitle = Item.getTitle();
                // read Item.user
                ItemUser = Item.getUser();
            }


            if (ItemUser != null) {
                // read Item.user.name
                StringItemUserName = ItemUser.getName();
                // read Item.user.logo
                ItemUserLogo = ItemUser.getLogo();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setFaceImage(this.logo, ItemUserLogo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, StringItemUserName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Item
      flag 1 (0x2L): null
    flag mapping end*/
}

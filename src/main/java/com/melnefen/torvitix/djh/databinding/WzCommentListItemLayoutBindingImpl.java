/*
 * Binds a comment bean to the comment row. setItem or setVariable stores the bean and sets a dirty
 * bit. The library later runs executeBindings, which copies the bean's title, send time, netname
 * and message into the four text views. mDirtyFlags is the state shared between the setters and
 * executeBindings, and each access to it is inside synchronized(this). Bit 0x1 means the item
 * changed and bit 0x2 means a full invalidation; either bit triggers a text refresh.
 */
package com.melnefen.torvitix.djh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class WzCommentListItemLayoutBindingImpl extends WzCommentListItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views without a binding tag are looked up by id and given fixed slots: icon goes to index 5
   * and uicon to 6. The root sits at 0 and the tagged text views at 1 to 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon, 5);
    sViewsWithIds.put(R.id.uicon, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public WzCommentListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 is the size of the bindings array, covering the slots 0 through 6 read in the
    // constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WzCommentListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[4]
        , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[2]
        , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tags that the slot mapping read. setRootTag then records this binding on
    // the root view.
    this.rootLayout.setTag(null);
    this.time.setTag(null);
    this.title.setTag(null);
    this.toptitle.setTag(null);
    this.uname.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing into them. Since 0x2 falls inside the 0x3 mask,
        // the next pass rewrites all four texts.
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
    // Only the item variable is known here; any other id returns false and leaves the binding
    // untouched.
    if (BR.item == variableId) {
      setItem((com.melnefen.torvitix.djh.bean.wz.WzCommentListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.melnefen.torvitix.djh.bean.wz.WzCommentListBean Item) {
    // The bean is only stored here, then bit 0x1 is marked and a rebind requested. Its getters are
    // called later in executeBindings.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot of the flags and clears them under the lock, so a setItem arriving during
    // this pass sets fresh bits and requests another rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    com.melnefen.torvitix.djh.bean.wz.WzCommentListBean item = mItem;
    java.lang.String itemSendTime = null;
    java.lang.String itemNetname = null;
    java.lang.String itemMessage = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, so setting the item to null passes
                // null text to every view.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.send_time
                    itemSendTime = item.getSend_time();
                    // read item.netname
                    itemNetname = item.getNetname();
                    // read item.message
                    itemMessage = item.getMessage();
                }
    }
    // The same 0x3 mask guards the writes, so a pass with neither bit set touches no view.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemSendTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemMessage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toptitle, itemTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uname, itemNetname);
    }
  }
}

/*
 * Concrete binding that keeps the list item's image in step with its ColunmNewsListBean. Its only
 * state is a dirty bit mask guarded by synchronized(this). Bit 0x1 means the item or an observed
 * property of it changed, and bit 0x2 is set by invalidateAll to force a full pass. setItem,
 * onChangeItem and invalidateAll set bits and ask for a rebind. executeBindings later takes and
 * clears the mask and, when either bit is set, loads the item's face_2 image as an absolute URL
 * into the icon.
 */
package com.melnefen.torvitix.djh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.adapter.base.BindingAdapter;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public class WzVideoListItemLayoutBindingImpl
        extends WzVideoListItemLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public WzVideoListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // mapBindings walks the inflated tree into a 2-slot array; the constructor below reads
        // slot 0 as the root layout and slot 1 as the image.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WzVideoListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        super(bindingComponent, root, 1, (RoundedImageView) bindings[1], (ConstraintLayout) bindings[0]);
        // Clears the tags the views carried for mapping, then tags the root with this binding so
        // the binding can be looked up from the view.
        this.icon.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending item bit is dropped; 0x2 on its own
            // still passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0, the item registered in setItem, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ColunmNewsListBean item, int fieldId) {
        // Only property bindingId0 of the item marks it dirty; returning true tells the base class
        // to schedule a rebind.
        if (fieldId == BR.bindingId0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ColunmNewsListBean Item) {
        // Registers the new item as observed field 0 in place of any earlier one, so its later
        // property changes reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bindingId17);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than bindingId17, so a generic caller can tell the
        // variable was not taken.
        if (BR.bindingId17 == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask under the lock, so a change made during the binding pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColunmNewsListBean Item = mItem;
        // 0x3 covers both the item bit and the invalidateAll bit; after construction the mask is
        // 0x2, 0x2 & 0x3 is nonzero, and the image is bound even while the item is null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item != null ? item.face_2 : null
            String itemFace2 = null;
            if (Item != null) {
                itemFace2 = Item.getFace_2();
            }

            // With a null item, itemFace2 stays null and is still passed through toAbsoluteUrl and
            // setImage rather than skipped.
            itemFace2 = AppUtils.toAbsoluteUrl(itemFace2);

            BindingAdapter.setImage(this.icon, itemFace2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

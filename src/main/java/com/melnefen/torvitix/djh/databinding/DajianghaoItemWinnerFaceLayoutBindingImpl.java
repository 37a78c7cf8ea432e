/*
 * Binds a UserFollowListBean's logo to the avatar image through a dirty-bit scheme. setItem or a
 * whole-object change on the observed bean sets bit 0x1, invalidateAll resets the bits to 0x2, and
 * each asks for a rebind. executeBindings later takes and clears the bits, reads the logo once and
 * hands it to BindingAdapter.setFaceImage. After construction mDirtyFlags is only touched while
 * synchronized on this binding.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.djh.BR;

public class DajianghaoItemWinnerFaceLayoutBindingImpl extends DajianghaoItemWinnerFaceLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DajianghaoItemWinnerFaceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The avatar is the root view itself, so the single mapped slot 0 holds it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DajianghaoItemWinnerFaceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[0]
            );
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x2 set, which passes the 0x3 mask, so the first pass calls
                // setFaceImage even with no item and a null logo.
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
        if (BR.item == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.user.UserFollowListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.user.UserFollowListBean Item) {
        // Moves the change listener from the previous bean to the new one at local field 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.melnefen.torvitix.djh.bean.user.UserFollowListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.melnefen.torvitix.djh.bean.user.UserFollowListBean Item, int fieldId) {
        // Only a whole-object change marks the item dirty; a change reported for any single
        // property returns false and leaves the avatar as it is.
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
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter running during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnefen.torvitix.djh.bean.user.UserFollowListBean item = mItem;
        java.lang.String itemLogo = null;

        // Example: after setItem alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero; a null item
        // leaves itemLogo null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.logo
                    itemLogo = item.getLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setFaceImage(this.avatar, itemLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a channel list row that shows a multi-image layout, a remark text and an image, with three
 * included sub-layouts under its root LinearLayout. setItem, setIssearch and setVariable store
 * values, set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings
 * then snapshots and clears those bits and uses two masks to decide which values go to which
 * include. A property change on the observed item returns through onFieldChange and marks the same
 * bit as setItem.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class ItemChannelThreeimgLayoutBindingImpl extends ItemChannelThreeimgLayoutBinding {

    /**
     * Slot 0 is the root; its three included layouts occupy bindings indices 1 to 3, in the order
     * of the name and layout arrays.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_user_info_layout", "item_freely_list_bottum_layout", "item_freely_list_bottum_time_layout"},
            new int[] {1, 2, 3},
            new int[] {R.layout.item_user_info_layout, R.layout.item_freely_list_bottum_layout, R.layout.item_freely_list_bottum_time_layout});
        // Views found by id take indices 4 to 6: the remark text, the multi-image layout and the
        // image, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.remark_id, 4);
        sViewsWithIds.put(R.id.column_item_grid_id, 5);
        sViewsWithIds.put(R.id.fg_id, 6);
    }
    /**
     * Not every include gets both variables: mboundView0 only receives the search flag,
     * mboundView01 both, and mboundView02 only the item.
     */
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumLayoutBinding mboundView01;
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumTimeLayoutBinding mboundView02;
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.ItemUserInfoLayoutBinding mboundView0;

    public ItemChannelThreeimgLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree once into a seven-element array, then hands it to the private constructor,
        // which casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChannelThreeimgLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, used for the item bean by setItem.
        super(bindingComponent, root, 1
            , (com.melnefen.torvitix.view.MultiImageViewLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melnefen.torvitix.view.EllipsizeTextView) bindings[4]
            );
        this.listRootId.setTag(null);
        this.mboundView0 = (com.melnefen.torvitix.djh.databinding.ItemUserInfoLayoutBinding) bindings[1];
        // Makes each included binding a child of this one; the methods below rely on that by
        // passing invalidation, pending checks and the lifecycle owner down to all three.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumTimeLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // Ensures the first executeBindings pass forwards both variables, including null ones,
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x4 is set only here, and since it lies inside
                // both 0x6 and 0x5, a full invalidation forwards the item and the flag alike.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as any dirty bit is set here, consulting the includes only
        // afterwards and stopping at the first with work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bindingId17 == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) variable);
        }
        else if (BR.bindingId16 == variableId) {
            setIssearch((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item) {
        // Moves observation in local slot 0 to the new item, so later property changes on it reach
        // onChangeItem through onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bindingId17);
        super.requestRebind();
    }
    @Override
    public void setIssearch(@Nullable Boolean Issearch) {
        // Stores the flag without observing it; bit 0x2 makes the next pass forward it to
        // mboundView0 and mboundView01 only.
        this.mIssearch = Issearch;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bindingId16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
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
        // Reacts only to property id BR.bindingId0; any other property of the item leaves the bits
        // unchanged and returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item = mItem;
        Boolean Issearch = mIssearch;

        if ((dirtyFlags & 0x6L) != 0) {

                mboundView0.setIssearch(Issearch);
                mboundView01.setIssearch(Issearch);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            mboundView01.setItem(Item);
            mboundView02.setItem(Item);
        }
        // Runs each include's own bindings on every pass, even when no bit was set here.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): Issearch
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a channel list row whose root LinearLayout holds three included sub-layouts, plus a remark
 * text, an image grid and an image found by id. Callers set an item bean and a search flag through
 * setItem, setIssearch or setVariable. Each setter records a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later forwards only the changed values to the included bindings and then
 * runs their own bindings. Property changes on the observed item come back through onFieldChange
 * and mark the same bit that setItem does.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class ItemChannelTeletextLayoutBindingImpl extends ItemChannelTeletextLayoutBinding {

    /**
     * Maps the root layout, slot 0, to its three includes: the named layouts land at bindings
     * indices 1, 2 and 3, which the constructor casts to the child binding types.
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
            new int[] {com.melnefen.torvitix.djh.R.layout.item_user_info_layout, com.melnefen.torvitix.djh.R.layout.item_freely_list_bottum_layout, com.melnefen.torvitix.djh.R.layout.item_freely_list_bottum_time_layout});
        // Indices 4 to 6 of the bindings array are views located by id; with the root and the
        // three includes they fill all seven slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.remark_id, 4);
        sViewsWithIds.put(R.id.gridview_id, 5);
        sViewsWithIds.put(R.id.fg_id, 6);
    }
    /**
     * Which include gets what is set in executeBindings: mboundView0 receives only the search
     * flag, mboundView02 only the item, and mboundView01 both.
     */
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumLayoutBinding mboundView01;
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumTimeLayoutBinding mboundView02;
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.ItemUserInfoLayoutBinding mboundView0;

    public ItemChannelTeletextLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a seven-slot array laid out by the
        // index tables in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChannelTeletextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the item bean, at local id 0, is observed for
        // property changes.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (com.melnefen.torvitix.view.gridimageview.NineGridView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melnefen.torvitix.view.EllipsizeTextView) bindings[4]
            );
        this.listRootId.setTag(null);
        this.mboundView0 = (com.melnefen.torvitix.djh.databinding.ItemUserInfoLayoutBinding) bindings[1];
        // Registers each include as a child of this binding, which is why invalidateAll,
        // hasPendingBindings and setLifecycleOwner below also reach them.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumTimeLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings forwards both variables to the
        // includes even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. Bit 0x4 is part of
                // both masks tested in executeBindings, so this bit alone makes both the search
                // flag and the item be forwarded.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked first; the includes are asked only when this binding has
        // nothing pending, stopping at the first that does.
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
        // Puts Item under observation in local field 0, which onFieldChange maps back to
        // onChangeItem, so that slot tracks the item passed most recently.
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
        // The flag is not observed, unlike the item, so only another call to this setter marks it
        // dirty again.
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
        // Only a change to property id BR.bindingId0 marks the item dirty and returns true; other
        // property ids return false and schedule nothing.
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
        // The includes run on every pass whatever the bits say, so changes pending inside them are
        // flushed too.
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

/*
 * Concrete binding for item_channel_leftimg_layout. The constructor maps the inflated tree into
 * ten slots, hands six views to the parent class, and keeps three included-layout bindings plus a
 * view-only binding for slot 2. Setters record item or issearch, set a dirty bit and request a
 * rebind. executeBindings then reads and clears the bits, forwards the values to the included
 * bindings, and runs their passes. The item is also registered as an observed field, so a
 * whole-object change notification marks it dirty again.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;

public class ItemChannelLeftimgLayoutBindingImpl extends ItemChannelLeftimgLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: slot 0, the root, includes three layouts whose binding objects, not
        // views, land in slots 3, 4 and 5, as the casts in the constructor show.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_user_info_layout", "item_freely_list_bottum_layout", "item_freely_list_bottum_time_layout"},
            new int[] {3, 4, 5},
            new int[] {com.melnefen.torvitix.djh.R.layout.item_user_info_layout,
                com.melnefen.torvitix.djh.R.layout.item_freely_list_bottum_layout,
                com.melnefen.torvitix.djh.R.layout.item_freely_list_bottum_time_layout});
        // Only these four ids are looked up by id, filling slots 6 to 9; the root, the card in
        // slot 1 and the view in slot 2 are matched another way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.remark_root_id, 6);
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.remark_id, 7);
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.itemimg, 8);
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.fg_id, 9);
    }
    // views
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.ItemUserInfoLayoutBinding mboundView0;
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumLayoutBinding mboundView01;
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumTimeLayoutBinding mboundView02;
    /**
     * Built by a static bind on slot 2 rather than as a contained binding, so it is null when slot
     * 2 is absent and is left out of invalidation, pending checks and lifecycle forwarding below.
     */
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.ItemListItemIsvideoLayoutBinding mboundView1;

    public ItemChannelLeftimgLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChannelLeftimgLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; its only slot, 0, is the one setItem
        // registers the item under.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.melnefen.torvitix.view.SkinImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melnefen.torvitix.view.EllipsizeTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.columnImgRootId.setTag(null);
        this.listRootId.setTag(null);
        this.mboundView0 = (com.melnefen.torvitix.djh.databinding.ItemUserInfoLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumTimeLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        Object isvideoView = bindings[2];
        this.mboundView1 = (isvideoView != null) ? com.melnefen.torvitix.djh.databinding.ItemListItemIsvideoLayoutBinding.bind((View) isvideoView) : null;
        setRootTag(root);
        // The field starts with every bit set; this call narrows it to 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 passes both masks in executeBindings (0x4 & 0x6 and 0x4 & 0x5 are
                // nonzero), so the next pass pushes item and issearch even if neither setter was
                // called.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts too, because this binding's pass also runs theirs; the slot 2
        // binding is not checked.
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
        // Returns false for ids this layout does not declare; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ColunmNewsListBean) variable);
        }
        else if (BR.issearch == variableId) {
            setIssearch((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ColunmNewsListBean Item) {
        // Moves the change listener from the previous item to this one at slot 0; a null item only
        // drops the old registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIssearch(@Nullable Boolean Issearch) {
        // Unlike the item, issearch is not registered for observation, so only a new setter call
        // marks bit 1.
        this.mIssearch = Issearch;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.issearch);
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
        // Only slot 0 is ever registered, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ColunmNewsListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ColunmNewsListBean Item, int fieldId) {
        // Only a whole-object change marks the item dirty; a change reported for a single property
        // returns false and is ignored.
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
        // Reading and clearing under the lock means a bit set by a setter during this pass is
        // either captured now or left for the next pass, never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColunmNewsListBean item = mItem;
        java.lang.Boolean issearch = mIssearch;
        // After setIssearch alone the flags are 0x2, which passes this 0x6 test but fails the 0x5
        // test below, so the item is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setIssearch(issearch);
            this.mboundView01.setIssearch(issearch);
        }
        // mboundView01 receives both values, mboundView0 only issearch, and mboundView02 only
        // item.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setItem(item);
            this.mboundView02.setItem(item);
        }
        // Runs each child's pending pass now, so values forwarded just above reach their views in
        // this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): issearch
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds one channel video row whose root layout includes three layouts (user info, bottom action
 * bar, bottom time bar), plus an inner view that gets a binding of its own. The item and issearch
 * variables are tracked as bits in mDirtyFlags. executeBindings passes each changed variable on to
 * the included bindings that use it, then runs their bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each cascade to the three included bindings, and the
 * constructor already calls invalidateAll, which dereferences all three.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.djh.BR;

public class ItemChannelVideoLayoutBindingImpl extends ItemChannelVideoLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has ten slots; the include tags under slot 0 (the root) fill slots 3,
        // 4 and 5 with the three layouts listed here, in that order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_user_info_layout", "item_freely_list_bottum_layout", "item_freely_list_bottum_time_layout"},
            new int[] {3, 4, 5},
            new int[] {com.melnefen.torvitix.djh.R.layout.item_user_info_layout,
                com.melnefen.torvitix.djh.R.layout.item_freely_list_bottum_layout,
                com.melnefen.torvitix.djh.R.layout.item_freely_list_bottum_time_layout});
        // Views that have ids but no bound expressions get fixed slots 6 to 9, so the constructor
        // can hand them to the superclass by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.player_container_novideo, 6);
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.itemimg, 7);
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.remark_id, 8);
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.fg_id, 9);
    }
    // views
    @Nullable
    private final ItemUserInfoLayoutBinding mboundView0;
    @Nullable
    private final ItemFreelyListBottumLayoutBinding mboundView01;
    @Nullable
    private final ItemFreelyListBottumTimeLayoutBinding mboundView02;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final ItemListItemIsvideoLayoutBinding mboundView11;

    /**
     * Starts at -1, with every bit set, so everything counts as dirty until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemChannelVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 10-element array, indexed by the
        // slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChannelVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; setItem and onFieldChange use slot 0 for
        // item.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (com.melnefen.torvitix.view.SkinImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (com.melnefen.torvitix.view.EllipsizeTextView) bindings[8]
            );
        // These tags were only needed to find the views during mapBindings, so they are cleared
        // once the views are held in fields.
        this.listRootId.setTag(null);
        this.mboundView0 = (ItemUserInfoLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ItemFreelyListBottumLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ItemFreelyListBottumTimeLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 is bound only when the view is present, through its own bind call rather than
        // setContainedBinding. Unlike the other three, it takes no part in invalidateAll,
        // hasPendingBindings or executeBindings.
        this.mboundView11 = bindings[2] != null ? ItemListItemIsvideoLayoutBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the no-variable bit. Set on its own, it still triggers both forwarding
                // branches in executeBindings, because the masks 0x6 and 0x5 both contain it.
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
            // There is pending work if this binding has any dirty bit or any included binding
            // still reports work.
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
        // Dispatches on the BR id; an unknown id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) variable);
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
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item) {
        // Registers item as observable in local field slot 0 and drops the listener on the
        // previous item, so the new item's property changes reach onFieldChange.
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
        // issearch is a plain Boolean that is not observed, so setting the dirty bit and
        // requesting a rebind is all it needs.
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
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item, int fieldId) {
        // Only a whole-object change (_all) marks item dirty here. Other property ids return
        // false, because this row forwards item as a whole and the included bindings track its
        // single fields.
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
            // The flags are copied and reset under the lock, so a setter called during binding
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnefen.torvitix.djh.bean.ColunmNewsListBean item = mItem;
        Boolean issearch = mIssearch;
        // 0x6 is issearch (0x2) or invalidate (0x4). For example, after setIssearch alone
        // dirtyFlags is 0x2: 0x2 & 0x6 is nonzero, so issearch is forwarded, while 0x2 & 0x5 is 0,
        // so item is not.
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView0.setIssearch(issearch);
                this.mboundView01.setIssearch(issearch);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView01.setItem(item);
                this.mboundView02.setItem(item);
        }
        // The included bindings run now, in this pass, instead of waiting for their own scheduled
        // rebind.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): issearch
        flag 2 (0x4L): null
    flag mapping end*/
}

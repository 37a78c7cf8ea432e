/*
 * Concrete binding for the mine fragment layout. The static tables record which slot each bound
 * view occupies. mapBindings walks the inflated tree once into a 15-slot array, and the private
 * constructor hands those slots to the abstract parent. The layout has no variables of its own;
 * its only observed state is the included top-item binding, tracked in mDirtyFlags. A change
 * reported by that include sets a dirty bit, requestRebind schedules executeBindings, and
 * executeBindings clears the bits and forwards the pass to the include. Every read or write of the
 * flags is done under the instance lock.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevan.mvp.databinding.LayoutIncludeHomeFloatBinding;
import com.pribevan.xsb_mine.BR;
import com.pribevan.xsb_mine.R;

public class XsbMineFragmentBindingImpl extends XsbMineFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);

        // Slot 2, the FrameLayout exposed as rlvShowItem, contains one include with layout
        // xsb_mine_layout_top_item, whose binding lands in slot 8. The table size of 15 is the
        // highest slot, 14, plus one.
        sIncludes.setIncludes(2, new String[]{"xsb_mine_layout_top_item"}, new int[]{8}, new int[]{R.layout.xsb_mine_layout_top_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is paired with its slot in the bindings array. The constructor reads these slots
        // by number, for example slot 3 as rl_header and slot 14 as xsb_view_title, so this table
        // and the constructor must change together.
        sViewsWithIds.put(R.id.rl_header, 3);
        sViewsWithIds.put(R.id.llVipAndMall, 4);
        sViewsWithIds.put(R.id.ll_forumManager, 5);
        sViewsWithIds.put(R.id.fl_ItemParent, 6);
        sViewsWithIds.put(R.id.sdv_ScrollDragView, 9);
        sViewsWithIds.put(R.id.civ_headerBg, 10);
        sViewsWithIds.put(R.id.nrv_News, 11);
        sViewsWithIds.put(R.id.config_view, 12);
        sViewsWithIds.put(R.id.rlvGroupContent, 13);
        sViewsWithIds.put(R.id.xsb_view_title, 14);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.pribevan.mvp.databinding.LayoutIncludeHomeFloatBinding mboundView01;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    // dirty flag
    private long mDirtyFlags = -1L;

    public XsbMineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array before the private constructor runs, because the
        // parent's final fields need the views at construction time.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private XsbMineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the top-item include.
        // Includes without a data-binding class arrive as plain views and are wrapped by their own
        // bind call, giving null for an empty slot. The top-item include in slot 8 is already a
        // binding object and is cast directly.
        super(bindingComponent, root, 1
                , (com.pribevan.view.CircleImageView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , bindings[6] != null ? XsbMineLayoutItemParentLayoutBinding.bind((android.view.View) bindings[6]) : null
                , (com.pribevan.xsb_mine.databinding.XsbMineLayoutTopItemBinding) bindings[8]
                , bindings[5] != null ? XsbMineLayoutForumManagerBinding.bind((android.view.View) bindings[5]) : null
                , bindings[4] != null ? XsbMineLayoutVipMallBinding.bind((android.view.View) bindings[4]) : null
                , (com.pribevan.xsb_news_common.widget.NestedRecyclerView) bindings[11]
                , bindings[3] != null ? XsbMineLayoutFragmentHeaderBinding.bind((android.view.View) bindings[3]) : null
                , (com.pribevan.xsb_news_common.widget.NestedRecyclerView) bindings[13]
                , (android.widget.FrameLayout) bindings[2]
                , (com.pribevan.xsb_mine.widget.ScrollDragView) bindings[9]
                , (com.pribevan.mvp.widget.TitleView) bindings[14]
        );
        // Registers the include as contained, so rebind requests it raises are routed through this
        // binding and executeBindingsOn can drive it.
        setContainedBinding(this.layoutTopItem);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the view tag that was only needed to locate this view while the slots were
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView01 = bindings[7] != null ? LayoutIncludeHomeFloatBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlvShowItem.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass as soon as construction
        // finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which has no field behind it but still makes hasPendingBindings
            // report true. The include is invalidated separately because its flags live in its own
            // binding.
            mDirtyFlags = 2L;
        }
        layoutTopItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any local bit is set or if the include still has unexecuted
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTopItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
          return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTopItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, matching the count of 1 passed to the parent; any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTopItem((com.pribevan.xsb_mine.databinding.XsbMineLayoutTopItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTopItem(XsbMineLayoutTopItemBinding LayoutTopItem, int fieldId) {
        // Only field id BR.a marks the include dirty, with bit 0x1; any other id returns false and
        // leaves the flags unchanged.
        if (fieldId == BR.a) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the include runs. A change that arrives
            // during the pass therefore sets a bit again and schedules another pass rather than
            // being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTopItem);
    }
    /* flag mapping
        flag 0 (0x1L): layoutTopItem
        flag 1 (0x2L): null
    flag mapping end*/
}

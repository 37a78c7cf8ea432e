/*
 * A concrete binding for the sidebar dialog layout that only locates its views and binds no data.
 * mapBindings fills a three-slot array with the root at slot 0 and, through sViewsWithIds, the
 * recycler at 1 and back at 2, and the constructor hands those slots to the superclass. There are
 * no variables or observables, so setVariable, onFieldChange and executeBindings do nothing beyond
 * flag bookkeeping.
 */
package com.pribevan.xsb_news.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.pribevan.xsb_news.R;

public class FragmentDialogHomeSidebarBindingImpl extends FragmentDialogHomeSidebarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * invalidateAll sets the single bit 0x1 and executeBindings only clears it, so
     * hasPendingBindings turns false after the first pass.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final com.ruffian.library.widget.RConstraintLayout rootLayout;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.back, 2);
    }

    public FragmentDialogHomeSidebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDialogHomeSidebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.lorvivan.view.RRImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any id and stores nothing, because this class has no variable fields to store
        // into.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

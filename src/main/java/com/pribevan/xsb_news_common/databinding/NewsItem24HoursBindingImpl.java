/*
 * Concrete binding for the 24-hours item. It resolves the six named views once from the inflated
 * tree and has no variables, so a rebind only clears the dirty flag. The static table maps view
 * ids to slots of the array that mapBindings fills, and the private constructor casts each slot
 * into the matching base-class field. mDirtyFlags is shared by invalidateAll, hasPendingBindings
 * and executeBindings, each reading or writing it under synchronized(this).
 */
package com.pribevan.xsb_news_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_news_common.R;

@SuppressWarnings("ALL")
public class NewsItem24HoursBindingImpl extends NewsItem24HoursBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 come from this id table and slot 0 holds the root, which is why mapBindings
        // is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_tag, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.time_tag, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsItem24HoursBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsItem24HoursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.ruffian.library.widget.RView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.ruffian.library.widget.RView) bindings[4]
            , (com.lorvivan.view.RRTextView) bindings[6]
            );
        // Slot 0 is the root ConstraintLayout, kept separately from the six named views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapping is done, leaving the tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the same binding can be retrieved from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only dirty bit, and it stays set until executeBindings runs, so
                // hasPendingBindings reports true in between.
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

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // Nothing here is bound from data, so executing only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1 before any
     * rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

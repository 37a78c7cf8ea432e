/*
 * Maps the inflated list layout onto typed view fields and holds no bindable variables.
 * mapBindings fills a seven-slot array: slot 0 is the root and slots 1 to 6 come from
 * sViewsWithIds. The private constructor casts each slot and passes it to the abstract superclass.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 * Because nothing is bound, a binding pass only clears the flags.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.xsb_news_common.R;

public class NewsDjhaoListBindingImpl extends NewsDjhaoListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array. Index 0 is taken by the root, so the
        // ids start at 1 and mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.thumb, 2);
        sViewsWithIds.put(R.id.platform_name, 3);
        sViewsWithIds.put(R.id.user_recyclerView, 4);
        sViewsWithIds.put(R.id.list_recyclerView, 5);
        sViewsWithIds.put(R.id.loading, 6);
    }

    public NewsDjhaoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsDjhaoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the indexes in sViewsWithIds. For example, loading was put at
        // 6, so bindings[6] is cast to LoadingView, and any mismatch throws ClassCastException
        // when the layout is inflated.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.pribevan.view.LoadingView) bindings[6]
            , (com.lorvivan.view.RRTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tag the binding library reads while mapping views, so it does not stay on the
        // view after construction.
        this.contentView.setTag(null);
        setRootTag(root);
        // Sets the only flag and schedules a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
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
            // Any nonzero value counts as pending, including the all-ones start value held before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is reported as set and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to write into the views, a pass only resets the flags so hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

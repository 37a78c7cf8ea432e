/*
 * Concrete binding for the service-module layout. mapBindings fills a five-slot array from the
 * root; the LinearLayouts in slots 0 and 1 are kept and untagged, and slots 3 and 4 go to the
 * parent as header and list. Slot 2, if filled, is wrapped in a nested line binding. With no
 * variables or observed fields, binding only clears the dirty flag that invalidateAll sets.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_news_common.R;

public class NewsItemNewsListServiceModuleBindingImpl extends NewsItemNewsListServiceModuleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fixes slots 3 and 4 for these ids; slots 0 to 2 are the ones the constructor reads as
        // tagged views.
        sViewsWithIds.put(R.id.head_view, 3);
        sViewsWithIds.put(R.id.contentrecycle, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Nullable because it is only built when mapBindings filled slot 2.
     */
    @Nullable
    private final com.pribevan.xsb_news_common.databinding.NewsLayoutNewsListLineBinding mboundView11;

    public NewsItemNewsListServiceModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array to cover the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsItemNewsListServiceModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.pribevan.xsb_news_common.widget.NewsHeadView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // An empty slot leaves the field null instead of calling bind with null.
        this.mboundView11 = bindings[2] != null
            ? com.pribevan.xsb_news_common.databinding.NewsLayoutNewsListLineBinding.bind((View) bindings[2])
            : null;
        setRootTag(root);
        // Field initializers run after super() returns, so this replaces the all-ones starting
        // flag with 0x1 and schedules the first pass.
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
        boolean variableSet = true;
            // Reports every variable as set while storing nothing, since no variable fields exist.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire binding pass; hasPendingBindings returns false from
            // here until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

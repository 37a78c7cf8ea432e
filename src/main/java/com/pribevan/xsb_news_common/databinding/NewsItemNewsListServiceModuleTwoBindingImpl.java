/*
 * Concrete binding for the same layout. It finds the tracked views once through mapBindings and
 * then keeps a dirty-flag word that only signals whether a rebind is pending. The constructor
 * fills the base fields from slots 4 and 3 and wraps the optional included line layout. It then
 * tags the root and calls invalidateAll, which sets one bit and asks the base class to schedule
 * executeBindings. Nothing here binds any values, so executeBindings only clears the flags, and
 * hasPendingBindings turns false after the first pass.
 */
package com.pribevan.xsb_news_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.NewsHeadView;

public class NewsItemNewsListServiceModuleTwoBindingImpl extends NewsItemNewsListServiceModuleTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has only an id to its slot in the bindings array: head_view goes to
        // 3 and contentrecycle to 4. Slots 0 to 2 hold the two LinearLayouts and the included
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 3);
        sViewsWithIds.put(R.id.contentrecycle, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final NewsLayoutNewsListLineBinding mboundView11;

    public NewsItemNewsListServiceModuleTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must cover the highest index the private constructor reads, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsItemNewsListServiceModuleTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are registered for change
        // tracking.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (NewsHeadView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // the included line layout may be absent
        Object temp_newsLayoutNewsListLine = bindings[2];
        this.mboundView11 = (temp_newsLayoutNewsListLine != null) ? NewsLayoutNewsListLineBinding.bind((View) temp_newsLayoutNewsListLine) : null;
        // The root is tagged before invalidateAll, so the binding is attached to its view by the
        // time a rebind is requested.
        setRootTag(root);
        // Marks the binding dirty at once, so the scheduled pass runs executeBindings for the
        // first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the current value with a single bit; any nonzero value counts as a
                // pending rebind. All reads and writes of mDirtyFlags take the instance lock.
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
            // Nothing is stored, and true comes back for every variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass; after it, hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before any
     * caller can use the object.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Looks up the calendar, year switch and close views once through mapBindings and keeps a single
 * dirty flag. executeBindings only clears that flag and writes nothing to any view.
 */
package com.pribevan.xsb_news.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.pribevan.xsb_news.R;

/**
 * Binding with no variables or observables. It only resolves the view references once.
 */
public class LayoutDialogTimeSelectItemBindingImpl extends LayoutDialogTimeSelectItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to one bit, and
     * executeBindings resets it to zero, so hasPendingBindings is true only until the first
     * binding pass.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 3 here match the casts in the private constructor; index 0 holds the root,
        // which is cast to LinearLayout.
        sViewsWithIds.put(R.id.calendarView, 1);
        sViewsWithIds.put(R.id.changeYear, 2);
        sViewsWithIds.put(R.id.close, 3);
    }

    public LayoutDialogTimeSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 is the length of the bindings array: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutDialogTimeSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CalendarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping. setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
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
        // There are no variables, so every id is reported as set and the value is ignored.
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

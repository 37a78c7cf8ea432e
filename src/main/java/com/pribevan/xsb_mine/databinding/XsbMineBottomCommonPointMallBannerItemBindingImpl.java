/*
 * Concrete binding for a banner page rooted in a LinearLayout with two views that have ids and no
 * variables. The static id table tells mapBindings which child goes into which slot. The
 * constructor casts slot 2 to the TextView and slot 1 to the ImageView and passes them up, then
 * clears the root tag, records the binding on the root and marks it dirty. With no expressions to
 * evaluate, executeBindings only resets the flag.
 */
package com.pribevan.xsb_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_mine.R;

/**
 * Concrete binding for xsb_mine_bottom_common_point_mall_banner_item with no variables;
 * the dirty flag only tracks whether the one initial bind has run.
 */
public class XsbMineBottomCommonPointMallBannerItemBindingImpl extends XsbMineBottomCommonPointMallBannerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit, so the binding reports a pending bind from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public XsbMineBottomCommonPointMallBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root in slot 0 plus slots 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private XsbMineBottomCommonPointMallBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: content from slot 2 comes before icon from slot
        // 1. Swapping the slots would cast an ImageView to TextView and throw ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag set by data binding during inflation.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind leaves it to the base class to run
                // executeBindings later.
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
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

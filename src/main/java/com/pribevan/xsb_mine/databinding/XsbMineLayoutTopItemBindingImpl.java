/*
 * Concrete binding for the top-item layout. mapBindings places the root and two id'd children into
 * the base-class fields, and a single dirty bit is tracked. The layout declares no variables and
 * no observable fields, so a rebind does nothing except clear that bit. Construction marks the
 * binding dirty and requests a rebind, and executeBindings later resets the flag to zero.
 */
package com.pribevan.xsb_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;
import com.pribevan.xsb_mine.R;

public class XsbMineLayoutTopItemBindingImpl extends XsbMineLayoutTopItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, so with two children the array size passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_banner, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }

    /**
     * Starts at -1, with every bit set. invalidateAll narrows it to 0x1, the only flag this
     * binding uses, and zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public XsbMineLayoutTopItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private XsbMineLayoutTopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which means no observable objects are registered with this
        // binding.
        super(bindingComponent, root, 0
            , (IndicatorView) bindings[2]
            , (BannerViewPager) bindings[1]
            , (RConstraintLayout) bindings[0]
            );
        this.layoutTopItem.setTag(null);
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
            // The flags are read under the same lock that invalidateAll and executeBindings use,
            // so a concurrent invalidation is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so any id returns true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

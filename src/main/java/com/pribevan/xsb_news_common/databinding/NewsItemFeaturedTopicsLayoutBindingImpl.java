/*
 * Concrete binding for news_item_featured_topics_layout, which declares no variables or
 * expressions. The constructor maps the layout's views into slots and passes them to the abstract
 * parent. It then tags the root and schedules a first binding pass. The dirty-flag methods follow
 * the data-binding lifecycle, but executeBindings has nothing to write, so each pass only clears
 * the flags.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewsItemFeaturedTopicsLayoutBindingImpl extends NewsItemFeaturedTopicsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevan.xsb_news_common.R.id.img, 1);
        sViewsWithIds.put(com.pribevan.xsb_news_common.R.id.tag, 2);
        sViewsWithIds.put(com.pribevan.xsb_news_common.R.id.title, 3);
        sViewsWithIds.put(com.pribevan.xsb_news_common.R.id.source, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsItemFeaturedTopicsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots: root at 0, then img, tag, title and source at 1
        // through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsItemFeaturedTopicsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter order, img, source, tag, title; for
        // example, source comes from slot 4 and tag from slot 2.
        super(bindingComponent, root, 0
            , (com.lorvivan.view.RRImageView) bindings[1]
            , (com.pribevan.view.RoundTextView) bindings[4]
            , (com.pribevan.view.RoundTextView) bindings[2]
            , (com.pribevan.view.RoundTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, so a later bind on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables that could mark finer
                // changes.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings and does not run it immediately.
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
            // Any variable id is accepted and ignored, and true is returned for each one.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock that invalidateAll uses makes
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects the base binding's three view fields to the inflated layout and runs the data-binding
 * cycle with a single dirty bit. The constructor maps the views, clears the root's tag and
 * schedules one rebind. setVariable rejects every id, onFieldChange reports no change, and
 * executeBindings only clears the flag. After the first pass, hasPendingBindings returns false
 * until invalidateAll is called again.
 */
package com.melnefen.torvitix.djh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.LoadingView;

/**
 * djh_channel_videoplayer_main_layout has no variables, so there is nothing to bind: the views are
 * found by id (bindings[1..3]) under the root (bindings[0]).
 */
public class DjhChannelVideoplayerMainLayoutBindingImpl extends DjhChannelVideoplayerMainLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The keys are view ids and the values are slots in the bindings array; this mapping
        // decides which cast in the constructor receives which view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_id, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DjhChannelVideoplayerMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DjhChannelVideoplayerMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields; slots 3, 2 and 1 go to the loading, recycler and swipe
        // parameters of the base constructor.
        super(bindingComponent, root, 0
            , (LoadingView) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here; it only marks the binding as pending.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write, so clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
}

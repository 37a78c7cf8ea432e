/*
 * Concrete binding for frag_watch_tv_with_list, with no binding variables or expressions. The
 * constructor maps the inflated tree into an array of views using the index table built in the
 * static block, then passes the indexed views to the parent constructor. It then clears the root's
 * tag, stores itself on the root and marks itself dirty. executeBindings only clears the dirty
 * flags, because there is nothing to write to the views.
 */
package com.pribevan.xsb_news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_news.R;

public class FragWatchTvWithListBindingImpl extends FragWatchTvWithListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so ids
        // start at 1, and this table must match the indices the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fwtwl_search_include, 1);
        sViewsWithIds.put(R.id.fwtwl_tv_player_vpv, 2);
        sViewsWithIds.put(R.id.fwtwl_smart_refresh, 3);
        sViewsWithIds.put(R.id.fwtwl_video_list_rv, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.fwtwl_time_container_clayout, 6);
        sViewsWithIds.put(R.id.fwtwl_year_month, 7);
        sViewsWithIds.put(R.id.fwtwl_time_recycler, 8);
        sViewsWithIds.put(R.id.fwtwl_date, 9);
        sViewsWithIds.put(R.id.selected_tag, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragWatchTvWithListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root plus the ten ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root; slots 1 to 10 follow the sViewsWithIds table. For example, the date
     * view sits at index 9 and the selected tag at index 10.
     */
    private FragWatchTvWithListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvivan.view.RRImageView) bindings[9]
            , (bindings[1] != null) ? com.pribevan.mvp.databinding.NewsTitleViewSearchFrameBinding.bind((android.view.View) bindings[1]) : null
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.pribevan.video.VideoPlayerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lorvivan.view.RRTextView) bindings[7]
            , (com.pribevan.view.LoadingView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root. setRootTag then stores this binding on the
        // root, so later bind calls on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for all state. Any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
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
        // Reports every variable id as accepted without storing anything, since this layout
        // declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, so the binding counts as pending until the constructor's invalidateAll
     * sets it to 0x1. Reads and writes happen under the instance lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

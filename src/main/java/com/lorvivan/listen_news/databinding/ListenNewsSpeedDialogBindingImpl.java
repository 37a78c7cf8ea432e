/*
 * Binds the speed dialog layout's views into the fields of ListenNewsSpeedDialogBinding and keeps
 * a single dirty flag, with no variables to bind. The public constructor has mapBindings fill a
 * ten-slot array from sViewsWithIds, and the private constructor passes the slots to the base
 * class in its parameter order. mDirtyFlags is the only shared state, read and written under this
 * object's monitor by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.lorvivan.listen_news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.listen_news.R;

public class ListenNewsSpeedDialogBindingImpl extends ListenNewsSpeedDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts for mapBindings to resolve.
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view; speed1 to speed6 take slots
        // 4 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.fg, 3);
        sViewsWithIds.put(R.id.speed1, 4);
        sViewsWithIds.put(R.id.speed2, 5);
        sViewsWithIds.put(R.id.speed3, 6);
        sViewsWithIds.put(R.id.speed4, 7);
        sViewsWithIds.put(R.id.speed5, 8);
        sViewsWithIds.put(R.id.speed6, 9);
    }
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView0;

    public ListenNewsSpeedDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are the root plus nine mapped IDs; this count must grow if an ID is added
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListenNewsSpeedDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order close, fg, speed1 to speed6, title, so
        // title's slot 2 is passed last and fg's slot 3 second. Zero observable fields matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.lorvivan.view.RRTextView) bindings[4]
            , (com.lorvivan.view.RRTextView) bindings[5]
            , (com.lorvivan.view.RRTextView) bindings[6]
            , (com.lorvivan.view.RRTextView) bindings[7]
            , (com.lorvivan.view.RRTextView) bindings[8]
            , (com.lorvivan.view.RRTextView) bindings[9]
            , (com.lorvivan.view.RRTextView) bindings[2]
            );
        this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag, then calling requestRebind outside the lock, schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flag at least once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // The pass only resets the flag; no view properties are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

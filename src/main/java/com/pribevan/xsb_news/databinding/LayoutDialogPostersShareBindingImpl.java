/*
 * Supplies the concrete binding for layout_dialog_posters_share. A static map assigns each id'd
 * view a slot from 1 to 10. The public constructor asks mapBindings to fill an 11-slot array from
 * the view tree, and the private constructor hands those slots to the superclass fields, with slot
 * 0 as the LinearLayout root. The binding declares no variables or observed fields. Its dirty-flag
 * state only records that one rebind is pending until executeBindings clears it.
 */
package com.pribevan.xsb_news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news.R;

public class LayoutDialogPostersShareBindingImpl extends LayoutDialogPostersShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered, so mapBindings receives null for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to an index in the bindings array; for example, cancel_btn maps to 10, so
        // bindings[10] becomes the cancelBtn field below. Index 0 is left for the root.
        sViewsWithIds.put(R.id.layout_posters, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.qr_code, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.weather, 6);
        sViewsWithIds.put(R.id.week, 7);
        sViewsWithIds.put(R.id.date, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.cancel_btn, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutDialogPostersShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers index 0 for the root plus the ten ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutDialogPostersShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed as _localFieldCount matches onFieldChange never reacting to any field.
        // The casts follow the id map: bindings[8] is date, bindings[3] is image, and so on, in
        // the superclass parameter order.
        super(bindingComponent, root, 0
            , (RRTextView) bindings[10]
            , (RRTextView) bindings[8]
            , (RRImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (RRImageView) bindings[4]
            , (RecyclerView) bindings[9]
            , (RRTextView) bindings[5]
            , (RRTextView) bindings[2]
            , (RRImageView) bindings[6]
            , (RRTextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets setRootTag attach this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set from its initializer, which runs right after the
        // super call. invalidateAll then narrows it to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the instance lock so that hasPendingBindings and
                // executeBindings, which also lock, see a consistent value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending: true after construction or invalidateAll,
            // false once executeBindings has run.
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
            // Only the flags are reset and no view is touched, so a rebind just marks the binding
            // as up to date.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

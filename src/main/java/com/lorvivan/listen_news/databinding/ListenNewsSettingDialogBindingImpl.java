/*
 * Binding for the stop-timer sheet's RConstraintLayout root and its six views, with no variables.
 * The constructor collects the views into a seven-slot array by id, hands six of them to the base
 * class and keeps the root privately. It then tags the root with this binding and marks it dirty,
 * and executeBindings only clears the flag.
 */
package com.lorvivan.listen_news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.listen_news.R;

public class ListenNewsSettingDialogBindingImpl extends ListenNewsSettingDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.nostart, 2);
        sViewsWithIds.put(R.id.playcurrent, 3);
        sViewsWithIds.put(R.id.playfifteen, 4);
        sViewsWithIds.put(R.id.playthirty, 5);
        sViewsWithIds.put(R.id.playcustomize, 6);
    }
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView0;

    public ListenNewsSettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 7 is the six mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListenNewsSettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: bindings[6] is the playcustomize view, and it is passed fourth because the base
        // constructor lists playcustomize before playfifteen and playthirty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.lorvivan.view.RRTextView) bindings[2]
            , (com.lorvivan.view.RRTextView) bindings[3]
            , (com.lorvivan.view.RRTextView) bindings[6]
            , (com.lorvivan.view.RRTextView) bindings[4]
            , (com.lorvivan.view.RRTextView) bindings[5]
            );
        this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag below then records this binding on the root.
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
        // Read under the same lock that invalidateAll and executeBindings write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is stored.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

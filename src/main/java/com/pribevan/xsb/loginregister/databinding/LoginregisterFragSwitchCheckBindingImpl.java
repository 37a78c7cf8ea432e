/*
 * Concrete binding for the switch-check layout. The constructor maps the inflated tree into six
 * slots, hands slots 1 to 5 to the parent fields and keeps slot 0 as the root. mDirtyFlags,
 * guarded by synchronized(this), is set by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings without touching any view.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.xsb.loginregister.R;

public class LoginregisterFragSwitchCheckBindingImpl extends LoginregisterFragSwitchCheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Index 0 is not listed and holds the
        // root, read as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lfsc_main_message_tv, 1);
        sViewsWithIds.put(R.id.lfsc_check_btn, 2);
        sViewsWithIds.put(R.id.lfsc_cancel_btn, 3);
        sViewsWithIds.put(R.id.lfsc_loading_lv, 4);
        sViewsWithIds.put(R.id.lfsc_check_group, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginregisterFragSwitchCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginregisterFragSwitchCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the map above; for example, lfsc_cancel_btn is 3, so bindings[3]
        // becomes lfscCancelBtn. The 0 is the count of observed local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.pribevan.view.LoadingView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a non-zero flag, so hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Only the dialogBean variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (com.pribevan.xsb.loginregister.BR.dialogBean == variableId) {
            setDialogBean((com.pribevan.xsb.loginregister.dialog.SwitchDialogUtil.SwitchDialogBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogBean(@Nullable com.pribevan.xsb.loginregister.dialog.SwitchDialogUtil.SwitchDialogBean DialogBean) {
        // Only stores the bean: no dirty flag is set and no rebind is requested.
        this.mDialogBean = DialogBean;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

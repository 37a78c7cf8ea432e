/*
 * Concrete binding for the city item layout. Its constructor maps three views by position, clears
 * their tags, marks everything dirty and requests a rebind. setBean stores the bean, sets dirty
 * flag 0x1 and requests a rebind. executeBindings, run later by the framework, takes and clears
 * the dirty flags under the object's lock. It then copies the bean's name and logo into the text
 * and image views whenever either flag is set. mDirtyFlags is shared state and is only changed
 * inside synchronized(this).
 */
package com.pribevan.xsb.loginregister.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb.loginregister.BR;

public class DialogLayoutCityItemBindingImpl extends DialogLayoutCityItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DialogLayoutCityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills an array of three views; both lookup tables are
        // null because the layout has no included layouts or ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLayoutCityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions come from the layout: 0 is the RLinearLayout container, 1 the icon and 2
        // the name.
        super(bindingComponent, root, 0
            , (com.lorvivan.view.RRImageView) bindings[1]
            , (com.lorvivan.view.RRTextView) bindings[2]
            , (com.ruffian.library.widget.RLinearLayout) bindings[0]
            );
        // Clears the tags the layout used to locate these views during mapping.
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag; the 0x3 mask in executeBindings also covers it,
                // so the next pass rebinds even when no bean has been set.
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
        // Only BR.d is handled; any other variable ID changes nothing and returns false.
        if (BR.d == variableId) {
            setBean((com.pribevan.mvp.bean.CascadeTenant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.pribevan.mvp.bean.CascadeTenant Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps any pending invalidate-all flag: with 0x2 pending, setting a bean makes the
            // flags 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners observing this binding that BR.d changed.
        notifyPropertyChanged(BR.d);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a setBean that runs during this pass sets
        // a new flag and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextCasCadeTenantName = null;
        com.pribevan.mvp.bean.CascadeTenant bean = mBean;
        java.lang.String beanGetApp_logo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, both values stay null, so the image loader gets a null logo
                // and the name text is set to null.
                if (bean != null) {
                    // read bean.name
                    androidTextCasCadeTenantName = bean.getName();
                    // read bean.app_logo
                    beanGetApp_logo = bean.getApp_logo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever flag 0x1 or 0x2 is set, e.g. flags 0x1 give 0x1 & 0x3 = 1, which is
            // not zero, so both views are refreshed together.
            com.pribevan.xsb_news_common.utils.GlideAppUtils.setImageData(this.appIcon, beanGetApp_logo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, androidTextCasCadeTenantName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}

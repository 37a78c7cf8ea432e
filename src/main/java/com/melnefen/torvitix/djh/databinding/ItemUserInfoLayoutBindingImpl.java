/*
 * Concrete binding for the user info layout that drives one thing from the issearch flag: the
 * delete icon is hidden when the flag is true and shown when it is false or null. It maps eleven
 * views and keeps dirty bits, where 0x1 means issearch changed and 0x2 means refresh everything.
 * executeBindings reads and clears those bits under the object lock before applying the
 * visibility. The flag is a plain value, not an observable, so no field registrations or change
 * callbacks are involved.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class ItemUserInfoLayoutBindingImpl extends ItemUserInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array. Slots 0 and 1, the root and the delete
     * icon, are not listed here, and those are the two whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.face_root_id, 2);
        sViewsWithIds.put(R.id.comment_user_face_id, 3);
        sViewsWithIds.put(R.id.freely_user_v_id, 4);
        sViewsWithIds.put(R.id.nickroot, 5);
        sViewsWithIds.put(R.id.u_name_id, 6);
        sViewsWithIds.put(R.id.time_id, 7);
        sViewsWithIds.put(R.id.zd_id, 8);
        sViewsWithIds.put(R.id.more_id, 9);
        sViewsWithIds.put(R.id.flow_id, 10);
    }

    private long mDirtyFlags = -1L;

    public ItemUserInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 the delete icon, and 2 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemUserInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, since issearch is a plain Boolean. The argument order follows
        // the superclass constructor, not the slot numbers.
        super(bindingComponent, root, 0
                , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.pribevan.view.RoundTextView) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (com.pribevan.view.RoundTextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.pribevan.view.RoundTextView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                );
        this.deleteId.setTag(null);
        this.topicTopRootId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x2, which the 0x3 mask in executeBindings handles as
            // a full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (BR.issearch == variableId) {
            setIssearch((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIssearch(@Nullable java.lang.Boolean Issearch) {
        this.mIssearch = Issearch;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.issearch);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Issearch = mIssearch;
        boolean issearchSafeUnbox = false;
        int issearchViewGoneViewVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // read safeUnbox(Issearch)
                issearchSafeUnbox = ViewDataBinding.safeUnbox(Issearch);
            if((dirtyFlags & 0x3L) != 0) {
                if(issearchSafeUnbox) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read safeUnbox(Issearch) ? View.GONE : View.VISIBLE
                issearchViewGoneViewVisible = ((issearchSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The icon is written only if one of the two state bits is set; otherwise it keeps its
        // last visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            this.deleteId.setVisibility(issearchViewGoneViewVisible);
        }
    }

}

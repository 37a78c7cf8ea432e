/*
 * Concrete binding for the dajianghao item layout, which has no variables and no observed fields.
 * The constructor has mapBindings collect the layout's views into an array by slot, hands the
 * slots to the parent's typed fields, and then marks the binding dirty. mDirtyFlags links
 * invalidateAll, hasPendingBindings and executeBindings. A rebind only clears the flag, because no
 * view properties are set from data.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.R;

public class DajianghaoItemLayoutBindingImpl extends DajianghaoItemLayoutBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids
        // take 1 to 13 and mapBindings is asked for 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_id, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 3);
        sViewsWithIds.put(R.id.rqhbg, 4);
        sViewsWithIds.put(R.id.zwhbg, 5);
        sViewsWithIds.put(R.id.bg, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.more, 8);
        sViewsWithIds.put(R.id.originallist, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.advert_list_banner_id, 11);
        sViewsWithIds.put(R.id.tablayout, 12);
        sViewsWithIds.put(R.id.tabpager, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DajianghaoItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-element array, placing each view with an id at the
        // slot given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DajianghaoItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match sViewsWithIds. For example, advert_list_banner_id maps to 11,
        // so bindings[11] becomes advertListBannerId; renumbering one side without the other casts
        // the wrong view.
        super(bindingComponent, root, 0
            , (com.melnefen.torvitix.view.banner.AdvertListImageBanner) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[8]
            , (me.jingbin.library.ByRecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[10]
            , (com.melnefen.torvitix.view.CustomSwipeRefreshLayout) bindings[1]
            , (com.angcyo.tablayout.DslTabLayout) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        // Slot 0 is always the root, hence the ConstraintLayout cast.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once its views have been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so one binding pass is scheduled as soon
        // as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, because there are no variable bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; zeroing the flags is what makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

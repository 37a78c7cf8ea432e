/*
 * Renders a UserFollowListBean into the popularity item: logo and name go into the image and
 * title, and the follow state drives the round text view's background, label and text color.
 * setItem sets bit 0x1, a hasFollow change on the observed bean sets 0x2, and invalidateAll resets
 * the bits to 0x4; each asks for a rebind. executeBindings takes and clears the bits, updates logo
 * and title only under mask 0x5 and the follow toggle under 0x7, so a follow change alone never
 * reloads the logo.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class DajianghaoPopularityItemLayoutBindingImpl extends DajianghaoPopularityItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // logoroot has an id but no binding expression, so it gets slot 4 of the five-slot array;
        // slots 0 to 3 hold the root, logo, title and toggle.
        sViewsWithIds.put(R.id.logoroot, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DajianghaoPopularityItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DajianghaoPopularityItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable local field, the item, is tracked even though five views are mapped.
        super(bindingComponent, root, 1
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[2]
            , (com.pribevan.view.RoundTextView) bindings[3]
            );
        // mapBindings has already used these tags to locate the views, so they are cleared here.
        this.logo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.userFollowItemClickId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x7 masks, so every view is refreshed on the next
                // pass, even with no item.
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.user.UserFollowListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.user.UserFollowListBean Item) {
        // Watching the new bean at local field 0 is how a later hasFollow notification reaches
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.melnefen.torvitix.djh.bean.user.UserFollowListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.melnefen.torvitix.djh.bean.user.UserFollowListBean Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasFollow) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a change arriving during this pass
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetName = null;
        java.lang.String itemLogo = null;
        android.graphics.drawable.Drawable userFollowItemClickIdAndroidDrawableHeadlineSubscribeNewYesAddBgUserFollowItemClickIdAndroidDrawableHeadlineSubscribeNewAddBg = null;
        java.lang.String itemIsHasFollowFollowedTextFollowText = null;
        com.melnefen.torvitix.djh.bean.user.UserFollowListBean item = mItem;
        boolean itemIsHasFollow = false;
        int androidColorNickNameColorItemIsHasFollowAndroidColorAppMainColorColorAndroidColorClockSignMisscolorColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: after a hasFollow change dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so name and
            // logo stay null and the logo and title views are left untouched below.
            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.getName()
                    itemGetName = item.getName();
                    // read item.logo
                    itemLogo = item.getLogo();
                }
            }


                // A null item keeps itemIsHasFollow false, which selects the
                // headline_subscribe_new_add_bg background, the second label and the
                // clock_sign_misscolor color.
                if (item != null) {
                    // read item.isHasFollow()
                    itemIsHasFollow = item.isHasFollow();
                }
                // Records the chosen branch in the local copy only; mDirtyFlags was already
                // cleared above.
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemIsHasFollow) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read data binding from ternary operator
                userFollowItemClickIdAndroidDrawableHeadlineSubscribeNewYesAddBgUserFollowItemClickIdAndroidDrawableHeadlineSubscribeNewAddBg = (itemIsHasFollow) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userFollowItemClickId.getContext(), R.drawable.headline_subscribe_new_yes_add_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userFollowItemClickId.getContext(), R.drawable.headline_subscribe_new_add_bg));
                // read data binding from ternary operator
                itemIsHasFollowFollowedTextFollowText = (itemIsHasFollow) ? ("\u5df2\u5173\u6ce8") : ("+ \u5173\u6ce8");
                // read data binding from ternary operator
                androidColorNickNameColorItemIsHasFollowAndroidColorAppMainColorColorAndroidColorClockSignMisscolorColor = (itemIsHasFollow) ? (getColorFromResource(userFollowItemClickId, R.color.app_main_color)) : (getColorFromResource(userFollowItemClickId, R.color.clock_sign_misscolor));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setFaceImage(this.logo, itemLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemGetName);
        }
        // Background, label and color are applied together so all three reflect the same
        // itemIsHasFollow value.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.userFollowItemClickId, userFollowItemClickIdAndroidDrawableHeadlineSubscribeNewYesAddBgUserFollowItemClickIdAndroidDrawableHeadlineSubscribeNewAddBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFollowItemClickId, itemIsHasFollowFollowedTextFollowText);
            this.userFollowItemClickId.setTextColor(androidColorNickNameColorItemIsHasFollowAndroidColorAppMainColorColorAndroidColorClockSignMisscolorColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.hasFollow
        flag 2 (0x4L): null
        flags 3-8 (0x8L-0x100L): branches of item.hasFollow
    flag mapping end*/
}

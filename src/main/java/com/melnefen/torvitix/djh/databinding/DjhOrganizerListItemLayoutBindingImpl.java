/*
 * Binds a UserFollowListBean to one list row: an avatar, a name text, a marker image shown only
 * when the item's ident equals 1, and a follow button whose label, background and text colour
 * depend on hasFollow. setItem, property-change callbacks and invalidateAll each set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and updates only the
 * view groups they cover. Bit 0x1 stands for a new item, 0x2 for a hasFollow-only change and 0x4
 * for a full refresh. The flag field is read and written under the object's own lock.
 */
package com.melnefen.torvitix.djh.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.BindingAdapter;
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public class DjhOrganizerListItemLayoutBindingImpl extends DjhOrganizerListItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no extra id lookups, so
        // mapBindings finds the five views by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final CustormListTextTitle mboundView3;

    public DjhOrganizerListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 5 views indexed by binding
        // tag; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DjhOrganizerListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, index 0, which setItem
        // uses for the item.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[1]
            , (RoundTextView) bindings[4]
            , (ImageView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings read; setRootTag then
        // links the root view back to this binding.
        this.bgroot.setTag(null);
        this.face.setTag(null);
        this.mboundView3 = (CustormListTextTitle) bindings[3];
        this.mboundView3.setTag(null);
        this.userFollowItemClickId.setTag(null);
        this.vip.setTag(null);
        setRootTag(root);
        // Schedules the first bind even before any item is set; with a null item the row shows the
        // not-followed button and hides the marker.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because both masks tested in executeBindings, 0x5 and
                // 0x7, contain bit 0x4.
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
        // Only the item variable is handled; any other id returns false so the caller knows it was
        // not applied.
        if (BR.item == variableId) {
            setItem((UserFollowListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable UserFollowListBean Item) {
        // Registers a listener on the new item under local field 0, so its later property
        // notifications reach onFieldChange with id 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that item changed, then schedules executeBindings
        // instead of binding at once.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((UserFollowListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(UserFollowListBean Item, int fieldId) {
        // A notification for all properties is treated like a new item and refreshes every view. A
        // hasFollow notification sets 0x2, which only the 0x7 mask covers, so the name, avatar and
        // marker are left alone. Any other property returns false and changes nothing.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while views are updated sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserFollowListBean item = mItem;
        String itemName = null;
        String itemLogo = null;
        boolean itemHasFollow = false;
        int itemIdent = 0;
        int vipVisibility = 0;
        String followText = null;
        Drawable followBackground = null;
        int followTextColor = 0;

        // Example: after a hasFollow-only change dirtyFlags is 0x2; 0x2 & 0x7 is nonzero, so the
        // button values are computed, but 0x2 & 0x5 is zero, so name, logo and ident are not read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.hasFollow
                    itemHasFollow = item.isHasFollow();
                }

                if((dirtyFlags & 0x7L) != 0) {
                    if(itemHasFollow) {
                            // These higher bits lie outside the 0x5 and 0x7 masks, so they do not
                            // change which views are written below.
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read item.hasFollow ? @drawable/headline_subscribe_new_yes_add_bg : @drawable/headline_subscribe_new_add_bg
                followBackground = AppCompatResources.getDrawable(userFollowItemClickId.getContext(), itemHasFollow ? R.drawable.headline_subscribe_new_yes_add_bg : R.drawable.headline_subscribe_new_add_bg);
                // read item.hasFollow ? @color/app_main_color : @color/clock_sign_misscolor
                followTextColor = ViewDataBinding.getColorFromResource(userFollowItemClickId, itemHasFollow ? R.color.app_main_color : R.color.clock_sign_misscolor);
                // read item.hasFollow ? "已关注" : "+关注"
                followText = ((itemHasFollow) ? ("已关注") : ("+关注"));

            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.logo
                    itemLogo = item.getLogo();
                    // read item.ident
                    itemIdent = item.getIdent();
                }
                // With a null item ident stays 0, so the marker is hidden; 0 is View.VISIBLE and 8
                // is View.GONE.
                boolean itemIdentIsOne = itemIdent == 1;
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemIdentIsOne) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read item.ident == 1 ? 0 : 8
                vipVisibility = ((itemIdentIsOne)) ? (0) : (8);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapter.setFaceImage(this.face, itemLogo);
            TextViewBindingAdapter.setText(this.mboundView3, itemName);
            this.vip.setVisibility(vipVisibility);
        }
        // The follow button is rewritten for any of the three bits, including a hasFollow-only
        // change.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.userFollowItemClickId, followText);
            ViewBindingAdapter.setBackground(this.userFollowItemClickId, followBackground);
            this.userFollowItemClickId.setTextColor(followTextColor);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before the
     * first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.hasFollow
        flag 2 (0x4L): null
    flag mapping end*/
}

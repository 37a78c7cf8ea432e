/*
 * Fills a searched-user row from a UserFollowListBean: the avatar, the name, a remark text shown
 * only when the description is non-empty, and a follow button styled by hasFollow. setItem,
 * property-change callbacks and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears them and writes only the views those bits cover. Bit 0x1
 * means a new item, 0x2 a hasFollow change and 0x4 a full refresh. All access to the flag field is
 * synchronized on this object.
 */
package com.melnefen.torvitix.djh.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.BindingAdapter;
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public class DjhSearhUserItemLayoutBindingImpl extends DjhSearhUserItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DjhSearhUserItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 5 tagged views; slot 0 is the root, 1 the avatar, 2 the name, 3
        // the remark and 4 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DjhSearhUserItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RoundTextView) bindings[3]
            , (RoundTextView) bindings[4]
            , (RoundedImageView) bindings[1]
            , (RoundTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removing the binding tags after lookup leaves the views untagged; setRootTag then ties
        // the root view to this binding.
        this.mboundView0.setTag(null);
        this.userFollowItemRemarkId.setTag(null);
        this.vfFollowButtonRv.setTag(null);
        this.vfFollowHeadCv.setTag(null);
        this.vfFollowNameRv.setTag(null);
        setRootTag(root);
        // Requests the first bind so the row is filled even with no item; with a null item the
        // remark is hidden and the button shows the not-followed style.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone suffices because it is in both masks, 0x5 and 0x7, that
                // executeBindings checks.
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
        // Only the item variable is accepted; other ids return false.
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
        // Moves the change listener from the previous item to this one under local field 0, so its
        // notifications come back through onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Signals that the item variable changed and defers the view update to executeBindings.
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
        // A whole-object notification counts as a new item and refreshes every view. A hasFollow
        // notification sets 0x2, which only the button block tests. Other properties return false
        // and cause no rebind.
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
            // Taking and zeroing the flags under the lock means a change made during this pass
            // sets new bits and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserFollowListBean item = mItem;
        int remarkVisibility = 0;
        String itemDescription = null;
        int followTextColor = 0;
        String followText = null;
        Drawable followBackground = null;
        String itemName = null;
        String itemLogo = null;
        boolean itemHasFollow = false;

        // Example: a hasFollow-only change gives 0x2, which passes the 0x7 test but fails 0x5, so
        // the button is restyled while the name, avatar and remark are untouched.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null item leaves hasFollow false, selecting the not-followed colour, label and
                // background.
                if (item != null) {
                    // read item.hasFollow
                    itemHasFollow = item.isHasFollow();
                }

                if((dirtyFlags & 0x7L) != 0) {
                    if(itemHasFollow) {
                            // These branch bits sit outside the 0x5 and 0x7 masks and do not
                            // affect which views are written.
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

                // read item.hasFollow ? @color/color_white : @color/freely_user_uselect_txt_color
                followTextColor = ViewDataBinding.getColorFromResource(vfFollowButtonRv, itemHasFollow ? R.color.color_white : R.color.freely_user_uselect_txt_color);
                // read item.hasFollow ? "已关注" : "+关注"
                followText = ((itemHasFollow) ? ("已关注") : ("+关注"));
                // read item.hasFollow ? @drawable/bg_radius_red : @drawable/bg_radius
                followBackground = AppCompatResources.getDrawable(vfFollowButtonRv.getContext(), itemHasFollow ? R.drawable.bg_radius_red : R.drawable.bg_radius);

            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.name
                    itemName = item.getName();
                    // read item.logo
                    itemLogo = item.getLogo();
                }
                // TextUtils.isEmpty is true for both null and "", so a missing or empty
                // description hides the remark (8 is View.GONE, 0 is View.VISIBLE).
                boolean hasDescription = !TextUtils.isEmpty(itemDescription);
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasDescription) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read !TextUtils.isEmpty(item.description) ? 0 : 8
                remarkVisibility = hasDescription ? 0 : 8;
            }
        }
        // Text, avatar and remark visibility are written only for a new item or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.userFollowItemRemarkId, itemDescription);
            this.userFollowItemRemarkId.setVisibility(remarkVisibility);
            BindingAdapter.setFaceImage(this.vfFollowHeadCv, itemLogo);
            TextViewBindingAdapter.setText(this.vfFollowNameRv, itemName);
        }
        // The button is restyled for any pending bit, including a hasFollow-only change.
        if ((dirtyFlags & 0x7L) != 0) {
            this.vfFollowButtonRv.setTextColor(followTextColor);
            ViewBindingAdapter.setBackground(this.vfFollowButtonRv, followBackground);
            TextViewBindingAdapter.setText(this.vfFollowButtonRv, followText);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.hasFollow
        flag 2 (0x4L): null
    flag mapping end*/
}

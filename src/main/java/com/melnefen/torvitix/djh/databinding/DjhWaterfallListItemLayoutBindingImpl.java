/*
 * Binds a waterfall list item row to a ColunmNewsListBean. setItem registers the item as
 * observable field 0, stores it, sets dirty bit 0x1 and schedules a rebind. A BR._all change from
 * the item sets the same bit through onChangeItem. executeBindings copies and clears the flags
 * under the lock and reads the item's view count, image source, title, type and user. From these
 * it derives visibilities: the cover image shows only for a non-empty source, while the
 * placeholder image and second title take the opposite state, and the video icon shows for types
 * 72 and 73. Bits above 0x3 are set only on the local copy, to record which branch was taken.
 */
package com.melnefen.torvitix.djh.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.BindingAdapter;

public class DjhWaterfallListItemLayoutBindingImpl extends DjhWaterfallListItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier has no binding expression, so it is found by ID in slot 9.
        sViewsWithIds.put(R.id.barrier, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DjhWaterfallListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are walked, with slot 0 being the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DjhWaterfallListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed item, is registered in setItem as index 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[2]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[5]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[3]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[6]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[7]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[8]
            );
        this.face.setTag(null);
        this.isvideo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noface.setTag(null);
        this.title.setTag(null);
        this.title1.setTag(null);
        this.uface.setTag(null);
        this.uname.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind writes every view, even with a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item) {
        // Replaces any earlier registration on slot 0, so only the current item's changes reach
        // onFieldChange. Passing null removes the registration.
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
                // Local field 0 is the item registered in setItem.
                return onChangeItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item, int fieldId) {
        // Only a whole-object change marks the row dirty. A change to a specific field ID returns
        // false and does not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemView = 0;
        java.lang.String itemWaterFallSrc = null;
        com.melnefen.torvitix.djh.bean.user.UserInfo ItemUser = null;
        java.lang.String ItemTitle = null;
        int itemType = 0;
        java.lang.String ItemUserName = null;
        java.lang.String ItemUserLogo = null;
        boolean waterFallSrcEmpty = false;
        boolean titleEmpty = false;
        boolean itemTypeIs72 = false;
        boolean itemTypeIs73 = false;
        boolean showVideoIcon = false;
        int faceVisibility = 0;
        int nofaceVisibility = 0;
        int titleVisibility = 0;
        int isvideoVisibility = 0;
        java.lang.String viewText = null;
        com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, view and type stay 0 and the strings stay null. That gives the
                // count string "0", hides the cover, title and video icon, and shows the
                // placeholder and second title.
                if (Item != null) {
                    // read Item.view
                    itemView = Item.getView();
                    // read Item.waterFallSrc
                    itemWaterFallSrc = Item.getWaterFallSrc();
                    // read Item.user
                    ItemUser = Item.getUser();
                    // read Item.title
                    ItemTitle = Item.getTitle();
                    // read Item.type
                    itemType = Item.getType();
                }

                // read String.valueOf(Item.view)
                java.lang.String itemViewString = "" + itemView;
                // read TextUtils.isEmpty(Item.waterFallSrc)
                waterFallSrcEmpty = TextUtils.isEmpty(itemWaterFallSrc);
                // read TextUtils.isEmpty(Item.title)
                titleEmpty = TextUtils.isEmpty(ItemTitle);
                // read Item.type == 72
                itemTypeIs72 = itemType == 72;
                // These bits change only the local copy, recording which visibility branch was
                // taken. Of the extra bits, only 0x4 is tested later.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (waterFallSrcEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (titleEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Bit 0x4 means the type is not 72, and it gates the type 73 check below. For type
                // 72, bit 0x8 is set instead, itemTypeIs73 stays false, and the icon still shows
                // through the first operand.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemTypeIs72) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // A null user leaves the name and logo null, so the name text is cleared and
                // setFaceImage receives null.
                if (ItemUser != null) {
                    // read Item.user.name
                    ItemUserName = ItemUser.getName();
                    // read Item.user.logo
                    ItemUserLogo = ItemUser.getLogo();
                }

                // For example, a view count of 0 goes to the formatter as the string "0".
                java.lang.String formattedView = AppUtils.formatCountWithDecimals(itemViewString, false, 1);
                faceVisibility = (waterFallSrcEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                nofaceVisibility = (waterFallSrcEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
                // Title visibility depends only on the title text, not on whether a cover exists.
                titleVisibility = (titleEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                // The count text is a fixed label prefix followed by the formatted view count.
                viewText = "阅 " + formattedView;
        }
        // only evaluated when the type is not 72
        if ((dirtyFlags & 0x4L) != 0) {
                // read Item.type == 73
                itemTypeIs73 = itemType == 73;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // For type 73, 0x4 was set, so itemTypeIs73 is true and the icon becomes VISIBLE.
                // For any other non-72 type it is GONE.
                showVideoIcon = (itemTypeIs72) ? true : itemTypeIs73;
            if((dirtyFlags & 0x3L) != 0) {
                if(showVideoIcon) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                isvideoVisibility = (showVideoIcon) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The image source is passed even when it is empty. In that case the face view is
                // set to GONE just below.
                BindingAdapter.setImageDync(this.face, itemWaterFallSrc);
                this.face.setVisibility(faceVisibility);
                this.isvideo.setVisibility(isvideoVisibility);
                this.noface.setVisibility(nofaceVisibility);
                this.title.setVisibility(titleVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemTitle);
                // The second title follows the placeholder's visibility. An item with no cover and
                // a non-empty title therefore shows the same text in both title and title1.
                this.title1.setVisibility(nofaceVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title1, ItemTitle);
                BindingAdapter.setFaceImage(this.uface, ItemUserLogo);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uname, ItemUserName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view, viewText);
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

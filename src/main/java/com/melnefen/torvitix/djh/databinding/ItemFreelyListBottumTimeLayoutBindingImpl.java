/*
 * Keeps the root and three views of the freely-list row in step with a ColunmNewsListBean. Calls
 * to setItem or invalidateAll, and whole-object changes reported by the observed item, set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those flags under the
 * object lock, derives texts and visibilities from the item, and writes them to the views. Bit 0x1
 * marks a changed item and 0x2 a full refresh, so mask 0x3 means something must be redone. Higher
 * bits exist only in the local copy and record which branch of each condition was taken.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.BR;

public class ItemFreelyListBottumTimeLayoutBindingImpl extends ItemFreelyListBottumTimeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    /**
     * The initial value -1 has every bit set; the constructor's invalidateAll replaces it with 0x2
     * before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public ItemFreelyListBottumTimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views: slot 0 is the root layout, 1 the type label, 2 the time text and 3 the
        // view-count text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFreelyListBottumTimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields; slot 0 is the item registered in setItem.
        super(bindingComponent, root, 1
                , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[2]
                , (com.pribevan.view.RoundTextView) bindings[1]
                , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[3]
        );
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views are already mapped into fields, so their tags are reset to null.
        this.rootConstraintLayout.setTag(null);
        this.timeTxtId.setTag(null);
        this.type.setTag(null);
        this.yTxtId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; this is harmless because
            // the 0x3 mask in executeBindings treats 0x2 as redo everything.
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
        // Only the item variable is known here; any other id returns false so the caller can tell
        // it was not applied.
        if (BR.item == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item) {
        // Registers the new item for change callbacks under local field id 0, which onFieldChange
        // routes to onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty; a change to a single property
        // returns false and leads to no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setItem arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnefen.torvitix.djh.bean.ColunmNewsListBean item = mItem;
        java.lang.String itemViewAppendString = null;
        int itemUserNullViewVisibleViewGone = 0;
        com.melnefen.torvitix.djh.bean.video.CommentUserInfo itemUser = null;
        boolean itemTypeInt67 = false;
        int itemView = 0;
        java.lang.String AppUtilsFormatRelativeDateAppUtilsFormatTimestampItemReleaseTime1000LTrueJavaLangStringJavaLangStringBoolean = null;
        boolean itemUserNull = false;
        int itemType = 0;
        boolean itemTypeInt77 = false;
        int typeVisibleViewGoneViewVisibleTypeNull = 0;
        java.lang.String itemUserTypeQzQstring = null;
        long itemReleaseTime = 0;
        long itemReleaseTime1000L = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read keeps its default: view count 0, no user, release
                // time 0 and type 0. The row then shows the count text with 0, the root stays
                // visible and the type label is hidden.
                if (item != null) {
                    // read item.view
                    itemView = item.getView();
                    // read item.user
                    itemUser = item.getUser();
                    // read item.releaseTime
                    itemReleaseTime = item.getReleaseTime();
                    // read item.type
                    itemType = item.getType();
                }


                // read "阅" + item.view
                itemViewAppendString = "阅"+itemView;
            // read item.user == null
            itemUserNull = (itemUser) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemUserNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.releaseTime * 1000L
                itemReleaseTime1000L = itemReleaseTime * 1000L;
                // read AppUtils.formatRelativeDate(AppUtils.formatTimestamp(item.releaseTime * 1000L), "", true)
                AppUtilsFormatRelativeDateAppUtilsFormatTimestampItemReleaseTime1000LTrueJavaLangStringJavaLangStringBoolean = com.melnefen.torvitix.attendance.utils.AppUtils.formatRelativeDate(com.melnefen.torvitix.attendance.utils.AppUtils.formatTimestamp(itemReleaseTime1000L),"",true);
                // read item.type == 67
                itemTypeInt67 = (itemType) == (67);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTypeInt67) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read item.user == null ? View.VISIBLE : View.GONE
                itemUserNullViewVisibleViewGone = ((itemUserNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x140 can only be set when the type is not 67, because the else branch adds 0x40 and
        // 0x100. The 77 test therefore runs only for those items, and for type 67 itemTypeInt77
        // stays false.
        if ((dirtyFlags & 0x140L) != 0) {

                // read item.type == 77
                itemTypeInt77 = (itemType) == (77);
            if((dirtyFlags & 0x40L) != 0) {
                if(itemTypeInt77) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                // read item.type == 77 ? "圈子" : ""
                itemUserTypeQzQstring = ((itemTypeInt77) ? ("圈子") : (""));
            }
        }
        // Picks the label text: type 67 overrides it with its own label, type 77 keeps the one
        // chosen above, and any other type keeps the empty string. The label is visible only for
        // 67 or 77.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.type == 67 ? "话题" : (item.type == 77 ? "圈子" : "")
                if (itemTypeInt67) {
                    itemUserTypeQzQstring = "话题";
                }
                // the type label is shown for type 67 or 77
                boolean itemTypeInt67ItemTypeInt77 = itemTypeInt67 || itemTypeInt77;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTypeInt67ItemTypeInt77) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (item.type == 67 || item.type == 77) ? View.VISIBLE : View.GONE
                typeVisibleViewGoneViewVisibleTypeNull = ((itemTypeInt67ItemTypeInt77) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        } else {
            // Nothing is dirty, so the views are not written below and this value goes unused.
            itemUserTypeQzQstring = null;
        }


        // Views are written only when something is dirty. The root's visibility depends on the
        // user alone, independent of the type label.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootConstraintLayout.setVisibility(itemUserNullViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTxtId, AppUtilsFormatRelativeDateAppUtilsFormatTimestampItemReleaseTime1000LTrueJavaLangStringJavaLangStringBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, itemUserTypeQzQstring);
            this.type.setVisibility(typeVisibleViewGoneViewVisibleTypeNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yTxtId, itemViewAppendString);
        }
    }


}

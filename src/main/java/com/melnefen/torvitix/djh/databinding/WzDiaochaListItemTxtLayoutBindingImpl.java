/*
 * Shows one news-list entry by copying a WzNewsListBean into four text views: read count, a
 * relative publish time, the trimmed title and the like count. setItem stores the bean, sets dirty
 * bit 0x1, notifies observers and asks for a rebind. invalidateAll sets bit 0x2 to force a refresh
 * with the current bean. executeBindings later takes and clears the dirty bits under the object
 * lock, then converts the bean fields and pushes the text. The static id map places the space and
 * both icons in slots the superclass constructor expects.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class WzDiaochaListItemTxtLayoutBindingImpl extends WzDiaochaListItemTxtLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go in slots 5, 6 and 7 of the bindings array; mapBindings fills the
        // remaining slots from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.icon1, 6);
        sViewsWithIds.put(R.id.icon2, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WzDiaochaListItemTxtLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 8-element array, and the private constructor reads it by index,
        // so each cast must match the slot layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WzDiaochaListItemTxtLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[2]
            , (android.widget.Space) bindings[5]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[4]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[1]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.seenumber.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.zannumber.setTag(null);
        // Attaches this binding to root so a later lookup on that view returns this instance.
        setRootTag(root);
        // Schedules the first bind, so the views are filled even before any setItem call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping bit 0x1; this is harmless because
                // executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted, and a value of another type throws ClassCastException; any
        // other id returns false so the caller knows this layout has no such variable.
        if (BR.item == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.wz.WzNewsListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.wz.WzNewsListBean Item) {
        // The bean is stored before the dirty bit is set, so the pass this triggers reads the new
        // value.
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps any other pending bit, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setItem that arrives during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer readCount = null;
        java.lang.String title = null;
        com.melnefen.torvitix.djh.bean.wz.WzNewsListBean item = mItem;
        java.lang.String timeToV = null;
        java.lang.Long publishedAt = null;
        java.lang.Integer likeCount = null;
        java.lang.String StringValueOfItemLikeCountConfig = null;
        java.lang.String StringValueOfItemReadCountConfig = null;

        // With a null item the boxed locals stay null and safeUnbox turns them into 0, so both
        // counts show "0" and the title is null. A like_count_config of 12 becomes "12".
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    likeCount = item.getLike_count_config();
                    publishedAt = item.getPublished_at();
                    title = item.getDoc_title();
                    readCount = item.getRead_count_config();
                }


                // read item.like_count_config
                int itemLikeCountConfig = ViewDataBinding.safeUnbox(likeCount);
                // read item.published_at
                long itemPublishedAt = ViewDataBinding.safeUnbox(publishedAt);
                // read item.read_count_config
                int itemReadCountConfig = ViewDataBinding.safeUnbox(readCount);
                // read item.doc_title
                String itemDocTitle = (title != null ? title.trim() : null);
            // read String.valueOf(item.like_count_config)
            StringValueOfItemLikeCountConfig = java.lang.String.valueOf(itemLikeCountConfig);
            // read com.melnefen.torvitix.attendance.utils.AppUtils.formatTimestamp(item.published_at, "yyyy-MM-dd HH:mm:ss")
            java.lang.String formattedPublishedAt = com.melnefen.torvitix.attendance.utils.AppUtils.formatTimestamp(itemPublishedAt, "yyyy-MM-dd HH:mm:ss");
            // read String.valueOf(item.read_count_config)
            StringValueOfItemReadCountConfig = java.lang.String.valueOf(itemReadCountConfig);
            // read com.melnefen.torvitix.attendance.utils.AppUtils.formatRelativeDate(com.melnefen.torvitix.attendance.utils.AppUtils.formatTimestamp(item.published_at, "yyyy-MM-dd HH:mm:ss"), "", true)
            timeToV = com.melnefen.torvitix.attendance.utils.AppUtils.formatRelativeDate(formattedPublishedAt, "", true);

            // Reuses the local title to carry the trimmed text to the setter; for example "
            // Notice " becomes "Notice".
            title = itemDocTitle;
        }
        // Views are written only when the pass was triggered by bit 0x1 or 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

            // seenumber gets the read count and zannumber gets the like count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seenumber, StringValueOfItemReadCountConfig);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeToV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zannumber, StringValueOfItemLikeCountConfig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

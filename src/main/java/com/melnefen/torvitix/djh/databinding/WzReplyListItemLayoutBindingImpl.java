/*
 * Concrete binding for the reply list item: it maps the views of the inflated layout into the
 * base-class fields and copies fields of a WzReplyListBean into six text views. A single long,
 * mDirtyFlags, guarded by synchronized(this), records what changed: setItem sets bit 0x1 and
 * invalidateAll sets bit 0x2. Either call requests a rebind, and executeBindings later reads and
 * clears the flags, takes values from mItem and writes them to the views. Because executeBindings
 * takes the flags before reading mItem, a setItem arriving mid-pass leaves a fresh flag that
 * triggers another pass.
 */
package com.melnefen.torvitix.djh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class WzReplyListItemLayoutBindingImpl extends WzReplyListItemLayoutBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; they take slots 7 and 8, while
        // views with expressions take slots 1 to 6 from their tags and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 7);
        sViewsWithIds.put(R.id.hftxt, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WzReplyListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped: index 0 is the root, 1 to 6 are the bound text views, and 7 and 8
        // are bg and hftxt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WzReplyListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched; the indexes map as
        // title 1, content 2, titletag 3, time 4, type 5, uname 6, bg 7, hftxt 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[4]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[1]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[3]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[5]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[6]
            );
        // Clears the binding tags that mapping used to find these views, so the views no longer
        // carry them afterwards.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.titletag.setTag(null);
        this.type.setTag(null);
        this.uname.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Field initialisers ran after super(), setting mDirtyFlags to all ones; this call
        // replaces that with 0x2 and schedules the first pass, so the views are filled even before
        // any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh without a changed variable; executeBindings tests
                // mask 0x3, so either this bit or the item bit starts a pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use, so a flag set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false so the caller can tell that this
        // layout has no such variable.
        if (BR.item == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.wz.WzReplyListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.wz.WzReplyListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0 for item; the bit stays set until executeBindings copies and clears the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for BR.item about the change, then schedules executeBindings
        // on the next frame rather than running it now.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside the bean never triggers a rebind on
        // its own; setItem must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means any flag set after this point starts a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnefen.torvitix.djh.bean.wz.WzReplyListBean item = mItem;
        java.lang.String replyname = null;
        java.lang.String content = null;
        // With a null item every string stays null and dateline stays 0, so stripHtml gets null
        // and formatTime gets 0.
        int dateline = 0;
        java.lang.String title = null;
        java.lang.String netname = null;
        java.lang.String qtypestr = null;
        java.lang.String timeInt = null;

        // Mask 0x3 covers both the item bit and the full-refresh bit. dateline is in seconds and
        // is widened to long before multiplying: 1600000000 becomes 1600000000000L, whereas int
        // arithmetic would overflow past 2147483647. Note the mapping below: the title view shows
        // replyname, titletag shows the bean title, and uname shows netname.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.replymess
                    content = item.getReplymess();
                    // read item.replyname
                    replyname = item.getReplyname();
                    // read item.dateline
                    dateline = item.getDateline();
                    // read item.title
                    title = item.getTitle();
                    // read item.netname
                    netname = item.getNetname();
                    // read item.qtypestr
                    qtypestr = item.getQtypestr();
                }


                // read com.melnefen.torvitix.attendance.utils.AppUtils.stripHtml(item.replymess)
                content = com.melnefen.torvitix.attendance.utils.AppUtils.stripHtml(content);
                // read com.melnefen.torvitix.attendance.utils.AppUtils.formatTime((long)item.dateline * 1000L, "yyyy-MM-dd")
                timeInt = com.melnefen.torvitix.attendance.utils.AppUtils.formatTime(((long)dateline) * 1000L, "yyyy-MM-dd");
        }
        // The same mask as above, so the values computed in this pass are always written together
        // in one go.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, replyname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titletag, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, qtypestr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uname, netname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

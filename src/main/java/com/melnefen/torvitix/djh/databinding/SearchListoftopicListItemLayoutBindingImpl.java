/*
 * Binds a LiteSubjectSearchBean to the topic search row. The title, the read count with a fixed
 * text suffix and the partake count fill three views, and the topic-join state sets the button's
 * label, colour and background. setItem, invalidateAll and the item's property notifications
 * (through onFieldChange) only set bits in mDirtyFlags and schedule a rebind. executeBindings then
 * swaps the bits out under the lock and refreshes only the view groups whose masks match.
 * mDirtyFlags is read and written only while synchronized on this instance.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class SearchListoftopicListItemLayoutBindingImpl extends SearchListoftopicListItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SearchListoftopicListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 views, ordered as the constructor below reads them: 0 the
        // RelativeLayout root, 1 the title, 2 the read count, 3 the hot count, 4 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchListoftopicListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot is reserved, and slot 0 holds the item.
        super(bindingComponent, root, 1
            , (com.pribevan.view.RoundTextView) bindings[4]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[3]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[2]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[1]
            );
        // The tags that mapBindings used to find each view are cleared once the views are held in
        // fields.
        this.addBtId.setTag(null);
        this.hotNumId.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readNumId.setTag(null);
        this.titleId.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces a first full pass, so the row shows defaults even with no item: zero counts, a
        // null title and the not-joined button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 on its own passes both view masks, 0x7 and 0x5, so it is enough to replace
                // any earlier bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means at least one view group still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; other variable ids change nothing and report false.
        if (BR.item == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.LiteSubjectSearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.LiteSubjectSearchBean Item) {
        // Moves the slot-0 observer to the new item, so its property notifications arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new item at once, while the views change only
        // when the scheduled executeBindings runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.melnefen.torvitix.djh.bean.LiteSubjectSearchBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.melnefen.torvitix.djh.bean.LiteSubjectSearchBean Item, int fieldId) {
        // A notification for all properties sets bit 0, which refreshes every view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.topicJoin) {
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
        // Reading and clearing together under the lock ensures that a change arriving while views
        // are being set raises new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnefen.torvitix.djh.bean.LiteSubjectSearchBean item = mItem;
        boolean itemIsTopicJoin = false;
        int itemView = 0;
        java.lang.String itemViewText = null;
        java.lang.String itemTitle = null;
        int itemIsTopicJoinAddBtIdTextColor = 0;
        java.lang.String itemIsTopicJoinText = null;
        int itemPartake = 0;
        android.graphics.drawable.Drawable itemIsTopicJoinAddBtIdBackground = null;

        // Worked example: setItem yields 0x1, which passes both masks, so all four views update. A
        // topicJoin change yields 0x2, which passes 0x7 only, so the counts and title stay as they
        // are. invalidateAll yields 0x4, which passes both masks.
        if ((dirtyFlags & 0x7L) != 0) {


                // With a null item, itemView stays 0, so the read count still shows "0" followed
                // by the suffix; if getView returns 12, the text is "12" plus the suffix.
                if((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.partake
                        itemPartake = item.getPartake();
                        // read item.view
                        itemView = item.getView();
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    // read item.view + "阅读"
                    itemViewText = itemView + "阅读";
                }

                    itemIsTopicJoin = false;
                // A null item is treated as not joined for the button's styling.
                if (item != null) {
                    // read item.topicJoin
                    itemIsTopicJoin = item.isTopicJoin();
                }
            // These extra bits go only into the local copy and record which join branch was
            // chosen; mDirtyFlags is left as it is.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemIsTopicJoin) {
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


                // read itemIsTopicJoin ? @color/circle_add_yes_text_color : @color/circle_add_no_text_color
                itemIsTopicJoinAddBtIdTextColor = ((itemIsTopicJoin)?(getColorFromResource(addBtId, R.color.circle_add_yes_text_color)):(getColorFromResource(addBtId, R.color.circle_add_no_text_color)));
                // read itemIsTopicJoin ? "已关注" : "+关注"
                itemIsTopicJoinText = ((itemIsTopicJoin)?("已关注"):("+关注"));
                // read itemIsTopicJoin ? @drawable/circle_add_yes_bt_bg : @drawable/circle_add_no_bt_bg
                itemIsTopicJoinAddBtIdBackground = ((itemIsTopicJoin)?(AppCompatResources.getDrawable(addBtId.getContext(), R.drawable.circle_add_yes_bt_bg)):(AppCompatResources.getDrawable(addBtId.getContext(), R.drawable.circle_add_no_bt_bg)));
        }
        // The button's label, background and text colour are set in one step, so they always agree
        // on the join state.
        if ((0x7L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addBtId, itemIsTopicJoinText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.addBtId, itemIsTopicJoinAddBtIdBackground);
            this.addBtId.setTextColor(itemIsTopicJoinAddBtIdTextColor);
        }
        // The partake count goes through the project's setEngage adapter for the hot-count view,
        // while the read count and title are set as plain text.
        if ((0x5L & dirtyFlags) != 0) {

            com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setEngage(this.hotNumId, itemPartake);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readNumId, itemViewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleId, itemTitle);
        }
    }
    // dirty flag: bit 0 item, bit 1 item topic join state, bit 2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

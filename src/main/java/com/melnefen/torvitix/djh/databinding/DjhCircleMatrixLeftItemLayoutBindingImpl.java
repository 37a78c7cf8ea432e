/*
 * Fills the single CustormListTextTitle of the left row from either the group or the item, and
 * redraws it when these values or their observed properties change. Setters and onFieldChange only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears the flags
 * under the lock and applies only the view updates those bits require. A non-null group always
 * wins: its name and groupTypeSelect are used; otherwise the item's name and select are used. The
 * selection flag drives the text color, the background color and BindingAdapter.setSelectedStyle.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class DjhCircleMatrixLeftItemLayoutBindingImpl extends DjhCircleMatrixLeftItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 item replaced, 0x2 group replaced, 0x4 item select changed, 0x8 group
     * groupTypeSelect changed, 0x10 full invalidation. Starting at -1 keeps hasPendingBindings
     * true until the constructor sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public DjhCircleMatrixLeftItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view slot is mapped; the root itself is the title view, so bindings[0] is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DjhCircleMatrixLeftItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves observable slot 0 for the item and slot 1 for the group, the ids
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[0]
            );
        // Clearing the tag removes the layout marker used during mapping; setRootTag then links
        // the root to this binding.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending partial bits fold into one full pass; 0x10
                // falls inside both the 0x13 text mask and the 0x1f style mask.
                mDirtyFlags = 0x10L;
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
            setItem((com.melnefen.torvitix.djh.bean.GanFriendCircleRespone) variable);
        }
        else if (BR.group == variableId) {
            setGroup((com.melnefen.torvitix.djh.bean.DjhGroupType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable com.melnefen.torvitix.djh.bean.DjhGroupType Group) {
        // Registering under slot 1 makes property changes on this group arrive at onFieldChange
        // with localFieldId 1, replacing the listener on the previous group.
        updateRegistration(1, Group);
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.GanFriendCircleRespone Item) {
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
                return onChangeItem((com.melnefen.torvitix.djh.bean.GanFriendCircleRespone) object, fieldId);
            case 1 :
                return onChangeGroup((com.melnefen.torvitix.djh.bean.DjhGroupType) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to select, or a notification for all fields, marks work; any other property id
     * returns false and triggers no rebind.
     */
    private boolean onChangeItem(com.melnefen.torvitix.djh.bean.GanFriendCircleRespone Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.select) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors onChangeItem: groupTypeSelect sets 0x8, which only the style mask 0x1f includes, so
     * the text is not rewritten.
     */
    private boolean onChangeGroup(com.melnefen.torvitix.djh.bean.DjhGroupType Group, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.groupTypeSelect) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during this pass queues its
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnefen.torvitix.djh.bean.GanFriendCircleRespone Item = mItem;
        boolean itemGetSelectGroupGetGroupTypeSelectJavaLangObjectNull = false;
        boolean itemGetSelect = false;
        java.lang.String itemGetSelectItemGetName = null;
        boolean itemGetSelectGroupGetGroupTypeSelect = false;
        java.lang.String stringValueOf = null;
        com.melnefen.torvitix.djh.bean.DjhGroupType Group = mGroup;
        int titleAndroidColorColor_ff00000Title1 = 0;
        int titleAndroidColorListTitleColorTitleAndroidColorColor_000000 = 0;
        java.lang.String itemGetName = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Whether the group is non-null decides every value below; when the group is null, the
            // item's getters are used instead.
            if (Group != null) {
                // read Group != null
                itemGetSelectGroupGetGroupTypeSelectJavaLangObjectNull = true;
            }

            // Bits 0x100 and 0x80 pick which name getter runs, and 0x1000 and 0x800 which
            // selection getter runs, so only the chosen source is read.
            if ((dirtyFlags & 0x13L) != 0) {
                if (itemGetSelectGroupGetGroupTypeSelectJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1fL) != 0) {
                if (itemGetSelectGroupGetGroupTypeSelectJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            if (Group != null) {
                // read Group.getName()
                stringValueOf = Group.getName();
            }
        }
        if ((dirtyFlags & 0x880L) != 0) {

            // With a null item and no group, the name stays null and the selection false, which
            // gives the unselected style.
            if (((dirtyFlags & 0x800L) != 0) && (Item != null)) {
                // read Item.getSelect()
                itemGetSelect = Item.getSelect();
            }
            if (((dirtyFlags & 0x80L) != 0) && (Item != null)) {
                // read Item.getName()
                itemGetName = Item.getName();
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            if (Group != null) {
                // read Group.getGroupTypeSelect()
                itemGetSelectGroupGetGroupTypeSelect = Group.getGroupTypeSelect();
            }
        }

        // Example: group null, an item named A with select true, and dirty 0x1: the text becomes A
        // and, below, the selection is true.
        if ((dirtyFlags & 0x13L) != 0) {

                // read (Group != null) ? Group.getName() : Item.getName()
                itemGetSelectItemGetName = itemGetSelectGroupGetGroupTypeSelectJavaLangObjectNull ? stringValueOf : itemGetName;
        }
        // Selected rows get color_000000 text on a color_ffffff background; unselected rows get
        // list_title_color text on a transparent background. Colors are resolved from the title
        // view's resources.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read (Group != null) ? Group.getGroupTypeSelect() : Item.getSelect()
                itemGetSelectGroupGetGroupTypeSelect = itemGetSelectGroupGetGroupTypeSelectJavaLangObjectNull ? itemGetSelectGroupGetGroupTypeSelect : itemGetSelect;
            if((dirtyFlags & 0x1fL) != 0) {
                if(itemGetSelectGroupGetGroupTypeSelect) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read itemGetSelectGroupGetGroupTypeSelect ? @color/color_000000 : @color/list_title_color
                titleAndroidColorListTitleColorTitleAndroidColorColor_000000 = itemGetSelectGroupGetGroupTypeSelect ? getColorFromResource(title, R.color.color_000000) : getColorFromResource(title, R.color.list_title_color);
                // read itemGetSelectGroupGetGroupTypeSelect ? @color/color_ffffff : @color/transparent
                titleAndroidColorColor_ff00000Title1 = itemGetSelectGroupGetGroupTypeSelect ? getColorFromResource(title, R.color.color_ffffff) : getColorFromResource(title, R.color.transparent);
        }
        // Text is rewritten only when the item, the group or everything changed, not on a bare
        // selection change (bits 0x4 or 0x8).
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemGetSelectItemGetName);
        }
        // Any dirty bit restyles the row: for example, dirty 0x8 from a groupTypeSelect change
        // reapplies the style and colors but leaves the text.
        if ((dirtyFlags & 0x1fL) != 0) {

            com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setSelectedStyle(this.title, itemGetSelectGroupGetGroupTypeSelect);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.title, androidx.databinding.adapters.Converters.convertColorToDrawable(titleAndroidColorColor_ff00000Title1));
            this.title.setTextColor(titleAndroidColorListTitleColorTitleAndroidColorColor_000000);
        }
    }
}

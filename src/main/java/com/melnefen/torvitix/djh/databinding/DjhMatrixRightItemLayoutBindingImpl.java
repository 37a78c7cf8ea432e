/*
 * Fills a follow-list row from a UserFollowListBean and an Integer id. It sets the icon, the
 * title, a secondary text, and the look of the follow button. Dirty bits record what changed: 0x1
 * item, 0x2 id, 0x4 item.hasFollow, 0x8 full invalidate. executeBindings uses masks over these
 * bits so that each view is rewritten only when its inputs changed. The secondary text shows the
 * fans count with a suffix when the id is -1, and the item name otherwise.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class DjhMatrixRightItemLayoutBindingImpl extends DjhMatrixRightItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so all 5 binding slots are filled
        // from tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DjhMatrixRightItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DjhMatrixRightItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means only the item is observed. The id is a plain Integer with no
        // observer.
        super(bindingComponent, root, 1
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[3]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[1]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[2]
            , (com.pribevan.view.RoundTextView) bindings[4]
            );
        this.fens.setTag(null);
        this.icon.setTag(null);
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
                // Bit 0x8 is part of every mask in executeBindings (0xd, 0x9, 0xb), so the next
                // pass rewrites every view.
                mDirtyFlags = 0x8L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.user.UserFollowListBean) variable);
        }
        else if (BR.id == variableId) {
            setId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.user.UserFollowListBean Item) {
        // Observes the new item at slot 0, so its hasFollow or whole-object notifications reach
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
    public void setId(@Nullable java.lang.Integer Id) {
        this.mId = Id;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0xb, so a new id refreshes only the fens text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.id);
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
                    mDirtyFlags |= 0x4L;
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
        com.melnefen.torvitix.djh.bean.user.UserFollowListBean item = mItem;
        android.graphics.drawable.Drawable itemHasFollowDrawable = null;
        int itemHasFollowColor = 0;
        java.lang.String itemHasFollowText = null;
        boolean itemHasFollow = false;
        java.lang.String userLog = null;
        java.lang.Integer id = mId;
        java.lang.String userLogItemName = null;
        int itemFans = 0;
        java.lang.String stringPO = null;
        boolean idIsMinusOne = false;

        // Mask 0xd is item, hasFollow or full invalidate. A null item leaves itemHasFollow false
        // and the button in its not-followed state.
        if ((dirtyFlags & 0xdL) != 0) {



                if (item != null) {
                    // read item.hasFollow
                    itemHasFollow = item.isHasFollow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                // The branch bits added here record which resource choice was taken. Nothing later
                // in this method tests them.
                if(itemHasFollow) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read itemHasFollow ? @drawable/headline_subscribe_new_yes_add_bg : @drawable/headline_subscribe_new_add_bg
                itemHasFollowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(userFollowItemClickId.getContext(), ((itemHasFollow) ? (R.drawable.headline_subscribe_new_yes_add_bg) : (R.drawable.headline_subscribe_new_add_bg)));
                // read itemHasFollow ? @color/app_main_color : @color/clock_sign_misscolor
                itemHasFollowColor = ((itemHasFollow) ? (getColorFromResource(userFollowItemClickId, R.color.app_main_color)) : (getColorFromResource(userFollowItemClickId, R.color.clock_sign_misscolor)));
                // read itemHasFollow ? "已关注" : "+关注"
                itemHasFollowText = ((itemHasFollow) ? ("已关注") : ("+关注"));
        }
        // Mask 0x9 is item or full invalidate. The name and logo stay null when the item is null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.name
                    userLogItemName = item.getName();
                    // read item.logo
                    userLog = item.getLogo();
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {

                    // read (id) == (-1)
                    idIsMinusOne = ((ViewDataBinding.safeUnbox(id)) == (-1));
                if((dirtyFlags & 0xbL) != 0) {
                    // Bit 0x80 selects the fans-count text and bit 0x40 selects the item name. The
                    // two blocks below act on these bits.
                    if(idIsMinusOne) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // Reads the name again here because the 0x9 block is skipped when only the id changed
        // (dirty 0x2).
        if ((dirtyFlags & 0x40L) != 0) {
                if (item != null) {
                    // read item.name
                    userLogItemName = item.getName();
                }
        }

        if ((dirtyFlags & 0x80L) != 0) {
                if (item != null) {
                    // read item.fans
                    itemFans = item.getFans();
                }


                // read (item.fans) + "粉丝"
                stringPO = (itemFans) + ("粉丝");
        }

        if ((dirtyFlags & 0xbL) != 0) {
                // Runs whenever the item, the id or a full invalidate is pending, and picks the
                // value that matches the branch chosen above.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fens, idIsMinusOne ? stringPO : userLogItemName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // The logo string goes to a custom adapter that loads it into the rounded icon.
                // The title reuses the same name that was read above.
                com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setFaceImage(this.icon, userLog);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, userLogItemName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFollowItemClickId, itemHasFollowText);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.userFollowItemClickId, itemHasFollowDrawable);
                // All three button properties are written together, so the text, background and
                // color always reflect one hasFollow value.
                this.userFollowItemClickId.setTextColor(itemHasFollowColor);
        }
    }
}

/*
 * Keeps the search-user follow row in step with its two variables through a bit set of dirty
 * flags. Setters and observer callbacks only record which inputs changed and call requestRebind.
 * executeBindings later copies and clears the flags under the lock, recomputes only the values
 * whose inputs are marked, and writes them to the views. Bit 0x1 marks the item, 0x2 the follow
 * flag, 0x4 the item's hasFollow property and 0x8 a full refresh. Mask 0x9 therefore drives the
 * item texts and image, and mask 0xf drives the follow button.
 */
package com.melnefen.torvitix.djh.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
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

public class SearchUserFollowItemLayoutBindingImpl extends SearchUserFollowItemLayoutBinding {

    /**
     * There are no included layouts; sViewsWithIds maps R.id.list_fg_id to binding index 6, the
     * one view found by id rather than by binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_fg_id, 6);
    }
    /**
     * The row root sits at binding index 0; it has no expression, but its tag is cleared like
     * those of the bound views.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public SearchUserFollowItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array, indices 0 to 6, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchUserFollowItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the item; the array indices fix
        // which view lands in which field.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[6]
            , (RoundTextView) bindings[5]
            , (RoundTextView) bindings[4]
            , (RoundTextView) bindings[3]
            , (ImageView) bindings[2]
            );
        // Each bound view's tag is reset to null, except the remark view, which gets a fixed
        // string tag instead.
        this.commentUserFaceId.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userFollowItemClickId.setTag(null);
        this.userFollowItemRemarkId.setTag("skin:skin_day_column_list_time_txt_color:textColor");
        this.userFollowItemTitleId.setTag(null);
        this.userv.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, so the first executeBindings recomputes everything; this also
        // replaces the field's all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping other pending bits, because 0x8 alone
                // already hits both masks 0x9 and 0xf.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((UserFollowListBean) variable);
        }
        else if (BR.isUserFollow == variableId) {
            setIsUserFollow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable UserFollowListBean Item) {
        // Moves observer slot 0 from the previous item to this one, so the item's later change
        // notices arrive in onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsUserFollow(@Nullable Boolean IsUserFollow) {
        // The flag is not observed, so only another call to this setter triggers a rebind.
        this.mIsUserFollow = IsUserFollow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isUserFollow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((UserFollowListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(UserFollowListBean Item, int fieldId) {
        // BR._all marks the whole item dirty (0x1) so every item property is reread. A hasFollow
        // change sets only 0x4, which affects just the follow button. Other property ids are
        // ignored.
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
            // Copy and clear under the lock, so a setter that runs during binding sets fresh bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userItemDecription = null;
        boolean userItemDecriptionEmpty = false;
        boolean userItemIdentOne = false;
        int userItemTypeNum = 0;
        String userItemName = null;
        int userItemRemarkVSGoneUserItemDecriptionEmptyUserVIdentVUserVIdentOne = 0;
        String userItemLogo = null;
        UserFollowListBean Item = mItem;
        Boolean isUserFollow = mIsUserFollow;
        boolean isUserFollowViewData0 = false;
        boolean itemHasFollow = false;
        boolean isUserFollowItemHasFollow2 = false;
        String userFollowItemClickIdAndroidStringFollow333333333 = null;
        int userFollowItemClickIdAndroidColorDominantColorUserFollowItemClickIdAndroidColorColorWhite = 0;
        Drawable userFollowItemClickIdAndroidStringPlusFollowUserFollowItemClickIdContextGetDrawableUserFollowItemClickIdAndroidStringFollow333333 = null;
        int ItemIdentUserItemIdent1VItemNullUserItemLogoR = 0;

        // Item texts, image and visibilities are recomputed only on an item change or a full
        // refresh; a hasFollow notice alone skips this block.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item, name, logo and description stay null and ident stays 0, so the
                // badge and the remark both end up GONE.
                if (Item != null) {
                    // read Item.description
                    userItemDecription = Item.getDescription();
                    // read Item.name
                    userItemName = Item.getName();
                    // read Item.logo
                    userItemLogo = Item.getLogo();
                    // read Item.ident
                    ItemIdentUserItemIdent1VItemNullUserItemLogoR = Item.getIdent();
                }


                // read TextUtils.isEmpty(Item.description)
                userItemDecriptionEmpty = TextUtils.isEmpty(userItemDecription);
                // read Item.ident == 1
                userItemIdentOne = (ItemIdentUserItemIdent1VItemNullUserItemLogoR) == (1);
            // Bits 0x100 to 0x8000 only record which branch was taken; of these, only 0x400 is
            // tested again later.
            if((dirtyFlags & 0x9L) != 0) {
                if(userItemIdentOne) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // For example, ident 1 makes userv VISIBLE, while ident 2 or a null item makes it
            // GONE. A null or empty description hides the remark, though its text is still set
            // below.
            if((dirtyFlags & 0x9L) != 0) {
                if(!userItemDecriptionEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read Item.ident == 1 ? View.VISIBLE: View.GONE
                userItemTypeNum = userItemIdentOne ? View.VISIBLE : View.GONE;
                // read !TextUtils.isEmpty(Item.description) ? View.VISIBLE: View.GONE
                userItemRemarkVSGoneUserItemDecriptionEmptyUserVIdentVUserVIdentOne = !userItemDecriptionEmpty ? View.VISIBLE : View.GONE;
        }

        // Any dirty bit reaches this block, because the follow button depends on both variables
        // and on hasFollow.
        if ((dirtyFlags & 0xfL) != 0) {



                // read safeUnbox(isUserFollow)
                isUserFollowViewData0 = ViewDataBinding.safeUnbox(isUserFollow);
            // safeUnbox turns a null isUserFollow into false, and false sets 0x400, the only path
            // by which the item's hasFollow gets read.
            if((dirtyFlags & 0xfL) != 0) {
                if(isUserFollowViewData0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Item.hasFollow is only read when isUserFollow is false
        if ((dirtyFlags & 0x400L) != 0) {
                // itemHasFollow stays false when the item is null, so the button shows its
                // unfollowed style.
                if (Item != null) {
                    itemHasFollow = Item.isHasFollow();
                }
        }
        // Worked case: isUserFollow null and hasFollow true. Unboxing gives false, 0x400 is set,
        // and itemHasFollow becomes true. The button then gets the first label, dominant_color
        // text and the yes_add background. An isUserFollow of true gives the same result without
        // reading the item.
        if ((dirtyFlags & 0xfL) != 0) {

                // read isUserFollow ? true : Item.hasFollow
                isUserFollowItemHasFollow2 = isUserFollowViewData0 ? true : itemHasFollow;
            if((dirtyFlags & 0xfL) != 0) {
                if(isUserFollowItemHasFollow2) {
                        dirtyFlags |= 0x20L | 0x80L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L | 0x4000L;
                }
            }

                userFollowItemClickIdAndroidStringFollow333333333 = ((isUserFollowItemHasFollow2) ? ("已关注") : ("+ 关注"));

                // The color and drawable are looked up again from the button's own context on
                // every pass through this block.
                userFollowItemClickIdAndroidColorDominantColorUserFollowItemClickIdAndroidColorColorWhite = ((isUserFollowItemHasFollow2) ? (getColorFromResource(userFollowItemClickId, R.color.dominant_color)) : (getColorFromResource(userFollowItemClickId, R.color.color_white)));

                userFollowItemClickIdAndroidStringPlusFollowUserFollowItemClickIdContextGetDrawableUserFollowItemClickIdAndroidStringFollow333333 = ((isUserFollowItemHasFollow2) ? (AppCompatResources.getDrawable(userFollowItemClickId.getContext(), R.drawable.headline_subscribe_yes_add_bg)) : (AppCompatResources.getDrawable(userFollowItemClickId.getContext(), R.drawable.headline_subscribe_add_bg)));
        }
        // Writes use the same masks as the computations, so a view is touched only when its inputs
        // were marked dirty.
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapter.setFaceImage(this.commentUserFaceId, userItemLogo);
            // Visibility and text are set separately, so a hidden remark still holds the null or
            // empty description.
            this.userFollowItemRemarkId.setVisibility(userItemRemarkVSGoneUserItemDecriptionEmptyUserVIdentVUserVIdentOne);
            TextViewBindingAdapter.setText(this.userFollowItemRemarkId, userItemDecription);
            TextViewBindingAdapter.setText(this.userFollowItemTitleId, userItemName);
            this.userv.setVisibility(userItemTypeNum);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            ViewBindingAdapter.setBackground(this.userFollowItemClickId, userFollowItemClickIdAndroidStringPlusFollowUserFollowItemClickIdContextGetDrawableUserFollowItemClickIdAndroidStringFollow333333);
            TextViewBindingAdapter.setText(this.userFollowItemClickId, userFollowItemClickIdAndroidStringFollow333333333);
            this.userFollowItemClickId.setTextColor(userFollowItemClickIdAndroidColorDominantColorUserFollowItemClickIdAndroidColorColorWhite);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Pushes a CommentListNewBean row into the comment views and routes two clicks to CommentModel.
 * Setters and observer callbacks OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views tied to them. Bit
 * 0x1 means the item changed, 0x10 that its liked property changed and 0x8 that the view model
 * changed. 0x20 is the full-refresh bit set by invalidateAll, which also attaches the click
 * listeners. The two OnClickListener objects call back into _internalCallbackOnClick with source
 * id 1 or 2, which reads the current item and view model at click time.
 */
package com.melnefen.torvitix.djh.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.BindingAdapter;
import com.melnefen.torvitix.djh.bean.comment.CommentListNewBean;
import com.melnefen.torvitix.djh.generated.callback.OnClickListener;
import com.melnefen.torvitix.djh.model.CommentModel;
import com.melnefen.torvitix.view.htmltextview.HtmlTextView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public class CommentAllItemLayoutBindingImpl extends CommentAllItemLayoutBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no bound expression, mapped to slots 10 to 13 of the array
     * mapBindings fills; slots 0 to 9 hold the root and the views with bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_root_id, 10);
        sViewsWithIds.put(R.id.comment_user_shared_id, 11);
        sViewsWithIds.put(R.id.content_root_id, 12);
        sViewsWithIds.put(R.id.fg_id, 13);
    }

    @Nullable
    private final View.OnClickListener mCallback19;

    @Nullable
    private final View.OnClickListener mCallback20;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x20 before the
     * first bind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Slot-8 view with no public field; it shows parent_content and shares its visibility with
     * itmeTxtYyId.
     */
    @NonNull
    private final RoundTextView mboundView8;

    public CommentAllItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 14 is the number of slots, matching indexes 0 to 13 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CommentAllItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 1 is the count of observed local fields: slot 0 holds the item registered in setItem.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[1]
            , (CustormListTextTitle) bindings[2]
            , (HtmlTextView) bindings[9]
            , (ImageView) bindings[11]
            , (CustormListTextTitle) bindings[3]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[4]
            , (CustormListTextTitle) bindings[5]
            , (ImageView) bindings[13]
            , (RoundTextView) bindings[7]
            , (LinearLayout) bindings[10]
            );
        this.commentUserFaceId.setTag(null);
        this.commentUserNameId.setTag(null);
        this.commentUserOtherCommentId.setTag(null);
        this.commentUserTimeId.setTag(null);
        this.dzClickImgId.setTag(null);
        this.dzClickRootId.setTag(null);
        this.dzClickTxtId.setTag(null);
        this.itmeTxtYyId.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (RoundTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        // Schedules the first full bind, which also installs these listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        int id = sourceId;
        switch (id) {
            // Face image click: the view model is called even when the item is null, so
            // clickUserCenter receives whatever mItem holds.
            case 1: {
                // localize variables for thread safety
                // item
                CommentListNewBean item = mItem;
                // viewModel
                CommentModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickUserCenter(callbackArg_0, item);
                }
                break;
            }
            // Like click: needs both a view model and an item, since it passes item.id; with
            // either one null the click is ignored.
            case 2: {
                // localize variables for thread safety
                // item
                CommentListNewBean item = mItem;
                // viewModel
                CommentModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if (viewModelJavaLangObjectNull&&itemJavaLangObjectNull) {
                    viewModel.addLikeComment(item.id);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the pending bits together under the lock, so a setter firing during this
        // pass marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        CommentListNewBean item = mItem;
        // item.parent_content
        String itemParentContent = null;
        // item.like_count
        long itemLikeCount = 0;
        // item.portrait_url
        String itemPortraitUrl = null;
        // item.nick_name
        String itemNickName = null;
        // item.content
        String itemContent = null;
        // item.status
        int itemStatus = 0;
        // item.parent_nick_name
        String itemParentNickName = null;
        // item.like_count > 0
        boolean itemHasLikes = false;
        // item.status != 1
        boolean itemStatusNot1 = false;
        // item.status != 1 ? 0 : 8
        int itemStatusVisibility = 0;
        // TextUtils.isEmpty(item.parent_nick_name)
        boolean itemParentNickNameEmpty = false;
        // !TextUtils.isEmpty(item.parent_nick_name) ? 0 : 8
        int itemParentNickNameVisibility = 0;
        // item.isLiked()
        boolean itemIsLike = false;
        // ("") + (item.like_count)
        String itemLikeCountText = null;
        // item.like_count > 0 ? ("") + (item.like_count) : "点赞"
        String itemLikeText = null;

        // 0x31 covers a full refresh, a new item or a liked change; 0x21 narrows this to the cases
        // where every text and visibility must be recomputed. A bare liked change (0x10) skips the
        // inner block and only refreshes the like icon below.
        if ((dirtyFlags & 0x31L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                // With a null item every field keeps its default: zero likes, status 0 and null
                // texts. The row then shows the fixed label, a visible like area and hidden reply
                // views.
                if (item != null) {
                    itemParentContent = item.parent_content;
                    itemLikeCount = item.like_count;
                    itemPortraitUrl = item.portrait_url;
                    itemNickName = item.nick_name;
                    itemContent = item.content;
                    itemStatus = item.status;
                    itemParentNickName = item.parent_nick_name;
                }

                itemHasLikes = itemLikeCount > 0;
                itemStatusNot1 = itemStatus != 1;
                itemParentNickNameEmpty = TextUtils.isEmpty(itemParentNickName);
                if ((dirtyFlags & 0x21L) != 0) {
                    // Records the branch taken as a local bit; 0x200 (has likes) is what lets the
                    // count string be built below.
                    if (itemHasLikes) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (itemStatusNot1) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // The like area is VISIBLE (0) unless status equals 1, which gives GONE (8); for
                // example, status 1 hides it and status 2 shows it.
                itemStatusVisibility = ((itemStatusNot1) ? (0) : (8));
                if ((dirtyFlags & 0x21L) != 0) {
                    if (!itemParentNickNameEmpty) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // A parent_nick_name that is neither null nor zero length shows both the reply
                // name and the parent content; otherwise both get 8 and are hidden.
                itemParentNickNameVisibility = ((!itemParentNickNameEmpty) ? (0) : (8));
            }

            if (item != null) {
                itemIsLike = item.isLiked();
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The count text is built only when the has-likes bit is set; like_count 12 gives
            // "12".
            itemLikeCountText = "" + itemLikeCount;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A like_count of 12 shows "12"; 0 or a negative count shows the fixed label instead.
            itemLikeText = ((itemHasLikes) ? (itemLikeCountText) : "点赞");
        }
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapter.setFaceImage(this.commentUserFaceId, itemPortraitUrl);
            TextViewBindingAdapter.setText(this.commentUserNameId, itemNickName);
            TextViewBindingAdapter.setText(this.commentUserOtherCommentId, itemContent);
            // Receives the whole item, which may be null.
            BindingAdapter.setCommentTime(this.commentUserTimeId, item);
            this.dzClickRootId.setVisibility(itemStatusVisibility);
            TextViewBindingAdapter.setText(this.dzClickTxtId, itemLikeText);
            TextViewBindingAdapter.setText(this.itmeTxtYyId, itemParentNickName);
            this.itmeTxtYyId.setVisibility(itemParentNickNameVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, itemParentContent);
            this.mboundView8.setVisibility(itemParentNickNameVisibility);
        }
        // The listeners depend on nothing in the item, so they are attached only on the full
        // refresh from invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.commentUserFaceId.setOnClickListener(mCallback19);
            this.dzClickRootId.setOnClickListener(mCallback20);
        }
        // The like icon follows isLiked() and is refreshed on a liked change as well as on a full
        // or item update; with a null item it gets false.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapter.setCommentLikeSource(this.dzClickImgId, itemIsLike);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set after the last executeBindings, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x20 alone reaches every view,
                // because each check in executeBindings includes that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed; changes from any other slot are reported as not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CommentListNewBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CommentListNewBean Item, int fieldId) {
        // A whole-object change refreshes as if the item were replaced (0x1); a liked change sets
        // 0x10, which only redraws the like icon. Any other property returns false and triggers no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.liked) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable CommentListNewBean Item) {
        // Moves observation from the previous item to this one, so its later change notifications
        // reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setMAuthorId(int MAuthorId) {
        // Stored only: no dirty bit and no rebind, and executeBindings never reads it.
        this.mMAuthorId = MAuthorId;
    }
    @Override
    public void setMOwnerId(int MOwnerId) {
        this.mMOwnerId = MOwnerId;
    }
    @Override
    public void setViewModel(@Nullable CommentModel ViewModel) {
        // No view in executeBindings reads the view model, so the 0x8 bit changes nothing on
        // screen; the click handlers pick up the new value on their next click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id. The int cases unbox the argument, so a null or
        // non-Integer value throws instead of returning false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((CommentListNewBean) variable);
        }
        else if (BR.mAuthorId == variableId) {
            setMAuthorId((int) variable);
        }
        else if (BR.mOwnerId == variableId) {
            setMOwnerId((int) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}

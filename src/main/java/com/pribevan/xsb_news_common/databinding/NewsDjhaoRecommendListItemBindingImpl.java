/*
 * Fills the recommended-item views from a NewsDJHaoNewsBean. setBean stores the bean, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the lock. If either bit was set, it reads the bean and its nested user and writes
 * all text and image views at once. Because the flags are cleared before mBean is read, a setBean
 * that lands during a pass sets a bit again and causes another pass.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.xsb_news_common.BR;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsDJHaoNewsBean;

public class NewsDjhaoRecommendListItemBindingImpl extends NewsDjhaoRecommendListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only follow_user is found by id. The views that receive data are located through layout
        // tags, and together with the root they fill the eight slots passed to mapBindings.
        sViewsWithIds.put(R.id.follow_user, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsDjhaoRecommendListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewsDjhaoRecommendListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: avatar 1, name 2, thumb 3, title 4, dateTag 5, commentCount 6, followUser 7.
        // Each cast must match the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.lorvivan.view.RRImageView) bindings[1]
            , (com.lorvivan.view.RRTextView) bindings[6]
            , (com.lorvivan.view.RRTextView) bindings[5]
            , (com.lorvivan.view.RRTextView) bindings[7]
            , (com.lorvivan.view.RRTextView) bindings[2]
            , (com.lorvivan.view.RRImageView) bindings[3]
            , (com.lorvivan.view.RRTextView) bindings[4]
            );
        // Clears the mapping tags on every tagged view after lookup.
        this.avatar.setTag(null);
        this.commentCount.setTag(null);
        this.dateTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.thumb.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so a bean set before the first frame is still written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidate. executeBindings tests 0x3, so this bit alone
                // triggers writing every view.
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
        // Variable id BR.bean is the bean; any other id returns false so callers know it was not
        // applied.
        if (BR.bean == variableId) {
            // The cast throws ClassCastException if the value is not a NewsDJHaoNewsBean; null
            // passes through.
            setBean((NewsDJHaoNewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable NewsDJHaoNewsBean Bean) {
        // The field is assigned before the flag is raised, so a pass that sees the bit also sees
        // the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then requests a rebind so the views follow the new
        // bean.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The defaults stand when the bean or user is null. A null bean leaves every text null,
        // the images get null, and commentCount stays 0.
        long dirtyFlags = 0;
        int commentCount = 0;
        java.lang.String timeString = null;
        java.lang.String title = null;
        java.lang.String deputy = null;
        java.lang.String commentCountJavaLangString = null;
        java.lang.String logo = null;
        java.lang.String face1 = null;
        java.lang.String name = null;
        synchronized(this) {
            // Takes a copy of the flags and resets them in one locked step, so a concurrent
            // setBean is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsDJHaoNewsBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.commentCount
                    commentCount = bean.getCommentCount();
                    // read bean.timeString
                    timeString = bean.getTimeString();
                    // read bean.title
                    title = bean.getTitle();
                    // read bean.user
                    com.pribevan.xsb_news_common.bean.NewsDJHaoNewsBean.UserDTO user = bean.getUser();
                    // read bean.face_1
                    face1 = bean.getFace_1();


                    // Logo and name come only from the nested user, so a bean without a user still
                    // shows its title, date and thumbnail.
                    if (user != null) {
                        // read bean.user.logo
                        logo = user.getLogo();
                        // read bean.user.name
                        name = user.getName();
                    }
                }
                // read ("评 ") + (bean.commentCount)
                deputy = ("评 ") + (commentCount);
                commentCountJavaLangString = deputy;
        }
        // Same mask as above. The view writes are kept outside the lock and after all values have
        // been read.
        if ((dirtyFlags & 0x3L) != 0) {

            // Image URLs go to GlideAppUtils.setImageData and may be null here, when the bean or
            // user is absent.
            com.pribevan.xsb_news_common.utils.GlideAppUtils.setImageData(this.avatar, logo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, commentCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTag, timeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
            com.pribevan.xsb_news_common.utils.GlideAppUtils.setImageData(this.thumb, face1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Turns a NewsBean into the view state of the 24-hour news right item. It sets the title text, a
 * formatted publish time, and a thumbnail that shows only when the bean has at least one picture.
 * setBean and invalidateAll record pending work as bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the object lock, reads the bean
 * once, and writes all four views. The lock guards only the flag word, so a setter that marks new
 * work during a pass is picked up by the next pass.
 */
package com.pribevan.xsb_news_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvivan.base.utils.DateUtils;
import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.ruffian.library.widget.RView;
import com.pribevan.xsb_news_common.BR;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

import java.util.List;

public class NewsItem24HoursNewsRightBindingImpl extends NewsItem24HoursNewsRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // time_tag has no binding expression, so it is placed in slot 5 of the bindings array by
        // its id; the other slots are filled from the tagged views.
        sViewsWithIds.put(R.id.time_tag, 5);
    }

    public NewsItem24HoursNewsRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the constructor below casts slot 0 to the root ConstraintLayout, 1 to time, 2
        // to layoutThumb, 3 to thumb, 4 to title and 5 to timeTag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsItem24HoursNewsRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (RRImageView) bindings[3]
            , (RRTextView) bindings[1]
            , (RView) bindings[5]
            , (RRTextView) bindings[4]
            );
        // Clears the binding tags on the tagged views once they are mapped; timeTag was found by
        // id and needs no clearing.
        this.content.setTag(null);
        this.layoutThumb.setTag(null);
        this.thumb.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues a first full pass so the views are filled even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces the field's all-ones starting
                // value, which matters only until this first call.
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
            // Only the bean variable is recognised; any other id returns false so the caller knows
            // it was ignored.
            if (BR.bean == variableId) {
                setBean((NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable NewsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. It is ORed in so a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsBean bean = mBean;
        String beanListTitle = null;
        String beanListPicsIndex0 = null;
        String beanPublishedAtText = null;
        long beanPublishedAt = 0L;
        List<String> beanListPics = null;
        boolean beanListPicsNull = false;
        boolean beanListPicsEmpty = false;
        int layoutThumbVisibility = 0;

        // Mask 0x3 matches either a bean change or a full rebind, and both lead to the same reads.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.listTitle
                    beanListTitle = bean.getList_title();
                    // read bean.listPics
                    beanListPics = bean.list_pics;
                    // read bean.publishedAt
                    beanPublishedAt = bean.published_at;
                }

                // read bean.listPics[0]
                beanListPicsIndex0 = beanListPics != null ? ViewDataBinding.getFromList(beanListPics, 0) : null;

                // read bean.listPics == null
                beanListPicsNull = (beanListPics) == (null);

                // the date is formatted even without a bean (published_at then 0)
                beanPublishedAtText = DateUtils.DATE_FORMAT.format(Long.valueOf(beanPublishedAt));

                // Bits 0x10 and 0x20 live only in the local copy and are never stored. 0x20 means
                // the list is null; 0x10 means it exists and its size must be checked next.
                if(beanListPicsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }

        // only evaluated when the list is not null
        if ((dirtyFlags & 0x10L) != 0) {
                // Example: with list_pics = ["a.jpg"] the size is 1, so the list is not empty.
                // Since it is also not null, hideThumb below is false and the thumb shows a.jpg.
                beanListPicsEmpty = ((beanListPics != null) ? (beanListPics.size()) : (0)) == 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // A null or empty list hides the thumb frame. For a null bean the list stays null,
                // so the thumb is hidden and the title is set to null.
                boolean hideThumb = beanListPicsNull ? true : beanListPicsEmpty;
                if(hideThumb) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                // GONE rather than INVISIBLE, so the hidden frame takes no space in the
                // ConstraintLayout.
                layoutThumbVisibility = hideThumb ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                this.layoutThumb.setVisibility(layoutThumbVisibility);
                // Glide receives the first picture, or null when the list is null. An empty list
                // has already hidden the frame.
                GlideAppUtils.setImageData(this.thumb, beanListPicsIndex0);
                // The time is always set, since a missing bean still yields a formatted
                // published_at of 0.
                TextViewBindingAdapter.setText(this.time, beanPublishedAtText);
                TextViewBindingAdapter.setText(this.title, beanListTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

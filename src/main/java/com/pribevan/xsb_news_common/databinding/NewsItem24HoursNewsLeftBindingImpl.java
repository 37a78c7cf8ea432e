/*
 * Fills the left-thumbnail news row from its NewsBean: the title, the formatted publish time, the
 * first picture loaded through GlideAppUtils, and whether the thumbnail container is shown.
 * setBean and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits under the lock, then recomputes every value from the current
 * bean when bit 0x1 or 0x2 is set. Only time_tag is found by id; the other views are located
 * through their binding tags, which the constructor then clears.
 */
package com.pribevan.xsb_news_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvivan.base.utils.DateUtils;
import com.pribevan.xsb_news_common.BR;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

import java.util.List;

@SuppressWarnings("ALL")
public class NewsItem24HoursNewsLeftBindingImpl extends NewsItem24HoursNewsLeftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // time_tag goes to slot 5 and the other five views fill slots 0 to 4 from their tags, so
        // mapBindings needs 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_tag, 5);
    }

    public NewsItem24HoursNewsLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsItem24HoursNewsLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.lorvivan.view.RRImageView) bindings[3]
            , (com.lorvivan.view.RRTextView) bindings[1]
            , (com.ruffian.library.widget.RView) bindings[5]
            , (com.lorvivan.view.RRTextView) bindings[4]
            );
        // The tags used to locate these views are cleared so they no longer mark the views for
        // binding.
        this.content.setTag(null);
        this.layoutThumb.setTag(null);
        this.thumb.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from the 0x1 that setBean sets;
                // executeBindings treats either one as a reason to rebind everything.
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
        // Only BR.bean is accepted; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.bean == variableId) {
            setBean((NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBean(@Nullable NewsBean Bean) {
        // The bean is stored before the flag is raised, so the rebind that follows reads the new
        // value.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that bean changed, and requestRebind schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setBean that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsBean dBean = mBean;
        String dBeanListTitle = null;
        String dBeanListPics2 = null;
        List<String> dBeanListPics = null;
        String dBeanPublishedAtJavaLangStringJavaLangLong = null;
        long dBeanPublishedAt = 0;
        boolean beanListPicsNull = false;
        boolean listPicsEmpty = false;
        int layoutThumbVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves the title and picture list null and published_at at 0, so the
                // time text is the format of 0 and the thumbnail container is hidden.
                if (dBean != null) {
                    // read bean.list_title
                    dBeanListTitle = dBean.getList_title();
                    // read bean.list_pics
                    dBeanListPics = dBean.list_pics;
                    // read bean.published_at
                    dBeanPublishedAt = dBean.published_at;
                }

                // read bean.list_pics != null ? ViewDataBindingUtil.getFromList(bean.list_pics, 0) : null
                dBeanListPics2 = ((dBeanListPics != null) ? (ViewDataBinding.getFromList(dBeanListPics, 0)) : (null));
                // read bean.list_pics == null
                beanListPicsNull = (dBeanListPics) == (null);
                // read DateUtils.DATE_FORMAT.format(bean.published_at)
                dBeanPublishedAtJavaLangStringJavaLangLong = DateUtils.DATE_FORMAT.format(dBeanPublishedAt);
                // The 0x20 and 0x10 bits on the local copy pick the path for the size check below;
                // only a non-null list (0x10) has its size read.
                if(beanListPicsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }

        // Example: a list holding two URLs has size 2, so listPicsEmpty becomes false; an empty
        // list gives true.
        if ((dirtyFlags & 0x10L) != 0) {
                // read (bean.list_pics != null ? bean.list_pics.size() : 0) == 0
                listPicsEmpty = ((dBeanListPics != null) ? (dBeanListPics.size()) : (0)) == 0;
        }

        // A null list counts as empty without any size call, so a null or empty list gives GONE
        // and at least one picture gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read bean.list_pics == null ? true : bean.list_pics.size() == 0
                listPicsEmpty = ((beanListPicsNull) ? (true) : (listPicsEmpty));
                if(listPicsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                // hide the thumbnail when there are no pictures
                layoutThumbVisibility = ((listPicsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Views are written only when a rebind bit was set. With the two-URL example the container
        // is shown and the first URL is passed on for loading.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutThumb.setVisibility(layoutThumbVisibility);
            // dBeanListPics2 is the first list entry, or null when the list itself is null.
            GlideAppUtils.setImageData(this.thumb, dBeanListPics2);
            TextViewBindingAdapter.setText(this.time, dBeanPublishedAtJavaLangStringJavaLangLong);
            TextViewBindingAdapter.setText(this.title, dBeanListTitle);
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a ShortDramaHistoryDetailBean to the history item row: episode total, watched-up-to text,
 * formatted read count, title, and a thumbnail from the first picture of the bean's channel
 * article. setBean stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings later takes and clears the flags under the lock and, if either bit
 * is set, recomputes every value and writes all five views. Bits 0x4 and 0x8 live only in the
 * local copy of the flags and choose how the thumbnail URL is picked.
 */
package com.pribevan.xsb_news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.xsb_news.BR;
import com.pribevan.xsb_news.R;

public class LayoutShortDramaHistoryItemBindingImpl extends LayoutShortDramaHistoryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tag and hot are found by id, in slots 6 and 7. The other views are located by their
        // layout tags, which is why only those get their tags cleared in the constructor.
        sViewsWithIds.put(R.id.tag, 6);
        sViewsWithIds.put(R.id.hot, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.lorvivan.view.RRTextView mboundView4;

    public LayoutShortDramaHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 thumb, 2 title, 3 countMessage, 4 the text view mboundView4, 5
        // hotCount, 6 tag, 7 hot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutShortDramaHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvivan.view.RRTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.lorvivan.view.RRTextView) bindings[5]
            , (com.lorvivan.view.RRTextView) bindings[6]
            , (com.lorvivan.view.RRImageView) bindings[1]
            , (com.lorvivan.view.RRTextView) bindings[2]
            );
        this.countMessage.setTag(null);
        this.hotCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.lorvivan.view.RRTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.thumb.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind even when the bean has not changed, because
                // executeBindings tests the mask 0x3.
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
        // Any other id returns false, telling the caller this binding has no variable with that
        // id.
        if (BR.d == variableId) {
            setBean((com.pribevan.xsb_news.response.ShortDramaHistoryDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setBean(@Nullable com.pribevan.xsb_news.response.ShortDramaHistoryDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR-ing keeps bit 0x2 set if an invalidateAll is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.d);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setBean that arrives while views are
            // being written sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanChannelArticleReadCountJavaLangStringReadHotjava = null;
        java.lang.String beanTotalSizeJavaLangString = null;
        java.lang.String beanCurrentSizeJavaLangIntegerAndroidStringOverallTotal = null;
        java.lang.String beanChannelArticleDocTitle = null;
        java.util.List<java.lang.String> beadClarity = null;
        java.util.List<java.lang.String> JavaUtilList2 = null;
        com.pribevan.xsb_news_common.bean.NewsBean beanChannelArticle = null;
        java.lang.String JavaLangStringThumbUrl = null;
        com.pribevan.xsb_news.response.ShortDramaHistoryDetailBean bean = mBean;
        long readCount = 0;
        int JavaLangIntegerVisible = 0;
        java.lang.Integer totalSize = null;
        java.lang.Integer BeanCurrentSizeJavaLangInteger = null;

        // Example: a bean with totalSize 12 and currentSize 3 yields "12集全" for countMessage and
        // "看到第3集" for mboundView4. With a null bean both Integers stay null, and string
        // concatenation puts the text null in their place.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.totalSize
                    totalSize = bean.getTotal_size();
                    // read bean.currentSize
                    BeanCurrentSizeJavaLangInteger = bean.getCurrent_size();
                    // read bean.channelArticle
                    beanChannelArticle = bean.getChannel_article();
                }


                // read bean.totalSize + "集" + "全"
                beanTotalSizeJavaLangString = (totalSize + "集") + "全";
                // read ("看到第") + (bean.currentSize)
                beanCurrentSizeJavaLangIntegerAndroidStringOverallTotal = ("看到第") + (BeanCurrentSizeJavaLangInteger);

                // Without a channel article the title stays null, readCount stays 0 and the
                // picture list stays null, so the thumb takes the empty-URL branch.
                if (beanChannelArticle != null) {
                    // read bean.channelArticle.docTitle
                    beanChannelArticleDocTitle = beanChannelArticle.doc_title;
                    // read bean.channelArticle.readCount
                    readCount = beanChannelArticle.read_count;
                    // read bean.channelArticle.listPics
                    beadClarity = beanChannelArticle.list_pics;
                }


                // read (("看到第") + (bean.currentSize)) + "集"
                beanCurrentSizeJavaLangIntegerAndroidStringOverallTotal = beanCurrentSizeJavaLangIntegerAndroidStringOverallTotal + "集";
                // read com.pribevan.utils.Utils.formatCount(bean.channelArticle.readCount, true)
                beanChannelArticleReadCountJavaLangStringReadHotjava = com.pribevan.utils.Utils.formatCount(readCount, true);
                if(beadClarity != null) {
                    // read bean.channelArticle.listPics
                    JavaUtilList2 = beadClarity;
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(JavaUtilList2 != null) {
                    // read bean.channelArticle.listPics != null
                    JavaLangIntegerVisible = 1;
                }
            }
            // These bits are set only on the local copy, never on mDirtyFlags, and steer the
            // thumbnail branch: 0x8 when the picture list exists, 0x4 when it is null.
            if((dirtyFlags & 0x3L) != 0) {
                if(JavaLangIntegerVisible != 0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (com.pribevan.utils.Utils.formatCount(bean.channelArticle.readCount, true)) + "热度"
                beanChannelArticleReadCountJavaLangStringReadHotjava = beanChannelArticleReadCountJavaLangStringReadHotjava + "热度";
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (JavaUtilList2 != null) {
                    // read bean.channelArticle.listPics.get(0)
                    JavaLangStringThumbUrl = androidx.databinding.ViewDataBinding.getFromList(JavaUtilList2, 0);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // without pictures the thumb gets an empty source
                JavaLangStringThumbUrl = ((JavaLangIntegerVisible != 0) ? (JavaLangStringThumbUrl) : (""));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are written together whenever bit 0x1 or 0x2 was set; hot and tag are
            // not touched by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countMessage, beanTotalSizeJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotCount, beanChannelArticleReadCountJavaLangStringReadHotjava);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanCurrentSizeJavaLangIntegerAndroidStringOverallTotal);
            com.pribevan.xsb_news_common.utils.GlideAppUtils.setImageData(this.thumb, JavaLangStringThumbUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, beanChannelArticleDocTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.channelArticle.listPics != null ? bean.channelArticle.listPics.get(0) : ""
        flag 3 (0x8L): bean.channelArticle.listPics != null ? bean.channelArticle.listPics.get(0) : ""
    flag mapping end*/
}

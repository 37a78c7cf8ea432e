/*
 * Supplies the concrete binding for the detail layout. The constructor maps the four views by
 * index, hands the web view, title and loading view to the base class, and marks the binding dirty
 * once. executeBindings only clears that flag and sets no view. setModel stores the bean for
 * getModel without touching the flags or requesting a rebind.
 */
package com.pribevan.xsb_news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.newspaper.bean.NewsPaperDetailBean;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news.BR;
import com.pribevan.xsb_news.R;

public class ActivityNewsPaperDetailBindingImpl extends ActivityNewsPaperDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the views found by id; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.web, 2);
        sViewsWithIds.put(R.id.loading, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityNewsPaperDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNewsPaperDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0
            , (LoadingView) bindings[3]
            , (TitleView) bindings[1]
            , (BaseWebView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. It makes hasPendingBindings report true
                // until executeBindings runs.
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
        // Only BR.A is accepted; any other id returns false.
        if (BR.A == variableId) {
            setModel((NewsPaperDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. No dirty bit is set and no rebind is requested, so hasPendingBindings
     * is not affected.
     */
    @Override
    public void setModel(@Nullable NewsPaperDetailBean Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock and updates no views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

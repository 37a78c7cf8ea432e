/*
 * Concrete binding for news_item_wenji_video_list. mapBindings collects the ConstraintLayout root
 * and three id-carrying children into a four-slot array; the children go to the parent and the
 * root stays here. Construction ends with invalidateAll, which sets the dirty-flag word to 1 and
 * requests a rebind. executeBindings then resets the word to 0 and writes nothing to the views.
 */
package com.pribevan.xsb_news_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.NewsHeadView;

public class NewsItemWenjiVideoListBindingImpl extends NewsItemWenjiVideoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Layout order gives head_view slot 1, content 2 and loadingView 3; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_view, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.loadingView, 3);
  }
  @NonNull
  private final ConstraintLayout boundView0;

  public NewsItemWenjiVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NewsItemWenjiVideoListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reordered for the parent: content from 2, headView from 1, loadingView from 3.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (NewsHeadView) bindings[1]
        , (LoadingView) bindings[3]
        );
    // The root must be a ConstraintLayout; a layout whose root has another type fails this cast.
    this.boundView0 = (ConstraintLayout) bindings[0];
    this.boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes are never reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

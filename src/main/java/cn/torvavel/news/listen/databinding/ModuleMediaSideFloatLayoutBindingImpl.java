/*
 * Concrete binding for the media side float layout. A static table assigns each of five view IDs a
 * slot from 1 to 5. mapBindings walks the view tree into a six-slot array, and the constructor
 * hands those slots to the base class; slot 0 is the root, which has no entry in the table. The
 * layout has no variables or observables, so a rebind only clears the dirty flag.
 */
package cn.torvavel.news.listen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.torvavel.news.listen.R;

import com.lorvivan.view.RRImageView;

public class ModuleMediaSideFloatLayoutBindingImpl extends ModuleMediaSideFloatLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers must match the array indices read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.float_view, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.iv_next, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
    }

    /**
     * All bits are set until the constructor calls invalidateAll, which sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public ModuleMediaSideFloatLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ModuleMediaSideFloatLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (ImageView)bindings[5], (RRImageView)bindings[2], (ImageView)bindings[4], (ImageView)bindings[3], (LinearLayout)bindings[0]);
        // Clears the tag that inflation left on the root, and setRootTag then stores this binding
        // on the root view.
        this.moduleMediaSideFloatLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; nothing is stored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so only the flag is reset, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
}

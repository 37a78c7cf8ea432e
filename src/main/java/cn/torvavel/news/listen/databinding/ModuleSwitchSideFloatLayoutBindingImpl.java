/*
 * Concrete binding for the switch side float layout. A static table gives seven view IDs the slots
 * 1 to 7. mapBindings collects the views into an eight-slot array whose slot 0 is the root
 * background ConstraintLayout. The private constructor reorders the slots to fit the base
 * constructor's parameter order. The layout has no variables, so executeBindings only resets the
 * dirty flag.
 */
package cn.torvavel.news.listen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.torvavel.news.listen.R;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;

public class ModuleSwitchSideFloatLayoutBindingImpl extends ModuleSwitchSideFloatLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, mssfl_fold_riv is slot 2 and is passed fourth to the base constructor, as
        // mssflFoldRiv.
        sViewsWithIds.put(R.id.float_view, 1);
        sViewsWithIds.put(R.id.mssfl_fold_riv, 2);
        sViewsWithIds.put(R.id.mssfl_return_tv, 3);
        sViewsWithIds.put(R.id.mssfl_logo_riv, 4);
        sViewsWithIds.put(R.id.mssfl_unfold_riv, 5);
        sViewsWithIds.put(R.id.mssfl_fold_gp, 6);
        sViewsWithIds.put(R.id.mssfl_unfold_gp, 7);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ModuleSwitchSideFloatLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ModuleSwitchSideFloatLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and becomes mssflBackgroundCl, while bindings[1] is the
        // float_view child.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[0], (Group)bindings[6], (RRImageView)bindings[2], (RRImageView)bindings[4], (RRTextView)bindings[3], (Group)bindings[7], (RRImageView)bindings[5]);
        // Clears the inflation tag on the root, after which setRootTag stores this binding on the
        // root view.
        this.mssflBackgroundCl.setTag(null);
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
        // Only the flag is reset here, so hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Supplies the first-column layout resource to its base class. initView passes this fragment and
 * the inflated view to x.view().inject, and initData loads nothing.
 */
package com.ixretro.zswl.fagment;

import android.view.View;

import com.ixretro.zswl.R;

import org.xutils.x;

public class FirstColumnFragment extends BaseV4Fragment {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_first_column;
    }

    @Override
    protected void initView(View childView) {
        x.view().inject(this, childView);
    }

    @Override
    protected void initData() {
    }
}

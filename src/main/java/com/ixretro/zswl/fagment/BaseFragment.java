/*
 * Abstract base that wraps each subclass layout in a shared frame and runs the subclass setup only
 * once. The first onCreateView inflates fragment_base, sets the default font from a bundled file,
 * and inflates the subclass layout into the child container. It then calls initView, setViewStyles
 * and initData in that order. The root is kept in a field, so a later call returns the same view
 * without repeating setup.
 */
package com.ixretro.zswl.fagment;

import android.app.Fragment;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixretro.zswl.R;
import com.ixretro.zswl.utils.FontsOverride;

/**
 * 所有Fragment父类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Cached root view; while it is non-null, onCreateView skips all setup.
     */
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("onCreateView", getClass().getSimpleName());
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base, null);
            FontsOverride.setDefaultFont(getActivity(), "SANS_SERIF", "fonts/fzssjw.ttf");
            FrameLayout container_layout = (FrameLayout) rootView.findViewById(R.id.fragment_base_child_container);

            // Passing container_layout as the root attaches the content to it, and inflate then
            // returns container_layout, so initView receives that frame rather than the layout's
            // own top view.
            View content = inflater.inflate(getContentLayoutRes(), container_layout);
            initView(content);
            setViewStyles();
            initData();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 初始化控件
     */
    protected abstract void initView(View content);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置控件样式
     */
    protected abstract void setViewStyles();


    /**
     * 填充Fragment布局
     *
     * @return Layout资源Id
     */
    protected abstract int getContentLayoutRes();

}

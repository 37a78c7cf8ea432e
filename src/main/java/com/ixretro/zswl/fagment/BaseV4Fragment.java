/*
 * Same one-time setup as BaseFragment, but for AndroidX fragments and without the font override or
 * a setViewStyles step. The subclass layout goes into fragment_base's child container, then
 * initView and initData run once, and later calls return the cached root.
 */
package com.ixretro.zswl.fagment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixretro.zswl.R;

/**
 * 所有Fragment父类
 */
public abstract class BaseV4Fragment extends Fragment {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base, null);
            FrameLayout container_layout = (FrameLayout) rootView.findViewById(R.id.fragment_base_child_container);
            // With a root given, inflate attaches the content and returns container_layout itself,
            // so initView searches from that frame.
            View content = inflater.inflate(getContentLayoutRes(), container_layout);
            initView(content);
            initData();
        }
        return rootView;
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
     * 填充Fragment布局
     *
     * @return Layout资源Id
     */
    protected abstract int getContentLayoutRes();


}

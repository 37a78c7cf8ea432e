/*
 * Shows the user's classes in a two-column grid with pull-to-refresh. initView binds the layout,
 * wires the adapter, refresh listener and item click, then starts the first LOAD. loadData stores
 * the load type and asks the presenter for the list. The result arrives in one of two callbacks
 * annotated for request code 0. Each reads mLoadType to stop the right indicator, then fills the
 * grid or reports the error.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torsadex.widgetadapter.ClassGridAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.databinding.XsbMineFragmentClassListBinding;
import com.pribevan.xsb_mine.presenter.ClassListPresent;
import com.pribevan.xsb_mine.response.MineMyClassesListResponse;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_mine.utils.RouterUtil;

public class ClassListFragment extends BaseFragment<ClassListPresent> {
    /**
     * Written by loadData before each request and read by both callbacks to pick which indicator
     * to stop.
     */
    private LoadType mLoadType;
    private XsbMineFragmentClassListBinding mViewBinding;
    private ClassGridAdapter mAdapter = new ClassGridAdapter();

    private void loadData(LoadType type) {
        mLoadType = type;
        // Only LOAD starts the full-screen loading view; a FLASH reload leaves that view as it is.
        switch (type) {
            case LOAD:
                mViewBinding.loadingView.startLoading("正在加载");
                break;
        }
        presenter.getClassesList();
    }

    public static ClassListFragment newInstance() {
        return new ClassListFragment();
    }

    @Override public void initView(View view, ClassListPresent presenter) {
        mViewBinding = XsbMineFragmentClassListBinding.bind(view.findViewById(R.id.root));

        mViewBinding.rvClassList.setAdapter(mAdapter);
        mViewBinding.rvClassList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        mViewBinding.rvClassList.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override public void loadMore() {
            }

            @Override public void onFlash() {
                loadData(LoadType.FLASH);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<MineMyClassesListResponse.Classes>() {
            @Override public void onItemClick(View view, MineMyClassesListResponse.Classes item, int position) {
                // The clicked class and its position are not passed on; every item routes to the
                // same detail activity, named by a string resource.
                RouterUtil.startActivity(view.getContext(), getString(R.string.FamilyEducationClassDetailActivity));
            }
        });
        loadData(LoadType.LOAD);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 0)
    public void onGetCoursesListFail(String msg, int errorCode) {
        LogUtils.logCallback("---------onGetFail------->" + msg);
        mViewBinding.rvClassList.stopFlashOrLoad(mLoadType);
        //网络错误处理，错误页面等逻辑处理

        if (mAdapter.getItemCount() == 0) {// 展示网络错误界面
            RecyclerViewUtil.showErrorLayout(mViewBinding.loadingView, errorCode,
                    R.mipmap.defaultpage_broke_news, msg, "重新加载", new LoadingView.ReloadListener() {
                        @Override
                        public boolean reLoad(View v) {
                            loadData(LoadType.LOAD);
                            return true;
                        }
                    });
        } else {
            ToastUtils.showTopToast(requireContext(), msg);
        }
    }

    @MvpNetResult(isSuccess = true, netRequestCode = 0)
    public void onGetCoursesListSuccess(MineMyClassesListResponse response) {
        LogUtils.logCallback("---------onGetSuccess------->");
        //数据成功结果处理
        switch (mLoadType) {
            case LOAD:
                mViewBinding.loadingView.stopLoading();
                break;
            case FLASH:
                mViewBinding.rvClassList.flashComplete();
                break;
        }
        // Paging is switched off after every success, and the full list from the response goes to
        // the adapter.
        mViewBinding.rvClassList.setHasMore(false);
        mAdapter.setData(response.getData());
    }
}

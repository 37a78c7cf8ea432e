/*
 * Shows the user's courses in a two-column grid with pull-to-refresh. initView binds the layout
 * and sets the adapter, refresh listener, spacing decoration and item click, then starts a first
 * LOAD. loadData stores the load type and asks the presenter for the list. The presenter answers
 * through one of two callbacks annotated for request code 0. These use mLoadType to stop the right
 * indicator and keep the presenter's offset in step, then fill the grid or show an error.
 */
package com.pribevan.xsb_mine.fragment;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsadex.widgetadapter.CourseGridAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.databinding.XsbMineFragmentCoursesListBinding;
import com.pribevan.xsb_mine.presenter.CoursesListPresent;
import com.pribevan.xsb_mine.response.MineMyCoursesListResponse;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_mine.utils.RouterUtil;

public class CoursesListFragment extends BaseFragment<CoursesListPresent> {
    private final CourseGridAdapter mAdapter = new CourseGridAdapter();
    private XsbMineFragmentCoursesListBinding mViewBinding;
    /**
     * Written by every loadData call and read by both result callbacks, so each response is
     * handled by the type of the latest request.
     */
    private LoadType mLoadType;

    private void loadData(LoadType type) {
        mLoadType = type;
        // Only LOAD shows the full-screen loading view; FLASH relies on the list's own pull
        // gesture.
        switch (type) {
            case LOAD:
                mViewBinding.loadingView.startLoading("正在加载");
                break;
        }
        presenter.getCoursesList();
    }

    public static CoursesListFragment newInstance() {
        return new CoursesListFragment();
    }

    @Override
    public void initView(View view, CoursesListPresent presenter) {
        mViewBinding = XsbMineFragmentCoursesListBinding.bind(view.findViewById(R.id.root));
        mViewBinding.rvCoursesList.setAdapter(mAdapter);
        mViewBinding.rvCoursesList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        mViewBinding.rvCoursesList.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
            }

            @Override
            public void onFlash() {
                loadData(LoadType.FLASH);
            }
        });
        mViewBinding.rvCoursesList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // With two spans, odd adapter positions are the right column and get an 11dp right
                // inset, and every item gets 15dp below. NO_POSITION (-1) gives -1 % 2 = -1, so it
                // gets no inset. Adding 0.5 before the int cast rounds to nearest: 11dp at density
                // 1.5 is 16.5px and becomes 17.
                if (parent.getChildAdapterPosition(view) % 2 > 0) {
                    outRect.right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, parent.getResources().getDisplayMetrics()) + 0.5);
                }
                outRect.bottom = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, parent.getResources().getDisplayMetrics()) + 0.5);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<MineMyCoursesListResponse.Courses>() {
            @Override
            public void onItemClick(View view, MineMyCoursesListResponse.Courses item, int position) {
                // The clicked course is not passed on; every item routes to the same detail
                // activity, named in a string resource.
                RouterUtil.startActivity(view.getContext(), getString(R.string.FamilyEducationCourseDetailActivity));
            }
        });
        loadData(LoadType.LOAD);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 0)
    public void onGetCoursesListFail(String msg, int errorCode) {
        LogUtils.logCallback("---------onGetFail------->" + msg + "\n" + errorCode);
        mViewBinding.rvCoursesList.stopFlashOrLoad(mLoadType);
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
    public void onGetCoursesListSuccess(MineMyCoursesListResponse response) {
        LogUtils.logCallback("---------onGetSuccess------->");
        //数据成功结果处理
        switch (mLoadType) {
            case LOAD:
                mViewBinding.loadingView.stopLoading();
                break;
            case FLASH:
                mViewBinding.rvCoursesList.flashComplete();
                presenter.offset = 0;
                break;
            case MORE:
                presenter.offset++;
                break;
        }

        // No further pages are offered after any success, and the adapter receives the response's
        // full list.
        mViewBinding.rvCoursesList.setHasMore(false);
        mAdapter.setData(response.getData());
    }
}

/*
 * Shows a two-column grid of either courses or classrooms for one category, loaded page by page
 * from the Api. initView reads the fragment arguments to pick course or class mode, the category,
 * the teacher filter and the sort. It then builds one shared GetCourseListRequest and the matching
 * adapter, and it can start loading right away. loadData sets the request offset and hands off to
 * getNetData, which picks one of five Api calls. The replies come back through the two
 * @MvpNetResult methods, which fill the XRecyclerView or show an empty or error page in
 * loadingView.
 */
package com.torsadex.familyeducation.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.torsadex.familyeducation.FamilyEductionUtils;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.R2;
import com.torsadex.familyeducation.api.Api;
import com.torsadex.familyeducation.api.ApiUtils;
import com.torsadex.familyeducation.bean.CourseClassify;
import com.torsadex.familyeducation.request.GetCourseListRequest;
import com.torsadex.familyeducation.response.GetCourseResponse;
import com.torsadex.widgetadapter.ClassGridAdapter;
import com.torsadex.widgetadapter.CourseGridAdapter;
import com.torsadex.widgetadapter.TorsaDexBaseAdapter;
import com.torsadex.widgetadapter.TorsaDexBaseViewHolder;
import com.torsadex.widgetadapter.bean.GridItemData;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;

public class FamilyEducationCourseClassifiesFragment extends BaseFragment<IBasePresenter> implements XRecyclerView.XRecyclerViewListener {
    /**
     * Argument key for the fragment type. Type 1 forces course mode with getMyCourses and type 2
     * forces class mode with getMyClassrooms. Both types load in initView and drop the sort. Any
     * other value, 0 by default, leaves the mode to the activity check.
     */
    public static final String FRAGMENT_TYPE_KEY = "FRAGMENT_TYPE_KEY";
    @BindView(R2.id.loading_view)
    LoadingView loadingView;

    @BindView(R2.id.xrl_content)
    XRecyclerView xrl_content;
    /**
     * Holds all items loaded so far. Its size is the offset of the next MORE page, and it decides
     * whether an empty or failed reply replaces the grid with a full-page state.
     */
    BaseRecyclerAdapter<GridItemData, TorsaDexBaseViewHolder> gridAdapter;

    CourseClassify courseClassify;
    String categoryId;
    GetCourseListRequest request;
    Api api = ApiUtils.Companion.getApi();
    /**
     * True for course mode and false for class mode. It chooses the adapter, the layout, the Api
     * call and the empty message.
     */
    boolean isCurrentCourse = true;
    /**
     * -1 keeps the top padding from the layout.
     */
    int paddingTop = -1;
    boolean loadDataInitView;
    int fragmentType;
    String teacherId, sort;

    @Override
    public void initView(View rootView, IBasePresenter presenter) {

        // Default from the host activity. The fragmentType and isCurrentCourse arguments below can
        // override it, in that order.
        isCurrentCourse = FamilyEductionUtils.isNotFamilyEducationClassActivity(getActivity());
        if (getArguments() != null) {
            courseClassify = (CourseClassify) getArguments().getSerializable("CourseClassify_KEY");
            categoryId = getArguments().getString("categoryId");
            loadDataInitView = getArguments().getBoolean("loadDataInitView");
            paddingTop = getArguments().getInt("paddingTop", -1);
            fragmentType = getArguments().getInt(FRAGMENT_TYPE_KEY, 0);
            teacherId = getArguments().getString("teacherId");
            sort = getArguments().getString("sort");
            if (fragmentType == 1) {
                isCurrentCourse = true;
            } else if (fragmentType == 2) {
                isCurrentCourse = false;
            }
            // An explicit isCurrentCourse argument wins over both the activity check and
            // fragmentType 1 or 2.
            if (getArguments().containsKey("isCurrentCourse")) {
                isCurrentCourse = getArguments().getBoolean("isCurrentCourse");
            }
        }
        if (paddingTop != -1) {
            xrl_content.setPadding(xrl_content.getPaddingLeft(), paddingTop, xrl_content.getPaddingRight(), xrl_content.getPaddingBottom());
        }
        // A passed CourseClassify takes precedence over the plain categoryId argument.
        request = new GetCourseListRequest(null == courseClassify ? categoryId : courseClassify.id);
        request.teacherid = teacherId;
        //如果是我的课程或者我的班级，不传sort
        request.sort = (fragmentType == 1
                || fragmentType == 2) ? null : sort;
        // The adapter type and its layout must agree with isCurrentCourse, which getNetData also
        // uses to pick the call.
        gridAdapter = isCurrentCourse ? new CourseGridAdapter() : new ClassGridAdapter();
        gridAdapter.setLayout(isCurrentCourse ? TorsaDexBaseAdapter.LAYOUT_COURSE_GRID : TorsaDexBaseAdapter.LAYOUT_CLASS_GRID);
        xrl_content.setAdapter(gridAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        xrl_content.setLayoutManager(gridLayoutManager);

        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                // Clears the guard so the LOAD below really fetches instead of being skipped in
                // loadData.
                isLoadData = false;
                loadData(LoadType.LOAD);
                return true;
            }
        });

        xrl_content.setXRecyclerViewListener(this);
        // Other types load only when the argument asks for it. Otherwise the parent pager calls
        // loadData(LOAD) when the page is selected.
        if (loadDataInitView || fragmentType == 1
                || fragmentType == 2) {
            loadData(LoadType.LOAD);
        }
    }

    /**
     * Set by the first LOAD. While it is true, further LOAD calls do nothing, so returning to a
     * page does not refetch it. Both reload and onDestroyView reset it.
     */
    public boolean isLoadData;

    public void loadData(LoadType loadType) {
        // MORE continues after the items already shown, so 20 loaded items give offset 20. LOAD
        // and FLASH restart from 0.
        if (loadType == LoadType.MORE) {
            request.offset = gridAdapter.getData() == null ? 0 : gridAdapter.getData().size();
        } else {
            request.offset = 0;
        }
        // Only LOAD shows the loading view and is guarded by isLoadData. FLASH and MORE always go
        // to the network.
        if (loadType == LoadType.LOAD) {
            if (!isLoadData) {
                loadingView.startLoading();
                getNetData(loadType);
            }
            isLoadData = true;
        } else {
            getNetData(loadType);
        }
    }

    /**
     * Course mode uses getMyCourses for type 1. Otherwise it uses listCourses when teacherId is
     * empty and getCourses when a teacher is set. Class mode uses getMyClassrooms for type 2 and
     * listClassrooms for all other types.
     */
    public void getNetData(LoadType loadType) {
        getHttpData(isCurrentCourse ?
                        (fragmentType == 1 ?
                                api.getMyCourses(request) : (TextUtils.isEmpty(teacherId) ? api.listCourses(request) : api.getCourses(request)))
                        : (fragmentType == 2 ?
                        api.getMyClassrooms(request) : api.listClassrooms(request))
                , loadType, 0);
    }

    @MvpNetResult(isSuccess = false)
    public void onGetListFail(String error, int errorCode, LoadType loadType) {
        loadingView.stopLoading();
        ToastUtils.showToast(getContext(), error);
        // The full-page error image appears on a first load, or on a refresh while the grid is
        // still empty. With items on screen, only the list is told about the failure.
        if (loadType == LoadType.LOAD ||
                (loadType == LoadType.FLASH && (gridAdapter.getData() == null || gridAdapter.getData().size() == 0))) {
            FamilyEductionUtils.showLoadErrorWithImage(loadingView, error, errorCode, true);
        }
        // Ends the pull or load-more state so the user can try again.
        if (loadType == LoadType.FLASH || loadType == LoadType.MORE) {
            xrl_content.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error));
        }
    }

    @MvpNetResult
    public void onGetListSuccess(GetCourseResponse response, LoadType loadType) {
        loadingView.stopLoading();
        // The last argument compares the page with paging.limit, or with -1 when the reply has no
        // paging.
        xrl_content.notifyComplete(loadType, response.data,
                response.paging == null ? FamilyEductionUtils.isCollectionSizeAtLeast(response.data, -1) : FamilyEductionUtils.isCollectionSizeAtLeast(response.data, response.paging.limit));
        //没有任何数据时显示空页面
        if ((response.data == null || response.data.size() == 0) &&
                (gridAdapter.getData() == null || gridAdapter.getData().size() == 0)) {
            int errorImgId;
            String errorMsg;
            // The empty page appears only when both this reply and the adapter hold nothing. The
            // two "my" types choose the text first, then course or class mode decides.
            if (fragmentType == 1) {
                errorImgId = R.mipmap.course_empty_collection;
                errorMsg = "你还没有加入过课程";
            } else if (fragmentType == 2) {
                errorImgId = R.mipmap.class_course_empty_collection_mine;
                errorMsg = "你还没有加入过班级";
            } else if (isCurrentCourse) {
                errorImgId = R.mipmap.course_empty_collection;
                errorMsg = "备课中，敬请期待";
            } else {
                errorImgId = R.mipmap.class_course_empty_collection_mine;
                errorMsg = "班级筹备中，敬请期待";
            }
            FamilyEductionUtils.showLoadError(loadingView, errorMsg, errorImgId);
        }
    }

    /**
     * Pull-to-refresh and load-more both go through loadData, which sets the offset.
     */
    @Override
    public void onFlash() {
        loadData(LoadType.FLASH);
    }

    @Override
    public void loadMore() {
        loadData(LoadType.MORE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets a new view for this fragment fetch again on its next LOAD.
        isLoadData = false;
    }

    public void setIsHuiTan(boolean isHuiTan) {
        // Does nothing while xrl_content is still null.
        if (xrl_content != null) {
            xrl_content.setIsHuiTan(isHuiTan);
        }
    }
}

/*
 * Shows a user's study statistics for one selected year: a header with earned versus required
 * credits, study time and course count, a paged list of learning records, and a title bar whose
 * year picker fades from transparent to white as the list scrolls. initView selects the current
 * year, then either fetches the per-year credit list or uses one passed in the arguments.
 * onGetCreditList collects the years and requests both the summary and the first record page for
 * the selected year's id. listData and currentSelectYear are shared state that findCurrentData
 * matches to resolve that id. Picking a year, reloading and later resumes repeat the same two
 * requests.
 */
package com.torsadex.familyeducation.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.torsadex.familyeducation.FamilyEductionUtils;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.R2;
import com.torsadex.familyeducation.adapter.StudyStatisticAdapter;
import com.torsadex.familyeducation.api.Api;
import com.torsadex.familyeducation.api.ApiUtils;
import com.torsadex.familyeducation.bean.CreditBean;
import com.torsadex.familyeducation.bean.CreditListBean;
import com.torsadex.familyeducation.bean.StudyStatisticBean;
import com.torsadex.familyeducation.response.StudyStatisticResponse;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * description: 学习统计页面
 */
public class StudyStatisticFragment extends BaseFragment<IBasePresenter> implements XRecyclerView.XRecyclerViewListener {
    @BindView(R2.id.llTitle)
    LinearLayout llTitle;
    @BindView(R2.id.flTitle)
    FrameLayout flTitle;
    @BindView(R2.id.rtvCalender)
    RoundTextView rtvCalender;
    @BindView(R2.id.ivCalender)
    ImageView ivCalender;
    @BindView(R2.id.xrvCourse)
    XRecyclerView xrvCourse;//课程列表
    private ImageView ivBanner;
    private FrameLayout flScore;
    private LinearLayout llScore;
    private RoundTextView rtvScore;//课程学习积分
    private RoundTextView rtvStudyDuration;//学习时长
    private RoundTextView rtvCourseDuration;//课程数
    private RoundTextView rtvStudyHistory;//学习历史记录
    @BindView(R2.id.rtvGoStudy)
    RoundTextView rtvGoStudy;
    @BindView(R2.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R2.id.loadingView)
    LoadingView loadingView;

    /**
     * Sent as the record request's offset: the adapter's current item count for a MORE load, 0 for
     * a LOAD.
     */
    private int offset = 0;//分页偏移量

    private StudyStatisticAdapter statisticAdapter;//适配器

    private static final int CODE_CREDIT = 12;
    private static final int CODE_CREDIT_LIST = 13;
    private static final int CODE_COURSE_LIST = 14;
    private Api api = ApiUtils.Companion.createApi();
    /**
     * Null until initView runs; matched against CreditListBean.year to find the selected year's
     * credit entry.
     */
    private String currentSelectYear;//当前选中时间

    /**
     * TreeSet keeps the picker's years deduplicated and in natural string order; it always holds
     * the current calendar year, even when no credit entry exists for it.
     */
    private Set<String> availableYears = new TreeSet<>();//有积分年份
    private List<CreditListBean> listData = new ArrayList<>();//学分数据

    /**
     * Set from the credit summary response; while true, the score row is hidden.
     */
    private boolean inWhiteList = false;//是否在白名单里面

    /**
     * Running sum of vertical scroll deltas that drives the title fade; reset to 0 whenever the
     * list is jumped back to the top so it stays aligned with the real position.
     */
    private int scrollDistance = 0;//滚动距离
    /**
     * Lets the first onResume skip reloading, because initView has already started the loads.
     */
    private boolean firstInit = true;

    @Override
    public void initView(View view, IBasePresenter presenter) {
        xrvCourse.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        xrvCourse.setFlashEnable(false);
        xrvCourse.setIsHuiTan(false);
        // Scrolling near the end calls loadMore on this fragment, which is registered as the
        // listener on the next line.
        xrvCourse.setLoadMoreEnable(true);
        xrvCourse.setXRecyclerViewListener(this);

        statisticAdapter = new StudyStatisticAdapter(R.layout.item_study_statitic);
        statisticAdapter.setOnItemClickListener(new OnItemClickListener<StudyStatisticBean>() {
            @Override
            public void onItemClick(View view, StudyStatisticBean studyStatisticBean, int position) {
                // A course whose status is "closed" only shows a toast and does not open the
                // detail page.
                if (TextUtils.equals(studyStatisticBean.status, "closed")) {
                    ToastUtils.showToast(getContext(), "课程已下线");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", studyStatisticBean.courseId);
                bundle.putInt("isCurrentAdapterFromClassDetail",0);
                JumpUtils.activityJump(StudyStatisticFragment.this, getResources().getString(R.string.FamilyEducationCourseDetailActivity), bundle);
            }
        });

        // Arguments can preload the credit list, which skips the annual credit request. The
        // whiteList flag only sets the adapter's initial edit mode; getCreditSuccess overrides it
        // later.
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean whiteList = bundle.getBoolean("whiteList", false);
            statisticAdapter.setEditMode(whiteList);
            List<CreditListBean> remarkList = bundle.getParcelableArrayList("creditList");
            if (!Utils.isEmpty(remarkList)) {
                listData.clear();
                listData.addAll(remarkList);
            }
        }
        // The header is inflated here, before the adapter is set, so ivBanner, rtvScore and the
        // other header views exist before any response handler touches them.
        xrvCourse.addHeaderView(initHeader());
        xrvCourse.setAdapter(statisticAdapter);


        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                // With no id for the selected year (credit list not loaded, or cleared after a
                // failure), the whole credit list is fetched again; otherwise only the first
                // record page reloads.
                String selectId = findCurrentId();
                if (TextUtils.isEmpty(selectId)) {
                    fetchCreditList();
                } else {
                    loadData(LoadType.LOAD, selectId);
                }
                return true;
            }
        });

        rtvGoStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "go study" button just finishes the host activity.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        xrvCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Per-listener state: whether the title bar has already been snapped to its fully
            // collapsed look, and the 124dp scroll range over which the fade runs.
            boolean titleCollapsed = false;//标题是否折叠
            final int titleMaxDistance = NewsCommonUtils.dp2px(124.0f);//滚动到标题折叠时最大距离

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance += dy;
                // Inside the range, every title property is interpolated by percent. For example,
                // a distance of half of 124dp gives percent 0.5: margins of 25 − 5 = 20dp, a
                // half-white title background, mid-grey text and icon, and a half-transparent
                // theme-colored banner. Negative distances match neither branch.
                if (scrollDistance >= 0 && scrollDistance <= titleMaxDistance) {//折叠渐变
                    titleCollapsed = false;
                    float percent = scrollDistance * 1.0f / titleMaxDistance;//0-1
                    ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) llTitle.getLayoutParams());
                    marginLayoutParams.topMargin = marginLayoutParams.bottomMargin = NewsCommonUtils.dp2px(25 - 10 * percent);
                    llTitle.setLayoutParams(marginLayoutParams);

                    int backgroundColor = ColorUtils.blendARGB(Color.TRANSPARENT, Color.WHITE, percent);
                    flTitle.setBackgroundColor(backgroundColor);
                    int textColor = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, percent);
                    ivCalender.setColorFilter(textColor);
                    rtvCalender.setTextColor(textColor);

                    int color = ColorUtils.blendARGB(AppBaseConfigUtils.getInstance().getAppThemeColor(), Color.TRANSPARENT, percent);
                    ivBanner.setBackgroundColor(color);

                } else if (scrollDistance > titleMaxDistance) {//折叠
                    if (titleCollapsed) return;
                    titleCollapsed = true;
                    flTitle.setBackgroundColor(Color.WHITE);
                    ivCalender.setColorFilter(Color.BLACK);
                    rtvCalender.setTextColor(Color.BLACK);
                }
            }
        });

        llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        // The current year is added and selected with isInit true, so updateSelectYear only sets
        // the label. The data loads run from the branch below instead.
        String currentYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        availableYears.add(currentYear);
        updateSelectYear(currentYear, true);
        if (listData.isEmpty()) {
            fetchCreditList();
        } else {
            onGetCreditList();
        }
    }

    private View initHeader() {
        // Inflating with xrvCourse as parent but not attached gives the header correct layout
        // params before addHeaderView adds it.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.study_statistic_header, xrvCourse, false);
        ivBanner = header.findViewById(R.id.iv_banner);
        flScore = header.findViewById(R.id.cv_score);
        llScore = header.findViewById(R.id.ll_score);
        rtvScore = header.findViewById(R.id.rtv_score);
        rtvStudyDuration = header.findViewById(R.id.rtv_study_duration);
        rtvCourseDuration = header.findViewById(R.id.rtv_course_duration);
        rtvStudyHistory = header.findViewById(R.id.rtv_study_history);
        return header;
    }

    @Override
    public void onFlash() {
    }

    @Override
    public void loadMore() {
        // Requests the next page for the selected year; the id is null when that year has no
        // credit entry.
        String id = findCurrentId();
        loadData(LoadType.MORE, id);
    }


    private void fetchCreditList() {
        // Hides the list, title and empty view while the credit list request runs.
        onLoading();
        getHttpData(api.getAnnualCredits(), CODE_CREDIT_LIST);
    }

    @MvpNetResult(netRequestCode = CODE_CREDIT_LIST)
    public void getCreditsSuccess(List<CreditListBean> o) {
        // A null result changes nothing. An empty list shows the empty page. Otherwise the list
        // replaces listData and the year's data loads.
        if (o == null) return;
        if (Utils.isEmpty(o)) {
            onEmpty();
        } else {
            listData.clear();
            listData.addAll(o);
            onGetCreditList();
        }
    }

    @MvpNetResult(netRequestCode = CODE_CREDIT_LIST, isSuccess = false)
    public void getCreditsFailed(String msg, int errCode) {
        // Clearing listData makes findCurrentId return null, so the reload listener fetches the
        // credit list again instead of records.
        listData.clear();
        FamilyEductionUtils.showLoadErrorWithImage(loadingView, msg, errCode, true);
    }

    private void onGetCreditList() {
        // Every year that has credits becomes selectable. The summary and the first record page
        // are then requested for the selected year's id.
        for (CreditListBean datum : listData) {
            availableYears.add(datum.year);
        }
        String id = findCurrentId();
        loadData(LoadType.LOAD, id);
        fetchCreditById(id);
    }

    @MvpNetResult(netRequestCode = CODE_COURSE_LIST)
    public void getListSuccess(StudyStatisticResponse response, LoadType loadType) {
        // The third argument compares this page's size with paging.limit, using -1 when the
        // response has no paging.
        xrvCourse.notifyComplete(loadType, response.data, FamilyEductionUtils.isCollectionSizeAtLeast(response.data, response.paging == null ? -1 : response.paging.limit));
        // The empty page shows only when the new page and the already shown data are both empty.
        // An empty later page leaves existing records visible.
        if(Utils.isEmpty(response.data)&&Utils.isEmpty(statisticAdapter.getData())){//整个页面都为空显示空页面
            onEmpty();
        }else{
            onShow();
        }
    }

    @MvpNetResult(netRequestCode = CODE_COURSE_LIST, isSuccess = false)
    public void getListFailed(String msg, int errorCode, LoadType loadType) {
        ToastUtils.showToast(getContext(), msg);
        // A failed first load shows the error, with retry, in the loading view. A failed load-more
        // only stops the footer with an error text.
        if (loadType == LoadType.LOAD) {
            FamilyEductionUtils.showLoadErrorWithImage(loadingView, msg, errorCode, true);
        } else if (loadType == LoadType.MORE) {
            xrvCourse.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error));
        }
    }

    /**
     * 加载数据
     *
     * @param loadType 加载方式
     * @param id       学分id
     */
    private void loadData(LoadType loadType, String id) {
        // Example: with 20 records shown, a MORE load sends offset "20". A LOAD resets to 0, shows
        // the loading spinner and clears the adapter before requesting.
        if (loadType == LoadType.MORE) {
            offset = statisticAdapter.getData().size();
        } else {
            offset = 0;
            loadingView.startLoading();
            statisticAdapter.setData(new ArrayList<>());
        }
        getHttpData(api.getLearnRecords(id, String.valueOf(offset)), loadType, CODE_COURSE_LIST);
    }

    private void fetchCreditById(String id) {
        getHttpData(api.getUserCredit(id), CODE_CREDIT);
    }

    @MvpNetResult(netRequestCode = CODE_CREDIT)
    public void getCreditSuccess(CreditBean o) {
        if (o != null) {
            // Only the string "1" means whitelisted. This decides the adapter's edit mode and
            // whether the score row is hidden.
            inWhiteList = TextUtils.equals(o.isWhiteList, "1");
            statisticAdapter.setEditMode(inWhiteList);
            updateScore(o.credit);
            // Empty study time or course count is shown as "0".
            String time = TextUtils.isEmpty(o.learnedTime) ? "0" : o.learnedTime;
            String course = TextUtils.isEmpty(o.learnedTaskNum) ? "0" : o.learnedTaskNum;
            rtvStudyDuration.setText(time);
            rtvCourseDuration.setText(course);
        }
        // Also runs when o is null, then using the previous inWhiteList value.
        llScore.setVisibility(inWhiteList ? View.GONE : View.VISIBLE);
    }

    @MvpNetResult(netRequestCode = CODE_CREDIT, isSuccess = false)
    public void getCreditFailed(String msg, int errorCode) {
        // On failure, all figures show "0" and the score row keeps the visibility from the last
        // known whitelist state.
        llScore.setVisibility(inWhiteList ? View.GONE : View.VISIBLE);
        updateScore("0");
        rtvStudyDuration.setText("0");
        rtvCourseDuration.setText("0");
    }

    private void updateScore(String score) {
        // The text is "earned/required", where required is the selected year's credit. For
        // example, "12" against "30" gives "12/30", and the span over 0..2 colors only "12" in the
        // theme color.
        score = TextUtils.isEmpty(score) ? "0" : score;
        String standardScore = TextUtils.isEmpty(findStandardScore()) ? "0" : findStandardScore();
        String scoreContent = String.format("%s/%s", score, standardScore);
        SpannableString scoreSpannable = new SpannableString(scoreContent);
        scoreSpannable.setSpan(new ForegroundColorSpan(AppBaseConfigUtils.getInstance().getAppThemeColor()), 0, score.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        rtvScore.setText(scoreSpannable);
    }

    /**
     * The list holds the banner header, so the empty page keeps the title visible but switches it
     * to dark text, which stays readable without the banner behind it.
     */
    private void onEmpty() {
        llEmpty.setVisibility(View.VISIBLE);
        xrvCourse.setVisibility(View.GONE);
        flTitle.setVisibility(View.VISIBLE);
        int defaultTextColor = getResources().getColor(R.color._222222);
        rtvCalender.setTextColor(defaultTextColor);
        ivCalender.setColorFilter(defaultTextColor);
        loadingView.stopLoading();
    }
    /**
     * Leaves the loading view alone; callers start or stop it separately.
     */
    private void onLoading() {
        llEmpty.setVisibility(View.GONE);
        xrvCourse.setVisibility(View.GONE);
        flTitle.setVisibility(View.GONE);
    }

    private void onShow() {
        xrvCourse.setVisibility(View.VISIBLE);
        flTitle.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        // White title text matches the uncollapsed title over the banner; record loads reset the
        // scroll to the top before onShow runs.
        rtvCalender.setTextColor(Color.WHITE);
        ivCalender.setColorFilter(Color.WHITE);
        loadingView.stopLoading();
    }


    /**
     * 历史学习记录弹窗
     */
    private void showDatePicker() {
        // Copying the sorted set into a list lets the picker's selected index map back to a year
        // string.
        final List<String> years = new ArrayList<>(availableYears.size());
        years.addAll(availableYears);

        OptionsPickerView pickView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // isInit false makes the selection trigger the summary and record requests for the
                // new year.
                updateSelectYear(years.get(options1), false);

            }
        }).i(Color.parseColor("#999999"))
                .A(AppBaseConfigUtils.getInstance().getAppThemeColor())
                .b();//创建OptionsPickerView对象

        pickView.G(years);
        // currentSelectYear is only ever set from values in availableYears, so indexOf finds it.
        pickView.J(years.indexOf(currentSelectYear));
        pickView.x();
    }

    /**
     * 更新当前选择年份
     *
     * @param currentSelectYear 选择的年份
     * @param isInit            是否首次初始化
     */
    private void updateSelectYear(String currentSelectYear, boolean isInit) {
        // The list jumps to the top and the fade distance resets even when the same year is picked
        // again.
        if (xrvCourse != null) {
            scrollDistance = 0;
            xrvCourse.scrollToPosition(0);
        }
        if (TextUtils.equals(this.currentSelectYear, currentSelectYear)) return;
        this.currentSelectYear = currentSelectYear;
        rtvCalender.setText(currentSelectYear);
        // During init, or before the credit list arrives, only the label changes; onGetCreditList
        // performs the loads later.
        if (listData.isEmpty() || isInit) return;
        String id = findCurrentId();
        // A year without a credit entry only changes the label, and the previous records stay
        // shown.
        if (TextUtils.isEmpty(id)) return;
        onLoading();
        fetchCreditById(id);
        loadData(LoadType.LOAD, id);
    }

    /**
     * 查找当前选择的年份的id
     */
    private String findCurrentId() {
        // Null when listData is empty or has no entry for the selected year.
        CreditListBean listBean = findCurrentData();
        if (listBean == null) return null;
        return listBean.id;
    }

    /**
     * The selected year's credit field, used as the required score after the slash.
     */
    private String findStandardScore() {
        CreditListBean listBean = findCurrentData();
        if (listBean == null) return null;
        return listBean.credit;
    }

    /**
     * 查找当前选择年份的数据
     */
    private CreditListBean findCurrentData() {
        // Linear search; if two entries share a year, the first one wins.
        if (listData.isEmpty()) return null;
        for (int i = 0; i < listData.size(); i++) {
            CreditListBean bean = listData.get(i);
            if (TextUtils.equals(bean.year, currentSelectYear)) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as returning from a course detail page, refresh the summary and
        // first page for the selected year and scroll back to the top; nothing reloads if the year
        // has no id.
        if (firstInit) {
            firstInit = false;
            return;
        }
        String id = findCurrentId();
        if (!TextUtils.isEmpty(id)) {
            scrollDistance = 0;
            xrvCourse.scrollToPosition(0);
            fetchCreditById(id);
            loadData(LoadType.LOAD, id);
        }
    }
}

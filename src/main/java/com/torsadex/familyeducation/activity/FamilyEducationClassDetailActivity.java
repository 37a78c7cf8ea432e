/*
 * Reuses the course detail screen for a class: it hides the video player, shows the cover, fills a
 * list header with the title, member count and optional introduction, and lists the class's
 * courses in a CourseGridAdapter. @MvpNetResult routes network results by request code: code 1 for
 * joining or leaving, code 2 for the class course list and code 8 for a membership refresh,
 * alongside the detail request built by getTask. These results update the detail object inherited
 * from the parent and reapply the adapter's lock state from detail.isMember. Scrolling checks one
 * of the two tabs depending on the first visible list position.
 */
package com.torsadex.familyeducation.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.core.network.BaseTask;
import com.torsadex.familyeducation.CharUtil;
import com.torsadex.familyeducation.FamilyEductionUtils;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.adapter.FamilyEducationCourseDetailAdapter;
import com.torsadex.familyeducation.bean.FamilyEducationClassDetail;
import com.torsadex.familyeducation.bean.FamilyEducationCourseDetail;
import com.torsadex.familyeducation.response.ClassJoinMembersResponse;
import com.torsadex.widgetadapter.CourseGridAdapter;
import com.torsadex.widgetadapter.TorsaDexBaseAdapter;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;
import com.selrovel.core.common.glide.GlideApp;

/**
 * Covers the texts built by concatenation, such as the member count label.
 */
@SuppressLint("SetTextI18n")
public class FamilyEducationClassDetailActivity extends FamilyEducationCourseDetailActivity {

    View headerView;
    View headerTitleView;
    TextView tv_title;
    TextView tv_headerTitle;
    TextView tv_introduce;
    TextView tv_joinNum;
    CourseGridAdapter classDetailAdapter;
    @BindView(R.id.view_rg_tabSpace)
    View view_rg_tabSpace;

    @Override
    public void initView(IBasePresenter presenter) {
        // The tab spacer is hidden first, then the parent's setup runs.
        view_rg_tabSpace.setVisibility(View.GONE);
        super.initView(presenter);
    }

    @Override
    public void setAdapter() {
        Utils.setVisibilityIfChanged(vpv_video, View.GONE);
        Utils.setVisibilityIfChanged(img_cover, View.VISIBLE);

        // itemData can be null, as getTask also allows, so the cover is loaded only when it is
        // present.
        if (itemData != null) {
            GlideApp.with(img_cover)
                    .load(itemData.getCover(2))
                    .into(img_cover);
        }

        // Both headers are inflated against xrv_content with attachToRoot false. Only the info
        // header is added now; the course title header waits for the course list in
        // getClassRoomCoursesSuccess.
        headerView = LayoutInflater.from(this).inflate(FamilyEducationCourseDetailAdapter.HEADER_LAYOUT, xrv_content, false);
        headerTitleView = LayoutInflater.from(this).inflate(R.layout.familyeducation_layout_title_class_detail, xrv_content, false);
        initHeaderView();
        xrv_content.addHeaderView(headerView);
        // setFromClassDetail(1) is chained, so the adapter it returns is the one stored, given its
        // layout and set on the list.
        classDetailAdapter = new CourseGridAdapter().setFromClassDetail(1);
        classDetailAdapter.setLayout(TorsaDexBaseAdapter.LIST_ITEM_LAYOUT);
        xrv_content.setAdapter(classDetailAdapter);

        // Runs on every scroll change in the view tree. A first visible position below
        // getTitlePosition() (2) checks the first tab, and 2 or more checks the second.
        // scrollJudge keeps it idle until the adapter exists.
        xrv_content.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) xrv_content.getLayoutManager();
                if (layoutManager != null && scrollJudge()) {
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    if (firstPosition < getTitlePosition()) {
                        rb_one.setChecked(true);
                    } else {
                        rb_two.setChecked(true);
                    }
                }
            }
        });
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{"介绍", "课程"};
    }

    @Override
    public int getTitlePosition() {
        // The list position at which the scroll listener switches from the first tab to the
        // second.
        return 2;
    }

    @Override
    public boolean scrollJudge() {
        // False until setAdapter has created the adapter, which keeps the scroll listener from
        // touching the tabs before then.
        return classDetailAdapter != null;
    }

    /**
     * Must run after headerView is inflated. It caches the header's text views that initAdapter
     * and getShareMessage use. The introduction views start hidden and are shown only when the
     * detail has an about text.
     */
    public void initHeaderView() {
        tv_title = headerView.findViewById(R.id.tv_title);

        tv_headerTitle = headerView.findViewById(R.id.tv_headerTitle);
        tv_headerTitle.setText("班级介绍");
        tv_introduce = headerView.findViewById(R.id.tv_introduce);

        tv_headerTitle.setVisibility(View.GONE);
        tv_introduce.setVisibility(View.GONE);

        tv_joinNum = headerView.findViewById(R.id.tv_joinNum);
        // The member count is left-aligned, and the appraise, star and score views are hidden.
        tv_joinNum.setGravity(Gravity.LEFT);

        Utils.setVisibilityIfChanged(headerView.findViewById(R.id.tv_appraise), View.GONE);
        Utils.setVisibilityIfChanged(headerView.findViewById(R.id.rb_star), View.GONE);
        Utils.setVisibilityIfChanged(headerView.findViewById(R.id.tv_score), View.GONE);
    }

    @Override
    @MvpNetResult
    public void getDetailSuccess(FamilyEducationCourseDetail familyEducationClassDetail) {
        super.getDetailSuccess(familyEducationClassDetail);
        // A member gets lock state 0 and a non-member 1. This is applied after the parent has
        // handled the detail.
        classDetailAdapter.setLockState(familyEducationClassDetail.isMember ? 0 : 1);
    }

    @MvpNetResult(isSuccess = false)
    @Override
    public void getDetailFail(String message, int errorCode) {
        super.getDetailFail(message, errorCode);
    }

    @Override
    public void initAdapter(FamilyEducationCourseDetail detail, boolean isFirstLoad) {
        // Fills the header texts, stops further loading and shows whatever classCourses the detail
        // already holds.
        tv_title.setText(detail.title);
        tv_joinNum.setText(detail.studentNum + "个学员");

        // A null or empty about hides both introduction views, so no empty heading is shown.
        if (TextUtils.isEmpty(detail.about)) {
            tv_headerTitle.setVisibility(View.GONE);
            tv_introduce.setVisibility(View.GONE);
        } else {
            tv_headerTitle.setVisibility(View.VISIBLE);
            tv_introduce.setVisibility(View.VISIBLE);

            tv_introduce.setText(CharUtil.e(CharUtil.b(detail.about, tv_introduce)));
        }
        initJoinText(detail);
        // No further page is requested for this list.
        xrv_content.setHasMore(false).loadComplete();
        classDetailAdapter.setData(detail.classCourses);
    }

    @Override
    public void getCourseTaskList(String classId, int requestCode) {
        // requestCode is ignored; the course list always goes out as request 2, which is the code
        // getClassRoomCoursesSuccess and getClassRoomCoursesFail listen for.
        getHttpData(api.getClassroomCourses(classId), 2);
    }

    @MvpNetResult(isSuccess = true, netRequestCode = 2)
    public void getClassRoomCoursesSuccess(FamilyEducationClassDetail classDetail) {
        // The empty placeholder in the course title header is shown only when tasks is null or
        // empty.
        boolean visible = classDetail.tasks != null && classDetail.tasks.size() != 0;
        headerTitleView.findViewById(R.id.ll_empty).setVisibility(visible ? View.GONE : View.VISIBLE);
        // The course title header is added only here, after the info header.
        xrv_content.addHeaderView(headerTitleView);
        // The tasks are stored on the shared detail before being shown, so later code that reads
        // detail.classCourses sees them.
        detail.classCourses = classDetail.tasks;
        classDetailAdapter.setData(detail.classCourses);
    }

    /**
     * A failed course list request changes nothing on screen.
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    public void getClassRoomCoursesFail(String message, int errorCode) {
    }

    @Override
    public BaseTask<RT<FamilyEducationCourseDetail>> getTask() {
        // Uses courseId when it is set, otherwise itemData's id, otherwise an empty string, which
        // is still sent.
        return api.getClassroomDetail(TextUtils.isEmpty(courseId) ? (itemData == null ? "" : itemData.id) : courseId);
    }

    @Override
    public void joinClass(boolean toJoin) {
        // Whether this joins or leaves depends only on detail.isMember; toJoin just travels with
        // the request as an extra argument.
        getHttpData(detail.isMember ? api.quitClassroom(detail.id) : api.joinClassroom(detail.id), toJoin, 1);
    }

    @Override
    @MvpNetResult(netRequestCode = 1)
    public void joinClassSuccess(ClassJoinMembersResponse response, boolean forceReportEvent) {
        super.joinClassSuccess(response, forceReportEvent);
        // The parent handles the response first, then the lock state is reapplied from the current
        // membership.
        classDetailAdapter.setLockState(detail.isMember ? 0 : 1);
    }

    @Override
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void joinClassFail(String errorMessage, int errorCode, boolean forceReportEvent) {
        super.joinClassFail(errorMessage, errorCode, forceReportEvent);
    }

    @Override
    @MvpNetResult(isSuccess = true, netRequestCode = 8)
    public void getDetailSuccess_8(FamilyEducationCourseDetail familyEducationClassDetail) {
        // Only membership is copied from the refreshed detail; every other field of detail stays
        // as it was.
        detail.isMember = familyEducationClassDetail.isMember;
        setJoinTextViewText(tv_joinClass);
        // When the user is still not a member, onClick is called with the join button, as a tap
        // would be.
        if (!detail.isMember) {
            onClick(tv_joinClass);
        }
    }

    @Override
    public void setJoinTextViewText(TextView tv) {
        // The button label follows the current membership.
        tv.setText(detail.isMember ? "已加入" : "加入班级");
    }

    @Override
    public void showJoinCourseToast() {
        // The message is chosen from the membership at the time of the call.
        ToastUtils.showToast(this, detail.isMember ? "已加入班级" : "已退出班级");
    }

    @Override
    public String getShareMessage() {
        // The share text is whatever the introduction view shows, or empty if the header was never
        // built.
        return tv_introduce == null ? "" : tv_introduce.getText().toString();
    }

    @Override
    public String getShareUrl(String classId) {
        // Example: a root R, class id 7 and tenant id T give
        // R/webStudy/classDetail?id=7&tenantId=T. Neither value is URL-encoded.
        return FamilyEductionUtils.getServerRootUrl() + "/webStudy/classDetail?id=" + classId + "&tenantId=" + XSBCoreApplication.getInstance().getTENANT_ID();
    }
}

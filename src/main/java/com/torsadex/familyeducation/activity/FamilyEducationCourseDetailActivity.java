/*
 * Runs the course detail screen: a cover that turns into a video player, one list holding both
 * introduction and catalogue, and two tabs that scroll that list and follow its position. Data
 * arrives in two steps: the detail request fills the shared detail field, and only after the first
 * one does the lesson-list request add tasks and progress to that same object. Every later result
 * patches detail and pushes it to the adapter again. Results come back through the @MvpNetResult
 * methods, matched by request code. Membership gates lessons, and joining while logged out detours
 * through login and resumes afterwards.
 */
package com.torsadex.familyeducation.activity;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.core.network.BaseTask;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;
import com.torsadex.familyeducation.FamilyEductionUtils;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.adapter.FamilyEducationCourseDetailAdapter;
import com.torsadex.familyeducation.api.Api;
import com.torsadex.familyeducation.api.ApiUtils;
import com.torsadex.familyeducation.bean.FamilyEducationCourseDetail;
import com.torsadex.familyeducation.bean.FamilyEducationCourseDetailTask;
import com.torsadex.familyeducation.bean.VideoPathBean;
import com.torsadex.familyeducation.response.ClassJoinMembersResponse;
import com.torsadex.familyeducation.response.TaskDetailProgressResponse;
import com.torsadex.widgetadapter.bean.GridItemData;

/**
 * 课程详情：封面/视频播放器，介绍与目录两个标签，加入/退出课程，继续学习。视频课时在本页播放并上报进度，
 * 图文与练习课时打开课时页（FamilyEducationCoursePicTextDetailActivity 的路由）。
 * 班级详情（FamilyEducationClassDetailActivity）沿用本页，换成班级的数据与课程列表。
 * Requests: 0 detail, 1 join/quit, 2 lesson list, 3 video path, 4 progress, 8 detail after login,
 * 999 detail after a review.
 */
public class FamilyEducationCourseDetailActivity extends BaseActivity<IBasePresenter> {
    /**
     * Request code for the login screen; onActivityResult rechecks membership once the user has
     * logged in.
     */
    public static final int REQUEST_LOGIN_JOIN = 1001;

    public VideoPlayerView vpv_video;
    public ImageView img_cover;
    public XRecyclerView xrv_content;
    public LoadingView loadingView;
    public TextView tv_joinClass;
    public FrameLayout fl_cover;
    public RadioButton rb_one;
    public RadioButton rb_two;
    public View img_picInPic;
    public RadioGroup rg_tab;
    public View fl_content;
    public View view_status_bar;
    public View ll_parent;
    public ImageView img_back;

    /**
     * One Api instance shared through ApiUtils.
     */
    public Api api = ApiUtils.Companion.getApi();
    /**
     * Taken from the "id" extra, else from the bean extra, else from the loaded detail.
     */
    public String courseId;
    public GridItemData itemData;
    public FamilyEducationCourseDetail detail;
    public FamilyEducationCourseDetailAdapter adapter;
    /**
     * Stays true until the first detail arrives, so a reload from the loading view does not
     * request the lesson list again.
     */
    boolean isFirstLoad = true;
    /** the lesson whose video plays (its task id) */
    String playingTaskId;

    @Override
    public void initView(IBasePresenter presenter) {
        courseId = JumpUtils.getString("id", getIntent());
        itemData = getIntent().getParcelableExtra("bean");
        if (TextUtils.isEmpty(courseId) && itemData != null) {
            courseId = itemData.id;
        }
        String[] titles = getTabTitles();
        rb_one.setText(titles[0]);
        rb_two.setText(titles[1]);
        rb_one.setChecked(true);
        xrv_content.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists before loadDetail starts, so every result handler finds one.
        setAdapter();
        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                loadDetail();
                return true;
            }
        });
        loadDetail();
    }

    public void loadDetail() {
        loadingView.startLoading();
        getHttpData(getTask(), 0);
    }

    /**
     * The course's list: header, teachers and the lessons, the tab following the scroll.
     */
    public void setAdapter() {
        // The cover shows until getVideoPathSuccess receives a playable url.
        img_cover.setVisibility(View.VISIBLE);
        vpv_video.setVisibility(View.GONE);
        adapter = new FamilyEducationCourseDetailAdapter();
        adapter.showTaskList = true;
        adapter.setReloadListener(new FamilyEducationCourseDetailAdapter.OnReloadTaskListListener() {
            @Override
            public void onReload() {
                // Before the detail arrives the reload falls back to the id from the intent.
                getCourseTaskList(detail == null ? courseId : detail.id, 2);
            }
        });
        adapter.setTaskItemClickListener((task, position) -> openTask(task));
        xrv_content.setAdapter(adapter);
        // A view-tree scroll listener fires on any scroll in the window; scrollJudge keeps it idle
        // until both adapter and detail exist.
        xrv_content.getViewTreeObserver().addOnScrollChangedListener(() -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) xrv_content.getLayoutManager();
            if (layoutManager != null && scrollJudge()) {
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // Items above the catalogue title select the first tab. With 2 teachers the title
                // sits at 1 + 1 + 3 = 5, so a first visible position of 4 keeps 介绍 and 5 switches
                // to 目录.
                if (firstPosition < getTitlePosition()) {
                    rb_one.setChecked(true);
                } else {
                    rb_two.setChecked(true);
                }
            }
        });
    }

    public String[] getTabTitles() {
        return new String[]{"介绍", "目录"};
    }

    /**
     * The adapter position of the catalogue title: after the header and the teachers with their
     * title (plus XRecyclerView's refresh header).
     */
    public int getTitlePosition() {
        // Teachers count their number plus one for their title, or nothing when there are none or
        // no detail is loaded.
        int teachers = detail == null || detail.teachers == null || detail.teachers.isEmpty() ? 0 : detail.teachers.size() + 1;
        return 1 + 1 + teachers;
    }

    public boolean scrollJudge() {
        return adapter != null && detail != null;
    }

    public BaseTask<RT<FamilyEducationCourseDetail>> getTask() {
        // A null id is sent as an empty string.
        return api.getCourseDetail(courseId == null ? "" : courseId);
    }

    public void getCourseTaskList(String id, int requestCode) {
        getHttpData(api.getCourseItemsWithLessons(id), requestCode);
    }

    @MvpNetResult
    public void getDetailSuccess(FamilyEducationCourseDetail familyEducationClassDetail) {
        loadingView.stopLoading();
        detail = familyEducationClassDetail;
        // When launched without an id, the loaded detail supplies it for later requests such as
        // sharing and joining.
        if (TextUtils.isEmpty(courseId)) courseId = detail.id;
        // The adapter gets the detail before its lessons arrive; getTaskListSuccess later fills
        // the same object.
        initAdapter(detail, isFirstLoad);
        if (isFirstLoad) {
            getCourseTaskList(detail.id, 2);
        }
        isFirstLoad = false;
    }

    @MvpNetResult(isSuccess = false)
    public void getDetailFail(String message, int errorCode) {
        FamilyEductionUtils.showLoadErrorWithImage(loadingView, message, errorCode, true);
    }

    public void initAdapter(FamilyEducationCourseDetail detail, boolean isFirstLoad) {
        initJoinText(detail);
        xrv_content.setHasMore(false).loadComplete();
        adapter.setCourseDetail(detail);
    }

    @MvpNetResult(netRequestCode = 2)
    public void getTaskListSuccess(FamilyEducationCourseDetail withLessons) {
        // A lesson list arriving without a detail is dropped, since it only fills fields on
        // detail.
        if (detail == null) return;
        detail.tasks = withLessons.tasks;
        detail.progress = withLessons.progress;
        // Clearing the message lets the adapter show the list in place of the reload prompt.
        detail.getTaskFailMsg = null;
        adapter.setCourseDetail(detail);
    }

    @MvpNetResult(netRequestCode = 2, isSuccess = false)
    public void getTaskListFail(String message, int errorCode) {
        if (detail == null) return;
        // An empty server message falls back to a fixed text, so the prompt always has words.
        detail.getTaskFailMsg = TextUtils.isEmpty(message) ? "目录加载失败" : message;
        adapter.setCourseDetail(detail);
    }

    /**
     * After a review the course is read again; the list keeps its place.
     */
    public void flashData(int requestCode) {
        // The caller picks the code: with 999 only rating, reviews and student count are copied
        // into the loaded detail, so the tasks already loaded stay.
        getHttpData(getTask(), requestCode);
    }

    @MvpNetResult(netRequestCode = 999)
    public void getDetailSuccess_999(FamilyEducationCourseDetail fresh) {
        if (detail == null) return;
        detail.rating = fresh.rating;
        detail.reviews = fresh.reviews;
        detail.studentNum = fresh.studentNum;
        adapter.updateCourseDetail(detail, true);
    }

    @MvpNetResult(isSuccess = true, netRequestCode = 8)
    public void getDetailSuccess_8(FamilyEducationCourseDetail familyEducationClassDetail) {
        // After login only membership is taken from the fresh detail. If the user is not yet a
        // member, the join click runs again, now logged in, and joins.
        detail.isMember = familyEducationClassDetail.isMember;
        setJoinTextViewText(tv_joinClass);
        if (!detail.isMember) {
            onClick(tv_joinClass);
        }
    }

    public void initJoinText(FamilyEducationCourseDetail detail) {
        tv_joinClass.setVisibility(View.VISIBLE);
        setJoinTextViewText(tv_joinClass);
    }

    public void setJoinTextViewText(TextView tv) {
        // Reads the field detail, not a parameter; with no detail it shows the join label.
        tv.setText(detail != null && detail.isMember ? "退出学习" : "加入学习");
    }

    public void showJoinCourseToast() {
        ToastUtils.showToast(this, detail.isMember ? "已加入课程" : "已退出课程");
    }

    public void joinClass(boolean toJoin) {
        // The call is chosen by detail.isMember alone: a member quits, anyone else joins.
        getHttpData(detail.isMember ? api.quitCourse(detail.id) : api.joinCourse(detail.id), toJoin, 1);
    }

    @MvpNetResult(netRequestCode = 1)
    public void joinClassSuccess(ClassJoinMembersResponse response, boolean forceReportEvent) {
        // With no response body the local flag is flipped, taking the request itself as the
        // change.
        detail.isMember = response != null ? response.isMember : !detail.isMember;
        setJoinTextViewText(tv_joinClass);
        showJoinCourseToast();
        if (adapter != null) adapter.updateCourseDetail(detail, true);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void joinClassFail(String errorMessage, int errorCode, boolean forceReportEvent) {
        ToastUtils.showToast(this, TextUtils.isEmpty(errorMessage) ? "操作失败，请重试" : errorMessage);
    }

    /**
     * A lesson of the catalogue: a video plays here (a member's progress is reported), a text or
     * exercise lesson opens the lesson page.
     */
    public void openTask(FamilyEducationCourseDetailTask lesson) {
        // A catalogue row is a lesson: only its first task decides between video and page, and a
        // lesson without tasks is ignored.
        if (detail == null || lesson == null || lesson.tasks == null || lesson.tasks.isEmpty()) return;
        FamilyEducationCourseDetailTask task = lesson.tasks.get(0);
        // Non-members get a prompt and nothing opens.
        if (!detail.isMember) {
            ToastUtils.showToast(this, "请先加入学习");
            return;
        }
        if (TextUtils.equals("video", task.type)) {
            // Stored before the path request returns, because getVideoPathSuccess reports progress
            // for playingTaskId.
            playingTaskId = task.id;
            adapter.playingTaskId = task.id;
            getHttpData(api.getTaskVideoPath(detail.id, task.id), 3);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("courseId", detail.id);
            bundle.putString("taskId", task.id);
            // the lesson's exercise (a task beside its text) is done on the lesson page
            for (FamilyEducationCourseDetailTask exercise : lesson.tasks) {
                if (TextUtils.equals("exercise", exercise.type)) {
                    bundle.putString("exerciseId", exercise.id);
                    // 1 when that exercise's result status is "finish", otherwise -1; if a lesson
                    // has several exercises, the last one sets both values.
                    bundle.putInt(FamilyEducationCoursePicTextDetailActivity.hasCompleteExerciseKEY, exercise.result != null && TextUtils.equals("finish", exercise.result.status) ? 1 : -1);
                }
            }
            JumpUtils.activityJump(this, getString(R.string.FamilyEducationCoursePicTextDetailActivity), bundle);
        }
    }

    @MvpNetResult(netRequestCode = 3)
    public void getVideoPathSuccess(VideoPathBean path) {
        // A missing or empty url keeps the cover in place and reports no progress.
        if (path == null || TextUtils.isEmpty(path.url)) {
            ToastUtils.showToast(this, "视频地址无效");
            return;
        }
        img_cover.setVisibility(View.GONE);
        vpv_video.setVisibility(View.VISIBLE);
        vpv_video.play(path.url);
        // Reports the start of playback with a request built from "0"; the reply's completion rate
        // becomes detail.progress in updateProgressSuccess.
        getHttpData(api.updateTaskProgress(detail.id, playingTaskId, "start", new com.torsadex.familyeducation.request.CourseTaskDetailProgressRequest("0")), 4);
    }

    @MvpNetResult(netRequestCode = 3, isSuccess = false)
    public void getVideoPathFail(String message, int errorCode) {
        ToastUtils.showToast(this, message);
    }

    @MvpNetResult(netRequestCode = 4)
    public void updateProgressSuccess(TaskDetailProgressResponse response) {
        if (detail != null && response != null) {
            // The rate is stored in string form, to match the String progress field.
            detail.progress = String.valueOf(response.completionRate);
            adapter.updateCourseDetail(detail, true);
        }
    }

    @MvpNetResult(netRequestCode = 4, isSuccess = false)
    public void updateProgressFail(String message, int errorCode) {
    }

    public String getShareMessage() {
        // With no detail or no course set the message is empty.
        return detail == null || detail.courseSet == null ? "" : String.valueOf(detail.courseSet.summary);
    }

    public String getShareUrl(String id) {
        // The link combines the server root, the course id and the app's tenant id.
        return FamilyEductionUtils.getServerRootUrl() + "/webStudy/courseDetail?id=" + id + "&tenantId=" + XSBCoreApplication.getInstance().getTENANT_ID();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.rb_one) {
            // The first tab scrolls to the top; the second puts the catalogue title at the top
            // edge.
            xrv_content.scrollToPosition(0);
        } else if (id == R.id.rb_two) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) xrv_content.getLayoutManager();
            if (layoutManager != null) layoutManager.scrollToPositionWithOffset(getTitlePosition(), 0);
        } else if (id == R.id.tv_joinClass) {
            if (detail == null) return;
            // A logged-out user goes to login with REQUEST_LOGIN_JOIN, and the join resumes in
            // onActivityResult.
            if (!XSBCoreApplication.getInstance().isLogin()) {
                JumpUtils.activityJump(this, getString(R.string.loginregister_login_path), REQUEST_LOGIN_JOIN);
                return;
            }
            joinClass(!detail.isMember);
        } else if (id == R.id.tv_share) {
            if (detail == null) return;
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // Falls back to courseSetTitle when title is null.
            share.putExtra(Intent.EXTRA_SUBJECT, detail.title == null ? detail.courseSetTitle : detail.title);
            share.putExtra(Intent.EXTRA_TEXT, getShareMessage() + " " + getShareUrl(detail.id));
            startActivity(Intent.createChooser(share, "分享"));
        } else if (id == R.id.img_picInPic) {
            // Picture-in-picture needs API 26 and a visible player, so it does nothing before a
            // video plays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && vpv_video.getVisibility() == View.VISIBLE) {
                enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
            }
        } else if (id == R.id.rtv_continue) {
            continueStudy();
        }
    }

    /**
     * Opens the first lesson not finished yet (or the first lesson).
     */
    public void continueStudy() {
        if (detail == null || detail.tasks == null) return;
        FamilyEducationCourseDetailTask first = null;
        // Lessons without tasks are skipped, and each lesson's first task decides whether it is
        // finished. With A finished and B not, B opens; with all finished, A opens as the first
        // lesson that has tasks.
        for (FamilyEducationCourseDetailTask lesson : detail.tasks) {
            if (lesson.tasks == null || lesson.tasks.isEmpty()) continue;
            if (first == null) first = lesson;
            FamilyEducationCourseDetailTask task = lesson.tasks.get(0);
            if (task.result == null || !TextUtils.equals("finish", task.result.status)) {
                openTask(lesson);
                return;
            }
        }
        if (first != null) openTask(first);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request counts, and only if the user did log in; backing out of login
        // leaves the state unchanged.
        if (requestCode == REQUEST_LOGIN_JOIN && XSBCoreApplication.getInstance().isLogin()) {
            getHttpData(getTask(), 8);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In picture-in-picture the activity is paused but still visible, so playback goes on; in
        // every other case it is paused.
        if (vpv_video != null && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode())) {
            vpv_video.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (vpv_video != null) vpv_video.release();
        super.onDestroy();
    }
}

/*
 * Shows a course task's rich-text content in a web view, counts down a study time before the task
 * counts as studied, and then lets the user open an exercise dialog. initView reads the ids from
 * the intent, and loadData requests the task detail. onGetDetailSuccess sets the button and the
 * countdown, loads the content into the web view and, when an exercise id exists, requests the
 * exercise info (code 1), which fills startExerciseId and latestExerciseResultId. After the
 * countdown, a tap on the button starts an exercise or fetches its last result (code 2). Progress
 * uploads use code 4 for the task and code 3 for the exercise. The countdown runnable is posted on
 * the button, removed in onPause and onDestroy, and reposted by onResume only while time remains.
 */
package com.torsadex.familyeducation.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsadex.familyeducation.FamilyEductionUtils;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.R2;
import com.torsadex.familyeducation.api.Api;
import com.torsadex.familyeducation.api.ApiUtils;
import com.torsadex.familyeducation.bean.CourseStudyQuestionAnswerBean;
import com.torsadex.familyeducation.bean.CourseStudyQuestionBean;
import com.torsadex.familyeducation.bean.FamilyEducationCourseDetailTask;
import com.torsadex.familyeducation.dialog.CourseStudyDialog;
import com.torsadex.familyeducation.receiver.NetChangeReceiver;
import com.torsadex.familyeducation.request.CourseTaskDetailProgressRequest;
import com.torsadex.familyeducation.request.StartExerciseRequest;
import com.torsadex.familyeducation.response.ExerciseQuestionResponse;
import com.torsadex.familyeducation.response.ExerciseResponse;
import com.torsadex.familyeducation.response.TaskDetailProgressResponse;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.web.BaseWebPresenter;
import com.pribevan.web.IWebView;
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event;
import com.pribevan.web.weblistener.JsProxy;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程-试卷+图文-详情
 */
public class FamilyEducationCoursePicTextDetailActivity extends BaseActivity<NewsDetailPresenter> implements IWebView {

    @BindView(R2.id.web_content)
    BaseWebView web_content;

    @BindView(R2.id.ll_parent)
    View ll_parent;

    @BindView(R2.id.empty_view)
    LoadingView loadingView;

    @BindView(R2.id.tv_goStudy)
    RoundTextView tv_goStudy;


    /**
     * Built once when the activity object is created and used for every request below.
     */
    Api api = ApiUtils.Companion.getApi();

    public String courseId;
    public String taskId;
    public String exerciseId;
    public String finishConditionType;

    // 后退时间(内容开始时间)
    public long lastTime;

    //task完成时间
    public long COUNT_TEXT_TIME = -1;
    /**
     * Set together with COUNT_TEXT_TIME on load and used only in the first countdown label; unlike
     * COUNT_TEXT_TIME it is not decremented.
     */
    public long time;


    /**
     * Stays null until request 1 succeeds; onClick requests it again while it is empty.
     */
    public String startExerciseId;//开始答题的id
    /**
     * The button opens the review of a past attempt only when this is non-empty and the button
     * reads "已完成练习".
     */
    public String latestExerciseResultId;//答题结果id

    /**
     * Intent key read into hasCompleteExercise; any value other than -1 is treated as the exercise
     * already being done.
     */
    public static final String hasCompleteExerciseKEY = "hasCompleteExerciseKEY";
    /**
     * Set true only when the loaded task result is already "finish", so the later exercise upload
     * (code 3) shows no completion dialog.
     */
    boolean isAlreadyComplete;
    @Override
    public void initView(NewsDetailPresenter presenter) {
        courseId = JumpUtils.getString("courseId", getIntent());
        taskId = JumpUtils.getString("taskId", getIntent());
        exerciseId = JumpUtils.getString("exerciseId", getIntent());
        hasCompleteExercise = JumpUtils.getInt(hasCompleteExerciseKEY, getIntent());
        LogUtils.logCallback("-------initView--------->"+exerciseId);
        // Retrying from the error view reruns the whole detail request, which also resets the
        // countdown.
        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                loadData();
                return true;
            }
        });
        loadData();
    }

    /**
     * Request code 0; the detail handlers below declare no request code, unlike the handlers for
     * codes 1 to 4.
     */
    public void loadData() {
        loadingView.startLoading();
        getHttpData(api.getCourseTaskDetail(courseId, taskId), 0);
    }

    @MvpNetResult(isSuccess = false)
    public void onGetDetailFail(String errorString, int errorCode) {
        FamilyEductionUtils.showLoadErrorWithImage(loadingView, errorString, errorCode, true);
    }

    @SuppressLint("SetTextI18n")
    @MvpNetResult()
    public void onGetDetailSuccess(FamilyEducationCourseDetailTask task) {
        loadingView.stopLoading();
        // A task without activity content shows the empty state, and no web content or exercise
        // request follows.
        if (task.activity != null) {
            finishConditionType = task.activity.finishCondition != null ? task.activity.finishCondition.type : null;
            // Start of the study time in seconds; uploadLoadStudyProgress reports the time since
            // this value.
            lastTime = System.currentTimeMillis() / 1000;
            // An unpublished task hides the button, and COUNT_TEXT_TIME 0 keeps onResume from
            // starting a countdown.
            if (!"published".equals(task.status)) {
                tv_goStudy.setVisibility(View.GONE);
                COUNT_TEXT_TIME = 0;
            } else {
                tv_goStudy.setVisibility(View.VISIBLE);
                // For an already finished task the countdown is zero; a task with no exercise gets
                // a disabled-looking "已完成学习" button, and a task with an exercise gets a label
                // chosen by hasCompleteExercise.
                if (task.result != null && "finish".equals(task.result.status)) {
                    COUNT_TEXT_TIME = time = 0;
                    if (TextUtils.isEmpty(exerciseId)) {
                        isAlreadyComplete=true;
                        tv_goStudy.setText(getHasCompleteStudyText);
                        tv_goStudy.setBackgroundResource(R.drawable.familyeduction_normal_btn_enable_false_rectangle_bg);
                    } else {
                        isAlreadyComplete=hasCompleteExercise != -1;
                        tv_goStudy.setText( hasCompleteExercise != -1 ? getHasCompleteExerciseText : getGoExerciseText);
                        tv_goStudy.setBackgroundResource(R.drawable.familyeduction_normal_btn_rectangle_bg);
                    }
                } else {
                    // finishCondition.data is in minutes, e.g. 3 gives 180, so the label reads
                    // "学习中（180s）" or "去练习（180s）"; a "doing" progress upload (code 4) starts the
                    // study.
                    COUNT_TEXT_TIME = time = task.activity.finishCondition != null ? task.activity.finishCondition.data * 60L : 0;
                    tv_goStudy.setText((TextUtils.isEmpty(exerciseId) ? "学习中" : getGoExerciseText) + "（" + time + "s）");
                    // With 0 seconds the runnable is posted without delay, drops the count to -1
                    // and finishes at once.
                    startStudyText(COUNT_TEXT_TIME == 0 ? true : false);
                    uploadLoadStudyProgress(false, taskId, 4);
                }
            }
            // The proxy must exist before initWebView, which receives it.
            jsProxy = JsProxy.getInstance(this);
            javaScriptObjectInterface = presenter.initWebView(web_content, task.activity.content, null, null, jsProxy);
            if (!TextUtils.isEmpty(exerciseId))
                getHttpData(api.getTaskExercise(courseId, exerciseId), 1);
        } else {
            FamilyEductionUtils.showLoadErrorWithImage(loadingView, "这里什么都没有，点击重试", -1, true);
        }
    }

    public static final String getHasCompleteStudyText = "已完成学习";
    public static final String getHasCompleteExerciseText = "已完成练习";

    public static final String getGoExerciseText = "去练习";

    //去学习/去练习
    @OnClick(R2.id.tv_goStudy)
    public void onClick(View view) {
        // A tap works only after the countdown ends and once the exercise info has arrived;
        // without it, the tap asks for the info again.
        if (view.getId() == R.id.tv_goStudy) {
            // Blocked until the countdown ends; without the exercise info a tap requests it again.
            if(COUNT_TEXT_TIME>0)
                return;
            if(TextUtils.isEmpty(startExerciseId)){
                if(!TextUtils.isEmpty(exerciseId))
                    getHttpData(api.getTaskExercise(courseId, exerciseId), 1);
                return;
            }
            // e.g. label "已完成练习" and a result id present → review of that result; any other label,
            // or no result id → a new attempt.
            if (!TextUtils.equals(getHasCompleteExerciseText, tv_goStudy.getText()) || TextUtils.isEmpty(latestExerciseResultId)) {
                //1.答题未完成://2.重新去练习：完成了之后可以点去练习
                getStartExerciseDetail();
            } else {
                //3.进入后显示答完后的对话框跟结果
               getStartExerciseResult(latestExerciseResultId);
            }
        }
    }

    @MvpNetResult(netRequestCode = 1,isSuccess = false)
    public void getExerciseFail(String errorString, int errorCode){
        ToastUtils.showToast(this,errorString);
    }

    @MvpNetResult(netRequestCode = 1)
    public void getExerciseSuccess(ExerciseResponse exerciseResponse) {
        // Any null level in the response leaves both ids null; a tap then requests them again.
        latestExerciseResultId = exerciseResponse!=null&&exerciseResponse.exercise!=null&&exerciseResponse.exercise.latestExerciseResult!=null? exerciseResponse.exercise.latestExerciseResult.id:null;
        startExerciseId = exerciseResponse!=null&&exerciseResponse.exercise!=null?exerciseResponse.exercise.id:null;
    }


    //获取开始答题详情
    public void getStartExerciseDetail() {
        // The progress dialog is closed by the code 2 success and failure handlers.
        showProgressDialog("习题正在准备中...");
        StartExerciseRequest request=new StartExerciseRequest(exerciseId);
        // The extra Boolean is what the code 2 handlers receive as isShowResult; FALSE means a new
        // attempt.
        getHttpData(api.startExercise(startExerciseId,request), Boolean.FALSE, 2);
    }
    //获取答题结果
    public void getStartExerciseResult(String exerciseId) {
        showProgressDialog("习题正在准备中...");
        getHttpData(api.getExerciseResult(startExerciseId,exerciseId), Boolean.TRUE, 2);
    }

    @MvpNetResult(netRequestCode = 2,isSuccess = false)
    public void getExerciseDetailFail(String errorString, int errorCode, boolean isShowResult){
        ToastUtils.showToast(this,errorString);
        disMissProgress();
    }
    @MvpNetResult(netRequestCode = 2)
    public void getExerciseDetailSuccess(ExerciseQuestionResponse exerciseQuestionResponse, boolean isShowResult ) {
        disMissProgress();
        if (isShowResult) {
            CourseStudyDialog studyDialog = new CourseStudyDialog(this);
            Map<String, List<CourseStudyQuestionAnswerBean>> answerMap = new HashMap<>();
            for (CourseStudyQuestionBean questionBean : exerciseQuestionResponse.items) {
                answerMap.put(questionBean.id, questionBean.testResult.options);
            }
            studyDialog.setAnswers(answerMap);
            studyDialog.setReviewMode(true);
            studyDialog.setQuestions(exerciseQuestionResponse.items);
            studyDialog.show();
        } else {
            //显示答题对话框
            showStudyDialog(exerciseQuestionResponse);
        }
    }

    /**
     * Opens a new attempt; when it finishes, the label turns to "已完成练习", the exercise is reported
     * finished (code 3) and the exercise info is fetched again, so latestExerciseResultId points
     * to the new result.
     */
    public void showStudyDialog(ExerciseQuestionResponse exerciseQuestionResponse) {
        CourseStudyDialog studyDialog = new CourseStudyDialog(this);
        studyDialog.setCourseTask(courseId, null);
        studyDialog.setExerciseId(startExerciseId);
        studyDialog.setExerciseSource(exerciseQuestionResponse.id);
        studyDialog.setQuestions(exerciseQuestionResponse.items);
        studyDialog.setReviewMode(false);
        studyDialog.show();
        // The listener is attached after show(), so a dialog must not finish before this line
        // runs.
        studyDialog.setOnDismissListener(new CourseStudyDialog.OnDismissListener() {
            @Override
            public void onFinished(String allTime) {
                tv_goStudy.setText(getHasCompleteExerciseText);
                uploadLoadStudyProgress(true, exerciseId, 3);
                getHttpData(api.getTaskExercise(courseId, exerciseId), 1);
            }
        });
    }

    private static final String getGoStudyText = "学习中";

    /**
     * true posts the tick without delay; the tick is skipped entirely while the button is hidden.
     */
    public void startStudyText(boolean isHasNoText) {
        if (tv_goStudy.getVisibility() == View.VISIBLE) {
            tv_goStudy.postDelayed(studyTextRunnable, isHasNoText ? 0 : 1000
            );
        }
    }

    /**
     * Each tick removes one second; at zero or below it sets the final label and reports the task
     * finished (code 4); otherwise it shows the remaining seconds and posts itself again after
     * 1000 ms.
     */
    Runnable studyTextRunnable = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            COUNT_TEXT_TIME--;
            if (COUNT_TEXT_TIME <= 0) {
                // Same final-label rule as on load: no exercise → "已完成学习"; exercise already done →
                // "已完成练习"; otherwise "去练习".
                tv_goStudy.setText(TextUtils.isEmpty(exerciseId) ? getHasCompleteStudyText : (hasCompleteExercise!=-1?getHasCompleteExerciseText:getGoExerciseText));
                tv_goStudy.setBackgroundResource(TextUtils.isEmpty(exerciseId) ? R.drawable.familyeduction_normal_btn_enable_false_rectangle_bg : R.drawable.familyeduction_normal_btn_rectangle_bg);
                // Drops any other pending copy of this runnable so the countdown cannot fire
                // twice.
                tv_goStudy.removeCallbacks(this);
                uploadLoadStudyProgress(true, taskId, 4);
            } else {
                tv_goStudy.setText((TextUtils.isEmpty(exerciseId) ? getGoStudyText : getGoExerciseText) + "（" + COUNT_TEXT_TIME + "s）");
                tv_goStudy.postDelayed(this, 1000);
            }
        }
    };

    //上报进度
    public void uploadLoadStudyProgress(boolean isFinish, String taskOrExerciseId, int code) {
        // The reported duration is now minus lastTime, in seconds; e.g. lastTime 1000 and now 1180
        // sends "180". isFinish is also handed to createTask and comes back to the handlers as
        // isStudyComplete.
        String status = isFinish ? "finish" : ("doing");
        CreateTaskFactory.createTask(this, isFinish, api.updateTaskProgress(courseId, taskOrExerciseId, status, new CourseTaskDetailProgressRequest(String.valueOf(System.currentTimeMillis() / 1000 - lastTime))), code);
    }

    @MvpNetResult(isSuccess = true, netRequestCode = 4)
    @SuppressLint("SetTextI18n")
    public void onUpdateStudyComplete(TaskDetailProgressResponse response, boolean isStudyComplete) {
        // Only a task without an exercise shows the completion dialog here; for a task with an
        // exercise the code 3 handler shows it.
        if (isStudyComplete && TextUtils.isEmpty(exerciseId)) {
            //任务完成，只上传进度，题目进度在提交试过回调中处理
            NetChangeReceiver.showProgressDialog(this, response);
        }
    }

    @MvpNetResult(isSuccess = true, netRequestCode = 3)
    @SuppressLint("SetTextI18n")
    public void onUpdateStudyExercise(TaskDetailProgressResponse response, boolean isStudyComplete) {
        // Shown only for an exercise finished in this visit, not for a task that was already
        // complete on load.
        if(!isAlreadyComplete&&isStudyComplete)
            NetChangeReceiver.showProgressDialog(this, response);
    }

    /******************
     * *******************  web相关
     * ***********************************
     */

    Zjrb_Save_cp_subscribe_event events;
    /**
     * Stays null until onGetDetailSuccess has set up the web view.
     */
    NewsJavaScriptObjectInterface javaScriptObjectInterface;
    BroadcastReceiver receiver;
    private JsProxy jsProxy;

    @Override
    public IBaseWebView getWebView() {
        return web_content;
    }

    @Override
    public View getWebViewParentView() {
        return ll_parent;
    }

    @Override
    public void onLoadUrlTitle(IBaseWebView iWebView, String title) {
    }

    @Override
    public NewsJavaScriptObjectInterface getJavaScriptObjectInterface() {
        return javaScriptObjectInterface;
    }

    @Override
    public void registerNetReceiver() {
        // The receiver is kept so onDestroy can unregister it.
        registerReceiver(receiver = new BaseWebPresenter(this).getNetChangeReceiver(), VideoPlayerViewManager.getNetChangeIntentFilter());
    }

    @Override
    public void saveSubscribeEvent(Zjrb_Save_cp_subscribe_event events) {
        this.events = events;
    }

    @Override
    public Zjrb_Save_cp_subscribe_event getSubscribeEvent() {
        return events;
    }

    /**
     * Each call builds a new presenter for the current web view.
     */
    @Override
    public void subscribe_event(String type, String id, String name, String state) {
        new BaseWebPresenter(this).subscribe_event(getWebView(), type, id, name, state);
    }

    /**
     * The permission result goes to the web view, the JavaScript interface and the proxy; the
     * grant array is wrapped as the single element of a list.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BaseWebView webView = web_content;
        if (webView != null)
            webView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NewsJavaScriptObjectInterface.onRequestPermissionsResult(javaScriptObjectInterface, requestCode, permissions, grantResults, web_content);
        if (jsProxy != null)
            jsProxy.onRequestPermissionsResult(requestCode, Arrays.asList(permissions), Arrays.asList(new int[][]{grantResults}));
    }

    /**
     * The JavaScript interface gets the result only on RESULT_OK; the web view and the proxy get
     * every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMengTools.onActivityResult(this, requestCode, resultCode, data);
        if (web_content != null)
            web_content.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && web_content != null)
            NewsJavaScriptObjectInterface.onActivityResult(javaScriptObjectInterface, resultCode, requestCode, web_content, data);
        if (jsProxy != null)
            jsProxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing first keeps the countdown from being posted twice.
        tv_goStudy.removeCallbacks(studyTextRunnable);
        CharSequence oldStr= tv_goStudy.getText();
        // The countdown restarts only while time remains and the label is not one of the three
        // final labels.
        if(COUNT_TEXT_TIME!=-1&&COUNT_TEXT_TIME>0&&!TextUtils.equals(oldStr,getHasCompleteExerciseText)&&!TextUtils.equals(oldStr,getHasCompleteStudyText)&&!TextUtils.equals(oldStr,getGoExerciseText)){
            tv_goStudy.postDelayed(studyTextRunnable, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the countdown, and the seconds left stay in COUNT_TEXT_TIME for onResume.
        tv_goStudy.removeCallbacks(studyTextRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (web_content != null)
            web_content.destroy();
        tv_goStudy.removeCallbacks(studyTextRunnable);
        try {
            if (receiver != null)
                unregisterReceiver(receiver);
            if (jsProxy != null) {
                jsProxy.onDestroy();
                jsProxy = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Overwritten in initView with the value read from the intent.
     */
    int hasCompleteExercise = -1;
}

/*
 * Runs a quiz dialog that shows one question at a time through CourseStudyDialogAdapter, grades
 * each answer locally against the options' isRight flags, then sends the answers to the server.
 * The caller sets the questions, mode flags and ids before show(), because onCreate reads them to
 * build the first screen. The submit button's text drives a small state machine in onClick: submit
 * grades and locks the current question, next moves on or replays a stored result, and finish
 * dismisses or submits. answersMap collects copies of each graded selection and is posted as one
 * exercise request or one request per question, and the network callbacks end the dialog through
 * finishWithResult.
 */
package com.torsadex.familyeducation.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsadex.familyeducation.CharUtil;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.api.ApiUtils;
import com.torsadex.familyeducation.bean.CourseStudyQuestionAnswerBean;
import com.torsadex.familyeducation.bean.CourseStudyQuestionBean;
import com.torsadex.familyeducation.request.SubmitAnswersRequest;
import com.torsadex.familyeducation.request.SubmitExercisesAnswersRequest;
import com.torsadex.familyeducation.response.QuestionResponse;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseStudyDialog extends XSBDialog{
    /**
     * These three labels are both shown on rtvSubmit and compared against its current text in
     * onClick, so changing one changes which branch a tap takes.
     */
    public static final String SUBMIT_TEXT = "提交";
    public static final String FINISH_TEXT = "完成";
    public static final String NEXT_TEXT = "下一题";
    public String exerciseId;
    /**
     * Set by setQuestions and used to report elapsed whole seconds, both as usedTime in
     * submitExercises and to onFinished.
     */
    public long startTime;
    public String exerciseSource;//练习题来源
    List<CourseStudyQuestionBean> questions;//题目列表
    CourseStudyDialogAdapter adapter;//适配器
    RoundTextView rtvBefore,rtvSubmit;//上一题、提交
    TextView tvCurrentNum,tvAllNum;//当前题目、总题目
    /**
     * Zero-based index into questions; tvCurrentNum shows it plus one.
     */
    int currentIndex = 0;//当前题目索引
    RecyclerView recyclerView;
    ImageView imgLeft,imgMiddle;
    OnDismissListener dismissListener;
    View rightAnswerLayout,parentLayout;
    TextView tvRightOrNot,tvRightAnswer;
    /**
     * Keyed by question id; an entry is written once, when a question is first graded, and later
     * reads reuse it instead of the adapter's live selection.
     */
    public Map<String, List<CourseStudyQuestionAnswerBean>> answersMap;//答案集合
    /**
     * Counts answered video requests, successes and failures alike, so the dialog can finish once
     * one reply per question has come back.
     */
    int finishedCount = 0;//视频习题提交完成的网络任务数量
    boolean videoMode;//视频模式
    private String courseId;//课程id
    private String taskId;//课中题 任务Id
    private boolean reviewMode;//是否为 复习课中答案 模式

    public CourseStudyDialog(Context context) {
        super(context, R.style.xsb_view_dialog);
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public CourseStudyDialog setCourseTask(String courseId, String taskId) {
        this.courseId = courseId;
        this.taskId = taskId;
        return this;
    }

    public void setOnDismissListener(OnDismissListener listener){
        this.dismissListener=listener;
    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    public void setExerciseSource(String exerciseSource) {
        this.exerciseSource = exerciseSource;
    }

    /**
     * 设置答案集合
     */
    public void setAnswers(Map<String, List<CourseStudyQuestionAnswerBean>> answers) {
        this.answersMap = answers;
    }

    /**
     * 设置视频模式（决定顶部图片的显示位置）
     */
    public void setVideoMode(boolean videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * 设置 正确答案面板显示与隐藏
     */
    public void showRightAnswerPanel(boolean show) {
        // The panel is collapsed by zeroing its height and bottom margin rather than by changing
        // visibility: 24dp tall with a 10dp gap when shown, 0 and 0 when hidden.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rightAnswerLayout.getLayoutParams();
        layoutParams.height = show ? DensityUtil.dip2px(getContext(), 24) : 0;
        layoutParams.bottomMargin = show ? DensityUtil.dip2px(getContext(), 10) : 0;
        rightAnswerLayout.setLayoutParams(layoutParams);
    }

    /**
     * 显示进度
     */
    public void showProgress(String message) {
        // The progress dialog belongs to the hosting activity, so nothing is shown when no
        // BaseActivity can be found from the context.
        BaseActivity activity = getActivity();
        if (activity != null) {
            activity.showProgressDialog(message);
        }
    }

    /**
     * 显示当前题目答题结果
     */
    public void showAnswerResult() {
        // Review mode fills this map through setAnswers; in other modes it can still be null on
        // the first graded question.
        if (answersMap == null) answersMap = new HashMap<>();
        CourseStudyQuestionBean question = questions.get(currentIndex);
        // Only the first grading of a question is stored; revisiting it keeps the saved copy, made
        // with getNew(), so later changes to the adapter's list do not alter it.
        if (!answersMap.containsKey(question.id)) {
            List<CourseStudyQuestionAnswerBean> answers = new ArrayList<>();
            for (CourseStudyQuestionAnswerBean answer : adapter.selectedAnswers) {
                answers.add(answer.getNew());
            }
            answersMap.put(question.id, answers);
        }
        // The right-answer text is hidden when the answer is correct, so the panel then shows only
        // the green "correct" label.
        boolean rightAnswer = isCurrentAnswerCorrect();
        tvRightAnswer.setText(buildRightAnswerText());
        tvRightAnswer.setVisibility(rightAnswer ? View.GONE : View.VISIBLE);
        tvRightOrNot.setText(rightAnswer ? "回答正确" : "回答错误");
        tvRightOrNot.setTextColor(Color.parseColor(rightAnswer ? "#FF67AF4F" : "#FFE03838"));
        rightAnswerLayout.setBackgroundColor(Color.parseColor(rightAnswer ? "#FFE8F3E5" : "#FFFBE1E1"));
        showRightAnswerPanel(true);
        // Locking stops option taps in the adapter and switches its binding to show right and
        // wrong marks.
        adapter.answerLocked = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * 视频模块 提交习题
     */
    public void submitVideoAnswers() {
        // When every request has already been answered, for example on a second tap after all
        // replies arrived, the dialog just closes.
        if (finishedCount >= questions.size()) {
            dismiss();
        } else {
            showProgress("正在提交答案...");
            if (null != answersMap && answersMap.size() > 0) {
                // One request per question, all under code 1201; a question with no stored answers
                // is still sent, with its answer left unset.
                for (CourseStudyQuestionBean question : questions) {
                    SubmitAnswersRequest request = new SubmitAnswersRequest();
                    List<CourseStudyQuestionAnswerBean> answerList = answersMap.get(question.id);
                    if (answerList != null) {
                        // Joins the option keys with commas, e.g. keys a and c give "a,c"; the
                        // trailing comma is removed only when at least one key was added.
                        StringBuilder builder = new StringBuilder();
                        for (CourseStudyQuestionAnswerBean answer : answerList) {
                            builder.append(answer.option_key).append(",");
                        }
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                            request.answer = builder.toString();
                        }
                    }
                    request.courseId = courseId;
                    request.questionMarkerId = question.id;
                    request.taskId = taskId;
                    request.type = question.type;
                    CreateTaskFactory.createTask(this, ApiUtils.instance.getApi().submitAnswers(courseId, request), 1201);
                }
            }
        }
    }

    /**
     * 提交 练习习题
     */
    public void submitExercises() {
        showProgress("正在提交答案...");
        // All answers go in a single request under code 1200: each question id maps to the list of
        // its chosen option keys.
        SubmitExercisesAnswersRequest request = new SubmitExercisesAnswersRequest();
        request.data = new ArrayMap<>();
        for (String questionId : answersMap.keySet()) {
            List<String> keys = new ArrayList<>();
            List<CourseStudyQuestionAnswerBean> answerList = answersMap.get(questionId);
            if (null != answerList) {
                for (CourseStudyQuestionAnswerBean answer : answerList) {
                    keys.add(answer.option_key);
                }
                request.data.put(questionId, keys);
            }
        }
        // Whole seconds since setQuestions, e.g. 95,400 ms gives "95".
        request.usedTime = String.valueOf((System.currentTimeMillis() - startTime) / 1000);
        CreateTaskFactory.createTask(this, ApiUtils.instance.getApi().commitExercise(exerciseId, exerciseSource, request), 1200);
    }

    @Override
    public void dismiss() {
        // Runs the listener's onDismiss after every dismiss, including the one inside
        // finishWithResult, which calls onFinished first.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * A dialog's context is often a ContextThemeWrapper around the activity, so that wrapper's
     * base context is checked first; any other context yields null.
     */
    public BaseActivity getActivity() {
        BaseActivity activity = null;
        if (getContext() instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper) getContext()).getBaseContext();
            if (baseContext instanceof BaseActivity) activity = ((BaseActivity) baseContext);
        } else if (getContext() instanceof BaseActivity) {
            activity = ((BaseActivity) getContext());
        }
        return activity;
    }

    public void initView() {
        parentLayout = findViewById(R.id.ll_parent);
        recyclerView = findViewById(R.id.rlv_content);
        tvCurrentNum = findViewById(R.id.tv_currentNum);
        tvAllNum = findViewById(R.id.tv_allNum);
        rtvBefore = findViewById(R.id.rtv_before);
        rtvSubmit = findViewById(R.id.rtv_submit);
        rightAnswerLayout = findViewById(R.id.ll_rightAnswer);
        tvRightOrNot = findViewById(R.id.tv_rightOrNot);
        tvRightAnswer = findViewById(R.id.tv_rightAnswer);
        rtvSubmit.setOnClickListener(this);
        rtvBefore.setOnClickListener(this);
        imgMiddle = findViewById(R.id.img_middle);
        imgLeft = findViewById(R.id.img_left);
        // videoMode picks which of the two header images is visible; INVISIBLE keeps the hidden
        // one's space in the layout.
        if (videoMode) {
            NewsCommonUtils.setVisibility(imgMiddle, View.VISIBLE);
            NewsCommonUtils.setVisibility(imgLeft, View.INVISIBLE);
        } else {
            NewsCommonUtils.setVisibility(imgMiddle, View.INVISIBLE);
            NewsCommonUtils.setVisibility(imgLeft, View.VISIBLE);
        }
        BaseActivity activity = getActivity();
        if (activity != null) {
            Configuration config = activity.getResources().getConfiguration();  //获取设置的配置信息
            boolean ori = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
            // Landscape sizes the panel to 410/667 of the screen width and 310/375 of its height
            // and pins it to the top; portrait uses 320/375 and 412/667, e.g. a 1080x1920 screen
            // gives 921x1185 after integer division.
            if (ori) {
                ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
                layoutParams.width = DensityUtil.getScreenWidth(activity) * 410 / 667;
                layoutParams.height = DensityUtil.getScreenHeight(activity) * 310 / 375;
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
                }
                parentLayout.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
                layoutParams.width = DensityUtil.getScreenWidth(activity) * 320 / 375;
                layoutParams.height = DensityUtil.getScreenHeight(activity) * 412 / 667;
                parentLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Going back never shows the button again at index 0; only a question already in
        // answersMap is redisplayed, and its stored list becomes the adapter's selection, shared
        // with the map rather than copied.
        if (id == R.id.rtv_before) {
            currentIndex--;
            if (currentIndex <= 0) {
                rtvBefore.setVisibility(View.GONE);
            } else {
                rtvBefore.setVisibility(View.VISIBLE);
            }
            CourseStudyQuestionBean question = questions.get(currentIndex);
            if (answersMap.containsKey(question.id)) {
                adapter.selectedAnswers = answersMap.get(question.id);
                if (adapter.selectedAnswers == null) adapter.selectedAnswers = new ArrayList<>();
                adapter.setQuestion(question);
                showAnswerResult();
                rtvSubmit.setEnabled(true);
                rtvSubmit.setBackgroundResource(R.drawable.familyeduction_normal_btn_bg);
                rtvSubmit.setText(NEXT_TEXT);
            }
        } else if (id == R.id.rtv_submit) {
            String text = rtvSubmit.getText().toString();
            // Grades the current question and relabels the button finish on the last question or
            // next otherwise; hasAnswer is flagged after grading.
            if (SUBMIT_TEXT.equals(text)) {
                rtvBefore.setVisibility(currentIndex == 0 ? View.GONE : View.VISIBLE);
                rtvSubmit.setText(isLastQuestion() ? FINISH_TEXT : NEXT_TEXT);
                rtvSubmit.setEnabled(true);
                rtvSubmit.setBackgroundResource(R.drawable.familyeduction_normal_btn_bg);
                showAnswerResult();
                questions.get(currentIndex).hasAnswer = true;
            } else if (NEXT_TEXT.equals(text)) {
                currentIndex++;
                CourseStudyQuestionBean question = questions.get(currentIndex);
                if (answersMap.containsKey(question.id)) {
                    adapter.selectedAnswers = answersMap.get(question.id);
                    if (adapter.selectedAnswers == null) adapter.selectedAnswers = new ArrayList<>();
                    adapter.setQuestion(question);
                    showAnswerResult();
                    rtvBefore.setVisibility(View.VISIBLE);
                    rtvSubmit.setEnabled(true);
                    rtvSubmit.setBackgroundResource(R.drawable.familyeduction_normal_btn_bg);
                    rtvSubmit.setText(isLastQuestion() ? FINISH_TEXT : NEXT_TEXT);
                } else {
                    rtvBefore.setVisibility(View.GONE);
                    rtvSubmit.setText(SUBMIT_TEXT);
                    rtvSubmit.setEnabled(false);
                    rtvSubmit.setBackgroundResource(R.drawable.familyeduction_normal_btn_enable_false_bg);
                    showRightAnswerPanel(false);
                    resetQuestion(currentIndex);
                }
            } else if (FINISH_TEXT.equals(text)) {
                // Review mode only closes; otherwise an empty exerciseId selects the per-question
                // video submission and a set one selects the single exercise submission.
                if (reviewMode) {
                    dismiss();
                } else {
                    if (TextUtils.isEmpty(exerciseId)){
                        //视频处理
                        submitVideoAnswers();
                    }else{
                        //练习题 处理
                        submitExercises();
                    }
                }
            }
        }
        // Runs after every click, so the counter follows currentIndex whatever branch changed it.
        tvCurrentNum.setText(String.valueOf(currentIndex + 1));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout resource is set before super.onCreate, and initView runs after it because it
        // looks up views from that layout.
        setContentLayoutRes(R.layout.familyeducation_dialog_course_study);
        super.onCreate(savedInstanceState);
        initView();
        adapter = new CourseStudyDialogAdapter();
        recyclerView.setAdapter(adapter);
        // Only answering mode gets a choose listener: a pick turns the disabled submit button back
        // on.
        if (!reviewMode) {
            adapter.setChooseListener(new CourseStudyDialogChooseListener() {
                @Override
                public void onChooseAnswer(CourseStudyQuestionAnswerBean answerBean, int position) {
                    rtvSubmit.setBackgroundResource(R.drawable.familyeduction_normal_btn_bg);
                    rtvSubmit.setEnabled(true);
                }
            });
        }
        int count = questions == null ? 0 : questions.size();
        // Review mode opens on question 0 already graded from answersMap, with finish shown
        // directly when there are zero or one questions.
        if (reviewMode) {
            if (count == 0 || count == 1) {
                rtvBefore.setVisibility(View.GONE);
                rtvSubmit.setText(FINISH_TEXT);
                rtvSubmit.setVisibility(View.VISIBLE);
                rtvSubmit.setBackgroundResource(R.drawable.familyeduction_normal_btn_bg);
            } else {
                rtvBefore.setVisibility(View.GONE);
                rtvSubmit.setText(NEXT_TEXT);
                rtvSubmit.setVisibility(View.VISIBLE);
                rtvSubmit.setBackgroundResource(R.drawable.familyeduction_normal_btn_bg);
            }
            CourseStudyQuestionBean question = questions.get(currentIndex);
            adapter.setQuestion(question);
            adapter.selectedAnswers = answersMap.get(question.id);
            if (adapter.selectedAnswers == null) adapter.selectedAnswers = new ArrayList<>();
            showAnswerResult();
        } else {
            // Answering mode starts with submit disabled until an option is picked.
            rtvSubmit.setEnabled(false);
            resetQuestion(currentIndex);
            if (getWindow() != null) getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        tvAllNum.setText(" / " + count);
        // With zero or one questions the "n / total" counter is hidden entirely.
        tvAllNum.setVisibility(count == 1 || count == 0 ? View.GONE : View.VISIBLE);
        tvCurrentNum.setVisibility(count == 1 || count == 0 ? View.GONE : View.VISIBLE);
        tvCurrentNum.setText("1");
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show(), so back presses and outside touches can close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 提交练习答案失败
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1200)
    public void submitFail(String s, int i) {
        hideProgress();
        ToastUtils.showToast(getContext(), "提交答案失败，点击按钮重试");
    }

    /**
     * 提交练习答案成功
     */
    @MvpNetResult(isSuccess = true, netRequestCode = 1200)
    public void submitSuccess(QuestionResponse response) {
        hideProgress();
        finishWithResult();
    }

    /**
     * 提交视频答案失败
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1201)
    public void submitVideoQuestionFail(String msg, int errorCode) {
        finishedCount++;
        if (finishedCount == questions.size()) {
            hideProgress();
            finishWithResult();
        }
    }

    /**
     * 提交视频答案成功
     */
    @MvpNetResult(isSuccess = true, netRequestCode = 1201)
    public void submitVideoQuestionSuccess(QuestionResponse response) {
        finishedCount++;
        // For example, with three questions the third reply of any kind hides progress and
        // finishes.
        if (finishedCount == questions.size()) {
            hideProgress();
            finishWithResult();
        }
    }

    public void hideProgress() {
        BaseActivity activity = getActivity();
        if (activity != null) {
            activity.disMissProgress();
        }
    }

    /**
     * 关闭对话框并返回结果
     */
    public void finishWithResult() {
        // Reports elapsed seconds since setQuestions, then closes, which also triggers onDismiss.
        if (dismissListener != null) {
            dismissListener.onFinished(String.valueOf((System.currentTimeMillis() - startTime) / 1000));
        }
        dismiss();
    }

    /**
     * 拼写当前题目正确答案
     */
    public String buildRightAnswerText() {
        StringBuilder builder = new StringBuilder();
        builder.append("正确答案：");
        // Appends each right option's formatted key followed by "、", then deletes the final
        // character to drop the trailing separator.
        int count = questions.get(currentIndex).options.size();
        for (int i = 0; i < count; i++) {
            CourseStudyQuestionAnswerBean questionAnswerBean = questions.get(currentIndex).options.get(i);
            if (questionAnswerBean.isRight) {
                builder.append(CharUtil.formatOptionKey(questionAnswerBean.option_key)).append("、");
            }
        }
        return builder.delete(builder.length() - 1, builder.length()).toString();
    }

    /**
     * 返回当前题 答案正确与否
     */
    public boolean isCurrentAnswerCorrect() {
        // An empty selection counts as wrong.
        if (adapter.selectedAnswers == null || adapter.selectedAnswers.size() == 0 || questions.get(currentIndex) == null)
            return false;
        List<CourseStudyQuestionAnswerBean> rightAnswers = new ArrayList<>();
        for (CourseStudyQuestionAnswerBean answer : questions.get(currentIndex).options) {
            if (answer.isRight) rightAnswers.add(answer);
        }
        // 与选择顺序无关
        return adapter.selectedAnswers.size() == rightAnswers.size() && adapter.selectedAnswers.containsAll(rightAnswers);
    }

    /**
     * 当前是否 最后一题
     */
    public boolean isLastQuestion() {
        // Also true when there are zero questions, since the bound becomes -1.
        return currentIndex >= questions.size() - 1;
    }

    /**
     * 重置题目
     */
    public void resetQuestion(int position) {
        CourseStudyQuestionBean question = questions.get(position);
        // Unlocking and disabling submit go together: the user must pick an option, which
        // re-enables submit through the choose listener.
        adapter.answerLocked = false;
        rtvSubmit.setBackgroundResource(R.drawable.familyeduction_normal_btn_enable_false_bg);
        rtvSubmit.setEnabled(false);
        // The adapter's current list is replaced with a new empty list, so a stored entry is kept.
        if (null != adapter.selectedAnswers) adapter.selectedAnswers = new ArrayList<>();
        adapter.setQuestion(question);
    }

    public void setQuestions(List<CourseStudyQuestionBean> questions) {
        // Also restarts the timer, so the elapsed time counts from when the questions were set,
        // not from when the dialog is shown.
        this.questions = questions;
        startTime = System.currentTimeMillis();
    }

    /**
     * A class with empty methods rather than an interface, so a caller overrides only the
     * callbacks it needs.
     */
    public static class OnDismissListener {
        public void onDismiss() {
        }

        public void onFinished(String allTime) {
        }
    }

}

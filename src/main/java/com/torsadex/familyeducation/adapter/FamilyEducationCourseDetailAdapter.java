/*
 * Renders a course detail screen as one RecyclerView list built entirely from the single
 * courseDetail object rather than from the base adapter's item list. The rows are a header with
 * title, learner count, summary, rating and review button, then an optional teacher section (a
 * title row plus one row per teacher), then a lesson catalog title row and one row per task.
 * getItemCount and getItemViewType derive this row layout from the teacher and task counts.
 * setViewData maps each adapter position back to an index in teachers or tasks using the same
 * offsets. Header binding stores the score, summary and review views in fields so
 * showAppraiseDialog and outside callers can update them later.
 */
package com.torsadex.familyeducation.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.torsadex.familyeducation.CharUtil;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.activity.FamilyEducationCourseDetailActivity;
import com.torsadex.familyeducation.adapter.callback.OnVideoTaskItemClickListener;
import com.torsadex.familyeducation.bean.FamilyEducationCourseDetail;
import com.torsadex.familyeducation.bean.FamilyEducationCourseDetailTask;
import com.torsadex.familyeducation.dialog.CourseAppraiseDialog;
import com.torsadex.widgetadapter.TorsaDexBaseAdapter;
import com.torsadex.widgetadapter.bean.TeachersBean;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.selrovel.core.common.glide.GlideApp;

public class FamilyEducationCourseDetailAdapter extends BaseRecyclerAdapter<FamilyEducationCourseDetail, BaseRecycleViewHolder> {

    /**
     * Bundle key under which a clicked teacher is passed as a Parcelable to the teacher detail
     * screen.
     */
    public static final String TEACHER_DETAIL_KEY = "TEACHER_DETAIL_KEY";

    /**
     * The layout resource ids double as view types: getItemViewType returns them, and setViewData
     * compares holder.getItemViewType() against them to choose a binder.
     */
    public static final int HEADER_LAYOUT = R.layout.familyeducation_layout_header_course_detail;
    public static final int TITLE_LAYOUT = R.layout.familyeducation_layout_title_course_detail;
    public static final int TEACHER_LAYOUT = R.layout.familyeducation_item_course_detail_teacher;
    public static final int COURSE_TITLE_LAYOUT = R.layout.familyeducation_layout_title_course_detail_course;
    public static final int COURSE_ITEM_LAYOUT = R.layout.familyeducation_item_course_detail_course;

    /**
     * Compared with each video sub-task's id in bindTaskItem to show the play marker, so a change
     * appears only after the rows are rebound.
     */
    public String playingTaskId;//正在播放的课时id
    /**
     * Set by bindHeader to the most recently bound header views; showAppraiseDialog takes its
     * context from appraiseView, so it works only after the header has been bound.
     */
    TextView appraiseView;
    TextView scoreView;
    public TextView introduceView;
    public FamilyEducationCourseDetail courseDetail;
    OnVideoTaskItemClickListener taskItemClickListener;
    OnReloadTaskListListener reloadListener;
    /**
     * When false, the empty or failure block of the catalog title row is hidden whatever the task
     * data is.
     */
    public boolean showTaskList;//显示目录列表

    @Override
    @SuppressLint("SetTextI18n")
    protected void setViewData(BaseRecycleViewHolder holder, FamilyEducationCourseDetail o, int position) {
        // The o argument is always courseDetail, since onBindViewHolder passes the field instead
        // of a list item.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == HEADER_LAYOUT) {
            bindHeader(holder, o, holder.itemView, 0);
        } else if (itemViewType == TITLE_LAYOUT) {
            holder.setText(R.id.tv_headerTitle,"教师风采");

        } else if (itemViewType == TEACHER_LAYOUT) {
            // Teacher rows start at position 2, after the header and the teacher title, so
            // position 2 maps to teachers index 0.
            bindTeacher(holder, o, holder.itemView, position - 1 - 1);

        } else if (itemViewType == COURSE_TITLE_LAYOUT) {
            // True when there is no detail or no tasks; it decides visibility only when there is
            // no failure message.
            boolean isEmpty = courseDetail == null || courseDetail.tasks == null || courseDetail.tasks.size() == 0;
            holder.setText(R.id.tv_headerTitle, courseDetail == null ? "课时目录" : "课时目录（" + courseDetail.getTaskNumber() + "课时）");
            TextView progress = holder.getView(R.id.tv_progress);
            //取 整数部分
            o.progress = o.progress == null ? "0" : (o.progress.contains(".") ? o.progress.split("\\.")[0] : o.progress);
            progress.setText("学习进度：" + o.progress + "%");
            // The percentage is shown only to members who are logged in.
            progress.setVisibility(courseDetail.isMember && o.progress != null && XSBCoreApplication.getInstance().isLogin() ? View.VISIBLE : View.GONE);
            View emptyLayout = holder.getView(R.id.ll_empty);
            TextView reloadView = holder.getView(R.id.rtv_reload);
            TextView emptyHint = holder.getView(R.id.tv_emptyMsg);
            // Two states. With no failure message the block shows the preparing hint and appears
            // only when the task list is empty. With a failure message it always appears, showing
            // the message and a reload button.
            if (TextUtils.isEmpty(courseDetail.getTaskFailMsg)) {
                reloadView.setVisibility(View.GONE);
                emptyHint.setText("备课中，敬请期待");
                emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                reloadView.setVisibility(View.VISIBLE);
                emptyHint.setText(courseDetail.getTaskFailMsg);
            }
            // Applied after both branches so that showTaskList can hide the block in either state.
            emptyLayout.setVisibility(showTaskList ? emptyLayout.getVisibility() : View.GONE);
            LoadingView loadingView = holder.getView(R.id.loadTask);
            // Every rebind stops the spinner, so the loading started by a reload click lasts until
            // the rows are bound again, for example after updateCourseDetail.
            loadingView.stopLoading();
            reloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reload runs only while a failure message is set and a listener has been
                    // registered through setReloadListener.
                    if (!TextUtils.isEmpty(courseDetail.getTaskFailMsg) && reloadListener != null) {
                        loadingView.startLoading();
                        reloadListener.onReload();
                    }
                }
            });
        } else if (itemViewType == COURSE_ITEM_LAYOUT) {
            // Task rows follow the header, the catalog title and, when teachers exist, the teacher
            // title plus every teacher row. With 2 teachers, position 5 gives 5 - 3 - 2 = 0; with
            // no teachers, position 2 gives 2 - 2 = 0. These offsets must stay in step with
            // getItemViewType.
            int realPosition = courseDetail != null && !Utils.isEmpty(courseDetail.teachers) ? position - 1 - 1 - 1 - courseDetail.teachers.size() : position - 1 - 1;
            bindTaskItem(holder, courseDetail, holder.itemView, realPosition);
        }
    }

    /**
     * Binds the header row and refreshes the introduceView, scoreView and appraiseView fields, so
     * later calls act on the header currently shown.
     */
    public void bindHeader(BaseRecycleViewHolder holder, FamilyEducationCourseDetail data, View itemView, int position) {
        holder.setText(R.id.tv_title, data.courseSetTitle);
        holder.setText(R.id.tv_joinNum, data.studentNum + "人在学习");
        TextView indroduceTitle = holder.getView(R.id.tv_headerTitle);
        introduceView = holder.getView(R.id.tv_introduce);
        // The introduction title and text are shown together, and only when the course set has a
        // non-empty summary.
        if (data.courseSet != null && !TextUtils.isEmpty(data.courseSet.summary)) {
            indroduceTitle.setVisibility(View.VISIBLE);
            indroduceTitle.setText("课程介绍");
            introduceView.setVisibility(View.VISIBLE);
            introduceView.setText(CharUtil.formatText(CharUtil.parseText(data.courseSet.summary, introduceView)));

        } else {
            indroduceTitle.setVisibility(View.GONE);
            introduceView.setVisibility(View.GONE);
        }
        // The assignment inside the argument list stores the score TextView in the field before
        // showRating fills it.
        showRating(holder.getView(R.id.rb_star), scoreView = holder.getView(R.id.tv_score), data.rating);

        TextView appraiseView = holder.getView(R.id.tv_appraise);
        this.appraiseView = appraiseView;
        // The review button appears only for logged-in users; its click handler checks login again
        // and sends logged-out users to the login route with request code 1002.
        if (XSBCoreApplication.getInstance().isLogin()) {
            appraiseView.setVisibility(View.VISIBLE);
        } else {
            appraiseView.setVisibility(View.GONE);
        }
        // The label follows data.reviews, which showAppraiseDialog sets to true after a successful
        // submission.
        appraiseView.setText(data.reviews ? "已评价" : "去评价");
        appraiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XSBCoreApplication.getInstance().isLogin()) {
                    showAppraiseDialog();
                } else {
                    JumpUtils.activityJump(v.getContext(), R.string.loginregister_login_path, 1002);
                }
            }
        });
    }

    /**
     * Binds one catalog row for tasks[position]. Each task is a container whose own tasks list
     * holds the lesson, and status, type, id and length are read from its first sub-task only.
     */
    public void bindTaskItem(BaseRecycleViewHolder holder, FamilyEducationCourseDetail data, View itemView, int position) {
        FamilyEducationCourseDetailTask task = data.tasks.get(position);
        // isMulti is true when the task has no sub-tasks; such rows show only the number and
        // title, with no divider, type block or click action.
        boolean isMulti = task.tasks == null || task.tasks.size() == 0;
        // For rows with a sub-task, the divider is hidden only under the last task.
        holder.getView(R.id.view_line).setVisibility(isMulti == true ? View.INVISIBLE : (position == data.tasks.size() - 1 ? View.INVISIBLE : View.VISIBLE));
        holder.setText(R.id.tv_name, task.title);
        // Numbers are one-based and zero-padded to two digits: index 0 shows "01" and index 9
        // shows "10".
        holder.setText(R.id.tv_number, (position + 1) < 10 ? "0" + (position + 1) : (position + 1) + "");
        View typeLayout = holder.getView(R.id.ll_type);
        TextView courseType = holder.getView(R.id.tv_type);
        ImageView img_type = holder.getView(R.id.img_type);
        View videoLine = holder.getView(R.id.view_videoLine);
        TextView videoTime = holder.getView(R.id.tv_videoTime);
        View playView = holder.getView(R.id.rtv_playVideo);
        // Reset before branching because holders are recycled; only a video sub-task whose id
        // matches playingTaskId turns it back on.
        playView.setVisibility(View.GONE);

        if (isMulti) {
            // Clears any listener left over from an earlier binding of this recycled view.
            holder.itemView.setOnClickListener(null);
            typeLayout.setVisibility(View.GONE);
        } else {
            typeLayout.setVisibility(View.VISIBLE);
            FamilyEducationCourseDetailTask singleTask = task.tasks.get(0);
            RoundTextView studyStatus = holder.getView(R.id.rtv_studyStatus);
            // A published sub-task shows a badge only when its result status is start (studying,
            // in the theme color) or finish (completed, in green); otherwise the badge is hidden.
            // An unpublished sub-task shows the grey preparing badge instead.
            if (TextUtils.equals("published", singleTask.status)) {
                if (singleTask.result != null && (TextUtils.equals("finish", singleTask.result.status) || TextUtils.equals("start", singleTask.result.status))) {
                    boolean isLearnIng = TextUtils.equals("start", singleTask.result.status);
                    studyStatus.setVisibility(View.VISIBLE);
                    Drawable drawable = studyStatus.getResources().getDrawable(isLearnIng ? R.drawable.icon_course_studying : R.mipmap.icon_course_study_complete);
                    // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
                    // intrinsic dimensions.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    studyStatus.setCompoundDrawables(drawable, null, null, null);
                    studyStatus.setText(isLearnIng ? "学习中" : "已完成");
                    if (isLearnIng) {
                        studyStatus.setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
                    } else {
                        studyStatus.setTextColor(studyStatus.getResources().getColor(R.color._67AF4F));
                    }
                } else {
                    studyStatus.setVisibility(View.GONE);
                }
            } else {
                Drawable drawable = studyStatus.getResources().getDrawable(R.mipmap.icon_course_beikeing);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                studyStatus.setCompoundDrawables(drawable, null, null, null);
                studyStatus.setVisibility(View.VISIBLE);
                studyStatus.setTextColor(studyStatus.getResources().getColor(R.color._9CA1A7));
                studyStatus.setText("备课中，敬请期待");

            }
            // Runs after both branches so that logged-out users never see a badge.
            studyStatus.setVisibility(XSBCoreApplication.getInstance().isLogin() ? studyStatus.getVisibility() : View.GONE);
            {
                // Defaults kept for types other than text and video: an empty label and the empty
                // icon.
                int imgId = R.mipmap.icon_empty;
                String str = "";
                if (TextUtils.equals("text", singleTask.type)) {
                    videoTime.setVisibility(View.GONE);
                    videoLine.setVisibility(View.GONE);
                    imgId = R.mipmap.icon_course_detal_text;
                    str = "图文";
                } else if (TextUtils.equals("video", singleTask.type)) {
                    playView.setVisibility(TextUtils.equals(playingTaskId, singleTask.id) ? View.VISIBLE : View.GONE);
                    if (!TextUtils.isEmpty(singleTask.length)) {
                        // The length string is parsed as a long and formatted by NewsCommonUtils;
                        // an empty length leaves the time blank.
                        videoTime.setText(NewsCommonUtils.getStringForTime(Long.parseLong(singleTask.length)));
                    } else {
                        videoTime.setText("");
                    }
                    videoTime.setVisibility(View.VISIBLE);
                    videoLine.setVisibility(View.VISIBLE);
                    imgId = R.mipmap.icon_course_detal_video;
                    str = "视频";
                } else {
                    videoTime.setVisibility(View.GONE);
                    videoLine.setVisibility(View.GONE);
                }
                courseType.setText(str);
                img_type.setImageResource(imgId);
                // Only rows with a sub-task are clickable; the listener receives the container
                // task and its index in courseDetail.tasks.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (taskItemClickListener != null) {
                            taskItemClickListener.onTaskItemClick(task, position);
                        }
                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        // With 2 teachers and 3 tasks the count is (2 + 1) + 1 + (1 + 3) = 8; with no detail the
        // list is empty.
        int result = 0;
        if (courseDetail != null) {
            result += (Utils.isEmpty(courseDetail.teachers) ? 0 : (courseDetail.teachers.size() + 1));
            result += 1;//head
            // The catalog title row is always present, even when there are no tasks, so the empty
            // or failure message has a place to appear.
            result += (Utils.isEmpty(courseDetail.tasks) ? 1 : (1 + courseDetail.tasks.size()));
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. With teachers, position 1 is the teacher title and
        // positions 2 to teachers.size() + 1 are teacher rows, and count becomes the offset from
        // the catalog title row.
        if (position == 0) {
            return HEADER_LAYOUT;
        }
        int count = position - 1;
        if (courseDetail != null && !Utils.isEmpty(courseDetail.teachers)) {
            count = (position - 1 - 1) - courseDetail.teachers.size();
            if (position == 1) {
                return TITLE_LAYOUT;
            }
            if (position - 1 - 1 < courseDetail.teachers.size()) {
                return TEACHER_LAYOUT;
            }
        }
        // A count of 0 is the catalog title; a count n of 1 or more refers to tasks[n - 1].
        if (count == 0) {
            return COURSE_TITLE_LAYOUT;
        }
        // Positions past the task list, and tasks of type chapter, fall back to the default view
        // type, which setViewData does not bind.
        if (!(courseDetail != null && !Utils.isEmpty(courseDetail.tasks) && count - 1 < courseDetail.tasks.size())) {
            return TorsaDexBaseAdapter.DEFAULT_VIEW_TYPE;
        }
        return TextUtils.equals("chapter", courseDetail.tasks.get(count - 1).type) ? TorsaDexBaseAdapter.DEFAULT_VIEW_TYPE : COURSE_ITEM_LAYOUT;
    }


    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        // Ignores the base adapter's item list and binds every row from courseDetail.
        setViewData(holder, courseDetail, position);
    }


    /**
     * The teacher is captured so that the click opens that teacher's detail screen, passing it as
     * a Parcelable under TEACHER_DETAIL_KEY.
     */
    public void bindTeacher(BaseRecycleViewHolder holder, FamilyEducationCourseDetail data, View itemView, int position) {
        final TeachersBean teacher = data.teachers.get(position);
        holder.setText(R.id.tv_name, (teacher.truename));
        ImageView employeeImage = holder.getView(R.id.img_header);
        GlideApp.with(employeeImage).load(teacher.getCover(1)).into(employeeImage);
        holder.setText(R.id.tv_msg, teacher.title);
        RoundTextView aboutView = holder.getView(R.id.mll_MyCollapsedTextLayout);
        // A null about text shows as empty instead of being parsed.
        aboutView.setText(teacher.about == null ? "" : CharUtil.formatText(CharUtil.parseText(teacher.about, aboutView)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.logCallback("-------------initTeacherData------------>" + data);
                Bundle bundle = new Bundle();
                bundle.putParcelable(TEACHER_DETAIL_KEY, teacher);
                JumpUtils.activityJump(view.getContext(), R.string.FamilyEductionTeacherDetailActivity, bundle);
            }
        });
    }

    public void setCourseDetail(FamilyEducationCourseDetail courseDetail) {
        updateCourseDetail(courseDetail, true);
    }

    /**
     * With reLayout false, the new detail is stored without a redraw and takes effect the next
     * time rows are bound.
     */
    public void updateCourseDetail(FamilyEducationCourseDetail courseDetail, boolean reLayout) {
        this.courseDetail = courseDetail;
        if (reLayout) {
            notifyDataSetChanged();
        }
    }

    public void setReloadListener(OnReloadTaskListListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /**
     * Implemented by the host to reload the task list after a failure; it is triggered by the
     * reload button on the catalog title row.
     */
    public interface OnReloadTaskListListener {
        void onReload();
    }

    /**
     * Shows the rating as text with at most one decimal, and on the bar as whole stars.
     */
    public void showRating(RatingBar rv_score, TextView tv_score, String rating) {
        // An empty rating changes neither view, so a recycled header keeps its previous values.
        if (TextUtils.isEmpty(rating)) return;

        if ("0".equals(rating)) {
            tv_score.setText("-");
        } else {
            // Keeps one digit after the point or appends ".0": "4.56" shows "4.5" and "4" shows
            // "4.0", while exactly "0" shows "-".
            tv_score.setText(rating.contains(".") ? rating.substring(0, rating.indexOf(".") + 2) : (rating + ".0"));
        }
        try {
            // The bar is floored to whole stars, so "4.56" gives 4; a rating that fails to parse
            // leaves the bar unchanged.
            rv_score.setRating((float) Math.floor(Float.parseFloat(rating)));
        } catch (Exception e) {
        }
    }


    public void setTaskItemClickListener(OnVideoTaskItemClickListener mCateLogClickListener) {
        this.taskItemClickListener = mCateLogClickListener;
    }

    /**
     * Opens the review dialog only when progress is an integer of at least 50. Below 50 a toast
     * asks the user to study first, and empty progress does nothing. Any exception, such as a
     * non-integer progress or a context that is not an AppCompatActivity, is swallowed.
     */
    public void showAppraiseDialog() {
        if (TextUtils.isEmpty(courseDetail.progress)) {
            return;
        }
        try {
            if (Integer.parseInt(courseDetail.progress) < 50) {
                ToastUtils.showToast(appraiseView.getContext(), "请在学习后进行课程评价");
            } else {
                CourseAppraiseDialog dialog = new CourseAppraiseDialog().setTargetId(courseDetail.id).setUserId(courseDetail.userId);
                dialog.setOnAppraiseListener(new CourseAppraiseDialog.onAppraiseListener() {
                    @Override
                    public void onRatingSubmitted(String rating) {
                        dialog.dismiss();
                        // The flag and label are updated locally so that a rebind keeps the
                        // reviewed state, and a FamilyEducationCourseDetailActivity host is asked
                        // to refresh through flashData(999).
                        courseDetail.reviews = true;
                        appraiseView.setText("已评价");
                        if (appraiseView.getContext() instanceof FamilyEducationCourseDetailActivity) {
                            ((FamilyEducationCourseDetailActivity) appraiseView.getContext()).flashData(999);
                        }
                    }
                });

                dialog.show(((AppCompatActivity) appraiseView.getContext()).getSupportFragmentManager(), "tag");
            }
        } catch (Exception e) {
        }

    }
}

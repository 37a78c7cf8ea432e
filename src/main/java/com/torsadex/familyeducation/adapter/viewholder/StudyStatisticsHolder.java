/*
 * Binds one study-record row: the constructor looks up the four text views once, and bindData
 * fills them from a StudyStatisticBean.
 */
package com.torsadex.familyeducation.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.bean.StudyStatisticBean;

/**
 * 学习记录的一行：课程名、学习状态、完成课时、学分、最近学习时间
 */
public class StudyStatisticsHolder extends BaseRecycleViewHolder {
    TextView titleView;
    TextView statusView;
    TextView creditView;
    TextView timeView;

    public StudyStatisticsHolder(View itemView, int viewType) {
        super(itemView, viewType);
        titleView = getView(R.id.tv_title);
        statusView = getView(R.id.rtv_studyStatus);
        creditView = getView(R.id.tv_number);
        timeView = getView(R.id.tv_time);
    }

    public void bindData(StudyStatisticBean bean, boolean editMode) {
        if (titleView != null) titleView.setText(bean.title);
        if (statusView != null) {
            // isFinish must equal the string "1"; any other value, null included, means still
            // studying.
            boolean finished = TextUtils.equals("1", bean.isFinish);
            statusView.setText(finished ? "已学完" : "学习中");
        }
        if (creditView != null) {
            // A credit of "2" shows as "2学分"; an empty credit shows nothing.
            creditView.setText(TextUtils.isEmpty(bean.credit) ? "" : bean.credit + "学分");
        }
        if (timeView != null) {
            // Finished rows show the finish time, the others the last study time.
            String time = TextUtils.equals("1", bean.isFinish) ? bean.finishTime : bean.lastLearnTime;
            timeView.setText(TextUtils.isEmpty(time) ? "" : "最近学习：" + time);
        }
        // The activated state follows editMode, for drawables that depend on state.
        itemView.setActivated(editMode);
    }
}

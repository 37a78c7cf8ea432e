/*
 * Called when an option is picked in the answer dialog, with that option and its list position.
 */
package com.torsadex.familyeducation.dialog;

import com.torsadex.familyeducation.bean.CourseStudyQuestionAnswerBean;

/**
 * 答题弹窗中选中一个选项
 */
public interface CourseStudyDialogChooseListener {
    void onChooseAnswer(CourseStudyQuestionAnswerBean answerBean, int position);
}

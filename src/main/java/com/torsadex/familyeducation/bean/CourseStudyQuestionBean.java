/*
 * Question data for the answer dialog. TestResult carries a status and the options of a saved
 * answer, kept apart from the question's own option list.
 */
package com.torsadex.familyeducation.bean;

import java.util.List;

/**
 * 一道题：题干(question)、类型(single_choice/choice…)、选项；testResult 是已作答的结果
 */
public class CourseStudyQuestionBean {
    public String id;
    public String type;
    public String question;
    public List<CourseStudyQuestionAnswerBean> options;
    public TestResult testResult;
    /** answered in this dialog (its result is shown) */
    public boolean hasAnswer;

    public static class TestResult {
        public String status;
        public List<CourseStudyQuestionAnswerBean> options;
    }
}

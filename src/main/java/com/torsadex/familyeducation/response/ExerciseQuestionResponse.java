/*
 * Public fields only; score and rightCount are text, and items holds the question beans.
 */
package com.torsadex.familyeducation.response;

import com.torsadex.familyeducation.bean.CourseStudyQuestionBean;

import java.util.List;

/**
 * 一次练习（答题记录）：id 与题目
 */
public class ExerciseQuestionResponse {
    public String id;
    public String status;
    public String score;
    public String rightCount;
    public List<CourseStudyQuestionBean> items;
}

/*
 * Same fields as ExerciseQuestionResponse without items, plus isRight, which is false when absent.
 */
package com.torsadex.familyeducation.response;

/**
 * 作答/交卷的结果
 */
public class QuestionResponse {
    public String id;
    public String status;
    public String score;
    public String rightCount;
    public boolean isRight;
}

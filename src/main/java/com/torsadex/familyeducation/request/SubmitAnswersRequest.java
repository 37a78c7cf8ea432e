/*
 * Plain public fields, all strings and all null until the caller fills them.
 */
package com.torsadex.familyeducation.request;

/**
 * 视频中弹题的作答（答案键以逗号分隔）
 */
public class SubmitAnswersRequest {
    public String courseId;
    public String taskId;
    public String questionMarkerId;
    public String type;
    public String answer;
}

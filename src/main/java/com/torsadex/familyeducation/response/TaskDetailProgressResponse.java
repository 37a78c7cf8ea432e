/*
 * completionRate is an int, 0 when absent; status is text.
 */
package com.torsadex.familyeducation.response;

/**
 * 课时进度上报的结果：课程完成度（百分比）
 */
public class TaskDetailProgressResponse {
    public int completionRate;
    public String status;
}

/*
 * Holds lastTime as text rather than a number; the constructor sets it, but the field stays public
 * and mutable.
 */
package com.torsadex.familyeducation.request;

/**
 * 课时学习进度上报：本次学习的秒数
 */
public class CourseTaskDetailProgressRequest {
    public String lastTime;

    public CourseTaskDetailProgressRequest(String lastTime) {
        this.lastTime = lastTime;
    }
}

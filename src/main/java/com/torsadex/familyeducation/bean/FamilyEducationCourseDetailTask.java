/*
 * One node of the course catalogue tree: a lesson's tasks hold its text, video or exercise tasks.
 * The detail page treats a result status of "finish" as done.
 */
package com.torsadex.familyeducation.bean;

import java.util.List;

/**
 * 课程目录的一项：章节(chapter)、课时(lesson，tasks 为其任务)或任务(text/video/exercise)
 */
public class FamilyEducationCourseDetailTask {
    public String id;
    public String courseId;
    public String type;
    public String title;
    public String status;
    public String length;
    public String number;
    public String isFree;
    public Activity activity;
    public Result result;
    public List<FamilyEducationCourseDetailTask> tasks;

    public static class Activity {
        public String id;
        public String mediaType;
        public String content;
        public String mediaId;
        public FinishCondition finishCondition;
    }

    public static class FinishCondition {
        public String type;
        public String text;
        public long data;
    }

    public static class Result {
        public String id;
        public String status;
        public String time;
        public String watchTime;
    }
}

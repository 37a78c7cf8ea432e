/*
 * Holds what the detail page shows. The detail request fills it first; the lesson-list request
 * later overwrites tasks, progress and getTaskFailMsg on the same object.
 */
package com.torsadex.familyeducation.bean;

import android.text.TextUtils;

import com.torsadex.widgetadapter.bean.CourseSetBean;
import com.torsadex.widgetadapter.bean.GridItemData;
import com.torsadex.widgetadapter.bean.TeachersBean;

import java.util.List;

/**
 * 课程或班级详情：介绍、评分、教师、课时目录(tasks)，班级还有其课程(classCourses)
 */
public class FamilyEducationCourseDetail {
    public String id;
    public String title;
    public String courseSetTitle;
    public String about;
    public String studentNum;
    public String rating;
    public boolean reviews;
    public boolean isMember;
    public String progress;
    public String userId;
    public String taskNum;
    public String publishedTaskNum;
    public String cover;
    public CourseSetBean courseSet;
    public List<TeachersBean> teachers;
    public List<FamilyEducationCourseDetailTask> tasks;
    public List<GridItemData> classCourses;
    /** the message of a failed lesson-list request (shown with a reload button) */
    public String getTaskFailMsg;

    /**
     * The number of lessons: publishedTaskNum, else taskNum, else the lessons counted in tasks.
     */
    public String getTaskNumber() {
        // Counts are strings, and an empty one counts as missing, so the next source is tried.
        if (!TextUtils.isEmpty(publishedTaskNum)) return publishedTaskNum;
        if (!TextUtils.isEmpty(taskNum)) return taskNum;
        // The fallback counts only top-level entries that are not chapters: [chapter, lesson,
        // lesson] gives "2", and null tasks give "0".
        int count = 0;
        if (tasks != null) {
            for (FamilyEducationCourseDetailTask task : tasks) {
                if (!TextUtils.equals("chapter", task.type)) count++;
            }
        }
        return String.valueOf(count);
    }
}

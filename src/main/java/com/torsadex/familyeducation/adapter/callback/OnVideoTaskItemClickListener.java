/*
 * Callback for a catalogue row; the detail activity answers it by opening the clicked lesson.
 */
package com.torsadex.familyeducation.adapter.callback;

import com.torsadex.familyeducation.bean.FamilyEducationCourseDetailTask;

/**
 * 课程目录中一个课时的点击
 */
public interface OnVideoTaskItemClickListener {
    void onTaskItemClick(FamilyEducationCourseDetailTask task, int position);
}

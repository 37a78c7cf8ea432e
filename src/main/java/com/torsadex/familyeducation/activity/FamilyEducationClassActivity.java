package com.torsadex.familyeducation.activity;

/**
 * 班级列表：同课程列表的页面，FamilyEducationCourseFragment 见到本页面时取班级分类、列出班级
 */
public class FamilyEducationClassActivity extends FamilyEducationCourseActivity {
}

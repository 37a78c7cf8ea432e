/*
 * Two lists of CourseClassify; either one stays null when the response lacks it.
 */
package com.torsadex.familyeducation.response;

import com.torsadex.familyeducation.bean.CourseClassify;

import java.util.List;

/**
 * 分类列表(tasks)；“我的”信息里 categorys 是已关注的分类
 */
public class CourseCategoriesResponse {
    public List<CourseClassify> tasks;
    public List<CourseClassify> categorys;
}

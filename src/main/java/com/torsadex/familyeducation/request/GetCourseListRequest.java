/*
 * Constructor sets only categoryId; the other filters stay null, offset starts at 0 and limit
 * defaults to 10.
 */
package com.torsadex.familyeducation.request;

/**
 * 课程/班级列表：分类、老师、排序、分页
 */
public class GetCourseListRequest {
    public String categoryId;
    public String teacherid;
    public String sort;
    public int offset;
    public int limit = 10;

    public GetCourseListRequest(String categoryId) {
        this.categoryId = categoryId;
    }
}

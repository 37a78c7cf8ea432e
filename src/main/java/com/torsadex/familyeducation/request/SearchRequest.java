/*
 * No constructor: the title starts null, offset 0 and limit 10.
 */
package com.torsadex.familyeducation.request;

/**
 * 按课程名搜索
 */
public class SearchRequest {
    public String courseSetTitle;
    public int offset;
    public int limit = 10;
}

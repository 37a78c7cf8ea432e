/*
 * data holds GridItemData cards; Paging gives total, offset and limit as ints, which are 0 when
 * absent.
 */
package com.torsadex.familyeducation.response;

import com.torsadex.widgetadapter.bean.GridItemData;

import java.util.List;

/**
 * 课程/班级分页列表
 */
public class GetCourseResponse {
    public List<GridItemData> data;
    public Paging paging;

    public static class Paging {
        public int total;
        public int offset;
        public int limit;
    }
}

/*
 * Reuses GetCourseResponse.Paging for its paging; data holds StudyStatisticBean rows.
 */
package com.torsadex.familyeducation.response;

import com.torsadex.familyeducation.bean.StudyStatisticBean;

import java.util.List;

/**
 * 学习记录分页
 */
public class StudyStatisticResponse {
    public List<StudyStatisticBean> data;
    public GetCourseResponse.Paging paging;
}

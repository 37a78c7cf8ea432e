/*
 * Holds a class's courses as grid items in tasks.
 */
package com.torsadex.familyeducation.bean;

import com.torsadex.widgetadapter.bean.GridItemData;

import java.util.List;

/**
 * 班级的课程
 */
public class FamilyEducationClassDetail {
    public List<GridItemData> tasks;
}

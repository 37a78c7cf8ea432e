/*
 * A course or class category, made Serializable so it can travel in Bundles.
 */
package com.torsadex.familyeducation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程/班级分类，可带子分类
 */
public class CourseClassify implements Serializable {
    public String id;
    public String name;
    public String parentId;
    public List<CourseClassify> children;
}

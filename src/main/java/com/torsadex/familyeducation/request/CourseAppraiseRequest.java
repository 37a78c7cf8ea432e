/*
 * Request body for a course review: rating and text, plus a user id and the target's id and type,
 * all as strings.
 */
package com.torsadex.familyeducation.request;

/**
 * 课程评价
 */
public class CourseAppraiseRequest {
    public String rating;
    public String userId;
    public String targetId;
    public String content;
    public String targetType;
}

/*
 * Public fields only; isMember is false when absent.
 */
package com.torsadex.familyeducation.response;

/**
 * 加入/退出课程或班级的结果
 */
public class ClassJoinMembersResponse {
    public String id;
    public String userId;
    public String role;
    public boolean isMember;
}

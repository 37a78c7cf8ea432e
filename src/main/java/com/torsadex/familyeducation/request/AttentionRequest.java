/*
 * Request body whose one field is a comma-separated list of category ids.
 */
package com.torsadex.familyeducation.request;

/**
 * 关注的分类（id以逗号分隔）
 */
public class AttentionRequest {
    public String categorys;
}

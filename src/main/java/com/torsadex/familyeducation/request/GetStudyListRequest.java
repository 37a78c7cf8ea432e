/*
 * Constructor sets mode and format; offset stays 0 until the caller changes it.
 */
package com.torsadex.familyeducation.request;

/**
 * 发现页（学习首页）
 */
public class GetStudyListRequest {
    public String mode;
    public String format;
    public int offset;

    public GetStudyListRequest(String mode, String format) {
        this.mode = mode;
        this.format = format;
    }
}

/*
 * Holds image preview data: a list of image addresses plus integer target and shareBtn fields.
 */
package com.pribevan.web.bean;

import java.util.List;

/**
 * 图片预览
 */
public class Zjrb_cp_preview {
    public int target;
    public int shareBtn;
    public List<String> imageList;
}

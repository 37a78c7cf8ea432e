/*
 * Request body whose two fields are both set by its only constructor; neither is checked, so a
 * null categoryId passes through as is.
 */
package com.tormenix.xsb_richEditText.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 选圈子: 全部分类及各分类下的圈子; postType 为要发的帖子类型, categoryId 不为空时只取该分类
 */
public class GetAllCategoryRequest extends BaseRequest {
    public int postType;
    public String categoryId;

    public GetAllCategoryRequest(int postType, String categoryId) {
        this.postType = postType;
        this.categoryId = categoryId;
    }
}

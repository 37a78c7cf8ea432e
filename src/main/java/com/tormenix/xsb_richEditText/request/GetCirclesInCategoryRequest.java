package com.tormenix.xsb_richEditText.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 选圈子(单分类): 分类 categoryId (为空即全部) 下的圈子, sortType 0 最新 1 最热, 按名称 title 搜索
 */
public class GetCirclesInCategoryRequest extends BaseRequest {
    public int postType;
    public String categoryId;
    public int sortType;
    public String title;

    public GetCirclesInCategoryRequest(int postType, String categoryId, int sortType, String title) {
        this.postType = postType;
        this.categoryId = categoryId;
        this.sortType = sortType;
        this.title = title;
    }
}

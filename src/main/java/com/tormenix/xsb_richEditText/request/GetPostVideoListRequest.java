/*
 * Request body for one page of the video feed; all five fields are set by the only constructor and
 * none is checked.
 */
package com.tormenix.xsb_richEditText.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 视频帖列表: 圈子(categoryId/subjectId)下, lastId 之后的 size 条; currentCursorId 为打开时的帖子
 */
public class GetPostVideoListRequest extends BaseRequest {
    public String categoryId;
    public String subjectId;
    public String lastId;
    /**
     * Passed on as given; zero or a negative size is not rejected here.
     */
    public int size;
    public String currentCursorId;

    public GetPostVideoListRequest(String categoryId, String subjectId, String lastId, int size, String currentCursorId) {
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.lastId = lastId;
        this.size = size;
        this.currentCursorId = currentCursorId;
    }
}

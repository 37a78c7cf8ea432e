/*
 * Its new_list is a CloumnOprationRes page, so the NewsBean records sit one level deeper, under
 * new_list.records.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.response.wzy.CloumnOprationRes;

/**
 * 我的页面推荐 (向记者荐稿)
 */
public class MineRecommendNewsResponse extends BaseResponse {
    public CloumnOprationRes new_list;
}

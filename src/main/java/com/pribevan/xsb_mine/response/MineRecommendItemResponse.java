/*
 * Holds three public fields from the response on top of BaseResponse: an item list and two
 * CloumnOprationRes blocks, each serving the layers noted beside it.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.MineRecommendItemList;
import com.pribevan.xsb_mine.response.wzy.CloumnOprationRes;

/**
 * 模块: 我的下拉刷新数据
 */
public class MineRecommendItemResponse extends BaseResponse {
    public MineRecommendItemList list;//第2、3、4层一键下单
    public CloumnOprationRes mypage_config_list;//第二层一键下单自定义按钮
    public CloumnOprationRes new_list;//第3、4层一键下单自定义按钮
}

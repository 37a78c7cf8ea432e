package com.pribevan.community.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 发布小视频时可选的位置列表
 */
public class SubmitCommunityAddressResponse extends BaseResponse {
}

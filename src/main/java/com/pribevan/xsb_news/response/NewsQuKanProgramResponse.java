package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 趣看节目单(quklive/channel/item/list)
 */
public class NewsQuKanProgramResponse extends BaseResponse {
}

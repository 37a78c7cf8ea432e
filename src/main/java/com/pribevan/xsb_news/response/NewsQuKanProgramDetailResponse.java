package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 趣看节目播放地址(quklive/channel/item/play_url)
 */
public class NewsQuKanProgramDetailResponse extends BaseResponse {
}

package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.bean.NewsQuKanProgramDetail;

/**
 * 趣看节目播放地址(quklive/channel/item/play_url)
 */
public class NewsQuKanProgramDetailResponse extends BaseResponse {
    /** the programme: its play_state (1 over, 2 on air, 3 not yet) and, once aired, its url */
    public NewsQuKanProgramDetail detail;
}

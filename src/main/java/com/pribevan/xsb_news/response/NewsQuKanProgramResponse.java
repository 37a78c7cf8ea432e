/*
 * Carries the programme list as a single field named list, with no paging or count fields.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.bean.NewsQuKanProgram;

import java.util.List;

/**
 * 趣看节目单(quklive/channel/item/list)
 */
public class NewsQuKanProgramResponse extends BaseResponse {
    public List<NewsQuKanProgram> list;
}

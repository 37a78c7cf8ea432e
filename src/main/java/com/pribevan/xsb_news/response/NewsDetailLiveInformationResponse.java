package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import java.util.List;
import com.pribevan.xsb_news.bean.NewsDetailLiveInformationBean;

/**
 * 直播资讯列表(live/original/information/list): the items come in groups, each group a list
 */
public class NewsDetailLiveInformationResponse extends BaseResponse {
    public List<Data> result_list;

    public static class Data {
        public List<NewsDetailLiveInformationBean> list;
    }
}

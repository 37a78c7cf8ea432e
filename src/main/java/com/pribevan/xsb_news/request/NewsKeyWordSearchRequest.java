package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;

/**
 * file：NewsKeyWordSearchRequest<br/>
 * description：关键字搜索请求<br/>
 */

public class NewsKeyWordSearchRequest {
    public String keyword;// 搜索的关键字；
    /**
     * Page numbers start at 1, so a new request asks for the first page.
     */
    public int current = 1;// 当前页码
    public String size;// 每页的条目数
    /**
     * Read from app resources when the object is created, so XSBCoreApplication must already have
     * an instance by then.
     */
    public int order_type =
        XSBCoreApplication.getInstance().getResources().getInteger(R.integer.news_search_order_type); // 按时间排序传3，按热度排序传2
    public String category_id;// 搜索类型，1:新闻 2:活动，多个用英文逗号隔开 0:全部
    public String doc_type;// 文档类型 0:全部 1：纯文本 2：带图文章 3:纯图 4：图集 5：视频 6:直播 8:链接跳转 9、携带tag标签属性的文章列表（商圈共建使用）
    /**
     * Defaults to 2; set it to 1 for a search started from the first entry point.
     */
    public int search_type = 2;//搜索类型：1初次入口搜索 2二次搜索
    public String nav_parameter; //自定义参数
    public String from; //搜索来源：1首页搜索入口 2新闻页搜索入口  3每日上新日期界面搜索入口 4频道列表切换浮层搜索
    public String time_stamp; // 时间戳4秒之内的唯一标识，json里把这个参数转成字符串
    public String post_type; //帖子分类（查询类型选择帖子本参数生效，必传）1:最新 2:最热
    public String sort_type; //排序方式 查询类型选择帖子列表时本参数生效, 1:按发帖先后排序 2:按回复先后排序
    public String day_code;//日期code，格式：yyyyMMdd 查询类型有英雄榜、每日上新时本参数生效,必传

    public NewsKeyWordSearchRequest(String keyword) {
        this.keyword = keyword;
    }

    public NewsKeyWordSearchRequest() {

    }

}

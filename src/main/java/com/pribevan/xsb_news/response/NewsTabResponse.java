/*
 * Channel tab response split into focused and unfocused tab lists, with style levels, a display
 * status and a default tab position (-1 unless set). clone starts from super.clone() and then
 * reassigns both lists from Utils.cloneList, so the copy does not keep this object's list
 * references.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.utils.Utils;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_news_common.i.XSBCloneable;

import java.util.List;

/**
 * file：NewsTabResponse<br/>
 */

public class NewsTabResponse extends BaseResponse implements XSBCloneable {
    public List<NewsTab> unFocus;
    public List<NewsTab> focus;
    //1级分类样式 查询分类接口返回的job_app_article_nav目录中level字段为1的记录（如果是取最顶级目录则传1）的category_id
    public int level_one_style = 1;
    //2级分类样式 查询分类接口返回的job_app_article_nav目录中level字段为2的记录（如果是取最顶级目录则传1）的category_id
    public int level_two_style = 1;
    //状态
    public int display_status = 1;
    //默认显示第几个（默认第一个或者本次版本号中不在线的频道）
    public int default_position = -1;

    @Override
    public String toString() {
        // Prints only the two tab lists; the style, status and position ints are left out.
        return "NewsTabResponse{" +
                "unFocus=" + unFocus +
                ", focus=" + focus +
                '}';
    }

    @Override
    public NewsTabResponse clone() {
        // Stays null if super.clone() throws, so callers can receive null after the stack trace is
        // printed.
        NewsTabResponse newsTabResponse = null;
        try {
            newsTabResponse = (NewsTabResponse) super.clone();

            // The int fields come across from super.clone(); only the list references need
            // replacing.
            newsTabResponse.focus = Utils.cloneList(this.focus);
            newsTabResponse.unFocus = Utils.cloneList(this.unFocus);
            return newsTabResponse;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return newsTabResponse;
    }
}

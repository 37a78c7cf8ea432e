/*
 * Response for one channel's article list, with channel info, banner, child channels, articles,
 * navigation tabs, paging flags and recommendations, and it can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, or every later read lands on the wrong data. The style levels, forum_topic,
 * web_link_list, focus_list and historyId are not written, so after unparcelling they hold their
 * initializer values (1 for the styles) or null.
 */
package com.pribevan.xsb_news.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.bean.NewsBeanBanner;
import com.pribevan.xsb_news.bean.NewsSearchServiceItemBean;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsLocalNumberBean;
import com.pribevan.xsb_news_common.bean.NewsMoreLocalNumberBean;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.List;

/**
 * file：NewsListResponse<br/>
 * description：频道对应文章列表<br/>
 */

public class NewsListResponse extends BaseResponse implements Parcelable {
    //频道详情
    public NewsTab channel;
    //频道头图
    public NewsBean channel_banner;
    //下属子频道
    public List<NewsLocalNumberBean> channel_children;
    //地方号市级所有号
    public List<NewsMoreLocalNumberBean> local_number_classfication_names;
    //2级分类样式 查询分类接口返回的job_app_article_nav目录中level字段为2的记录（如果是取最顶级目录则传1）的category_id
    public int level_two_style = 1;
    //1级分类样式  查询分类接口返回的job_app_article_nav目录中level字段为1的记录（如果是取最顶级目录则传1）的category_id
    public int level_one_style = 1;
    //栏目文章列表数据
    public List<NewsBean> article_list;
    //本次查询时间戳（用于推荐频道的接口判读是否是新一轮请求【此时为0或最大值】，或者下拉加载【此时是历史记录的值】）
    public String time_stamp;
    //顶部导航栏（已关注频道）
    public List<NewsTab> app_nav;
    //是否是已加载全部
    public boolean end;
    /**
     * Starts true while end starts false, so a new instance reports that more pages remain.
     */
    public boolean has_more = true;

    /**
     * Keeps end the inverse of has_more: setHas_more(false) sets end to true. Assigning either
     * field directly skips this pairing.
     */
    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
        this.end = !has_more;
    }

    //关联话题
    public List<NewsSearchServiceItemBean> forum_topic;
    //关联服务
    public List<NewsSearchServiceItemBean> web_link_list;
    //轮播图
    public List<NewsBeanBanner> focus_list;
    public String historyId;
    public List<NewsLocalNumberBean> recommend_list;//地方号推荐列表


    public NewsListResponse() {
    }


    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the read order in the Parcel constructor; insert new fields at the
        // same position in both.
        dest.writeParcelable(channel, flags);
        dest.writeParcelable(channel_banner, flags);
        dest.writeTypedList(channel_children);
        dest.writeTypedList(local_number_classfication_names);
        dest.writeTypedList(article_list);
        dest.writeTypedList(app_nav);
        dest.writeString(time_stamp);
        // Booleans travel as one byte, 1 or 0, and are read back as "not zero".
        dest.writeByte(end ? (byte) 1 : (byte) 0);
        dest.writeByte(has_more ? (byte) 1 : (byte) 0);
        dest.writeTypedList(recommend_list);
    }

    /**
     * Reads each field in the order writeToParcel wrote it; nested parcelables use their own class
     * loaders so their CREATORs can be found.
     */
    protected NewsListResponse(Parcel in) {
        channel = in.readParcelable(NewsTab.class.getClassLoader());
        channel_banner = in.readParcelable(NewsBean.class.getClassLoader());
        channel_children = in.createTypedArrayList(NewsLocalNumberBean.CREATOR);
        local_number_classfication_names = in.createTypedArrayList(NewsMoreLocalNumberBean.CREATOR);
        article_list = in.createTypedArrayList(NewsBean.CREATOR);
        app_nav = in.createTypedArrayList(NewsTab.CREATOR);
        time_stamp = in.readString();
        end = in.readByte() != 0;
        has_more = in.readByte() != 0;
        recommend_list = in.createTypedArrayList(NewsLocalNumberBean.CREATOR);
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel and to allocate
     * typed arrays.
     */
    public static final Creator<NewsListResponse> CREATOR = new Creator<NewsListResponse>() {
        @Override
        public NewsListResponse createFromParcel(Parcel in) {
            return new NewsListResponse(in);
        }

        @Override
        public NewsListResponse[] newArray(int size) {
            return new NewsListResponse[size];
        }
    };
}

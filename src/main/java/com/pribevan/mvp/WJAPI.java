/*
 * Declares this feature's GET requests, each tied to a fixed address and each returning a BaseTask
 * typed to the beans the response is parsed into. In every method with one int argument, the
 * address has a single %s segment at that argument's place. getVideoList is the one request typed
 * to a raw String instead of beans.
 */
package com.pribevan.mvp;

import com.core.network.BaseTask;
import com.pribevan.mvp.bean.CityBean;
import com.pribevan.mvp.bean.NewsWenJIQZRYBean;
import com.pribevan.mvp.bean.WenJiTopListBean;
import com.pribevan.mvp.bean.ZKZJBean;
import com.pribevan.xsb_core_net.annotation.GET;

import java.util.List;

public interface WJAPI {

    @GET("https://wjx.news.example/index.php/index/api/datalist")
    BaseTask<List<WenJiTopListBean>> getTopCount();

    @GET("https://wjx.news.example/index.php/index/api/jydata/cid/%s")
    BaseTask<List<WenJiTopListBean>> getJydata(int CID);

    @GET("https://wjx.news.example/index.php/index/api/jydata_area/aid/%s")
    BaseTask<List<WenJiTopListBean>> getJydataXian(int CID);

    @GET("https://wjx.news.example/index.php/index/api/zzzj/cid/%s")
    BaseTask<List<WenJiTopListBean>> getZzzj(int CID);

    @GET("https://wjx.news.example/index.php/index/api/zzzjarea/aid/%s")
    BaseTask<List<WenJiTopListBean>> getZzzjXian(int CID);

    @GET("https://wjx.news.example/index.php/index/api/qzdata/cid/%s")
    BaseTask<List<NewsWenJIQZRYBean>> getQZRYDCid(int CID);

    @GET("https://wjx.news.example/index.php/index/api/qzdata/aid/%s")
    BaseTask<List<NewsWenJIQZRYBean>> getQZRYDAid(int CID);


    /**
     * 获取市的
     */
    @GET("https://wjx.news.example/index.php/index/api/cityarea")
    BaseTask<List<CityBean>> getCityList();

    /**
     * The page number fills the page segment of the list address.
     */
    @GET("https://wjx.news.example/index.php/index/api/zklist/page/%s")
    BaseTask<List<ZKZJBean>> getZKList(int Page);

    /**
     * 获取视频列表
     */
    @GET("https://tt.news.example/api/fusion/users/3075446/articles/1/10-1")
    BaseTask<String> getVideoList();


}

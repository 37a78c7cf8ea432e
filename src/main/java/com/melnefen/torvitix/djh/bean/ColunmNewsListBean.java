/*
 * Models one item of a news or content feed, covering many kinds of entries in a single class:
 * articles, videos, adverts, topics, comments, votes and nested lists of further items. It extends
 * BaseObservable so that data-bound views refresh when the comment count, like count or like state
 * change through their setters. A few getters derive their result from several fields instead of
 * returning one: getVideoUrl, getReleaseTime, getTopic and getWaterFallSrc.
 */
package com.melnefen.torvitix.djh.bean;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.melnefen.torvitix.attendance.bean.share.SharedBean;
import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.bean.comment.CommentListNewBean;
import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean;
import com.melnefen.torvitix.djh.bean.user.UserInfo;
import com.melnefen.torvitix.djh.bean.video.CommentListBean;
import com.melnefen.torvitix.djh.bean.video.CommentUserInfo;
import com.melnefen.torvitix.djh.bean.video.DetailBean;
import com.pribevan.mvp.bean.LocationBean;
import com.melnefen.torvitix.newsdetail.ActivityVoteItemBean;
import com.melnefen.torvitix.newsdetail.UserAbortUsBean;
import com.melnefen.torvitix.newsdetail.WzNumInfoBean;
import com.melnefen.torvitix.newsdetail.WzNunInfoOther;
import com.litesuits.orm.db.annotation.Ignore;

import java.io.Serializable;
import java.util.List;

/**
 * Only the three setters that call notifyPropertyChanged trigger binding updates; every other
 * setter changes its field without redrawing bound views.
 */
public class ColunmNewsListBean extends BaseObservable implements Serializable {

    private String description;
    private String face_1;
    private String face_2;
    /**
     * face_3 doubles as a video source: getVideoUrl returns it when video has no .mp4 address and
     * face_3 does.
     */
    private String face_3;// 列表新闻封面
    private String video;//播放地址
    private String content;//新闻详情
    private String title;//新闻标题，文章标题
    private String article_id;//文章id，新闻id（新的首页接口和话题接口）
    private String source;
    private UserInfo topic;// 话题
    @Ignore
    private LocationBean location;// 地理位置
    private String article_url;//新闻详情H5地址（用于分享），文章详情H5地址（用于分享）
    private String banner;// 幻灯片图片，用于广播点评新闻，产品详情图，群聊头像，视频视频封面图
    private int commentCount;//新闻评论数，评论数
    /**
     * -1 marks an item whose type was never set, since each listed type code is positive.
     */
    private int type = -1;//新闻类型1：普通新闻，2：组图，3：广告，4：专题，5：视频，6：产品详情，7：直播列表，8：直播，9：直播频道，10：悬赏，13：话题
    private int shareCount;//分享数
    private int pid;//栏目id
    private String searchKey;//父分类id(话题id),网络文件需要，关键字
    private int urlPageIndex;//网络文件需要，1可刷新视图，0不刷新视图



    private boolean ad;
    private List<AdvertListBean> ads;

    private boolean isPlayRear;//列表视屏是否播放结束

    private int id;
    /**
     * The primary time value; getReleaseTime falls back to intime when this one is not positive.
     */
    private long releaseTime; //发布时间(排序)
    @Ignore
    private boolean footMarkTime;//足迹时间列表和其他的区别

    private String icon;//自定义icon
    private String mType;
    private int sort;//排序号，文章排序，广播排序，产品详情排序
    private int likeCount;
    private boolean isLikeClick;
    private int group;//可用于标记推荐列表的组,精彩评论
    private int hots;//是否热门
    private int headOrTop;//标题封面栏父类头，推荐分栏栏目，1是头，其他是顶
    private boolean haveDivision;//大家在看(广告)//内容是否加分割线
    private String tag;//标记首页加载多次,首页标记是推荐，推荐图文2，推荐视频3
    /**
     * Supplies the first-choice picture for getWaterFallSrc.
     */
    private NewsListExtendBean extend;
    private int partake; //阅读\参与数
    private int readable;//展示标识，0是不展示，1是展示，如果是0，客户端需要隐藏，另外可以为空即不会有该字段
    private int recommend;
    private int original;
    private String param;
    private UserAbortUsBean mOlympicGames;
    @Ignore
    private WzNumInfoBean wzinfo;
    @Ignore
    private List<WzNunInfoOther> wzinfoData;
    @Ignore
    private List<CommentListBean> replies;
    private DetailBean cont;
    private List<ActivityVoteItemBean> items;
    @Ignore
    private int gtype;
    private int group_id;
    private int item_id;
    private String link;
    private int enable_content;
    /**
     * When non-null, user takes the place of topic in getTopic.
     */
    private CommentUserInfo user;
    private long intime;
    private boolean commentLike;
    private boolean haveDouble;
    private int view;
    private String mlfId;
    private int reply_count;
    private CommentListNewBean comment;
    private String url_listpage;
    private SharedBean share;
    /**
     * Nests items of this same class, so one feed item can carry a sub-list of further items.
     */
    private List<ColunmNewsListBean> news;
    private CircleSquareListBean circle;




    public void setCont(DetailBean cont) {
        this.cont = cont;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getmType() {
        return mType;
    }

    public boolean isFootMarkTime() {
        return footMarkTime;
    }

    public void setFootMarkTime(boolean footMarkTime) {
        this.footMarkTime = footMarkTime;
    }

    public void setGtype(int gtype) {
        this.gtype = gtype;
    }

    public int getGtype() {
        return gtype;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOriginal() {
        return original;
    }

    public void setOriginal(int original) {
        this.original = original;
    }

    public boolean isPlayRear() {
        return isPlayRear;
    }

    public void setPlayRear(boolean isPlayRear) {
        this.isPlayRear = isPlayRear;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Bindable
    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int counts) {
        this.commentCount = counts;
        notifyPropertyChanged(BR.commentCount);
    }

    public int getPartake() {
        return partake;
    }

    public void setPartake(int partake) {
        this.partake = partake;
    }

    /**
     * Returns the first of video and face_3 whose lower-cased text contains ".mp4", else an empty
     * string, never null. For example, video "a.M3U8" and face_3 "b.MP4" give "b.MP4" in its
     * original casing, since only the check is lower-cased.
     */
    public String getVideoUrl() {
        if (!TextUtils.isEmpty(video) && video.toLowerCase().contains(".mp4")) {
            return video;
        }
        if (!TextUtils.isEmpty(face_3) && face_3.toLowerCase().contains(".mp4")) {
            return face_3;
        }
        return "";
    }

    /**
     * Writes the raw video field, which getVideo returns as is, while getVideoUrl may still return
     * face_3 or an empty string.
     */
    public void setVideoUrl(String video) {
        this.video = video;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    @Bindable
    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Notifies BR.likeCount after storing the new value, so bound views read the updated count.
     */
    public void setLikeCount(int dianzan) {
        this.likeCount = dianzan;
        notifyPropertyChanged(BR.likeCount);
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * For a boolean getter named isLikeClick, data binding names the property likeClick, which is
     * why setLikeClick notifies BR.likeClick.
     */
    @Bindable
    public boolean isLikeClick() {
        return isLikeClick;
    }

    public void setLikeClick(boolean yizan) {
        this.isLikeClick = yizan;
        notifyPropertyChanged(BR.likeClick);
    }

    public String getVideo() {
        return video;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    /**
     * Prefers releaseTime when it is positive, then intime when that is positive; if neither is,
     * releaseTime itself comes back unchanged, whether 0 or negative. With releaseTime 0 and
     * intime 1500 it returns 1500.
     */
    public long getReleaseTime() {
        if (releaseTime > 0) {
            return releaseTime;
        } else if (intime > 0){
            return intime;
        }
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * A non-null user always wins, so setTopic has no visible effect while user is set. Returning
     * a CommentUserInfo here means that type is a UserInfo subtype.
     */
    public UserInfo getTopic() {
        if (user != null) {
            return user;
        }
        return topic;
    }

    public void setTopic(UserInfo topic) {
        this.topic = topic;
    }

    public List<LiteTopicBean> getTopicals() {
        return null;
    }

    public void setTopicals(List<LiteTopicBean> datas) {
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public boolean isCommentLike() {
        return commentLike;
    }

    public void setCommentLike(boolean commentLike) {
        this.commentLike = commentLike;
    }

    public boolean isHaveDouble() {
        return haveDouble;
    }

    public void setHaveDouble(boolean haveDouble) {
        this.haveDouble = haveDouble;
    }

    public int getGroup() {
        return group;
    }

    /**
     * Writes group only; group_id is a separate field with its own accessors, despite the
     * parameter name.
     */
    public void setGroup(int group_id) {
        this.group = group_id;
    }

    public int getHots() {
        return hots;
    }

    public void setHots(int hots) {
        this.hots = hots;
    }

    public int getHeadOrTop() {
        return headOrTop;
    }

    public void setHeadOrTop(int headOrTop) {
        this.headOrTop = headOrTop;
    }

    public boolean isHaveDivision() {
        return haveDivision;
    }

    public void setHaveDivision(boolean haveDivision) {
        this.haveDivision = haveDivision;
    }

    public void setFace_1(String face_1) {
        this.face_1 = face_1;
    }
    public void setFace_2(String face_2) {
        this.face_2 = face_2;
    }

    public void setFace_3(String face_3) {
        this.face_3 = face_3;
    }

    public String getFace_1() {
        return face_1;
    }

    public String getFace_2() {
        return face_2;
    }

    /**
     * Raw face_3, without the .mp4 check that getVideoUrl applies.
     */
    public String getFace_3() {
        return face_3;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIcon() {
        return icon;
    }

    public WzNumInfoBean getWzinfo() {
        return wzinfo;
    }

    public void setWzinfo(WzNumInfoBean wzinfo) {
        this.wzinfo = wzinfo;
    }

    public List<WzNunInfoOther> getWzinfoData() {
        return wzinfoData;
    }

    public void setWzinfoData(List<WzNunInfoOther> wzinfoData) {
        this.wzinfoData = wzinfoData;
    }

    public List<CommentListBean> getReplies() {
        return replies;
    }

    public void setReplies(List<CommentListBean> replies) {
        this.replies = replies;
    }

    /**
     * ad is a plain flag; the ads list is stored independently, and nothing here checks one
     * against the other.
     */
    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public DetailBean getCont() {
        return cont;
    }

    public List<ActivityVoteItemBean> getItems() {
        return items;
    }

    public void setItems(List<ActivityVoteItemBean> items) {
        this.items = items;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }


    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getEnable_content() {
        return enable_content;
    }

    public void setEnable_content(int enable_content) {
        this.enable_content = enable_content;
    }

    /**
     * Returns the raw user even when it is null, whereas getTopic falls back to topic.
     */
    public CommentUserInfo getUser() {
        return user;
    }

    public void setUser(CommentUserInfo user) {
        this.user = user;
    }

    /**
     * Raw intime, which getReleaseTime uses as its fallback.
     */
    public long getIntime() {
        return intime;
    }

    public void setIntime(long intime) {
        this.intime = intime;
    }

    /**
     * May be null; getWaterFallSrc checks for that before reading its pictures.
     */
    public NewsListExtendBean getExtend() {
        return extend;
    }

    public void setExtend(NewsListExtendBean extend) {
        this.extend = extend;
    }

    public String getMlfId() {
        return mlfId;
    }

    public void setMlfId(String mlfId) {
        this.mlfId = mlfId;
    }

    public UserAbortUsBean getmOlympicGames() {
        return mOlympicGames;
    }

    public void setmOlympicGames(UserAbortUsBean mOlympicGames) {
        this.mOlympicGames = mOlympicGames;
    }

    /**
     * Returns 0 both for "hide" and when the field was absent, since an int defaults to 0; callers
     * cannot tell the two apart from this value.
     */
    public int getReadable() {
        return readable;
    }

    public void setReadable(int readable) {
        this.readable = readable;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    /**
     * Held apart from commentCount, and it sends no binding notification when set.
     */
    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public CommentListNewBean getComment() {
        return comment;
    }

    public void setComment(CommentListNewBean comment) {
        this.comment = comment;
    }

    /**
     * Nested advert entries, whose own getters apply the capitalised-field fallback of
     * AdvertListBean.
     */
    public List<AdvertListBean> getAds() {
        return ads;
    }

    public void setAds(List<AdvertListBean> ads) {
        this.ads = ads;
    }

    public String getUrl_listpage() {
        return url_listpage;
    }

    public void setUrl_listpage(String url_listpage) {
        this.url_listpage = url_listpage;
    }

    public SharedBean getShare() {
        return share;
    }

    public void setShare(SharedBean share) {
        this.share = share;
    }

    public List<ColunmNewsListBean> getNews() {
        return news;
    }

    public void setNews(List<ColunmNewsListBean> news) {
        this.news = news;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    /**
     * Unlike AdvertListBean.getBanner, returns the field directly with no fallback.
     */
    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * Returns -1 for items never given a type, from the field's default.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * circle is a CircleSquareListBean, the same base type that CircleDetailBean extends.
     */
    public CircleSquareListBean getCircle() {
        return circle;
    }

    public void setCircle(CircleSquareListBean circle) {
        this.circle = circle;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public int getUrlPageIndex() {
        return urlPageIndex;
    }

    public void setUrlPageIndex(int urlPageIndex) {
        this.urlPageIndex = urlPageIndex;
    }

    /**
     * Picks a cover source in this order: the first entry of extend's pictures list, then face_1,
     * then face_2, else an empty string. Only index 0 of the list is checked, so a list whose
     * first entry is empty falls through to face_1 even if later entries hold pictures. face_3 is
     * never used here.
     */
    public String getWaterFallSrc() {
        if (getExtend()!=null && getExtend().getPictures()!=null && !getExtend().getPictures().isEmpty()
                && !TextUtils.isEmpty(getExtend().getPictures().get(0))){
            return getExtend().getPictures().get(0);
        }
        if (getFace_1()!=null && !getFace_1().isEmpty()){
            return getFace_1();
        }
        if (getFace_2()!=null && !getFace_2().isEmpty()){
            return getFace_2();
        }

        return "";
    }

}

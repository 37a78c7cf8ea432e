/*
 * Turns a list of NewsBean items, optionally preceded by a comment section, into RecyclerView rows
 * and controls autoplay of inline video. getItemViewType sends each bean through getLayoutType and
 * layoutIdOf to a layout resource id, which is also the view type. getViewHolder builds the
 * matching holder for that id, and onBindViewHolder binds the data and then applies background,
 * margin and divider styling. The host forwards scroll callbacks to handleScrollState and
 * handleScrolled. These share playingVideoHolder, bannerHolder and scrollState, so that at most
 * one single-video row or one banner is tracked for playback at a time.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;

import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.TencentAdPlugin;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.bean.AnalyticsBean;
import com.pribevan.mvp.news_title.MainTabBean;
import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.NewsListTypeConstant;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.adapter.AdapterUtils;
import com.pribevan.xsb_news_common.adapter.NewsWenJIZZZJViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View types here are layout resource ids, so the value returned by getItemViewType is both the
 * layout chosen for a bean and the key that getViewHolder matches on. Any layout added to
 * layoutIdOf therefore needs a matching branch in getViewHolder or createViewHolder; otherwise it
 * ends up with NewsEmptyViewHolder.
 */
public class NewsBeanListAdapter extends BaseRecyclerAdapter<NewsBean, NewsBeanViewHolder> {
    /**
     * The layout ids below are package-visible or public so that holders and other classes can
     * compare their view type against them.
     */
    static final int layoutSinglePic = R.layout.news_item_news_list_single_pic;//单图
    static final int layoutSinglePicForum = R.layout.news_item_news_list_single_pic_forum;//单图 论坛帖
    static final int layoutSinglePicBigForum = R.layout.news_item_news_list_single_pic_big_forum;//论坛帖 主图
    static final int layoutThreePic = R.layout.news_item_news_list_three_pic;//三图
    static final int layoutThreePicForum = R.layout.news_item_news_list_three_pic_forum;//三图 论坛帖
    //无图：仅文字
    static final int layoutNoPic = R.layout.news_item_news_list_no_pic;
    static final int layoutNoPicForum = R.layout.news_item_news_list_no_pic_forum;//论坛帖
    static final int layoutSinglePicLeftPic = R.layout.news_item_news_list_single_pic_left_pic;//左图
    static final int layoutSinglePicLeftPicForum = R.layout.news_item_news_list_single_pic_left_pic_forum;//左图 论坛帖
    static final int layoutFourItem = R.layout.news_item_news_list_four_item;//四个item的导航栏目
    static final int layoutVoiceAlbumSmallSinglePic = R.layout.news_item_news_list_voice_album_small_single_pic;//听单 小图
    static final int layoutVoiceAlbumBigSinglePic = R.layout.news_item_news_list_voice_album_big_single_pic;//听单 大图
    static final int layoutNewsLabel = R.layout.news_item_news_list_news_label;//标签列表
    static final int layoutLocalNumberItem = R.layout.news_item_news_list_local_number_item;//本地号 item
    static final int layoutTwoPic = R.layout.news_item_news_list_two_pic;
    static final int layoutFourPic = R.layout.news_item_news_list_four_pic;
    static final int layoutSingleTopic = R.layout.news_item_news_list_single_topic;//专题
    static final int layoutHorizontal = R.layout.news_item_news_list_horizontal_layout;//水平列表
    static final int layoutHorizontalMoreItem = R.layout.news_item_news_list_horizontal_layout_more_item;//水平列表 多item
    static final int layoutHorizontalRecommendLoop = R.layout.news_item_news_list_horizontal_recommend_loop;//水平列表 循环
    static final int layoutHorizontalViewPager2MoreItem = R.layout.news_item_news_list_horizontal_layout_viewpager2_more_item;//水平列表 viewpager2
    static final int layoutRecommendForumItem = R.layout.news_item_news_list_recommend_forum_item;//广场推荐
    static final int layoutRecommendForumItemHorizontal = R.layout.news_item_news_list_recommend_forum_item_horizontal;//广场推荐-横版滑动
    static final int layoutRecommendWebViewItem = R.layout.news_item_news_list_recommend_webview_item;//网页
    static final int layoutSingleActivity = R.layout.news_item_news_list_single_activity;//活动
    static final int layoutHotRecommend = R.layout.news_item_hot_recommend;//热门推荐
    static final int layoutAdsFeedBanner = R.layout.item_ads_feed_banner;//banner广告feed
    static final int layoutAdsFeedArticle = R.layout.item_ads_feed_article;//图文广告feed
    static final int layoutServiceModule = R.layout.news_item_news_list_service_module;
    static final int layoutServiceModuleTwo = R.layout.news_item_news_list_service_module_two;
    static final int layoutServiceModuleThree = R.layout.news_item_news_list_service_module_three;
    public static final int layoutLocalNumberMore = R.layout.news_item_news_localnumber_more;//本地号 更多号
    public static final int layoutRecommendLocalNumber = R.layout.news_item_recommend_localnumber;//推荐本地号
    public static final int layoutRecommendLocalNumberMore = R.layout.news_item_news_recommend_localnumber_more;//推荐本地号 更多号
    public static final int layoutLocalNumberRecommendedClassification = R.layout.news_item_news_localnumber_recommended_classification;//推荐本地号 - 多分类
    public static final int layoutRecommendNewsVerticalMore = R.layout.news_item_news_recommend_news_vertical_more;//推荐新闻
    public static final int layoutRecommendNewsVerticalCardMore = R.layout.news_item_news_recommend_news_vertical_card_more;//推荐新闻 卡片
    public static final int layoutLooperVertical = R.layout.news_item_news_looper_vertical_layout;//循环容器
    public static final int layoutLooperVerticalMarquee = R.layout.news_item_news_looper_vertical_marqee_layout;//纵向滚动
    public static final int layoutLooperVerticalMarqueeList = R.layout.news_item_news_looper_vertical_marqee_list_layout;//纵向滚动 列表
    public static final int layoutLooperVerticalWenJi = R.layout.news_item_news_looper_vertical_wenji_layout;//循环容器
    public static final int layoutLooperVerticalMarqueeForum = R.layout.news_item_news_looper_vertical_marqee_forum_layout;//论坛纵向滚动
    public static final int layoutVideoListHorizontal = R.layout.news_item_news_video_list_horizontal_layout;//视频列表水平展示
    static final int layoutSingleVideo = R.layout.news_item_news_list_single_video;//单条视频
    static final int layoutSingleBigPic = R.layout.news_item_news_list_single_big_pic;//大图
    public static final int layoutBannerViewPager2 = R.layout.news_item_banner_header_newstab_viewpager2;//viewpage2的轮播
    public static final int layoutBannerViewPager2ThreePage = R.layout.news_item_banner_header_newstab_viewpager2_three_page;//viewpage2的轮播 三页
    static final int layoutSingleVideoAlbum = R.layout.news_item_news_list_single_videoalbum;//视频合集
    public static final int layoutSingleLive = R.layout.news_item_news_list_single_live;//直播
    static final int layoutSingleSmallVideoPic = R.layout.news_item_news_list_single_small_video_pic;//单小视频
    static final int layoutSingleSmallVideoPicLeftPic = R.layout.news_item_news_list_single_small_video_pic_left_pic;//单小视频 左图
    private static final int layoutCommentHeader = R.layout.news_layout_news_detail_comment_header;//评论头
    private static final int layoutCommentEmpty = R.layout.news_layout_news_detail_comment_empty;//评论-空封面
    private static final int layoutComment = R.layout.news_item_news_comment;//评论item

    /**
     * Row types the holders test their view type against: the layout a type is shown with, or,
     * for types that no layout of this list shows (title-only, theme and tag title rows), a value
     * no layout id has.
     */
    public static final int TYPE_TOPIC = layoutSingleTopic;
    public static final int TYPE_ACTIVITY = layoutSingleActivity;
    public static final int TYPE_VIDEO = layoutSingleVideo;
    public static final int TYPE_LIVE = layoutSingleLive;
    public static final int TYPE_VIDEO_ALBUM = layoutSingleVideoAlbum;
    public static final int TYPE_HORIZONTAL = layoutHorizontal;
    public static final int TYPE_HORIZONTAL_PAGER = layoutHorizontalViewPager2MoreItem;
    public static final int TYPE_SINGLE_BIG_PIC = layoutSingleBigPic;
    public static final int TYPE_FOUR_PIC = layoutFourPic;
    public static final int TYPE_VOICE_ALBUM = layoutVoiceAlbumBigSinglePic;
    /**
     * Negative values cannot clash with app resource ids, which are positive, so these types never
     * equal a layout id produced by layoutIdOf.
     */
    public static final int TYPE_TOP_TITLE = -101;
    public static final int TYPE_TOP_TITLE_EXTRA = -102;
    public static final int TYPE_COMM_NEWS = -103;
    public static final int TYPE_COMM_NEWS_EXTRA = -104;
    public static final int TYPE_TAG_TITLE = -105;
    public static final int TYPE_THEME_TITLE = -106;
    public static final int TYPE_THEME_TITLE_EXTRA = -107;
    public static final int TYPE_HORIZONTAL_PAGER_THEME = -108;
    /** width type of a full-width picture */
    public static final int ITEM_WIDTH_TYPE = layoutSingleBigPic;

    /**
     * Read from the integer resource when the adapter is constructed; layoutIdOf does not read
     * this field and calls the static getSinglePicType instead.
     */
    private final int singlePicType;
    /**
     * Set in onAttachedToRecyclerView and null before that; MyDataObserver uses it to rerun the
     * idle scroll handling after a full data change.
     */
    RecyclerView recyclerView;
    private NewsTab newsTab;

    /**
     * The context is used only to read the single-picture style resource, so it must have
     * resources available at construction time.
     */
    public NewsBeanListAdapter(Context context) {
        this.singlePicType = context.getResources().getInteger(R.integer.news_listType_singlePicType);
    }

    public NewsBeanListAdapter(Context context, List<NewsBean> list) {
        super(list, 0);
        this.singlePicType = context.getResources().getInteger(R.integer.news_listType_singlePicType);
    }

    /**
     * A value stored as a tag on the application object under news_listType_singlePicType
     * overrides the resource. For example, with tag Integer 2, list_type 2 rows take the
     * left-picture layouts; a missing or non-Integer tag falls back to the resource integer. The
     * value is read again on every call, so changing the tag affects rows laid out afterwards.
     */
    public static int getSinglePicType() {
        Object tag = XSBCoreApplication.getInstance().getTag(R.id.news_listType_singlePicType, false);
        return tag instanceof Integer ? (int) tag : XSBCoreApplication.getInstance().getResources().getInteger(R.integer.news_listType_singlePicType);
    }

    /**
     * 根据bean,获取LayoutId
     */
    public static int layoutIdOf(NewsBean data) {
        // A null bean gets the text-only layout instead of failing, which keeps the type lookup
        // total.
        if (null == data) {
            return layoutNoPic;
        }
        // For this doc_type the ad plugin supplies the layout. If the call throws for any reason,
        // the message is logged and selection continues with the checks below, so the row gets an
        // ordinary layout instead.
        if (data.doc_type == 23347563) {
            try {
                return PluginManager.getPlugin(TencentAdPlugin.class).getLayoutId();
            } catch (Exception e) {
                LogUtils.logErrorLong(e.getMessage());
            }
        }
        // doc_type checks run before any list_type check, so a doc_type 11 bean with list_type 2
        // becomes a small voice-album row, not a single-picture row. Only list_type 4 selects the
        // big voice-album variant.
        if (data.doc_type == 11) return data.list_type == 4 ? layoutVoiceAlbumBigSinglePic : layoutVoiceAlbumSmallSinglePic;
        if (data.doc_type == 15) {//dj号
            return R.layout.news_djhao_list;
        } else if (data.doc_type == 16) {//特刊单卡
            return R.layout.news_item_special_card;
        } else if (data.doc_type == 5 && "68ee1d951500c70019339681".equals(data.channel_id)) {//特色专题
            return R.layout.news_item_featured_topics_layout;
        }
        // RECOMMEND_HEADER_LAYOUT serves as both a list_type value and the view type, and
        // getViewHolder matches the same constant.
        if (data.list_type == NewsListTypeConstant.RECOMMEND_HEADER_LAYOUT) {
            return NewsListTypeConstant.RECOMMEND_HEADER_LAYOUT;
        } else if (data.list_type == 110) {//水平列表
            // show_type 1 takes the fixed four-item layout whatever cycle_carousel says; every
            // other show_type is decided by cycle_carousel, looping when true and the ViewPager2
            // layout when false.
            if (data.show_type == 1) {//show_type = 1 显示 固定大小的 四个item
                return layoutFourItem;
            } else {
                return data.cycle_carousel ? layoutHorizontalRecommendLoop : layoutHorizontalViewPager2MoreItem;
            }
        } else if (data.list_type == 5) {
            // A non-null place_number takes precedence over show_type and custom_style, so such a
            // list_type 5 bean is always a local-number item.
            if (null != data.place_number) {
                return layoutLocalNumberItem;//本地号
            } else {
                //推荐逻辑，根据show_type分场景
                if (data.show_type == 101) return layoutServiceModule;
                if (data.show_type == 102) return layoutServiceModuleTwo;
                if (data.show_type == 103) return layoutServiceModuleThree;
                // This mapping is reached only when show_type is not 101, 102 or 103. For example,
                // custom_style 93 gives the card_more3 layout, and an unlisted value such as 1
                // falls through to layoutRecommendNewsVerticalMore below.
                if (data.custom_style == 0) {
                    return layoutHorizontal;
                } else if (data.custom_style == 2) {//小图样式为方图
                    return layoutRecommendNewsVerticalCardMore;
                } else if (data.custom_style == 90) {//小图样式为方图
                    return R.layout.news_item_news_recommend_news_vertical_card_more2;
                } else if (data.custom_style == 93) {//大图样式
                    return R.layout.news_item_news_recommend_news_vertical_card_more3;
                } else if (data.custom_style == 94) {//无图样式
                    return R.layout.news_item_news_recommend_news_title_card;
                } else if (data.custom_style == 91) {//双图
                    return R.layout.news_djh_double_pic;
                } else if (data.custom_style == 92) {//仅文字
                    return R.layout.news_item_news_recommend_news_vertical_only_title;
                }
                return layoutRecommendNewsVerticalMore;
            }
        } else if (data.list_type == 10) {
            return layoutHotRecommend;
        } else if (data.list_type == 96279528) {
            return layoutAdsFeedBanner;
        } else if (data.list_type == 95279529) {
            return layoutAdsFeedArticle;
        } else if (data.list_type == 1210) {//本地号信息
            return layoutLocalNumberMore;
        } else if (data.list_type == 114) {//推荐本地号
            return layoutRecommendLocalNumberMore;
        } else if (data.list_type == 1220) {//推荐本地号 - 多分类
            return layoutLocalNumberRecommendedClassification;
        } else if (data.list_type == 112) {
            // banner_style 0 gives the plain looper. Any other style picks the marquee-list layout
            // only when banner_list is non-empty and its first entry has non-empty children; for
            // example, style 1 with an empty first children list gives the plain marquee.
            if (data.banner_style == 0) {
                return layoutLooperVertical;
            } else if (!NewsCommonUtils.isListEmpty(data.banner_list) && !NewsCommonUtils.isListEmpty(data.banner_list.get(0).children)) {
                return layoutLooperVerticalMarqueeList;
            } else {
                return layoutLooperVerticalMarquee;
            }
        } else if (data.list_type == 220) {//视频水平列表
            return layoutVideoListHorizontal;
        } else if (data.list_type == 113) {//banner
            // Only carousel_style 3 uses the three-page banner; every other value, including 0,
            // uses the single-page banner.
            return data.carousel_style == 3 ? layoutBannerViewPager2ThreePage : layoutBannerViewPager2;
        } else if (data.list_type == 1222) {//推荐本地号
            return layoutRecommendLocalNumber;
        } else if (data.list_type == 115) {
            //标签列表
            return layoutNewsLabel;
        } else if (data.list_type == 2) {
            // Read once per call. For example, a plain article with singlePicType 2 gets
            // layoutSinglePicLeftPic, and any other value gets layoutSinglePic.
            int singlePicType = getSinglePicType();
            if (data.isForum()) {//论坛贴
                // A forum post without a list_title always gets the big-picture forum layout,
                // whatever singlePicType is; with a title, singlePicType 2 picks the left-picture
                // forum layout.
                if (TextUtils.isEmpty(data.list_title)) {
                    return layoutSinglePicBigForum;
                } else
                    return singlePicType == 2 ? layoutSinglePicLeftPicForum : layoutSinglePicForum;
            }
            // doc_type 9 rows use the small-video variants and keep the same left-picture rule as
            // plain articles.
            if (data.doc_type == 9) {//小视频
                return singlePicType == 2 ? layoutSingleSmallVideoPicLeftPic : layoutSingleSmallVideoPic;
            } else {
                return singlePicType == 2 ? layoutSinglePicLeftPic : layoutSinglePic;
            }
        } else if (data.list_type == 3) {
            //补图片位---3个图片列表
            if (null == data.list_pics) {
                // Pads list_pics in place so that three-picture holders find three entries: null
                // becomes three blanks, [a] becomes [a, "", ""], and [a, b] becomes [a, b, ""]. An
                // empty list, or one with three or more entries, is left as it is. The bean itself
                // is modified, so calling layoutIdOf has this side effect on the data.
                data.list_pics = new ArrayList<>();
                data.list_pics.add("");
                data.list_pics.add("");
                data.list_pics.add("");
            } else if (data.list_pics.size() == 1) {
                data.list_pics.add("");
                data.list_pics.add("");
            } else if (data.list_pics.size() == 2) {
                data.list_pics.add("");
            }
            // Forum posts get the forum three-picture layout; all other beans get the plain one.
            return data.isForum() ? layoutThreePicForum : layoutThreePic;
        } else if (data.list_type == 6) {
            return layoutFourPic;
        } else if (data.list_type == 104) {
            return layoutSingleTopic;
        } else if (data.list_type == 106 || data.list_type == 103) {
            return layoutSingleActivity;
        } else if (data.list_type == 107) {//直播
            return layoutSingleLive;
        } else if (data.list_type == 108) {//视频
            return layoutSingleVideo;
        } else if (data.list_type == 111) {//视频合集
            return layoutSingleVideoAlbum;
        } else if (data.list_type == 4) {//大图
            return layoutSingleBigPic;
        } else if (data.list_type == 8) {//推荐广场
            return layoutRecommendForumItem;
        } else if (data.list_type == 11) {//推荐广场-横版滑动
            return layoutRecommendForumItemHorizontal;
        } else if (data.list_type == 9) {//网页
            // Web rows whose url matches one of the wenji markers get that dedicated layout; -1
            // (no url or no match) falls back to the generic web-view layout.
            int id = getWenJiLayoutId(data);
            return id <= 0 ? layoutRecommendWebViewItem : id;
        } else if (data.list_type == 7) {//论坛滚动
            return layoutLooperVerticalMarqueeForum;
        } else if (data.list_type == 5688945) {//半宽
            // Beans whose list_type matches none of the branches above fall to the text-only
            // layouts below, in the forum variant for forum posts.
            return R.layout.news_item_news_list_half_width_vertical;
        }
        //用于补位
        return data.isForum() ? layoutNoPicForum : layoutNoPic;
    }

    /**
     * Fallback for getViewHolder when its own chain has no match. It covers the layouts that
     * getWenJiLayoutId can return, and any other unknown type gets NewsEmptyViewHolder, so
     * creation never returns null.
     */
    private static NewsBeanViewHolder createViewHolder(View parentView, int viewType) {
        NewsBeanViewHolder newsBeanViewHolder = null;
        if (viewType == R.layout.news_item_wenji_top) {
            newsBeanViewHolder = new NewsWenJITopViewHolder(parentView, viewType);
        } else if (viewType == R.layout.news_item_wenji_map) {
            newsBeanViewHolder = new NewsWenJiMapViewHolder(parentView, viewType);
        } else if (viewType == R.layout.news_item_wenji_zzzj) {
            newsBeanViewHolder = new NewsWenJIZZZJViewHolder(parentView, viewType);
        } else if (viewType == R.layout.news_item_wenji_jyxd) {
            newsBeanViewHolder = new NewsWenJIJianyanViewHolder(parentView, viewType);
        } else if (viewType == R.layout.news_item_wenji_qzrylist) {
            newsBeanViewHolder = new NewsWenJIQZRYViewHolder(parentView, viewType);
        } else if (viewType == R.layout.news_item_wenji_zkzjlist) {
            newsBeanViewHolder = new NewsWenJiZhiKuViewHolder(parentView, viewType);
        } else if (viewType == R.layout.news_item_wenji_video_list) {
            newsBeanViewHolder = new NewsWenJIVideoListViewHolder(parentView, viewType);
        } else {
            newsBeanViewHolder = new NewsEmptyViewHolder(parentView, viewType);
        }

        return newsBeanViewHolder;

    }

    /**
     * Returns the wenji layout whose marker string resource appears in the bean's url, or -1 when
     * there is no url or no marker matches.
     */
    private static int getWenJiLayoutId(NewsBean data) {
        // The null check must come first, because TextUtils.isEmpty alone would let a null url
        // reach the contains calls below.
        if (null != data.url && !TextUtils.isEmpty(data.url)) {
            String url = data.url;
            Context applicationContext = XSBCoreApplication.getInstance();
            // Markers are tested in this order and the first contained one wins, so a url holding
            // two markers gets the earlier layout.
            if (url.contains(applicationContext.getString(R.string.WBE_FUNCTION_wenji_top))) {
                return R.layout.news_item_wenji_top;
            } else if (url.contains(applicationContext.getString(R.string.WBE_FUNCTION_wenji_map))) {
                return R.layout.news_item_wenji_map;
            } else if (url.contains(applicationContext.getString(R.string.WBE_FUNCTION_wenji_zzzj))) {
                return R.layout.news_item_wenji_zzzj;
            } else if (url.contains(applicationContext.getString(R.string.WBE_FUNCTION_wenji_jyxd))) {
                return R.layout.news_item_wenji_jyxd;
            } else if (url.contains(applicationContext.getString(R.string.WBE_FUNCTION_wenji_qzrylist))) {
                return R.layout.news_item_wenji_qzrylist;
            } else if (url.contains(applicationContext.getString(R.string.WBE_FUNCTION_wenji_zkzjList))) {
                return R.layout.news_item_wenji_zkzjlist;
            } else if (url.contains(applicationContext.getString(R.string.WBE_FUNCTION_wenji_video_list))) {
                return R.layout.news_item_wenji_video_list;
            }
        }
        return -1;
    }

    /**
     * Comments are counted as rows only when isLoadOK is true and the list is non-empty. No notify
     * call is made here, so the caller must refresh the list for the new row count and the shifted
     * data positions to take effect.
     */
    public NewsBeanListAdapter setCommentList(List<NewsCommentBean> commentList, boolean isLoadOK) {
        this.commentList = commentList;
        this.showComments = isLoadOK;
        return this;
    }

    /**
     * Passed to the comment header holder at creation and again through setCommentCount on every
     * bind of the header row.
     */
    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public void setNewsTab(NewsTab newsTab) {
        this.newsTab = newsTab;
    }

    /**
     * When true, row 0 gets the first-row background in updateBackground, overriding earlier
     * background choices for that row.
     */
    public NewsBeanListAdapter setFirstItemBgEnabled(boolean firstItemBgEnabled) {
        this.firstItemBgEnabled = firstItemBgEnabled;
        return this;
    }

    /**
     * Chooses the row background. viewMode 1 and 2 use fixed colours; otherwise the rounded shapes
     * apply first, then later steps may overwrite them, and finally the background may be cleared.
     * Comment rows arrive with a null bean and are left untouched.
     */
    private void updateBackground(NewsBeanViewHolder holder, int position, NewsBean bean) {
        if (null == bean) {
            return;
        }
        // Fixed backgrounds for these two modes skip all position-based and per-bean background
        // rules.
        if (this.viewMode == 1) {
            holder.itemView.setBackgroundResource(R.color.color_f2f2f2);
        } else if (this.viewMode == 2) {
            holder.itemView.setBackgroundResource(R.color.transparent);
        } else {
            if (roundedBackground) {
                // Shapes depend on the row's place: first, last, middle, or first_last when the
                // list holds exactly one bean. The local-number classification type always takes
                // the positional path, even when it is the only bean.
                if (holder.getItemViewType() == layoutLocalNumberRecommendedClassification || getData().size() != 1) {
                    if (position == 0) {
                        holder.itemView.setBackgroundResource(holder.getItemViewType() == layoutLocalNumberRecommendedClassification ?
                                R.drawable.news_bg_news_list_first_localnumber_recommend : R.drawable.news_bg_news_list_first);
                    } else if (position == getItemCount() - 1) {
                        holder.itemView.setBackgroundResource(R.drawable.news_bg_news_list_last);
                    } else {
                        holder.itemView.setBackgroundResource(resolveItemBackground(bean, holder, position));
                    }
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.news_bg_news_list_first_last);
                }
            }
            // This block runs after the rounded block and can overwrite it. For example, with
            // rounded on and a middle row without background_color, the holder's background is
            // applied again; if resolveItemBackground returns 0 or less, the rounded choice stays.
            if (firstItemBgEnabled && position == 0) {
                holder.itemView.setBackgroundResource(holder.getItemViewType() == layoutLocalNumberRecommendedClassification ?
                        R.drawable.news_bg_news_list_first_localnumber_recommend : R.drawable.news_bg_news_list_first);
            } else if (lastItemBgEnabled && position == getItemCount() - 1) {
                holder.itemView.setBackgroundResource(R.drawable.news_bg_news_list_last);
            } else {
                if (!TextUtils.isEmpty(bean.background_color)) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, such as "#12", so background_color must be a valid colour string.
                    holder.itemView.setBackgroundColor(Color.parseColor(bean.background_color));
                } else {
                    int id = resolveItemBackground(bean, holder, position);
                    if (id > 0) {
                        holder.itemView.setBackgroundResource(id);
                    }
                }
            }
            // Runs last and removes whatever background was set, but only when the list ident
            // setting is not 1 and haveNewsTabBg is false.
            if (AppBaseConfigUtils.getInstance().getListIdent() != 1 && !haveNewsTabBg) {
                holder.itemView.setBackground(null);
            }
        }
    }

    //显示底部分割线
    private void updateBottomLine(NewsBeanViewHolder holder, int position) {

        // The result is written back into showLine, so once this evaluates false the flag stays
        // false for every later row until setLineFlags sets it again.
        showLine = showLine && viewMode != 1 && AppBaseConfigUtils.getInstance().getListIdent() == 0;
        if (showLine) {
            // The last row, counted with comment rows included, follows showLastLine; every other
            // row shows its line.
            if (position == getItemCount() - 1) {
                holder.isShowViewLine(showLastLine);
            } else {
                holder.isShowViewLine(true);
            }
        } else {
            holder.isShowViewLine(false);
        }
    }

    /**
     * When true, applyItemMargins gives each row equal left and right margins from the
     * new_news_itemView_MarginLeft_Right dimension.
     */
    boolean sideMargins;

    /**
     * item 左右两边的边距
     */
    private void applyItemMargins(NewsBeanViewHolder holder) {
        // Margins are applied only when the item's layout params are MarginLayoutParams; any other
        // params are left unchanged.
        if (sideMargins) {
            if (holder.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                params.leftMargin = (int) holder.itemView.getResources().getDimension(R.dimen.new_news_itemView_MarginLeft_Right);
                params.rightMargin = (int) holder.itemView.getResources().getDimension(R.dimen.new_news_itemView_MarginLeft_Right);
                holder.itemView.setLayoutParams(params);
            }
        }
    }

    public NewsBeanListAdapter setSideMargins(boolean sideMargins) {
        this.sideMargins = sideMargins;
        return this;
    }

    /**
     * Enables the first, middle and last rounded background shapes in updateBackground.
     */
    boolean roundedBackground;

    public void setRoundedBackground(boolean roundedBackground) {
        this.roundedBackground = roundedBackground;
    }

    public NewsBeanListAdapter setLastItemBgEnabled(boolean lastItemBgEnabled) {
        this.lastItemBgEnabled = lastItemBgEnabled;
        return this;
    }

    /**
     * Handed to local-number recommendation holders when they are created; later changes reach
     * only holders created after the change.
     */
    OnAttentionClickListener attentionListener;

    public void setAttentionListener(OnAttentionClickListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    /**
     * The horizontal row types prefer this listener over the inherited onItemClickListener;
     * several recommendation holders receive both.
     */
    private OnItemClickListener itemClickListener;

    public NewsBeanListAdapter setClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
        return this;
    }

    /**
     * Given to the local-number classification holder when it is created.
     */
    NewsLocalNumberMoreClassificationsViewHolder.OnLocalNumberTabItemClickListener localNumberTabListener;

    public void setLocalNumberTabListener(NewsLocalNumberMoreClassificationsViewHolder.OnLocalNumberTabItemClickListener localNumberTabListener) {
        this.localNumberTabListener = localNumberTabListener;
    }

    /**
     * Shared by the comment item, comment header and empty-comment holders when they are created.
     */
    private NewsCommentHeaderViewHolder.OnSaySomethingClickListener saySomethingListener;

    public NewsBeanListAdapter setSaySomethingListener(NewsCommentHeaderViewHolder.OnSaySomethingClickListener saySomethingListener) {
        this.saySomethingListener = saySomethingListener;
        return this;
    }

    @Override
    protected void setViewData(NewsBeanViewHolder holder, NewsBean bean, int position) {

    }

    /**
     * 控制底部分割线
     */
    private boolean showLine = true, showLastLine = true;

    /**
     * Both flags are read by updateBottomLine on every bind.
     */
    public void setLineFlags(boolean showLine, boolean showLastLine) {
        this.showLine = showLine;
        this.showLastLine = showLastLine;
    }

    /**
     * Lines under the rows (showLineForever) and under the last row (showBottomLine), for a card
     * that nests this adapter.
     */
    public void changeBottomLineVisible(boolean showLineForever, boolean showBottomLine) {
        // A nested card uses this to make its inner rows show lines while choosing whether its own
        // last row has one.
        setLineFlags(showLineForever, showBottomLine);
    }

    /**
     * Holds 0 until a non-zero scroll has been seen. handleScrolled stores dy here, and the idle
     * handler treats 0 as "not scrolled yet" and only marks the state.
     */
    int scrollState;
    /**
     * firstItemBgEnabled and lastItemBgEnabled both default to false, so the first-row and
     * last-row backgrounds apply only when a caller turns them on.
     */
    private boolean firstItemBgEnabled = false;
    private boolean lastItemBgEnabled = false;

    //--针对视频
    public NewsVideoSinglePicViewHolder playingVideoHolder;
    /**
     * Registered lazily on the first drag and never replaced, so at most one observer is added by
     * this adapter.
     */
    MyDataObserver dataObserver;

    /**
     * Reacts only to full data changes: it stops tracked video playback and picks again, because
     * the tracked holders may now show different rows.
     */
    class MyDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            // Releases the single-video player and forgets the holder so the next idle pass can
            // choose a new one.
            if (null != playingVideoHolder) {
                VideoPlayerViewManager.getInstance().release();
                playingVideoHolder = null;
            }
            if (null != bannerHolder) {
                LogUtils.logCallback("-----------MyDataObserver--------->");
                bannerHolder.releaseCurrentVideo();
                bannerHolder = null;
            }
            // Setting scrollState to 1 makes the idle handler skip its first-idle marking and
            // immediately search the visible rows for a video or banner to play.
            if (null != recyclerView) {
                scrollState = 1;
                handleScrollState(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
            }
        }

        /**
         * Range callbacks only call super, so inserts, removes, moves and partial changes leave
         * playback as it is.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        }
    }

    /**
     * The host must forward RecyclerView scroll-state changes here. On idle it resets the old
     * video row's controls and then starts playback for the first visible video row, or else for a
     * visible banner; on drag it registers the data observer once.
     */
    public void handleScrollState(RecyclerView recyclerView, int newState) {
        if (null == recyclerView) {
            return;
        }
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // The first idle after a zero-scroll state only sets the mark, so no autoplay
                // starts before the user has actually scrolled.
                if (this.scrollState == 0) {//尚未滑动过，仅做标记
                    this.scrollState = 1;
                    break;
                }
                // Hides the buffering indicator of the previously playing row and shows its play
                // button unless the button carries the news_list_show_playBtn tag.
                if (null != playingVideoHolder) {
                    View mView = playingVideoHolder.itemView;
                    NewsCommonUtils.setVisibility(mView.findViewById(R.id.exo_buffering), View.GONE);
                    View playButton = mView.findViewById(R.id.civ_playButton);
                    if (null != playButton) {
                        NewsCommonUtils.setVisibility(playButton, null == playButton.getTag(R.id.news_list_show_playBtn) ? View.VISIBLE : View.GONE);
                    }
                }
                //当前视频已释放时清空
                if (VideoPlayerViewManager.getInstance().isReleased()) {
                    // Forgets the holder when the shared player reports it has been released, so
                    // the comparison below treats the next found holder as new.
                    playingVideoHolder = null;
                }
                // The cast requires the RecyclerView to use a LinearLayoutManager (or a subclass);
                // any other manager throws ClassCastException here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (null != layoutManager) {
                    // A visible single-video row takes priority over a banner; the banner is
                    // searched for only when no such row is found.
                    NewsVideoSinglePicViewHolder finalHolder = findVideoViewHolder(layoutManager, recyclerView);
                    if (null != finalHolder) {
                        //单视频需要先销毁banner视频
                        if (null != bannerHolder) {
                            bannerHolder.releaseCurrentVideo();
                            bannerHolder = null;
                        }
                        // When the found row is already the playing one, autoPlay is not called
                        // again, so playback continues without restarting.
                        if (finalHolder != playingVideoHolder) {
                            playingVideoHolder = finalHolder;
                            playingVideoHolder.autoPlay();
                        }
                    } else {
                        NewsBannerViewPager2ViewHolder viewHolder = findBannerViewHolder(layoutManager, recyclerView);
                        if (null != viewHolder) {
                            // Finding a banner stops the single-video player first, so the list
                            // never tracks a banner and a single video at the same time.
                            VideoPlayerViewManager.getInstance().releaseVideo(true);
                            if (viewHolder != bannerHolder) {
                                if (null != bannerHolder) {
                                    bannerHolder.releaseCurrentVideo();
                                }
                                bannerHolder = viewHolder;
                                // Calls the page-selected callback for the page already shown,
                                // letting the banner start handling its current page without any
                                // page change.
                                int currentItem = viewHolder.mBinding.mlbBanner.getViewPager2().getCurrentItem();
                                viewHolder.onPageChangeCallback.onPageSelected(currentItem);
                            }
                        }
                    }
                }
                break;
            default:
                // Registers on whatever adapter the RecyclerView holds at that moment, and only
                // once, because dataObserver stays set afterwards.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && this.dataObserver == null && null != recyclerView.getAdapter()) {
                    recyclerView.getAdapter().registerAdapterDataObserver(this.dataObserver = new MyDataObserver());
                }
                break;
        }
    }

    /**
     * The host must forward scroll deltas here. It records dy as scrollState and releases any
     * tracked video whose row has mostly scrolled out of view.
     */
    public void handleScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (null == recyclerView) {
            return;
        }
        // For example, a callback with dy 0 resets scrollState to 0, so the next idle only marks
        // the state instead of picking a video.
        this.scrollState = dy;
        //正在播放的视频可见高度不足时释放
        if (null != this.playingVideoHolder && this.playingVideoHolder.getVisibleHeight(recyclerView) < 100 && dy != 0) {
            // Release happens when getVisibleHeight reports less than 100 and the list actually
            // moved; a zero-distance callback never releases.
            VideoPlayerViewManager.getInstance().releaseVideo(false);
            this.playingVideoHolder = null;
        }
        //banner 同样处理
        if (null != bannerHolder && bannerHolder.getVisibleHeight(recyclerView) < 100 && dy != 0) {
            // The banner follows the same rule but releases only its own current video.
            bannerHolder.releaseCurrentVideo();
            bannerHolder = null;
        }
    }

    /**
     * 找到当前可见的视频 holder
     */
    public NewsVideoSinglePicViewHolder findVideoViewHolder(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        // Visibility rules live in AdapterUtils; this adapter is passed so that helper can read
        // rows from it.
        return AdapterUtils.findVisibleVideoHolder(layoutManager, recyclerView, this);
    }

    /**
     * 找到当前可见的banner视频 holder
     */
    public NewsBannerViewPager2ViewHolder findBannerViewHolder(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        // Same delegation as findVideoViewHolder, for banner holders.
        return AdapterUtils.findVisibleBannerHolder(layoutManager, recyclerView, this);
    }

    private boolean finished = false;

    public void markFinished() {
        this.finished = true;
    }

    /**
     * Public hook called from updateBackground; by default each holder decides its own background
     * from the bean and position, and a result of 0 or less means no resource.
     */
    public int resolveItemBackground(@Nullable NewsBean bean, NewsBeanViewHolder holder, int position) {
        return holder.getItemBackground(bean, position);
    }

    /**
     * Indexes the bean list directly, with no comment offset, so an adapter position must have
     * getCommentItemCount subtracted before it is passed here.
     */
    public NewsBean getBean(int pos) {
        return getData().get(pos);
    }

    //--评论
    private List<NewsCommentBean> commentList;//评论
    /**
     * True only after setCommentList reports a successful load; it gates both the comment row
     * count and the comment branch of onBindViewHolder.
     */
    private boolean showComments;
    private long headerId;

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public boolean showDivider;
    /**
     * Defaults to true, which stops updateBackground from clearing row backgrounds; it is also
     * handed to every holder on bind.
     */
    private boolean haveNewsTabBg = true;

    public void setHaveNewsTabBg(boolean haveNewsTabBg) {
        this.haveNewsTabBg = haveNewsTabBg;
    }

    /**
     * 1 gives grey row backgrounds, no divider lines and the wenji looper layout; 2 gives
     * transparent backgrounds; any other value uses the normal styling. Copied into each holder on
     * bind.
     */
    public int viewMode = 0;

    /**
     * For example, five loaded comments give six rows (one header plus five); hidden or empty
     * comments give 0.
     */
    private int getCommentItemCount() {
        return showComments && !NewsCommonUtils.isListEmpty(commentList) ? commentList.size() + 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Comment rows are added on top of the bean count, so positions used elsewhere include
        // them.
        return super.getItemCount() + getCommentItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Comment rows come first. For example, with three comments commentItemCount is 4, so
        // position 4 maps to bean 0.
        int commentItemCount = getCommentItemCount();
        if (position < commentItemCount) {//最上面的评论区
            if (position == 0) {//这是头
                return layoutCommentHeader;
            } else {
                boolean isEmpty = NewsCommonUtils.isListEmpty(commentList);//没有一条有效的评论，就走空封面
                return isEmpty ? layoutCommentEmpty : layoutComment;
            }
        } else if (position == 0) {
            for (int i = 0; i < getData().size(); i++) {
            }
        }
        return getLayoutType(getData().get(position - commentItemCount), position);
    }

    public int getLayoutType(NewsBean data, int position) {
        // In viewMode 1 the plain vertical looper is swapped for its wenji variant; every other
        // case uses layoutIdOf unchanged.
        if (data.list_type == 112 && data.banner_style == 0 && viewMode == 1) {
            return layoutLooperVerticalWenJi;
        }
        return layoutIdOf(data);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemClick(View view) {
        super.onItemClick(view);
    }

    @Override
    protected NewsBeanViewHolder getViewHolder(View parentView, final int viewType) {
        NewsBeanViewHolder newsBeanViewHolder = null;
        // The ad layout is checked before the chain below; an exception while asking the plugin is
        // logged and creation continues normally.
        if (PluginManager.getPlugin(TencentAdPlugin.class) != null) {
            try {
                if (viewType == PluginManager.getPlugin(TencentAdPlugin.class).getLayoutId()) {
                    return new NewsTencentAdViewHolder(parentView, viewType);
                }
            } catch (Exception e) {
                LogUtils.logErrorLong(e.getMessage());
            }
        }
        if (viewType == layoutComment) {
            newsBeanViewHolder = new NewsCommentViewHolder(parentView, viewType).setActionListener(saySomethingListener);
        } else if (viewType == layoutCommentHeader) {
            newsBeanViewHolder = new NewsCommentHeaderViewHolder(parentView, viewType, headerId).bindSaySomethingClickListener(saySomethingListener);
        } else if (viewType == layoutCommentEmpty) {
            newsBeanViewHolder = new NewsCommentHeaderViewHolder(parentView, viewType, -1).bindSaySomethingClickListener(saySomethingListener);
        } else if (viewType == layoutHorizontal) {
            // Every horizontal row's inner list uses horizontalPool, so item views from one such
            // row can be reused by another.
            newsBeanViewHolder = new NewsHorizontalLayoutViewHolder(parentView, viewType).setItemClickListener(null == itemClickListener ? onItemClickListener : itemClickListener);
            ((NewsHorizontalLayoutViewHolder) newsBeanViewHolder).recyclerView.setRecycledViewPool(horizontalPool);
        } else if (viewType == layoutHorizontalMoreItem) {
            newsBeanViewHolder = new NewsHorizontalLayoutMoreItemViewHolder(parentView, viewType).setItemClickListener(null == itemClickListener ? onItemClickListener : itemClickListener);
        } else if (viewType == layoutHorizontalRecommendLoop) {
            newsBeanViewHolder = new NewsHorizontalLayoutRecommendViewHolder(parentView, viewType).setItemClickListener(null == itemClickListener ? onItemClickListener : itemClickListener);
        } else if (viewType == layoutHorizontalViewPager2MoreItem) {
            newsBeanViewHolder = new NewsHorizontalViewPager2ViewHolder(parentView, viewType).setItemClickListener(null == itemClickListener ? onItemClickListener : itemClickListener);
        } else if (viewType == layoutNoPic) {
            newsBeanViewHolder = new NewsNoPicViewHolder(parentView, viewType);
        } else if (viewType == layoutNoPicForum) {
            newsBeanViewHolder = new NewsNoPicForumItemViewHolder(parentView, viewType);
        } else if (viewType == layoutSinglePic) {
            newsBeanViewHolder = new NewsSinglePicViewHolder(parentView, viewType);
        } else if (viewType == layoutSinglePicForum) {
            newsBeanViewHolder = new NewsSinglePicForumItemViewHolder(parentView, viewType);
        } else if (viewType == layoutSinglePicLeftPic) {
            newsBeanViewHolder = new NewsSinglePicViewHolder(parentView, viewType);
        } else if (viewType == layoutSinglePicLeftPicForum) {
            newsBeanViewHolder = new NewsSinglePicForumItemViewHolder(parentView, viewType);
        } else if (viewType == layoutSinglePicBigForum) {
            newsBeanViewHolder = new NewsSinglePicBigForumItemViewHolder(parentView, viewType);
        } else if (viewType == layoutSingleSmallVideoPic) {
            newsBeanViewHolder = new NewsVideoSinglePicSmallViewHolder(parentView, viewType);
        } else if (viewType == layoutSingleSmallVideoPicLeftPic) {
            newsBeanViewHolder = new NewsVideoSinglePicSmallViewHolder(parentView, viewType);
        } else if (viewType == layoutVoiceAlbumSmallSinglePic) {
            newsBeanViewHolder = new NewsVoiceAlbumSinglePicViewHolder(parentView, viewType);
        } else if (viewType == layoutVoiceAlbumBigSinglePic) {
            newsBeanViewHolder = new NewsVoiceAlbumSinglePicViewHolder(parentView, viewType);
        } else if (viewType == layoutLocalNumberMore) {
            newsBeanViewHolder = new NewsLocalNumberMoreViewHolder(parentView, viewType);
        } else if (viewType == layoutHotRecommend) {
            newsBeanViewHolder = new NewsHotRecommendHolder(parentView, viewType).setItemClickListener(onItemClickListener);
        } else if (viewType == layoutAdsFeedBanner) {
            newsBeanViewHolder = new NewsAdsFeedBannerHolder(parentView, viewType).setItemClickListener(onItemClickListener);
        } else if (viewType == layoutAdsFeedArticle) {
            newsBeanViewHolder = new NewsAdsFeedArticleHolder(parentView, viewType).setItemClickListener(onItemClickListener);
        } else if (viewType == layoutRecommendLocalNumberMore) {
            newsBeanViewHolder = new NewsRecommendLocalNumberMoreViewHolder(parentView, viewType);
        } else if (viewType == layoutRecommendNewsVerticalMore) {
            newsBeanViewHolder = new NewsRecommendNewsVerticalViewHolder(parentView, viewType).setItemClickListener(onItemClickListener).setAdapterClickListener(itemClickListener);
        } else if (viewType == R.layout.news_djh_double_pic) {
            newsBeanViewHolder = new NewsRecommendNewsGridViewholder(parentView, viewType).setItemClickListener(onItemClickListener).setGridItemClickListener(itemClickListener);
        } else if (viewType == R.layout.news_item_news_list_half_width_vertical) {
            newsBeanViewHolder = new NewsSinglePicHalfWidthViewHolder(parentView, viewType);
        } else if (viewType == R.layout.news_item_news_recommend_news_vertical_only_title) {
            newsBeanViewHolder = new NewsRecommendNewsVerticalOnlyTitleViewHolder(parentView, viewType).setOnItemClickListener(onItemClickListener);
        } else if (viewType == layoutServiceModule) {
            newsBeanViewHolder = new NewsHomeServiceModuleVerticalCardViewHolder1(parentView, viewType).setOnItemClickListener(onItemClickListener);
        } else if (viewType == layoutServiceModuleTwo) {
            newsBeanViewHolder = new NewsHomeServiceModuleVerticalCardViewHolder2(parentView, viewType).setOnItemClickListener(onItemClickListener);
        } else if (viewType == layoutServiceModuleThree) {
            newsBeanViewHolder = new NewsHomeServiceModuleVerticalCardViewHolder3(parentView, viewType).setOnItemClickListener(onItemClickListener);
        } else if (viewType == layoutRecommendNewsVerticalCardMore) {
            newsBeanViewHolder = new NewsRecommendNewsVerticalCardViewHolder(parentView, viewType).setItemClickListener(onItemClickListener).setAdapterClickListener(itemClickListener);
        } else if (viewType == R.layout.news_item_news_recommend_news_vertical_card_more2) {
            newsBeanViewHolder = new NewsRecommendNewsVerticalCardViewHolder2(parentView, viewType).setOnItemClickListener(onItemClickListener);
        } else if (viewType == R.layout.news_item_news_recommend_news_vertical_card_more3) {
            newsBeanViewHolder = new NewsRecommendNewsVerticalCardViewHolder3(parentView, viewType).setOnItemClickListener(onItemClickListener);
        } else if (viewType == R.layout.news_item_news_recommend_news_title_card) {
            newsBeanViewHolder = new NewsRecommendNewsTitleCardViewHolder(parentView, viewType).setOnItemClickListener(onItemClickListener);
        } else if (viewType == layoutRecommendForumItem) {
            newsBeanViewHolder = new NewsRecommendForumViewHolder(parentView, viewType).setItemClickListener(onItemClickListener);
        } else if (viewType == layoutRecommendForumItemHorizontal) {
            newsBeanViewHolder = new NewsRecommendForumHorizontalViewHolder(parentView, viewType).setOnItemClickListener(onItemClickListener);
        } else if (viewType == layoutRecommendWebViewItem) {
            newsBeanViewHolder = new NewsRecommendWebViewViewHolder(parentView, viewType);
        } else if (viewType == layoutLocalNumberRecommendedClassification) {
            newsBeanViewHolder = new NewsLocalNumberMoreClassificationsViewHolder(parentView, viewType).setTabItemClickListener(localNumberTabListener);
        } else if (viewType == layoutSingleLive) {
            newsBeanViewHolder = new NewsSinglePicViewHolder(parentView, viewType);
        } else if (viewType == layoutSingleVideo) {
            newsBeanViewHolder = new NewsVideoSinglePicViewHolder(parentView, viewType);
        } else if (viewType == layoutSingleVideoAlbum) {
            newsBeanViewHolder = new NewsSinglePicViewHolder(parentView, viewType);
        } else if (viewType == layoutTwoPic) {
            newsBeanViewHolder = new NewsTwoPicViewHolder(parentView, viewType);
        } else if (viewType == layoutThreePic) {
            newsBeanViewHolder = new NewsThreePicViewHolder(parentView, viewType);
        } else if (viewType == layoutThreePicForum) {
            newsBeanViewHolder = new NewsThreePicForumItemViewHolder(parentView, viewType);
        } else if (viewType == layoutFourPic) {
            newsBeanViewHolder = new NewsFourPicViewHolder(parentView, viewType);
        } else if (viewType == layoutFourItem) {
            newsBeanViewHolder = new NewsFourItemViewHolder(parentView, viewType).setItemClickListener(onItemClickListener);
        } else if (viewType == layoutSingleTopic) {
            newsBeanViewHolder = new NewsSinglePicViewHolder(parentView, viewType);
        } else if (viewType == NewsListTypeConstant.RECOMMEND_HEADER_LAYOUT) {
            newsBeanViewHolder = new NewsRecommendHeaderViewHolder(parentView, viewType);
        } else if (viewType == layoutSingleActivity) {
            newsBeanViewHolder = new NewsActivitySinglePicViewHolder(parentView, viewType);
        } else if (viewType == layoutLooperVertical) {
            newsBeanViewHolder = new NewsLooperVerticalViewHolder(parentView, viewType);
        } else if (viewType == layoutLooperVerticalWenJi) {
            newsBeanViewHolder = new NewsLooperVerticalWenJiViewHolder(parentView, viewType);
        } else if (viewType == layoutLooperVerticalMarquee) {
            newsBeanViewHolder = new NewsLooperVerticalMarqueeViewHolder(parentView, viewType).setItemClickListener(onItemClickListener);
            // getDefaultMarqueeIndex returns -1 unless overridden, in which case both marquee
            // holder types start at the index it supplies.
            if (getDefaultMarqueeIndex() != -1) {
                ((NewsLooperVerticalMarqueeViewHolder) newsBeanViewHolder).setStartIndex(getDefaultMarqueeIndex());
            }
        } else if (viewType == layoutLooperVerticalMarqueeList) {
            newsBeanViewHolder = new NewsLooperVerticalMarqueeListViewHolder(parentView, viewType).setItemClickListener(onItemClickListener);
            if (getDefaultMarqueeIndex() != -1) {
                ((NewsLooperVerticalMarqueeListViewHolder) newsBeanViewHolder).setStartIndex(getDefaultMarqueeIndex());
            }
        } else if (viewType == layoutLooperVerticalMarqueeForum) {
            newsBeanViewHolder = new NewsLooperVerticalMarqueeForumViewHolder(parentView, viewType).setItemClickListener(onItemClickListener);
        } else if (viewType == layoutVideoListHorizontal) {
            newsBeanViewHolder = new NewsVideoHorizontalLayoutViewHolder(parentView, viewType);
        } else if (viewType == layoutBannerViewPager2) {
            // Banner holders get a reference to this adapter through setListAdapter.
            newsBeanViewHolder = new NewsBannerViewPager2ViewHolder(parentView, viewType).setListAdapter(this);
        } else if (viewType == layoutBannerViewPager2ThreePage) {
            newsBeanViewHolder = new NewsBannerViewPager2ThreePageViewHolder(parentView, viewType).setListAdapter(this);
        } else if (viewType == layoutRecommendLocalNumber) {
            newsBeanViewHolder = new NewsRecommendLocalNumberViewHolder(parentView, viewType).setAttentionListener(attentionListener);
        } else if (viewType == layoutSingleBigPic) {
            newsBeanViewHolder = new NewsSingleBigPicViewHolder(parentView, viewType);
        } else if (viewType == layoutNewsLabel) {
            newsBeanViewHolder = new NewsLabelViewHolder(parentView, viewType).setItemClickListener(onItemClickListener);
        } else if (viewType == layoutLocalNumberItem) {
            newsBeanViewHolder = new NewsRecommendLocalNumberItemViewHolder(parentView, viewType).setItemClickListener(onItemClickListener);
        } else if (viewType == R.layout.news_djhao_list) {
            newsBeanViewHolder = new NewsDJHaoViewHolder(parentView, viewType);
        } else if (viewType == R.layout.news_item_special_card) {//特刊单卡
            newsBeanViewHolder = new NewsSpecialCardViewHolder(parentView, viewType);
        } else if (viewType == R.layout.news_item_featured_topics_layout) {//特色专题
            newsBeanViewHolder = new NewsFeaturedTopicViewHolder(parentView, viewType);
        } else {
            // Wenji layouts and any unknown type are handled by createViewHolder.
            newsBeanViewHolder = createViewHolder(parentView, viewType);
        }
        return newsBeanViewHolder;
    }

    /**
     * 纵向滚动的初始播放索引，-1 表示不指定
     */
    public int getDefaultMarqueeIndex() {
        return -1;
    }

    /**
     * Sends a recommendation-click analytics event for a NewsBean; any other object is ignored.
     * The tab name is taken from the nearest BaseTitleFragment found among the view's fragment,
     * its parent and its grandparent.
     */
    public static void analyticsRecommendClick(Object o, View view) {
        if (o instanceof NewsBean) {
            NewsBean data = (NewsBean) o;
            // Each step up is tried only while no MainTabBean has been found and the needed parent
            // exists, so at most three fragment levels are checked.
            Fragment mParent = BaseFragment.findAttachFragmentByView(view);
            MainTabBean mainTabBean = mParent instanceof BaseTitleFragment ? ((BaseTitleFragment) mParent).getMainTabBean() : null;
            if (null == mainTabBean && null != mParent && mParent.getParentFragment() instanceof BaseTitleFragment) {
                mainTabBean = ((BaseTitleFragment) mParent.getParentFragment()).getMainTabBean();
            }
            if (null == mainTabBean && null != mParent && null != mParent.getParentFragment() && mParent.getParentFragment().getParentFragment() instanceof BaseTitleFragment) {
                mainTabBean = ((BaseTitleFragment) mParent.getParentFragment().getParentFragment()).getMainTabBean();
            }

            // With no MainTabBean found, the event is labelled "首页".
            Analytics.create(view.getContext(), "C0001", null == mainTabBean ? "首页" : mainTabBean.tabName, false)
                    .setEventName("推荐位点击")
                    .setObjectId(data.id_2)
                    .setMlfId(data.mlf_id)
                    .setChannelId(data.channel_id)
                    .setChannelName(data.channel_name)
                    .setTitle(data.list_title)
                    .setUrl(data.url)
                    .build()
                    .send();
        }
    }

    public String extraText, extraTag;
    /**
     * Banner row whose video is currently tracked. The idle handler sets it, and it is cleared
     * when a single video takes over, when it scrolls mostly out of view, or when the data
     * changes.
     */
    public NewsBannerViewPager2ViewHolder bannerHolder;
    /**
     * Builds and sends float-view click analytics for a bean; a null bean sends nothing, and a
     * null tab leaves the tab id and name null.
     */
    public static void floatViewClickAnalytics(Context context, String extra, String location, String pageId, NewsBean bean, NewsTab tab) {
        if (null != bean) {
            String op_jump_type = bean.op_jump_type;
            String op_jump_address = bean.op_jump_address;
            AnalyticsBean analytics =
                    AnalyticsBean.getAnalyticsBean(pageId, bean.id_2, bean.mlf_id, (tab == null ? null : tab.id)
                            , (tab == null ? null : tab.name), bean.list_title, bean.url).buildExtra(extra);
            // op_title falls back to doc_title when list_title is empty.
            if (TextUtils.isEmpty(bean.list_title)) {
                analytics.putExtra("op_title", bean.doc_title);
            } else {
                analytics.putExtra("op_title", bean.list_title);
            }
            analytics.putExtra("op_location", location).putExtra("op_jump_type", op_jump_type).putExtra("op_jump_address", op_jump_address);
            BaseTitleFragment.onHomeFloatViewItemClickAnalytics(context, analytics);
        }
    }

    /**
     * Shared by all horizontal row holders this adapter creates; see getViewHolder.
     */
    RecyclerView.RecycledViewPool horizontalPool = new RecyclerView.RecycledViewPool();

    @Override
    public void onBindViewHolder(NewsBeanViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder == null) {
            return;
        }
        // Copies the adapter's viewMode into the holder before binding, so bindData can already
        // use it.
        holder.viewHolderViewType = viewMode;
        // The stored position is the adapter position and includes comment rows.
        holder.itemView.setTag(R.id.xsb_view_tag_item_position, position);
        int itemViewType = holder.getItemViewType();
        if (itemViewType == layoutCommentHeader) {//评论头，设置评论总数
            if (holder instanceof NewsCommentHeaderViewHolder) {
                ((NewsCommentHeaderViewHolder) holder).setCommentCount(headerId);
            }
        }
        NewsBean itemData = null;
        NewsCommentBean commentData = null;
        // Comment rows get a comment bean, with null for the header at position 0; all other rows
        // index the bean list after removing the comment offset. When comments are hidden the
        // offset is 0.
        if (showComments && position < getCommentItemCount()) {
            commentData = position == 0 || NewsCommonUtils.isListEmpty(commentList) ? null : commentList.get(position - 1);
        } else {
            NewsBean result = getData().get(position - getCommentItemCount());
            itemData = result;
        }
        // Comment items bind the comment bean, while every other type, including the header, binds
        // itemData, which is null for comment-section rows.
        if (itemViewType == layoutComment) {
            holder.itemView.setTag(R.id.xsb_view_tag_item, commentData);
            holder.bindData(position, commentData);
        } else {
            holder.itemView.setTag(R.id.xsb_view_tag_item, itemData);
            holder.bindData(position, itemData);
        }

        // Comment rows reach updateBackground with a null bean, so their background is never
        // changed there.
        holder.setHaveNewsTabBg(haveNewsTabBg);
        applyItemMargins(holder);
        updateBackground(holder, position, itemData);
        updateBottomLine(holder, position);
        holder.setListIdentMode(AppBaseConfigUtils.getInstance().getListIdent());
        // Only these types may show the holder's newer bottom line; every other type has it
        // hidden.
        if (itemViewType == layoutLocalNumberItem        //地方号
                || itemViewType == layoutRecommendNewsVerticalMore //推荐新闻
                || itemViewType == layoutBannerViewPager2 //banner
                || itemViewType == layoutRecommendWebViewItem //网页
                || itemViewType == R.layout.news_item_news_recommend_news_vertical_card_more2 //推荐新闻单图
                || itemViewType == R.layout.news_item_news_recommend_news_vertical_only_title) {
            // The line shows unless the bean sets hidden_dividing_line to 1, and a null bean
            // counts as showing.
            if (null == itemData || itemData.hidden_dividing_line != 1) {
                holder.showNewBottomLine(true);
                // With the outer line shown, nested recommendation lists hide their own last-row
                // line; with it hidden (the else branch), they show that line instead.
                if (holder instanceof NewsRecommendNewsVerticalViewHolder) {
                    ((NewsRecommendNewsVerticalViewHolder) holder).changeBottomLineVisible(true, false);
                } else if (holder instanceof NewsRecommendNewsVerticalCardViewHolder2) {
                    ((NewsRecommendNewsVerticalCardViewHolder2) holder).changeBottomLineVisible(true, false);
                }
            } else {
                holder.showNewBottomLine(false);
                if (holder instanceof NewsRecommendNewsVerticalViewHolder) {
                    ((NewsRecommendNewsVerticalViewHolder) holder).changeBottomLineVisible(true, true);
                } else if (holder instanceof NewsRecommendNewsVerticalCardViewHolder2) {
                    ((NewsRecommendNewsVerticalCardViewHolder2) holder).changeBottomLineVisible(true, true);
                }
            }
        } else {
            holder.showNewBottomLine(false);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull NewsBeanViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(NewsBeanViewHolder holder) {
        // Activity holders cancel their pending updates before the holder's own detach handling
        // runs.
        if (holder instanceof NewsActivitySinglePicViewHolder) {
            ((NewsActivitySinglePicViewHolder) holder).cancelPendingUpdates();
        }
        holder.onViewDetachedFromWindow();
    }


    public NewsTab getNewsTab() {
        return newsTab;
    }

    /**
     * Click callback handed to local-number recommendation holders through setAttentionListener.
     */
    public interface OnAttentionClickListener {
        void onClick(View view);
    }
}

/*
 * Backs the news detail screens (article, photo and topic pages) with network requests, bottom-bar
 * and header setup, like, collect and comment actions, and analytics reporting. Instance methods
 * work on the presenter's view v and branch on its concrete activity type, while the static
 * helpers take their views and data as arguments so any screen can call them. Detail, collection,
 * topic-group and comment-like requests are tagged with request codes 1, 2, 3 and 10, and comment
 * lists use a caller-supplied code, so the view tells results apart by those codes. Article likes
 * change the cache and comment likes change local state without waiting for the server, and
 * repeated likes skip the tracking events.
 */
package com.pribevan.xsb_news.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;

import com.core.network.BaseTask;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.xsb_core_net.NetGo;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.application.NewsApplication;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.utils.ArticleCache;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.IntegralTaskHelper;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.xrecyclerview.FlowLayoutManager;
import com.pribevan.view.xrecyclerview.SpaceItemDecoration;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.web.BaseWebPresenter;
import com.pribevan.web.weblistener.JsProxy;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_news.activity.NewsDetailPhotoActivity;
import com.pribevan.xsb_news.activity.NewsDetailTopicActivity;
import com.pribevan.xsb_news.activity.NewsReplyCommentDialog;
import com.pribevan.xsb_news.activity.NewsReplyNewsDetailDialog;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.request.GetNewsCommentRequest;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news.request.NewsDetailTopicListRequest;
import com.pribevan.xsb_news.request.NewsDetailZanOrCollectionRequest;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_statistics.SWBuilder;
import com.pribevan.xsb_statistics.SWUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

public class NewsDetailPresenter extends IBasePresenter<IBaseView> {

    //用户拖动过列表后才开始累计滚动高度
    boolean hasTouchNewState;

    /**
     * Builds a listener that adds each downward scroll distance to
     * NewsDetailActivity.scrollHeight, but only after the user has dragged the list once; for
     * other view types it does nothing. For example, after a drag, deltas of 30, -10 and 20 add
     * 50, because upward deltas are ignored.
     */
    public RecyclerView.OnScrollListener getScrollListener(){
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(v instanceof NewsDetailActivity){
                    // hasTouchNewState is only ever set to true here, so once any drag has
                    // happened, later flings and programmatic scrolls are counted too.
                    if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                        hasTouchNewState = true;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(v instanceof NewsDetailActivity){
                    if(hasTouchNewState && dy>0) {
                        ((NewsDetailActivity) v).scrollHeight += dy;
                    }
                }
            }
        };
    }

    /**
     * Starts from Utils.buildStatisticsBuilder and adds the news id, self id, title, channel
     * fields and, when present, the url; with a null request only the base builder is returned.
     */
    public SWBuilder getSWBuilder(String SHWANALYTICS_APPKEY, String eventID, String apnm, String apid, NewsDetailBean request){
        SWBuilder builder = Utils.buildStatisticsBuilder(SHWANALYTICS_APPKEY, eventID, apnm, apid);
        if(request == null){
            return builder;
        }
        // For pageType 1 the channel id and name are put under a null key instead of selfChannelID
        // and channelName.
        String channelID = request.pageType==1?null:"selfChannelID";
        String channelName = request.pageType==1?null:"channelName";
        builder.put("newsID", request.mlf_id).put("selfNewsID", request.id_2).put("newsTitle", request.doc_title)
                .put(channelID,request.channel_id).put(channelName,request.channel_name);
        if(!TextUtils.isEmpty(request.url)){
            builder.put("se_ilurl",request.url);
        }
        return builder;
    }

    /**
     * Reads key from the hosting activity's intent through JumpUtils and URL-decodes it as UTF-8.
     * Returns null when v is not an Activity; if decoding throws, the raw undecoded value is
     * returned.
     */
    public String getUrlParamsString(String key){
        String url = null;
        if (v instanceof Activity){
            url = JumpUtils.getString(key,((Activity)v).getIntent());
            if(!TextUtils.isEmpty(url)){
                try {
                    url = URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        return url;
    }

    /**
     * Maps the article to a display type label, and the order of checks matters: list_type 106 and
     * 108 win over the photo activity check, which in turn wins over 107 and 104. So a 108 item
     * opened in NewsDetailPhotoActivity is labelled 视频 rather than 图集, and any unmatched type
     * falls back to 普通. request must be non-null.
     */
    public static String getNewsType(Activity activity, NewsDetailBean request){
        if(request.list_type==106){
            return "活动";
        }else if(request.list_type==108){
            return "视频";
        }else if(activity instanceof NewsDetailPhotoActivity){
            return "图集";
        }else if(request.list_type==107){
            return "直播";
        }else if(request.list_type==104){
            return "专题";
        }else{
            return "普通";
        }
    }

    private boolean isFirstNetCome = true;

    /**
     * Fires the detail request under request code 1, so the view receives the result with that
     * code; nothing in this method dismisses the progress dialog it may show.
     */
    public void getNewsDetail(IBaseView iView, GetNewsDetailRequest request, boolean showProgress) {
        if(showProgress) {
            iView.showProgressDialog("正在加载");
        }
        CreateTaskFactory.createTask(iView, NewsApplication.getApi().getNewsDetail(request), 1);

    }

    public void getCommentList(GetNewsCommentRequest request, int type, int requestCode) {
        // type 1 selects the video comment endpoint and any other value the article comment
        // endpoint; both report under the caller's requestCode.
        getHttpData(type == 1 ? NewsApplication.getApi().getVideoCommentList(request) : NewsApplication.getApi().getCommentList(request), requestCode);
    }

    /**
     * Handles a failed detail load in one of three ways and returns a Timer only for code 10010,
     * otherwise null. Code 10010 shows errMsg as a toast, hides the content and finishes the page
     * with a result; any other code lets isFail choose between the view's error dialog and the
     * inline LoadingView error.
     */
    public static Timer getNewsDetailFail(View otherView, LoadingView loadView, int code, String errMsg, String id, IBaseView iView, boolean isFail){
        Timer timer = null;
        if(code == 10010){//提示后带结果关闭页面
            ToastUtils.showToast(iView.getMyContext(),errMsg);
            Utils.setVisibility(otherView, View.GONE);
            if(iView instanceof NewsDetailPhotoActivity){
                NewsDetailPhotoActivity act = (NewsDetailPhotoActivity) iView;
                // Photo pages also switch the drag view to the normal background color and clear
                // the message panel's background, each only when that view exists.
                if(act.v_viewDrag != null)act.v_viewDrag.setBackgroundColor(act.getResources().getColor(com.pribevan.xsb_news.R.color.color_normal_bg));
                if(act.nsl_photoMsg != null)act.nsl_photoMsg.setBackgroundColor(0);
            }
            iView.disMissProgress();
            // Returning the Timer lets the caller cancel the delayed finish if it needs to.
            timer = setResult((Activity) iView.getMyContext(),id);
        }else if(isFail){
            iView.disMissProgressError(errMsg,code);
        }else{
            Utils.showLoadingError(loadView,code);
        }
        return timer;
    }

    /**
     * Sets RESULT_OK with the article id under the key id, then finishes the activity 2000 ms
     * later from the Timer's own thread rather than at once.
     */
    public static Timer setResult(final Activity act, String id) {
        Intent intent = new Intent();
        intent.putExtra("id",id);
        act.setResult(Activity.RESULT_OK,intent);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                act.finish();
            }
        },2000);
        return timer;
    }

    /**
     * Restyles the NewsDetailActivity title bar: isWebScrollToTop picks the transparent back icon
     * and the topic-style background over the dark icon and standard background, and
     * left_imgb_collection picks the selected or default collection icon. Other view types are
     * left untouched.
     */
    public void changeTitle(boolean isWebScrollToTop, boolean left_imgb_collection) {
        if (v instanceof NewsDetailActivity) {
            BaseActivity activity = (NewsDetailActivity) v;
            activity.titleView.getImb_left_one().setImageResource(isWebScrollToTop ? com.pribevan.xsb_news.R.mipmap.app_navigation_icon_back_dark_transparent : com.pribevan.xsb_news.R.mipmap.app_navigation_icon_back_dark);
            activity.titleView.setRightTextDrawableLeft(com.pribevan.xsb_news.R.drawable.app_navigation_icon_share);
            activity.titleView.getTv_right_two().setTextColor(isWebScrollToTop ? activity.getResources().getColor(com.pribevan.xsb_news.R.color.color_text_color_important) : activity.getResources().getColor(com.pribevan.xsb_news.R.color.color_text_color_important));
            activity.titleView.setRightOneImge(left_imgb_collection ? (isWebScrollToTop ? com.pribevan.xsb_news.R.drawable.newsdetailspage_navigation_collection_red_selected : com.pribevan.xsb_news.R.drawable.newsdetailspage_navigation_collection_red_selected) : (isWebScrollToTop ? com.pribevan.xsb_news.R.drawable.newsdetailspage_navigation_collection_dark_default : com.pribevan.xsb_news.R.drawable.newsdetailspage_navigation_collection_dark_default));
            activity.titleView.setBackgroundResource(isWebScrollToTop ? com.pribevan.xsb_news.R.drawable.news_topic_init_title_bg : com.pribevan.xsb_news.R.drawable.xsb_view_title_view_bg);
        }
    }

    /**
     * Shorthand that always adds the C01 object type entry.
     */
    public void onEvent(String eventID, String shanwuDeviceId, String memberId, String appkey, NewsDetailBean request, String channelID, String channelName, String clickName, String dynamicName, String linkTabName) {
        onEvent(eventID,shanwuDeviceId,memberId,appkey,request,channelID,channelName,clickName,dynamicName,linkTabName,true);
    }

    /**
     * Sends one statistics event for the article; share type, share class, tab name, operation
     * type and support type are each added only when non-empty, and nothing is sent when request
     * is null.
     */
    public void onEvent(String eventID, String shanwuDeviceId, String memberId, String appkey, NewsDetailBean request, String channelID, String channelName, String clickName, String dynamicName, String linkTabName, boolean needObjectTypeParams) {
        if(request == null)return;
        SWBuilder builder = getSWBuilder(eventID,shanwuDeviceId,memberId,appkey,request);
        if(!TextUtils.isEmpty(channelID))builder.put("shareType",channelID);
        if(!TextUtils.isEmpty(channelName))builder.put("shareClass",channelName);
        if(!TextUtils.isEmpty(linkTabName))builder.put("clickTabName",linkTabName);
        if(!TextUtils.isEmpty(clickName))builder.put("operationType",clickName);
        if(!TextUtils.isEmpty(dynamicName))builder.put("supportType",dynamicName);
        if(needObjectTypeParams){
            // Skipped when needObjectTypeParams is false.
            builder.putEntry(null,"se_objectType","C01");
        }
        Utils.sendSWStatistics(builder);
    }

    //上报评论点赞事件
    public void onCommentZanEvent(Context context, NewsDetailBean newsDetail, String md_mark, String md_value){
        if(newsDetail == null)return;
        // The object name uses doc_title and falls back to list_title when the title is null; the
        // event carries object type C01 like the other article events.
        Analytics.createPageBuilder(context, "A0021",md_mark,false).setEventValue(md_value).setObjectID(newsDetail.mlf_id).setSelfObjectID(newsDetail.id_2)
        .setClassifyID(newsDetail.channel_id).setClassifyName(newsDetail.channel_name).setObjectName(newsDetail.doc_title!=null?newsDetail.doc_title:newsDetail.list_title)
        .setUrl(newsDetail.url).setObjectType("C01").build().send();
    }

    /**
     * 初始化底部布局
     */
    public static void initBottomLayout(final LinearLayout bottomLayout, ImgTextLayout imgTextLayout_comment, ImgTextLayout imgTextLayout_zan, ImgTextLayout imgTextLayout_share, ImgTextLayout imgTextLayout_collection, RoundTextView rtv_more, final NewsDetailBean mData, boolean plugTails) {
       // Keeps the like button enabled by default.
       initBottomLayout(bottomLayout, imgTextLayout_comment,imgTextLayout_zan,imgTextLayout_share,imgTextLayout_collection,rtv_more,mData,plugTails,true);
    }

    /**
     * Fills the bottom bar from the article: collection and like state, comment and share counts,
     * and visibility. The comment and more buttons show only when comment_level is non-zero. The
     * layout then splits on isDJNews: that build shows the three share buttons with a 36dp bar and
     * no right padding, while other builds hide them and use a 48dp bar with 25dp right padding. A
     * null mData leaves every view untouched.
     */
    public static void initBottomLayout(final LinearLayout bottomLayout, ImgTextLayout imgTextLayout_comment, ImgTextLayout imgTextLayout_zan, ImgTextLayout imgTextLayout_share, ImgTextLayout imgTextLayout_collection, RoundTextView rtv_more, final NewsDetailBean mData, boolean plugTails,boolean enableZan) {
        if(mData == null)return;
        if(imgTextLayout_comment != null)imgTextLayout_comment.setPointGravity(AppBaseConfigUtils.getInstance().isDJNews() ? 1 : 0);
        if(imgTextLayout_zan != null)imgTextLayout_zan.setPointGravity(AppBaseConfigUtils.getInstance().isDJNews() ? 1 : 0);
        setBottomCollectionText(imgTextLayout_collection, mData.followed);
        setZanNum(imgTextLayout_zan, mData.liked,mData.like_count);
        Utils.setVisibility(imgTextLayout_comment,mData.comment_level != 0 ? View.VISIBLE : View.GONE);
        Utils.setVisibility(rtv_more,mData.comment_level != 0 ? View.VISIBLE : View.GONE);
        setCommentNum(imgTextLayout_comment, mData,plugTails);
        if(imgTextLayout_share != null)setShareNum(imgTextLayout_share, mData);
        ClickTracker.setComment_short_word(rtv_more);
        // In the non-DJNews branch below, this is overwritten by like_enabled, so enableZan
        // decides like visibility only for DJNews.
        Utils.setVisibility(imgTextLayout_zan,enableZan ? View.VISIBLE : View.GONE);

        if(AppBaseConfigUtils.getInstance().isDJNews()){
            if(bottomLayout != null){
                Utils.setVisibility(bottomLayout.findViewById(com.pribevan.xsb_news.R.id.itl_bottom_share_wx), View.VISIBLE);
                Utils.setVisibility(bottomLayout.findViewById(com.pribevan.xsb_news.R.id.itl_bottom_share_wx_circle), View.VISIBLE);
                Utils.setVisibility(bottomLayout.findViewById(com.pribevan.xsb_news.R.id.itl_bottom_share), View.VISIBLE);
                // Padding is converted with the current activity's density, while the height uses
                // the bar's own context.
                bottomLayout.setPadding(0,0,DensityUtil.dip2px(XSBCoreApplication.getInstance().getCurrentActivity(), 0),0);
                // Assumes the bar already has layout params, i.e. it was inflated into or attached
                // to a parent.
                ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
                params.height = DensityUtil.dip2px(bottomLayout.getContext(), 36);
                bottomLayout.setLayoutParams(params);
            }
        }else{
            Utils.setVisibility(imgTextLayout_zan,mData.like_enabled ? View.VISIBLE : View.GONE);
            if(bottomLayout != null){
                bottomLayout.setPadding(0,0,DensityUtil.dip2px(XSBCoreApplication.getInstance().getCurrentActivity(), 25),0);
                Utils.setVisibility(bottomLayout.findViewById(com.pribevan.xsb_news.R.id.itl_bottom_share_wx), View.GONE);
                Utils.setVisibility(bottomLayout.findViewById(com.pribevan.xsb_news.R.id.itl_bottom_share_wx_circle), View.GONE);
                Utils.setVisibility(bottomLayout.findViewById(com.pribevan.xsb_news.R.id.itl_bottom_share), View.GONE);
                ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
                params.height = DensityUtil.dip2px(bottomLayout.getContext(), 48);
                bottomLayout.setLayoutParams(params);
            }
        }
    }

    /**
     * 设置收藏按钮的文案和选中状态
     */
    public static void setBottomCollectionText(ImgTextLayout imgTextLayout,boolean followed) {
        // Picks the collected or uncollected label and sets the chosen state to match; a null
        // layout is ignored.
        if (imgTextLayout == null) return;
        if (followed){
            imgTextLayout.setText(imgTextLayout.getContext().getString(com.pribevan.xsb_news.R.string.news_detail_bottom_collection_true));
        }else{
            imgTextLayout.setText(imgTextLayout.getContext().getString(com.pribevan.xsb_news.R.string.news_detail_bottom_collection));
        }
        imgTextLayout.setChoose(followed);
    }

    public static void setShareNum(ImgTextLayout imgTextLayout, NewsDetailBean mData) {
        setShareNum(imgTextLayout,mData.share_count);
    }

    /**
     * Zero or negative counts show the placeholder share label instead of a number; positive
     * counts go through Utils.formatNumber.
     */
    public static void setShareNum(ImgTextLayout imgTextLayout, long shareCount) {
        if(imgTextLayout == null)return;
        imgTextLayout.setText(shareCount<=0?imgTextLayout.getContext().getString(com.pribevan.xsb_news.R.string.itl_bottom_share_text): Utils.formatNumber(shareCount,true));
    }

    public static void setZanNum(ImgTextLayout imgTextLayout, boolean like, long likeCount) {
        if(imgTextLayout == null)return;
        // setChoose returns the layout, so the chosen state and the text are set in one chain; a
        // count of 0 shows the placeholder like label.
        imgTextLayout.setChoose(like).setText(likeCount<=0?imgTextLayout.getContext().getString(com.pribevan.xsb_news.R.string.itl_bottom_zan_text): Utils.formatNumber(likeCount,true));
    }

    /**
     * With plugTails the server-formatted comment_count_general is shown, otherwise comment_count
     * is formatted locally; either way a count of 0 or less shows the placeholder comment label.
     * mData must be non-null here.
     */
    public static void setCommentNum(ImgTextLayout imgTextLayout_comment, NewsDetailBean mData,boolean plugTails) {
        if (imgTextLayout_comment == null) return;
        if(plugTails) {
            imgTextLayout_comment.setText(mData.comment_count <= 0 ? imgTextLayout_comment.getContext().getString(com.pribevan.xsb_news.R.string.news_detail_bottom_commentText) :  mData.comment_count_general);
        }else{
            imgTextLayout_comment.setText(mData.comment_count <= 0 ? imgTextLayout_comment.getContext().getString(com.pribevan.xsb_news.R.string.news_detail_bottom_commentText) :  Utils.formatNumber(mData.comment_count,true));
        }
    }

    /**
     * 初始化专题详情的头部布局
     */
    public void initNewsTopicHeader(final NewsDetailResponse newsDetailResponse,XRecyclerView xRecyclerView,ViewPagerTabLayout vpt_group) {
        // Builds the topic header with title, summary (hidden when empty) and group selectors,
        // then installs it as the list's only header. article must be non-null, and only a
        // NewsDetailTopicActivity can supply the group adapter and the tab listener.
        if (xRecyclerView == null) return;
        NewsDetailTopicActivity activity = null;
        if(v instanceof NewsDetailTopicActivity)activity = (NewsDetailTopicActivity) v;
        final NewsDetailTopicActivity finalActivity = activity;
        Context context = xRecyclerView.getContext();
        int groupSize = Utils.sizeOf(newsDetailResponse.article.subject_groups);
        View header = LayoutInflater.from(context).inflate(com.pribevan.xsb_news.R.layout.news_header_newsdetail_topic, xRecyclerView, false);

        RoundTextView namingtypeNameTxt = (RoundTextView) header.findViewById(com.pribevan.xsb_news.R.id.rtv_topic_title);
        RoundTextView namingtypeDescTxt = (RoundTextView) header.findViewById(com.pribevan.xsb_news.R.id.rtv_topic_summary);
        namingtypeNameTxt.setText(newsDetailResponse.article.doc_title);
        namingtypeDescTxt.setText(newsDetailResponse.article.summary);
        Utils.setVisibility(namingtypeDescTxt,TextUtils.isEmpty(newsDetailResponse.article.summary) ? View.GONE : View.VISIBLE);

        //分组多于一个时才显示分组
        final XRecyclerView vpt_group_rv = header.findViewById(com.pribevan.xsb_news.R.id.vpt_group);
        // With one group or none, both the header's group list and the external tab bar are
        // hidden.
        if(groupSize>1) {
            Utils.setVisibility(vpt_group_rv,View.VISIBLE);
            vpt_group_rv.setFlashEnable(false).setLoadMoreEnable(false);
            if(finalActivity != null) {
                // Without a NewsDetailTopicActivity the group list stays visible but gets no
                // adapter.
                vpt_group_rv.setAdapter(finalActivity.getGroupAdapter(newsDetailResponse));
            }
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
            // Group items are spaced by the news_topic_group_space dimension, converted to whole
            // pixels.
            int px = (int) context.getResources().getDimension(com.pribevan.xsb_news.R.dimen.news_topic_group_space);
            vpt_group_rv.addItemDecoration(new SpaceItemDecoration(px));
            vpt_group_rv.setLayoutManager(flowLayoutManager);
            // The tab bar reads names straight from subject_groups, so its positions follow the
            // same group order as the list.
            vpt_group.setTabAdapter(new ViewPagerTabLayout.TabAdapter(){
                @Override
                public View initItemView(ViewGroup parent, int position) {
                    TextView itemView = (TextView) LayoutInflater.from(context).inflate(com.pribevan.xsb_news.R.layout.news_news_topic_group_layout, parent, false);
                    itemView.setText(newsDetailResponse.article.subject_groups.get(position).group_name);
                    return itemView;
                }

                @Override
                public int getCount() {
                    return Utils.sizeOf(newsDetailResponse.article.subject_groups);
                }
            });
            vpt_group.setOnTabChangeListener(finalActivity!=null?finalActivity.getTabChangeListener(newsDetailResponse):null);
            vpt_group.onPagerChange(0);
        }else{
            Utils.setVisibility(vpt_group_rv,View.GONE);
            Utils.setVisibility(vpt_group,View.GONE);
        }

        // Clears any previous header before adding the new one so a repeated load does not stack
        // headers; only the first stored header view is removed from the view tree before the list
        // is emptied.
        if(!Utils.isEmpty(xRecyclerView.getheaderViews())){
            xRecyclerView.removeView((View) xRecyclerView.getheaderViews().get(0));
            xRecyclerView.getheaderViews().clear();
        }
        xRecyclerView.addHeaderView(header);
    }

    public void getNewsTopicListGroup(NewsDetailTopicListRequest newsDetailTopicListRequest) {
        // Topic group results arrive under request code 3.
        getHttpData(NewsApplication.getApi().getTopicGroupList(newsDetailTopicListRequest),3);
    }

    /**
     * Opens comments for the article from a Fragment or Activity: viewId itl_comment or rtv_more
     * opens the comment list, any other view opens the reply dialog. The bundle carries id_2 as id
     * plus title, count, channel and url, and video_rel_id only when non-empty. A null article or
     * any other target type does nothing.
     */
    public static void jump(String videoRelId, Object target, NewsDetailBean newsDetail, int viewId, int requestCode) {
        if(newsDetail == null)return;
        Bundle bundle = new Bundle();
        bundle.putString("id", newsDetail.id_2);
        bundle.putString("STRING_KEY", newsDetail.doc_title);
        bundle.putLong("INT_KEY", newsDetail.comment_count);
        bundle.putString("mlf_id", newsDetail.mlf_id);
        bundle.putString("channel_id", newsDetail.channel_id);
        bundle.putString("channel_name", newsDetail.channel_name);
        bundle.putString("url", newsDetail.url);
        bundle.putBoolean("enableImage", newsDetail.support_image_comment);
        //点击评论或更多时进入评论列表，否则弹出回复框
        boolean toCommentList = viewId == com.pribevan.xsb_news.R.id.itl_comment || viewId == com.pribevan.xsb_news.R.id.rtv_more;
        if(!TextUtils.isEmpty(videoRelId))bundle.putString("video_rel_id", videoRelId);
        if(target instanceof Fragment){
            Fragment fragment = (Fragment) target;
            if(toCommentList){
                JumpUtils.activityJump(fragment, com.pribevan.xsb_news.R.string.NewsDetailCommentActivity, bundle);
            }else{
                showNewsReplyNewsDetailDialog(fragment, bundle, requestCode, false);
            }
        }else if(target instanceof Activity){
            Activity activity = (Activity) target;
            if(toCommentList){
                JumpUtils.activityJump(activity, com.pribevan.xsb_news.R.string.NewsDetailCommentActivity, bundle);
            }else{
                // A plain Activity that is not a FragmentActivity gets no dialog, because the
                // dialog helper needs a fragment manager.
                showNewsReplyNewsDetailDialog(activity, bundle, requestCode, false);
            }
        }
    }

    /**
     * Opens the reply dialog for an existing comment, passing its author name and its id as
     * parent_id; the view must be a Fragment or FragmentActivity for the dialog to appear, and
     * mData must be non-null.
     */
    public static void jumpComment(IBaseView iBaseView, NewsCommentBean mData, String id, int requestCode,boolean enableImage) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", mData.nick_name);
        bundle.putString("parent_id", mData.id);
        bundle.putString("id", id);
        bundle.putBoolean("enableImage",enableImage);
        showNewsReplyNewsDetailDialog(iBaseView, bundle, requestCode,true);
    }

    /**
     * Resolves a FragmentActivity from the target and shows the reply dialog, or the comment-reply
     * subclass when isReplyComment is true. A Fragment with no activity yields null and nothing is
     * shown.
     */
    public static void showNewsReplyNewsDetailDialog(Object target, Bundle bundle, int requestCode, boolean isReplyComment) {
        FragmentActivity activity = null;
        if(target instanceof Fragment){
            activity = ((Fragment) target).getActivity();
        }else if(target instanceof FragmentActivity){
            activity = (FragmentActivity) target;
        }
        if(activity == null)return;
        final NewsReplyNewsDetailDialog dialog = isReplyComment ? new NewsReplyCommentDialog() : new NewsReplyNewsDetailDialog();
        dialog.setArguments(bundle);
        //把回复框的结果当作页面返回结果分发
        dialog.setDismissListener(() -> {
            // Only Fragments and BaseActivity subclasses receive the result; any other
            // FragmentActivity shows the dialog but gets no callback.
            if(target instanceof Fragment){
                ((Fragment) target).onActivityResult(requestCode, dialog.getResultCode(), dialog.getResultIntent());
            }else if(target instanceof BaseActivity){
                ((BaseActivity) target).onActivityResultBase(requestCode, dialog.getResultCode(), dialog.getResultIntent());
            }
        });
        // The tag is the dialog's simple class name, so the two dialog types use different tags.
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }


    /**
     * Likes the article: shows the success toast and starts integral task "48" before the request
     * is even sent, then sends the like. The response only patches ArticleCache and errors are
     * dropped. Tracking events run only when hasLike is false.
     */
    public static void newsZan(NewsDetailBean newsDetail, IBaseView iBaseView, String id,boolean hasLike) {
        ToastUtils.show(iBaseView.getMyContext(),"点赞成功");
        NewsDetailZanOrCollectionRequest zanOrCollectionRequest = new NewsDetailZanOrCollectionRequest(id,true);
        IntegralTaskHelper.getInstance().doTask(iBaseView.getMyContext(), "48", id, new IntegralTaskHelper.IntegralTaskCallback() {
            @Override
            public void onTaskCancel() {

            }

            @Override
            public void onTaskSuccess(CommunityVideoListResponse correctPointResponse) {
            }

            @Override
            public void onTaskError(String errorMsg, int errorCode) {

            }
        });
        NetGo.go(NewsApplication.getApi().likeFavorite(zanOrCollectionRequest),data -> {
            // When the article was not liked before and a cached detail exists, the cached copy is
            // marked liked and its count raised by one, e.g. 12 becomes 13, then stored again so a
            // reopened page shows the new state.
            if(!hasLike){
                ArticleCache cache = ArticleCache.INSTANCE;
                if(cache.containCache(id)) {
                    NewsDetailResponse detailResponse = cache.getDataFromCache(id);
                    if(detailResponse != null && detailResponse.article != null){
                        detailResponse.article.liked = true;
                        detailResponse.article.like_count = detailResponse.article.like_count + 1;
                        cache.putMap(id,detailResponse);
                    }
                }
            }
            return Unit.INSTANCE;
        }, (errorMsg, errorCode) -> Unit.INSTANCE);
        //重复点赞不发事件
        if(hasLike(iBaseView,hasLike))return;

        if(newsDetail != null) {
            // State 2 maps to the praise event in onSHWAnalyticsEvent.
            onSHWAnalyticsEvent(newsDetail, 2, null);
            SWUtil.track(SWUtil.newEvent("news_like").append("news_id", newsDetail.id_2));
        }
    }

    /**
     * Likes a comment without waiting for the server: marks it liked, bumps the count, refreshes
     * the whole adapter, then sends the request under code 10. Returns true only when the comment
     * was already liked, in which case nothing changes or is sent; returns false for a null
     * comment and after a new like. recyclerAdapter must be non-null.
     */
    public static boolean commentZan(IBaseView iView, NewsCommentBean mData, BaseRecyclerAdapter recyclerAdapter, BaseTask<RT<BaseResponse>> commentZanRequest) {
        if(mData == null)return false;

        //重复点赞不发事件
        if(hasLike(iView,mData.liked))return true;

        mData.liked = true;
        mData.like_count = mData.like_count + 1;
        recyclerAdapter.notifyDataSetChanged();
        CreateTaskFactory.createTask(iView,commentZanRequest,10);
        SWUtil.track(SWUtil.newEvent("news_comment_like").append("news_id",mData.channel_article_id));
        return false;
    }

    /**
     * Same flow as the adapter variant but updates only the tapped ImgTextLayout, e.g. a
     * like_count of 4 becomes 5 and is shown through parserLongNum. Other view types get no visual
     * update, though the request is still sent.
     */
    public static boolean commentZan(IBaseView iView, NewsCommentBean mData, View itemView, BaseTask<RT<BaseResponse>> commentZanRequest) {
        if(mData == null)return false;

        //重复点赞不发事件
        if(hasLike(iView,mData.liked))return true;

        mData.liked = true;
        mData.like_count = mData.like_count + 1;
        if(itemView instanceof ImgTextLayout){
            ((ImgTextLayout) itemView).setChoose(true).setText(mData.like_count<=0 ? itemView.getContext().getString(R.string.news_comment_zan_text) : NewsCommonUtils.parserLongNum(mData.like_count));
        }
        CreateTaskFactory.createTask(iView,commentZanRequest,10);
        SWUtil.track(SWUtil.newEvent("news_comment_like").append("news_id",mData.channel_article_id));
        return false;
    }

    /**
     * Returns the hasLike flag unchanged.
     */
    private static boolean hasLike(IBaseView iView, boolean hasLike) {
        if(hasLike){
            return true;
        }
        return false;
    }

    /**
     * Toggles collection: the request carries !hasCollection, so an uncollected article is
     * collected and a collected one removed, under request code 2. Integral task "48" runs only
     * when collecting.
     */
    public static void newsCollection(IBaseView iBaseView, String id,boolean hasCollection) {
        NewsDetailZanOrCollectionRequest zanOrCollectionRequest = new NewsDetailZanOrCollectionRequest(id,!hasCollection);
        CreateTaskFactory.createTask(iBaseView,NewsApplication.getApi().collectFavorite(zanOrCollectionRequest),2);
        if(!hasCollection) {
            IntegralTaskHelper.getInstance().doTask(iBaseView.getMyContext(), "48", id, new IntegralTaskHelper.IntegralTaskCallback() {
                @Override
                public void onTaskCancel() {

                }

                @Override
                public void onTaskSuccess(CommunityVideoListResponse correctPointResponse) {
                }

                @Override
                public void onTaskError(String errorMsg, int errorCode) {

                }
            });
        }
    }


    /**
     * 新闻停留和分享统计
     */
    public static  void onSHWAnalyticsEvent(NewsDetailBean newsDetail, int netWorkState, String netWorkStateStr) {
        // Reports a news event chosen by netWorkState: 0 comeIn, 1 leave, 2 praise, 3 comment, 4
        // forward, and any other value sends nothing. Only the comment event passes
        // netWorkStateStr. Nothing is sent when the article is null or the app key resource is
        // empty, and memberId is null when no account is logged in.
        if (newsDetail == null) return;
        XSBCoreApplication xsbCoreApplication = XSBCoreApplication.getInstance();
        String SHWANALYTICS_APPKEY = xsbCoreApplication.getResources().getString(com.pribevan.xsb_news.R.string.SHWANALYTICS_APPKEY_organization);
        if (TextUtils.isEmpty(SHWANALYTICS_APPKEY)) return;
        String memberId = xsbCoreApplication.getAccount() == null ? null : ((Account) xsbCoreApplication.getAccount()).id;
        switch (netWorkState) {
            case 0:
                SWUtil.trackNewsEvent("comeIn",memberId, SWUtil.getDeviceId(xsbCoreApplication),newsDetail.mlf_id,SHWANALYTICS_APPKEY,null,null,null,null,null,newsDetail.url);
                break;
            case 1:
                SWUtil.trackNewsEvent("leave",memberId, SWUtil.getDeviceId(xsbCoreApplication),newsDetail.mlf_id,SHWANALYTICS_APPKEY,null,null,null,null,null,newsDetail.url);
                break;
            case 2:
                SWUtil.trackNewsEvent("praise",memberId, SWUtil.getDeviceId(xsbCoreApplication),newsDetail.mlf_id,SHWANALYTICS_APPKEY,null,null,null,null,null,newsDetail.url);
                break;
            case 3:
                SWUtil.trackNewsEvent("comment",memberId, SWUtil.getDeviceId(xsbCoreApplication),newsDetail.mlf_id,SHWANALYTICS_APPKEY,null,netWorkStateStr,null,null,null,newsDetail.url);
                break;
            case 4:
                SWUtil.trackNewsEvent("forward",memberId, SWUtil.getDeviceId(xsbCoreApplication),newsDetail.mlf_id,SHWANALYTICS_APPKEY,null,null,null,null,null,newsDetail.url);
                break;
        }
    }


    /**
     * 详情页面，限制额外图片的最大宽高
     *
     * @param extraPhoto
     */
    public void setExtraImgHeight(ImageView extraPhoto) {
        // The width limit is the screen width minus the detail padding on both sides, and the
        // height is capped at three times that width; e.g. a 1080px screen with 40px padding gives
        // 1000px and 3000px.
        int maxWidth = DensityUtil.getScreenWidth(extraPhoto.getContext()) - extraPhoto.getContext().getResources().getDimensionPixelSize(com.pribevan.xsb_news.R.dimen.news_detail_response_padding)*2;
        extraPhoto.setMaxWidth(maxWidth);
        extraPhoto.setMaxHeight(maxWidth*3);
    }
    //获取滚动进度
    public static String readPercent(IBaseWebView px_mwv_webView, int contentPercent,boolean plugTails) {
        // Returns the read fraction as a string from 0.00 to 1.00 by comparing contentPercent, the
        // scrolled amount, with the content height. A missing or destroyed web view counts as
        // fully read.
        if(px_mwv_webView == null || px_mwv_webView.isDestroy())return "1.00";
        int contentHeight = px_mwv_webView.getContentHeight();
        int webViewHeight = px_mwv_webView.getBottom() - px_mwv_webView.getTop();
        //网页底部在底栏之上时视为已读完
        if(!(plugTails && contentHeight >= webViewHeight) && px_mwv_webView.getBottom()<DensityUtil.getScreenHeight(XSBCoreApplication.getInstance())- DensityUtil.dip2px(XSBCoreApplication.getInstance(),70)
                -XSBCoreApplication.getInstance().getResources().getDimension(com.pribevan.xsb_news.R.dimen.news_news_detail_bottom_height)){
            return "1.00";
        }
        // Content shorter than the view is measured against the view height, so a 600px page in an
        // 800px view reads against 800.
        if(contentHeight < webViewHeight){
            contentHeight = webViewHeight;
        }
        if(contentHeight <= 0)return "0.00";
        if(contentPercent >= contentHeight)return "1.00";
        // For example, contentPercent 500 with contentHeight 2000 gives 0.25; the float is not
        // rounded, so the string can carry more than two decimals.
        return String.valueOf(contentPercent*1.0f/contentHeight);
    }

    /**
     * Fills the source line and the time line. The source is 来源： plus the source name when
     * present, then the author, labelled 作者： only for DJNews and appended bare otherwise. Each tag
     * is appended in red, preceded by a full-width space when the source text is non-empty; with
     * an empty source the tags run together.
     */
    public void setTimeAnReadCount(TextView newstime, TextView newsOrgin, TextView newsReadCount, NewsDetailBean mData) {
        if(mData != null){
            String author = mData.author;
            String source = TextUtils.isEmpty(mData.getSource()) ? "":"来源："+mData.getSource();
            if(!TextUtils.isEmpty(author)) {
                if(AppBaseConfigUtils.getInstance().isDJNews()) {
                    source += "  作者：" + author;
                }else{
                    source += author;
                }
            }
            if(mData.tag_list != null && !mData.tag_list.isEmpty()){
                SpannableStringBuilder builder = new SpannableStringBuilder(source);
                for(String tag:mData.tag_list){
                    if(!TextUtils.isEmpty(source))tag = "　"+tag;
                    int length = builder.length();
                    builder.append(tag);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), length, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                Utils.setVisibility(newsOrgin,View.VISIBLE).setText(builder);
            }else if(!TextUtils.isEmpty(source)){
                Utils.setVisibility(newsOrgin,View.VISIBLE).setText(source);
            }else{
                Utils.setVisibility(newsOrgin,View.GONE);
            }
        }else{
            Utils.setVisibility(newsOrgin,View.GONE);
        }

        if(mData == null || newstime == null) {
            Utils.setVisibility(newstime,View.GONE);
            return;
        }
        Utils.setVisibility(newstime,View.VISIBLE);
        // Shows the full date-time followed by the read count, except on photo pages or without a
        // read count, which show only the time from displayTimeByMS.
        if(!TextUtils.isEmpty(mData.read_count_general) && !(v instanceof NewsDetailPhotoActivity)) {
            newstime.setText(String.format("%s  %s%s",NewsCommonUtils.displayTimeByMS_YMDHHMM(mData.published_at),"|  阅读",mData.read_count_general));
        }else{
            newstime.setText(NewsCommonUtils.displayTimeByMS(mData.published_at));
        }
    }

    /**
     * Delegates web view setup to a new BaseWebPresenter built on this presenter's view and
     * returns its NewsJavaScriptObjectInterface.
     */
    public NewsJavaScriptObjectInterface initWebView(IBaseWebView webView, String url, List<String> headerField, List<String> headerValue,JsProxy<IBaseView> webProxy){
        return new BaseWebPresenter(v).initHtmlWebView(webView, url,headerField,headerValue,webProxy);
    }
}

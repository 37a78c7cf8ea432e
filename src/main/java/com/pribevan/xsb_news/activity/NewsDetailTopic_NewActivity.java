/*
 * Shows a topic detail page. It requests the article detail, draws the header image, title and
 * summary, and then fills the article list in one of two ways. With several subject groups, it
 * flattens them into one list with inserted group-header rows and a chip list for jumping between
 * groups. With a single group, it pages that group's articles. Three pieces of behaviour hang off
 * the views: the app bar offset fades the toolbar and round buttons, list scrolling drives the
 * sticky group title and chip selection, and chip clicks collapse the header and jump the list.
 * The group-to-position map is filled by computeData and read by the chip click handler.
 * topicListRequest must exist before group paging runs.
 */
package com.pribevan.xsb_news.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cn.torvavel.news.analytics.Analytics;

import com.core.network.api.ApiCall;
import com.google.android.material.appbar.AppBarLayout;
import com.pribevan.application.NewsApplication;
import com.pribevan.dialog.ShareDialog;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.view.xrecyclerview.FlowLayoutManager;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.ItemDecoration.NewsTopicGroupItemDecoration;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.adapter.NewsDetailTopicAdapter;
import com.pribevan.xsb_news.adapter.NewsDetailTopicGroupAdapter;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.bean.NewsTopicGroup;
import com.pribevan.xsb_news.listener.AppBarStateChangeListener;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news.request.NewsDetailTopicListRequest;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Builds on the shared news detail activity and reuses its article, mRequest, isKeep, chlId,
 * lv_loading and read-time fields.
 */
public class NewsDetailTopic_NewActivity<P> extends NewsDetailActivity<NewsDetailPresenter> {
    public static final String articleKey = "articleKey";
    public static final String newsBeanKey = "newsBeanKey";
    /**
     * Sent when opening the group "more" page from onClick, and matched in onActivityResult to
     * refresh the collection state on return.
     */
    public static final int ToMoreActivityRequestCode = 4050;
    @Nullable
    @BindView(8034)
    View ll_groupTitle;//专题分组标题
    @Nullable
    @BindView(8615)
    RecyclerView rcv_group;//专题分组列表
    @Nullable
    @BindView(9592)
    XRecyclerView xrv_newsList;
    ApiCall detailCall;
    ApiCall topicNewsListCall;
    NewsDetailTopicAdapter newsBeanAdapter;
    NewsDetailTopicGroupAdapter groupAdapter;
    FlowLayoutManager flowLayoutManager;
    @BindView(6950)
    AppBarLayout appBar;
    @BindView(9167)
    Toolbar toolBar;
    @BindView(7103)
    ImageView civ_figureImg;
    @BindView(7824)
    ImageView img_share;
    @BindView(7789)
    ImageView img_collection;
    @BindView(8871)
    TextView rtv_topic_title;
    @BindView(9243)
    @Nullable
    TextView tv_groupName;
    @BindView(7095)
    ImageView civ_back;
    @BindView(8872)
    TextView rtv_topic_summary;
    @BindView(9316)
    @Nullable
    TextView txt_toggle_group;

    /**
     * Set by initFigureImg from the screen width times the header height/width ratio; it is the
     * distance over which the app bar fade runs.
     */
    int figureImgHeight;//大图的高度，根据手机屏幕的宽度填满来计算高度
    /**
     * Fade fraction from 0 to 1 computed in the app bar listener; above 0.5 the share, back and
     * collection icons switch to their dark variants.
     */
    float imgPercent;
    AppBarStateChangeListener appBarListener;
    RecyclerView.OnScrollListener onScrollListener;
    Timer timer;
    String articleId;//文章id
    NewsDetailTopicListRequest topicListRequest;
    private boolean isGroupExpanded = false;  // 记录分组展开状态
    private int COLLAPSED_HEIGHT; // 分组列表收起时的高度

    /**
     * 分组名称对应的列表位置
     */
    Map<String, Integer> titlePosition;
    UMengToolsInit.ShareBean shareBean;//分享内容对象

    @Override
    protected boolean useNewStyle() {
        return false;
    }

    @Override
    public void initView(NewsDetailPresenter presenter) {
        // Collapsed height of the chip list, used both by toggleGroupExpand and by
        // updateToggleButtonVisibility.
        COLLAPSED_HEIGHT = getResources().getDimensionPixelOffset(R.dimen.DIMEN_78DP);

        // The list starts with refresh and load-more off; getNewsDetailTopicSuccess turns
        // load-more on, and loadMore then pages the single-group request.
        if (xrv_newsList != null)
            xrv_newsList.setIsHuiTan(false).setFlashEnable(false).setLoadMoreEnable(false).setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
                @Override
                public void onFlash() {
                }

                @Override
                public void loadMore() {
                    geTopicNewsListData(LoadType.MORE);
                }
            });
        titlePosition = new HashMap<>();

        // Adapters and scroll listeners are created here, before the detail request below, so the
        // success callbacks find groupAdapter and newsBeanAdapter ready.
        initTopicGroup();
        initNewsTopicBean();
        // The article id and channel id come from the intent extras and form the detail request
        // sent by getNewsDetail.
        articleId = JumpUtils.getString("id", getIntent());
        chlId = JumpUtils.getString("chlId", getIntent());
        mRequest = new GetNewsDetailRequest(articleId, JumpUtils.getString("from_channel", getIntent()));
        mRequest.chlId = chlId;

        // 8 is View.GONE; the sticky group title stays hidden until computeData shows it for
        // topics with several groups.
        Utils.setVisibility(ll_groupTitle, 8);
        // Gives the sticky title the same left and right margins as the list items, so it lines up
        // with the rows it covers.
        if (ll_groupTitle.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams rp = (ViewGroup.MarginLayoutParams) ll_groupTitle.getLayoutParams();
            rp.rightMargin = rp.leftMargin = (int) getResources().getDimension(R.dimen.new_news_itemView_MarginLeft_Right);
            ll_groupTitle.setLayoutParams(rp);
        }
        if (lv_loading != null)
            lv_loading.setReloadListener(this);
        initSameData();//设置相同的标题栏和状态栏
        startReadTime = System.currentTimeMillis();
        getNewsDetail(LoadType.LOAD);
    }

    /**
     * 相同的标题栏，状态栏控制
     */
    public void initSameData() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float view_h = appBarLayout.getTotalScrollRange();//AppBarLayout滑动的高度
                float de_h = Math.abs(verticalOffset * 1.0f);//AppBarLayout上滑的高度
                // This reduces to scrolled distance divided by image height. For example, with a
                // 600px image and 300px scrolled, imgPercent is 0.5; at 900px scrolled it would be
                // 1.5 and is clamped to 1.
                imgPercent = de_h / view_h / ((figureImgHeight * 1.0f) / view_h);
                if (imgPercent > 1) {
                    imgPercent = 1f;
                }

                toolBar.setBackgroundColor(Utils.adjustColorAlpha(Color.WHITE, imgPercent));
                setTitleImgBg(imgPercent);

                // While the app bar is not fully collapsed, any chip selection is cleared, so a
                // selected chip only shows while the list is being scrolled under a collapsed
                // header.
                if (groupAdapter != null && de_h / view_h < 1.0f && groupAdapter.getSelectedGroup() != null) {
                    groupAdapter.selectGroupPosition(null);
                    groupAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 专题分组列表初始化
     */
    public void initTopicGroup() {
        // The chip list binding is nullable; layouts without it skip all group chip setup.
        if (rcv_group == null)
            return;
        rcv_group.addItemDecoration(new NewsTopicGroupItemDecoration((int) getResources().getDimension(R.dimen.news_topic_group_space)));
        groupAdapter = new NewsDetailTopicGroupAdapter(this, R.layout.news_item_newsdetail_topic_group);
        // The FlowLayoutManager is kept in a field so updateToggleButtonVisibility can read how
        // many rows the chips wrapped into.
        rcv_group.setLayoutManager(flowLayoutManager = new FlowLayoutManager());
        groupAdapter.setOnItemClickListener(new OnItemClickListener<NewsTopicGroup>() {
            @Override
            public void onItemClick(View itemView, NewsTopicGroup itemData, int position) {
                // Only groups recorded in titlePosition jump, and that map is filled only in the
                // flattened multi-group mode.
                if (titlePosition.get(itemData.group_name) != null && xrv_newsList != null) {
                    setGroupTitleText(itemData.group_name, true);
                    // The header is collapsed without animation and nested scrolling is stopped,
                    // so the list scroll below starts from a settled app bar.
                    appBar.stopNestedScroll();
                    appBar.setExpanded(false, false);
                    LinearLayoutManager lm = (LinearLayoutManager) xrv_newsList.getLayoutManager();
                    lm.scrollToPositionWithOffset(titlePosition.get(itemData.group_name), 0);
                    // Posted so it runs after the jump is laid out. A fake upward then downward
                    // scroll of 2px re-runs the sticky title logic in onScrolled, which ignores dy
                    // of 0, for the new top item.
                    xrv_newsList.post(new Runnable() {
                        @Override
                        public void run() {
                            onScrollListener.onScrolled(xrv_newsList, 0, -2);
                            onScrollListener.onScrolled(xrv_newsList, 0, 2);
                            xrv_newsList.stopScroll();
                        }
                    });
                }
            }
        });
        rcv_group.setAdapter(groupAdapter);
    }

    /**
     * 专题稿件列表初始化
     */
    public void initNewsTopicBean() {
        if (xrv_newsList == null) {
            return;
        }
        newsBeanAdapter = new NewsDetailTopicAdapter(this);
        newsBeanAdapter.setLastItemBgEnabled(getResources().getBoolean(R.bool.news_bg_news_list_last));
        newsBeanAdapter.setOnItemClickListener(this);
        Utils.setFixedSize(xrv_newsList);
        xrv_newsList.addOnScrollListener(onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only vertical movement updates the sticky title; this is why the fake scrolls in
                // the chip click use dy of -2 and 2.
                if (dy != 0) {

                    // The sticky title is maintained only with more than one group, matching the
                    // cases where computeData builds the flattened list.
                    if (article != null && Utils.sizeOf(article.subject_groups) > 1) {

                        // Finds the row under the bottom edge of the sticky title, which is the
                        // row the title is about to cover.
                        View stickyInfoView = xrv_newsList.findChildViewUnder(0f, ll_groupTitle == null ? 0 : ll_groupTitle.getHeight());
                        if (stickyInfoView != null) {
                            // The adapter position is shifted down twice, once here and once in
                            // the get below. For example, a row at adapter position 5 gives first
                            // 4 and reads data index 3 for its group name. Rows at adapter
                            // positions 0 and 1 leave the title unchanged.
                            int first = xrv_newsList.getChildAdapterPosition(stickyInfoView) - 1;
                            if (first > 0) {
                                NewsBean stickyInfo = newsBeanAdapter.getData().get(first - 1);
                                setGroupTitleText(stickyInfo.group_name, true);

                            }
                            // Rows tagged with type 2 push the title up while their top is still
                            // below it. For example, with the row top at 40px and a title height
                            // of 100px, the title is translated by -60px. Every other case resets
                            // the translation to 0.
                            if (stickyInfoView.getTag(R.id.FIRST_STICKY_VIEW) != null) {
                                int type = (Integer) stickyInfoView.getTag(R.id.FIRST_STICKY_VIEW);
                                int dealtY = stickyInfoView.getTop();
                                if (type == 2) {

                                    if (dealtY > 0) {
                                        int transY = dealtY - ll_groupTitle.getMeasuredHeight();
                                        ll_groupTitle.setTranslationY(transY);
                                    } else {
                                        ll_groupTitle.setTranslationY(0);
                                    }
                                } else if (type == 3) {
                                    ll_groupTitle.setTranslationY(0);
                                } else {
                                    // 清除 Y 平移
                                    ll_groupTitle.setTranslationY(0);
                                }
                            } else {
                                ll_groupTitle.setTranslationY(0);
                            }

                        } else {

                            // 清除 Y 平移
                            ll_groupTitle.setTranslationY(0);

                        }

                    }
                }
            }
        });
        xrv_newsList.setAdapter(newsBeanAdapter);
    }

    /**
     * 设置分组名称,并选择对应的分组
     */
    public void setGroupTitleText(String groupName, boolean selectGroup) {
        // Text is only reset when it differs, so repeated scroll callbacks do not rewrite the same
        // name.
        if (tv_groupName != null && !TextUtils.equals(tv_groupName.getText().toString(), groupName)) {
            tv_groupName.setText(groupName);
        }
        // The chip is reselected only when asked and when the name changed, which avoids
        // re-notifying and re-scrolling the chip list on every scroll event.
        if (groupAdapter != null && selectGroup && !TextUtils.equals(groupName, groupAdapter.getSelectedGroup())) {//选择分组,并滚动到该分组

            int position = groupAdapter.selectGroupPosition(groupName);
            if (rcv_group != null) {
                rcv_group.smoothScrollToPosition(position);
            }
            groupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The share link falls back to url when share_url is empty; the first flag of the cover pair
     * switches the share type to an image share.
     */
    public void initShareBean(NewsDetailBean newsBean) {
        if (newsBean == null)
            return;
        Pair<Boolean, String> shareCover = newsBean.getShareCoverUrl();
        shareBean = new UMengToolsInit.ShareBean(newsBean.doc_title, TextUtils.isEmpty(newsBean.share_url) ? newsBean.url : newsBean.share_url, shareCover.second, newsBean.getShare_desc());
        if (shareCover.first) {
            shareBean.type = 2;//图片分享
        }
    }


    //按专题列表样式处理稿件的展示类型、图片和标题
    private List<NewsBean> dealListData(List<NewsBean> list) {
        // Changes the beans in place and returns the same list; a null or empty list passes
        // through unchanged. A style image string "a,b" becomes two pictures, a string without a
        // comma becomes a one-element list, and a style title replaces both list_title and
        // doc_title.
        if (list != null && !list.isEmpty()) {
            for (NewsBean i : list) {
                if (i.subjectListStyle > 0) {
                    i.list_type = i.subjectListStyle;
                }
                if (!TextUtils.isEmpty(i.subjectListStyleImg)) {
                    if (i.subjectListStyleImg.contains(",")) {
                        i.list_pics = Arrays.asList(i.subjectListStyleImg.split(","));
                    } else {
                        i.list_pics = Arrays.asList(new String[]{i.subjectListStyleImg});
                    }
                }
                if (!TextUtils.isEmpty(i.subjectListStyleTitle)) {
                    i.list_title = i.doc_title = i.subjectListStyleTitle;
                }
            }
        }
        return list;
    }

    public void initFigureImg(float hw) {
        // For example, a 1080px-wide screen with a ratio of 0.5 gives a 540px image height.
        figureImgHeight = (int) (DensityUtil.getScreenWidth(this) * hw);
        ViewGroup.LayoutParams params = civ_figureImg.getLayoutParams();
        params.height = figureImgHeight;
        civ_figureImg.setLayoutParams(params);
    }

    public void computeData(NewsDetailResponse response) {
        // Each group becomes a header bean with list_type 1221, followed by its articles stamped
        // with the group name. For example, groups A with 2 articles and B with 1 article give
        // [hA, a1, a2, hB, b1], and titlePosition maps A to 1 and B to 4.
        groupAdapter.setData(response.article.subject_groups);
        if (!Utils.isEmpty(response.article.subject_groups)) {
            titlePosition.clear();
            List<NewsBean> data = new ArrayList<>();
            for (NewsTopicGroup news : response.article.subject_groups) {
                NewsBean newsBean = new NewsBean();
                newsBean.list_type = 1221;
                newsBean.group_name = news.group_name;
                newsBean.group_Id = news.group_id;
                data.add(newsBean);
                if (news.group_articles != null) {
                    for (NewsBean bean : news.group_articles) {
                        bean.group_name = news.group_name;
                    }
                    data.addAll(news.group_articles);
                }
            }
            for (int i = 0; i < Utils.sizeOf(data); i++) {
                NewsBean newsBean = data.get(i);
                if (newsBean.list_type == 1221) {
                    titlePosition.put(newsBean.group_name, (i + 1));//记录分组标题在列表中的位置
                }
            }
            Utils.setVisibility(ll_groupTitle, View.VISIBLE);
            if (tv_groupName != null)
                tv_groupName.setText(data.get(0).group_name);

            newsBeanAdapter.setData(dealListData(data));
            if (xrv_newsList != null) {
                // All articles of every group arrive in the detail response, so this list has no
                // further pages.
                xrv_newsList.setHasMore(false);
            }
            // Called after the chips are set so the row count reflects the new groups.
            updateToggleButtonVisibility();
        } else {
            if (xrv_newsList != null) {
                xrv_newsList.setHasMore(false);
            }
        }
    }

    public void displayHeaderData(NewsDetailBean newsBean) {
        if (newsBean == null)
            return;
        //处理专题顶部按钮
        setCollectionImg(isKeep = newsBean.followed);//初始化收藏状态
        Utils.setVisibility(rtv_topic_summary, TextUtils.isEmpty(newsBean.summary) ? View.GONE : View.VISIBLE);
        // A ratio of -1 means the header size is unknown, so the fraction resource gives the
        // fallback height ratio.
        float hw = NewsBean.getHeightWidthProportion(newsBean.header_img_width, newsBean.header_img_height);
        initFigureImg(hw == -1 ? getResources().getFraction(R.fraction.news_topic_figureImg, 1, 1) : hw);
        GlideAppUtils.disPlay(this, newsBean.article_pic, civ_figureImg);
        rtv_topic_title.setText(newsBean.doc_title);
        rtv_topic_summary.setText(newsBean.summary);
    }

    /**
     * 获取稿件详情
     *
     * @param type 首次加载或者刷新
     */
    public void getNewsDetail(LoadType type) {
        showProgressDialog("正在加载...");
        // Request code 0 separates this call from the group list call, whose result handlers are
        // annotated with netRequestCode 4.
        detailCall = CreateTaskFactory.createTask(this, type, NewsApplication.getApi().getNewsDetail(mRequest), 0);
    }

    @MvpNetResult(isSuccess = false)
    public void getNewsDetailTopicFail(String msg, int code, LoadType type) {
        disMissProgress();
        Utils.showLoadingError(lv_loading, code);
        ToastUtils.showTopToast(this, msg);
        // For this code, the presenter returns a Timer, which is kept so finish can cancel it.
        if (code == 10010) {
            timer = NewsDetailPresenter.setResult(this, articleId);
        }
    }

    @MvpNetResult
    public void getNewsDetailTopicSuccess(NewsDetailResponse response, LoadType type) {
        disMissProgress();
        // A response without an article only hides the progress dialog.
        if (response.article != null) {
            this.article = response.article;
            addReadCountdown(); //增加阅读数量
            tongJiData(response.article);
            displayHeaderData(response.article);//头视觉展示
            // The group count picks the mode. More than one group shows chips and uses
            // computeData. Exactly one group hides chips and pages that group by its id. Zero
            // groups loads no list.
            int size = Utils.sizeOf(response.article.subject_groups);
            Utils.setVisibility(rcv_group, size > 1 ? View.VISIBLE : View.GONE);
            if (xrv_newsList != null) {
                xrv_newsList.setLoadMoreEnable(true);//设置可以加载更多
            }
            if (size > 1) {
                computeData(response);
            } else if (size == 1) {//只有一个分组时分页请求该分组的稿件
                NewsTopicGroup newsTopicGroup = response.article.subject_groups.get(0);
                topicListRequest = new NewsDetailTopicListRequest(newsTopicGroup.group_id);
                geTopicNewsListData(LoadType.LOAD);
            }
            uploadLoadTimePair = NewsApplication.scheduleReadTime(true, article == null ? null : article.news_id, response.t);
        }
    }

    /**
     * 获取专题分组的具体数据
     */
    public void geTopicNewsListData(LoadType loadType) {
        // LOAD and FLASH clear the cursor to fetch the first page; MORE sends the sort_number of
        // the last bean already in the adapter.
        if (loadType == LoadType.LOAD || loadType == LoadType.FLASH) {
            ((NewsDetailTopicListRequest) topicListRequest).start = null;
        } else {
            ((NewsDetailTopicListRequest) topicListRequest).start = newsBeanAdapter.getBean(newsBeanAdapter.getData().size() - 1).sort_number;
        }
        // Request code 4 routes the result to getGroupNewsListSuccess or getGroupNewsListFail.
        topicNewsListCall = CreateTaskFactory.createTask(this, loadType, NewsApplication.getApi().getTopicGroupList(topicListRequest), 4);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 4)
    public void getGroupNewsListFail(String msg, int code, LoadType type) {
        ToastUtils.showTopToast(this, msg);
        if (xrv_newsList != null) {
            xrv_newsList.stopFlashOrLoad(type, getString(R.string.news_load_more_error));
        }
    }

    @MvpNetResult(netRequestCode = 4)
    public void getGroupNewsListSuccess(NewsListResponse response, LoadType type) {
        if (xrv_newsList != null) {
            // An empty page reports no more data, which ends paging; each page goes through the
            // same topic-style rewrite as the flattened list.
            xrv_newsList.notifyComplete(type, dealListData(response.article_list), !Utils.isEmpty(response.article_list));
        }
    }

    /**
     * 设置收藏图片
     *
     * @param isCollection 是否已收藏
     */
    public void setCollectionImg(boolean isCollection) {
        if (isCollection) {
            img_collection.setImageResource(R.drawable.newsdetailspage_navigation_collection_red_selected);
        } else {
            // An uncollected icon follows the header fade: the dark icon past the halfway point,
            // the light one before it.
            img_collection.setImageResource(imgPercent > 0.5 ? R.drawable.newsdetailspage_navigation_collection_dark_default : R.drawable.newsdetailspage_navigation_collection_default);
        }
    }


    @Override
    public boolean reLoad(View view) {
        getNewsDetail(LoadType.LOAD);
        return false;
    }

    @Override
    public String getSWEventCode() {
        return "APS0011";
    }

    @Override
    public String getSWPagerTitle() {
        return "专题详情页停留时长";
    }

    @Override
    public String getSWPagerMsg() {
        return "专题页";
    }

    @Override
    public String readPercent() {
        return "100%";
    }

    public void setTitleImgBg(float percent) {
        // Each round button background is a LayerDrawable whose first layer is a GradientDrawable.
        // Its alpha runs opposite to the toolbar's, so the circles fade out as the toolbar turns
        // white.
        GradientDrawable bg_collection = (GradientDrawable) ((LayerDrawable) img_collection.getBackground()).getDrawable(0);//设置顶部按钮背景透明度
        bg_collection.setColor(Utils.adjustColorAlpha(getResources().getColor(R.color.news_topic_navigation_bg), 1 - percent));
        GradientDrawable bg_share = (GradientDrawable) ((LayerDrawable) img_share.getBackground()).getDrawable(0);
        bg_share.setColor(Utils.adjustColorAlpha(getResources().getColor(R.color.news_topic_navigation_bg), 1 - percent));
        GradientDrawable bg_back = (GradientDrawable) ((LayerDrawable) civ_back.getBackground()).getDrawable(0);
        bg_back.setColor(Utils.adjustColorAlpha(getResources().getColor(R.color.news_topic_navigation_bg), 1 - percent));
        setCollectionImg(isKeep);//设置收藏icon
        img_share.setImageResource(percent > 0.5 ? R.drawable.app_navigation_icon_share : R.drawable.app_navigation_icon_share_white);
        civ_back.setImageResource(percent > 0.5 ? R.mipmap.app_navigation_icon_back_dark : R.mipmap.app_navigation_icon_back_white);
        // Padding shrinks as the header collapses: 29px at percent 0, 25px at 0.5 and 21px at 1.
        int padding = (int) (21 + 8 * (1 - percent));
        img_share.setPadding(padding, padding, padding, padding);
        img_collection.setPadding(padding, padding, padding, padding);
        civ_back.setPadding(padding, padding, padding, padding);
    }

    @OnClick({7095, 7824, 7789, 8034, 9316})//civ_back, img_share, img_collection, ll_groupTitle, txt_toggle_group
    @Optional
    @Override
    public void onClick(View view) {
        int id_view = view.getId();
        if (id_view == R.id.civ_back) {
            onBackPressed();
        } else if (id_view == R.id.img_share) {//分享
            // Sharing opens only when the article allows it; the dialog adds a report entry wired
            // to this article's id.
            if (article != null && article.support_share)//当可以分享的时候才能分享
                ShareUtils.showShareDialogWithOptions(this, shareBean, article, null, null, ShareUtils.createReportClickListener(this, article.news_id, 3), XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_report_dialog, ShareDialog.SHARE_REPORT_TITLE));
        } else if (id_view == R.id.img_collection) {//收藏
            if (article != null)
                collectionOrZan(true);
        } else if (id_view == R.id.ll_groupTitle) {
            // The tapped header's name is matched against the groups to find its index, with 0
            // used when no name matches. The more page then receives the article and that index.
            TextView groupName = view.findViewById(R.id.tv_groupName);
            if (groupName != null) {
                String group_text = groupName.getText().toString();
                int group_position = 0;
                for (int i = 0; i < Utils.sizeOf(article.subject_groups); i++) {
                    if (TextUtils.equals(group_text, article.subject_groups.get(i).group_name)) {
                        group_position = i;
                        break;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable(articleKey, article);
                bundle.putInt(newsBeanKey, group_position);
                JumpUtils.activityJump(this, R.string.news_type_SUBJECT_Path_newMore, bundle, ToMoreActivityRequestCode);
            }
        } else if (id_view == R.id.txt_toggle_group) {
            toggleGroupExpand();  // 处理展开/收起
        }
    }

    /**
     * 收藏网络请求结果
     *
     * @param msg  错误信息
     * @param code 错误码
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    @Override
    public void newsCollectionFail(String msg, int code) {
        super.newsCollectionFail(msg, code);
    }

    @MvpNetResult(netRequestCode = 2)
    @Override
    public void newsCollectionSuccess(BaseResponse response) {
        super.newsCollectionSuccess(response);
        // Copies the collection flag into the article so it stays in step with isKeep and the
        // icon.
        article.followed = isKeep;
        setCollectionImg(isKeep);//设置收藏图标
    }

    @Override
    public void onItemClick(View itemView, Object itemData, int position) {
        // Group header rows reuse the sticky title click path through their own ll_groupTitle
        // view; all other rows open through the base handler and then send a list click analytics
        // event.
        if (itemData instanceof NewsBean && ((NewsBean) itemData).list_type == 1221) {//点击分组标题时按分组标题栏的点击处理
            onClick(itemView.findViewById(R.id.ll_groupTitle));
        } else {
            super.onItemClick(itemView, itemData, position);

            if (itemData instanceof NewsBean) {
                NewsBean bean = (NewsBean) itemData;
                Analytics.createPageBuilder(getApplicationContext(), "20002", "专题页", false)
                        .setEventName("专题稿件列表点击")
                        .setMlfId(bean.mlf_id)
                        .setArticleId(bean.news_id)
                        .setChannelId(bean.channel_id)
                        .setChannelName(bean.channel_name)
                        .setTitle(bean.list_title)
                        .setUrl(bean.url)
                        .setObjectType("C01")
                        .build().send();
            }
        }
    }

    public void tongJiData(NewsDetailBean data) {
        // The page type is set before the analytics event and share setup, which both read this
        // bean.
        data.pageType = 1;//专题页
        onPageStart();
        NewsDetailPresenter.onSHWAnalyticsEvent(data, 0, null);
        initShareBean(data);//初始化分享
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pending detail and group list calls are cancelled before the base teardown runs.
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
        }
        if (topicNewsListCall != null && !topicNewsListCall.isCanceled()) {
            topicNewsListCall.cancel();
        }
        super.onDestroy();

    }

    @Override
    public void finish() {
        super.finish();
        // Cancels the timer created on the failure path for code 10010.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void setStatusBarTextColor() {
        super.setStatusBarTextColor();
        // Sizes the status bar spacer view to the status bar height.
        View view = findViewById(R.id.view_status_bar);
        StatusBarUtils.setStatusBar(this, view);
        StatusBarUtils.setStatusBarHeight(view);
    }

    /**
     * 切换分组展开/收起状态
     */
    private void toggleGroupExpand() {
        if (rcv_group == null || txt_toggle_group == null) {
            return;
        }

        // The flag flips first. Expanded means wrap_content, an up arrow and a top margin on the
        // button; collapsed means COLLAPSED_HEIGHT, a down arrow and zero margin.
        isGroupExpanded = !isGroupExpanded;

        // 获取分组列表的 LayoutParams
        ConstraintLayout.LayoutParams groupParams =
            (ConstraintLayout.LayoutParams) rcv_group.getLayoutParams();

        // 获取按钮的 LayoutParams
        ConstraintLayout.LayoutParams buttonParams =
            (ConstraintLayout.LayoutParams) txt_toggle_group.getLayoutParams();

        if (isGroupExpanded) {
            // 展开状态：显示所有内容
            groupParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            txt_toggle_group.setText("收起");
            txt_toggle_group.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);

            // 调整按钮位置，留出间距
            buttonParams.topMargin = getResources().getDimensionPixelSize(R.dimen.DIMEN_N15);
        } else {
            // 收起状态：显示固定高度的内容
            groupParams.height = COLLAPSED_HEIGHT;
            txt_toggle_group.setText("展开");
            txt_toggle_group.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);

            // 恢复按钮位置
            buttonParams.topMargin = 0;
        }

        // 应用更改
        rcv_group.setLayoutParams(groupParams);
        rcv_group.setLayoutParams(groupParams);

        // 请求重新布局
        rcv_group.requestLayout();
        rcv_group.invalidate();

        // 如果有父容器，也请求重新布局
        View parent = (View) rcv_group.getParent();
        if (parent != null) {
            parent.requestLayout();
            parent.invalidate();
        }
    }

    /**
     * 更新按钮显示状态
     * 当分组数据发生变化时调用此方法
     */
    private void updateToggleButtonVisibility() {
        if (rcv_group == null || txt_toggle_group == null) {
            return;
        }

        // 使用 post 延迟执行，确保获取到准确的行数
        rcv_group.post(() -> {
            // Runs after layout so the flow manager has computed its rows. For example, 6 rows
            // show the button and start collapsed, while 3 rows hide the button and show every
            // chip.
            int rowCount = flowLayoutManager.getLineRows().size();

            // 获取 rcv_group 的 LayoutParams
            ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) rcv_group.getLayoutParams();

            // 根据行数动态显示或隐藏展开/收起按钮
            if (rowCount > 4) {
                // 超过4行，显示按钮
                txt_toggle_group.setVisibility(View.VISIBLE);
                // 默认收起状态
                isGroupExpanded = false;
                params.height = COLLAPSED_HEIGHT;
                txt_toggle_group.setText("展开");
            } else {
                // 不超过4行，隐藏按钮
                txt_toggle_group.setVisibility(View.GONE);
                // 设置为展开状态，wrap_content 可以确保显示所有内容
                isGroupExpanded = true;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // 应用布局参数并请求重新布局
            rcv_group.setLayoutParams(params);
            rcv_group.requestLayout();
        });
    }

    /**
     * 处理从更多页面返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only results from the more page. An extra of 1 marks the article collected, -1
        // leaves the state unchanged, and any other value marks it uncollected; the icon is
        // refreshed in every case.
        if (resultCode == RESULT_OK && requestCode == ToMoreActivityRequestCode){
            final int  val = data.getIntExtra("followed", -1);
            if(val != -1){
                article.followed = val == 1;
                isKeep = article.followed;
            }
            setCollectionImg(isKeep);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

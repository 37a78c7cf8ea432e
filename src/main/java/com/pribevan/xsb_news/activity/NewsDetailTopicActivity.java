/*
 * Shows a topic page with a header image sized from the screen width and a list of the topic's
 * articles for one selected group. Groups can be picked from a strip inside the list header or
 * from a tab bar that appears over the list once that strip scrolls up under the title. Results
 * tagged with request code 1 load the topic, fill the header and start group 0 through changeGroup
 * and loadGroupData. Results tagged with code 3 then fill or extend the list. choosePosition, the
 * reused request cursor and loadType link these steps, and flag remembers the title bar's last
 * transparency so repeated scroll events don't resend it.
 */
package com.pribevan.xsb_news.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.bean.NewsTopicGroup;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.request.NewsDetailTopicListRequest;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

/**
 * description： 专题详情页
 */
public class NewsDetailTopicActivity extends NewsDetailActivity<NewsDetailPresenter> implements XRecyclerView.XRecyclerViewListener, XRecyclerView.OnHeaderHeightChangeListener {
    @BindView(R2.id.vtl_title)
    ViewPagerTabLayout vtl_title;
    @BindView(R2.id.civ_figureImg)
    CircleImageView civ_figureImg;

    /**
     * Article list adapter; loadMore reads its last item's sort_number as the paging cursor.
     */
    protected NewsBeanListAdapter adapter;
    private static final int maxGroupTextLength = Integer.MAX_VALUE;
    /**
     * Header image height in pixels: screen width times the news_topic_figureImg fraction, plus
     * the status bar height when the white status bar option is on. It also sets the list's top
     * padding and is the base of the pull-down zoom.
     */
    int figureImgHeight;
    boolean news_topic_ItemIsStroke;
    boolean news_topic_init_StatusBarWhite;
    /**
     * 0 before the first call, 1 while the title bar is transparent, 2 while it is opaque.
     */
    int flag;
    public int choosePosition;//选中的分组位置
    /**
     * One request object is reused for every group load; start is the paging cursor (null means
     * first page) and the group id is replaced on each group switch.
     */
    NewsDetailTopicListRequest request;
    /**
     * Kind of the latest group load, read back when its result arrives so the list knows whether
     * to replace or append.
     */
    LoadType loadType;
    RecyclerView.OnScrollListener onScrollListener;
    BaseRecyclerAdapter<NewsTopicGroup, BaseRecycleViewHolder> groupAdapter;
    /**
     * Latest topic response; the group click callback reads this field, not the response the
     * adapter was first built with.
     */
    private NewsDetailResponse groupResponse;
    UMengToolsInit.ShareBean shareBean;

    @Override
    protected boolean useNewStyle() {
        return false;
    }

    @Override
    public void initView(NewsDetailPresenter presenter) {
        request = new NewsDetailTopicListRequest();
        news_topic_ItemIsStroke = getResources().getBoolean(R.bool.news_topic_ItemIsStroke);
        /**
         * 布局改变，中心图片的长宽比
         */
        figureImgHeight = (int) (DensityUtil.getScreenWidth(this) * getResources().getFraction(R.fraction.news_topic_figureImg, 1, 1));
        // Example: a 1080 px wide screen with a fraction of 0.5 gives 540 px; with a 72 px status
        // bar the image becomes 612 px, and its content is padded down by 70 px to clear the bar.
        if ((news_topic_init_StatusBarWhite = getResources().getBoolean(R.bool.news_topic_init_StatusBarWhite))) {
            //透明状态栏 用于判断是否设置全沉浸式状态栏
            int themeColor = Color.WHITE;
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            // 沉浸式状态栏会导致原来的高度发生改变所以要加上对应状态栏的高度
            figureImgHeight += statusBarHeight;
            // Below API 23 the status bar background uses statusBarColor instead of white.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                themeColor = getResources().getColor(R.color.statusBarColor);
            }
            civ_figureImg.setPadding(0, statusBarHeight - 2, 0, 0);
            titleView.getView_statusBar().setBackgroundColor(themeColor);
        }
        super.initView(presenter);
        // Starts transparent; the right-side title buttons stay hidden until
        // getNewsTopicGroupSuccess shows them.
        setTitleBackground(true);
        Utils.setVisibilityIfChanged(titleView.getTv_right_two(), View.INVISIBLE);
        Utils.setVisibilityIfChanged(titleView.getImb_right_one(), View.INVISIBLE);

        ViewGroup.LayoutParams layoutParams = civ_figureImg.getLayoutParams();
        layoutParams.height = figureImgHeight;
        civ_figureImg.setLayoutParams(layoutParams);
    }

    /**
     * 设置标题栏背景透明度
     *
     * @param trans 是否透明
     */
    public void setTitleBackground(boolean trans) {
        // flag makes repeated calls cheap: scroll events call this continuously, and only a real
        // switch between transparent and opaque reaches presenter.changeTitle.
        if (trans) {
            if (flag != 1) {//状态未变时不重复设置
                flag = 1;
                Utils.setVisibilityIfChanged(titleView != null ? titleView.getView_line() : null, View.GONE);
                presenter.changeTitle(true, isKeep);
            }
        } else {
            if (flag != 2) {//状态未变时不重复设置
                flag = 2;
                Utils.setVisibilityIfChanged(titleView != null ? titleView.getView_line() : null, View.VISIBLE);
                presenter.changeTitle(false, isKeep);
            }
        }
    }

    @Override
    protected void initRecyclerView() {
        if (xrv_newsDetail != null) {
            Utils.setFixedSize(xrv_newsDetail);
            xrv_newsDetail.setXRecyclerViewListener(this)
                    .setOnHeaderHeightChangeListener(this)
                    .setAdapter(adapter = new NewsBeanListAdapter(this));
            adapter.setOnItemClickListener(this);
            // The list is padded down by the image height minus
            // news_NewsTopicXRecyclerViewPaddingTop, so its first rows overlap the bottom of the
            // header image; e.g. 612 px minus 40 px gives 572 px.
            int paddingTop = (int) (figureImgHeight - getResources().getDimension(R.dimen.news_NewsTopicXRecyclerViewPaddingTop));
            xrv_newsDetail.setPadding(0, paddingTop, 0, 0);
            xrv_newsDetail.addOnScrollListener(onScrollListener = new RecyclerView.OnScrollListener() {
                Rect groupTabRect = new Rect();
                Rect titleTextRect = new Rect();

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    //获取专题头部视图
                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Position 1 is taken as the topic header; once it is scrolled off and
                    // recycled the lookup returns null and the title bar keeps its last state.
                    View header = layoutManager.findViewByPosition(1);
                    // The title bar stays transparent while the header's top is below the title
                    // bar height and turns opaque once it rises to that height or above.
                    if (header != null) {
                        //判断标题栏停留的切换
                        setTitleBackground(header.getTop() > getResources().getDimension(R.dimen.xsb_view_title_view_height));

                        //标题滚动时需要变化的判断
                        TextView tv_topic_title = header.findViewById(R.id.rtv_topic_title);
                        tv_topic_title.getGlobalVisibleRect(titleTextRect);
                        // True when the title text's visible top is within two thirds of its
                        // height from the screen top; e.g. a 60 px title shows in the bar once its
                        // top is at 40 px or less.
                        boolean displayHalf = titleTextRect.top <= (titleTextRect.bottom - titleTextRect.top) / 1.5f;
                        if (article != null) {
                            titleView.setTitle(displayHalf ? article.doc_title : "");
                        }
                        //判断分组选择栏是否显示
                        View viewById = header.findViewById(R.id.vpt_group);
                        // The tab bar is only toggled once getGroupAdapter has created the group
                        // adapter.
                        if (viewById != null && groupAdapter != null) {
                            viewById.getGlobalVisibleRect(groupTabRect);
                            // Same two-thirds rule as the title: the tab bar fades in as the
                            // header's group strip nears the top and fades out when it comes back
                            // down.
                            Utils.setVisibilityAnimated(vtl_title, groupTabRect.top <= (groupTabRect.bottom - groupTabRect.top) / 1.5f ? View.VISIBLE : View.GONE, R.anim.news_topic_alpha_in, R.anim.news_topic_alpha_out);
                        }
                    }
                }
            });
        }
    }

    public ViewPagerTabLayout.OnTabChangeListener getTabChangeListener(final NewsDetailResponse response) {
        return new ViewPagerTabLayout.OnTabChangeListener() {
            @Override
            public void onTabChanged(int unchooseItem, int chooseItem) {
                // A tab choice is mirrored into the header strip by redrawing its items before the
                // group loads.
                choosePosition = chooseItem;
                groupAdapter.notifyDataSetChanged();
                changeGroup(response, chooseItem);
            }
        };
    }

    /**
     * 切换分组并从第一页加载
     *
     * @param position 分组位置
     */
    public void changeGroup(NewsDetailResponse response, int position) {
        //重置滚动状态
        if (xrv_newsDetail != null)
            xrv_newsDetail.getLayoutManager().scrollToPosition(0);
        // Replays a scroll event at offset 0 so the title bar, title text and tab bar are
        // recomputed for the top position right away.
        if (onScrollListener != null)
            onScrollListener.onScrolled(xrv_newsDetail, 0, 0);
        Utils.setVisibilityIfChanged(vtl_title, View.GONE);
        //置为第一页加载
        request.start = null;
        // position must be a valid index into subject_groups; loadGroupData also clears start for
        // a LOAD.
        loadGroupData(request.setGroupId(response.article.subject_groups.get(position).group_id), LoadType.LOAD);
    }

    @Override
    public String getSWPagerMsg() {
        return "专题详情页";
    }

    @Override
    public String getSWPagerTitle() {
        return "专题详情页停留时长";
    }

    @Override
    public boolean isUploadReadTime() {
        return false;
    }

    /**
     * title view右二按钮 分享实现
     *
     * @param view 右二按钮
     */
    @Override
    protected void onRightTwoClick(View view) {
        if (article != null && article.support_share) {
            // shareBean is only built when the topic loads, and the article check keeps this from
            // running before then.
            ShareUtils.showShareDialog(this, shareBean, article);
        }
    }

    /**
     * title view右一图片 收藏实现
     *
     * @param view 右一图片
     */
    @Override
    protected void onRightOneClick(View view) {
        //必须有article数据才能收藏
        if (article != null) {
            collectionOrZan(true);
        }
    }

    @Override
    @MvpNetResult(netRequestCode = 2)
    public void newsCollectionSuccess(BaseResponse result) {
        // The icon is drawn from the inverse of isKeep before the parent handler runs.
        setRightImg(!isKeep);
        super.newsCollectionSuccess(result);
    }

    @Override
    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    public void newsCollectionFail(String message, int code) {
        super.newsCollectionFail(message, code);
    }

    public void setRightImg(boolean keepState) {
        int image;
        // The red selected icon is used while collected and the dark default icon otherwise.
        if (keepState) {
            image = flag == 1 ? R.drawable.newsdetailspage_navigation_collection_red_selected : R.drawable.newsdetailspage_navigation_collection_red_selected;
        } else {
            image = flag == 1 ? R.drawable.newsdetailspage_navigation_collection_dark_default : R.drawable.newsdetailspage_navigation_collection_dark_default;
        }
        titleView.setRightOneImge(image);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void getNewsTopicGroupFail(String message, int code) {
        // A failed topic load is handled the same way as a failed article detail load.
        super.getNewsDetailFail(message, code);
    }

    @MvpNetResult(netRequestCode = 1)
    public void getNewsTopicGroupSuccess(NewsDetailResponse result) {
        article = result.article;
        // The collect button is shown whenever the topic loads, the share button only when the
        // article supports sharing.
        Utils.setVisibilityIfChanged(titleView.getImb_right_one(), View.VISIBLE);
        Utils.setVisibilityIfChanged(titleView.getTv_right_two(), article.support_share ? View.VISIBLE : View.INVISIBLE);
        //直接置为专题
        article.pageType = 1;
        //同步收藏状态
        isKeep = article.followed;
        GlideAppUtils.disPlay(this, result.article.article_pic, civ_figureImg);

        presenter.initNewsTopicHeader(result, xrv_newsDetail, vtl_title);
        //设置选中栏目
        if (Utils.isEmpty(result.article.subject_groups)) {//没有分组时直接停止加载
            if (lv_loading != null) lv_loading.stopLoading();
        } else {
            // Loading group 0 leaves the loading view running until groupListSuccess or
            // groupListFail stops it.
            changeGroup(result, 0);
        }
        if (xrv_newsDetail != null)
            xrv_newsDetail.stopFlashOrLoad(LoadType.FLASH);
        adapter.notifyDataSetChanged();
        //初始化分享信息
        shareBean = new UMengToolsInit.ShareBean(article.doc_title, TextUtils.isEmpty(article.share_url) ? article.url : article.share_url, article.article_pic, article.getShare_desc());

        setRightImg(isKeep);
        // Called last, once the header, first group load, share data and title buttons are set up.
        onPageStart();
    }

    /**
     * 获取该内容下栏目分组列表
     *
     * @param response 专题详情信息
     * @return 适配器
     */
    public BaseRecyclerAdapter getGroupAdapter(NewsDetailResponse response) {
        // The adapter is built once. Its click callback uses the latest response, while later
        // calls only swap in the data.
        groupResponse = response;
        if (null == groupAdapter) {
            (groupAdapter = new BaseRecyclerAdapter<NewsTopicGroup, BaseRecycleViewHolder>(response.article.subject_groups, R.layout.news_item_newsdetail_topic_group) {
                @Override
                protected void setViewData(BaseRecycleViewHolder holder, NewsTopicGroup bean, int position) {
                    RoundTextView group = (RoundTextView) holder.itemView;
                    group.setText(bean.group_name, maxGroupTextLength);
                    // The selected group gets the app theme colour and white text; the others get
                    // the group background and text colours.
                    if (position == choosePosition) {
                        group.setRoundBg(AppBaseConfigUtils.getInstance().getAppThemeColor(), news_topic_ItemIsStroke && position != choosePosition);
                    } else {
                        group.setRoundBg(getResources().getColor(R.color.news_topicGroupItemTextRoundBg), news_topic_ItemIsStroke && position != choosePosition);
                    }
                    group.setTextColor(position == choosePosition ? getResources().getColor(R.color.white) : getResources().getColor(R.color.news_topicGroupItemTextColor));
                }
            }).setOnItemClickListener(new OnItemClickListener<NewsTopicGroup>() {
                @Override
                public void onItemClick(View view, NewsTopicGroup bean, int position) {
                    //重复点击同一分组不处理
                    if (choosePosition == position) return;
                    // Moves the tab bar to the same index, so both selectors agree before the list
                    // reloads.
                    choosePosition = position;
                    groupAdapter.notifyDataSetChanged();
                    vtl_title.onPagerChange(choosePosition);
                    changeGroup(groupResponse, position);
                }
            });
        } else {
            groupAdapter.setData(response.article.subject_groups);
        }
        return groupAdapter;
    }

    @MvpNetResult(netRequestCode = 3)
    public void groupListSuccess(NewsListResponse result) {
        if (lv_loading != null) lv_loading.stopLoading();
        // The third argument is whether this page holds at least 20 articles.
        if (xrv_newsDetail != null)
            xrv_newsDetail.notifyComplete(loadType, result.article_list, Utils.hasAtLeast20(result.article_list));
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 3)
    public void groupListFail(String errorMsg, int errorCode) {
        // Errors show a toast, stop the full-screen loader and put a load error message on the
        // list for the current loadType.
        ToastUtils.showTopToast(this, errorMsg);
        if (lv_loading != null) lv_loading.stopLoading();
        if (xrv_newsDetail != null)
            xrv_newsDetail.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error));
    }

    @Override
    public void onFlash() {
        // Refresh reloads the whole topic through the parent's loadData, and the selection index
        // is reset to group 0 to match.
        choosePosition = 0;
        loadData(mRequest, false);
    }

    @Override
    public void loadMore() {
        // Reuses the shared request, so the next page stays in the currently selected group.
        loadGroupData(request, LoadType.MORE);
    }

    @Override
    public void heightChange(float ratio) {
        //下拉时头部图片的放大效果
        float nextRatio = (figureImgHeight + ratio * 2) / (float) figureImgHeight * 1.0f;
        // The image scales by (height + 2 × ratio) / height; e.g. a 600 px image pulled by 30
        // gives 660 / 600 = 1.1.
        civ_figureImg.setScaleX(nextRatio);
        civ_figureImg.setScaleY(nextRatio);
    }

    @Override
    public String readPercent() {
        // Topic pages always report themselves as fully read.
        return "100%";
    }

    //加载分组
    public void loadGroupData(NewsDetailTopicListRequest request, LoadType loadType) {
        // Stored before the request so the result handlers know whether it was a first page, a
        // refresh or a next page.
        this.loadType = loadType;
        if (loadType == LoadType.LOAD || loadType == LoadType.FLASH) {
            //第一页或者刷新
            request.start = null;
        } else {
            // Paging continues after the last loaded article's sort_number, so a MORE load needs
            // at least one loaded article.
            request.start = adapter.getBean(adapter.getData().size() - 1).sort_number;
        }
        presenter.getNewsTopicListGroup(request);
    }
}

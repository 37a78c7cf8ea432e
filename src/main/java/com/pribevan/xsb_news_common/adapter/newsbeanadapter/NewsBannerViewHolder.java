/*
 * Binds one news-list carousel item: a looping ViewPager of banner pages, an optional thumbnail
 * strip, a blurred background, and either a numeric page index or dot indicators. bindData sizes
 * the header from the bean's image ratio and installs a NewsTabBannerAdapter whose very large page
 * count lets the pager scroll as if endless. It then registers a HeaderViewPagerChangeListener. On
 * each selection the listener maps the raw pager position back to a list index, updates the title,
 * tag and indicators, refreshes the strip and background, and starts or drops inline video. The
 * videoPlayer field is shared by playVideoAt, startBannerVideo, the listener and releaseVideo, and
 * is mirrored into VideoPlayerViewManager.currentPlayer so a new start can release the player
 * registered before it.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.NetUtils;
import com.pribevan.video.Utils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.MyViewPager;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.adapter.ViewPagerIndicatorUtils;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.itemDecoration.BannerBottomItemDecoration;
import com.pribevan.xsb_news_common.listener.SimpleVideoInfoListener;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;
import com.selrovel.core.common.glide.GlideApp;

import java.util.List;

import transformations.BlurTransformation;

/**
 * description：新闻列表类型的 轮播图
 */
public class NewsBannerViewHolder extends NewsBeanViewHolder {

    /**
     * Multiplier for the starting pager item, so the carousel begins on the first banner with room
     * to scroll both ways. With 5 banners bindData starts at item 5000, and 5000 % 5 = 0 is the
     * first banner; about 5000 pages remain before item 0 and far more after it within the
     * 1,000,000 page count.
     */
    static final int LOOP_BASE = 1000;

    final TextView tagView;
    final TextView titleView;
    TextView pageOneView;
    TextView pageTwoView;

    ViewGroup indexGroup;
    View maskView;
    LinearLayout pointLayout;
    MyViewPager pager;
    /**
     * Listener registered by the latest bind, kept so the next bind on this holder can remove it
     * before adding its own.
     */
    HeaderViewPagerChangeListener pageListener;

    NewsBeanListAdapter listAdapter;

    //轮播底部部分
    RecyclerView bottomRecycler;
    BaseRecyclerAdapter bottomAdapter;
    View headerView;
    int headerPadding;
    int headerMarginTop;
    View cardView;
    float bottomSpace = 0f;
    /**
     * Total width of the three gaps between thumbnails, three times the per-item spacing passed to
     * BannerBottomItemDecoration.
     */
    float bottomGap;
    /**
     * Thumbnail width chosen so about 3.95 thumbnails fit across the strip.
     */
    int bottomImageWidth;

    ImageView bgImage;
    View bgBgView;

    NewsBannerViewHolder(View itemView, int style) {
        super(itemView, style);

        bottomRecycler = itemView.findViewById(R.id.rlvBanner);
        maskView = itemView.findViewById(R.id.view_zhezhao);
        titleView = itemView.findViewById(R.id.tv_bannerTitle);
        indexGroup = itemView.findViewById(R.id.ll_pageIndex);
        pageOneView = itemView.findViewById(R.id.tv_bannerPage_one);
        pageTwoView = itemView.findViewById(R.id.tv_bannerPage_two);
        tagView = itemView.findViewById(R.id.tv_tag);
        pointLayout = itemView.findViewById(R.id.ll_point);
        headerView = itemView.findViewById(R.id.fl_banner_header);
        headerPadding = (int) headerView.getResources().getDimension(R.dimen.new_news_item_banner_img_item_space);
        headerMarginTop = (int) headerView.getResources().getDimension(R.dimen.new_banner_marginTop);
        NewsCommonUtils.setVisibility(itemView.findViewById(R.id.view_line), View.INVISIBLE);
        cardView = itemView.findViewById(R.id.cardParent);

        //底部图片
        float shape = itemView.getResources().getDimension(R.dimen.new_news_banner_bottom_img_space);
        bottomSpace = itemView.getResources().getDimension(R.dimen.newsBannerBottomBannerSpace);
        bottomGap = shape * 3f;
        // Worked example: screenWidth 1080, bottomSpace 30, spacing 10 (gap 30) gives (1080 - 60 -
        // 30) / 3.95 ≈ 250.6, truncated to 250.
        bottomImageWidth = (int) ((screenWidth - bottomSpace - bottomSpace - bottomGap) / 3.95f);
        // Strip height keeps a 38:67 ratio to the thumbnail width: 250 * 38 / 67 = 141 with
        // integer division.
        bottomRecycler.getLayoutParams().height = bottomImageWidth * 38 / 67;
        bottomRecycler.addItemDecoration(new BannerBottomItemDecoration((int) shape));

        bgImage = itemView.findViewById(R.id.imgBg);
        bgBgView = itemView.findViewById(R.id.imgBgBg);
    }

    @Override
    public void bindData(int position, NewsBean bean) {
        // The pager is looked up again on every bind, and the later methods in this class read
        // this field.
        pager = itemView.findViewById(R.id.vp_pager);
        if (pager != null)
            pager.setCanLoop(true);
        /* 设置比例 */
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();

        // When the bean supplies no usable ratio (-1), the resource fraction is used instead.
        float ratio = NewsBean.getHeightWidthProportion(bean.carousel_img_width, bean.carousel_img_height);
        if (ratio == -1)
            ratio = resources.getFraction(R.fraction.news_banner_item_ratio, 1, 1);

        lp.width = (int) screenWidth;
        // The ratio applies to the width minus the padding on both sides, and the top margin is
        // added twice. Example: width 1080, padding 15, ratio 0.5, margin 10 gives (1080 - 30) *
        // 0.5 + 20 = 545.
        lp.height = (int) ((lp.width - headerPadding * 2) * ratio) + headerMarginTop * 2;
        headerView.setLayoutParams(lp);

        List list = bean.column_news_list;
        // A new pager adapter is built on every bind from the bean's column_news_list.
        NewsTabBannerAdapter adapter = new NewsTabBannerAdapter(list);
        pager.setAdapter(adapter);

        int size = bean.column_news_list == null ? 0 : bean.column_news_list.size();
        // An empty list gives item 0. A single item gives a requested item of 1000, which
        // ViewPager clamps to its only page because the adapter count is then 1.
        pager.setCurrentItem(size * LOOP_BASE, false);

        HeaderViewPagerChangeListener listener =
                new HeaderViewPagerChangeListener(bean.column_news_list, titleView, indexGroup,
                        tagView);
        // The listener is added only after setCurrentItem, so it never receives the initial
        // selection. This posted call replays that selection later, once the starting pages can be
        // found by their ids.
        pager.post(() -> {
            notifySelectedPage(listener);//处理切换banner数据
        });
        // Each bind replaces the listener added by the previous bind on the same pager.
        if (pageListener != null)
            pager.removeOnPageChangeListener(pageListener);
        pageListener = listener;
        pager.addOnPageChangeListener(listener);

        //设置底部
        NewsCommonUtils.setVisibility(bottomRecycler, bean.carousel_style == 2 && bean.column_news_list != null && bean.column_news_list.size() > 1 ? View.VISIBLE : View.GONE);
        if (bottomRecycler.getVisibility() == View.VISIBLE) {
            // Each bind creates a fresh strip adapter over the same list the pager uses.
            bottomAdapter = new BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder>(bean.column_news_list,
                    R.layout.news_item_news_list_banner_bottom_item) {
                @Override
                protected void setViewData(BaseRecycleViewHolder holder, NewsBean bean, int position) {
                    ImageView imageView = (ImageView) holder.getView(R.id.imgItem);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = bottomImageWidth;
                    layoutParams.height = bottomImageWidth * 42 / 76;
                    imageView.setLayoutParams(layoutParams);

                    // The thumbnail for the banner now shown gets 2dp padding. With pager item
                    // 5002 and 5 thumbnails, 5002 % 5 = 2, so position 2 is padded and the others
                    // get 0.
                    int padding = pager.getCurrentItem() % getItemCount() == position ? DensityUtil.dip2px(holder.itemView.getContext(), 2f) : 0;
                    imageView.setPadding(padding, padding, padding, padding);

                    // Inside this method the bean parameter refers to the thumbnail's own item,
                    // not the outer bound bean.
                    GlideApp.with(imageView).load(bean.getBannerImagePic()).into(imageView);
                }
            };
            bottomRecycler.setAdapter(bottomAdapter);
            bottomAdapter.setOnItemClickListener((OnItemClickListener<NewsBean>) (itemView, bean1, pos) -> onBottomItemClick(itemView, bean1, pos));
        }

        //set背景
        NewsCommonUtils.setVisibility(bgImage, bean.carousel_style == 2 ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(bgBgView, bean.carousel_style == 2 ? View.VISIBLE : View.GONE);

        if (headerView != null)
            headerView.setBackgroundResource(bean.carousel_style == 2 ? R.color.transparent : R.color.white);

        // Indicators: none for zero or one banner, the number index when the resource flag is set,
        // dot indicators otherwise.
        if (size <= 1) {
            NewsCommonUtils.setVisibility(indexGroup, View.GONE);
            NewsCommonUtils.setVisibility(pointLayout, View.GONE);
        } else if (indexGroup.getContext().getResources().getBoolean(R.bool.news_banner_show_number_index)) {
            //共几张图
            NewsCommonUtils.setVisibility(indexGroup, View.VISIBLE);
            NewsCommonUtils.setVisibility(pointLayout, View.GONE);
        } else {
            NewsCommonUtils.setVisibility(indexGroup, View.GONE);
            NewsCommonUtils.setVisibility(pointLayout, View.VISIBLE);
            showPointIndicators(pointLayout, size);
        }
    }

    /**
     * Rebuilds the dot row from scratch, inflating one dot per banner and marking only the first
     * as selected. A null layout is ignored, and zero or one banner leaves the row empty.
     */
    public static void showPointIndicators(LinearLayout layout, int len) {
        if (layout == null)
            return;

        layout.removeAllViews();
        if (len == 0 || len == 1)
            return;
        int style = layout.getResources().getInteger(R.integer.new_tab_header_point_style);
        NewsCommonUtils.setVisibility(layout, View.VISIBLE);
        for (int i = 0; i < len; i++) {
            View view = LayoutInflater.from(layout.getContext()).inflate(R.layout.news_item_viewpager_item_point, layout, false);
            layout.addView(view);
            ViewPagerIndicatorUtils.INSTANCE.setIndicatorAppThemeColorChoose(view, i == 0, style);
        }
    }

    private void notifySelectedPage(HeaderViewPagerChangeListener listener) {
        // Feeds the pager's current raw position to the listener, exactly as a user swipe would.
        listener.onPageSelected(pager.getCurrentItem());
    }

    private void onBottomItemClick(View view, NewsBean bean, int pos) {
        // The strip position of the banner now shown, found as the raw item modulo the thumbnail
        // count.
        int realIndex = pager.getCurrentItem() % bottomAdapter.getItemCount();
        // Moves by the offset within the current loop cycle. From item 5002 with 5 thumbnails,
        // clicking position 4 goes to 5004 and clicking position 0 goes back to 5000.
        pager.setCurrentItem(pager.getCurrentItem() + (pos - realIndex), true);
        jumpToNews(bean, view.getContext());
    }

    public boolean canPlay() {
        return true;
    }

    /**
     * Opens the news item by routing on its url, passing the whole bean under "news_bean", then
     * sends a click analytics event.
     */
    public void jumpToNews(NewsBean bean, Context context) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("news_bean", bean);
        JumpUtils.activityJump(context, bean.url, bundle);

        Analytics.createPageBuilder(context, "20002", "首页", false)
                .setEventName("新闻列表点击")//点击事件
                .setMlfId(bean.mlf_id)//mlfid
                .setContentId(bean.id_2)//内容id
                .setChannelId(bean.channel_id)//栏目id
                .setChannelName(bean.channel_name)//栏目名称
                .setTitle(bean.list_title)//列表标题
                .setUrl(bean.url)//跳转的地址
                .setContentType("C01").build()//内容类型
                .send();
    }

    /**
     * 获取 itemView 在 view 中的可见高度
     */
    public int getVisibleHeight(View view) {
        // Compares screen positions of the given view and this item. Example: view spans 100–900,
        // item top is 50 with height 300 (bottom 350); the item starts above the view, so 350 -
        // 100 = 250 is returned.
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);

        int top = loc[1];
        int bottom = top + view.getMeasuredHeight();

        int[] locItem = new int[2];
        itemView.getLocationOnScreen(locItem);

        int topItem = locItem[1];
        int bottomItem = topItem + itemView.getMeasuredHeight();

        // When the item crosses both edges, this first branch wins and only the top overlap is
        // measured.
        if (topItem < top)
            return bottomItem - top;

        if (bottomItem > bottom)
            return bottom - topItem;

        // An item lying fully inside the view reports its full measured height.
        return itemView.getMeasuredHeight();
    }

    /**
     * Starts video for the banner now shown, if it has one. It does nothing when the bean has no
     * video or, on a network type other than 1, when consumeNetworkSwitch returns true.
     */
    public void playCurrentBanner() {
        if (!canPlay())
            return;
        int currentIndex = pager.getCurrentItem();
        NewsTabBannerAdapter adapter = (NewsTabBannerAdapter) pager.getAdapter();
        int size1 = adapter == null || adapter.getData() == null ? 0 : adapter.getData().size();
        if (size1 == 0)
            size1 = 1;
        int position = currentIndex % size1;

        NewsBean bean = adapter == null || adapter.getData() == null ? null : (NewsBean) adapter.getData().get(position);
        if (bean == null) {
            return;
        }
        if (bean.video_status == 1 && !TextUtils.isEmpty(bean.video_links)) {
            if (NetUtils.getNetworkType(pager.getContext()) != 1) {
                if (NetUtils.consumeNetworkSwitch()) {
                    return;
                }
            }
            // This dots layout is passed on as the view that startBannerVideo and its state
            // listener hide and show, so the dots disappear while the video plays.
            View dotsLayout = ((ViewGroup) tagView.getParent()).findViewById(R.id.ll_dots);
            playVideoAt(bean, currentIndex, dotsLayout, false);
        }
    }

    VideoPlayerView.VideoInfoListener videoInfoListener;
    /**
     * Hides the view passed as ivPlay (the dots layout from playVideoAt), shows the voice button,
     * and starts the stream. It then registers the player with the manager and stops
     * auto-scrolling so the carousel stays on this page. The listener restores the page when
     * playback ends, pauses, is released or fails.
     */
    public void startBannerVideo(View ivPlay, View imgVideoVoice, View convertView, NewsBean bean) {
        NewsCommonUtils.setVisibility(ivPlay, View.GONE);
        NewsCommonUtils.setVisibility(imgVideoVoice, View.VISIBLE);
        videoPlayer = convertView.findViewById(R.id.video_banner);
        // Streams whose link maps to video type 2 are played in live mode.
        videoPlayer.setIsLive(Utils.getVideoType(bean.video_links) == 2);
        // Muted unless the voice button is selected. playVideoAt clears that selection first, so
        // playback always starts muted.
        videoPlayer.setNoVoice(!imgVideoVoice.isSelected());
        videoPlayer.play(bean.video_links);
        VideoPlayerViewManager.getInstance().currentPlayer = videoPlayer;
        VideoPlayerViewManager.getInstance().setPlaying(true);

        pager.stopLoop();
        videoPlayer.setBottomControlHeight(0);
        videoPlayer.setNeverShowControl(true);
        videoPlayer.hideController();

        videoInfoListener = new SimpleVideoInfoListener() {
            @Override
            public void onPlayStateChange(int playState, VideoPlayerView videoPlayerView) {
                if (playState == VideoPlayerView.STATE_END)//播放完成
                {
                    // When the video ends, auto-scrolling resumes immediately.
                    pager.startLoopNow(0);
                }
                if (playState == VideoPlayerView.STATE_PLAY) {
                    NewsCommonUtils.setVisibility(ivPlay, View.GONE);
                } else if (playState == VideoPlayerView.STATE_PAUSE) {
                    NewsCommonUtils.setVisibility(ivPlay, View.VISIBLE);
                } else if (playState == VideoPlayerView.STATE_release) {
                    // On release, the video container and the player's own cover play button are
                    // made visible again.
                    NewsCommonUtils.setVisibility(ivPlay, View.VISIBLE);
                    setVideoVisibility(convertView, true);
                    videoPlayerView.getCiv_play().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException e, VideoPlayerView videoPlayerView) {
                // A playback error resumes auto-scrolling and restores the visible controls.
                pager.startLoop();

                NewsCommonUtils.setVisibility(ivPlay, View.VISIBLE);
                setVideoVisibility(convertView, true);
                videoPlayerView.getCiv_play().setVisibility(View.VISIBLE);
            }

            /**
             * 缓冲完成  拿到第一帧数据
             */
            @Override
            public void onRenderedFirstFrame(VideoPlayerView videoPlayerView1) {
                // The video container is kept visible once the first frame renders, replacing the
                // cover.
                setVideoVisibility(convertView, true);
                NewsCommonUtils.setVisibility(ivPlay, View.GONE);
            }
        };
        videoPlayer.setVideoInfoListener(videoInfoListener);
    }

    public VideoPlayerView videoPlayer;
    public void playVideoAt(NewsBean bean, int pos, View dotLayout, boolean clicked) {
        // instantiateItem gives each page an id equal to its raw adapter position, so pos must be
        // the raw pager item, not the list index. Pages not yet built give null, and nothing
        // happens.
        View convertView = pager.findViewById(pos);
        if (convertView == null) {
            return;
        }

        View imgVideoVoice = convertView.findViewById(R.id.imgVideoVoice);
        imgVideoVoice.setSelected(false);
        imgVideoVoice.setOnClickListener(v -> onVoiceClick(v));
        // Any globally registered player is released before this page's video starts.
        if (VideoPlayerViewManager.getInstance().currentPlayer != null)
            VideoPlayerViewManager.getInstance().currentPlayer.releaseOnly();

        // A user click starts playback on any network; otherwise playback starts on network
        // type 1, or on other networks when the data-use setting allows it.
        if (bean.video_status == 1 && !TextUtils.isEmpty(bean.video_links) && (clicked || NetUtils.getNetworkType(convertView.getContext()) == 1 || !NetUtils.consumeNetworkSwitch())) {
            setVideoVisibility(convertView, true);
            startBannerVideo(dotLayout, imgVideoVoice, convertView, bean);
        } else {
            // Without video, the page shows the plain image and dots again. Any held player is
            // detached and released, and auto-scrolling resumes.
            setVideoVisibility(convertView, false);
            NewsCommonUtils.setVisibility(dotLayout, View.VISIBLE);
            if (videoPlayer != null) {
                pager.startLoop();
                videoPlayer.setVideoInfoListener(null);
                videoPlayer.pause();
                videoPlayer.releaseOnly();
                videoPlayer = null;
            }
        }
    }

    private void onVoiceClick(View view) {
        // Toggles the selection state that startBannerVideo reads as "sound on", then forwards the
        // toggle to the active player.
        view.setSelected(!view.isSelected());
        if (videoPlayer != null)
            videoPlayer.voiceClick();
    }

    /**
     * Page-change listener holding one bind's banner list and header views. Each selection maps
     * the raw position to a bean and refreshes the header, strip, background and video state.
     */
    public class HeaderViewPagerChangeListener<T extends NewsBean> extends ViewPager.SimpleOnPageChangeListener {
        TextView titleView;
        TextView tagView;
        ViewGroup indexGroup;
        List<T> beans;
        int beanCount;

        HeaderViewPagerChangeListener(List<T> beans, TextView titleView, ViewGroup indexGroup,
                                      TextView tagView) {
            this.beans = beans;
            // The count is fixed here, so a later change to the list's size is not reflected in
            // the modulo below.
            this.beanCount = beans == null ? 0 : beans.size();
            this.titleView = titleView;
            this.indexGroup = indexGroup;
            this.tagView = tagView;
        }

        @Override
        public void onPageSelected(int position) {
            int size1 = beanCount == 0 ? 1 : beanCount;
            // Example: position 5003 with 5 beans gives realIndex 3. An empty list uses 1 as the
            // divisor, finds no bean and returns.
            int realIndex = position % size1;
            T bean = null;
            if (realIndex < (beans == null ? 0 : beans.size()) && beans != null)
                bean = beans.get(realIndex);
            if (bean == null)
                return;

            ViewGroup dotsLayout = ((ViewGroup) tagView.getParent()).findViewById(R.id.ll_dots);
            // Video branch: the newly selected page is switched to its video view and any previous
            // player is torn down before a new one may start.
            if (bean.video_status == 1 && !TextUtils.isEmpty(bean.video_links) && canPlay()) {
                View convertView = pager.findViewById(position);
                setVideoVisibility(convertView, true);
                if (videoPlayer != null) {
                    if (videoPlayer.getParent() instanceof View) {
                        View videoParent = (View) videoPlayer.getParent();
                        if (videoParent != null) {
                            setVideoVisibility(videoParent, true);
                            // The voice button on the page that held the old player is hidden.
                            View imgVideoVoice = videoParent.findViewById(R.id.imgVideoVoice);
                            NewsCommonUtils.setVisibility(imgVideoVoice, View.GONE);
                        }
                    }
                    videoPlayer.releaseOnly();
                    if (VideoPlayerViewManager.getInstance().currentPlayer != null)
                        VideoPlayerViewManager.getInstance().currentPlayer.releaseOnly();
                    // Both the manager's reference and this holder's reference are cleared, so no
                    // later code acts on the released player.
                    VideoPlayerViewManager.getInstance().currentPlayer = null;
                    videoPlayer = null;
                }

                /*
                 * 视频播放逻辑
                 * 1、wifi 中 自动播放
                 * 2、流量中  如果消耗用户流量 则不自动播放 反之则 自动播放
                 */

                if (NetUtils.getNetworkType(((ViewGroup) tagView.getParent()).getContext()) != 1 && NetUtils.consumeNetworkSwitch()) {
                    // Auto-play is skipped on a network type other than 1 when
                    // consumeNetworkSwitch is true; the page then keeps its dots and waits for a
                    // click.
                    NewsCommonUtils.setVisibility(dotsLayout, View.VISIBLE);
                } else {
                    playVideoAt(bean, position, dotsLayout, false);

                    NewsCommonUtils.setVisibility(dotsLayout, View.GONE);
                }
            } else {
                // Non-video branch: shows the image, restores the dots, and releases any player,
                // resuming auto-scrolling. The manager reference is cleared only if it still
                // points at this holder's player.
                View convertView = pager.findViewById(position);
                setVideoVisibility(convertView, false);
                NewsCommonUtils.setVisibility(dotsLayout, View.VISIBLE);
                if (videoPlayer != null) {
                    pager.startLoop();
                    videoPlayer.setVideoInfoListener(null);
                    videoPlayer.releaseOnly();
                    if (VideoPlayerViewManager.getInstance().currentPlayer == videoPlayer)
                        VideoPlayerViewManager.getInstance().currentPlayer = null;
                    videoPlayer = null;
                }
            }

            //标题banner无显示
            bean.list_tag = null;
            bindHeader(realIndex, beanCount, bean, titleView, indexGroup, tagView);
            if (bottomAdapter != null) {
                // Rebinding the strip moves the highlight padding to the new banner, and the
                // scroll brings that thumbnail into view.
                bottomAdapter.notifyDataSetChanged();
                bottomRecycler.scrollToPosition(realIndex);
            }

            if (bgImage.getVisibility() == View.VISIBLE) {
                Glide.with(bgImage)
                        .load(bean.getImagePic())
                        .transform(new BlurTransformation(1, 25), new CenterCrop())
                        .into(bgImage);
            }
        }
    }


    /**
     * Writes the header for one banner. In number mode it shows "3" and "/5" for position 2 of 5.
     * Otherwise it reselects the dot at position, reading the dots as child 1 of the title's
     * parent.
     */
    public <T extends NewsBean> void bindHeader(int position, int beanSize, T bean,
                                                TextView titleView, ViewGroup indexGroup, TextView tagView) {
        int style = titleView.getContext().getResources().getInteger(R.integer.news_home_header_style);
        int selectedStyle = titleView.getResources().getInteger(R.integer.new_tab_header_point_style);
        boolean ifTitleHasTag = titleView.getContext().getResources().getBoolean(R.bool.news_banner_titleHasTag);
        if (titleView.getContext().getResources().getBoolean(R.bool.news_banner_show_number_index)) {
            //2/3 banner 共几张图
            ((TextView) indexGroup.getChildAt(0)).setText(position + 1 + "");
            ((TextView) indexGroup.getChildAt(1)).setText("/" + beanSize);
        } else {
            LinearLayout llDots = (LinearLayout) ((ViewGroup) titleView.getParent()).getChildAt(1);
            int count = llDots.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = llDots.getChildAt(i);
                ViewPagerIndicatorUtils.INSTANCE.setIndicatorAppThemeColorChoose(view, i == position, selectedStyle);
            }
        }
        // The tag shows only in header style 0 and only when the bean has a non-empty tag.
        if (style == 0 && !TextUtils.isEmpty(bean.getListTag())) {
            NewsCommonUtils.setVisibility(tagView, View.VISIBLE).setText(bean.getListTag());
        } else {
            NewsCommonUtils.setVisibility(tagView, View.GONE);
        }
        titleView.setTag(bean);
        // An AlignCornerTextView can draw the tag next to the title when the titleHasTag resource
        // flag is set.
        if (titleView instanceof AlignCornerTextView)
            ((AlignCornerTextView) titleView).setText(bean.getListTitle(), ifTitleHasTag ? bean.getListTag() : null);
        else
            titleView.setText(bean.getListTitle());

        // The mask overlay behind the title shows only when there is a title to show.
        if (tagView != null)//遮罩图
            if (tagView.getParent() instanceof ViewGroup) {
                View zhezhao = ((ViewGroup) tagView.getParent()).findViewById(R.id.view_zhezhao);
                NewsCommonUtils.setVisibility(zhezhao, TextUtils.isEmpty(bean.getListTitle()) ? View.GONE : View.VISIBLE);
            }
    }

    public NewsBannerViewHolder setListAdapter(NewsBeanListAdapter listAdapter) {
        this.listAdapter = listAdapter;
        return this;
    }

    /**
     * Pager adapter whose pages are built from list items taken modulo the list size, giving the
     * looping carousel.
     */
    public class NewsTabBannerAdapter<T extends NewsBean> extends BasePagerAdapter<T> {
        public NewsTabBannerAdapter(List<T> list) {
            super(list);
        }

        @Override
        protected void initViewData(View view, NewsBean bean, int pos) {
            ImageView imageView = view.findViewById(R.id.img_banner);
            VideoPlayerView videoPlayerView = view.findViewById(R.id.video_banner);
            ImageView ivPreview = videoPlayerView.getCiv_cover();
            View play = view.findViewById(R.id.play);
            // Video banners show the player with the image as its cover plus a play button. Other
            // banners show only the image.
            if (bean.video_status == 1 && !TextUtils.isEmpty(bean.video_links) && canPlay()) {
                ivPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideApp.with(ivPreview).load(bean.getImagePic()).into(ivPreview);
                GlideApp.with(imageView).load(bean.getImagePic()).into(imageView);
                NewsCommonUtils.setVisibility(videoPlayerView, View.VISIBLE);
                NewsCommonUtils.setVisibility(play, View.VISIBLE);
                NewsCommonUtils.setVisibility(imageView, View.GONE);
            } else {
                GlideAppUtils.disPlay(view.getContext(), bean.getImagePic(), imageView);
                NewsCommonUtils.setVisibility(videoPlayerView, View.GONE);
                NewsCommonUtils.setVisibility(play, View.GONE);
                NewsCommonUtils.setVisibility(imageView, View.VISIBLE);
            }

            // Click handlers are rebound every time a page is built.
            play.setOnClickListener(v -> onPlayClick(videoPlayerView, bean, v));

            View clickView = view.findViewById(R.id.view_ClickView);
            clickView.setOnClickListener(v -> onCoverClick(bean, videoPlayerView, v));
        }

        /**
         * Acts only on a visible video page. If this page's player is the current one, the click
         * toggles play and pause. Otherwise playVideoAt starts it with clicked set to true, which
         * skips the network check.
         */
        private void onPlayClick(VideoPlayerView videoPlayerView, NewsBean bean, View v) {
            if (videoPlayerView.getVisibility() == View.VISIBLE) {
                if (bean.video_status == 1 && !TextUtils.isEmpty(bean.video_links) && canPlay()) {
                    if (videoPlayerView == VideoPlayerViewManager.getInstance().currentPlayer) {
                        if (!videoPlayerView.isPlaying()) {
                            videoPlayerView.play();
                            VideoPlayerViewManager.getInstance().setPlaying(true);
                        } else
                            videoPlayerView.pause();
                    } else {
                        ViewGroup dotsLayout = ((ViewGroup) tagView.getParent()).findViewById(R.id.ll_dots);
                        playVideoAt(bean, pager.getCurrentItem(), dotsLayout, true);
                    }
                }
            }
        }

        private void onCoverClick(NewsBean bean, VideoPlayerView videoPlayerView, View v) {
            if (bean.video_status == 1 && !TextUtils.isEmpty(bean.video_links) && canPlay()) {
                // A playing video on this page is paused before the news detail opens.
                if (videoPlayerView == VideoPlayerViewManager.getInstance().currentPlayer && videoPlayerView.getVisibility() == View.VISIBLE) {
                    if (videoPlayerView.isPlaying())
                        videoPlayerView.pause();
                }
            }
            jumpToNews(bean, v.getContext());
        }

        @Override
        public int getCount() {
            int size = data == null ? 0 : data.size();
            // Zero banners give no pages and a single banner gives one page with no looping. Two
            // or more give 1,000,000 pages, which the modulo in instantiateItem maps back onto the
            // list.
            return size == 0 ? 0 : size == 1 ? 1 : 1000 * 1000;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.news_item_news_list_banner, container, false);
            // The raw position becomes the view id that playVideoAt and the listener use to find
            // this page.
            convertView.setId(position);

            // Example: page 5004 with 5 items binds item 4. Only reached with non-empty data,
            // because getCount returns 0 for an empty list.
            final int pos = position % data.size();
            initViewData(convertView, (NewsBean) data.get(pos), pos);

            container.addView(convertView);
            return convertView;
        }
    }

    /**
     * Fully releases this holder's player (release rather than releaseOnly) and clears the
     * manager's reference. The isDetach argument does not change what happens.
     */
    public void releaseVideo(boolean isDetach) {
        if (videoPlayer != null) {
            videoPlayer.release();
            VideoPlayerViewManager.getInstance().currentPlayer = null;
            videoPlayer = null;
        }
    }

    /**
     * Switches a page between video mode (player and play button shown, image hidden) and image
     * mode. A null page is ignored.
     */
    public void setVideoVisibility(View convertView, boolean show) {
        if (convertView == null)
            return;
        View videoView = convertView.findViewById(R.id.video_banner);
        View imgView = convertView.findViewById(R.id.img_banner);
        View playView = convertView.findViewById(R.id.play);

        NewsCommonUtils.setVisibility(videoView, show ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(imgView, show ? View.GONE : View.VISIBLE);
        NewsCommonUtils.setVisibility(playView, show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setItemMargin(boolean shouldAdjustMargin) {
        super.setItemMargin(shouldAdjustMargin);

        // The side margins are set only when adjusting. The layout params are reapplied either way
        // so the card lays out again.
        if (cardView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            if (shouldAdjustMargin) {
                int margin = (int) XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.news_item_banner_cardViewMargin);
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
            }
            cardView.setLayoutParams(layoutParams);
        }
    }
}

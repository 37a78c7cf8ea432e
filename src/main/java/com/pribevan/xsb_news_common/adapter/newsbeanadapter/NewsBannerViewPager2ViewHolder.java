/*
 * Binds a news-list row whose header is a looping ViewPager2 carousel of the row's
 * column_news_list, with an optional thumbnail strip, a blurred background and inline video on
 * pages that carry a playable link. bindData sizes the banner, gives the list to ViewPagerAdapter
 * and BottomImageAdapter, and starts the pager deep inside an inflated virtual page count. It also
 * registers a page-change callback that keeps the title, thumbnail highlight and blurred
 * background in step with the selected page, and decides whether that page autoplays.
 * getShowCurrentPage starts a player, records this holder as the list adapter's bannerHolder and
 * as VideoPlayerViewManager's current player, and stops the carousel loop while the video runs;
 * releaseCurrentVideo undoes the playback and brings back the cover. Page views are found through
 * the virtual index stored as each page root's tag.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.video.Utils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.adapter.viewholder.NewsBaseAdapter;
import com.pribevan.xsb_news_common.adapter.viewholder.NewsBaseViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_news_common.databinding.NewsItemBannerHeaderNewstabViewpager2Binding;
import com.pribevan.xsb_news_common.databinding.NewsItemNewsListBannerBinding;
import com.pribevan.xsb_news_common.databinding.NewsItemNewsListBannerBottomItemBinding;
import com.pribevan.xsb_news_common.itemDecoration.BannerBottomItemDecoration;
import com.pribevan.xsb_news_common.listener.SimpleVideoInfoListener;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;
import com.pribevan.xsb_news_common.widget.MyLoopBanner;

import java.util.List;

import javax.annotation.Nonnull;

import transformations.BlurTransformation;

public class NewsBannerViewPager2ViewHolder extends NewsBeanViewHolder {
    /**
     * Same factor that ViewPagerAdapter.getItemCount applies, written there as a literal, to lists
     * of two or more items.
     */
    public static final int countFactor = 100000;
    NewsItemBannerHeaderNewstabViewpager2Binding mBinding;
    /**
     * Its bannerHolder field names the banner holder that owns playback; onPageSelected autoplays
     * only while it points to this holder, and getShowCurrentPage sets it to this holder.
     */
    NewsBeanListAdapter listAdapter;//产生该ViewHolder的adapter
    /**
     * Read from a boolean resource in the constructor; when false, titles are bound with a null
     * tag both on the pages and in the banner's own title.
     */
    boolean news_banner_titleHasTag = true;
    /**
     * Player started by getShowCurrentPage; releaseCurrentVideo calls releaseOnly on it and resets
     * it to null.
     */
    VideoPlayerView currentPlayVideo;
    /**
     * A value of -1 makes ViewPagerAdapter fall back to the pixel dimension
     * news_homeItemBannerTitleTextSize.
     */
    int bannerTitleTextSizeSp = -1;//标题字体大小，sp单位
    /**
     * Applied with setMaxLines to every page title as the page is bound.
     */
    int maxBannerTittleLines = 2;

    public void setBannerTitleTextSize(int bannerTitleTextSizeSp) {
        this.bannerTitleTextSizeSp = bannerTitleTextSizeSp;
    }

    public int getBannerTitleTextSizeSp() {
        return bannerTitleTextSizeSp;
    }

    public void setBannerTittleMaxLines(int lines) {
        this.maxBannerTittleLines = lines;
    }

    public int getBannerTittleMaxLines() {
        return maxBannerTittleLines;
    }

    /**
     * Reads the spacing from resources and attaches both adapters once; each bindData call only
     * replaces their data and the page callback.
     */
    NewsBannerViewPager2ViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        news_banner_titleHasTag = itemView.getContext().getResources().getBoolean(R.bool.news_banner_titleHasTag);
        mBinding = getBinding(itemView);
        // The field initializer further down runs before this constructor body, so the resource
        // value set here is the one that stays.
        new_news_img_banner_item_space = itemView.getResources().getDimensionPixelOffset(R.dimen.new_news_img_banner_item_space);
        int newsBannerBottomBannerSpace = itemView.getResources().getDimensionPixelOffset(R.dimen.newsBannerBottomBannerSpace);
        int new_news_banner_bottom_img_space = itemView.getResources().getDimensionPixelOffset(R.dimen.new_news_banner_bottom_img_space);
        topPadding = itemView.getResources().getDimensionPixelOffset(R.dimen.news_item_bottomLineTop);
        // Leaves two outer spaces and three gaps for four thumbnails across the screen. Example:
        // width 1080, outer 30, gap 10 gives (1080 - 60 - 30) / 4 = 247.5, truncated to 247.
        bottomImgWidth = (int) ((screenWidth - newsBannerBottomBannerSpace - newsBannerBottomBannerSpace - 3 * new_news_banner_bottom_img_space) / 4.0f);
        // Uses the same gap that is subtracted three times above, so the decoration and the width
        // calculation match.
        mBinding.rlvBanner.addItemDecoration(new BannerBottomItemDecoration(new_news_banner_bottom_img_space));
        bottomImageAdapter = new BottomImageAdapter();
        mBinding.rlvBanner.setItemAnimator(null);//设置null,不要动画
        mBinding.rlvBanner.setAdapter(bottomImageAdapter);

        // Padding that marks the thumbnail of the selected page in BottomImageAdapter.
        bottomImgSelectPadding = DensityUtil.dip2px(itemView.getContext(), 2);
        int new_news_banner_bottom_img_radios = itemView.getResources().getDimensionPixelOffset(R.dimen.new_news_banner_bottom_img_radios);
        // Glide's RoundedCorners only accepts a positive radius, so a zero dimension is raised to
        // 1.
        new_news_banner_bottom_img_radios = new_news_banner_bottom_img_radios == 0 ? 1 : new_news_banner_bottom_img_radios;
        roundedCorners = new RoundedCorners(new_news_banner_bottom_img_radios);

        viewPagerAdapter = new ViewPagerAdapter();
        // Attached once here; bindData changes only the adapter's data, the current bean and the
        // row position.
        mBinding.mlbBanner.getViewPager2().setAdapter(viewPagerAdapter);
    }

    public NewsItemBannerHeaderNewstabViewpager2Binding getBinding(View itemView) {
        return NewsItemBannerHeaderNewstabViewpager2Binding.bind(itemView);
    }

    ViewPagerAdapter viewPagerAdapter;
    int new_news_img_banner_item_space = 0;//间隔
    public int bottomImgSelectPadding = 0;
    int bottomImgWidth;//图片宽度
    RoundedCorners roundedCorners;
    BottomImageAdapter bottomImageAdapter;
    public int topPadding = 0;

    /**
     * Returns this so the call can be chained after construction.
     */
    public NewsBannerViewPager2ViewHolder setListAdapter(NewsBeanListAdapter listAdapter) {
        this.listAdapter = listAdapter;
        return this;
    }

    @Override
    public void isShowViewLine(boolean isShow) {
        // bindData stores exist_margin as this tag. When a tag is an Integer other than 1, the
        // request is dropped and the line stays as bindData left it. An untagged or full-width row
        // passes through to the superclass.
        if (mBinding.llParent.getTag() != null) {
            Object o = mBinding.llParent.getTag();
            if (o instanceof Integer && ((Integer) o).intValue() != 1)
                return;
        }
        super.isShowViewLine(isShow);
    }

    @Override
    public void showNewBottomLine(boolean showNewLine) {
        // Does nothing when the layout has no view_line. Otherwise the old line collapses to width
        // 0 while the new line is shown, and goes back to full width when it is hidden.
        if (itemView.findViewById(R.id.view_line) != null) {
            View viewLine = itemView.findViewById(R.id.view_line);
            if (viewLine.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewLine.getLayoutParams();
                lp.width = showNewLine ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;
                viewLine.setLayoutParams(lp);
            }
            if (itemView.findViewById(R.id.news_layout_news_list_line_new) != null)
                itemView.findViewById(R.id.news_layout_news_list_line_new).setVisibility(showNewLine ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void setListIdentMode(int listIdentMode) {
        super.setListIdentMode(listIdentMode);
        // Mode 1 removes the banner's side margins. bindData sets its own margins again on each
        // bind.
        if (listIdentMode == 1) {
            MyLoopBanner banner = itemView.findViewById(R.id.mlbBanner);
            try {
                // A cast failure or a missing banner view lands in the catch, which only logs the
                // message, so binding continues.
                ViewGroup.MarginLayoutParams lp = (LinearLayout.LayoutParams) banner.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                banner.setLayoutParams(lp);
            } catch (Exception e) {
                LogUtils.logError(e.getMessage());
            }
        }
    }

    /**
     * Returns this without changing anything; bindData calls it near the end so an override can
     * style the title.
     */
    public NewsBannerViewPager2ViewHolder setTv_title(NewsBean item) {
        return this;
    }

    /**
     * Order matters here. Sizing and margins come first. The adapter gets its data before the
     * current item is posted. The previous page callback is removed before a new one is created,
     * so rebinding a recycled holder never leaves two callbacks reacting to the same page change.
     */
    @Override
    public void bindData(int position, NewsBean item) {
        setBannerViewSize(item, mBinding.mlbBanner);
        // Keeps the banner's layout transition from also animating its parents while margins and
        // radius change.
        if (mBinding.mlbBanner.getLayoutTransition() != null)
            mBinding.mlbBanner.getLayoutTransition().setAnimateParentHierarchy(false);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.mlbBanner.getLayoutParams();
        // exist_margin 1 is the full-width style with no radius or top padding. Any other value
        // gets side margins, a rounded corner and the divider line.
        if (item.exist_margin == 1) {//全屏，无边距
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            mBinding.mlbBanner.setRadius(0);
            mBinding.llParent.setPadding(0, 0, 0, 0);
            if (itemView.findViewById(R.id.view_line) != null)
                itemView.findViewById(R.id.view_line).setVisibility(View.GONE);
        } else {
            lp.leftMargin = lp.rightMargin = this.new_news_img_banner_item_space;
            //有间距的
            mBinding.llParent.setPadding(0, topPadding, 0, 0);
            mBinding.mlbBanner.setRadius(resources.getDimensionPixelOffset(R.dimen.new_news_list_img_radios));
            if (itemView.findViewById(R.id.view_line) != null)
                itemView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }
        // Read by isShowViewLine to decide whether divider requests reach the superclass.
        mBinding.llParent.setTag(item.exist_margin);
        mBinding.mlbBanner.setLayoutParams(lp);
        int mlbBanner_list_size = item.column_news_list == null ? 0 : item.column_news_list.size();
        viewPagerAdapter.setCurrentBean(item);
        viewPagerAdapter.position = position;
        viewPagerAdapter.setData(item.column_news_list);
        // For more than one item this starts at size * 100. Example: 5 items give page 500, and
        // 500 % 5 = 0, so the first item shows with 500 pages of room to swipe back.
        int currentItem = getCurrentItem(item, mlbBanner_list_size);
        // Posted to the pager, so the jump and initMyLoopBanner run after the new data has been
        // handed to the adapter.
        setCurrentItem(currentItem, item);
        // Looping needs both the item's cycle_carousel flag and more than one entry.
        mBinding.mlbBanner.setCanLoop(item.cycle_carousel && getCanLooperSize(mlbBanner_list_size));
        final NewsBean currentNewsBean = getTitle(currentItem, item.column_news_list);
        mBinding.mlbBanner.bindData(currentItem, mlbBanner_list_size, currentNewsBean.list_title, news_banner_titleHasTag ? currentNewsBean.getListTag() : null, true);
        // The same ViewPager2 outlives each bind, so the old callback, which captured the old
        // item, has to be detached first.
        if (onPageChangeCallback != null)
            mBinding.mlbBanner.getViewPager2().unregisterOnPageChangeCallback(onPageChangeCallback);
        if (bottomImageAdapter != null)
            bottomImageAdapter.currentPosition = position;
        // Reacts to every page change. It rebinds the title, redraws the thumbnail highlight,
        // refreshes the blurred background and then decides on playback for the new page.
        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            public void onPageSelected(int position) {
                // position is virtual; getTitle reduces it modulo the list size to find the real
                // item.
                NewsBean currentNewsBean = getTitle(position, viewPagerAdapter.getData());
                mBinding.mlbBanner.bindData(position, viewPagerAdapter.getRealCount(), currentNewsBean.list_title,
                        news_banner_titleHasTag ? currentNewsBean.getListTag() : null, false);
                if (bottomImageAdapter != null) {
                    // mlbBanner_list_size and item are captured at bind time, which is one more
                    // reason the callback is recreated on every bind.
                    bottomImageAdapter.notifyItemRangeChanged(0, mlbBanner_list_size);//局部刷新
                    // indexOf relies on getTitle returning the list's own element, so the strip
                    // scrolls to the thumbnail of the selected page.
                    mBinding.rlvBanner.scrollToPosition(item.column_news_list == null ? 0 : item.column_news_list.indexOf(currentNewsBean));
                }
                // Blur radius 8 here, while the first load in bindData uses 25.
                if (mBinding.imgBg.getVisibility() == View.VISIBLE) {
                    Glide.with(mBinding.imgBg).load(currentNewsBean.getImagePic()).transform(new BlurTransformation(1, 8),
                            new CenterCrop()).into(mBinding.imgBg);
                }
                // Deferred to a later pass of the main looper instead of running inside the
                // selection callback, so the page lookup by tag happens after the change has been
                // handled.
                mBinding.mlbBanner.getViewPager2().postDelayed(() -> {
                    playPageVideo(position, currentNewsBean);
                }, 1);
            }

            private void playPageVideo(int position, NewsBean currentNewsBean) {
                //自动播放,只播放当前页面的
                View view = getCurrentViewPagerView(position);
                // The page for this virtual index may not be attached yet; nothing is played or
                // released in that case.
                if (view == null) return;
                VideoPlayerView videoPlayerView = view.findViewById(R.id.video_banner);
                // Autoplay needs all of these: a playable video, the Wi-Fi network type, and this
                // holder being the adapter's bannerHolder. Any other case shows the cover and
                // releases whatever this holder was playing.
                if (canPlay() && isVideo(currentNewsBean) && isNetWifi() && listAdapter != null && listAdapter.bannerHolder == NewsBannerViewPager2ViewHolder.this) {
                    showBanner(videoPlayerView, false, true);
                    showOnlyViewPager(mBinding.mlbBanner, true, currentNewsBean);//显示viewPager
                    getShowCurrentPage(currentNewsBean, position, false);//只自动播放当前页面的视频
                } else {
                    boolean isVideo = isVideo(currentNewsBean);
                    showBanner(videoPlayerView, true, isVideo);
                    releaseCurrentVideo();
                    showOnlyViewPager(mBinding.mlbBanner, false, currentNewsBean);//显示viewPager
                }
            }

        };
        // The callback created above replaces the one removed earlier in this bind.
        mBinding.mlbBanner.getViewPager2().registerOnPageChangeCallback(onPageChangeCallback);
        // Any MyLoopBanner listener event stops this holder's video and restores the cover.
        mBinding.mlbBanner.setMyLoopBannerListener((MyLoopBanner myLoopBanner) -> {
            releaseCurrentVideo();
        });
        // The thumbnail strip needs carousel_style 2 and at least two items; a single item or a
        // null list hides it.
        NewsCommonUtils.setVisibility(mBinding.rlvBanner, item.carousel_style == 2 && item.column_news_list != null && item.column_news_list.size() > 1 ? View.VISIBLE : View.GONE);//至少2条才展示底部列表
        if (mBinding.rlvBanner.getVisibility() == View.VISIBLE) {
            bottomImageAdapter.setData(item.column_news_list);
        }
        //模糊背景
        NewsCommonUtils.setVisibility(mBinding.imgBg, item.carousel_style == 2 ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(mBinding.imgBgBg, item.carousel_style == 2 ? View.VISIBLE : View.GONE);
        // Loads the blurred background from the bean that the starting page shows.
        if (mBinding.imgBg.getVisibility() == View.VISIBLE)
            Glide.with(mBinding.imgBg).load(currentNewsBean.getImagePic()).transform(new BlurTransformation(1, 25),
                    new CenterCrop()).into(mBinding.imgBg);
        setTv_title(item);
        setBgNew(item);
    }

    public ViewPager2.OnPageChangeCallback onPageChangeCallback;

    /**
     * Maps a virtual page index to its item by taking the remainder. Example: page 503 with 5
     * items gives 503 % 5 = 3, the fourth item. A null or empty list yields a fresh NewsBean, so
     * callers can read its fields without a null check.
     */
    @Nonnull
    public NewsBean getTitle(int position, List<NewsBean> column_news_list) {
        int size = column_news_list == null ? 0 : column_news_list.size();
        int real_position = position % (size == 0 ? 1 : size);
        return size == 0 ? new NewsBean() : real_position < size ? column_news_list.get(real_position) : new NewsBean();
    }

    /**
     * A single item cannot loop.
     */
    public boolean getCanLooperSize(int count) {
        return count > 1;
    }

    /**
     * Multiplying by 100 keeps the start index a multiple of the size, so the carousel always
     * opens on the first item.
     */
    public int getCurrentItem(NewsBean item, int mlbBanner_list_size) {
        return mlbBanner_list_size > 1 ? mlbBanner_list_size * 100 : 0;//初始化当前item
    }

    /**
     * Runs after the pager's current layout work. The jump is not animated, and initMyLoopBanner
     * runs only once the pager has moved.
     */
    public void setCurrentItem(int currentItem, NewsBean item) {
        mBinding.mlbBanner.getViewPager2().post(() -> {
            mBinding.mlbBanner.getViewPager2().setCurrentItem(currentItem, false);
            initMyLoopBanner(mBinding.mlbBanner, item);
        });
    }

    /**
     * Empty here; called after every posted jump to the starting page.
     */
    public void initMyLoopBanner(MyLoopBanner banner, NewsBean item) {

    }

    /**
     * An empty or missing background URL hides the view. Otherwise the image loads and a tap opens
     * background_img_link.
     */
    private void setBgNew(NewsBean item) {
        if (item.background_img_url == null || item.background_img_url.isEmpty()) {
            mBinding.bgNew.setVisibility(View.GONE);
            return;
        }
        GlideAppUtils.disPlay(mBinding.bgNew.getContext(), item.background_img_url, mBinding.bgNew);
        mBinding.bgNew.setOnClickListener(v -> {
            JumpUtils.activityJump(mBinding.bgNew.getContext(), item.background_img_link);
        });
        mBinding.bgNew.setVisibility(View.VISIBLE);
    }

    /**
     * 当前是否含有可播放视频
     */
    public boolean canPlayCurrent() {
        // Null data means nothing can play.
        if (viewPagerAdapter.getData() == null) return false;
        boolean hasVideo = false;
        // Checks every item, so a single video anywhere in the carousel is enough.
        for (NewsBean currentNewsBean : viewPagerAdapter.getData()) {
            if (isVideo(currentNewsBean))
                hasVideo = true;
        }
        // Also requires the autoplay network, so on other networks this reports false even when
        // videos exist.
        return hasVideo && canPlay() && isNetWifi();
    }

    public boolean canPlay() {
        return true;
    }

    /**
     * A video needs status 1, a non-empty link and canPlay; an override of canPlay therefore turns
     * off every video check at once.
     */
    public boolean isVideo(NewsBean item) {
        return item.video_status == 1 && !TextUtils.isEmpty(item.video_links) && canPlay();
    }

    /**
     * Releases the player first, then restores the cover on whichever page is current now. That
     * page may differ from the page whose player was just released.
     */
    public void releaseCurrentVideo() {
        if (currentPlayVideo != null) {
            currentPlayVideo.releaseOnly();
            currentPlayVideo = null;
        }
        int currentItem = mBinding.mlbBanner.getViewPager2().getCurrentItem();
        View view = getCurrentViewPagerView(currentItem);
        if (view != null) {
            VideoPlayerView videoPlayerView = view.findViewById(R.id.video_banner);
            // The item is looked up in the thumbnail adapter's list; getTitle falls back to an
            // empty bean if that list is null or empty, and an empty bean is not a video.
            NewsBean currentNewsBean = getTitle(currentItem, bottomImageAdapter.getData());
            if (videoPlayerView != null)
                showBanner(videoPlayerView, true, isVideo(currentNewsBean));
            else
                showBanner(currentPlayVideo, true, isVideo(currentNewsBean));
        }
    }

    /**
     * @param isClick 是否点击了播放，true表示是
     */
    public void getShowCurrentPage(NewsBean item, int position, boolean isClick) {
        // isClick false is the autoplay path: anything playing is released first. isClick true
        // comes from the play button: it leaves this page's own player to play() and releases
        // anything else, including another holder's banner. After that, a video item starts on
        // Wi-Fi or whenever the user clicked, and a non-video item just shows its cover.
        final View view = getCurrentViewPagerView(position);
        if (view == null) return;
        if (!isClick) {
            releaseCurrentVideo();
        } else {
            // Same page's player tapped again, so it is handed to play with its current playing
            // flag instead of being released.
            if (currentPlayVideo == view.findViewById(R.id.video_banner)) {
                currentPlayVideo.play(currentPlayVideo.isPlaying());
            } else {
                releaseCurrentVideo();
            }
            // Only one banner plays across the list: the holder that played before stops its
            // video.
            if (listAdapter != null && listAdapter.bannerHolder != null && listAdapter.bannerHolder != this)
                listAdapter.bannerHolder.releaseCurrentVideo();
        }
        if (isVideo(item)) {//可播放视频
            // A click overrides the network check, so a tapped video plays on any network.
            boolean isNetWifi = isNetWifi() || isClick;//是否支持网络自动播放视频
            showOnlyViewPager(mBinding.mlbBanner, isNetWifi, item);//显示viewPager
            if (isNetWifi) {
                // Becomes currentPlayVideo, so releaseCurrentVideo and later clicks act on this
                // player.
                currentPlayVideo = view.findViewById(R.id.video_banner);
                showBanner(currentPlayVideo, false, true);
                // Mutes unless the page's top voice toggle is selected, so the toggle state
                // carries over into playback.
                currentPlayVideo.setNoVoice(!currentPlayVideo.getImg_topVoice().isSelected());
                // Taking bannerHolder here lets later onPageSelected callbacks on this holder
                // autoplay.
                if (listAdapter != null)
                    listAdapter.bannerHolder = this;
                // Registers this player with the shared VideoPlayerViewManager before play starts.
                VideoPlayerViewManager.getInstance().setPlaying(true);
                VideoPlayerViewManager.getInstance().currentPlayer = (currentPlayVideo);
                // Marks the stream as live when Utils reports type 2 for the link.
                VideoPlayerViewManager.getInstance().currentPlayer.setIsLive(Utils.getVideoType(item.video_links) == 2);
                currentPlayVideo.play(item.video_links);
                VideoPlayerViewManager.getInstance().setPlaying(true);
                // Stops the carousel, so it does not page away while the video plays; the end and
                // error handlers start it again.
                mBinding.mlbBanner.stopLoop();
                // Zero control height, controls never shown and controller hidden together keep
                // the banner free of playback controls.
                currentPlayVideo.setBottomControlHeight(0);
                currentPlayVideo.setNeverShowControl(true);
                currentPlayVideo.hideController();
                currentPlayVideo.setVideoInfoListener(new SimpleVideoInfoListener() {
                    @Override
                    public void onRenderedFirstFrame(VideoPlayerView videoPlayerView) {
                        showOnlyViewPager(mBinding.mlbBanner, true, item);//显示viewPager
                        mBinding.mlbBanner.setVideoPlay(true);
                        NewsCommonUtils.setVisibility(view.findViewById(R.id.img_banner), View.GONE);
                        NewsCommonUtils.setVisibility(view.findViewById(R.id.img_play), View.GONE);
                    }

                    @Override
                    public void onPlayStateChange(int state, VideoPlayerView controVideoPlayerViewller) {
                        if (state == VideoPlayerView.STATE_END) {
                            // Unregistering and registering the same callback leaves exactly one
                            // registration of it.
                            if (onPageChangeCallback != null) {
                                mBinding.mlbBanner.getViewPager2().unregisterOnPageChangeCallback(onPageChangeCallback);
                                mBinding.mlbBanner.getViewPager2().registerOnPageChangeCallback(onPageChangeCallback);
                            }
                            NewsCommonUtils.setVisibility(view.findViewById(R.id.img_play), isVideo(item) ? View.VISIBLE : View.GONE);
                            mBinding.mlbBanner.setVideoPlay(false);
                            showOnlyViewPager(mBinding.mlbBanner, true, item);//显示viewPager
                            mBinding.mlbBanner.setLooping(false);
                            // On completion the play icon comes back and looping resumes through
                            // startLoop(0).
                            mBinding.mlbBanner.startLoop(0);
                        }
                        // Playing also takes bannerHolder back, so a resumed video counts as the
                        // list's active banner.
                        if (state == VideoPlayerView.STATE_PLAY) {
                            showBanner(controVideoPlayerViewller, false, true);
                            if (listAdapter != null)
                                listAdapter.bannerHolder = NewsBannerViewPager2ViewHolder.this;
                            showOnlyViewPager(mBinding.mlbBanner, true, item);//显示viewPager
                            mBinding.mlbBanner.setVideoPlay(true);
                        } else if (state == VideoPlayerView.STATE_PAUSE) {
                            showBanner(controVideoPlayerViewller, false, true);
                            showOnlyViewPager(mBinding.mlbBanner, false, item);//显示viewPager
                            mBinding.mlbBanner.setVideoPlay(true);
                        } else if (state == VideoPlayerView.STATE_release) {
                            NewsCommonUtils.setVisibility(view.findViewById(R.id.img_play), isVideo(item) ? View.VISIBLE : View.GONE);
                            showBanner(controVideoPlayerViewller, true, true);
                            showOnlyViewPager(mBinding.mlbBanner, false, item);//显示viewPager
                            mBinding.mlbBanner.setVideoPlay(false);
                        }
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException exoPlaybackException, VideoPlayerView player) {
                        // An error undoes playback the way completion does, but restarts the loop
                        // with startLoop() and shows the player's own play button.
                        if (onPageChangeCallback != null) {
                            mBinding.mlbBanner.getViewPager2().unregisterOnPageChangeCallback(onPageChangeCallback);
                            mBinding.mlbBanner.getViewPager2().registerOnPageChangeCallback(onPageChangeCallback);
                        }
                        mBinding.mlbBanner.setVideoPlay(false);
                        showOnlyViewPager(mBinding.mlbBanner, false, item);//显示viewPager
                        mBinding.mlbBanner.setLooping(false);
                        mBinding.mlbBanner.startLoop();
                        player.getCiv_play().setVisibility(View.VISIBLE);
                    }

                });
            }

        } else {
            // A non-video page hides its player view and shows the cover image.
            showBanner((VideoPlayerView) view.findViewById(R.id.video_banner), true, false);
            showOnlyViewPager(mBinding.mlbBanner, false, item);//显示viewPager
        }
    }

    /**
     * Uses the card background only when the list ident setting is non-zero and the row is full
     * width; every other case goes to the superclass.
     */
    @Override
    public int getItemBackground(@Nullable NewsBean item, int viewType) {
        return AppBaseConfigUtils.getInstance().getListIdent() != 0 && item != null && item.exist_margin == 1 ? R.drawable.bg_home_services_module_verticalcardview_holder_bg : super.getItemBackground(item, viewType);
    }

    /**
     * Returns the attached page whose root carries this virtual index as its tag, or null when
     * that page is not attached.
     */
    @Nullable
    View getCurrentViewPagerView(int currentItem) {
        // ViewPager2 keeps its pages in an internal RecyclerView as child 0; ViewPagerAdapter tags
        // each page root with its index, so findViewWithTag matches by Integer equality.
        RecyclerView recyclerView = (RecyclerView) mBinding.mlbBanner.getViewPager2().getChildAt(0);
        return recyclerView.findViewWithTag(currentItem);
    }

    /**
     * Measures how much of this row overlaps the given view on screen.
     */
    public int getVisibleHeight(View view) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int viewTop = viewLocation[1];
        int viewBottom = view.getMeasuredHeight() + viewTop;
        int[] itemLocation = new int[2];
        itemView.getLocationOnScreen(itemLocation);
        int itemTop = itemLocation[1];
        int itemBottom = itemView.getMeasuredHeight() + itemTop;
        // Example: row spanning 100 to 600 and view starting at 300 gives 600 - 300 = 300. A row
        // ending below the view gives the view bottom minus the row top, and otherwise the row's
        // full measured height is returned.
        return itemTop < viewTop ? itemBottom - viewTop : itemBottom > viewBottom ? viewBottom - itemTop : itemView.getMeasuredHeight();
    }

    /**
     * Autoplay counts only NetUtils network type 1, read against the application context.
     */
    public boolean isNetWifi() {
        return NetUtils.getNetworkType(XSBCoreApplication.getInstance()) == 1;
    }

    /**
     * Despite its name, isClick is the visibility flag handed to MyLoopBanner. The current page's
     * own title is hidden whenever it is true, and shown only when it is false and
     * tvCurrentBannerTitleShow agrees.
     */
    public void showOnlyViewPager(MyLoopBanner myLoopBanner, boolean isClick, NewsBean item) {
        myLoopBanner.showOnlyViewPager(isClick, item.list_title);
        View view = getCurrentViewPagerView(myLoopBanner.getViewPager2().getCurrentItem());
        if (view != null) {
            NewsCommonUtils.setVisibility(view.findViewById(R.id.tvCurrentBannerTitle), (tvCurrentBannerTitleShow(item.list_title) && !isClick) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 是否展示当前banner标题
     *
     * @param currentTitle 当前标题
     */
    public boolean tvCurrentBannerTitleShow(@Nullable String currentTitle) {
        // Returns false, so page titles stay hidden unless an override returns true.
        return false;
    }

    /**
     * isShow true shows the cover image and hides the player; false does the reverse. A null
     * player does nothing.
     */
    public void showBanner(VideoPlayerView videoBanner, boolean isShow, boolean isVideo) {
        if (videoBanner == null) return;
        ViewGroup parent = (ViewGroup) videoBanner.getParent();
        NewsCommonUtils.setVisibility(videoBanner, isShow ? View.GONE : View.VISIBLE);
        NewsCommonUtils.setVisibility(parent.findViewById(R.id.img_banner), isShow ? View.VISIBLE : View.GONE);//显示封面
    }

    /**
     * Pages of the carousel. Indices are virtual positions in the inflated count, and each page
     * root is tagged with its index so the holder can find the page again.
     */
    public class ViewPagerAdapter extends NewsBaseAdapter<NewsItemNewsListBannerBinding, NewsBean> {
        NewsBean currentBean;
        /**
         * List position of the row, set in bindData and passed to jumToDetail for analytics.
         */
        public int position = -1;

        public ViewPagerAdapter() {
        }

        @Override
        public int getItemCount() {
            int count = super.getItemCount();
            // Example: 5 items report 500000 pages. A single item or an empty list keeps its real
            // count, so it does not scroll endlessly.
            return count > 1 ? count * 100000 : count;//不断轮播
        }

        @Override
        public void onBindViewHolder(@NonNull NewsBaseViewHolder<NewsItemNewsListBannerBinding> holder, NewsBean item, int index) {
            if (holder.getMBinding() == null)
                return;
            // Both the player and the cover are sized from the row's bean, so every page matches
            // the banner.
            setViewSize(currentBean, holder.getMBinding().videoBanner);
            setViewSize(currentBean, holder.getMBinding().imgBanner);
            // This tag is how getCurrentViewPagerView finds the page; without it playback and
            // title visibility cannot reach the page.
            holder.getMBinding().getRoot().setTag(index);
            AlignCornerTextView tv_title = holder.getMBinding().tvCurrentBannerTitle;
            setTitleMarginRight(tv_title);
            tv_title.setMaxLines(getBannerTittleMaxLines());
            tv_title.setText(item.list_title, news_banner_titleHasTag ? item.getListTag() : null);
            // An sp size set through setBannerTitleTextSize wins; otherwise the pixel dimension
            // resource is used.
            if (getBannerTitleTextSizeSp() != -1)
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, getBannerTitleTextSizeSp());
            else
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, XSBCoreApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.news_homeItemBannerTitleTextSize));
            NewsCommonUtils.setVisibility(tv_title, tvCurrentBannerTitleShow(item.list_title) ? View.VISIBLE : View.GONE);
            final ImageView civ_cover = holder.getMBinding().videoBanner.getCiv_cover();
            CircleImageView imgBanner = holder.getMBinding().imgBanner;
            loadBannerImg(imgBanner, item);
            VideoPlayerView videoBanner = holder.getMBinding().videoBanner;
            ImageView imgPlay = holder.getMBinding().imgPlay;
            // Video pages show the play icon, the voice toggle and a cover inside the player.
            // Other pages hide the player and the icon and show the plain image.
            if (isVideo(item)) {
                imgPlay.setImageResource(R.mipmap.app_list_icon_video);
                videoBanner.showTopVoice(true);
                loadBannerImg(civ_cover, item);
                NewsCommonUtils.setVisibility(imgPlay, View.VISIBLE);
                NewsCommonUtils.setVisibility(videoBanner, View.VISIBLE);
            } else {
                imgPlay.setImageResource(R.drawable.empty_img);
                videoBanner.showTopVoice(false);
                NewsCommonUtils.setVisibility(imgBanner, View.VISIBLE);
                NewsCommonUtils.setVisibility(videoBanner, View.GONE);
                NewsCommonUtils.setVisibility(imgPlay, View.GONE);
            }
            // Tapping the cover or the player area opens the detail page, while the play icon
            // alone starts inline playback.
            holder.getMBinding().videoBanner.getPlayAndBufferingParent().setOnClickListener((View v) -> {
                onVideoClick(videoBanner, item, index, v);
            });
            holder.getMBinding().imgBanner.setOnClickListener((View v) -> {
                onVideoClick(videoBanner, item, index, v);
            });
            imgPlay.setOnClickListener((View v) -> {
                onPlayButtonClick(item, index, v);
            });
        }

        @Override
        public void onBindViewHolder(@NonNull NewsBaseViewHolder<NewsItemNewsListBannerBinding> holder, int index) {
            super.onBindViewHolder(holder, index);
        }

        /**
         * Ignores taps on non-video pages, so only a playable item goes down the click path of
         * getShowCurrentPage.
         */
        private void onPlayButtonClick(NewsBean item, int index, View v) {
            if (isVideo(item))
                getShowCurrentPage(item, index, true);//用户自己点下播放按钮，则正常播放
        }

        public void setCurrentBean(NewsBean currentBean) {
            this.currentBean = currentBean;
        }

        /**
         * Pauses first so the video does not keep playing behind the detail page. index % base
         * count turns the virtual index back into the real one, e.g. 503 % 5 = 3.
         */
        private void onVideoClick(VideoPlayerView videoPlayerView, NewsBean item, int index, View v) {
            videoPlayerView.pause();
            jumToDetail(position, item, v.getContext(), index % super.getItemCount());
        }
    }

    /**
     * Width comes from getBannerWidth, and the height keeps the bean's carousel image proportion.
     * Example: width 1000 and ratio 0.5625 give height 562.
     */
    public void setViewSize(NewsBean currentBean, View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        float ratio = NewsBean.getHeightWidthProportion(currentBean.carousel_img_width, currentBean.carousel_img_height);
        // A ratio of -1 means the bean had no usable proportion, so the fraction resource
        // news_banner_item_ratio is used instead.
        ratio = ratio == -1 ? resources.getFraction(R.fraction.news_banner_item_ratio, 1, 1) : ratio;
        lp.width = getBannerWidth(currentBean);
        lp.height = (int) (lp.width * ratio);
        view.setLayoutParams(lp);
    }

    /**
     * Empty here; called on each page title before it is bound.
     */
    public void setTitleMarginRight(AlignCornerTextView tv_title) {

    }

    /**
     * Used by bindData for the banner itself; it delegates to setViewSize.
     */
    public void setBannerViewSize(NewsBean currentBean, View view) {
        setViewSize(currentBean, view);
    }

    /**
     * Full screen when exist_margin is 1. With a non-zero list ident, the side space plus
     * DIMEN_10DP is removed on both sides. Example with 1080, 30 and 30: 1080 - 60 * 2 = 960,
     * while the plain case gives 1080 - 2 * 30 = 1020.
     */
    public int getBannerWidth(NewsBean currentBean) {
        return currentBean.exist_margin == 1 ? (int) screenWidth : AppBaseConfigUtils.getInstance().getListIdent() != 0 ? (int) screenWidth - (new_news_img_banner_item_space + resources.getDimensionPixelSize(R.dimen.DIMEN_10DP)) * 2 : (int) screenWidth - 2 * new_news_img_banner_item_space;
    }

    /**
     * Opens the item's url with the bean in the bundle, sends the list-click analytics event and,
     * for a NewsBeanListAdapter, the carousel click event.
     */
    public void jumToDetail(int position, NewsBean item, Context context, int index) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("news_bean", item);
        JumpUtils.activityJump(context, item.url, bundle);
        Analytics.createPageBuilder(context, "20002", "首页", false)
                .setActionName("新闻列表点击").setMlfId(item.mlf_id).setNewsId(item.id_2).setChannelId(item.channel_id).setChannelName(item.channel_name).setTitle(item.list_title).setUrl(item.url).setTypeCode("C01").build().send();
        if (newsBeanListAdapter instanceof NewsBeanListAdapter) {
            NewsBeanListAdapter adapter = ((NewsBeanListAdapter) newsBeanListAdapter);
            NewsTab newsTab = adapter.getNewsTab();
            // The label prefers the adapter's extraTag, then the tab name, then an empty string.
            // It is joined with the row position and real index, e.g. "name-4-2".
            String extraTag = !TextUtils.isEmpty(adapter.extraTag) ? adapter.extraTag : newsTab == null ? "" : newsTab.name;
            NewsBeanListAdapter.floatViewClickAnalytics(context, "轮播", extraTag + "-" + position + "-" + index, adapter.extraText, item, adapter.getNewsTab());
        }
    }

    /**
     * Loads the item's image with no transformation; both the page image and the player cover go
     * through here.
     */
    public void loadBannerImg(ImageView imgBanner, NewsBean item) {
        Glide.with(imgBanner).load(item.getImagePic()).into(imgBanner);
    }

    @Override
    public void setItemMargin(boolean isVitualPage) {
        super.setItemMargin(isVitualPage);
    }

    /**
     * Thumbnail strip under the carousel. It holds the real list, so its positions match real item
     * indices, and tapping one moves the pager to that item.
     */
    public class BottomImageAdapter extends NewsBaseAdapter<NewsItemNewsListBannerBottomItemBinding, NewsBean> {
        /**
         * Row position set in bindData; used only as the position part of the analytics label.
         */
        public int currentPosition = -1;

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull NewsBaseViewHolder<NewsItemNewsListBannerBottomItemBinding> holder, NewsBean item, int position) {
            if (holder.getMBinding() == null)
                return;
            // Reduces the pager's virtual index to a real index. RecyclerView binds only while the
            // count is positive, so the modulo never divides by zero.
            int currentItem = (mBinding.mlbBanner.getViewPager2().getCurrentItem()) % getItemCount();
            // The selected thumbnail gets padding on all four sides; every other thumbnail gets
            // none, which is why onPageSelected refreshes the whole range.
            holder.getMBinding().imgItem.setPadding(currentItem == position ? bottomImgSelectPadding : 0, currentItem == position ? bottomImgSelectPadding : 0, currentItem == position ? bottomImgSelectPadding : 0, currentItem == position ? bottomImgSelectPadding : 0);
            Glide.with(holder.getMBinding().imgItem)
                    .load(item.getBannerImagePic())
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(holder.getMBinding().imgItem);
        }

        @NonNull
        @Override
        public NewsBaseViewHolder<NewsItemNewsListBannerBottomItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final NewsBaseViewHolder<NewsItemNewsListBannerBottomItemBinding> holder = super.onCreateViewHolder(parent, viewType);
            // Falls back to findViewById when the holder has no binding, so the size is applied
            // either way.
            final ImageView view = holder.getMBinding() == null ? (ImageView) holder.itemView.findViewById(R.id.imgItem) : holder.getMBinding().imgItem;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = bottomImgWidth;
            // Keeps a 76:42 width-to-height shape with integer division. Example: 247 * 42 / 76 =
            // 136.
            lp.height = bottomImgWidth * 42 / 76;
            view.setLayoutParams(lp);
            holder.itemView.setOnClickListener((View v) -> {
                onBottomItemClick(holder, v);
            });
            return holder;
        }

        private void onBottomItemClick(NewsBaseViewHolder<NewsItemNewsListBannerBottomItemBinding> holder, View v) {
            // Moves by the difference between real indices instead of jumping to the real index.
            // Example: page 503 with 5 items is real 3, so tapping thumbnail 1 scrolls to 503 + (1
            // - 3) = 501 and stays deep in the virtual range.
            int adapterPosition = holder.getAdapterPosition();
            ViewPager2 viewPager2 = mBinding.mlbBanner.getViewPager2();
            int currentPosition = viewPager2.getCurrentItem() % getItemCount();
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + (adapterPosition - currentPosition), true);
            // Besides scrolling, the tap also opens the detail page for the thumbnail's item, with
            // the real index in the analytics label.
            if (getData() != null && adapterPosition < getData().size())
                jumToDetail(this.currentPosition, getData().get(adapterPosition), v.getContext(), adapterPosition);
        }
    }
}

/*
 * Backs a vertical ViewPager of community videos: each page is inflated from one layout, filled
 * from dataList, and tagged with its position so later handlers can find it with findViewWithTag.
 * Shared click and long-click listeners are created once and reused on every page; they read the
 * tapped item from view tags and hand off to VideoManager, the presenter, share dialogs and
 * analytics. Overlay visibility, compact layout and the read-countdown duration are adapter-wide
 * state applied to every newly created page. setPrimaryItem tracks the current page so the
 * countdown controls act only on that page's timer.
 */
package com.pribevan.community.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pribevan.community.VideoManager;
import com.pribevan.community.fragment.CommunityVideoViewPagerFragment;
import com.pribevan.community.presenter.CommunityVideoFragmentPresenter;
import com.pribevan.community.request.CommunityZanRequest;
import com.pribevan.dialog.ShareDialog;
import com.pribevan.mvp.BaseTaskRequest;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.VideoCacheUtils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.NewsReadCountdownView;
import com.selrovel.core.common.glide.GlideApp;

import java.util.List;

public class VerticalViewPagerAdapter extends PagerAdapter {

    public static final int OFFSCREEN_LIMIT = 8;
    public List<CommunityVideoBean> dataList;
    public CommunityVideoViewPagerFragment fragment;
    /**
     * Flipped on each long press after the visible pages are toggled; instantiateItem reads it so
     * pages created later start with the same overlay alpha.
     */
    private boolean textVisible = true; //长按切换，新建的 item 沿用当前的可见状态
    /**
     * Read only in instantiateItem, so a change affects only pages created afterwards.
     */
    private boolean compactMode;
    /**
     * 阅读计时时长，小于等于0时不显示
     */
    private int countdownTime = 0;
    /**
     * Timer of the current primary page, found by setPrimaryItem; it stays null while
     * countdownTime <= 0 because no timers are added then.
     */
    private NewsReadCountdownView countdownView;
    // 当前 ViewPager 的内容 ViewItem
    private Object primaryItem;
    /**
     * Resource flag; when false, long presses are consumed but do nothing.
     */
    private boolean showOtherViews;
    /**
     * Has to be set through setPresenter before submitZan sends a like request.
     */
    private CommunityVideoFragmentPresenter presenter;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    /**
     * Like button from the most recent tap. submitZan is public and reads this field, so it can be
     * run again later without a click event.
     */
    private View zanView;

    public VerticalViewPagerAdapter(CommunityVideoViewPagerFragment fragment) {
        // The listeners read fragment only when a click happens, so creating them before fragment
        // is assigned is fine.
        initListeners();
        this.fragment = fragment;
        showOtherViews = fragment.getResources().getBoolean(R.bool.isContrlShowOtherView);
        countdownTime = NewsCommonUtils.getDefaultReadCountdownTime(0);
    }

    /**
     * 为 ItemView 添加阅读计时
     */
    private void addCountdownView(@NonNull ViewGroup viewItem) {
        // A value of zero or less turns the timer off for every page.
        if (countdownTime <= 0) {
            return;
        }
        NewsReadCountdownView countdownView = new NewsReadCountdownView(viewItem.getContext());
        countdownView.setCountdownTime(countdownTime);

        // These are RelativeLayout rules, so they only take effect when the inflated item root is
        // a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        int statusHeight = StatusBarUtils.getStatusBarHeight(viewItem.getContext());
        // The timer sits below the status bar; for example, a 72 px status bar puts it at 72 px
        // plus 42 dp from the top.
        params.topMargin = statusHeight + DensityUtil.dip2px(viewItem.getContext(), 42F);
        params.rightMargin = DensityUtil.dip2px(viewItem.getContext(), 5F);

        viewItem.addView(countdownView, params);
    }

    private void bindCoverAndAvatar(View rootView, int position) {
        final CommunityVideoBean item = dataList.get(position);

        ImageView img_thumb = rootView.findViewById(R.id.img_thumb);
        // Copies cover into pic because the share dialog and the copy-link analytics read pic and
        // share_url, not cover.
        item.pic = item.cover;
        // DATA caching with the same URL as preloadVideo, so an image preloaded there can be
        // served from disk here.
        GlideApp.with(fragment).load(item.pic)
                .placeholder(R.color.black)
                .error(R.color.black).diskCacheStrategy(DiskCacheStrategy.DATA).into(img_thumb);
        GlideAppUtils.disCirclePlay(item.portrait, (ImageView) rootView.findViewById(R.id.civ_header));
    }

    private void initListeners() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every clickable view that reaches here has the bean stored under this key, set
                // in bindActions; view_click and rtv_VideoContinue get null.
                final CommunityVideoBean item = (CommunityVideoBean) view.getTag(R.id.CommunityVideoBean);
                int id = view.getId();
                if (id == R.id.itl_zan) {
                    zanView = view;
                    // Returns without liking when the user is not logged in; the tapped view is
                    // still kept in zanView.
                    if (!Utils.checkLogin(view.getContext(), 10090)) {
                        return;
                    }
                    submitZan();
                } else if (id == R.id.itl_pingLun) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("communityVideoBean", item);
                    bundle.putString("id", item.id);
                    bundle.putLong("INT_KEY", item.comment_count);
                    bundle.putString("classID", fragment.classID);
                    bundle.putString("classShortName", fragment.classShortName);
                    bundle.putInt("TYPE_KEY", 1);
                    JumpUtils.activityJump(view.getContext(), R.string.NewsDetailCommentActivity, bundle);
                } else if (id == R.id.itl_share) {
                    XSBBottomGridDialog.GridItem[] itemsDialog = null;
                    // Report and block entries are added only when a user is logged in and the
                    // post belongs to another account. On the user's own posts itemsDialog stays
                    // null.
                    if (XSBCoreApplication.getInstance().isLogin() && !TextUtils.equals(item.account_id, ((Account) XSBCoreApplication.getInstance().getAccount()).id)) {
                        itemsDialog = new XSBBottomGridDialog.GridItem[]{XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_inform,
                                ShareDialog.SHARE_REPORT_TITLE),
                                XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_blacklist,
                                        "不感兴趣")};
                    }
                    ShareUtils.showShareDialogWithOptions((Activity) view.getContext(),
                            new UMengToolsInit.ShareBean(TextUtils.isEmpty(item.thread_title) ? item.thread_content : item.thread_title
                                    , item.share_url, item.pic, null)
                            , null, null, new ShareUtils.OnShareListener() {
                                @Override
                                public void onStart(PlatformType shareMedium) {
                                    super.onStart(shareMedium);
                                    // WeChat shares are logged as soon as sharing starts; every
                                    // other platform is logged in onResult.
                                    if (shareMedium == PlatformType.WEIXIN || shareMedium == PlatformType.WEIXIN_CIRCLE) {
                                        Analytics.createPageBuilder(view.getContext(), "A0022", "新闻详情页", false)
                                                .setEventName("分享到" + ShareUtils.getPlatformDisplayName(shareMedium) + "成功")
                                                .setSharePlatform(ShareUtils.getPlatformDisplayName(shareMedium))
                                                .setObjectId(item.id).setClassId(fragment.classID).setClassShortName(fragment.classShortName)
                                                .setObjectName(TextUtils.isEmpty(item.thread_title) ? item.thread_content : item.thread_title).setUrl(item.share_url).setPageCode("C61")
                                                .build().send();
                                    }
                                }

                                @Override
                                public void onResult(PlatformType shareMedium) {
                                    // The task request (member_type 14) is sent on every result,
                                    // whatever the platform.
                                    BaseTaskRequest baseTaskRequest = new BaseTaskRequest();
                                    baseTaskRequest.member_type = 14;
                                    baseTaskRequest.target_id = item.id;
                                    UMengToolsInit.doTask(fragment, baseTaskRequest);

                                    if (shareMedium != PlatformType.WEIXIN && shareMedium != PlatformType.WEIXIN_CIRCLE) {
                                        //微信的单独设置
                                        Analytics.createPageBuilder(view.getContext(), "A0022", "新闻详情页", false)
                                                .setEventName("分享到" + ShareUtils.getPlatformDisplayName(shareMedium) + "成功")
                                                .setSharePlatform(ShareUtils.getPlatformDisplayName(shareMedium))
                                                .setObjectId(item.id)
                                                .setObjectName(TextUtils.isEmpty(item.thread_title) ? item.thread_content : item.thread_title).setUrl(item.share_url).setPageCode("C61")
                                                .build().send();
                                    }
                                }
                            }, position -> handleMenuAction(item, view, position), itemsDialog);
                }
                else if (id == R.id.view_click) {
                    //点击视频
                    int pos = (int) view.getTag(R.id.VideoViewPos);
                    // Finds the page root by its position tag set in instantiateItem.
                    View convertView = fragment.vvp_video.findViewWithTag(pos);
                    // While the message/continue overlay has any opacity, taps on the video are
                    // ignored.
                    boolean transparent = convertView.findViewById(R.id.ll_videoExtra).getAlpha() > 0.0f;
                    if (transparent) {
                        return;
                    }
                    View img_play = convertView.findViewById(R.id.img_play);
                    // The play icon counts as hidden only when its alpha is exactly 0; that state
                    // decides the flag passed to togglePlayPause.
                    boolean isTransparent = img_play.getAlpha() != 0.0f;
                    VideoManager.getInstance().togglePlayPause(VerticalViewPagerAdapter.this,
                            !isTransparent,
                            fragment.vvp_video.getCurrentItem());
                } else if (id == R.id.rtv_VideoContinue) {
                    //用户手动“继续播放”
                    fragment.isContinuePlayWidthNet = true;
                    // Reads the plain tag (not a keyed one) because bindActions stores the
                    // position with setTag(position).
                    int pos = (int) view.getTag();
                    View convertView = fragment.vvp_video.findViewWithTag(pos);
                    View cll_videoExtra = convertView.findViewById(R.id.ll_videoExtra);
                    // Playback starts only once the overlay is fully opaque, so a tap during its
                    // fade-in has no effect.
                    if (cll_videoExtra.getAlpha() == 1.0f) {
                        VideoManager.getInstance().playVideo(VerticalViewPagerAdapter.this,
                                pos, true);
                    }
                }
            }
        };
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!showOtherViews) {
                    return true;
                }
                // Toggles the neighbouring pages too, because ViewPager keeps them alive; pages
                // not yet created pick up textVisible when instantiated.
                int pos = (int) view.getTag(R.id.VideoViewPos);
                toggleOverlay(pos - 1);
                toggleOverlay(pos);
                toggleOverlay(pos + 1);
                textVisible = !textVisible;
                return true;
            }
        };
    }

    private void toggleOverlay(int pos) {
        // Returns quietly for positions with no live view, such as -1 before the first page or
        // pages that are not created.
        View convertView = fragment.vvp_video.findViewWithTag(pos);
        if (convertView == null) {
            return;
        }
        View lTextViews = convertView.findViewById(R.id.ll_videoTextContent);
        View lHorMov = convertView.findViewById(R.id.ll_zanPingLunShare);
        // Each layer is flipped on its own current alpha. A layer still part-way through an
        // animation counts as visible and fades out.
        if (lTextViews.getAlpha() == 0.0f) {
            lTextViews.animate().alpha(1.0f).start();
        } else {
            lTextViews.animate().alpha(0.0f).start();
        }
        if (lHorMov.getAlpha() == 0.0f) {
            lHorMov.animate().alpha(1.0f).start();
        } else {
            lHorMov.animate().alpha(0.0f).start();
        }
    }

    private void bindActions(View rootView, int position) {
        final CommunityVideoBean item = dataList.get(position);
        ImgTextLayout itl_zan = rootView.findViewById(R.id.itl_zan);
        itl_zan.setTag(R.id.CommunityVideoBean, item);
        itl_zan.setOnClickListener(clickListener);
        // A count of 0 shows a label instead of a number, and like_option 0 removes the button
        // from the layout.
        itl_zan.setChoose(item.is_like);
        itl_zan.setText(item.like_count == 0 ? "点赞" : Utils.formatNumber(item.like_count));
        Utils.setVisibilityIfChanged(itl_zan, item.like_option == 0 ? View.GONE : View.VISIBLE);

        ImgTextLayout btnPingLun = rootView.findViewById(R.id.itl_pingLun);
        btnPingLun.setTag(R.id.CommunityVideoBean, item);
        // The same pattern as the like button: a 0 count shows a label, and comment_option 0 hides
        // the button.
        btnPingLun.setText(item.comment_count == 0 ? "评论" : Utils.formatNumber(item.comment_count));
        btnPingLun.setOnClickListener(clickListener);
        Utils.setVisibilityIfChanged(btnPingLun, item.comment_option == 0 ? View.GONE : View.VISIBLE);


        ImgTextLayout itl_share = rootView.findViewById(R.id.itl_share);
        itl_share.setOnClickListener(clickListener);
        itl_share.setTag(R.id.CommunityVideoBean, item);

        View rtv_videoContinue = rootView.findViewById(R.id.rtv_VideoContinue);
        // Two tagging styles are used: the continue button gets the default tag and view_click
        // uses the VideoViewPos key, matching how the click handlers read them back.
        rtv_videoContinue.setTag(position);
        View view_click = rootView.findViewById(R.id.view_click);
        view_click.setTag(R.id.VideoViewPos, position);
    }

    private void bindTextInfo(View rootView, int position) {
        CommunityVideoBean item = dataList.get(position);
        TextView tv_name = rootView.findViewById(R.id.rtv_name);
        TextView tv_timeAndLocal = rootView.findViewById(R.id.rtv_timeAndLocal);
        tv_name.setText(item.account_name);
        // With a location the line reads time then place, separated by two spaces; without one,
        // only the time is shown.
        if (TextUtils.isEmpty(item.location_name)) {
            tv_timeAndLocal.setText(NewsCommonUtils.displayTimeByMS(item.created_at));
        } else {
            tv_timeAndLocal.setText(String.format("%s  %s", NewsCommonUtils.displayTimeByMS(item.created_at), item.location_name));
        }
        TextView tv_title = rootView.findViewById(R.id.rtv_title);
        TextView tv_content = rootView.findViewById(R.id.rtv_content);
        tv_content.setText(item.thread_content);
        tv_title.setText(item.thread_title);
        // Empty title or content is hidden (GONE) so it takes no space in the text block.
        Utils.setVisibilityIfChanged(tv_title, TextUtils.isEmpty(item.thread_title) ? View.GONE : View.VISIBLE);
        Utils.setVisibilityIfChanged(tv_content, TextUtils.isEmpty(item.thread_content) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return Utils.sizeOf(dataList);
    }

    public List<CommunityVideoBean> getData() {
        return dataList;
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces ViewPager to destroy and recreate every page on notifyDataSetChanged, so each
        // page is rebound from the current dataList.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    public CommunityVideoBean getVideo(int position) {
        // Returns null when there is no list or the position is past its end, instead of throwing.
        return dataList == null || position >= dataList.size() ? null : dataList.get(position);
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    // 暂停、播放 阅读计时
    public void pauseCountdown(int position, boolean isPause) {
        // Acts only on the current page's timer; nothing happens when timers are off.
        if (countdownView != null) {
            if (isPause) {
                countdownView.stopCountdown();
            } else {
                countdownView.startCountdown();
            }
        }
    }

    public void showPlayError(VideoPlayerView videoPlayer) {
        // Works on the page at the ViewPager's current item, whichever player is passed in; only
        // its civ_play is used.
        int position = fragment.vvp_video.getCurrentItem();
        View convertView = fragment.vvp_video.findViewWithTag(position);
        TextView tv_message = convertView.findViewById(R.id.rtv_messageTitle);
        tv_message.setText(R.string.news_commnuityVideo_playError);
        Utils.setVisibilityIfChanged(convertView.findViewById(R.id.rtv_message), View.GONE);
        TextView rtv_videoContinue = convertView.findViewById(R.id.rtv_VideoContinue);
        rtv_videoContinue.setText(R.string.news_video_play_tryAgain);
        // The overlay fades to alpha 1.0; when the animation ends, the continue button's alpha
        // check passes and a tap retries playback.
        convertView.findViewById(R.id.ll_videoExtra).animate().alpha(1.0f).start();
        Utils.setVisibilityIfChanged(videoPlayer.getCiv_play(), View.GONE);
        View img_play = convertView.findViewById(R.id.img_play);
        img_play.animate().alpha(0.0f).start();

    }

    public void preloadVideo(CommunityVideoBean item) {
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.cover)) {
            // Preloads into the same disk cache entry that bindCoverAndAvatar later loads.
            GlideApp.with(fragment).load(item.cover)
                    .placeholder(R.color.black)
                    .error(R.color.black).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
        }
        if (!TextUtils.isEmpty(item.video_url)) {
            double progress = VideoCacheUtils.getInstance().getCachedPercentageForLength(fragment.getActivity(),
                    item.video_url, -1L);
            // Only videos with nothing cached are queued, so partly cached videos are not added
            // again.
            if (progress <= 0) {
                VideoCacheUtils.getInstance().addToCacheWithLength(fragment.getActivity(), item.video_url, -1L);
            }
        }
    }

    private void handleMenuAction(CommunityVideoBean item, View view, int index) {
        // Indexes come from the share dialog's option callback; 0 opens the report screen and 3 is
        // copy link.
        if (index == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.id);
            bundle.putInt("target_type", 1);
            JumpUtils.activityJump(view.getContext(), R.string.news_CommunityReportVideoActivity, bundle);
        } else if (index == 3) {
            //复制链接
            BaseTaskRequest baseTaskRequest = new BaseTaskRequest();
            baseTaskRequest.member_type = 14;
            baseTaskRequest.target_id = item.id;
            UMengToolsInit.doTask(fragment, baseTaskRequest);
            Analytics.createPageBuilder(view.getContext(), "A0030", "新闻详情页", false)
                    .setEventName("复制链接").setObjectId(item.id).setClassId(fragment.classID).setClassShortName(fragment.classShortName).setObjectName(TextUtils.isEmpty(item.thread_title) ? item.thread_content : item.thread_title).setUrl(item.share_url).setPageCode("C61")
                    .build().send();
        } else {
            // Every other index blocks the post's author through the fragment.
            fragment.pull_black(item);
        }
    }

    // 提交点赞
    public void submitZan() {
        if (zanView == null) {
            return;
        }
        final CommunityVideoBean item = (CommunityVideoBean) zanView.getTag(R.id.CommunityVideoBean);
        // A like is sent only once; an already liked item just shows a toast.
        if (!item.is_like) {
            // Also stores the bean as the view's plain tag, alongside the keyed tag.
            zanView.setTag(item);
            // The like request uses item.id and 1.
            presenter.getCommunityAndCommentZan((ImgTextLayout) zanView, new CommunityZanRequest(item.id, 1));
            Analytics.createPageBuilder(zanView.getContext(), "A0021", "新闻详情页", false)
                    .setEventName("点击点赞").setObjectId(item.id).setClassId(fragment.classID).setClassShortName(fragment.classShortName).setObjectName(TextUtils.isEmpty(item.thread_title) ? item.thread_content : item.thread_title).setUrl(item.share_url).setPageCode("C61")
                    .build().send();
        } else {
            ToastUtils.showToast(zanView.getContext(), "你已经点过赞了");
        }
    }

    public void setData(List<CommunityVideoBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (primaryItem == object) {
            return;
        }
        primaryItem = object;
        if (object instanceof ViewGroup) {
            ViewGroup itemView = (ViewGroup) object;
            // Only direct children are scanned, which matches addCountdownView adding the timer
            // straight to the page root.
            for (int i = 0, childCount = itemView.getChildCount(); i < childCount; i++) {
                View view = itemView.getChildAt(i);
                if (view instanceof NewsReadCountdownView) {
                    countdownView = (NewsReadCountdownView) view;
                    // If the new page has no timer, countdownView keeps its previous value.
                    return;
                }
            }
        }
    }

    public void setPresenter(CommunityVideoFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.news_item_community_video, container, false);
        rootView.findViewById(R.id.view_click).setOnClickListener(clickListener);
        rootView.findViewById(R.id.view_click).setOnLongClickListener(longClickListener);
        rootView.findViewById(R.id.rtv_VideoContinue).setOnClickListener(clickListener);
        LinearLayout ll_textContent = rootView.findViewById(R.id.ll_videoTextContent);
        LinearLayout lHorMov = rootView.findViewById(R.id.ll_zanPingLunShare);
        // Compact mode changes the text padding and limits content to 5 lines. Otherwise the
        // progress line is moved up by the page's bottom padding plus 10 px; for example, 150 px
        // gives a 160 px margin.
        if (compactMode) {
            int textPadding = (int) fragment.getResources().getDimension(R.dimen.news_commnuityVideo_textPadding);
            ll_textContent.setPadding(textPadding, 0, textPadding, (int) fragment.getResources().getDimension(R.dimen.news_commnuityVideo_textContentPaddingBottom));
            TextView tv_content = rootView.findViewById(R.id.rtv_content);
            tv_content.setMaxLines(5);
        } else {
            //重置progress的BOTTOM位置
            View lineProgress = rootView.findViewById(R.id.lineProgress);
            ViewGroup.MarginLayoutParams LL = (ViewGroup.MarginLayoutParams) lineProgress.getLayoutParams();
            int bottom = (int) fragment.getResources().getDimension(R.dimen.main_content_paddingBottom);
            LL.bottomMargin = bottom + 10;
            lineProgress.setLayoutParams(LL);
        }
        bindCoverAndAvatar(rootView, position);
        bindTextInfo(rootView, position);
        // Binding happens before the view is attached, so listeners and tags are already in place
        // when the ViewPager shows it.
        bindActions(rootView, position);
        //必须设置tag为position
        rootView.setTag(position);
        container.addView(rootView);
        // New pages follow the current long-press state, so a page created after the overlay was
        // hidden starts hidden too.
        ll_textContent.setAlpha(textVisible ? 1.0f : 0.0f);
        lHorMov.setAlpha(textVisible ? 1.0f : 0.0f);
        //为 ItemView 添加阅读计时
        addCountdownView((ViewGroup) rootView);
        return rootView;
    }
}

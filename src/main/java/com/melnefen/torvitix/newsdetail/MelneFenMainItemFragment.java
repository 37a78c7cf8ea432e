/*
 * Shows a refreshable news list in a RecyclerView. Each page is fetched over HTTP with OkHttp and
 * parsed with Gson, then reshaped before it reaches the MelneFenColumnAdapter. requestData posts
 * the response to the main thread. There changSpecial takes out the popup ad, drops an expired
 * validity ad, removes duplicates against the adapter's rows and flattens each item's nested news
 * into following rows; successData then stamps page info on the rows and passes them to the base
 * class. A single OrageListIjkVideoView is moved into a row's player container by startPlay, and
 * is detached when its row leaves the screen, when playback completes or when the tab is hidden.
 * EventBus events, registered in init and unregistered in onDestroy, refresh rows for read-aloud
 * state, blocked users, topics and expired ads, while a bound PlayTtsServices reads one row aloud.
 */
package com.melnefen.torvitix.newsdetail;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.kt.KtUtilsKt;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.melnefen.torvitix.attendance.view.DeletePopWindow;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.activity.CircleListActivity;
import com.melnefen.torvitix.djh.activity.FreelyListOfTopicsActivity;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.djh.bean.user.UserInfo;
import com.melnefen.torvitix.djh.utils.VideoUtils;
import com.melnefen.torvitix.view.ButtonClickUtils;
import com.melnefen.torvitix.view.banner.ViewFindUtils;
import com.torvitix.base.smartrefresh.FocusForbidLinearLayoutManager;
import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 资讯列表界面
 */
public class MelneFenMainItemFragment extends RecyclerViewBaseRefreshFragment<ColunmNewsListBean> implements View.OnClickListener, SuperBaseAdapter.OnRecyclerViewItemChildClickListener {

    private static final String TAG = "MelneFen_test";
    /**
     * When true, getUrl builds the list URL from the search base instead of the news base, but
     * only on its first call.
     */
    private boolean isSelf;
    /**
     * Set through setIsWz; getTopBanner only considers a forum banner when this is above 0.
     */
    private int forumId;
    /**
     * Both animators are created lazily on first use and then reused, so their translation range
     * stays fixed by the view width measured at that first call.
     */
    private ObjectAnimator openTranslationX;
    private ObjectAnimator closeTranslationX;
    /**
     * True from onServiceConnected until onDestroy unbinds; it guards unbindService so that call
     * only follows a successful bind.
     */
    private boolean isband;
    private PlayTtsServices mPlayTtsServices;
    private View mLeaderShipView;
    /**
     * Last page fetched during a refresh, after reshaping; initRequest replays it through
     * loadHistoryData instead of making a new request.
     */
    private List<ColunmNewsListBean> mRefreshData;
    /**
     * Data index of the row whose read-aloud button was tapped, -1 until then; playTTS reads type,
     * id and title from the item at this index.
     */
    private int mPlayPostion = -1;
    private String mPlayContent;
    private View mBannerMarqueeTextRoot;
    /**
     * Popup ads keyed by ad id, filled by savePopuData and read by showPopuDialogFragment; a later
     * ad with the same id replaces the earlier one.
     */
    private HashMap<Integer, AdvertListBean> mPopuCurrentData;
    protected View mNewsFlashView;
    protected AppImageBanner mBigAppImageBanner;
    protected OrageListIjkVideoView mOrageListIjkVideoView;
    protected int mViewType;
    protected OrageStandardVideoController mOrageStandardVideoController;
    protected View bigviewBanner;
    /**
     * Data index of the row currently holding the player, -1 when none; startPlay returns early
     * when asked for this same index.
     */
    protected int mCurPos = -1;
    /**
     * recoverVideo copies mCurPos here before clearing it, so the last played row can still be
     * known after the player is detached.
     */
    protected int mLastPos = -1;
    protected String mNewsType;
    protected LinearLayoutManager mLinearLayoutManager;
    private List<AppAdvertBean> banner;
    private final Handler mAnimatioHandler = new Handler(Looper.getMainLooper());
    Runnable animationRun = new Runnable() {
        @Override
        public void run() {
            openTranslationX.start();
        }
    };
    /**
     * Once bound, the connection stores the service, marks the bind and plays mPlayContent at
     * once, so mPlayPostion must already point at a valid row when this fires.
     */
    ServiceConnection comm = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayTtsServices.LocalBinder binder = (PlayTtsServices.LocalBinder) service;
            mPlayTtsServices = binder.getService();
            isband = true;
            playTTS(mPlayContent);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mPlayTtsServices = null;
        }
    };

    /**
     * Stores the list key under "_url"; getUrl reads it to build the request URL when no URL has
     * been set.
     */
    public static MelneFenMainItemFragment newInstance(String url) {
        MelneFenMainItemFragment fragmentVideoDetail = new MelneFenMainItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("_url", url);
        fragmentVideoDetail.setArguments(bundle);
        return fragmentVideoDetail;
    }

    public static MelneFenMainItemFragment newInstanceRefresh(String url, boolean isPullRefresh) {
        MelneFenMainItemFragment fragmentVideoDetail = new MelneFenMainItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("_url", url);
        bundle.putBoolean("isPullRefresh", isPullRefresh);
        fragmentVideoDetail.setArguments(bundle);
        return fragmentVideoDetail;
    }

    /**
     * An activity_type of true makes initView call emptyLayoutClick right away, so the first page
     * loads without waiting for loadData.
     */
    public static MelneFenMainItemFragment newInstance(String url, boolean activityType) {
        MelneFenMainItemFragment fragmentVideoDetail = new MelneFenMainItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("_url", url);
        bundle.putBoolean("activity_type", activityType);
        fragmentVideoDetail.setArguments(bundle);
        return fragmentVideoDetail;
    }

    @Override
    protected void init() {
        // The adapter is assigned before super.init() so that whatever the base setup does with
        // mSuperBaseAdapter finds it set.
        mSuperBaseAdapter = new MelneFenColumnAdapter(getActivity());
        super.init();
        // None of the factories put "_ident", so getInt returns its default of 0 unless a caller
        // adds that key.
        int type = getArguments().getInt("_ident");
        ((MelneFenColumnAdapter) mSuperBaseAdapter).setType(type);
        // The same manager is kept in mLinearLayoutManager for the visible-range scans and for the
        // row lookup in startPlay.
        mLinearLayoutManager = new FocusForbidLinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // With no item animator, rows that are inserted or removed outside the visible range do
        // not animate, and a row rebound with the "melnefen" payload does not cross-fade.
        mRecyclerView.setItemAnimator(null);
        mSuperBaseAdapter.setOnItemChildClickListener(this);
        // Pairs with the unregister in onDestroy; EventBus rejects a second register of the same
        // subscriber, so init must run only once per instance.
        EventBus.getDefault().register(this);
        // Only some layouts have the floating ad views, so their click listeners are attached only
        // when the close button is found.
        if (mRootView.findViewById(R.id.xf_close_id) != null) {
            mRootView.findViewById(R.id.xf_close_id).setOnClickListener(this);
            mRootView.findViewById(R.id.xunfu_id).setOnClickListener(this);
        }
        addRecycleScroll();
    }

    /**
     * 添加滑动监听
     */
    private void addRecycleScroll() {
        // When a row holding the player scrolls off screen, playback is released and the player
        // detached so it does not stay inside a row that gets recycled.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                if (playerContainer == null) {
                    return;
                }
                for (int i = 0; i < playerContainer.getChildCount(); i++) {
                    if (playerContainer.getChildAt(i) instanceof OrageListIjkVideoView) {
                        View v = playerContainer.getChildAt(i);
                        // The full-screen check keeps playback going while the player is shown in
                        // full screen, even though its list row has detached.
                        if (v != null && v == mOrageListIjkVideoView && !mOrageListIjkVideoView.isFullScreen()) {
                            releaseVideoView();
                            removeViewFormParent(mOrageListIjkVideoView);
                            mCurPos = -1;
                        }
                        // Only the first player view found in the container is examined; the loop
                        // stops there whether or not it matched.
                        break;
                    }
                }
            }
        });
        // The floating ad slides mostly off screen while the list moves and slides back once
        // scrolling stops.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mRootView.findViewById(R.id.xunfu_id) != null) {
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        MelneFenMainItemFragment.this.openAnimation(mRootView.findViewById(R.id.xunfu_id));
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mRootView.findViewById(R.id.xunfu_id) != null) {
                    // Any vertical movement, even one pixel, calls the close animation, which
                    // returns at once if it is already running.
                    if (Math.abs(dy) > 0) {
                        MelneFenMainItemFragment.this.colseAnimation(mRootView.findViewById(R.id.xunfu_id));
                    }
                }
            }
        });
        // The list player is created here, so it exists from the end of init onward.
        initVideoView();
    }

    /**
     * Cancels any pending or running open animation, then slides the view right by 80% of its
     * width over 500 ms. A positive translationX means the view is already out or moving out, so
     * the slide is not restarted. Example: a width of 200 px gives a target of 160 px.
     */
    private void colseAnimation(View v) {
        if (openTranslationX != null) {
            openTranslationX.cancel();
        }
        if (closeTranslationX != null) {
            if (closeTranslationX.isRunning()) {
                return;
            }
        }
        float translationX = v.getTranslationX();
        if (translationX > 0) {
            return;
        }
        int width = v.getWidth();
        if (closeTranslationX == null) {
            closeTranslationX = ObjectAnimator.ofFloat(v, "translationX", 0.0F, (float) (width * 0.8));
            closeTranslationX.setDuration(500);
        }
        closeTranslationX.start();
    }

    /**
     * Slides the view from 80% of its width back to 0 after an 800 ms delay. If scrolling starts
     * again inside that delay, colseAnimation cancels the open before it begins, so brief pauses
     * leave the ad hidden.
     */
    private void openAnimation(View v) {
        int width = v.getWidth();
        if (openTranslationX == null) {
            openTranslationX = ObjectAnimator.ofFloat(v, "translationX", (float) (width * 0.8), 0.0F);
            openTranslationX.setDuration(500);
            openTranslationX.setStartDelay(800);
        }
        openTranslationX.start();
    }

    /**
     * Creates the single list player and its controller. When playback completes outside full
     * screen, recoverVideo detaches the player from its row and clears mCurPos.
     */
    protected void initVideoView() {
        mOrageListIjkVideoView = new OrageListIjkVideoView(getActivity());
        mOrageListIjkVideoView.setProgressManager(ProgressManagerImpl.getInstance());
        mOrageListIjkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == IjkVideoView.STATE_PLAYBACK_COMPLETED) {
                    if (!mOrageListIjkVideoView.isFullScreen()) {
                        recoverVideo();
                    }
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }
        });
        mOrageStandardVideoController = new OrageStandardVideoController(getActivity());
        mOrageListIjkVideoView.setVideoController(mOrageStandardVideoController);
    }

    /**
     * 如果在刷新中 请求到数据
     */
    protected void success(List<ColunmNewsListBean> data) {
        changSpecial(data);
        if (isRefresh) {
            mRefreshData = data;
        }
        mCurPos = -1;
        successData("", data);
    }

    /**
     * First collapses repeats within the page, keeping the first of each by equals, then drops
     * anything equal to a row the adapter already holds. Example: a page [A, B, A, C] with B
     * already in the adapter gives [A, C]. The result is a new list; the input is left as it was.
     */
    private List<ColunmNewsListBean> removeDuplicatePage(List<ColunmNewsListBean> data) {
        if (data == null || data.isEmpty()) {
            return data;
        }
        List<ColunmNewsListBean> datas = new ArrayList<>();
        data.stream().forEach(colunmNewsListBean -> {
            if (!datas.contains(colunmNewsListBean)) {
                datas.add(colunmNewsListBean);
            }
        });
        List<ColunmNewsListBean> localData = ((MelneFenColumnAdapter) mSuperBaseAdapter).getAllData();
        Iterator<ColunmNewsListBean> iterator = datas.iterator();
        while (iterator.hasNext()) {
            ColunmNewsListBean bean = iterator.next();
            if (localData.contains(bean)) {
                iterator.remove();
            }
        }
        return datas;
    }

    /**
     * getPopuData removes the popup and expired ads from the input list. Deduplication then
     * returns a new list, and the pagination and flattening steps below work on that list, which
     * is what callers must use.
     */
    private List<ColunmNewsListBean> changSpecial(List<ColunmNewsListBean> data) {
        /*********************************调整数据格式************************************/
        {
            /**
             * desc:弹框广告的判断
             */
            getPopuData(data);
            // Checked after getPopuData because removing the popup and expired ads can leave the
            // page empty.
            if (data == null || data.size() == 0) {
                return data;
            }
            //1. 去重
            data = removeDuplicatePage(data);
            /**
             * desc: 2. 分页的判断
             */
            {
                //1. 数据为空
                if (data == null || data.isEmpty()) {
                    return data;
                }
                MelneFenColumnAdapter melneFenColumnAdapter = (MelneFenColumnAdapter) mSuperBaseAdapter;
                // If the adapter already has rows and the new page's first item has nested news,
                // that item is marked divided when the last local row is a filler made by the
                // flattening below. This carries the layout across a page boundary.
                int localCount = melneFenColumnAdapter.dataCount();
                if (localCount > 0) {//本地数据不为空
                    if (data.get(0).getNews() != null && data.get(0).getNews().size() > 0) { //新拉取的数据是分页
                        //上一次分页类型      本地数据的最后
                        boolean isDoubleLayout = melneFenColumnAdapter.getItem(localCount - 1).isHaveDouble();
                        if (isDoubleLayout) {
                            //如果是平分布局
                            data.get(0).setHaveDivision(true);
                        }
                    }
                }
            }

            // Flattening pass: each qualifying item gets its nested rows inserted right after it.
            // The loop index jumps past the inserted rows so they are not expanded again.
            for (int i = 0; i < data.size(); i++) {
                List<ColunmNewsListBean> news = data.get(i).getNews();
                // An item qualifies when its extend style is missing or empty, its type is not 67,
                // its nested news is non-empty, and it is not a type 77 item that has an extend.
                if (((data.get(i).getExtend() == null || StringUtil.isEmptyString(data.get(i).getExtend().getStyle())) && (data.get(i).getExtend() == null || data.get(i).getType() != 77) && data.get(i).getType() != 67 && news != null && news.size() > 0)) {
                    boolean isHaveSupply = false;
                    ColunmNewsListBean unHaveNewsDouble = null;
                    // 下一项没有下挂新闻时 补一个平分项
                    if (i + 1 < data.size() && (data.get(i + 1).getNews() == null || data.get(i + 1).getNews().size() == 0)) {
                        isHaveSupply = true;
                        unHaveNewsDouble = new ColunmNewsListBean();
                        unHaveNewsDouble.setHaveDouble(true);
                    }
                    // p counts the nested rows marked divided: all of them when a filler follows,
                    // otherwise all but the last. Example: 3 nested news with no filler gives p =
                    // 2, so the third row gets no divider.
                    int p = news.size();
                    if (!isHaveSupply) {
                        p = p - 1;
                    }
                    // An ad item keeps its slot, with its ad flag cleared and a marker gtype set.
                    // Its nested news become a single ad section row that copies each one's
                    // banner, param, id and title, and the filler, if any, goes after that
                    // section.
                    if (data.get(i).isAd()) {
                        data.get(i).setAd(false);
                        data.get(i).setGtype(-100011);
                        ColunmNewsListBean section = new ColunmNewsListBean();
                        section.setAd(true);
                        section.setHaveDivision(isHaveSupply);
                        section.setType(data.get(i).getType());
                        List<AdvertListBean> ads = new ArrayList<>();
                        // 将下挂新闻 转化成广告
                        for (ColunmNewsListBean news1 : news) {
                            AdvertListBean advert = new AdvertListBean();
                            advert.setBanner(news1.getBanner());
                            advert.setParam(news1.getParam());
                            advert.setId(news1.getId());
                            advert.setTitle(news1.getTitle());
                            ads.add(advert);
                        }
                        section.setAds(ads);
                        data.add(i + 1, section);
                        if (isHaveSupply) {
                            data.add(i + 2, unHaveNewsDouble);
                            // Example: at i = 2 with a filler, the section goes to 3 and the
                            // filler to 4; i ends at 4 and the loop increment continues at 5.
                            i++;
                        }
                        i++;
                    } else {
                        // The filler is appended to the nested list itself, so it is inserted
                        // along with the news. p was taken before the append, so the marking loop
                        // below never reaches the filler.
                        if (unHaveNewsDouble != null) {
                            news.add(unHaveNewsDouble);
                        }
                        data.addAll(i + 1, news);
                        // Example: at i = 0 with 2 nested news plus a filler, rows 1 to 3 are
                        // inserted; i becomes 3 and the loop increment continues at 4.
                        i = i + news.size();  //这里u在最后面再+1
                    }
                    // In the ad branch these flags are set on the nested news objects, which are
                    // not themselves in the list; only their copied fields appear in the ad
                    // section.
                    for (int k = 0; k < p; k++) {
                        news.get(k).setHaveDivision(true);
                    }
                }
            }
        }
        return data;
    }

    /**
     * Removes the first ad item of type 11 from the page, saving its first advert as the popup.
     * Then it checks only the last type 10 ad and removes it when the current time falls outside
     * its validity window. The time is taken in seconds since the epoch, so start and end are
     * compared as seconds.
     */
    private void getPopuData(List<ColunmNewsListBean> data) {
        if (isRefresh) {
            pauseTimer();
        }
        if (data == null || data.isEmpty()) {
            return;
        }
        // 取出第一个弹框广告
        int i = 0;
        while (i < data.size()) {
            if (!data.get(i).isAd() || data.get(i).getType() != 11) {
                i++;
                continue;
            }
            if (data.get(i).getAds() != null && !data.get(i).getAds().isEmpty()) {
                AdvertListBean popu = (AdvertListBean) data.get(i).getAds().get(0);
                // The ad id is copied onto its extend before saving, so the extend carries the
                // same id that keys mPopuCurrentData.
                popu.getExtend().setId(popu.getId());
                savePopuData(popu);
            }
            // The type 11 row is removed even when it holds no adverts, and only the first such
            // row is handled.
            data.remove(i);
            break;
        }
        // 最后一个有效期广告 过期则移除
        for (int k = data.size() - 1; k >= 0; k--) {
            if (data.get(k).isAd() && data.get(k).getType() == 10) {
                if (data.get(k).getAds() != null && !data.get(k).getAds().isEmpty()
                        && ((AdvertListBean) data.get(k).getAds().get(0)).getValidity() != null) {
                    long nowTimeMillis = System.currentTimeMillis() / 1000;
                    long start = ((AdvertListBean) data.get(k).getAds().get(0)).getValidity().getStart();
                    long end = ((AdvertListBean) data.get(k).getAds().get(0)).getValidity().getEnd();
                    if (nowTimeMillis > start && nowTimeMillis < end) {
                        return;
                    }
                    // An ad whose first advert has no validity is never removed here.
                    data.remove(k);
                }
                return;
            }
        }
    }

    /**
     * Stores the popup by id, then copies its validity start and end and the list key onto its
     * extend. It reads getValidity with no null check, so a popup advert is expected to carry one.
     */
    private void savePopuData(AdvertListBean section) {
        if (section == null) {
            return;
        }
        if (mPopuCurrentData == null) {
            mPopuCurrentData = new HashMap<>();
        }
        mPopuCurrentData.put(section.getId(), section);
        section.getExtend().setStart(section.getValidity().getStart());
        section.getExtend().setEnd(section.getValidity().getEnd());
        section.getExtend().setParam(getArguments().getString("_url"));
        showPopuAdvert(section.getId());
    }

    private void showPopuAdvert(int id) {
    }

    /**
     * Shows the stored popup as an AdvertFullDialogFragment tagged "advert" plus the id. When the
     * param ends in .zip, its file name without the extension is compared with the current theme
     * setting, and the dialog is skipped when they match.
     */
    private void showPopuDialogFragment(int id) {
        if (mPopuCurrentData == null) {
            return;
        }
        AdvertListBean section = mPopuCurrentData.get(id);
        if (getActivity() != null && isAdded() && section != null) {
            String param = section.getParam();
            if (!StringUtil.isEmptyString(param) && param.endsWith(".zip")) {
                String solarCurrentTheme = SharedPreferencesUtil.getInstance().getSolarCurrentTheme();
                if (FileUtils.getFileNameNoFormat(section.getParam()).equals(solarCurrentTheme)) {
                    return;
                }
            }
            AdvertFullDialogFragment dialogFragment = new AdvertFullDialogFragment();
            dialogFragment.setViewType(section);
            dialogFragment.show(getChildFragmentManager(), "advert" + id);
        }
    }

    /**
     * Starts a network fetch before the base handler runs, then requests the floating ad.
     */
    @Override
    protected void emptyLayoutClick() {
        requestData();
        super.emptyLayoutClick();
        getFloatAdvert();
    }

    protected void getTopBanner() {
        String url = RxBaseUrl.ADS + AppconfigBase.getFLAVOR();
        if ((mViewType != 0 || !StringUtil.isEmptyString(mNewsType)) && (mViewType != 1 || !StringUtil.isEmptyString(mNewsType)) && (mViewType != 2 || !StringUtil.isEmptyString(mNewsType)) && forumId > 0) {
            String forumBannerUrl = RxBaseUrl.ADS + AppconfigBase.getFLAVOR() + String.format("/wz-%d-banner", forumId);
        }
    }

    /**
     * 置顶
     */
    protected void getLeadershiptopic() {
        StringUtil.isEmptyString(mNewsType);
    }

    protected void getBigBanner() {
    }

    protected void getNewsFlash() {
        StringUtil.isEmptyString(mNewsType);
    }

    /**
     * 每个资讯页的浮标
     */
    protected void getFloatAdvert() {
        StringUtil.isEmptyString(mNewsType);
    }

    private void getBannerTextView() {
        StringUtil.isEmptyString(mNewsType);
    }

    @Override
    protected HashMap<String, String> getPageInfo() {
        // Returns a fresh map on each call, holding only the PN entry that names this screen as
        // the news list.
        HashMap<String, String> pageInfo = new HashMap<>();
        pageInfo.put("PN", "资讯列表");
        return pageInfo;
    }

    /**
     * Opens the delete popup for an article and its author. When the popup reports a blocked user,
     * the activity records the follow change and delBlackUser removes that user's rows from this
     * list; the activity must be a BaseActivity for the cast.
     */
    private void deleUserPopu(int id, UserInfo topic, View v) {
        DeletePopWindow deletePopWindow = new DeletePopWindow(getActivity());
        deletePopWindow.bindArticle(id, topic.getId(), topic.getName());
        deletePopWindow.setBlackUserCallback(user_id -> {
            ((BaseActivity) getActivity()).addHeadLineFollowNews(user_id);
            FreelyBlackListBean freelyBlackListBean = new FreelyBlackListBean();
            freelyBlackListBean.setId(user_id);
            delBlackUser(user_id);
        });
        deletePopWindow.showAt(v);
    }

    /**
     * Removes every row whose topic has this user id. After each removal i is stepped back, so the
     * row that moved into slot i is checked too. Example: topic ids [7, 7, 3] for user 7 remove
     * index 0 twice and keep 3. The loop bound reads mData while removal goes through getAllData,
     * so the index steps rely on both showing the same list.
     */
    private void delBlackUser(int user_id) {
        if (!isClearBlack()) {
            return;
        }
        if (mSuperBaseAdapter.mData != null) {
            for (int i = 0; i < mSuperBaseAdapter.mData.size(); i++) {
                if (((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(i).getTopic() != null) {
                    if (((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(i).getTopic().getId() == user_id) {
                        ((MelneFenColumnAdapter) mSuperBaseAdapter).getAllData().remove(i);
                        // Adapter positions are the header count plus the data index plus one;
                        // startPlay and the event handlers use the same offset.
                        mSuperBaseAdapter.notifyItemRemoved(mSuperBaseAdapter.getHeaderViewCount() + i + 1);
                        i--;
                    }
                }
            }
        }
    }

    /**
     * Override point: returning false makes delBlackUser leave a blocked user's rows in place.
     */
    protected boolean isClearBlack() {
        return true;
    }

    protected void getVoteData(int id, int pos) {
    }

    @Override
    protected boolean getremoveDuplicate() {
        return true;
    }

    public void pauseTimer() {
    }

    public void resumeTimer() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Cancels image loading for the thumb of each visible row; rows with no thumb, or with a thumb
     * that is not a SketchImageView, are skipped. With nothing laid out both visible positions are
     * -1, so the loop runs once, finds no view and ends.
     */
    public void pauseGifDownload() {
        if (mLinearLayoutManager != null) {
            int firstReturnVisible = mLinearLayoutManager.findFirstVisibleItemPosition();
            int lastReturnVisible = mLinearLayoutManager.findLastVisibleItemPosition();
            while (firstReturnVisible <= lastReturnVisible) {
                View view = mLinearLayoutManager.findViewByPosition(firstReturnVisible);
                if (view != null) {
                    View picView = view.findViewById(R.id.thumb);
                    if (picView != null) {
                        if (picView instanceof SketchImageView) {
                            Sketch.cancel(((SketchImageView) picView));
                        }
                    }
                }
                firstReturnVisible++;
            }
        }
    }

    /**
     * Reloads each visible thumb from the URL stored in its tag. Thumbs with no tag are left
     * alone, and a tag that is present must be a String for the cast.
     */
    public void resumeGifDownload() {
        if (mLinearLayoutManager != null) {
            int firstReturnVisible = mLinearLayoutManager.findFirstVisibleItemPosition();
            int lastReturnVisible = mLinearLayoutManager.findLastVisibleItemPosition();
            while (firstReturnVisible <= lastReturnVisible) {
                View view = mLinearLayoutManager.findViewByPosition(firstReturnVisible);
                if (view != null) {
                    View picView = view.findViewById(R.id.thumb);
                    if (picView != null) {
                        if (picView instanceof SketchImageView) {
                            if (picView.getTag() != null) {
                                String url = (String) picView.getTag();
                                KtUtilsKt.display(((SketchImageView) picView), url);
                            }
                        }
                    }
                }
                firstReturnVisible++;
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.jxtt_one_list_fragment_layout;
    }

    /**
     * init runs here, so the adapter, layout manager and player exist before any fetch that
     * activity_type triggers.
     */
    @Override
    protected void initView() {
        init();
        if (getArguments().getBoolean("activity_type")) {
            emptyLayoutClick();
        }
    }

    @Override
    protected void loadData() {
        initRequest();
    }

    /**
     * 设置单行文字广告布局
     *
     * @param mBannerViews
     */
    private void setAdvertPager(List<AppAdvertBean> mBannerViews) {
        // 刷新时候置为空
        if (banner != null) {
            banner.clear();
            banner = null;
        }
        this.banner = mBannerViews;
        if (this.banner != null) {
            AppconfigBase.advertRemove(this.banner);
            if (this.banner.size() == 0) {
                if (viewBanner != null) {
                    mSuperBaseAdapter.removeHeaderView(viewBanner);
                }
            } else {
                addTopPager(this.banner);
            }
        }
        if (mNewsFlashView != null) {
            mSuperBaseAdapter.removeHeaderView(mNewsFlashView);
        }
        if (mLeaderShipView != null) {
            mSuperBaseAdapter.removeHeaderView(mLeaderShipView);
        }
    }

    /**
     * Builds a nested list header in which each ad becomes a row with its type, title, param and
     * banner as face_1. Any earlier header is removed before the new one is inflated, so at most
     * one is attached; with no ads or no activity the header is removed instead.
     */
    private void setLeaderShipTopicData(List<AppAdvertBean> mBannerViews) {
        if (mBannerViews != null && !mBannerViews.isEmpty() && getActivity() != null) {

            if (mLeaderShipView != null) {
                mSuperBaseAdapter.removeHeaderView(mLeaderShipView);
            }

            mLeaderShipView = LayoutInflater.from(getActivity()).inflate(R.layout.torvitix_main_leader_shiptopic_group_layout, null);
            SuperRecyclerView layerParent = mLeaderShipView.findViewById(R.id.recycle_id);
            layerParent.setLayoutManager(new LinearLayoutManager(getActivity()));
            layerParent.setLoadMoreEnabled(false);
            layerParent.setRefreshEnabled(false);
            SuperBaseAdapter mAdapter = new LeaderTopicColumnAdapter(getActivity());
            layerParent.setAdapter(mAdapter);
            List<ColunmNewsListBean> recyclerData = new ArrayList<>();
            for (int i = 0; i < mBannerViews.size(); i++) {
                ColunmNewsListBean section = new ColunmNewsListBean();
                section.setType(mBannerViews.get(i).getType());
                section.setTitle(mBannerViews.get(i).getTitle());
                section.setParam(mBannerViews.get(i).getParam());
                section.setFace_1(mBannerViews.get(i).getBanner());
                recyclerData.add(section);
            }
            mAdapter.addData(recyclerData);
            mAdapter.setOnItemClickListener((itemView, data, childPos) -> {
            });
            mSuperBaseAdapter.addHeaderView(mLeaderShipView);
        } else {
            if (mSuperBaseAdapter != null) {
                mSuperBaseAdapter.removeHeaderView(mLeaderShipView);
            }
        }
    }

    /**
     * 快讯
     *
     * @param mBannerViews
     */
    protected void setNewsFlashData(List<AppAdvertBean> mBannerViews) {
    }

    /**
     * 单个大广告
     *
     * @param mBannerViews
     */
    protected void setBigAdvertPager(List<AppAdvertBean> mBannerViews) {
    }

    /**
     * 关键字搜索
     */
    protected String getSearchKey() {
        return null;
    }

    /**
     * With no custom request API the URL is the base list URL plus the page part. Otherwise
     * getCurrentPage1 receives 1 when the API already has a query string and 0 when it does not.
     */
    protected String getThisUrl() {
        if (StringUtil.isEmptyString(mRequestType)) {
            return getUrl() + getPage();
        } else {
            if (mRequestType.contains("?")) {
                return mRequestType + getCurrentPage1(1);
            } else {
                return mRequestType + getCurrentPage1(0);
            }
        }
    }

    @Override
    public void initRequest() {
        if (mRefreshData != null && mRefreshData.size() != 0) {
            if (mRefreshData != null && mRefreshData.size() > 0) {
                loadHistoryData();
            }
            return;
        }
        addshowSkelton(R.mipmap.no_data_image_newslist);
        emptyLayoutClick();
    }

    /**
     * If the adapter's first row has the same id as the cached page's first row, the list is left
     * as it is. Otherwise the adapter is rebuilt from the banner pager and the cached rows, and
     * pageIndex is reset to 1. mRefreshData must hold at least one row, as initRequest checks.
     */
    public void loadHistoryData() {
        isReload = false;
        if (mSuperBaseAdapter != null) {
            isVisableView(0);
            ColunmNewsListBean first = ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(0);
            if (first != null && first.getId() == mRefreshData.get(0).getId()) {
                return;
            }
            mSuperBaseAdapter.clearAll();
            addTopPager(banner);
            mSuperBaseAdapter.addData(mRefreshData);
            pageIndex = 1;
        }
    }

    /**
     * When isFirst is false a fetch starts, whichever branch runs; when it is true only
     * isVisableView(0) is called.
     */
    public void requestInitRequest() {
        if (!isFirst) {
            if (mRecyclerView == null) {
                emptyLayoutClick();
            }else {
                emptyLayoutClick();
            }
        }else {
            isVisableView(0);
        }
    }

    /**
     * The close button hides the floating ad. A tap on the ad opens its channel using the
     * AppAdvertBean in its tag, and taps on an ad with no tag do nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.xf_close_id) {
            mRootView.findViewById(R.id.xunfu_id).setVisibility(View.GONE);
        } else if (id == R.id.xunfu_id && view.getTag() != null) {
            AppAdvertBean model1 = (AppAdvertBean) view.getTag();
            AppconfigBase.AdvertgoChannel(model1.getType(), model1.getParam(), getActivity());
        }
    }

    /**
     * Unbinding only when isband is set means unbindService is never called on a connection that
     * was not bound, which the platform would reject with an exception.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (isband) {
            if (getActivity() != null) {
                getActivity().unbindService(comm);
            }
            isband = false;
        }
        pauseTimer(); //及时关闭计时器 此句代码
        super.onDestroy();
    }

    /**
     * A tap is handled only when ButtonClickUtils.isFastClick returns true. Ad rows and rows that
     * contain a group root view are ignored here; other rows are marked read under "_News_Read"
     * and open their detail page before the base handler runs.
     */
    @Override
    public void onItemClick(View childView, ColunmNewsListBean data, int childPos) {
        if (!ButtonClickUtils.isFastClick()) {
            return;
        }

        if (data.isAd()) {
            return;
        }
        if (childView.findViewById(R.id.group_root_id) != null) {
            return;
        }

        ((BaseAdapter) mSuperBaseAdapter).writeItemRead("_News_Read", data.getId(), childPos);
        VideoUtils.openDetail(data, requireContext());
        super.onItemClick(childView, data, childPos);
    }

    public void setTabSkin(SecLevelSkinBean bean) {
    }

    /**
     * For a param ending in "Fmyanjiankb" a type -8 row is inserted at index 1, so data_list must
     * already hold at least one item or add throws.
     */
    @Override
    protected void addOtherItem(List<ColunmNewsListBean> data_list) {
        if (!StringUtil.isEmptyString(getmParam())) {
            if (getmParam().endsWith("Fmyanjiankb")) {
                ColunmNewsListBean section = new ColunmNewsListBean();
                section.setType(-8);
                data_list.add(1, section);
            }
        }
    }

    /**
     * Only a FrameLayout parent is handled, matching the player_container the player is added to.
     */
    public void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    /**
     * 先释放 再恢复
     */
    protected void recoverVideo() {
        if (mOrageListIjkVideoView != null) {
            removeViewFormParent(mOrageListIjkVideoView);
            mLastPos = mCurPos;
            mCurPos = -1;
        }
    }

    /**
     * 释放视频
     */
    protected void releaseVideoView() {
        if (mOrageListIjkVideoView != null) {
            mOrageListIjkVideoView.release();
            if (mOrageListIjkVideoView.isFullScreen()) {
                mOrageListIjkVideoView.stopFullScreen();
            }
            if (getActivity() != null && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * position is a data index, and the row view is found at the header count plus the position
     * plus one. The player is taken from its previous container, released, given the row's face_2
     * as thumbnail and face_3 as an https URL, then started and registered as the current player.
     * If the row is not laid out nothing plays, and mCurPos keeps its old value even though the
     * old playback was already released.
     */
    protected void startPlay(int position) {
        if (getActivity() == null) {
            return;
        }
        if (mCurPos == position) {
            return;
        }
        if (mCurPos != -1) {
            releaseVideoView();
        }
        ColunmNewsListBean section = mSuperBaseAdapter.mData.get(position);
        View itemView = mLinearLayoutManager.findViewByPosition(mSuperBaseAdapter.getHeaderViewCount() + position + 1);
        if (itemView == null) {
            return;
        }
        FrameLayout playerContainer = itemView.findViewById(R.id.player_container);
        ViewParent parent = mOrageListIjkVideoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mOrageListIjkVideoView);
        }
        mOrageListIjkVideoView.release();
        KtUtilsKt.display((SketchImageView) mOrageStandardVideoController.getThumb(), section.getFace_2());
        playerContainer.addView(mOrageListIjkVideoView);
        // Type 72 rows set the controller's video type to "tvideo"; all other types set "ovideo".
        if (section.getType() == 72) {
            mOrageStandardVideoController.setVidoeType("tvideo");
        } else {
            mOrageStandardVideoController.setVidoeType("ovideo");
        }
        mOrageStandardVideoController.setId(section.getId());
        mOrageStandardVideoController.setIsPlaying(false);
        String url = AppconfigBase.urlToHttps(AppconfigBase.ImageUrl(section.getFace_3()));
        mOrageListIjkVideoView.setDefaultUrl(url);
        mOrageListIjkVideoView.setUrl(url);
        mOrageListIjkVideoView.start();
        VideoViewManager.instance().setCurrentVideoPlayer(mOrageListIjkVideoView);
        mCurPos = position;
    }

    /**
     * Non-empty data has each row stamped with the page index, list URL and search key, which the
     * remark click handler later reads back; the rows then go to the base class and load more is
     * enabled again. Empty data ends both refresh and load more and turns off further loading.
     */
    @Override
    protected void successData(String url, List<ColunmNewsListBean> data) {
        if (getActivity() == null) {
            return;
        }
        if (data != null && data.size() != 0) {
            //处理数据
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setUrlPageIndex(pageIndex);
                data.get(i).setUrl_listpage(getUrl());
                data.get(i).setSearchKey(getSearchKey());
            }
            int num = data.size();
            isClearBlack();
            super.successData(url, data);
            if (num > 0) {
                mBetterSmartRefreshLayout.setNoMoreData(false);
                mBetterSmartRefreshLayout.setEnableLoadMore(true);
                // Example: a first page that leaves only 3 adapter items calls onLoadMore straight
                // away to request the next page.
                if (mSuperBaseAdapter.getItemCount() < 5) {
                    onLoadMore();
                }
            } else {
                mBetterSmartRefreshLayout.setNoMoreData(true);
                mBetterSmartRefreshLayout.setEnableLoadMore(false);
            }
            // Rows of type 34 whose extend has load 1 and that have no items yet fetch their vote
            // data by data index.
            for (int i = 0; i < mSuperBaseAdapter.mData.size(); i++) {
                ColunmNewsListBean col = mSuperBaseAdapter.mData.get(i);
                if (col.getType() == 34) {
                    if (col.getExtend() != null && col.getExtend().getLoad() == 1) {
                        if (mSuperBaseAdapter.mData.get(i).getItems() == null) {
                            getVoteData(mSuperBaseAdapter.mData.get(i).getId(), i);
                        }
                    }
                }
            }
            getRecommedData();
            return;
        }
        // The empty branch switches to view state 1 and removes the skeleton only during a
        // refresh.
        if (isRefresh) {
            isVisableView(1);
            clearSkelton();
        }
        mBetterSmartRefreshLayout.finishLoadMore();
        mBetterSmartRefreshLayout.finishRefresh();
        mBetterSmartRefreshLayout.setNoMoreData(true);
        mBetterSmartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Sends the session and account ids as headers and parses the body as a JSON array of rows.
     * OkHttp runs both callbacks on a background thread, so each posts its work to the main looper
     * before touching the adapter. On a refresh the adapter is cleared before the page is
     * reshaped, so the dedup step in changSpecial compares against an empty adapter.
     */
    @Override
    protected void requestData() {
        if (getActivity() == null) {
            return;
        }
        Request request = new Request.Builder().url(getThisUrl())
                .addHeader("X-SESSION-ID", XSBCoreApplication.getInstance().getSessionId().id)
                .addHeader("X-ACCOUNT-ID", ((Account) XSBCoreApplication.getInstance().getAccount()).id)
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                new Handler(Looper.getMainLooper()).post(() -> netFailed());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read on the callback thread; string() consumes it, so it can be read
                // only once.
                String dataJson = response.body().string();
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        List<ColunmNewsListBean> list = new Gson().fromJson(dataJson, new TypeToken<List<ColunmNewsListBean>>() {
                        }.getType());
                        // count is taken before changSpecial adds or removes rows, so the check
                        // below uses the server's row count, not the reshaped one.
                        int count = list != null ? list.size() : 0;
                        if (isRefresh) {
                            if (mSuperBaseAdapter != null) {
                                mSuperBaseAdapter.clearAll();
                                getTopBanner();
                            }
                        }
                        List<ColunmNewsListBean> data = changSpecial(list);
                        if (isRefresh) {
                            mRefreshData = data;
                        }
                        successData(getThisUrl(), data);
                        // A server page of 10 or more rows enables load more again even if
                        // successData turned it off, for example after reshaping left no rows.
                        if (count >= 10) {
                            mBetterSmartRefreshLayout.setNoMoreData(false);
                            mBetterSmartRefreshLayout.setEnableLoadMore(true);
                        }
                    } catch (Exception e) {
                        LogUtils.error(e.getMessage());
                        netFailed();
                    }
                });
            }
        });
    }

    @Override
    protected List<ColunmNewsListBean> removeDuplicate(List<ColunmNewsListBean> data) {
        // Returns the input as it came for every input, including null and empty lists.
        if (data == null || data.isEmpty()) {
            return data;
        }
        return data;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    /**
     * Stores the forum id read by getTopBanner.
     */
    public void setIsWz(int isWz) {
        this.forumId = isWz;
    }

    /**
     * A non-empty request API makes getThisUrl use it in place of getUrl.
     */
    public void setRequestApi(String requestType) {
        this.mRequestType = requestType;
    }

    /**
     * Replaces the marquee header. Every marquee in the old header is stopped before that header
     * is removed; a new one is inserted at header index 0 when other headers exist, with one
     * marquee row per ad whose click opens that ad's channel. With no ads or no activity the old
     * header is only removed.
     */
    private void setBannerTextView(List<AppAdvertBean> banner) {
        if (banner == null || banner.isEmpty() || getActivity() == null) {
            if (mSuperBaseAdapter != null) {
                if (mBannerMarqueeTextRoot != null) {
                    mSuperBaseAdapter.removeHeaderView(mBannerMarqueeTextRoot);
                }
            }
            return;
        }
        if (mSuperBaseAdapter != null) {
            if (mBannerMarqueeTextRoot != null) {
                LinearLayout linearLayout = ViewFindUtils.find(mBannerMarqueeTextRoot, R.id.banner_text_root_id);
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    // Each child of the text root is cast to LinearLayout, so the header layout
                    // must hold only LinearLayout rows there.
                    LinearLayout layout = (LinearLayout) linearLayout.getChildAt(i);
                    for (int k = 0; k < layout.getChildCount(); k++) {
                        if (layout.getChildAt(k) instanceof BannerMarqueeTextView) {
                            ((BannerMarqueeTextView) layout.getChildAt(k)).finish();
                        }
                    }
                }
                mSuperBaseAdapter.removeHeaderView(mBannerMarqueeTextRoot);
            }
            mBannerMarqueeTextRoot = LayoutInflater.from(getActivity()).inflate(R.layout.melnefen_news_banner_head_layout, null);
            LinearLayout linearLayout = ViewFindUtils.find(mBannerMarqueeTextRoot, R.id.banner_text_root_id);
            if (mSuperBaseAdapter.getHeaderViewCount() > 0) {
                mSuperBaseAdapter.addHeaderView(mBannerMarqueeTextRoot, 0);
            } else {
                mSuperBaseAdapter.addHeaderView(mBannerMarqueeTextRoot);
            }
            for (int i = 0; i < banner.size(); i++) {
                View h = LayoutInflater.from(getActivity()).inflate(R.layout.banner_head_list_item_layout, null);
                linearLayout.addView(h);
                BannerMarqueeTextView marquee_txt_id = ViewFindUtils.find(h, R.id.marquee_txt_id);
                marquee_txt_id.setText(banner.get(i).getTitle());
                marquee_txt_id.setTag(banner.get(i));
                marquee_txt_id.setOnClickListener(v -> {
                    if (v.getTag() != null) {
                        AppAdvertBean tag = (AppAdvertBean) v.getTag();
                        AppconfigBase.AdvertgoChannel(tag.getType(), tag.getParam(), getActivity());
                    }
                });
                marquee_txt_id.postStartScroll();
            }
        }
    }

    /**
     * Sets the URL right away, so getUrl returns it rather than building one from the arguments.
     */
    public void setNewsType(String type) {
        mNewsType = type;
        setUrl(RxBaseUrl.NEWS_V4 + AppconfigBase.getFLAVOR() + "-" + mNewsType);
    }

    @Override
    public String getUrl() {
        if (StringUtil.isEmptyString(mUrl)) {
            // mNewsType is overwritten from the "_url" argument, but only while mUrl is still
            // empty, so a URL set earlier by setNewsType is kept.
            mNewsType = getArguments().getString("_url");
            // The URL is built once and cached in mUrl: the search base plus a slash when isSelf
            // is set, otherwise the news base, the flavor and a dash. Changing isSelf after the
            // first call has no effect.
            if (isSelf) {
                mUrl = RxBaseUrl.SEARCH_V3 + "/" + mNewsType;
            } else {
                mUrl = RxBaseUrl.NEWS_V4 + AppconfigBase.getFLAVOR() + "-" + mNewsType;
            }
        }
        return mUrl;
    }

    private void requestRearSeeding(int type, int id) {
    }

    /**
     * Reads type, id and title of the row at mPlayPostion, so that index must be valid; the
     * activity must be a BaseActivity for the overlay permission request.
     */
    protected void playTTS(String playContent) {
        if (mPlayTtsServices != null) {
            mPlayTtsServices.playMusic(((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(mPlayPostion).getType(), playContent, ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(mPlayPostion).getId(), ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(mPlayPostion).getTitle());
            ((BaseActivity) getActivity()).requestPermissionForAlertWindow();
        }
    }

    /**
     * Starts the service, using startForegroundService on API 26 and later, then binds it so comm
     * receives the binder; operation 10002 and isUpdate travel as extras.
     */
    private void bindServices() {
        Intent intent = new Intent(getActivity(), PlayTtsServices.class);
        intent.putExtra("operation", 10002);
        intent.putExtra("isUpdate", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().startForegroundService(intent);
        } else {
            getActivity().startService(intent);
        }
        getActivity().bindService(intent, comm, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getFloatAdvert();
    }

    /**
     * Dispatches child clicks by view id; the Intent made here is shared by the branches that open
     * web pages and user pages.
     */
    @Override
    public void onItemChildClick(SuperBaseAdapter mAdapter, View view, int position) {
        int viewId = view.getId();
        Intent intent = new Intent();
        // Text ad items carry their AdvertListBean in the view tag; an untagged item does nothing.
        if (viewId == R.id.text_ad_item_txt1 || viewId == R.id.text_ad_item_txt2 || viewId == R.id.text_ad_item_txt3) {
            AdvertListBean model = (AdvertListBean) view.getTag();
            if (model != null) {
                AppconfigBase.advertStartActivity(model, getActivity());
            }
        } else if (viewId == R.id.fmy_news_item_click_root_1) {
            // Each of the three entries opens MelneFenNlWebActivity with a title and a page
            // address in the extras.
            intent.putExtra("isswipe", false);
            intent.putExtra("title", "老赖地图");
            intent.putExtra("id", "http://sxr.news.example/jd/deadbeatmap.html");
            startMyActivity(intent, MelneFenNlWebActivity.class);
        } else if (viewId == R.id.fmy_news_item_click_root_2) {
            intent.putExtra("title", "举报老赖");
            intent.putExtra("id", "http://cx.news.example/mobile/jb.html");
            startMyActivity(intent, MelneFenNlWebActivity.class);
        } else if (viewId == R.id.fmy_news_item_click_root_3) {
            intent.putExtra("title", "失信人曝光台");
            intent.putExtra("id", "http://sxr.news.example/pindex.html");
            startMyActivity(intent, MelneFenNlWebActivity.class);
        } else if (viewId == R.id.oral_seeding_click_id) { //底部广播
            // The tapped index is stored so playTTS reads this row once the service plays it.
            mPlayPostion = position;
            int id = ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(position).getId();
            //如果正在播放 就是暂停播放的逻辑
            if (mPlayTtsServices != null && mPlayTtsServices.getId() == id) {
                changePlayType();
            } else {
                requestRearSeeding(((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(mPlayPostion).getType(), ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(mPlayPostion).getId());
            }
        } else if (viewId == R.id.more_root_click) {
            ColunmNewsListBean model11 = ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(position);
            // For ad rows a non-empty link opens in a web view, and types 8 and 9 open the
            // personal and public topic lists.
            if (model11 != null && model11.isAd()) {
                String url2 = model11.getLink();
                if (!StringUtil.isEmptyString(url2)) {//跳转链接
                    AppconfigBase.webviewJumpActivity(mActivity, url2);
                }
                if (model11.getType() == 8) {//跳转个人话题广场
                    startMyActivity(FreelyListOfTopicsActivity.class);
                } else if (model11.getType() == 9) {//跳转公共话题广场
                    startMyActivity(CircleListActivity.class);
                }
            }
        } else if (viewId == R.id.player_container) {
            ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(position);
        } else if (viewId == R.id.face_root_id || viewId == R.id.u_name_id) {
            // Opening a user page needs the app_go_user_manager flag and is skipped when the
            // current activity is already a user page.
            if (!getResources().getBoolean(R.bool.app_go_user_manager)) {
                return;
            }
            if (getActivity() instanceof FreelyUserMainActivity) {
                return;
            }
            intent.putExtra("userId", ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(position).getTopic().getId());
            startMyActivity(intent, FreelyUserMainActivity.class);
        } else if (viewId == R.id.more_id || viewId == R.id.delete_id) {
            ColunmNewsListBean colunmNewsListBean = ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(position);
            deleUserPopu(colunmNewsListBean.getId(), colunmNewsListBean.getTopic(), view);
        } else if (viewId == R.id.flow_id) {
            ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(position);
        } else if (viewId == R.id.group_more_root_id || viewId == R.id.netimg_night_img_root_id) {
            ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(position);
        } else if (viewId == R.id.remark_id) {
            //评论
            ColunmNewsListBean colunmNewsListBean = ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(position);
            // Types 64 and 73 fill an intent with the row's list URL, page index, search key and
            // id; type 73 returns there, while 64 and all other types go on to mark the row read.
            if (colunmNewsListBean.getType() == 64 || colunmNewsListBean.getType() == 73) {
                Intent goIntent = new Intent();
                goIntent.putExtra("news_url", colunmNewsListBean.getUrl_listpage());
                goIntent.putExtra("news_pos", colunmNewsListBean.getUrlPageIndex());
                goIntent.putExtra("search_key", colunmNewsListBean.getSearchKey());
                goIntent.putExtra("id", colunmNewsListBean.getId());
                if (colunmNewsListBean.getType() == 73) {
                    return;
                }
            }
            ((BaseAdapter) mSuperBaseAdapter).writeItemRead("_News_Read", colunmNewsListBean.getId(), position);
        } else if (viewId == R.id.user_ft) {
            Intent ftIntent = new Intent();
            ((BaseActivity) getActivity()).startMyActivity(ftIntent);
        }
    }

    private void changePlayType() {
        // Only reached after onItemChildClick has checked that the service is not null.
        if (mPlayTtsServices.isPlay()) {
            mPlayTtsServices.pauseMusic();
        } else {
            mPlayTtsServices.resumeMusic();
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppConstant appeve) {
        switch (appeve.type) {
            case 9011:
                mSuperBaseAdapter.notifyDataSetChanged();
                break;
            // Only one row may show the read-aloud state. The row with this id takes the new
            // playing flag, every other row is cleared, and the one that was on before is
            // refreshed. The "melnefen" payload allows a partial rebind.
            case 9046: {
                int id = (int) appeve.getObj1();
                if (id <= 0) {
                    return;
                }
                boolean isPlaying = (boolean) appeve.getObj();
                ArrayList<ColunmNewsListBean> allData = ((MelneFenColumnAdapter) mSuperBaseAdapter).getAllData();
                if (allData == null || allData.size() <= 0) {
                    return;
                }
                int removeOldPostion = -1;
                int removeNewPostion = -1;
                // Example: row 2 is playing and the event carries row 5's id with isPlaying true.
                // Row 5 takes the flag and becomes removeOldPostion, row 2 is cleared and becomes
                // removeNewPostion, and both are rebound. If no other row was on, removeNewPostion
                // stays -1 and the first notify goes to the position equal to the header count.
                for (int i = 0; i < allData.size(); i++) {
                    boolean isPlayRear = allData.get(i).isPlayRear();
                    if (allData.get(i).getId() == id) {
                        allData.get(i).setPlayRear(isPlaying);
                        removeOldPostion = i;
                    } else {
                        if (isPlayRear) {
                            removeNewPostion = i;
                        }
                        allData.get(i).setPlayRear(false);
                    }
                }
                ((MelneFenColumnAdapter) mSuperBaseAdapter).setPlayRear(removeNewPostion, removeOldPostion);
                mSuperBaseAdapter.notifyItemChanged(removeNewPostion + mSuperBaseAdapter.getHeaderViewCount() + 1, "melnefen");
                mSuperBaseAdapter.notifyItemChanged(removeOldPostion + mSuperBaseAdapter.getHeaderViewCount() + 1, "melnefen");
                break;
            }
            case 9050: {
                int id = (int) appeve.getObj1();
                // obj carries the data index and obj1 the row id; vote rows whose extend has load
                // 1 fetch their data again.
                int postiton = (int) appeve.getObj();
                if (mSuperBaseAdapter.mData.get(postiton).getType() == 34) {
                    if (mSuperBaseAdapter.mData.get(postiton).getExtend() != null && mSuperBaseAdapter.mData.get(postiton).getExtend().getLoad() == 1) {
                        getVoteData(id, postiton);
                    }
                }
                break;
            }
            case 9062:    // 删除或者黑名单
                // obj is the user id whose topic rows delBlackUser removes.
                int obj_userid = (int) appeve.getObj();
                delBlackUser(obj_userid);
                break;
            case 9020:
                //用户话题消息改变
                if (appeve.getObj() != null) {
                    // Rows whose topic id matches are rebound in place; rows with no topic are
                    // skipped.
                    int id = (int) appeve.getObj();
                    if (id > 0 && mSuperBaseAdapter.mData != null) {
                        for (int i = 0; i < mSuperBaseAdapter.mData.size(); i++) {
                            if (((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(i).getTopic() == null) continue;
                            if (id == ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(i).getTopic().getId()) {
                                mSuperBaseAdapter.notifyItemChanged(mSuperBaseAdapter.getHeaderViewCount() + i + 1);
                            }
                        }
                    }
                }
                break;
            // An expired validity ad at the first visible data position is removed. The removal and
            // notify only run when the list is idle and not in layout, because notifying during layout
            // throws.
            case 9070:
                if (mSuperBaseAdapter == null || mSuperBaseAdapter.mData.size() == 0) {
                    return;
                }
                // obj is a data index; an index at or past the end is ignored.
                int firstvivi_position = (int) appeve.getObj();
                if (mSuperBaseAdapter.mData.size() > firstvivi_position) {
                    if (mSuperBaseAdapter.mData.get(firstvivi_position).isAd()) {
                        if (mSuperBaseAdapter.mData.get(firstvivi_position).getType() == 10) {
                            AdvertListBean ad = (AdvertListBean) ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(firstvivi_position).getAds().get(0);
                            if (ad.getValidity() == null) {
                                break;
                            }
                            long start = ad.getValidity().getStart();
                            long end = ad.getValidity().getEnd();
                            long nowTimeMillis = System.currentTimeMillis() / 1000;
                            // Example with start 100 and end 200: at time 150 the ad stays; at 250
                            // it is removed, if the list is idle.
                            if (nowTimeMillis > start && nowTimeMillis < end) {
                                break;
                            }
                            if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView.isComputingLayout()) {
                                mSuperBaseAdapter.mData.remove(firstvivi_position);
                                mSuperBaseAdapter.notifyItemRemoved(mSuperBaseAdapter.getHeaderViewCount() + 1 + firstvivi_position);
                            }
                        }
                    }
                }
                break;
            case 9071:
                pauseTimer();
                break;
            case 9077:
                if (mSuperBaseAdapter != null && ((MelneFenColumnAdapter) mSuperBaseAdapter).getAllData().size() != 0) {
                    int id = (int) appeve.getObj();
                    // The scan covers one row beyond each end of the visible range, converting layout
                    // positions to data indexes from 0. getItem must tolerate indexes past the end,
                    // which it signals by returning null.
                    int first = Math.max(((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() - mSuperBaseAdapter.getHeaderViewCount() - 2, 0);
                    // Example: with one header and visible positions 5 to 9, data indexes 2
                    // through 8 are scanned, and matching rows are notified at the header count
                    // plus the index plus one.
                    int last = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition() - mSuperBaseAdapter.getHeaderViewCount();
                    for (int j = first; j <= last; j++) {
                        ColunmNewsListBean section = ((MelneFenColumnAdapter) mSuperBaseAdapter).getItem(j);
                        if (section != null && section.getTopic() != null && section.getTopic().getId() == id) {
                            mSuperBaseAdapter.notifyItemChanged(mSuperBaseAdapter.getHeaderViewCount() + j + 1);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab detaches and releases the player, cancels visible image loads and pauses
        // the timer. Showing it only reloads visible images, so a video does not restart by
        // itself; the adapter is told about both changes.
        if (!isVisibleToUser) {
            recoverVideo();
            releaseVideoView();
            pauseGifDownload();
            pauseTimer();
        } else {
            resumeGifDownload();
        }
        if (mSuperBaseAdapter != null) {
            ((MelneFenColumnAdapter) mSuperBaseAdapter).pauseAndResume(isVisibleToUser);
        }
    }

    @Override
    protected void showSkelton() {
    }

    /**
     * Read by getTopBanner together with mNewsType.
     */
    public void setViewType(int mViewType) {
        this.mViewType = mViewType;
    }
}

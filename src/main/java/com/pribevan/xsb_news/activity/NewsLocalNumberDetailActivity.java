/*
 * Shows one local account's page: a header with avatar, name, synopsis, background image, a follow
 * button and a push switch, above a paged news list loaded through CreateTaskFactory. The
 * localNumberBean field is the shared state. It starts from an intent parcelable or from id and
 * name extras, and each list response with channel children replaces it. The header binding,
 * statistics, sharing and the returned result all read it. Follow and push changes go through the
 * presenter, and their @MvpNetResult handlers (request codes 3 and 4) update the bean and call
 * setResult. Scrolling fades in the title bar background, and the share dialog can add a desktop
 * shortcut that reopens this page.
 */
package com.pribevan.xsb_news.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.application.NewsApplication;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecycleViewExtraHolder;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.widget.NewsListPlaceholderView;
import com.pribevan.widget.OffsetLinearLayoutManager;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.presenter.NewsLocalNumberDetailPresenter;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsLocalNumberBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_statistics.SWUtil;
import com.selrovel.core.common.glide.GlideApp;

public class NewsLocalNumberDetailActivity extends BaseActivity<NewsLocalNumberDetailPresenter> implements XRecyclerView.XRecyclerViewListener, OnItemClickListener<Object> {
    @BindView(R2.id.lv_loading)
    LoadingView lv_loading;
    @BindView(R2.id.xrl_content)
    XRecyclerView xrl_content;
    @BindView(R2.id.npv_placeHolder)
    NewsListPlaceholderView npv_placeHolder;
    /**
     * Holds the loaded beans, which loadMore and loadData read for paging. It also carries the
     * first-item background flag that the header binding and openPush toggle.
     */
    NewsBeanListAdapter mAdapter;
    /**
     * One request object reused by every load; loadData, onFlash and loadMore change its
     * list_count and start before each call.
     */
    protected NewsListRequest mRequest;
    ImageView titleImgBg;
    /**
     * Load type of the request in flight, read by the success and fail handlers to finish the
     * matching refresh or load-more state.
     */
    LoadType mLoadType;
    /**
     * Holds the push-bar animation so that openPush can cancel a running one before starting the
     * next.
     */
    ValueAnimator valueAnimator;
    NewsLocalNumberBean localNumberBean;//地方号详情数据
    int ll_pushHeight;//推送栏高度
    Analytics analytics;
    /**
     * Share payload built on the first share tap and reused, until a list response with new header
     * data sets it back to null.
     */
    UMengToolsInit.ShareBean shareBean;
    /**
     * Page entry time in whole seconds since the epoch, paired with view_end in onDestroy's
     * page-view event.
     */
    String view_start;

    /**
     * Value written under the extra of the same name into shortcut intents; isFinishJumpMain
     * compares the launching intent against it.
     */
    public static final int ON_ShortCut_CLICK = 1001;

    @Override
    public void initView(NewsLocalNumberDetailPresenter presenter) {
        // Same shortcut check that finish uses; it holds only when the launch came from a shortcut
        // and no other tracked activity is on top.
        if (isFinishJumpMain()) {
            XSBCoreApplication.getInstance().doSomething(1000);
        }
        // The data string is read once here; Utils.getGazeControlDigit(data, 0) decides whether
        // the right title button, which opens sharing, is shown.
        String data = getIntent().getDataString();
        view_start = String.valueOf(System.currentTimeMillis() / 1000);
        //推送栏高度
        ll_pushHeight = (int) getResources().getDimension(R.dimen.news_localnumber_header_push_height);

        if (titleView != null) {
            Utils.setVisibilityIfChanged(titleView.getView_line(), View.GONE);
            // The title background starts fully transparent, and the scroll listener below raises
            // its alpha.
            titleImgBg = titleView.getView_titleBg(true);
            titleImgBg.setBackgroundResource(R.color.white);
            titleImgBg.setAlpha(0f);

            Utils.setVisibilityIfChanged(titleView.getTv_right_one(), Utils.getGazeControlDigit(data, 0) != 0 ? View.VISIBLE : View.GONE);
        }
        // A parcelled bean wins; otherwise only id and name come from the intent, and other fields
        // keep defaults until a list response brings channel_children.
        localNumberBean = getIntent().getParcelableExtra("NewsLocalNumberDetailActivityKey");
        if (localNumberBean == null) {
            localNumberBean = new NewsLocalNumberBean();
            localNumberBean.related_channel_id = JumpUtils.getString("id", getIntent());
            localNumberBean.name = JumpUtils.getString("name", getIntent());
        }


        // The list is keyed on related_channel_id, not on the bean's id, with pages of 10.
        mRequest = new NewsListRequest(localNumberBean.related_channel_id);
        mRequest.size = 10;


        // A single boolean resource drives the first and last item backgrounds and the side
        // margins together.
        mAdapter = new NewsBeanListAdapter(this)
                .setFirstItemBgEnabled(getResources().getBoolean(R.bool.news_bg_news_list_last))
                .setLastItemBgEnabled(getResources().getBoolean(R.bool.news_bg_news_list_last))
                .setSideMargins(getResources().getBoolean(R.bool.news_bg_news_list_last));

        // Inflated against xrl_content without attaching, so it gets list layout params while
        // addHeaderView does the adding.
        View headerView = LayoutInflater.from(this).inflate(R.layout.news_header_newslocalnumber_detail, xrl_content, false);
        xrl_content.addHeaderView(headerView);
        Utils.setFixedSize(xrl_content);
        xrl_content.setXRecyclerViewListener(this);
        xrl_content.setHeaderListener(new XRecyclerView.XRecyclerViewHeaderListener<XRecycleViewExtraHolder>() {
            @Override
            public void onBindHeader(XRecycleViewExtraHolder holder, View view, int headerPosition) {
                View pushView = holder.getView(R.id.ll_push);
                ViewGroup.LayoutParams layoutParams = pushView.getLayoutParams();
                // The push row is full height only for a followed account, else collapsed to 0.
                // The first-item background follows it: off when collapsed, the resource flag when
                // shown, matching what openPush sets after a change.
                layoutParams.height = localNumberBean.attention ? ll_pushHeight : 0;
                if (layoutParams.height == 0) {
                    mAdapter.setFirstItemBgEnabled(false);
                } else {
                    mAdapter.setFirstItemBgEnabled(getResources().getBoolean(R.bool.news_bg_news_list_last));
                }
                pushView.setLayoutParams(layoutParams);

                ImageView civ_header = (ImageView) holder.getView(R.id.civ_header);
                // Every bind reads the current localNumberBean, so a bean replaced by a list
                // response shows once the header is bound again.
                GlideAppUtils.disPlay(NewsLocalNumberDetailActivity.this, localNumberBean.url, civ_header, R.mipmap.news_item_news_localnumber_img_default);
                TextView rtv_name = (TextView) holder.getView(R.id.rtv_name);
                rtv_name.setText(localNumberBean.name);
                RoundTextView rtv_synopsis = (RoundTextView) holder.getView(R.id.rtv_synopsis);
                rtv_synopsis.setText(localNumberBean.synopsis);

                ImageView img_headerBg = (ImageView) holder.getView(R.id.img_headerBg);
                GlideAppUtils.disPlay(NewsLocalNumberDetailActivity.this, localNumberBean.background_url, img_headerBg, R.mipmap.place_details_top_bg);
                //关注
                RoundTextView rtv_attention = (RoundTextView) holder.getView(R.id.rtv_attention);
                initAttentionText(rtv_attention, localNumberBean.attention);
                rtv_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the inverted state; localNumberBean.attention only changes in
                        // attentionSuccess (from the view's tag), so a failed call leaves the button as it was.
                        view.setTag(R.id.tag_item_position, !localNumberBean.attention);
                        presenter.attention(view, localNumberBean.id, !localNumberBean.attention);
                    }
                });
                //推送
                Switch sv_pushSwitch = (Switch) holder.getView(R.id.sv_pushSwitch);
                sv_pushSwitch.setChecked(localNumberBean.push);
                // Setting the switch to the stored push flag (a rebind, or attentionSuccess's unfollow)
                // starts no push request: only a switch that leaves the stored flag, the user's flip, sends
                // the inverse of the stored push flag.
                sv_pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b != localNumberBean.push) {
                            // On success pushSuccess stores the new flag. On failure pushFail puts
                            // the switch back to the stored flag, which equals the stored value,
                            // so this listener then sends nothing.
                            presenter.push(!localNumberBean.push, localNumberBean.id, !localNumberBean.push);
                        }
                    }
                });
            }
        });


        // Two listeners are set. The first routes to this class's onItemClick, which fills in the
        // channel id and sends statistics; the second only jumps to the news.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setClickListener(new OnItemClickListener<NewsBean>() {
            @Override
            public void onItemClick(View view, NewsBean newsBean, int position) {
                NewsJumpUtils.jumpToNews(newsBean, NewsLocalNumberDetailActivity.this, view);
            }
        });
        // The scroll listener and openPush cast this manager to LinearLayoutManager to find
        // visible positions.
        xrl_content.setLayoutManager(new OffsetLinearLayoutManager(this));
        xrl_content.setAdapter(mAdapter);
        lv_loading.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View view) {
                // A reload from the error view runs a full LOAD, with the spinner and placeholder
                // shown again.
                loadData(LoadType.LOAD);
                return false;
            }
        });
        xrl_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (titleImgBg != null && titleView != null) {
                    // Offset 0 gives alpha 0, offset 75 gives 0.5, and offset 300 gives 1.5,
                    // clamped to 1; negatives clamp to 0.
                    float yOffset = xrl_content.computeVerticalScrollOffset();
                    float max = 1;
                    //滑动到顶端透明度为0，滑动距离达到150时为1
                    float transparencyProportion = yOffset * 1f / 150;
                    transparencyProportion = transparencyProportion > max ? max : transparencyProportion;
                    transparencyProportion = transparencyProportion < 0 ? 0 : transparencyProportion;
                    //头部完全可见时标题背景透明
                    LinearLayoutManager layoutManager = (LinearLayoutManager) xrl_content.getLayoutManager();
                    // While the header item is completely visible the bar stays transparent,
                    // whatever the computed offset.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        transparencyProportion = 0;
                    }
                    // Below 0.5 the bar shows white back and share icons with light status icons;
                    // from exactly 0.5, for example offset 75, it shows dark icons and a light
                    // status bar.
                    if (transparencyProportion < .5f) {
                        StatusBarUtils.setAndroidNativeLightStatusBar(NewsLocalNumberDetailActivity.this, false);
                        titleView.setLeftOneImge(R.mipmap.app_navigation_icon_back_white);
                        titleView.setRightOneImge(R.drawable.app_navigation_icon_share_white);
                    } else {
                        StatusBarUtils.setAndroidNativeLightStatusBar(NewsLocalNumberDetailActivity.this, true);
                        titleView.setLeftOneImge(R.mipmap.app_navigation_icon_back_dark);
                        titleView.setRightOneImge(R.drawable.app_navigation_icon_share);
                    }
                    titleImgBg.setAlpha(transparencyProportion);
                }
            }
        });

        // First load runs only after the adapter, header and listeners are all in place, so its
        // result lands on a configured list.
        loadData(LoadType.LOAD);

        xrl_content.setOnHeaderHeightChangeListener(new XRecyclerView.OnHeaderHeightChangeListener() {
            @Override
            public void heightChange(float translationY) {
                // Loading and placeholder views move with the header's translation so they stay
                // lined up beneath it.
                lv_loading.setTranslationY(translationY);
                npv_placeHolder.setTranslationY(translationY);
            }
        });
    }

    /**
     * 统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new page builder is made on each resume and sent on pause, so each resume and pause
        // pair gives one stay-duration record.
        if (localNumberBean != null) {
            analytics = Analytics.createPageBuilder(this, "APS0003", "地方号主页", true)
                    .setEventName("地方号主页停留时长")
                    .setLocalId(localNumberBean.id)
                    .setLocalName(localNumberBean.name)
                    .build();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (analytics != null) {
            analytics.sendLegacy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One page-view event covers the whole visit, from view_start to now, both in seconds.
        if (localNumberBean != null) {
            SWUtil.sendEvent(SWUtil.createEvent("local_page_view")
                    .put("local_id", localNumberBean.id)
                    .put("local_name", localNumberBean.name)
                    .put("view_start", view_start)
                    .put("view_end", String.valueOf(System.currentTimeMillis() / 1000L)));
        }
    }

    /**
     * 设置返回数据
     */
    public void setResult() {
        Intent intent = new Intent();
        // Flags encode as 1 for true and 2 for false, so followed with push off returns
        // attention=1, push=2.
        intent.putExtra("attention", localNumberBean.attention ? 1 : 2);
        intent.putExtra("push", localNumberBean.push ? 1 : 2);
        setResult(Activity.RESULT_OK, intent);//带出点击数据并回传
    }

    /**
     * 加载数据
     */
    public void loadData(LoadType loadType) {
        // Kept for getNewsListSuccess and getNewsListFail, which finish the list state for this
        // load type.
        mLoadType = loadType;
        if (loadType == LoadType.LOAD) {
            lv_loading.startLoading();
            showPlaceHolder(true);
        }
        // LOAD and FLASH send list_count 0. MORE sends the number of loaded beans that have an id,
        // counted by Utils.countBeansWithId, alongside the start cursor set in loadMore.
        if (loadType == LoadType.LOAD || loadType == LoadType.FLASH) {
            mRequest.list_count = 0;
        } else {
            mRequest.list_count = Utils.countBeansWithId(mAdapter.getData());
        }
        CreateTaskFactory.createTask(this, NewsApplication.getApi().getLocalNumberDetailChannelList(mRequest), 0);
    }

    /**
     * 加载新闻列表
     */
    @MvpNetResult
    protected void getNewsListSuccess(NewsListResponse responseBean) {
        // The null check covers a response arriving without a bound view.
        if (lv_loading != null) {
            lv_loading.stopLoading();
            showPlaceHolder(false);
        }
        //获取头部数据
        if (!Utils.isEmpty(responseBean.channel_children)) {
            // Only the first channel child is used as header data; clearing shareBean makes the
            // next share use the fresh name, links and synopsis.
            localNumberBean = responseBean.channel_children.get(0);
            shareBean = null;
        }
        xrl_content.notifyComplete(mLoadType, responseBean.article_list, responseBean.has_more);
    }

    @MvpNetResult(isSuccess = false)
    protected void getNewsListFail(String msg, int errorCode) {
        if (lv_loading != null) {
            lv_loading.stopLoading();
            showPlaceHolder(false);
        }
        // With no list yet a full error view is shown; with items already loaded a toast reports
        // the error and the list stays.
        if (Utils.isEmpty(mAdapter.getData())) {
            Utils.showLoadingError(lv_loading, errorCode);
            showPlaceHolder(false);
        } else {
            ToastUtils.showTopToast(this, msg);
        }
        // Finishes the refresh or load-more state with the load-more error text.
        if (mLoadType != null) {
            xrl_content.stopFlashOrLoad(mLoadType, getString(R.string.news_load_more_error));
        }
    }

    @Override
    public void onFlash() {
        // A refresh drops the paging cursor so the request starts from the top.
        mRequest.start = null;
        loadData(LoadType.FLASH);
    }

    @Override
    public void loadMore() {
        int count = Utils.sizeOf(mAdapter.getData());
        if (count > 0) {
            // The cursor is the last bean's sort_number; with 10 beans that is getBean(9). With an
            // empty list the previous start is kept.
            mRequest.start = mAdapter.getBean(count - 1).sort_number;
        }
        loadData(LoadType.MORE);
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        if (o instanceof NewsBean) {
            NewsBean newsBean = (NewsBean) o;
            //地方号点击新闻时，填充地方号频道id
            if (!newsBean.isUseSelfChannelId) {
                if (localNumberBean != null && !TextUtils.isEmpty(localNumberBean.related_channel_id)) {
                    newsBean.channel_id = localNumberBean.related_channel_id;
                }
            }
            NewsJumpUtils.jumpToNews(newsBean, this, view);

            if (localNumberBean != null) {//统计
                String click_type = "新闻";
                // doc_type 5 logs "专题" and 3 logs "外链". Any other type logs "本地号" when the url's
                // path equals the news_type_rssDetailPath string, otherwise "新闻".
                switch (newsBean.doc_type) {
                    case 5:
                        click_type = "专题";
                        break;
                    case 3:
                        click_type = "外链";
                        break;
                    default:
                        if (TextUtils.equals(getResources().getString(R.string.news_type_rssDetailPath), Uri.parse(newsBean.url).getPath())) {
                            click_type = "本地号";
                        }
                        break;
                }


                SWUtil.sendEvent(SWUtil.createEvent("local_page_click")
                        .put("local_id", localNumberBean.id)
                        .put("local_name", localNumberBean.name)
                        .put("click_type", click_type)
                        .put("news_id", newsBean.id_2));


                // Unlike the page builder in onResume, this click record is built and sent at
                // once.
                Analytics.createPageBuilder(this, "20002", "地方号主页", false)
                        .setEventName("稿件列表点击")
                        .setLocalId(localNumberBean.id)
                        .setLocalName(localNumberBean.name)
                        .setObjectName(newsBean.list_title)
                        .setUrl(newsBean.url)
                        .setClassifyId("C01")
                        .build()
                        .send();
            }
        }
    }

    @Override
    protected void onLeftOneClick(View view) {
        super.onLeftOneClick(view);
    }

    @Override
    public void finish() {
        // For a shortcut launch with nothing beneath, the main activity is opened before this one
        // finishes, so the app does not close.
        if (isFinishJumpMain())
            JumpUtils.activityJump(this, R.string.main_activity_path);
        super.finish();
    }

    /**
     * 是否是finish时跳转首页
     */
    public boolean isFinishJumpMain() {
        boolean result = false;
        Intent intent = getIntent();
        // True only when the intent carries 1001 under ON_ShortCut_CLICK and the last activity is
        // none or this one; another activity on top gives false.
        if (intent.getIntExtra("ON_ShortCut_CLICK", 0) == ON_ShortCut_CLICK) {
            Activity activity = AppManager.getAppManager().lastActivity();
            if (activity == null || activity == this) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 设置关注按钮文字及背景
     */
    public void initAttentionText(RoundTextView rtv_attention, boolean attentionS) {
        rtv_attention.setText(attentionS ? "已关注" : "+关注");
        // Followed shows "已关注" on grey #9CA1A7; not followed shows "+关注" on the app theme color.
        rtv_attention.setRoundBg(attentionS ? Color.parseColor("#9CA1A7") : AppBaseConfigUtils.getInstance().getAppThemeColor());
    }

    /**
     * 关注请求成功
     */
    @MvpNetResult(netRequestCode = 3)
    public void attentionSuccess(BaseResponse responseBean, View view) {
        // The tag holds the state the click requested; without it the response changes nothing.
        if (view.getTag(R.id.tag_item_position) != null) {
            localNumberBean.attention = (boolean) view.getTag(R.id.tag_item_position);
            initAttentionText((RoundTextView) view, localNumberBean.attention);
            //关注后展开推送栏，取消关注后收起
            View ll_push = view.getRootView().findViewById(R.id.ll_push);
            // With the resource flag on, push mirrors the follow state. With it off, an unfollow
            // clears push and a follow keeps push as it was.
            if (getResources().getBoolean(R.bool.news_localNumber_attention_openPush)) {
                localNumberBean.push = localNumberBean.attention;
            } else {
                if (!localNumberBean.attention) {
                    localNumberBean.push = false;
                }
            }
            ((Switch) ll_push.findViewById(R.id.sv_pushSwitch)).setChecked(localNumberBean.push);
            // Animates from the row's current height to ll_pushHeight on follow or to 0 on
            // unfollow.
            openPush(ll_push, ll_push.getHeight(), localNumberBean.attention ? ll_pushHeight : 0);
            // Sends the updated flags back to the caller.
            setResult();
        }
    }

    /**
     * 关注请求失败
     */
    @MvpNetResult(netRequestCode = 3, isSuccess = false)
    public void attentionFail(String msg, int errorCode, View view) {
        ToastUtils.showTopToast(this, msg);
    }

    /**
     * 推送请求成功
     */
    @MvpNetResult(netRequestCode = 4)
    public void pushSuccess(BaseResponse responseBean, boolean localPush) {
        // Stores the flag sent with the request and returns it through setResult.
        localNumberBean.push = localPush;
        setResult();
    }

    /**
     * 推送请求失败
     */
    @MvpNetResult(netRequestCode = 4, isSuccess = false)
    public void pushFail(String msg, int errorCode, boolean localPush) {
        ToastUtils.showTopToast(this, msg);
        // Looked up from the activity's whole layout, so it is null when the header is not
        // attached.
        Switch sv_pushSwitch = (Switch) findViewById(R.id.sv_pushSwitch);
        if (sv_pushSwitch != null) {
            sv_pushSwitch.setChecked(localNumberBean.push);
        }
    }

    /**
     * 展开推送收起动画
     *
     * @param ll_push   推送栏
     * @param height    起始高度
     * @param attention 目标高度
     */
    public void openPush(View ll_push, int height, int attention) {
        // Cancels any running animation so that only one animator drives the row height.
        if (valueAnimator != null)
            valueAnimator.cancel();
        valueAnimator = ValueAnimator.ofInt(height, attention);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = ll_push.getLayoutParams();
                // Each frame writes the animated value as the row height, which relayouts the
                // header.
                layoutParams.height = value;
                ll_push.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
        //修改背景
        if (getResources().getBoolean(R.bool.news_bg_news_list_last)) {
            if (xrl_content.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) xrl_content.getLayoutManager();
                // Only a laid-out view at position 2 is restyled: target 0 gives the white-border
                // background with the first-item background off, and any other target gives the
                // first-item background with it on.
                View downView = layoutManager.findViewByPosition(2);
                if (downView != null) {
                    if (attention == 0) {
                        downView.setBackgroundResource(R.drawable.bg_list_item_white_border);
                        mAdapter.setFirstItemBgEnabled(false);
                    } else {
                        downView.setBackgroundResource(R.drawable.news_bg_news_list_first);
                        mAdapter.setFirstItemBgEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * 是否显示占位页面
     */
    public void showPlaceHolder(boolean show) {
        // When shown, lv_loading.stopLoading() is called, which in loadData follows straight after
        // startLoading.
        Utils.setVisibilityIfChanged(npv_placeHolder, show ? View.VISIBLE : View.GONE);
        if (npv_placeHolder != null && lv_loading != null) {
            if (show)
                lv_loading.stopLoading();
        }
    }

    @Override
    protected void onRightOneClick(View v) {
        // Built on share; a new localNumberBean from the list response clears it.
        if (shareBean == null) {
            shareBean = new UMengToolsInit.ShareBean(localNumberBean.name, localNumberBean.share_url, localNumberBean.url, localNumberBean.synopsis);
        }
        ShareUtils.OnClickListener onItemOtherClickListener = new ShareUtils.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Only position 2 starts the desktop-shortcut flow; other positions do nothing
                // here.
                if (position == 2) {
                    if (localNumberBean != null) {
                        // The avatar url is loaded as a bitmap, and a failed load calls
                        // onResourceReady with null so the default shortcut image is used.
                        GlideApp.with(NewsLocalNumberDetailActivity.this).asBitmap().load(localNumberBean.url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                onResourceReady(null, null);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ShareUtils.createAddShortcutDialog(NewsLocalNumberDetailActivity.this);
                                Bitmap shortCut = resource;
                                if (shortCut == null)
                                    shortCut = BitmapFactory.decodeResource(getResources(), R.mipmap.news_localnumber_img_default_shortcut);

                                // The shortcut reopens this activity with the same data uri and
                                // the 1001 extra, so finishing that launch opens the main activity
                                // when nothing lies beneath.
                                Intent shortcutIntent = new Intent();
                                shortcutIntent.setAction(Intent.ACTION_VIEW);
                                shortcutIntent.setData(getIntent().getData());
                                shortcutIntent.putExtra("ON_ShortCut_CLICK", ON_ShortCut_CLICK);
                                shortcutIntent.setClass(NewsLocalNumberDetailActivity.this, NewsLocalNumberDetailActivity.class);

                                ShareUtils.addDesktopShortcut(NewsLocalNumberDetailActivity.this, localNumberBean.name, shortCut, shortcutIntent);

                            }
                        });
                    }
                }
            }
        };
        ShareUtils.showShareDialogWithOptions(this, shareBean, null, null
                , new ShareUtils.OnShareListener() {
                    @Override
                    public void onSuccess(PlatformType platformType, int requestCode) {
                        // Share statistics are sent only when the platform is known, with its
                        // display name as se_action.
                        if (platformType != null)
                            Utils.sendSWStatistics(Utils.buildStatisticsBuilder("点击分享", "A0022", null, "地方号详情页")
                                    .putEntry(null, "se_action", ShareUtils.getPlatformDisplayName(platformType)));
                    }
                }, onItemOtherClickListener, XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_add_desktop, "保存到桌面"));
    }
}

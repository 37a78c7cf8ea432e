package com.pribevan.xsb_mine.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.lorvivan.base.utils.ShapeUtils;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.Api;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.bean.PersonalDetailResponse;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.news_title.MainTabBean;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.request.UnReadMessageResponse;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.OverlayImageViewKt;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.activity.MineMainActivity;
import com.pribevan.xsb_mine.adapter.MineBottomAdapter;
import com.pribevan.xsb_mine.adapter.MineGroupShowItemAdapter;
import com.pribevan.xsb_mine.adapter.MineMedalRecyclerAdapter;
import com.pribevan.xsb_mine.adapter.MineShowItemAdapter;
import com.pribevan.xsb_mine.bean.MineFragmentLayoutBean;
import com.pribevan.xsb_mine.callback.MinePersonalSidebarContentItemDiffCallback;
import com.pribevan.xsb_mine.databinding.XsbMineFragmentBinding;
import com.pribevan.xsb_mine.databinding.XsbMineItemMineMedalBeanLayoutBinding;
import com.pribevan.xsb_mine.databinding.XsbMineItemMineVAuthenticationLayoutBinding;
import com.pribevan.xsb_mine.databinding.XsbMineLayoutForumManagerBinding;
import com.pribevan.xsb_mine.i.IMineFragment;
import com.pribevan.xsb_mine.response.FunctionSwitcherResponse;
import com.pribevan.xsb_mine.response.MineFragmentResponse;
import com.pribevan.xsb_mine.response.MineRecommendItemResponse;
import com.pribevan.xsb_mine.utils.AccountUtil;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.ImageUtil;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_mine.utils.RouterUtil;
import com.pribevan.xsb_mine.widget.GridSpacingItemDecoration;
import com.pribevan.xsb_mine.widget.MineVipAndMallView;
import com.pribevan.xsb_mine.widget.ScrollDragView;
import com.pribevan.xsb_mine.widget.layoutManager.LinesFlexBoxLayoutManager;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBannerViewPager2ThreePageViewHolder;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanViewHolder;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsHorizontalLayoutViewHolder;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsRecommendWebViewViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;
import com.pribevan.xsb_news_common.widget.NewsListItemWebViewParent;
import com.selrovel.passport.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class MineFragment extends BaseTitleFragment<IBasePresenter> implements IMineFragment {
    public static final int TO_LOGIN_REQUEST = 1001;
    public static final int TO_LOGIN_REQUEST_VIP = 1002;
    public static final int TO_LOGIN_REQUEST_USER_CENTER = 1003;
    public static final int TO_LOGIN_REQUEST_COMMENT = 1004;
    public static final int TO_LOGIN_REQUEST_COLLECTION = 1005;
    public static final int TO_LOGIN_REQUEST_MESSAGE = 1006;
    public static final int TO_LOGIN_REQUEST_STUDY = 1007;
    public static final int TO_LOGIN_REQUEST_QUESTION = 1008;
    public static final int TO_LOGIN_REQUEST_ACTIVITIES = 1009;
    public static final int TO_LOGIN_REQUEST_ZIXUN = 1010;
    public static final int TO_LOGIN_REQUEST_TONGZHI = 1011;
    public static final int TO_LOGIN_REQUEST_HUODONG = 1012;
    public static final int TO_LOGIN_REQUEST_DRAFT = 1014;
    public static final int TO_LOGIN_REQUEST_ATTENTION = 1015;
    public static final int TO_LOGIN_REQUEST_FANS = 1016;
    public static final int INTENT_LOGOUT = 2000;
    public static final int TO_TOP_MINE_LAYOUT_REQUEST_CODE = 21213;
    public static final int TO_LOGIN_REQUEST_FORUM = 10013;
    public static final int TO_LOGIN_REQUEST_FORUM_CHECK = 10017;
    public static final int TO_LOGIN_REQUEST_FORUM_PSW_SETTING = 10018;
    public static final int TO_LOGIN_REQUEST_VIP_GRADE = 10019;

    public final static int TO_MineMedal_LOGIN_REQUEST = 100191;

    public static final String userCenter = "/webFunction/userCenter?tenantId=%1s&gaze_control=023";//我的会员中心
    public static final String member_url = "/webFunction/Member_level?tenantId=%1s&gaze_control=023";//我的等级页面
    public static final String feedback_phoneNumKey = "feedback_phoneNumKey";
    String feedback_phoneNum;
    MineShowItemAdapter.MineShowItem messageItem;
    boolean hasMall, hasVipGrade;

    MyClickListener myClickListener;
    @BindView(R.id.ivNotLogin)
    ImageView civ_headerBg;

    @BindView(R.id.mine_rv_content)
    RecyclerView mine_rv_content;
    MineShowItemAdapter.MineShowItem tongZhiItem = null;

    @BindView(11160)
    View iv_VipLeftImg;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.llVipAndMall)
    LinearLayout llVipAndMall;
    @BindView(R.id.ll_mvMv_vip)
    View ll_mvMv_vip;
    @BindView(R.id.mvMv_vip)
    MineVipAndMallView mvMv_vip;
    @BindView(R.id.rtvIntroduction)
    TextView rtvIntroduction;
    @BindView(R.id.llVAuthentication)
    View llVAuthentication;
    @BindView(R.id.imgVAuthenticationOpen)
    ImageView imgVAuthenticationOpen;
    @BindView(R.id.civImgVAuthentication)
    TextView rtv_headerVerifyTag;
    @BindView(R.id.recyclerVAuthentication)
    RecyclerView recyclerVAuthentication;
    @BindView(R.id.llVAuthenticationImg)
    ViewGroup llVAuthenticationImg;

    @BindView(R.id.ll_mvMv_vipGrade)
    View ll_mvMv_vipGrade;
    @BindView(R.id.mvMv_vipGrade)
    MineVipAndMallView mvMv_vipGrade;

    @BindView(R.id.ll_mvMv_mall)
    View ll_mvMv_mall;
    @BindView(R.id.mvMv_mall)
    MineVipAndMallView mvMv_mall;
    View clickView;
    @BindView(R.id.civ_headerImg)
    View flHeaderImg;

    public boolean hasYaoQingHaoyou;
    @BindView(R.id.rtv_nickName)
    TextView rtv_nickName;
    @BindView(R.id.rtv_nick_name_status)
    RoundTextView rtv_nickNameStatus;

    @BindView(R.id.fl_ItemParent)
    View fl_ItemParent;


    @BindView(R.id.ll_forum_manager)
    View ll_forumManager;

    MineGroupShowItemAdapter mineGroupShowItemAdapter;
    @BindView(R.id.rlvGroupContent)
    RecyclerView rlvGroupContent;

    @BindView(R.id.nrv_News)
    RecyclerView nrv_News;//转发内容控件

    NewsBeanListAdapter zhuanLanAdapter;//转发内容适配器
    public String mineShowItemClickUrl = null;
    MineMedalRecyclerAdapter<XsbMineItemMineMedalBeanLayoutBinding> mineMedalRecyclerAdapter;
    public String medals_url;
    @BindView(R.id.recyclerMedal)
    RecyclerView recyclerMedal;
    MineMedalRecyclerAdapter<XsbMineItemMineVAuthenticationLayoutBinding> mineVAuthenticationRecyclerAdapter;

    private GridSpacingItemDecoration itemDecoration;//我的资产网格间距


    public MineFragmentResponse response;//数据存放地
    private MineBottomAdapter bottomAdapter;//我的资产适配器
    private XsbMineFragmentBinding mBinding;
    private MineFragmentViewHelper mHelper = new MineFragmentViewHelper();

    NewsListItemWebViewParent ll_WebContent;

    @BindView(R.id.rtv_forum_check)
    View rtv_forum_check;
    public String forum_manager_url;
    @BindView(R.id.rtv_forum_psw_setting)
    View rtv_forum_psw_setting;
    @BindView(R.id.view_forumManagerSpace)
    View viewForumManagerSpace;
    public String forum_psw_setting_url;

    @BindView(R.id.scrollDragView)
    ScrollDragView scrollDragView;
    @BindView(R.id.rtv_msg)
    TextView rtv_msg;
    boolean xsb_is_forum_open;

    @Override
    public void initView(View view, IBasePresenter presenter) {
        mBinding = DataBindingUtil.bind(view);
        // The forum switch is read from an application tag. It stays false unless that tag holds a
        // Boolean.
        Object tenantId = XSBCoreApplication.getInstance().getTag(R.id.xsb_is_forum_open, false);
        if (tenantId instanceof Boolean) {
            xsb_is_forum_open = (boolean) tenantId;
        }
        if (titleView == null) {
            titleView = (TitleView) view.findViewById(R.id.xsb_view_title);
        }
        if (titleView != null) {
            if (titleView.getView_line() != null) {
                titleView.getView_line().setVisibility(View.GONE);
            }
            if (getActivity() instanceof MineMainActivity) {
                titleView.setLeftOneImge(R.mipmap.app_navigation_icon_back_white);
            }
            if (AppBaseConfigUtils.getInstance().isDJNews()) {
                titleView.setVisibility(View.GONE);
            }
        }
        // Drag scroll events are forwarded as RecyclerView scroll states, 1 while moving and 0
        // when idle.
        scrollDragView.setOnScrollStatusListener(new ScrollDragView.OnScrollStatusListener() {
            @Override
            public void onScrolled(int dx, int dy) {
                onRecyclerViewScrollStateChanged(null, 1);
            }

            @Override
            public void onScrollIdle() {
                onRecyclerViewScrollStateChanged(null, 0);
            }
        });
        myClickListener = new MyClickListener();
        rtv_forum_check.setOnClickListener(myClickListener);
        rtv_forum_psw_setting.setOnClickListener(myClickListener);
        ll_mvMv_vip.setOnClickListener(myClickListener);
        mvMv_vip.setCenter(false);
        if (TextUtils.equals(XSBCoreApplication.getInstance().getTENANT_ID(), "300")) {
            this.mvMv_vip.setTopText("赚积分");
        }
        mvMv_vipGrade.setCenter(false);
        mvMv_mall.setCenter(false);
        imgVAuthenticationOpen.setOnClickListener(myClickListener);
        rtv_nickName.setOnClickListener(myClickListener);
        iv_avatar.setOnClickListener(myClickListener);
        rtv_msg.setOnClickListener(myClickListener);
        zhuanLanAdapter = getZhuanLanAdapter();
        if (recyclerVAuthentication != null) {
            recyclerVAuthentication.setItemAnimator(null);
        }
        // The VIP and mall row is hidden in DJ news mode.
        Utils.setVisibility(llVipAndMall, AppBaseConfigUtils.getInstance().isDJNews() ? View.GONE : View.VISIBLE);
        initUserData();

    }

    public NewsBeanListAdapter getZhuanLanAdapter() {
        final int marginTop = DensityUtil.dip2px(getActivity(), 10);
        final int webViewTopMargin = DensityUtil.dip2px(getActivity(), 13);
        //专栏
        if (zhuanLanAdapter == null) {
            // The overridden background hook also adjusts margins per holder type before returning
            // the shadow background, since it runs for each bound item.
            zhuanLanAdapter = new NewsBeanListAdapter(requireActivity()) {
                @Override
                public int resolveItemBackground(@Nullable NewsBean newsBean, NewsBeanViewHolder holder, int position) {
                    LogUtils.logCallback("-------------getItemBackground------------>" + holder);
                    View listTitleView = holder.itemView.findViewById(R.id.news_list_title);
                    if (listTitleView != null && (listTitleView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                        ((ViewGroup.MarginLayoutParams) listTitleView.getLayoutParams()).topMargin = marginTop;
                    }
                    if (holder instanceof NewsHorizontalLayoutViewHolder) {
                        NewsHorizontalLayoutViewHolder horizontalHolder = (NewsHorizontalLayoutViewHolder) holder;
                        int topMargin;
                        if (listTitleView != null && listTitleView.getVisibility() == View.VISIBLE) {
                            topMargin = 0;
                        } else {
                            topMargin = marginTop;
                        }
                        ((ViewGroup.MarginLayoutParams) horizontalHolder.recyclerView.getLayoutParams()).topMargin = topMargin;
                    }
                    AlignCornerTextView view = holder.itemView.findViewById(R.id.tv_title);
                    if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        view.disableSpannable();
                        view.setText_style(0);
                        if (holder instanceof NewsRecommendWebViewViewHolder && newsBean != null) {
                            View flWebView = holder.itemView.findViewById(R.id.flWebView);
                            if (flWebView != null) {
                                ViewGroup.MarginLayoutParams flMarginLayoutParams = (ViewGroup.MarginLayoutParams) flWebView.getLayoutParams();
                                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                                if (view.getVisibility() == View.VISIBLE) {
                                    //标题 在前面
                                    flMarginLayoutParams.topMargin = 0;
                                    marginLayoutParams.topMargin = marginTop;

                                } else {
                                    //标题 在 底部
                                    flMarginLayoutParams.topMargin = webViewTopMargin;
                                    marginLayoutParams.topMargin = 0;
                                }
                            }

                        }
                    }
                    if (holder instanceof NewsBannerViewPager2ThreePageViewHolder && newsBean != null) {
                        NewsBannerViewPager2ThreePageViewHolder threePageViewHolder = (NewsBannerViewPager2ThreePageViewHolder) holder;
                        threePageViewHolder.setBannerTitleTextSize(14);
                        threePageViewHolder.setBannerTittleMaxLines(1);
                        View llParent = holder.itemView.findViewById(R.id.llParent);
                        if (llParent != null) {
                            if (listTitleView != null && listTitleView.getVisibility() != View.GONE) {
                                //标题 在中间
                                llParent.setPadding(llParent.getPaddingLeft(), marginTop, llParent.getPaddingRight(), llParent.getPaddingBottom());
                            }
                        }
                    }
                    return R.drawable.mine_shadow_item_new_bg;
                }

                @Override
                protected NewsBeanViewHolder getViewHolder(View itemView, int viewType) {
                    NewsBeanViewHolder viewHolder = super.getViewHolder(itemView, viewType);
                    // The holder width is the screen width minus 10dp on each side.
                    viewHolder.setScreenWidth(DensityUtil.getScreenWidth(MineFragment.this.getContext()) - DensityUtil.dip2px(MineFragment.this.getContext(), 10) * 2);
                    return viewHolder;
                }
            };
            // The list is non-scrolling because it sits inside the page's outer scroll.
            nrv_News.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            nrv_News.setAdapter(zhuanLanAdapter);
            OnItemClickListener onItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object item, int position) {
                    if (ClickTracker.isDoubleClick())
                        return;
                    if (item instanceof NewsBean)
                        NewsJumpUtils.jumpToNews((NewsBean) item, MineFragment.this, view);
                }
            };
            zhuanLanAdapter.setClickListener(onItemClickListener)
                    .setOnItemClickListener(onItemClickListener);
            zhuanLanAdapter.extraTag = "我的";
            zhuanLanAdapter.extraText = "我的";
        }
        return zhuanLanAdapter;
    }

    @Override
    protected void onRightOneClick(View v) {
        RouterUtil.startActivityForResult(this, getString(R.string.settings_path), INTENT_LOGOUT);
    }

    @Override
    protected void onLeftOneClick(View v) {
        if (getActivity() instanceof MineMainActivity)
            getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHelper.destroy();
        bottomAdapter = null;
        zhuanLanAdapter = null;
        itemDecoration = null;
        mineMedalRecyclerAdapter = null;
        mineVAuthenticationRecyclerAdapter = null;
    }

    @Override
    public int isShowHomeFloatView() {
        return 3;
    }

    public void getData() {
        boolean isLogin = XSBCoreApplication.getInstance().isLogin();
        LogUtils.logDebugLong("Mine is login==>" + isLogin);
        if (isLogin) {
            getUserDjhInfo();
            AccountUtil.fetchUnreadNotification();

            CreateTaskFactory.createTask(new NetCallBack() {
                @MvpNetResult(netRequestCode = 1)
                public void onGetAccountDetailsSuccess(MineFragmentResponse accountDetails) {
                    // The first response is kept whole. Later responses replace only rst, so the
                    // config_json and switch fields filled by other requests survive. Request code
                    // 1 pairs these two handlers.
                    if (response == null)
                        response = accountDetails;
                    else
                        response.rst = accountDetails.rst;
                    if (accountDetails != null)
                        feedback_phoneNum = accountDetails.feedback_phoneNum;
                    if (!TextUtils.isEmpty(feedback_phoneNum))
                        SPUtil.get().put(feedback_phoneNumKey, feedback_phoneNum);
                    initUserData();
                    getFunctionSwitchers();
                }

                @MvpNetResult(isSuccess = false, netRequestCode = 1)
                public void onGetAccountDetailsFailed(String errMsg, int code) {
                }
            }, ApiUtil.api().getAccountDetails(), 1);


            CreateTaskFactory.createTask(new NetCallBack() {
                @MvpNetResult
                public void getUnReadMessageCountSuccess(UnReadMessageResponse response) {
                    // The badge is updated only after the notify item exists, which happens once
                    // initShowContentItem has seen a notify URL. Counts that arrive earlier are
                    // dropped.
                    if (tongZhiItem != null) {
                        tongZhiItem.showDot = (response != null && response.unreadCount > 0);
                        tongZhiItem.badgeCount = response == null ? 0 : response.unreadCount;
                        notifyMineShowAdapter(tongZhiItem);
                        // The unread count is shared through an application tag, and
                        // doSomething(1011) is triggered, presumably so other screens can refresh.
                        XSBCoreApplication.getInstance().setTag(R.id.mine_notify_unreadCount, response != null ? response.unreadCount : 0);
                        XSBCoreApplication.getInstance().doSomething(1011);
                    }
                }

                @MvpNetResult(isSuccess = false)
                public void getUnReadMessageCountFail(String msg, int code) {
                }

            }, CreateTaskFactory.createService(Api.class).getUnReadMessageCount(), 0);
        } else {
            // Logging out resets the stored passport user id to 0 and clears the notify badge
            // before the header is redrawn.
            SharedPreferencesUtil.getInstance().setUserId(0);
            if (tongZhiItem != null) {
                tongZhiItem.showDot = false;
                tongZhiItem.badgeCount = 0;
                notifyMineShowAdapter(tongZhiItem);
            }

            initUserData();
        }
        CreateTaskFactory.createTask(new NetCallBack() {
            @MvpNetResult
            public void onGetLayoutSuccess(MineFragmentResponse minePersonalData) {
                RecyclerViewUtil.isDataSame(MineFragment.this, minePersonalData);

                // Mirrors the account handler. Only config_json is replaced once response exists,
                // and rst from the account request is kept.
                if (response == null)
                    response = minePersonalData;
                else {
                    response.config_json = minePersonalData.config_json;
                }
                initLayout(minePersonalData);
                Pair<String, String> pair = initForumLayout(XsbMineLayoutForumManagerBinding.bind(ll_forumManager), minePersonalData, xsb_is_forum_open);
                forum_manager_url = pair.getFirst();
                forum_psw_setting_url = pair.getSecond();
                if (minePersonalData.header_bg_url != null && !minePersonalData.header_bg_url.isEmpty()) {
                    GlideAppUtils.setImagePathWithTag(civ_headerBg, minePersonalData.header_bg_url);
                } else {
                    Drawable drawable = ShapeUtils.INSTANCE.createRectangleGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, AppBaseConfigUtils.getInstance().getAppThemeColor(), AppBaseConfigUtils.getInstance().getXsb_mine_header_bg_end_color(), 0);
                    civ_headerBg.setImageDrawable(drawable);
                }
            }

            @MvpNetResult(isSuccess = false)
            public void onGetLayoutFailed(String errMsg, int code) {
                LogUtils.logCallback("------onGetLayoutFailed--------------->" + errMsg);
            }
        }, ApiUtil.api().getMineLayout(), 0);
    }

    /**
     * 初始化论坛布局
     */
    public static Pair<String, String> initForumLayout(XsbMineLayoutForumManagerBinding viewBinding, MineFragmentResponse minePersonalData, boolean xsb_is_forum_open) {
        Object tenantId = XSBCoreApplication.getInstance().getTag(R.id.xsb_forum_tenant_id, false);
        String forumManagerUrlFormat = XSBCoreApplication.getInstance().getResources().getString(R.string.xsb_mine_forum_manager_url);
        // The forum URLs are formatted with the tenant id only when that tag holds a String.
        // Otherwise the raw resource string is used, placeholder included.
        String forum_manager_url = tenantId instanceof String ? String.format(forumManagerUrlFormat, tenantId) : forumManagerUrlFormat;
        String forumPswSettingUrlFormat = XSBCoreApplication.getInstance().getResources().getString(R.string.xsb_mine_forum_psw_setting_url);
        String forum_psw_setting_url = tenantId instanceof String ? String.format(forumPswSettingUrlFormat, tenantId) : forumPswSettingUrlFormat;

        //存在一个条件通过 xsb_is_forum_open=true时
        boolean hasForumItem = (minePersonalData.has_forum_audit || minePersonalData.has_forum_psw_setting) && xsb_is_forum_open;

        NewsCommonUtils.setVisibility(viewBinding.getRoot(), hasForumItem ? View.VISIBLE : View.GONE);

        NewsCommonUtils.setVisibility(viewBinding.rtvForumCheck, minePersonalData.has_forum_audit ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(viewBinding.rtvForumPswSetting, minePersonalData.has_forum_psw_setting ? View.VISIBLE : View.GONE);

        NewsCommonUtils.setVisibility(viewBinding.viewForumManagerSpace, minePersonalData.has_forum_audit && minePersonalData.has_forum_psw_setting ? View.VISIBLE : View.GONE);


        return new Pair<>(forum_manager_url, forum_psw_setting_url);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getMineRecommendData();
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
        getMineRecommendData();
    }

    public void getMineRecommendData() {
        CreateTaskFactory.createTask(ApiUtil.api().getMineRecommend(), new NetCallBack() {
            @MvpNetResult
            public void success(MineRecommendItemResponse response) {
                // DJ news mode shows the server-configured view. Other modes show the recommended
                // forward list only when it has records.
                if (!AppBaseConfigUtils.getInstance().isDJNews()) {
                    //加载 转发 专栏
                    if (response != null && response.new_list != null && response.new_list.getRecords() != null && !response.new_list.getRecords().isEmpty()) {
                        nrv_News.setVisibility(View.VISIBLE);
                        initZhuanLan(response.new_list.getRecords());
                    } else {
                        nrv_News.setVisibility(View.GONE);
                    }
                    mBinding.configView.setVisibility(View.GONE);
                } else {
                    nrv_News.setVisibility(View.GONE);
                    //----------后台配置模块------------
                    mHelper.initConfigView(getViewLifecycleOwner(), mBinding.configView, response);
                }
            }

            @MvpNetResult(isSuccess = false)
            public void fail(String errMsg, int code) {
                LogUtils.logErrorLong(errMsg);
            }
        });
    }

    //加载 转发 专栏
    private void initZhuanLan(List<NewsBean> list) {
        if (zhuanLanAdapter == null)
            zhuanLanAdapter = getZhuanLanAdapter();
        zhuanLanAdapter.setData(list);
    }

    public static void updateUnreadMessageCount(MineBottomAdapter bottomAdapter, MineGroupShowItemAdapter groupShowItemAdapter) {
        if (XSBCoreApplication.getInstance().isLogin()) {
            int unReadMessageCount = XSBCoreApplication.getInstance().getUnReadMessageCount();
            if (unReadMessageCount > 0) {
                if (bottomAdapter != null)
                    bottomAdapter.setUnreadMessageCount(unReadMessageCount, -1);
                if (groupShowItemAdapter != null)
                    groupShowItemAdapter.setUnreadMessageCount(unReadMessageCount);
            } else {
                int dynamicNewMessageFlag = XSBCoreApplication.getInstance().getDynamicNewMessageFlag();
                // When there are no unread messages, a dynamic flag of 0 or -1 maps to -2 and any
                // other flag maps to -1. A logged-out user always gets -2. The adapters interpret
                // these negative sentinels.
                boolean hasNewDynamic = dynamicNewMessageFlag == 0 || dynamicNewMessageFlag == -1;
                unReadMessageCount = hasNewDynamic ? -2 : -1;
                if (bottomAdapter != null)
                    bottomAdapter.setUnreadMessageCount(unReadMessageCount, -1);
                if (groupShowItemAdapter != null)
                    groupShowItemAdapter.setUnreadMessageCount(unReadMessageCount);
            }
        } else {
            if (bottomAdapter != null)
                bottomAdapter.setUnreadMessageCount(-2, -1);
            if (groupShowItemAdapter != null)
                groupShowItemAdapter.setUnreadMessageCount(-2);
        }
    }

    public static void getFunctionSwitchersSuccess(FunctionSwitcherResponse response, MineFragmentResponse response_) {
        if (response_ != null) {
            LogUtils.logCallback("wake_up :" + response.wakeup_switch);
            response_.app_feature = response.app_feature;
            response_.wakeup_switch = response.wakeup_switch;
            response_.invite_switch = response.invite_switch;
            // face_verify is compared with "1", so a null value from the server throws here. The
            // jfsc tag defaults to true when app_feature is absent.
            response_.face_verify = response.face_verify.equals("1") ? 1 : 0;
            XSBCoreApplication.getInstance().setTag(R.id.wakeup_switch, response.wakeup_switch);
            XSBCoreApplication.getInstance().setTag(R.id.jfsc_switch, response.app_feature == null || response.app_feature.jfsc);
            XSBCoreApplication.getInstance().setTag(R.id.one_click_login, response.one_click_login);
            XSBCoreApplication.getInstance().setTag(R.id.one_click_login_ucloud_android, response.ucloudappid_android);
            XSBCoreApplication.getInstance().setTag(R.id.one_click_login_netease_android, response.yidun_business_id);
        }

    }

    @Override
    public String getFeedbackPhoneNum() {
        return feedback_phoneNum;
    }

    public void getFunctionSwitchers() {

        CreateTaskFactory.createTask(new NetCallBack() {
            @MvpNetResult(netRequestCode = 2)
            public void getFunctionSwitchersSuccess(FunctionSwitcherResponse response) {
                MineFragment.getFunctionSwitchersSuccess(response, MineFragment.this.response);
                initGradeText(MineFragment.this.response, MineFragment.this.rtv_msg);
            }

            @MvpNetResult(isSuccess = false, netRequestCode = 2)
            public void getFunctionSwitchersFailed(String errMsg, int code) {
            }
        }, ApiUtil.api().getFunctionSwitchers(), 2);
    }


    public void initLayout(MineFragmentResponse minePersonalData) {
        if (minePersonalData != null && minePersonalData.config_json != null) {
            setLinearLayout(minePersonalData);
        }
        uploadMallJumpUrl(minePersonalData);
    }

    public class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == null)
                return;
            int id = v.getId();
            if (ClickTracker.isDoubleClick())
                return;

            // The VIP and grade entries are ignored while hidden, because onActivityResult can
            // replay clicks on them.
            if (id == R.id.ll_mvMv_vip) {
                if (v.getVisibility() != View.VISIBLE)
                    return;
                boolean isLogin = AccountUtil.isLogin(MineFragment.this, true, TO_LOGIN_REQUEST_VIP);
                if (isLogin) {
                    String url = String.format(userCenter, XSBCoreApplication.getInstance().getTENANT_ID());
                    RouterUtil.startActivity(getActivity(), url);
                }
            } else if (id == R.id.rtv_msg) {
                if (v.getVisibility() != View.VISIBLE)
                    return;
                String url = String.format(member_url, XSBCoreApplication.getInstance().getTENANT_ID());
                RouterUtil.startActivity(getActivity(), url);
            } else if (id == R.id.rtv_nickName || id == R.id.iv_avatar) {

                boolean isLogin = AccountUtil.isLogin(MineFragment.this, true, TO_LOGIN_REQUEST_USER_CENTER);
                if (isLogin) {
                    //会员
                    turnToUserCenter(MineFragment.this, response, hasYaoQingHaoyou);
                }
            } else if (id == R.id.rtv_forum_check) {//论坛审核
                boolean isLogin = AccountUtil.isLogin(MineFragment.this, true, TO_LOGIN_REQUEST_FORUM_CHECK);
                if (isLogin) {
                    RouterUtil.startActivity(getActivity(), forum_manager_url);
                }
            } else if (id == R.id.rtv_forum_psw_setting) {//论坛密码设置
                boolean isLogin = AccountUtil.isLogin(MineFragment.this, true, TO_LOGIN_REQUEST_FORUM_PSW_SETTING);
                if (isLogin) {
                    RouterUtil.startActivity(getActivity(), forum_psw_setting_url);
                }
            } else if (id == R.id.ll_mvMv_vipGrade) {//跳转会员等级功能
                boolean isLogin = AccountUtil.isLogin(MineFragment.this, true, TO_LOGIN_REQUEST_VIP_GRADE);
                if (isLogin) {
                    RouterUtil.startActivity(getActivity(), getString(R.string.xsb_mine_vip_grade));

                }
            } else if (id == R.id.imgVAuthenticationOpen) {
                // The arrow toggles the certification list between unlimited lines (0) and a
                // single line, and shifts the introduction margin between 10dp and 5dp.
                RecyclerView.LayoutManager layoutManager = recyclerVAuthentication.getLayoutManager();
                if (layoutManager instanceof LinesFlexBoxLayoutManager) {
                    if (!imgVAuthenticationOpen.isSelected()) {
                        ((LinesFlexBoxLayoutManager) layoutManager).setMaxLines(0);
                        imgVAuthenticationOpen.setSelected(true);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rtvIntroduction.getLayoutParams();
                        marginLayoutParams.topMargin = DensityUtil.dip2px(getContext(), 10);
                        rtvIntroduction.setLayoutParams(marginLayoutParams);
                    } else {
                        ((LinesFlexBoxLayoutManager) layoutManager).setMaxLines(1);
                        imgVAuthenticationOpen.setSelected(false);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rtvIntroduction.getLayoutParams();
                        marginLayoutParams.topMargin = DensityUtil.dip2px(getContext(), 5);
                        rtvIntroduction.setLayoutParams(marginLayoutParams);
                    }
                }
            } else {
                clickItem(MineFragment.this, v, null, feedback_phoneNum);
            }
        }
    }

    public static void turnToUserCenter(Object object, MineFragmentResponse response, boolean hasYaoQingHaoyou) {
        if (response != null && response.rst != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("invitation", hasYaoQingHaoyou);
            bundle.putString("invitation_nickname", response.rst.ref_user_nick_name);
            bundle.putString("invitation_code", response.rst.ref_user_code);

            String mineInfoActivityPath = XSBCoreApplication.getInstance().getString(R.string.xsb_mine_activity_MineInfoActivity);
            if (object instanceof Fragment) {
                RouterUtil.startActivityForResult((Fragment) object, mineInfoActivityPath, bundle, MineFragment.INTENT_LOGOUT);
            } else if (object instanceof Activity) {
                RouterUtil.startActivityForResult((Activity) object, mineInfoActivityPath, bundle, MineFragment.INTENT_LOGOUT);
            }
        }
    }

    public static void initGradeText(MineFragmentResponse response, TextView rstGradeNameTextView) {
        if (response != null && response.rst != null) {
            // The grade text shows only when the user is logged in, app_feature exists and yhczdj
            // is set. jfsc on its own still hides it.
            if (!XSBCoreApplication.getInstance().isLogin() || response.app_feature == null) {
                NewsUtil.setVisibility(rstGradeNameTextView, View.GONE);
            } else if (response.app_feature.yhczdj || response.app_feature.jfsc) {
                if (response.app_feature.yhczdj) {
                    NewsUtil.setVisibility(rstGradeNameTextView, View.VISIBLE);
                    rstGradeNameTextView.setText(response.rst.grade_name);
                } else {
                    NewsUtil.setVisibility(rstGradeNameTextView, View.GONE);
                }
            } else
                NewsUtil.setVisibility(rstGradeNameTextView, View.GONE);

        } else
            NewsUtil.setVisibility(rstGradeNameTextView, View.GONE);
    }

    public static MineGroupShowItemAdapter initGroupContent(IMineFragment iMineFragment, RecyclerView rlvGroupContent, MineFragmentResponse response, MineGroupShowItemAdapter mineGroupShowItemAdapter, boolean isGrid, boolean bgShadow) {
        // Group content lives at index 3, so fewer than four config groups hides the list. A new
        // adapter is filled without notify before it is attached, while an existing adapter is
        // refreshed with setData.
        if (response.config_json != null && response.config_json.size() >= 4) {
            NewsCommonUtils.setVisibility(rlvGroupContent, View.VISIBLE);
            if (mineGroupShowItemAdapter == null) {
                mineGroupShowItemAdapter = new MineGroupShowItemAdapter(iMineFragment, isGrid);
                mineGroupShowItemAdapter.setDataWithNoNotify(response.config_json.get(3));
                mineGroupShowItemAdapter.setBgWithShadow(bgShadow);
                rlvGroupContent.setAdapter(mineGroupShowItemAdapter);
                mineGroupShowItemAdapter.setOnItemClickListener((OnItemClickListener<MineFragmentLayoutBean>) (itemView, item, position) -> {
                    iMineFragment.setOnClickView(onBottomAdapterItemClick(iMineFragment, item, itemView, iMineFragment.getFeedbackPhoneNum()));
                });
            } else {
                mineGroupShowItemAdapter.setData(response.config_json.get(3));
            }
        } else {
            NewsCommonUtils.setVisibility(rlvGroupContent, View.GONE);
        }
        return mineGroupShowItemAdapter;
    }

    public void uploadMallJumpUrl(MineFragmentResponse minePersonalData) {
        // This needs at least two config groups and a non-empty first group. With only one group,
        // the first group holds the asset items rather than the mall.
        if (minePersonalData != null && minePersonalData.config_json != null && minePersonalData.config_json.size() > 1 && minePersonalData.config_json.get(0) != null && minePersonalData.config_json.get(0).size() > 0) {
            //处理/h5/#/需要特殊处理
            String url = handleUrl(minePersonalData.config_json.get(0).get(0).url, true);
            // The first entry of the first config group is taken as the mall link. The link is
            // encoded, given a sid from the current session, decoded back, and then cached in the
            // application tag so that later logins can rewrite the sid.
            String urlStr = Uri.parse(url).buildUpon().appendQueryParameter("sid", XSBCoreApplication.getInstance().getSessionId().id).build().toString();
            String mallUrl = handleUrl(urlStr, false);
            XSBCoreApplication.getInstance().setTag(R.id.MineShopMall_JumpUrl, mallUrl);
            if (ll_mvMv_mall != null && ll_mvMv_mall.getTag(R.id.font_switch) instanceof MineFragmentLayoutBean) {
                ((MineFragmentLayoutBean) ll_mvMv_mall.getTag(R.id.font_switch)).url = mallUrl;
                mHelper.setMallPath(mallUrl);
            }
        }

    }

    private void setLinearLayout(MineFragmentResponse minePersonalData) {
        int dataSize = minePersonalData.config_json == null ? 0 : minePersonalData.config_json.size();

        hasVipGrade = minePersonalData.vipGrade_switch;//----------会员等级开关
        NewsUtil.setVisibility(ll_mvMv_vipGrade, hasVipGrade ? View.VISIBLE : View.GONE);
        ll_mvMv_vipGrade.setOnClickListener(myClickListener);

        if (dataSize > 0) {
            List<MineFragmentLayoutBean> vipShow, common, contentShow;
            // config_json is positional. Index 0 is the mall, 1 is assets, 2 is benefits and 3 is
            // the group content. With fewer groups the earlier slots shift: two groups mean mall
            // plus assets, and one group means assets only.
            if (dataSize >= 3) {
                vipShow = minePersonalData.config_json.get(0);//会员商城区域
                common = minePersonalData.config_json.get(1);//我的资产区域
                contentShow = minePersonalData.config_json.get(2);//我的权益区域
            } else if (dataSize == 2) {
                vipShow = minePersonalData.config_json.get(0);
                common = minePersonalData.config_json.get(1);
                contentShow = null;
            } else {
                vipShow = null;
                common = minePersonalData.config_json.get(0);
                contentShow = null;
            }
            hasMall = !NewsUtil.isListEmpty(vipShow) && vipShow.get(0) != null;
            NewsUtil.setVisibility(ll_mvMv_mall, hasMall ? View.VISIBLE : View.GONE);
            if (hasMall) {
                // The same encode, add sid, decode sequence as uploadMallJumpUrl. The tag keeps
                // the still-encoded form, and the bean gets the decoded form that is actually
                // opened on click.
                String urlStr = Uri.parse(handleUrl(vipShow.get(0).url, true)).buildUpon().appendQueryParameter("sid", XSBCoreApplication.getInstance().getSessionId().id).build().toString();
                XSBCoreApplication.getInstance().setTag(R.id.MineShopMall_JumpUrl, urlStr);
                vipShow.get(0).url = handleUrl(urlStr, false);
                ll_mvMv_mall.setOnClickListener(myClickListener);
                // The bean is stored under font_switch on the mall view, and clickItem reads it
                // back from that tag when it is given no item.
                ll_mvMv_mall.setTag(R.id.font_switch, vipShow.get(0));
                mvMv_mall.setTopText(vipShow.get(0).name);
                mvMv_mall.setBottomText(vipShow.get(0).desc);

                boolean useNetImg = XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.mine_fragment_mall_icon_useNet);
                if (useNetImg) {
                    mvMv_mall.setImgNet(vipShow.get(0).icon, R.mipmap.personalpage_icon_mall);
                }
            }


            mvMv_vip.setCenter(false);
            NewsUtil.setVisibility(iv_VipLeftImg, !hasMall && !hasVipGrade ? View.VISIBLE : View.GONE);
            // The compact layout type 1 is used only when both the mall and the VIP grade show.
            // Otherwise type 0 is used with middle dividers, and the left VIP image appears when
            // neither shows.
            int layoutType = hasMall && hasVipGrade ? 1 : 0;
            mvMv_vip.setLayoutType(layoutType);
            mvMv_vipGrade.setLayoutType(layoutType);
            mvMv_mall.setLayoutType(layoutType);
            llVipAndMall.setShowDividers(layoutType == 0 ? LinearLayout.SHOW_DIVIDER_MIDDLE : 0);

            initShowContentItem(contentShow);

            // The span count passed in is 1 for the list style and 0 for the grid style.
            // setGridLayout uses a linear manager only when the value equals 1.
            setGridLayout(common, !isGrid() ? 1 : 0);
            mineGroupShowItemAdapter = initGroupContent(MineFragment.this, rlvGroupContent, minePersonalData, mineGroupShowItemAdapter, isGrid(), true);
            updateUnreadMessageCount(bottomAdapter, mineGroupShowItemAdapter);

            // If any item in any group is named 本月积分, a persistent flag is set. The inner break
            // exits only the current group, and the flag is never cleared here.
            for (int i = 0; i < minePersonalData.config_json.size(); i++) {
                if (minePersonalData.config_json.get(i).size() > 0) {
                    for (int j = 0; j < minePersonalData.config_json.get(i).size(); j++) {
                        if ("本月积分".equals(minePersonalData.config_json.get(i).get(j).name)) {
                            SPUtil.get().put("djIntegralUserFlag", true);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Swaps # and %23 so that Uri can parse a hash-routed URL. With encode true, "a/h5/#/x"
     * becomes "a/h5/%23/x", which keeps the path and query parseable. With encode false the swap
     * is undone after parameters are appended. url must be non-null.
     */
    public String handleUrl(String url, boolean encode) {
        if (encode) {
            if (url.contains("#"))
                url = url.replaceAll("#", "%23");
        } else {
            if (url.contains("%23"))
                url = url.replaceAll("%23", "#");
        }
        return url;
    }

    private void setGridLayout(List<MineFragmentLayoutBean> minePersonalData, int spanCount) {
        if (minePersonalData == null || minePersonalData.isEmpty()) {
            fl_ItemParent.setVisibility(View.GONE);
            return;
        }
        fl_ItemParent.setVisibility(View.VISIBLE);
        int h_space = DensityUtil.dip2px(getActivity(), 10);
        // The decoration is built for four columns, while the grid manager below also uses 4
        // spans.
        if (itemDecoration == null)
            itemDecoration = new GridSpacingItemDecoration(4, 0, h_space, true);
        // The decoration is removed first so that repeated refreshes never stack spacing. It is
        // re-added only in grid style.
        mine_rv_content.removeItemDecoration(itemDecoration);
        if (isGrid())
            mine_rv_content.addItemDecoration(itemDecoration);
        if (bottomAdapter == null) {
            RecyclerView.LayoutManager layoutManager;
            if (spanCount == 1) {
                layoutManager = new LinearLayoutManager(getMyContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
            } else {
                layoutManager = new GridLayoutManager(getActivity(), 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
            }
            mine_rv_content.setLayoutManager(layoutManager);
            bottomAdapter = new MineBottomAdapter(MineFragment.this, spanCount);
            bottomAdapter.setDataWithNoNotify(minePersonalData);
            mine_rv_content.setAdapter(bottomAdapter);
        } else {
            // The diff is computed against the old data before the new list is swapped in without
            // a notify, and then the diff is dispatched. Reversing this order would diff the new
            // list against itself.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MinePersonalSidebarContentItemDiffCallback(bottomAdapter.getData(), minePersonalData));
            bottomAdapter.setDataWithNoNotify(minePersonalData);
            diffResult.dispatchUpdatesTo(bottomAdapter);
            mine_rv_content.requestLayout();
        }
        bottomAdapter.setOnItemClickListener(new OnItemClickListener<MineFragmentLayoutBean>() {
            @Override
            public void onItemClick(View view, MineFragmentLayoutBean item, int adapterPosition) {
                clickView = onBottomAdapterItemClick(MineFragment.this, item, view, feedback_phoneNum);
            }

        });
    }

    private boolean isGrid() {
        MainTabBean mainTabBean = getMainTabBean();
        return mainTabBean != null && mainTabBean.mine_module_style == 2;
    }

    /**
     * The item is tagged onto the view so that clickItem and later login replays can read it back.
     */
    public static View onBottomAdapterItemClick(Object object, MineFragmentLayoutBean item, View view, String feedback_phoneNum) {
        view.setTag(R.id.font_switch, item);
        return clickItem(object, view, item, feedback_phoneNum);
    }


    public void initUserData() {
        final boolean isLogin = XSBCoreApplication.getInstance().isLogin();
        Account account = XSBCoreApplication.getInstance().getAccount();
        String nickName = null;

        if (recyclerVAuthentication != null) {
            RecyclerView.LayoutManager layoutManager = recyclerVAuthentication.getLayoutManager();
            if (layoutManager instanceof LinesFlexBoxLayoutManager) {

            }
        }

        if (!isLogin) {
            rtv_nickName.setText(R.string.xsb_mine_nickname_hint);
            NewsCommonUtils.setVisibility(rtv_nickNameStatus, View.GONE);
            ImageUtil.disPlayRound(getContext(), R.mipmap.personalpage_personalimage_default, iv_avatar);
            NewsUtil.setVisibility(rtv_msg, View.GONE);
            NewsUtil.setVisibility(recyclerMedal, View.GONE);//徽章
            NewsUtil.setVisibility(rtvIntroduction, View.GONE);
            NewsUtil.setVisibility(llVAuthentication, View.GONE);
            NewsUtil.setVisibility(llVAuthenticationImg, View.GONE);
            NewsUtil.setVisibility(mBinding.rlHeader.djLayout, View.GONE);
        } else {
            // For a logged-in user, server data in response.rst is preferred over the locally
            // cached Account. An existing response whose rst is null yields empty text instead of
            // the cached values.
            nickName = response == null ? (account == null ? "" : account.nick_name) : (response.rst == null ? "" : response.rst.nick_name);
            String nickNameStatus = response == null ? null : (response.rst == null ? null : response.rst.nickNameStatus());
            NewsCommonUtils.setVisibility(rtv_nickNameStatus, TextUtils.isEmpty(nickNameStatus) ? View.GONE : View.VISIBLE).setText(nickNameStatus);
            rtv_nickName.setText(nickName);
            String url = response == null ? (account == null ? "" : account.image_url) : (response.rst == null ? "" : response.rst.image_url);
            ImageUtil.disPlayRound(getContext(), url, iv_avatar, R.mipmap.personalpage_personalimage_default);

            updateAccount(account, response);


            // Medals are hidden when there is no response, no rst, or an empty list. The adapter
            // and its click target are created once and reused after that.
            boolean emptyMedals = response == null || response.rst == null || response.rst.medals == null || response.rst.medals.size() == 0;

            medals_url = response == null || response.rst == null ? null : response.rst.medals_url;

            if (!emptyMedals) {
                NewsUtil.setVisibility(recyclerMedal, View.VISIBLE);
                if (mineMedalRecyclerAdapter == null) {//----------------------徽章 点击进入Html5页面
                    initMineMedalRecyclerAdapter();
                    recyclerMedal.setAdapter(mineMedalRecyclerAdapter);
                    mineMedalRecyclerAdapter.setJumToMineMedalUrl(view -> {
                        if (response != null && response.rst != null) {
                            jumpXsb_MineMedal_url(response.rst.medals_url);
                        }
                        return null;
                    });
                }
                mineMedalRecyclerAdapter.setMineMedalBeanList(response == null || response.rst == null ? null : response.rst.medals);
            } else {
                NewsUtil.setVisibility(recyclerMedal, View.GONE);
            }
            String account_intro = response == null || response.rst == null ? null : response.rst.account_intro;
            if (TextUtils.isEmpty(account_intro)) {
                NewsUtil.setVisibility(rtvIntroduction, View.GONE);
            } else {
                NewsUtil.setVisibility(rtvIntroduction, View.VISIBLE).setText(account_intro);

            }

            boolean emptyVAuthenticationMedals = response == null || response.rst == null || response.rst.cert_medals == null || response.rst.cert_medals.size() == 0;

            if (emptyVAuthenticationMedals) {//------------------------V认证
                NewsUtil.setVisibility(llVAuthenticationImg, View.GONE);
                NewsUtil.setVisibility(llVAuthentication, View.GONE);
            } else {
                imgVAuthenticationOpen.setSelected(false);
                LinesFlexBoxLayoutManager flexBoxLayoutManager = new LinesFlexBoxLayoutManager(recyclerVAuthentication.getContext());

                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rtvIntroduction.getLayoutParams();
                marginLayoutParams.topMargin = DensityUtil.dip2px(getContext(), 5);
                rtvIntroduction.setLayoutParams(marginLayoutParams);


                recyclerVAuthentication.setLayoutManager(flexBoxLayoutManager);
                if (mineVAuthenticationRecyclerAdapter == null) {
                    initMineVAuthenticationMedalRecyclerAdapter();
                }
                flexBoxLayoutManager.setImageView(null);
                flexBoxLayoutManager.setMaxLines(1);
                mineVAuthenticationRecyclerAdapter.setMineMedalBeanList(response.rst.cert_medals);
                recyclerVAuthentication.setAdapter(mineVAuthenticationRecyclerAdapter);
                // After layout gets a short head start, the expand arrow is handed to the flex
                // manager, which can then decide whether to show it when entries overflow one
                // line.
                recyclerVAuthentication.postDelayed(() -> {
                    NewsCommonUtils.setVisibility(imgVAuthenticationOpen, View.GONE);
                    flexBoxLayoutManager.setImageView(imgVAuthenticationOpen);
                    flexBoxLayoutManager.setMaxLines(1);
                }, 5);

                NewsUtil.setVisibility(llVAuthentication, View.VISIBLE);
                // One overlay image is loaded per certification medal, and the callback index
                // addresses cert_medals.
                OverlayImageViewKt.setImages(llVAuthenticationImg, response.rst.cert_medals.size(), (integer, imageView) -> {
                    Glide.with(imageView).load(response.rst.cert_medals.get(integer).getIcon()).into(imageView);
                    return null;
                });
            }

        }

        String headerVerifyTagStatus = isLogin ? (response == null ? null : (response.rst == null ? null : response.rst.headerStatus())) : null;
        NewsUtil.setVisibility(rtv_headerVerifyTag, TextUtils.isEmpty(headerVerifyTagStatus) ? View.GONE : View.VISIBLE).setText(headerVerifyTagStatus);

        if (messageItem != null) {
            int dynamicNewMessageFlag = XSBCoreApplication.getInstance().getDynamicNewMessageFlag();
            // The red dot shows only for a dynamic flag other than 0 or -1. The badge count comes
            // from the IM unread count.
            messageItem.showDot = (dynamicNewMessageFlag != 0 && dynamicNewMessageFlag != -1);
            messageItem.badgeCount = XSBCoreApplication.getInstance().getUnReadMessageCount();//---------消息未读数
        }
        notifyMineShowAdapter(messageItem);
        XSBCoreApplication.getInstance().doSomething(1011);
    }

    public void initMineMedalRecyclerAdapter() {
        if (mineMedalRecyclerAdapter == null) {
            mineMedalRecyclerAdapter = new MineMedalRecyclerAdapter<XsbMineItemMineMedalBeanLayoutBinding>() {


                @NonNull
                @Override
                public XsbMineItemMineMedalBeanLayoutBinding initVb(@NonNull ViewGroup parent) {
                    return XsbMineItemMineMedalBeanLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                }
            };

        }
    }

    public void initMineVAuthenticationMedalRecyclerAdapter() {
        if (mineVAuthenticationRecyclerAdapter == null) {
            mineVAuthenticationRecyclerAdapter = new MineMedalRecyclerAdapter<XsbMineItemMineVAuthenticationLayoutBinding>() {


                @NonNull
                @Override
                public XsbMineItemMineVAuthenticationLayoutBinding initVb(@NonNull ViewGroup parent) {
                    return XsbMineItemMineVAuthenticationLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                }
            };

        }
    }

    public void updateAccount(Account account, MineFragmentResponse response) {
        if (account != null && response != null && response.rst != null) {
            // total_score is copied from total_integral, and invitation and download fields are
            // merged from the cached account. The merged rst then becomes the application account
            // and sets the header score.
            response.rst.total_score = response.rst.total_integral;
            response.rst.download_link = account.download_link;
            response.rst.ref_code = account.ref_code;
            response.rst.invitation_number = account.invitation_number;
            response.rst.invitation_switch = account.invitation_switch;
            response.rst.guidance_display = account.guidance_display;

            XSBCoreApplication.getInstance().setAccount(response.rst);
            setPersonScore(response.rst.total_score);
        }
    }

    @Override
    public void updateSidebarAndMessageCount() {
        // The sidebar count is refreshed first, and then the adapters and the message item are
        // updated.
        super.updateSidebarMessageCount();
        updateUnreadMessageCount(bottomAdapter, mineGroupShowItemAdapter);
        if (messageItem != null) {
            if (XSBCoreApplication.getInstance().isLogin()) {
                int unReadMessageCount = XSBCoreApplication.getInstance().getUnReadMessageCount();
                int dynamicNewMessageFlag = XSBCoreApplication.getInstance().getDynamicNewMessageFlag();
                messageItem.showDot = (dynamicNewMessageFlag != 0 && dynamicNewMessageFlag != -1);
                messageItem.badgeCount = unReadMessageCount;
            } else {
                messageItem.showDot = false;
                messageItem.badgeCount = 0;
            }
            notifyMineShowAdapter(messageItem);
        }
    }

    public int mine_record_style() {

        MainTabBean mainTabBean = getMainTabBean();
        int span_count = 4;
        if (mainTabBean != null) {
            // mine_record_style 2 gives 3 columns, 3 gives 5, and any other value keeps the
            // default of 4.
            switch (mainTabBean.mine_record_style) {
                case 2:
                    span_count = 3;
                    break;
                case 3:
                    span_count = 5;
                    break;
            }
        }
        return span_count;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void initShowContentItem(List<MineFragmentLayoutBean> minePersonalData) {
        int span_count = mine_record_style();

        if (minePersonalData == null || minePersonalData.isEmpty()) {
            mBinding.rlvShowItem.setVisibility(View.GONE);
            return;
        }
        mBinding.rlvShowItem.setVisibility(View.VISIBLE);
        List<MineShowItemAdapter.MineShowItem> mineShowItems = new ArrayList<>();
        for (MineFragmentLayoutBean item :
                minePersonalData) {
            // url is read without a null check, and needLogin decides whether a login is forced.
            // The message and notify items take their state from the previous items, so badges
            // survive a relayout.
            MineShowItemAdapter.MineShowItem mineShowItem = new MineShowItemAdapter.MineShowItem(MineFragment.TO_TOP_MINE_LAYOUT_REQUEST_CODE, item.icon == null ? null : item.icon.toString(), item.name, item.url);
            mineShowItem.enabled = item.needLogin;
            mineShowItem.code = MineFragment.TO_TOP_MINE_LAYOUT_REQUEST_CODE;
            if (item.url.contains(getString(R.string.xsb_mine_activity_MineMessageActivity))) {
                mineShowItem.viewType = MineShowItemAdapter.NOTIFY_ITEM_LAYOUT;
                mineShowItem.code = MineFragment.TO_LOGIN_REQUEST_MESSAGE;
                if (messageItem != null) {
                    mineShowItem.showDot = messageItem.showDot;
                    mineShowItem.badgeCount = XSBCoreApplication.getInstance().getUnReadMessageCount();//---------消息未读数
                } else {
                    int dynamicNewMessageFlag = XSBCoreApplication.getInstance().getDynamicNewMessageFlag();
                    mineShowItem.showDot = (dynamicNewMessageFlag != 0 && dynamicNewMessageFlag != -1);
                    mineShowItem.badgeCount = XSBCoreApplication.getInstance().getUnReadMessageCount();//---------消息未读数
                }
                messageItem = mineShowItem;
            } else if (item.url.contains(getString(R.string.message_NotifyActivity))) {
                mineShowItem.viewType = MineShowItemAdapter.NOTIFY_ITEM_LAYOUT;
                mineShowItem.code = MineFragment.TO_LOGIN_REQUEST_TONGZHI;
                if (tongZhiItem != null) {
                    mineShowItem.showDot = tongZhiItem.showDot;
                    mineShowItem.badgeCount = tongZhiItem.badgeCount;
                }
                tongZhiItem = mineShowItem;
            }

            mineShowItems.add(mineShowItem);
        }

        mHelper.setItemBannerData(mBinding.rlvShowItem, mBinding.layoutTopItem, span_count, mineShowItems, onItemClickListener);
    }

    public void notifyMineShowAdapter(MineShowItemAdapter.MineShowItem messageItem) {
        mHelper.notifyMineShowAdapter(messageItem);
    }

    /**
     * 点击条目：需要登录时先跳转登录页，否则带上参数跳转条目链接
     */
    public static View clickItem(Object object, View v, MineFragmentLayoutBean item, String feedback_phoneNum) {

        // A null item is read from the view's font_switch tag, so callers that pass no item must
        // have tagged the view. An untagged view makes item.needLogin throw.
        if (item == null) {
            item = (MineFragmentLayoutBean) v.getTag(R.id.font_switch);
        }
        if (item.needLogin && !XSBCoreApplication.getInstance().isLogin()) {
            String mine_login_path = XSBCoreApplication.getInstance().getString(R.string.loginregister_login_path);
            if (object instanceof Fragment) {
                RouterUtil.startActivityForResult((Fragment) object, mine_login_path, TO_LOGIN_REQUEST);
            } else if (object instanceof Activity) {
                RouterUtil.startActivityForResult((Activity) object, mine_login_path, TO_LOGIN_REQUEST);
            }
        } else {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(item.url) && item.url.contains(XSBCoreApplication.getInstance().getString(R.string.xsb_mine_activity_MineSubmit_adviseActivity))) {
                bundle.putString(feedback_phoneNumKey, feedback_phoneNum);
                bundle.putInt("type", 2);
            }
            if (!TextUtils.isEmpty(item.url) && item.url.contains(XSBCoreApplication.getInstance().getString(R.string.member_InviteFriendsActivity))) {
                Object inviteFriend_style = XSBCoreApplication.getInstance().getTag(R.id.inviteFriend_style, false);
                if (inviteFriend_style instanceof Integer) {
                    int _inviteFriend_style = (int) inviteFriend_style;
                    if (_inviteFriend_style == 2) {
                        // With invite style 2, the invite route inside item.url is rewritten in
                        // place, so the bean keeps the alternate route for later clicks.
                        item.url = item.url.replace(XSBCoreApplication.getInstance().getString(R.string.member_InviteFriendsActivity), XSBCoreApplication.getInstance().getString(R.string.member_InviteFriends_RuiAn));
                    }
                }
            }
            boolean hasIMParams;
            View tv_msg = v.findViewById(R.id.tvMessagePointNumber);

            // With IM unread messages the notice flag is forced false. Otherwise it reflects
            // whether the item's red-point view is visible.
            bundle.putBoolean("hasImParams", hasIMParams = XSBCoreApplication.getInstance().getUnReadMessageCount() > 0);
            if (hasIMParams) {
                bundle.putBoolean("hasNoticeParams", false);
            } else {
                //---------是否展示 未读红点 或 未读数
                bundle.putBoolean("hasNoticeParams", tv_msg != null && tv_msg.getVisibility() == View.VISIBLE);
            }
            jumpItemLayout(object, v, item, bundle);
        }
        return v;
    }


    public static void jumpItemLayout(Object object, View v, MineFragmentLayoutBean item, Bundle bundle) {

        // The mall view opens the sid-bearing URL only when a session exists and the URL is
        // non-null. In every other case it falls through to the generic jump.
        if (v.getId() == R.id.ll_mvMv_mall && XSBCoreApplication.getInstance().getSessionId() != null) {
            String path = item.url;
            if (path != null) {
                if (object instanceof Fragment) {
                    RouterUtil.startActivity(((Fragment) object), path, bundle);
                } else if (object instanceof Activity) {
                    RouterUtil.startActivity((Activity) object, path, bundle);
                }
                return;
            }
        }
        if (object instanceof Fragment) {
            RouterUtil.startActivity(((Fragment) object), item.url, bundle);
        } else if (object instanceof Activity) {
            RouterUtil.startActivity((Activity) object, item.url, bundle);
        }


    }

    @Override
    public void setHasYaoQingHaoyou(boolean hasYaoQingHaoyou) {
        this.hasYaoQingHaoyou = hasYaoQingHaoyou;
    }

    private void setPersonScore(int score) {
        mBinding.rlHeader.score.setText(score + "");
        mBinding.rlHeader.score.setOnClickListener(v -> {
            JumpUtils.activityJump(requireContext(), R.string.JUMP_PATH_POINT_DETAIL);
        });
    }

    @SuppressLint("DefaultLocale")
    private String getFriendlyCount(Integer follow) {
        if (follow == null) return "";
        if (follow < 999)

            return ("" + follow);

        // Counts below 999 print as is. Larger counts print in thousands with one decimal, so 999
        // gives "1.0K" and 12345 gives "12.3K".
        return String.format("%.1fK", follow / 1000d);
    }

    @SuppressLint("SetTextI18n")
    private void setDJHInfo(PersonalDetailResponse dataBean) {
        if (dataBean == null) {
            return;
        }
        mBinding.rlHeader.djLayout.setVisibility(View.VISIBLE);
        boolean enableH5Forum = SPUtil.get().getBoolean("enableH5Forum", true);
        if (enableH5Forum) {
            mBinding.rlHeader.follow.setText(getFriendlyCount(dataBean.getFollow_num()));
            mBinding.rlHeader.fans.setText(getFriendlyCount(dataBean.getFans_num()));
        } else {
            mBinding.rlHeader.follow.setText(getFriendlyCount(dataBean.getIdols()));
            mBinding.rlHeader.fans.setText(getFriendlyCount(dataBean.getFans()));
        }
        mBinding.rlHeader.follow.setOnClickListener(v -> {
            if (!enableH5Forum) {
                JumpUtils.activityJump(requireContext(), R.string.personal_follow_path);
            } else {

                JumpUtils.activityJump(requireContext(), dataBean.getFollow_url());
            }
        });
        mBinding.rlHeader.fans.setOnClickListener(v -> {
            if (!enableH5Forum) {

                JumpUtils.activityJump(requireContext(), R.string.personal_fans_path);
            } else {
                JumpUtils.activityJump(requireContext(), dataBean.getFans_url());
            }
        });

        mBinding.rlHeader.personDetail.setOnClickListener(v -> {
            if (!enableH5Forum) {
                JumpUtils.activityJump(requireContext(), R.string.personal_detail_path);
            } else {
                JumpUtils.activityJump(requireContext(), dataBean.getHome());
            }
        });

    }

    private void getUserDjhInfo() {
        // This runs only in DJ news mode.
        if (!AppBaseConfigUtils.getInstance().isDJNews()) return;
        boolean enableH5Forum = SPUtil.get().getBoolean("enableH5Forum", true);

        BaseTask<PersonalDetailResponse> task = CreateTaskFactory.createService(Api.class).getSelfDetails();
        task.setCallback(new ApiCallback<PersonalDetailResponse>() {
            @Override
            public void onSuccess(PersonalDetailResponse data) {
                // With H5 forum enabled, header counts come from the second request. The first
                // request then only stores the id, avatar and nickname, using face as a fallback
                // when face_md is empty.
                if (!enableH5Forum) {
                    setDJHInfo(data);
                }
                SharedPreferencesUtil.getInstance().setUserId(data.getId());
                String images = data.getFace_md();
                if (TextUtils.isEmpty(images)) {
                    images = data.getFace();
                }
                SharedPreferencesUtil.getInstance().setUserAvatar(images);
                SharedPreferencesUtil.getInstance().setUserNickname(data.getNick());
            }

            @Override
            public void onError(String msg, int code) {
                LogUtils.logErrorLong(msg);

            }

            @Override
            public void onCancel() {

            }
        });
        task.exe();

        if (!enableH5Forum) return;
        BaseTask<RT<PersonalDetailResponse>> djhDetailsTask = CreateTaskFactory.createService(Api.class).getDjhSelfDetails();
        djhDetailsTask.setCallback(new ApiCallback<RT<PersonalDetailResponse>>() {
            @Override
            public void onSuccess(RT<PersonalDetailResponse> response) {
                SPUtil.get().put("form_home", response.data.getHome());
                setDJHInfo(response.data);
            }

            @Override
            public void onError(String msg, int code) {
                LogUtils.logErrorLong(msg);
            }

            @Override
            public void onCancel() {

            }
        });
        djhDetailsTask.exe();
    }

    @Override
    public void setOnClickView(@NonNull View viewContent) {
        clickView = viewContent;
    }

    public void uploadMallUrlAfterLogin() {
        Object mallUrlKey = XSBCoreApplication.getInstance().getTag(R.id.MineShopMall_JumpUrl, false);
        if (mallUrlKey instanceof String) {
            String jumpUrl = (String) mallUrlKey;
            jumpUrl = handleUrl(jumpUrl, true);
            Uri uri = Uri.parse(jumpUrl);
            String sid = uri.getQueryParameter("sid");
            // A mall URL that already carries a sid has that value textually replaced with the
            // current session id, and otherwise a sid parameter is appended. The URL is encoded
            // first so that the # does not cut the query off during parsing.
            if (sid != null) {
                jumpUrl = jumpUrl.replace(sid, XSBCoreApplication.getInstance().getSessionId().id);
            } else {
                jumpUrl = uri.buildUpon().appendQueryParameter("sid", XSBCoreApplication.getInstance().getSessionId().id).build().toString();
            }
            String mallUrl = handleUrl(jumpUrl, false);
            XSBCoreApplication.getInstance().setTag(R.id.MineShopMall_JumpUrl, mallUrl);
            if (ll_mvMv_mall != null && ll_mvMv_mall.getTag(R.id.font_switch) instanceof MineFragmentLayoutBean) {
                ((MineFragmentLayoutBean) ll_mvMv_mall.getTag(R.id.font_switch)).url = mallUrl;
            }

        }
    }

    public void onMineShowItemOnActivityResult(int requestCode, int resultCode, Intent data, String url) {
        List<MineShowItemAdapter.MineShowItem> mineShowItemList = mHelper.getMineShowItemList();
        MineShowItemAdapter.MineShowItem mineShowItem = null;
        for (MineShowItemAdapter.MineShowItem item :
                mineShowItemList) {
            // Show items are matched by URL, which is held in summary, so the first item with an
            // equal URL wins.
            if (TextUtils.equals(item.summary, url)) {
                mineShowItem = item;
                break;
            }
        }
        if (mineShowItem != null) {
            onItemClickListener.onItemClick(null, mineShowItem, mineShowItemList.indexOf(mineShowItem));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;

        // A login result that returns OK replays the click that required login, looked up by
        // request code. A logout result, or a missing login, clears rst and redraws the header as
        // logged out.
        if (requestCode != INTENT_LOGOUT && XSBCoreApplication.getInstance().isLogin()) {
            if (XSBCoreApplication.getInstance().isLogin()) {
                switch (requestCode) {
                    case TO_LOGIN_REQUEST:
                        uploadMallUrlAfterLogin();
                        // clickView holds the view recorded by the last item click. It can be
                        // null, and onClick returns early for null.
                        myClickListener.onClick(clickView);
                        break;
                    case TO_LOGIN_REQUEST_VIP:
                        myClickListener.onClick(ll_mvMv_vip);
                        break;
                    case TO_LOGIN_REQUEST_USER_CENTER:
                        turnToUserCenter(MineFragment.this, response, hasYaoQingHaoyou);
                        break;
                    case TO_LOGIN_REQUEST_FORUM_CHECK:
                        myClickListener.onClick(rtv_forum_check);
                        break;
                    case TO_LOGIN_REQUEST_FORUM_PSW_SETTING:
                        myClickListener.onClick(rtv_forum_psw_setting);
                        break;
                    case TO_LOGIN_REQUEST_VIP_GRADE:
                        myClickListener.onClick(ll_mvMv_vipGrade);
                        break;
                    case MineFragment.TO_MineMedal_LOGIN_REQUEST:
                        jumpXsb_MineMedal_url(medals_url);
                        break;

                    default:
                        // The default case covers show-item login codes. The URL saved before
                        // login is replayed once and then cleared so that it cannot fire again.
                        if (!TextUtils.isEmpty(mineShowItemClickUrl)) {
                            onMineShowItemOnActivityResult(requestCode, resultCode, data, mineShowItemClickUrl);
                        }
                        mineShowItemClickUrl = null;
                        break;
                }
            }
        } else {
            if (response != null)
                response.rst = null;
            initUserData();
        }
    }

    public void jumpXsb_MineMedal_url(String medals_url) {
        if (AccountUtil.isLogin(this, true, TO_MineMedal_LOGIN_REQUEST)) {
            JumpUtils.activityJump(MineFragment.this, medals_url);
        }
    }

    OnItemClickListener<MineShowItemAdapter.MineShowItem> onItemClickListener = (view, item, adapterPosition) -> {
        final String url = item.summary;
        LogUtils.logCallback("mineShowItemAdapter router:" + url);
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(getContext(), "功能升级中,敬请期待");
            return;
        }
        Bundle bundle = null;
        boolean isLogin = XSBCoreApplication.getInstance().isLogin();
        // enabled holds the item's needLogin. Items that need login while logged out remember
        // their URL and open login with the item code as the request code.
        if (item.enabled) {
            if (isLogin) {
                // Opening notifications zeroes both the clicked item and the cached notify item
                // before the jump.
                if (item.code == TO_LOGIN_REQUEST_TONGZHI) {
                    item.badgeCount = 0;
                    if (tongZhiItem != null) {
                        tongZhiItem.badgeCount = 0;
                        tongZhiItem.showDot = false;

                    }
                    XSBCoreApplication.getInstance().getTag(R.id.mine_notify_unreadCount, false);
                    XSBCoreApplication.getInstance().doSomething(1001);
                }
                if (item.code == TO_LOGIN_REQUEST_MESSAGE) {
                    bundle = new Bundle();
                    if (response != null && response.rst != null) {
                        int flag = XSBCoreApplication.getInstance().getDynamicNewMessageFlag();
                        bundle.putInt("type", flag);
                        // messageItem is read without a null check. It is normally set because
                        // this branch runs only for an item whose code marks it as the message
                        // item.
                        bundle.putBoolean("hasNoticeParams", messageItem.showDot);
                        bundle.putBoolean("hasImParams", XSBCoreApplication.getInstance().getUnReadMessageCount() > 0);
                    }
                    item.showDot = false;
                    if (messageItem != null) {
                        messageItem.showDot = false;
                        messageItem.badgeCount = XSBCoreApplication.getInstance().getUnReadMessageCount();//---------消息未读数
                    }
                    XSBCoreApplication.getInstance().getTag(R.id.mine_message_point);
                    XSBCoreApplication.getInstance().doSomething(1001);
                }
                if (!TextUtils.isEmpty(item.summary) && item.summary.contains(getString(R.string.xsb_mine_activity_MineSubmit_adviseActivity))) {
                    bundle = new Bundle();
                    bundle.putString("feedback_phoneNumKey", feedback_phoneNum);
                    bundle.putInt("type", 2);
                }
                LogUtils.logCallback(" router11:" + url);
                RouterUtil.startActivity(getActivity(), item.summary, bundle);
            } else {
                mineShowItemClickUrl = item.summary;
                LogUtils.logCallback(" router2:" + url);
                RouterUtil.startActivityForResult(this, getString(R.string.loginregister_login_path), item.code);
            }
        } else {
            LogUtils.logCallback("mineShowItemAdapter router2:" + url);
            RouterUtil.startActivity(getActivity(), url);
        }
    };
}

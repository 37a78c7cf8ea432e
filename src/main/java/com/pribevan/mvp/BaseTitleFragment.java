/*
 * Base fragment for screens that host a NewsTitleView title bar and an optional floating badge.
 * createTitleView finds the title container in the inflated layout, detaches the title view from
 * any earlier parent, sizes it from titleHeight and inserts it, then sets up the badge and
 * requests its data. Badge data flows from getHomeFloatViewData through the API callback into
 * updateHomeFloatView, which picks top and bottom item lists by the page type from
 * isShowHomeFloatView and feeds two looping pager adapters. RecyclerView scroll-state changes
 * animate the badge's right margin in and out, and the animators are cancelled when the view is
 * destroyed. setMainTab stores the tab bean in the arguments and may create the title view before
 * createTitleView runs, so both share newsTitleView and title_contain_nav.
 */
package com.pribevan.mvp;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.core.network.BaseTask;
import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;
import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.mvp.bean.AnalyticsBean;
import com.pribevan.mvp.bean.HomeFloatViewBaseResponse;
import com.pribevan.mvp.bean.HomeFloatViewBean;
import com.pribevan.mvp.bean.HomeFloatViewItem;
import com.pribevan.mvp.bean.HomeFloatViewResponse;
import com.pribevan.mvp.news_title.MainTabBean;
import com.pribevan.mvp.news_title.NewsTitleSearchView;
import com.pribevan.mvp.news_title.NewsTitleView;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.request.UnReadMessageResponse;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.widget.HomeFloatView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.selrovel.core.common.glide.GlideApp;

import java.util.List;

/**
 * 带有NewsTitleView的基础Fragment
 * 如果页面中涉及到NewsTitleView 需要继承此Fragment
 */

public abstract class BaseTitleFragment<P extends IBasePresenter> extends BaseFragment<P> {
    /**
     * 传递栏目资料 key
     */
    public static final String ON_GET_NEWS_TITLE_DATA_KEY = "ON_GET_NEWS_TITLE_DATA_KEY";
    /**
     * Request code (4) for the login screen; onActivityResult matches it to resume the jump saved
     * in jumpPath.
     */
    public static final int TO_LOGIN_REQUEST = 0x0000_0004;
    public NewsTitleView newsTitleView;
    public ViewGroup newsTitleViewContent;
    /**
     * Pixel sizes read once, at construction, from the application resources: the badge's expanded
     * right margin, how much of it stays visible when collapsed, and its width.
     * hideOrShowFloatView uses them as animation targets.
     */
    int home_float_marginRight= XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.home_float_marginRight);;
    int home_float_endShow= XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.home_float_endShow);
    int home_float_width= XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.home_float_width);
    public HomeFloatView hfl_floatView;
    /**
     * Adapters for the badge's top and bottom carousels; getHomeFloatViewData creates each one
     * only once and updateHomeFloatView refills them.
     */
    BasePagerAdapter<HomeFloatViewItem> topAdapter;
    BasePagerAdapter<HomeFloatViewItem> bottomAdapter;
    /**
     * 顶部栏 有导航
     */
    boolean title_contain_nav;
    /**
     * First child of the title container as found in the layout; its top margin or the title's
     * constraints tie the page content to the title bar height.
     */
    View firstChildView;
    public int titleHeight;
    /**
     * Height of the lower part of a title bar that has navigation; setDoubleNav subtracts it from
     * the content's top margin. No method here assigns it, so by default it is 0.
     */
    int newsTitleViewBottomContentHeight;
    /**
     * Target URL saved when a badge click needs login first; onActivityResult opens it after a
     * successful login and then clears it.
     */
    public String jumpPath;

    public BaseTitleFragment() {
    }

    /**
     * @return 是否是 同级导航的
     * */
    public boolean isNewsTitleTabFragment() {
        return false;
    }

    /**
     * 获取导航模式
     *
     * @return title_nav_color_mode
     */
    public int getTitle_mode() {
        // Falls back to mode 1 when no tab bean was passed in the arguments.
        MainTabBean bean = getMainTabBean();
        return bean == null ? 1 : bean.title_nav_color_mode;
    }

    /**
     * @return 是否拦截 右侧搜索 点击
     */
    public boolean isInterceptRightClick(MainTabBean tabBean) {
        return false;
    }

    /**
     * 显示输入验证码布局  交给子类实现
     */
    public void showInputCodeLayout() {

    }

    /**
     * 未读消息返回成功
     */
    public void getUnReadMessageCountSuccess(UnReadMessageResponse unReadMessageCountBean) {

    }

    @Override
    public void createTitleView(View rootView) {
        if (rootView == null) {
            return;
        }
        // If the title container has children, the first one is the page content that has to sit
        // below the title.
        newsTitleViewContent = rootView.findViewById(R.id.newsTitleView_parent);
        if (newsTitleViewContent != null && newsTitleViewContent.getChildCount() > 0) {
            firstChildView = newsTitleViewContent.getChildAt(0);
        }
        // Keeps a title view already inflated by setMainTab; only when none exists is the one
        // declared in the layout used.
        if (newsTitleView == null) {
            newsTitleView = rootView.findViewById(R.id.newsTitleView);
        }
        if (newsTitleViewContent != null && newsTitleView != null) {
            if (newsTitleView.initTitleTabLayout == null) {
                newsTitleView.setInitTitleTabLayout(getNewsTitleViewInitTitleTabLayout());
            }
            // The title view may still belong to the layout or to an earlier root view, and
            // addView rejects a view that already has a parent, so it is detached first.
            if (newsTitleView.getParent() instanceof ViewGroup) {
                ((ViewGroup) newsTitleView.getParent()).removeView(newsTitleView);
            }
            // titleHeight must be computed before the content's top margin and the layout params
            // below are built from it.
            getTitleHeight();
            /*设置外部排版的 topMargin*/
            if (firstChildView != null && !isParentHasNewsTitie()) {
                ((ViewGroup.MarginLayoutParams) firstChildView.getLayoutParams()).topMargin = titleHeight;
            }
            ViewGroup.LayoutParams params;
            // With navigation in a ConstraintLayout, the title is constrained from the parent top
            // to the bottom of the first child with height 0, so the constraints set its size;
            // with no first child it gets a fixed titleHeight and no bottom constraint.
            if (title_contain_nav) {//导航栏 有栏目
                if (newsTitleViewContent instanceof ConstraintLayout) {
                    ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, firstChildView == null ? titleHeight : 0);
                    constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    constraintLayoutParams.bottomToBottom = firstChildView != null ? firstChildView.getId() : ConstraintLayout.LayoutParams.UNSET;
                    params = constraintLayoutParams;
                } else {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
                }
            } else {
                // Without navigation, a floating title is pinned to the top, left and right with a
                // fixed height; otherwise it stretches from the parent top down to the first
                // child's top, or uses titleHeight when there is no child.
                if (newsTitleViewContent instanceof ConstraintLayout) {
                    if (isParentHasNewsTitie()) {
                        ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
                        constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        constraintLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        constraintLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        params = constraintLayoutParams;
                    } else {
                        ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, firstChildView == null ? titleHeight : 0);
                        constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        constraintLayoutParams.bottomToTop = firstChildView != null ? firstChildView.getId() : ConstraintLayout.LayoutParams.UNSET;
                        params = constraintLayoutParams;
                    }
                } else {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
                }
            }
            // A floating title is added last so it draws over the content, with its background
            // hidden; otherwise it goes in at index 0, before the content.
            if (isParentHasNewsTitie()) {//浮动布局
                newsTitleView.setShowBg(false);
                newsTitleView.getCiv_titleBg().setVisibility(View.GONE);
                newsTitleViewContent.addView(newsTitleView, params);
            } else {
                newsTitleViewContent.addView(newsTitleView, 0, params);
            }
        }
        // The badge view is looked up on every call; getHomeFloatViewData returns early when it is
        // absent.
        hfl_floatView=rootView.findViewById(R.id.hfl_floatView);
        getHomeFloatViewData();
    }

    /**
     * 获取浮标数据
     * */
    public void getHomeFloatViewData() {
        // A return value of 0 means this page shows no badge, so no adapters are built and no
        // request is made.
        if(isShowHomeFloatView()!= 0){//显示浮标
            if(hfl_floatView==null ){
                return;
            }
            if(topAdapter==null){
                // Created with no data and a row layout holding one image; notifyTopData fills it
                // later.
                topAdapter=new BasePagerAdapter<HomeFloatViewItem>(null,R.layout.home_float_item_img) {
                    @Override
                    protected void initViewData(View view, HomeFloatViewItem data,int position) {
                        // The slot bean and page type come from view tags set in
                        // updateHomeFloatView, so binding always sees the latest response.
                        // Example: type 2 at position 1 gives location "服务上-1" and section "服务";
                        // an unknown type (-1) leaves both null.
                        Object tagTop=hfl_floatView.vp_top.getTag(R.id.mvp_hfl_floatView_top);
                        Object type=hfl_floatView.getTag(R.id.mvp_hfl_floatView_type);
                        int typeNumber= type instanceof Integer? (int) type:-1;

                        String onItemLocation = null;
                        String onItemSection = null;
                        if(typeNumber== 1){//新闻
                            onItemLocation="新闻上-"+position;
                            onItemSection="首页";
                        }else if(typeNumber==2){//服务
                            onItemLocation="服务上-"+position;
                            onItemSection="服务";
                        }else if(typeNumber== 3){//我的
                            onItemLocation="我的上-"+position;
                            onItemSection="我的";
                        }

                        initHomeFloatViewItem(onItemLocation,onItemSection,tagTop instanceof HomeFloatViewBean?(HomeFloatViewBean)tagTop:null,view,data);
                    }
                }.setLooper(true);
                hfl_floatView.initTopVp(topAdapter,false);
            }

            if(bottomAdapter==null){
                bottomAdapter=new BasePagerAdapter<HomeFloatViewItem>(null,R.layout.home_float_item_img) {
                    @Override
                    protected void initViewData(View view, HomeFloatViewItem data,int position) {
                        // Same as the top adapter, but reads the bottom carousel's tag and uses
                        // the lower-slot prefixes, e.g. type 1 at position 0 gives "新闻下-0" with
                        // section "首页".
                        Object tagBottom=hfl_floatView.vp_bottom.getTag(R.id.mvp_hfl_floatView_bottom);

                        Object type=hfl_floatView.getTag(R.id.mvp_hfl_floatView_type);
                        int typeNumber= type instanceof Integer? (int) type:-1;

                        String onItemLocation = null;
                        String onItemSection = null;
                        if(typeNumber== 1){//新闻
                            onItemLocation="新闻下-"+position;
                            onItemSection="首页";
                        }else if(typeNumber==2){//服务
                            onItemLocation="服务下-"+position;
                            onItemSection="服务";
                        }else if(typeNumber== 3){//我的
                            onItemLocation="我的下-"+position;
                            onItemSection="我的";
                        }

                        initHomeFloatViewItem(onItemLocation,onItemSection,tagBottom instanceof HomeFloatViewBean?(HomeFloatViewBean)tagBottom:null,view,data);
                    }
                }.setLooper(true);
                hfl_floatView.initBottomVp(bottomAdapter,false);
            }
            // The request sends no parameters; its path comes from a string resource and it is
            // sent as GET.
            BaseTask baseTask = new BaseTask<HomeFloatViewBaseResponse>() {
                @Override
                public String getApi() {
                    return getString(R.string.getHomeFloatViewDataPath);
                }

                @Override
                public void onSetupParams(Object... params) {
                }
            };
            ApiCallback apiCallback = new ApiCallback<HomeFloatViewBaseResponse>() {
                @Override
                public void onSuccess(HomeFloatViewBaseResponse baseResponse) {
                    // A null response is routed through onError with code -1, so every failure
                    // takes the same path that hides the badge.
                    if(baseResponse==null){
                        this.onError("数据异常",-1);
                    }else {
                        // Code 0 counts as success, but the application may still intercept the
                        // response before the badge is updated; any other code passes the server
                        // message and code to onError.
                        if(baseResponse.getCode()==0){
                            if (!XSBCoreApplication.getInstance().isInterceptResponse(baseTask, BaseTitleFragment.this, 0, true, baseResponse)) {
                                updateHomeFloatView(baseResponse.getData());
                            }
                        }else {
                            this.onError(baseResponse.getMessage(),baseResponse.getCode());
                        }
                    }
                }
                @Override
                public void onCancel() {
                    // Cancellation hides the badge too, reported with code -100 and no message.
                    onGetHomeFloatViewError(null,-100);
                }

                @Override
                public void onError(String msg, int code) {
                    if (!XSBCoreApplication.getInstance().isInterceptResponse(baseTask, BaseTitleFragment.this, 0, false, msg, code)) {
                        onGetHomeFloatViewError(msg,code);
                    }
                }
            };
            // Type and callback have to be set before exe starts the request.
            baseTask.setApiType(ApiType.GET);
            baseTask.setCallback(apiCallback);
            baseTask.exe();
        }
    }

    /**
     * Any load failure just hides the badge; the message and code are not used here.
     */
    public void onGetHomeFloatViewError(String msg, int errorCode) {
        if(hfl_floatView!=null){
            hfl_floatView.setVisibility(View.GONE);
        }
    }

    public void initHomeFloatViewItem(String onItemLocation,String onItemSection, HomeFloatViewBean homeFloatViewBean,View view, HomeFloatViewItem data) {
        ImageView img_item = view.findViewById(R.id.img_item);
        // Loads at the image's original size with a colour placeholder for loading and error; the
        // listener picks the scale type once the image is ready.
        GlideApp.with(img_item).load(data.img_url).placeholder(R.color.color_img_bg_line).error(R.color.color_img_bg_line).override(Target.SIZE_ORIGINAL).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Images taller than 16:9 (height/width above 1.7777778) are cropped to fill,
                // others fit inside. Example: 90x180 gives 2.0, so CENTER_CROP; 100x150 gives 1.5,
                // so FIT_CENTER. Returning false lets Glide still set the drawable itself.
                int width = Math.max(resource.getIntrinsicWidth(), resource.getMinimumWidth());
                int height = Math.max(resource.getIntrinsicHeight(), resource.getMinimumHeight());
                if (height * 1.0f / width > 1.7777778F) {
                    img_item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    img_item.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                return false;
            }
        }).into(img_item);
        img_item.setOnClickListener(v -> {
            // A click on an item with no turn_to or an empty URL does nothing.
            String turn_to_url = null == data.turn_to ? null : data.turn_to.url;
            if (!TextUtils.isEmpty(turn_to_url)) {
                // 仅在浮标完全显示（透明度为1）时响应点击
                if (hfl_floatView==null||hfl_floatView.getAlpha() != 1) {
                    return;
                }
                // A URL whose isNeedLogin query parameter is true, while the user is logged out,
                // saves the URL and opens the login screen with TO_LOGIN_REQUEST instead of
                // jumping.
                Uri turnToUri = Uri.parse(turn_to_url);
                //需要登录
                if (turnToUri.getBooleanQueryParameter("isNeedLogin", false) && !XSBCoreApplication.getInstance().isLogin()) {
                    jumpPath = turn_to_url;
                    JumpUtils.activityJump(this, R.string.loginregister_login_path, TO_LOGIN_REQUEST);
                } else {
                    // Otherwise jumps straight to the URL and sends a click event carrying the
                    // slot title, the location string and the jump type and address.
                    JumpUtils.activityJump(this, turn_to_url, getAdviseBundle());
                    AnalyticsBean bean =  AnalyticsBean.getAnalyticsBean(onItemSection, data.turn_to.articleIds, null, null, null, null, data.turn_to.url)
                            .buildExtra("浮标")
                            .putExtra("op_title",null==homeFloatViewBean?null:homeFloatViewBean.title)
                            .putExtra("op_location",onItemLocation)
                            .putExtra("op_jump_type",data.turn_to.op_jump_type)
                            .putExtra("op_jump_address",data.turn_to.op_jump_address);
                    onHomeFloatViewItemClickAnalytics(v.getContext(), bean);
                }
            }

        });
    }

    /**
     * @return 0 不显示  1 首页  2 服务 3 我的
     */
    public int isShowHomeFloatView() {
        // Default 0 shows no badge; 1, 2 and 3 select the news, service and mine fields of the
        // response in updateHomeFloatView.
        return 0;

    }

    public ImageView getCiv_titleBg() {
        if (newsTitleView != null) {
            return newsTitleView.civ_titleBg;
        }
        return null;
    }

    protected void getTitleHeight() {
        // On a BaseActivity with DeviceChannel 1, a positive explicit height on the title row is
        // used; otherwise the news_title_height dimension. The status bar height is added in every
        // branch, e.g. a 48 px row plus a 24 px status bar gives 72.
        if (getContext()instanceof BaseActivity&&((BaseActivity) getContext()).DeviceChannel == 1){
            if (newsTitleView.llTitleLayout!=null && newsTitleView.llTitleLayout.getLayoutParams().height>0){
                titleHeight = newsTitleView.llTitleLayout.getLayoutParams().height + StatusBarUtils.getStatusBarHeight(requireContext());
            }else {
                titleHeight = (int) getResources().getDimension(R.dimen.news_title_height) + StatusBarUtils.getStatusBarHeight(requireContext());
            }
        }else {
            titleHeight = (int) getResources().getDimension(R.dimen.news_title_height) + StatusBarUtils.getStatusBarHeight(requireContext());
        }
    }

    /**
     * 用于由子类
     */
    public void setTitleHeight(int titleHeight) {

    }

    public void setDoubleNav() {
        // Needs the content view with margin params and the title's fl_parent. With navigation the
        // content overlaps the lower part of the title: fl_parent 200 and bottom content 50 give a
        // top margin of 150; without navigation it is the full 200.
        if (firstChildView != null && newsTitleView.fl_parent != null && firstChildView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) firstChildView.getLayoutParams());
            params.topMargin = title_contain_nav ? newsTitleView.fl_parent.getLayoutParams().height - newsTitleViewBottomContentHeight : newsTitleView.fl_parent.getLayoutParams().height;
            // Setting the params again makes the margin change trigger a new layout.
            firstChildView.setLayoutParams(params);
        }
    }

    /**
     * 设置顶部底部CONTENT 的高度
     */
    public void setTitleBottomContent(int newsTitleViewBottomContentHeight) {
    }

    public boolean getPaddingBottom_zero() {
        return false;
    }

    /**
     * Bottom padding of the fragment's view (the space under the main tab bar); kept until the
     * view exists.
     */
    private int paddingBottom = -1;

    /**
     * Stored so onViewCreated can apply it when the view doesn't exist yet; applied at once when
     * it does.
     */
    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        applyPaddingBottom(getView());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyPaddingBottom(view);
    }

    private void applyPaddingBottom(View view) {
        // The initial -1 means never set, so the layout's own padding stays; only the bottom
        // padding changes.
        if (view != null && paddingBottom >= 0) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
        }
    }

    public void setTitle_mode(int title_mode, boolean first) {
        if (newsTitleView != null) {
            newsTitleView.setTitle_mode(title_mode, first);
        }
    }

    public boolean isParentHasNewsTitie() {
        return false;
    }

    public void updateMessageCount() {
        if (newsTitleView != null) {
            newsTitleView.updateMessageCount();
        }
    }

    public void updateMessageCountWithResponse(UnReadMessageResponse unReadMessageResponse) {
        if (newsTitleView != null) {
            newsTitleView.updateMessageCountWithResponse(unReadMessageResponse);
        }
    }

    public void updateSidebarMessageCount() {
        if (newsTitleView != null) {
            newsTitleView.updateSidebarMessage(XSBCoreApplication.getInstance().getUnReadMessageCount());
        }
    }

    public void updateSidebarAndMessageCount() {
        updateMessageCount();
        updateSidebarMessageCount();
    }

    /**
     * 获取绑定栏目数据
     */
    public MainTabBean getMainTabBean() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ON_GET_NEWS_TITLE_DATA_KEY)) {
            return arguments.getParcelable(ON_GET_NEWS_TITLE_DATA_KEY);
        }
        return null;
    }

    /**
     * @return 绑定栏目的顶部栏是否有导航
     */
    public boolean title_contain_nav() {
        MainTabBean bean = getMainTabBean();
        return bean != null && bean.title_contain_nav;
    }


    /**
     * Returns this cast to the caller's type for chaining; a null bean changes nothing. Existing
     * arguments are kept and only the tab bean entry is replaced.
     */
    public <T extends BaseTitleFragment> T setMainTab(MainTabBean bean) {
        if (null == bean)
            return (T) this;
        //重设置 栏目数据,填充内容
        Bundle bundle = getArguments();
        if (null == bundle) {
            bundle = new Bundle();
        }
        bundle.putParcelable(ON_GET_NEWS_TITLE_DATA_KEY, bean);
        setArguments(bundle);
        //添加title 布局
        if (newsTitleView == null) {
            // Inflated from the application context without attaching, since the container may not
            // have been found yet; createTitleView adds it later.
            newsTitleView = (NewsTitleView) LayoutInflater.from(
                    XSBCoreApplication.getInstance())
                    .inflate(R.layout.news_layout_title_inflate, newsTitleViewContent, false);
            if (newsTitleView.initTitleTabLayout == null) {
                newsTitleView.setInitTitleTabLayout(getNewsTitleViewInitTitleTabLayout());
            }
        }
        // createTitleView reads this flag to choose the title's layout params, and only this
        // method sets it, so it must run before createTitleView for the navigation layout to
        // apply.
        title_contain_nav = bean.title_contain_nav;
        //填充标题布局内容
        inflateTitleView(bean);
        setTitleBottomContent(newsTitleViewBottomContentHeight);
        return (T) this;
    }

    public NewsTitleView.InitTitleTabLayout getNewsTitleViewInitTitleTabLayout() {
        return null;
    }


    public void inflateTitleView(MainTabBean bean) {
        if (null != newsTitleView) {
            // Gives the title view a back-reference to this fragment before it fills itself from
            // the bean.
            newsTitleView.baseFragment = this;
            newsTitleView.inflateView(bean);
        }
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful login with a pending jumpPath, the saved jump is made, cleared and
        // the result is not passed on; every other result is forwarded to the title view.
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==TO_LOGIN_REQUEST && !TextUtils.isEmpty(jumpPath)){
                JumpUtils.activityJump(this, jumpPath, getAdviseBundle());
                jumpPath=null;
                return;
            }
        }
        if (newsTitleView != null) {
            newsTitleView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a new bundle on each call with two fixed int extras, passed along with every badge
     * jump.
     */
    public static Bundle getAdviseBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("isCompleteSign", 1);
        bundle.putInt("type", 2);
        return bundle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the hot search words and both message counts are refreshed.
        updateSearchHot();
        updateSidebarAndMessageCount();
    }

    /**
     * 更新搜索热词
     */
    public void updateSearchHot() {
        if (newsTitleView != null) {
            NewsTitleSearchView ll_search = newsTitleView.findViewById(R.id.ll_search);
            if (ll_search != null) {
                // Requests data for the index after the current one.
                ll_search.getData(ll_search.getCurrentIndex() + 1);
            }
        }
    }

    /**
     * 更新导航头像
     */
    public void upDateSignImg() {
        if (newsTitleView != null) {
            newsTitleView.upDateSignImg();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /*取消浮标动画*/
        cancelHomeFloatViewAnimator();
    }

    public void cancelHomeFloatViewAnimator() {
        // Clearing the fields lets hideOrShowFloatView start new animators next time.
        cancelHomeFloatViewAnimator(openAnimator);
        openAnimator=null;
        cancelHomeFloatViewAnimator(closeAnimation);
        closeAnimation=null;
    }
    public void cancelHomeFloatViewAnimator(ValueAnimator valueAnimator){
        if(valueAnimator!=null){
            // Listeners are removed before cancel so no further update runs against the badge
            // view.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }
    ValueAnimator openAnimator;
    ValueAnimator closeAnimation;

    /**
     * @param open true=>展开; false=>收起至右侧
     */
    public ValueAnimator animFloatView(int startValue,int endValue,boolean open){
        if(hfl_floatView==null){
            return null;
        }
        // Equal start and end values need no animation, so null is returned and nothing is stored.
        if(startValue==endValue){
            return null;
        }
        // Animates the badge's right margin over 300 ms, starting from the margin it has now so an
        // interrupted move continues smoothly.
        ValueAnimator valueAnimator=ValueAnimator.ofInt(startValue, endValue);
        valueAnimator.setDuration(300L);
        valueAnimator.addUpdateListener(animation -> {
            int value= (int) animation.getAnimatedValue();
            if (hfl_floatView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) hfl_floatView.getLayoutParams()).rightMargin=value;
                hfl_floatView.setLayoutParams(((ViewGroup.MarginLayoutParams) hfl_floatView.getLayoutParams()));
            }
            // Reaching the end value cancels and clears both animators, so once one finishes both
            // fields become null.
            if(value==endValue){
                cancelHomeFloatViewAnimator();
            }
        });
        valueAnimator.start();
        return valueAnimator;
    }

    /**
     * 展开或收起浮标
     * @param scrollIng true=>展开; false=>收起
     * */
    public void hideOrShowFloatView(boolean scrollIng) {
        // Acts only on a visible badge on a page that shows one, and only when its params carry
        // margins.
        if(isShowHomeFloatView()!= 0 && hfl_floatView!=null && hfl_floatView.getVisibility()==View.VISIBLE ){
            if(scrollIng){
                //展开
                if (hfl_floatView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    // The collapse is cancelled first; a new open animation starts toward
                    // home_float_marginRight unless one is already running.
                    cancelHomeFloatViewAnimator(closeAnimation);
                    if(openAnimator==null||!(openAnimator.isStarted()&&openAnimator.isRunning())) {/*打开中 则不处理*/
                        openAnimator = animFloatView(((ViewGroup.MarginLayoutParams) hfl_floatView.getLayoutParams()).rightMargin, home_float_marginRight, true);
                    }
                }
            }else {
                //收起
                if (hfl_floatView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    cancelHomeFloatViewAnimator(openAnimator);
                    if(closeAnimation==null||!(closeAnimation.isStarted()&&closeAnimation.isRunning())) {/*收起中 则不处理*/
                        // The collapse target is a negative margin: width 60 and endShow 20 give
                        // -40, leaving 20 px of the badge on screen.
                        closeAnimation = animFloatView(((ViewGroup.MarginLayoutParams) hfl_floatView.getLayoutParams()).rightMargin, home_float_endShow - home_float_width, false);
                    }
                }
            }
        }
    }

    public void onRecyclerViewScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (getActivity() != null && isShowHomeFloatView()!=0 && hfl_floatView!=null && hfl_floatView.getVisibility()==View.VISIBLE && getActivity() != null) {
            // Idle expands the badge; dragging or settling collapses it.
            if(newState==RecyclerView.SCROLL_STATE_IDLE){
                ////RecyclerView不 滚动状态
                hideOrShowFloatView(true);
            }else {
                ////RecyclerView 滚动状态
                hideOrShowFloatView(false);
            }
        }
    }

    public void onRecyclerViewScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    public void updateHomeFloatView(HomeFloatViewResponse homeFloatViewResponse) {
        if (hfl_floatView == null) {
            return;
        }
        // On the base tenant, null data hides the badge; elsewhere null data still shows it, but
        // with both carousels hidden.
        if (null == homeFloatViewResponse && XSBCoreApplication.getInstance().isBaseTenant()) {//base站点 数据为空 不显示按钮
            hfl_floatView.setVisibility(View.GONE);
            return;
        }
        hfl_floatView.setVisibility(View.VISIBLE);
        HomeFloatViewBean homeFloatViewBeanTop = null;
        // Defaults of 0 (closable) apply when a slot bean is missing, but empty lists below hide
        // the delete buttons anyway.
        int close_type_top = 0/*是否可关闭提示消息 0可关闭  1不可关闭*/;
        List<HomeFloatViewItem> icon_list_top = null;
        HomeFloatViewBean homeFloatViewBeanBottom = null;
        int close_type_bottom = 0/*是否可关闭提示消息 0可关闭  1不可关闭*/;
        List<HomeFloatViewItem> icon_list_bottom = null;
        int isShowHomeFloatView = isShowHomeFloatView();
        // The page type picks which pair of response fields feeds the top and bottom slots.
        if (isShowHomeFloatView == 1) {
            if (null != homeFloatViewResponse) {
                homeFloatViewBeanTop = homeFloatViewResponse.new_up;
                if (null != homeFloatViewBeanTop) {
                    close_type_top = homeFloatViewBeanTop.close_type;
                    icon_list_top = homeFloatViewBeanTop.icon_list;
                }
                homeFloatViewBeanBottom = homeFloatViewResponse.new_down;
                if (null != homeFloatViewBeanBottom) {
                    close_type_bottom = homeFloatViewBeanBottom.close_type;
                    icon_list_bottom = homeFloatViewBeanBottom.icon_list;
                }
            }
        } else if (isShowHomeFloatView == 2) {
            if (null != homeFloatViewResponse) {
                homeFloatViewBeanTop = homeFloatViewResponse.service_up;
                if (null != homeFloatViewBeanTop) {
                    close_type_top = homeFloatViewBeanTop.close_type;
                    icon_list_top = homeFloatViewBeanTop.icon_list;
                }
                homeFloatViewBeanBottom = homeFloatViewResponse.service_down;
                if (null != homeFloatViewBeanBottom) {
                    close_type_bottom = homeFloatViewBeanBottom.close_type;
                    icon_list_bottom = homeFloatViewBeanBottom.icon_list;
                }
            }
        } else if (isShowHomeFloatView == 3) {
            if (null != homeFloatViewResponse) {
                homeFloatViewBeanTop = homeFloatViewResponse.mine_up;
                if (null != homeFloatViewBeanTop) {
                    close_type_top = homeFloatViewBeanTop.close_type;
                    icon_list_top = homeFloatViewBeanTop.icon_list;
                }
                homeFloatViewBeanBottom = homeFloatViewResponse.mine_down;
                if (null != homeFloatViewBeanBottom) {
                    close_type_bottom = homeFloatViewBeanBottom.close_type;
                    icon_list_bottom = homeFloatViewBeanBottom.icon_list;
                }
            }
        }
        // The adapters read this tag when binding items, so it is set before the data is handed to
        // them.
        hfl_floatView.setTag(R.id.mvp_hfl_floatView_type, isShowHomeFloatView);
        hfl_floatView.showTopDel(close_type_top == 0);
        hfl_floatView.showBottomDel(close_type_bottom == 0);
        hfl_floatView.notifySwitchEntryChange();
        // An empty or missing top list hides the carousel and its delete button, overriding the
        // showTopDel call above.
        if (icon_list_top != null && icon_list_top.size() != 0) {
            hfl_floatView.vp_top.setVisibility(View.VISIBLE);
        } else {
            hfl_floatView.showTopDel(false);
            hfl_floatView.vp_top.setVisibility(View.GONE);
        }
        // The slot bean is kept as a tag so bound items can add its title to click analytics.
        hfl_floatView.vp_top.setTag(R.id.mvp_hfl_floatView_top, homeFloatViewBeanTop);
        hfl_floatView.notifyTopData(topAdapter, icon_list_top);

        if (icon_list_bottom != null && icon_list_bottom.size() != 0) {
            hfl_floatView.vp_bottom.setVisibility(View.VISIBLE);
        } else {
            hfl_floatView.showBottomDel(false);
            hfl_floatView.vp_bottom.setVisibility(View.GONE);
        }
        hfl_floatView.vp_bottom.setTag(R.id.mvp_hfl_floatView_bottom, homeFloatViewBeanBottom);
        hfl_floatView.notifyBottomData(bottomAdapter, icon_list_bottom);
    }

    /**
     * 首页浮标点击事件分析code
     */
    public static void onHomeFloatViewItemClickAnalytics(Context context, AnalyticsBean data) {
        // A null bean sends nothing; otherwise each bean field maps to one builder field and the
        // event is sent at once.
        if(data!=null) {
            Analytics.createPageBuilder(context, data.evenCode,data. pageType, false)
                    .setEventName(data.name)
                    .setSelfObjectId(data.selfObjectID)
                    .setObjectId(data.objectID)
                    .setClassId(data.classID)
                    .setClassShortName(data.classShortName)
                    .setObjectName(data.objectShortName)
                    .setLinkUrl(data.ilurl)
                    .setJsonExtras(data.extra)
                    .setAction(data.action)
                    .build().send();
        }
    }
}

package com.pribevan.xsb_news.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.news_title.NewsTitleView;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.widget.underFloor.NewsHeaderUnderFloorView;
import com.pribevan.widget.underFloor.NewsUnderFloorView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_news.INewsFragment;
import com.pribevan.xsb_news.NewsFragmentPagerListener;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.adapter.NewsTabPagerAdapter;
import com.pribevan.xsb_news.adapter.editnewstab.EditFragmentDismissListener;
import com.pribevan.xsb_news.bean.NewsBeanBanner;
import com.pribevan.xsb_news.diffUtil.DiffUtilCallback;
import com.pribevan.xsb_news.diffUtil.NewsListUpdateCallback;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news.response.NewsTabResponse;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.List;

/**
 * 首页新闻 Tab: the channel strip (vtl_vTab) over the channel pager (mvp_news), one
 * {@link NewsTabFragment} a channel (made by NewsTabFragmentFactory through
 * {@link NewsTabPagerAdapter}).
 * <p>
 * The channels come from app_nav/list (the user's order: focus shown, unFocus in the editor);
 * the channel editor ({@link EditNewTabFragment}, the imb_editTab button) adds, removes and
 * reorders them and the new order is saved with app_nav/update_by_user. The header background
 * (img_headerBg) follows the focus banner of the channel shown; the under-floor (二楼) views pull
 * down from the header. Views are bound by NewsFragment_ViewBinding, the layout by
 * NewsFragment_LayoutAnn.
 */
public class NewsFragment<P extends NewsFragmentPresenter> extends BaseTitleFragment<P>
        implements INewsFragment, EditFragmentDismissListener, LoadingView.ReloadListener, View.OnClickListener {

    // bound by NewsFragment_ViewBinding
    public View newsTitleView_parent;
    public RoundTextView rtv_inputCode;
    public LoadingView lv_loading;
    public ViewPager mvp_news;
    public LinearLayout fl_inputCode;
    public ImageView imb_editTab;
    public ImageView img_headerBg;
    public View flNewsVp;
    public SmartRefreshLayout smartRefreshLayout;
    public AppBarLayout newHeaderAppBar;
    public NewsTitleView ntvHeaderUnderFloorTitle;
    public ConstraintLayout ntvHeaderUnderFloorTitleParent;
    public ImageView headerUnderFloorTitleBg;
    public NewsHeaderUnderFloorView newsHeaderUnderFloorView;
    public ViewStub vs_unread_message_notify;

    /** the channel strip's row (channel tabs and the edit button) */
    public ViewGroup ll_tabs;
    public ViewPagerTabLayout vtl_vTab;
    /** the bottom tab's text of this page (set by the main screen) */
    public TextView mainTabText;
    public NewsTabPagerAdapter pagerAdapter;
    public NewsFragmentPagerListener pageChangeListener;
    public NewsUnderFloorView newsUnderFloorView;
    protected EditNewTabFragment editTabFragment;
    /** the channels the editor offers to add (app_nav/list's unFocus) */
    protected List<NewsTab> unFocusTabs;
    /** the channel lists start right under the strip (no top margin) */
    public boolean isRecycleViewMarginTop_0;
    /** set by NewsListUpdateCallback when the new channel list differs from the shown one */
    public boolean diffResultChange;
    /** the header under-floor (NewsHeaderUnderFloorView) takes the pull: the lists do not pull to refresh */
    public boolean hasHeaderUnderFloor;
    public String underFloorEnterText;
    /** the header background colour, white until a focus banner gives one */
    public int currentColor = Color.WHITE;
    /** the header background's height without a focus banner */
    public int imgHeaderHeight;
    int img_headerBgHeightNow;
    int beforeIndex = -1;
    int titleBottomContentHeight;
    NewsFragmentPresenter.LoginBroadcast loginBroadcast;

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IBasePresenter> T initPresenter() {
        return (T) new NewsFragmentPresenter(this);
    }

    @Override
    public void initView(View view, P presenter) {
        ll_tabs = view.findViewById(R.id.ll_tabs);
        vtl_vTab = getVtl_vTab(view);
        if (titleBottomContentHeight > 0 && ll_tabs != null && title_contain_nav()) {
            ll_tabs.getLayoutParams().height = titleBottomContentHeight;
        }
        if (img_headerBg != null) {
            imgHeaderHeight = Math.max(img_headerBg.getLayoutParams().height, 0);
            img_headerBgHeightNow = imgHeaderHeight;
        }
        newsUnderFloorView = view.findViewById(R.id.news_underFloorView_id);
        if (newsUnderFloorView != null) {
            newsUnderFloorView.setNewsFragment(this);
        }
        if (newsHeaderUnderFloorView != null) {
            newsHeaderUnderFloorView.setNewsFragment(this);
        }
        if (smartRefreshLayout != null) {
            // only the under-floor pulls the whole page; the channel lists refresh themselves
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(false);
        }
        if (lv_loading != null) {
            lv_loading.setReloadListener(this);
        }
        pagerAdapter = new NewsTabPagerAdapter(getChildFragmentManager());
        mvp_news.setAdapter(pagerAdapter);
        pageChangeListener = new NewsFragmentPagerListener(this);
        mvp_news.addOnPageChangeListener(pageChangeListener);
        if (vtl_vTab != null) {
            vtl_vTab.setupWithViewPager(mvp_news);
            vtl_vTab.setOnTabViewPagerChangeListener((beforeSelected, currentSelected) -> {
                // the position left, read by NewsFragmentPagerListener when the new page shows
                beforeIndex = vtl_vTab.getContentLayout() == null ? -1 : vtl_vTab.getContentLayout().indexOfChild(beforeSelected);
            });
        }
        if (getParentFragment() instanceof DoubleHomepageFragment && ll_tabs != null) {
            ll_tabs.post(() -> {
                if (getParentFragment() instanceof DoubleHomepageFragment && ll_tabs != null) {
                    ((DoubleHomepageFragment) getParentFragment()).setChildNewsTabHeight(ll_tabs.getHeight());
                }
            });
        }
        if (presenter != null) {
            loginBroadcast = presenter.registerLoginBroadcast();
        }
        getNewsTab();
    }

    /**
     * 获取栏目
     */
    protected void getNewsTab() {
        if (presenter != null) {
            presenter.getNewsTab();
        }
    }

    /**
     * Inside the double home, whose title floats over its pages (its isParentHasNewsTitie): this
     * page's own title then floats too, without a background of its own, and adds no bar.
     */
    @Override
    public boolean isParentHasNewsTitie() {
        return getParentFragment() instanceof BaseTitleFragment && ((BaseTitleFragment<?>) getParentFragment()).isParentHasNewsTitie();
    }

    /** the double home page this page is one of, or null */
    private DoubleHomepageFragment doubleHome() {
        return getParentFragment() instanceof DoubleHomepageFragment ? (DoubleHomepageFragment) getParentFragment() : null;
    }

    public ViewPagerTabLayout getVtl_vTab(View view) {
        return view == null ? null : view.findViewById(R.id.vtl_vTab);
    }

    @MvpNetResult(netRequestCode = 1)
    public void newsTabSuccess(NewsTabResponse response) {
        disMissProgress();
        if (response == null) {
            Utils.showLoadingError(lv_loading, 508);
            return;
        }
        tabSuccess(response.focus, response.unFocus, response.default_position);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void newsTabFail(String message, int code) {
        disMissProgress();
        // channels already shown stay; only an empty page shows the error
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
            Utils.showLoadingError(lv_loading, message, code);
        }
    }

    /**
     * 栏目数据获取成功
     *
     * @param focus           the channels shown, in order
     * @param unFocus         the channels the editor offers to add
     * @param defaultPosition the channel to show first (-1 or 0: the first)
     */
    public void tabSuccess(List<NewsTab> focus, List<NewsTab> unFocus, int defaultPosition) {
        if (unFocus != null) {
            unFocusTabs = unFocus;
        }
        boolean first = pagerAdapter.getCount() == 0;
        unDateTab(focus);
        if (Utils.sizeOf(focus) == 0) {
            Utils.showLoadingError(lv_loading, 508);
            return;
        }
        Utils.setVisibilityIfChanged(lv_loading, View.GONE);
        if (!first) {
            if (diffResultChange || reFlashCurrentTab()) { // other channels (another city's districts): the page shown now loads its list
                pageChangeListener.invokePageSelected(mvp_news.getCurrentItem());
            }
            return;
        }
        if (defaultPosition > 0 && defaultPosition < Utils.sizeOf(focus)) {
            pageChangeListener.invokePageSelected(defaultPosition);
            mvp_news.setCurrentItem(defaultPosition, false);
        } else {
            pageChangeListener.invokePageSelected(0);
        }
    }

    /**
     * Shows the channels given, unless they are the ones shown already (compared by
     * DiffUtilCallback) and {@link #reFlashCurrentTab()} does not ask for a refresh.
     */
    public void unDateTab(List<NewsTab> data) {
        diffResultChange = false;
        DiffUtil.calculateDiff(new DiffUtilCallback(this, data)).dispatchUpdatesTo(new NewsListUpdateCallback(this));
        if (!diffResultChange && !reFlashCurrentTab()) {
            return;
        }
        // keeps every channel page alive, so switching does not build them again
        mvp_news.setOffscreenPageLimit(Math.max(1, Utils.sizeOf(data)));
        if (vtl_vTab != null) {
            vtl_vTab.setNeedAnim(false);
        }
        pagerAdapter.setTabs(data, isRecycleViewMarginTop_0);
        pagerAdapter.notifyDataSetChanged();
        if (vtl_vTab != null) {
            vtl_vTab.setNeedAnim(true);
        }
        if (pagerAdapter.getCurrentFragment() != null) {
            pagerAdapter.getCurrentFragment().onTabResume();
        }
    }

    /**
     * @return true: the channels are set again even when they did not change
     */
    protected boolean reFlashCurrentTab() {
        return false;
    }

    /**
     * @return true: a channel that is not enabled shows the 506 page instead of its list
     */
    public boolean isNeedJudgeEnable() {
        return false;
    }

    /**
     * @return true: the title shows the unread-message count
     */
    public boolean showUnreadCount() {
        return true;
    }

    public EditNewTabFragment getEditFragment() {
        if (editTabFragment == null) {
            editTabFragment = new EditNewTabFragment();
        }
        return editTabFragment;
    }

    /**
     * Opens the channel editor on the channels shown; it loads app_nav/list again itself.
     */
    protected void showEditNewTabFragment() {
        EditNewTabFragment fragment = getEditFragment();
        fragment.setNewsTabResponse(Utils.cloneList(pagerAdapter.getTabs()), Utils.cloneList(unFocusTabs));
        fragment.show(getChildFragmentManager(), this, mvp_news.getCurrentItem());
    }

    @Override
    public void onEditFragmentDismiss(List<NewsTab> tagTabList, List<NewsTab> tagTabListNow, boolean isCancel) {
        if (isCancel) {
            return;
        }
        unFocusTabs = tagTabListNow;
        unDateTab(tagTabList);
        presenter.saveNewsTab(tagTabList, tagTabListNow);
    }

    @Override
    public void onEditFragmentDismiss(int currentPos) {
        if (currentPos >= 0 && currentPos < pagerAdapter.getCount()) {
            if (mvp_news.getCurrentItem() == currentPos) {
                pageChangeListener.invokePageSelected(currentPos);
            } else {
                mvp_news.setCurrentItem(currentPos, false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.imb_editTab) {
            showEditNewTabFragment();
        } else if (id == R.id.civ_close) {
            Utils.setVisibilityIfChanged(fl_inputCode, View.GONE);
        }
    }

    @Override
    public void showInputCodeLayout() {
        Utils.setVisibilityIfChanged(fl_inputCode, View.VISIBLE);
    }

    @Override
    public boolean reLoad(View view) {
        getNewsTab();
        return true;
    }

    /**
     * The page the title's right button opens; the local pages open their city chooser.
     */
    public void getRightJumpPath() {
    }

    public void setMainTabText(TextView tv) {
        mainTabText = tv;
    }

    /**
     * A message shown by the channel strip (the local tab points it at its change-city button).
     */
    public void showPopupWindow(String message, View anchor) {
    }

    /**
     * After a login the channels are the user's own: they are loaded again.
     */
    public void registerLoginBroadcastCallback() {
        getNewsTab();
    }

    /**
     * A channel's list has loaded; childContentView is its list header (may be null).
     */
    public void childFragmentHasLoadSuccess(View childContentView) {
    }

    @Override
    public void setTitleBottomContent(int newsTitleViewBottomContentHeight) {
        super.setTitleBottomContent(newsTitleViewBottomContentHeight);
        titleBottomContentHeight = newsTitleViewBottomContentHeight;
    }

    // region header background (the focus banner's colour behind the title and the strip)

    boolean isShown(NewsTabFragment fragment) {
        return pagerAdapter != null && fragment != null && pagerAdapter.getFragment(mvp_news.getCurrentItem()) == fragment;
    }

    /**
     * The title of the channel shown, without a banner colour: the page's own title mode.
     */
    public void initNavTitle(NewsTabFragment fragment) {
        if (!isShown(fragment)) {
            return;
        }
        currentColor = Color.WHITE;
        if (img_headerBg != null) {
            img_headerBg.setBackgroundColor(currentColor);
        }
        setImg_headerBgHeight(imgHeaderHeight);
        setTitleBgViewAlpha(1, null, fragment);
    }

    /**
     * The banner shown in the channel's focus pager gives the header its colour.
     */
    public void changeImg_headerBg(NewsTabFragment fragment, NewsBeanBanner banner) {
        if (!isShown(fragment) || img_headerBg == null) {
            return;
        }
        if (banner == null || TextUtils.isEmpty(banner.bg_color) || !Utils.isHexColor(banner.bg_color)) {
            initNavTitle(fragment);
            return;
        }
        currentColor = Color.parseColor(banner.bg_color);
        img_headerBg.setBackgroundColor(currentColor);
        setTitleBgViewAlpha(fragment.currentAlpha, banner, fragment);
    }

    /**
     * alpha 0: the title lies on the banner colour (the banner's title mode); 1: the title's own
     * background, scrolled past the banner.
     */
    public void setTitleBgViewAlpha(float alpha, NewsBeanBanner bean, NewsTabFragment fragment) {
        if (!isShown(fragment) || newsTitleView == null) {
            return;
        }
        if (doubleHome() != null) { // its background lies behind this page's title
            doubleHome().changeImg_headerBg(alpha, bean, fragment);
        }
        ImageView titleBg = getCiv_titleBg();
        if (titleBg != null) {
            titleBg.setAlpha(alpha);
        }
        setTitle_mode(bean != null && alpha < 1 ? bean.getTitle_nav_mode() : getTitle_mode(), false);
    }

    public void setImg_headerBgHeight(int height) {
        if (img_headerBg == null) {
            return;
        }
        img_headerBgHeightNow = height;
        img_headerBg.getLayoutParams().height = height;
        img_headerBg.setLayoutParams(img_headerBg.getLayoutParams());
        Utils.setVisibilityIfChanged(img_headerBg, height > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The list's header is pulled down by offset: the header background grows with it.
     */
    public void setImg_headerBgHeightScale(float offset, XRecyclerView xRecyclerView) {
        NewsTabFragment current = pagerAdapter.getFragment(mvp_news.getCurrentItem());
        if (current == null || current.getXRecyclerView() != xRecyclerView) {
            return;
        }
        // the under-floor follows the pull; the list opens it when let go past its threshold
        if (newsUnderFloorView != null && newsUnderFloorView.getHasUnderFloorData()) {
            newsUnderFloorView.setHeightAdd(offset);
        }
        if (img_headerBg == null || img_headerBgHeightNow <= 0) {
            return;
        }
        img_headerBg.getLayoutParams().height = img_headerBgHeightNow + (int) Math.max(offset, 0);
        img_headerBg.setLayoutParams(img_headerBg.getLayoutParams());
    }

    // endregion

    // region under-floor (二楼)

    /**
     * NewsUnderFloorView tells whether an under-floor is configured and the text that invites to
     * pull down to it: the lists made so far are told here, a list made later when it is made
     * (NewsTabFragment).
     */
    public void notifyHasUnderFloorData(boolean hasUnderFloorData, String enterText) {
        underFloorEnterText = enterText;
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            NewsTabFragment fragment = pagerAdapter.getFragment(i);
            if (fragment != null && fragment.getXRecyclerView() != null) {
                fragment.getXRecyclerView().setHasUnderFloorData(hasUnderFloorData);
                fragment.getXRecyclerView().setToUnderFloorText(enterText);
            }
        }
    }

    public void openUnderFloorView() {
        openUnderFloorView(null);
    }

    /**
     * The channel list was pulled past the under-floor's threshold: it opens; openedListener is
     * told when it is open.
     */
    public void openUnderFloorView(XRecyclerView.XRecyclerViewOpenUnderFloorOpenedListener openedListener) {
        if (newsUnderFloorView == null || !newsUnderFloorView.getHasUnderFloorData()) {
            if (openedListener != null) {
                openedListener.onOpened();
            }
            return;
        }
        NewsTabFragment current = pagerAdapter == null ? null : pagerAdapter.getCurrentFragment();
        if (current != null) {
            current.onTabPause();
        }
        boolean closed = newsUnderFloorView.getOpenStatus() == 0;
        newsUnderFloorView.open(flNewsVp, openedListener);
        if (closed && newsUnderFloorView.getOpenStatus() == 1 && doubleHome() != null) {
            // the double home holds the bottom padding (NewsUnderFloorView leaves it to it): gone while open
            doubleHome().openUnderFloorView();
        }
    }

    /**
     * The under-floor closed: the channel shown goes on.
     */
    public void closeUnderFloorView() {
        NewsTabFragment current = pagerAdapter == null ? null : pagerAdapter.getCurrentFragment();
        if (current != null) {
            current.onTabResume();
        }
        if (doubleHome() != null) { // its bottom padding and title come back
            doubleHome().closeUnderFloorView();
        }
    }

    public void loadUnderfloorWeb(BaseWebView webView, String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * @return true while this page (or the page holding it) is hidden
     */
    public boolean isHide() {
        return isHidden() || (getParentFragment() != null && getParentFragment().isHidden()) || !isResumed();
    }

    public void closeSmartRefreshLayout(int delayed) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(delayed);
        }
        if (newsUnderFloorView != null) {
            newsUnderFloorView.closeSmartRefreshLayout(delayed);
        }
    }

    // endregion

    // region INewsFragment

    @Override
    public int getBeforeIndex() {
        return beforeIndex;
    }

    @Override
    public NewsTabPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    @Override
    public ViewPager getViewPager() {
        return mvp_news;
    }

    @Override
    public void notifyFragmentFlash() {
        if (pagerAdapter == null || mvp_news == null) {
            return;
        }
        NewsTabFragment current = pagerAdapter.getFragment(mvp_news.getCurrentItem());
        if (current != null) {
            current.notifyFragmentFlash();
        }
    }

    // endregion

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        NewsTabFragment current = pagerAdapter == null ? null : pagerAdapter.getCurrentFragment();
        if (current != null) {
            if (hidden) {
                current.onTabPause();
            } else {
                current.onTabResume();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NewsTabFragment current = pagerAdapter == null ? null : pagerAdapter.getCurrentFragment();
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        if (loginBroadcast != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginBroadcast);
            loginBroadcast = null;
        }
        if (newsUnderFloorView != null) {
            newsUnderFloorView.destroy();
        }
        super.onDestroyView();
    }
}

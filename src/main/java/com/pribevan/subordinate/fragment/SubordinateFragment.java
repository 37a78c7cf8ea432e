/*
 * News fragment that shows tabs for a chosen subordinate area, fetched through
 * presenter.getSubordinateTab with a GetNewsLocalTabRequest of type 2. It runs in two modes chosen
 * by param. With no param, it reads and writes a cached chosen area under "cacheSubordinateKey"
 * and takes the area name from there. With a param, it uses title as the area name and skips the
 * cache. Fetches start on resume, on becoming visible and after an OK result from the change-area
 * screen, but getNewsTab only fetches when the presenter's user id differs from the last one seen.
 * Responses for request code 1 go to newsTabSuccess, which sets the title and tab-strip
 * visibility, merges and persists tabs, or shows an error layout.
 */
package com.pribevan.subordinate.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.news_title.MainTabBean;
import com.pribevan.mvp.news_title.MainTabTitleBean;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.subordinate.activity.NewsSubordinateActivity;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_local.fragment.LocalFragment;
import com.pribevan.xsb_local.request.GetNewsLocalTabRequest;
import com.pribevan.xsb_local.response.OtherCityListResponse;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.fragment.EditNewTabFragment;
import com.pribevan.xsb_news.fragment.NewsFragment;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.ArrayList;
import java.util.List;

public class SubordinateFragment<P> extends NewsFragment<NewsFragmentPresenter> {
    /**
     * Set only through the three-argument setTitle. It drives the custom header and white title
     * background in initView, and hides the right view in param mode.
     */
    boolean isSingleActivity = false;

    public String getCacheKey() {
        return "cacheSubordinateKey";
    }

    /**
     * The edit fragment is created once and reused. Its request is refreshed on every call, so it
     * always sees the current account and area name.
     */
    @Override
    public EditNewTabFragment getEditFragment() {
        if (editTabFragment == null) {
            editTabFragment = new SubordinateEditTabFragment();
        }
        editTabFragment.setRequest(getRequest());
        return editTabFragment;
    }

    @Override
    protected void getNewsTab() {
        // Fetches only when the user id has changed since the last fetch. userId starts null, and
        // onActivityResult resets it to null to force a refetch. The tab strip stays hidden until
        // the response decides its visibility.
        if (null == presenter) return;
        if (!presenter.getUserId().equals(userId)) {
            Utils.setVisibilityIfChanged(ll_tabs, View.GONE);
            userId = presenter.getUserId();
            presenter.getSubordinateTab(getRequest());
        }
    }

    public int getOnChangeCityPath() {
        return R.string.SubordinateChangeActivity;
    }

    /**
     * The request is created once with type 2 and then reused. userId is refreshed from the
     * current account on each call and is null when there is no account. In cache mode, city_name
     * is replaced only when a cached area exists; otherwise it keeps its previous value.
     */
    public GetNewsLocalTabRequest getRequest() {
        if (request == null) {
            request = new GetNewsLocalTabRequest();
            request.type = 2;
        }
        Account account = XSBCoreApplication.getInstance().getAccount();
        request.userId = account == null ? null : account.id;
        if (isOperateCache()) {
            NewsTab cacheTab = NewsFragmentPresenter.getCacheChooseSubordinate(getCacheKey());
            if (null != cacheTab) {
                request.city_name = cacheTab.name;
            }

        } else {
            request.city_name = title;
        }
        return request;
    }


    /**
     * Opens the change-area screen with the current tab under "STRING_KEY" and request code 100.
     * onActivityResult reacts to any RESULT_OK without checking the request code.
     */
    @Override
    public void getRightJumpPath() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("STRING_KEY", currentTab);
        JumpUtils.activityJump(this, getOnChangeCityPath(), bundle, 100);
    }

    /**
     * The title resource is chosen by runtime type, so LocalFragment instances get the local
     * title.
     */
    public int getTitle() {
        return this instanceof LocalFragment ? R.string.news_local_title : R.string.news_subordinate_title;
    }

    /**
     * Used when the fragment is embedded as a news tab and both the container and the stub are
     * present. It removes the inherited tab layout and returns one inflated from the stub instead,
     * with the container resized to wrap its content.
     */
    @Override
    public ViewPagerTabLayout getVtl_vTab(View view) {
        ViewPagerTabLayout tab = super.getVtl_vTab(view);
        if (isNewsTab && null != ll_tabs && null != vs_secondLocalTabFragment) {
            ll_tabs.setBackgroundResource(R.color.white);
            ll_tabs.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ll_tabs.setLayoutParams(ll_tabs.getLayoutParams());
            if (null != tab) {
                ll_tabs.removeView(tab);
            }
            tab = (ViewPagerTabLayout) vs_secondLocalTabFragment.inflate();
            isRecycleViewMarginTop_0 = true;
        }
        return tab;
    }

    /**
     * Returns true when the caller must stop. In cache mode, currentTab is replaced by the
     * response's own area and saved; a null response saves null. Example: in cache mode, a
     * response whose own_area is null leaves currentTab null. The fallback title is then set,
     * error 507 is shown unless marching is true, the strip is hidden, and the method returns
     * true.
     */
    public boolean handlerCurrentTab(OtherCityListResponse response, boolean marching, boolean isCache) {
        LogUtils.logCallback("--------handlerCurrentTab------->" + response + "-->" + isCache);
        if (isCache) {
            currentTab = response == null ? null : response.own_area;
            NewsFragmentPresenter.saveCacheChooseSubordinate(getCacheKey(), currentTab);
        }
        LogUtils.logCallback("--------handlerCurrentTab---currentTab---->" + currentTab);

        if (null != response && null != currentTab) {
            Utils.setVisibilityIfChanged(ll_tabs, View.VISIBLE);
        } else {
            setTitle(TextUtils.isEmpty(title) ? getString(getTitle()) : title);
            if (null != mainTabText) {
                mainTabText.setText(getTitle());
            }
            if (!marching) {
                Utils.showLoadingError(lv_loading, 507);
            }
            Utils.setVisibilityIfChanged(ll_tabs, View.GONE);
            return true;
        }
        return false;
    }

    //加载默认标题
    public void initViewAfter() {
        isShowRightView();
        if (isOperateCache()) {
            currentTab = NewsFragmentPresenter.getCacheChooseSubordinate(getCacheKey());
            LogUtils.logCallback("-------------initViewAfter------>" + currentTab);
            if (null != currentTab) {
                setTitle(currentTab.name);
            } else {
                setTitle(TextUtils.isEmpty(title) ? getString(getTitle()) : title);
            }
        } else {
            setTitle(TextUtils.isEmpty(title) ? getString(getTitle()) : title);
        }


    }

    @Override
    public boolean isInterceptRightClick(MainTabBean header) {
        return true;
    }

    @Override
    public boolean isNeedJudgeEnable() {
        return true;
    }

    /**
     * Cache mode is on whenever param is null or empty.
     */
    public boolean isOperateCache() {
        return TextUtils.isEmpty(param);
    }

    /**
     * The right header area is hidden only in param mode inside a single activity.
     */
    public void isShowRightView() {
        if (!TextUtils.isEmpty(param) && isSingleActivity) {
            if (null != newsTitleView) {
                Utils.setVisibilityIfChanged(newsTitleView.ll_right, View.GONE);
            }
        }
    }

    @Override
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void newsTabFail(String message, int code) {
        super.newsTabFail(message, code);
    }

    /**
     * Cache mode takes the full path with isCache true. Param mode skips the current-tab and merge
     * logic: it shows error 508 for a null response, shows the strip only for more than one area,
     * and opens position 0.
     */
    @MvpNetResult(netRequestCode = 1)
    public void newsTabSuccess(OtherCityListResponse response) {
        disMissProgress();
        if (isOperateCache()) {
            newsTabSuccess(response, false, true);
        } else {
            //请求数据为空的情况
            if (response == null) {
                Utils.showLoadingError(lv_loading, 508);
            }
            Utils.setVisibilityIfChanged(ll_tabs, null != response && com.pribevan.utils.Utils.sizeOf(response.areas) > 1 ? View.VISIBLE : View.GONE);
            tabSuccess(null == response ? null : response.areas, null, 0);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            //重新刷新
            userId = null;
            getNewsTab();
        }
    }

    /**
     * Double clicks and invisible views are ignored. ll_right opens the change-area screen and
     * imb_editTab opens the edit panel, though the binding class wires only imb_editTab to this
     * method.
     */
    @OnClick(R2.id.imb_editTab)
    @Override
    public void onClick(View v) {
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_right) {
            getRightJumpPath();
        } else if (id == R.id.imb_editTab) {
            showEditNewTabFragment();
        }
    }

    /**
     * Cancelled edits are dropped. Otherwise the strip is updated and both lists are persisted
     * with the current request.
     */
    @Override
    public void onEditFragmentDismiss(List<NewsTab> tagTabList, List<NewsTab> tagTabListNow, boolean isCancel) {
        if (!isCancel) {
            unDateTab(tagTabList);
            presenter.saveLocalTab(tagTabList, tagTabListNow, getRequest());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getNewsTab();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getNewsTab();
    }

    @Override
    protected boolean reFlashCurrentTab() {
        return true;
    }

    /**
     * If the tapped error view's text equals reloadText, the change-area screen opens and false is
     * returned. Otherwise the tabs are fetched again and true is returned.
     */
    @Override
    public boolean reLoad(View view) {
        if (reloadText.equals(((TextView) view).getText().toString())) {
            getRightJumpPath();
            return false;
        }
        reLoadGet();
        return true;
    }

    public void reLoadGet() {
        presenter.getSubordinateTab(getRequest());
    }

    /**
     * Replaces the text set by the base class through setTextViewText, with no fallback title.
     */
    @Override
    public void setMainTabText(TextView tv) {
        super.setMainTabText(tv);
        //是否需要设置标题默认的名字
        setTextViewText(tv, null);
    }

    public void setParam(String tab) {
        this.param = tab;
    }

    /**
     * Reloads currentTab from the cache even in param mode, but uses it only in cache mode.
     * Otherwise the title priority is the title field, then maybeTitle, then the default resource
     * string.
     */
    public void setTextViewText(TextView tv, String maybeTitle) {
        currentTab = NewsFragmentPresenter.getCacheChooseSubordinate(getCacheKey());
        if (null != currentTab && isOperateCache()) {
            setTitle(currentTab.name);
            NewsFragmentPresenter.setTabText(currentTab.name, tv);
        } else {
            String title = !TextUtils.isEmpty(this.title) ? this.title : (TextUtils.isEmpty(maybeTitle) ? XSBCoreApplication.getInstance().getString(getTitle()) : maybeTitle);

            setTitle(title);
        }
    }


    /**
     * Sets the mode. It must be called before initView, which reads isSingleActivity and title.
     */
    public void setTitle(String title, String tabId, boolean isSingleActivity) {
        this.title = title;
        this.param = tabId;
        this.isSingleActivity = isSingleActivity;
    }

    /**
     * Shows error 507 and replaces its empty text when the loading view provides one.
     */
    public void showChangeCityEmptyLayout() {
        Utils.showLoadingError(lv_loading, 507);
        if (null != lv_loading && null != lv_loading.getTv_emptyText()) {
            lv_loading.getTv_emptyText().setText("没有发现数据~");
        }
    }

    /**
     * A fragment that does not exist yet gets its request in getEditFragment when it is created.
     */
    @Override
    protected void showEditNewTabFragment() {
        if (null != editTabFragment) {
            editTabFragment.setRequest(getRequest());
        }
        super.showEditNewTabFragment();
    }

    @Override
    public boolean showUnreadCount() {
        return false;
    }

    @BindView(R2.id.vs_secondLocalTabFragment)
    @Nullable
    ViewStub vs_secondLocalTabFragment;
    protected NewsTab currentTab;
    public String title;
    public String param;
    protected GetNewsLocalTabRequest request;

    public static final String reloadText = "点我选择";
    /**
     * The user id of the last fetch; null forces the next getNewsTab call to fetch.
     */
    String userId;
    protected SubordinateEditTabFragment editTabFragment;
    public boolean isNewsTab;
    /**
     * Titles longer than 5 characters become their first 4 characters plus "...". For example,
     * "ABCDEFG" becomes "ABCD...".
     */
    public static final int titleLength = 5;


    /**
     * isNewsTab is read before super.initView, so it is already set during base setup. In a single
     * activity, header_nav_config gets three entries: an empty list, the title entry and the
     * right-text entry, both with id 100.
     */
    @Override
    public void initView(View view, NewsFragmentPresenter presenter) {
        if (getArguments() != null && getArguments().containsKey("isNewsTab")) {
            isNewsTab = getArguments().getBoolean("isNewsTab", false);
        }

        super.initView(view, presenter);
        if (isSingleActivity) {
            MainTabBean mainTabBean = new MainTabBean();
            mainTabBean.header_nav_config = new ArrayList();
            mainTabBean.header_nav_config.add(new ArrayList());
            List<MainTabTitleBean> mainTabTitleBeanList0 = new ArrayList<>();
            MainTabTitleBean tabTitleBean0 = new MainTabTitleBean();
            tabTitleBean0.id = 100;
            tabTitleBean0.title_name = TextUtils.isEmpty(title) ? getString(getTitle()) : title;
            mainTabTitleBeanList0.add(tabTitleBean0);

            mainTabBean.header_nav_config.add(mainTabTitleBeanList0);
            List<MainTabTitleBean> mainTabTitleBeanList = new ArrayList<>();
            MainTabTitleBean tabTitleBean = new MainTabTitleBean();
            tabTitleBean.id = 100;
            tabTitleBean.title_name = getString(R.string.news_fragment_subordinate_title_right_text);
            mainTabTitleBeanList.add(tabTitleBean);
            mainTabBean.header_nav_config.add(mainTabTitleBeanList);
            setMainTab(mainTabBean);
        }
        // The default title is applied only when the fragment is not embedded as a news tab. The
        // edit button is hidden in that case.
        if (!isNewsTab) {
            initViewAfter();
        }
        Utils.setVisibilityIfChanged(imb_editTab, isNewsTab ? View.GONE : View.VISIBLE);

        if (isSingleActivity && null != newsTitleView) {
            newsTitleView.setBackgroundResource(R.drawable.news_title_bg_default_white);
        }
    }

    /**
     * The title view receives the full title, while the host activity gets the shortened one. The
     * middle area is made invisible when there is text and visible when there is none. If
     * newsTitleView is null, nothing is set, including the activity title.
     */
    public void setTitle(String maybeTitle) {
        if (null != newsTitleView) {
            String title = maybeTitle;
            if (null != maybeTitle && maybeTitle.length() > titleLength) {
                maybeTitle = String.format("%s...", maybeTitle.subSequence(0, titleLength - 1));
            }
            if (!TextUtils.isEmpty(maybeTitle) && null != newsTitleView.rtv_news_titleLogo) {
                newsTitleView.setTitleText(title, XSBCoreApplication.getInstance().getResources().getColor(R.color.mvp_news_middle_title_textColor));
                Utils.setVisibilityIfChanged(newsTitleView.ll_middle, View.INVISIBLE);
            } else {
                Utils.setVisibilityIfChanged(newsTitleView.ll_middle, View.VISIBLE);
            }

            if (getActivity() instanceof NewsSubordinateActivity) {
                ((NewsSubordinateActivity) getActivity()).setTitle(maybeTitle);
            }
        }
    }

    /**
     * The fetched areas are merged with the cached response of the area-nav call for the same
     * request; tabSubs stays null when nothing is cached. The result is persisted. Example: a
     * single area hides the strip but still reaches tabSuccess, and a null or empty list shows the
     * empty layout.
     */
    public void newsTabSuccess(OtherCityListResponse response, boolean marching, boolean isCache) {
        if (handlerCurrentTab(response, marching, isCache)) return;
        setMainTabText(mainTabText);
        List<NewsTab> areas = null;
        if (!marching && null != response) {
            LogUtils.logCallback("--------newsTabSuccess--111----->");
            RT cacheNewsTab = Utils.getCache(NewsApplication.getApi().getAreaNavIfSuccess(getRequest()));
            List<NewsTab> tabSubs = null;
            if (null != cacheNewsTab && null != cacheNewsTab.data) {
                tabSubs = ((OtherCityListResponse) cacheNewsTab.data).areas;
            }
            areas = response.areas = presenter.getMatchingData(tabSubs, response.areas);
            presenter.saveLocalTab(areas, null, getRequest());
        }

        Utils.setVisibilityIfChanged(ll_tabs, null != response && Utils.sizeOf(response.areas) > 1 ? View.VISIBLE : View.GONE);
        tabSuccess(null == response ? null : response.areas, null, 0);


        if (null == response || com.pribevan.utils.Utils.isEmpty(response.areas)) {
            LogUtils.logCallback("--------newsTabSuccess--2222----->");
            showChangeCityEmptyLayout();
        }
    }

}

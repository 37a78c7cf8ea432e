/*
 * Shows local news for a city chosen from the device location, the cache or the user. Location
 * callbacks and reloads go through handlerLocalCity, which either reloads a city the user chose to
 * keep or builds a request from the latest location. changeCity sends each request through
 * presenter.getLocalTab, and the answer comes back in newsTabSuccess or newsTabFail under request
 * code 1. If the located city differs from the current one, a dialog asks whether to switch, and a
 * refusal is cached under cacheNoChangeLocalCityKey. isLoadedData is cleared by handlerLocalCity
 * and set again when a result arrives; while it is clear, the right-side jump is blocked.
 */
package com.pribevan.xsb_local.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.pribevan.mvp.location.LocationUtils;
import com.pribevan.mvp.news_title.NewsTitleView;
import com.pribevan.subordinate.fragment.SubordinateFragment;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_local.request.GetNewsLocalTabRequest;
import com.pribevan.xsb_local.request.LocalFragmentRequest;
import com.pribevan.xsb_local.response.OtherCityListResponse;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_statistics.SWBuilder;

public class LocalFragment extends SubordinateFragment<NewsFragmentPresenter> {
    public static final String isNewsTab_key = "isNewsTab";
    /**
     * 记录用户拒绝切换到定位城市时保留的城市
     */
    public static final String cacheNoChangeLocalCityKey = "cacheNoChangeLocalCityKey";
    public static final String cacheLocalCityKey = "cacheLocalCityKey";
    public static final String chooseCityText = "点我选择城市";
    private boolean isLoadedData = true;//数据加载完成前不响应右侧跳转
    @Override
    protected boolean isOnCallBackLocation() {
        return true;
    }
    @Override
    public void registerLocationReceiver() {
        super.registerLocationReceiver();
    }
    @Override
    public void onLocationCallBack(AMapLocation location, int code) {
        handlerLocalCity();
    }

    /**
     * With caching on, a location already held in LocationUtils.newLocation is used at once;
     * otherwise a loading message shows while a new fix is requested. Without caching, the
     * fragment's own param and title pick the city directly.
     */
    @Override
    public void initViewAfter() {
        if (isOperateCache()) {
            AMapLocation newLocation = LocationUtils.newLocation;
            if (newLocation == null) {
                lv_loading.startLoading("正在定位");
                startLocation();
            } else {
                onLocationCallBack(newLocation, 0);
            }
        } else {
            changeCity(null, null, param, title);
        }
        onPageStart();
    }
    /**
     * Time the page became visible; onHiddenChanged uses it to report how long the page stayed.
     */
    long start;
    public void onPageStart() {
        start = System.currentTimeMillis();
        Utils.sendSWStatisticsEvent(builder);
    }
    /**
     * Shared by onPageStart and onHiddenChanged, so the start event and the duration event use the
     * same statistics record.
     */
    SWBuilder builder = Utils.buildStatisticsBuilder("本地页面停留时长", "A0010", "PageStay", "本地页面");

    /**
     * If the city the user earlier chose to keep matches currentTab, that city is reloaded without
     * using the location; otherwise the latest location decides. noChangeTab is refreshed from the
     * cache on every call.
     */
    public void handlerLocalCity() {
        isLoadedData = false;
        AMapLocation newLocation = LocationUtils.newLocation;
        NewsTab cacheLocalTab = NewsFragmentPresenter.getCacheChooseSubordinate(cacheNoChangeLocalCityKey);
        noChangeTab = cacheLocalTab;
        if (currentTab != null && cacheLocalTab != null && currentTab.id.equals(cacheLocalTab.id)) {
            changeCity(null, null, currentTab.id, currentTab.name);
        } else {
            getDataByLocation(newLocation);
        }
    }
    public NewsTab noChangeTab;
    /**
     * With no location, an existing currentTab is reloaded. Failing that, the tabs are hidden, and
     * the fragment's default param and title are requested unless a location lookup is still
     * running, in which case the loading text waits for the callback. With a location, the request
     * carries coordinates and no area id.
     */
    public void getDataByLocation(AMapLocation location) {
        if (location == null) {
            if (currentTab != null) {
                changeCity(null, null, currentTab.id, currentTab.name);
            } else {
                Utils.setVisibilityIfChanged(ll_tabs, View.GONE);
                if (!LocationUtils.isLocationIng()) {
                    isLoadedData = true;
                    changeCity(null, null, param, title);
                } else {
                    lv_loading.startLoading("正在定位");
                }
            }
        } else {
            isHasLoadFromLocal = true;
            changeCity(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), null, location.getCity());
        }
    }
    boolean isHasLoadFromLocal;
    @Override
    public String getCacheKey() {
        return cacheLocalCityKey;
    }
    @Override
    public int getOnChangeCityPath() {
        return R.string.LocalChangeCityActivity;
    }
    View popupWindowAnchor;
    public View getPopupWindowAnchor() {
        // Falls back to vtl_vTab when no anchor has been set.
        return popupWindowAnchor == null ? vtl_vTab : popupWindowAnchor;
    }
    public void setPopupWindowAnchor(View popupWindowAnchor) {
        this.popupWindowAnchor = popupWindowAnchor;
    }
    @Override
    public void initView(View view, NewsFragmentPresenter newsFragmentPresenter) {
        super.initView(view, newsFragmentPresenter);
        if (newsTitleView != null) {
            Utils.setVisibilityIfChanged(newsTitleView.ll_middle, View.INVISIBLE);
        }
        Utils.setVisibilityIfChanged(ll_tabs, View.GONE);
    }
    public String isShowPopupWindowMessage;
    boolean isShowPopupWindow = false;
    @Override
    public void registerLoginBroadcastCallback() {
        // 不要super
    }
    /**
     * 更换当前城市
     */
    public void changeCity(String latitude, String longitude, String area_center_id, String city_name) {
        Utils.setVisibilityIfChanged(ll_tabs, View.GONE);
        // An area id takes priority, and coordinates are used only when area_center_id is null;
        // for example, changeCity(lat, lng, null, city) builds a coordinate request.
        if (area_center_id != null) {
            localRequest = new LocalFragmentRequest(area_center_id);
        } else {
            localRequest = new LocalFragmentRequest(latitude, longitude);
        }
        localRequest.type = 1;
        localRequest.city_name = city_name;
        // Remembered so that newsTabFail can tell whether the failed request was for currentTab.
        requestAreaId = area_center_id;
        // A non-empty fragment title overrides the city_name passed in.
        if (!TextUtils.isEmpty(title)) localRequest.city_name = title;
        presenter.getLocalTab(localRequest);
    }
    @Override
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void newsTabFail(String message, int code) {
        isLoadedData = true;
        //有选择过城市,但是请求失败了
        if (currentTab != null && code == 50010 && !TextUtils.equals(currentTab.id, requestAreaId)) {
            // Retries with currentTab, which sets requestAreaId to currentTab.id. If that retry
            // also fails, the ids match and the failure goes to the parent handler, so the retry
            // happens only once.
            changeCity(null, null, currentTab.id, currentTab.name);
        } else {
            super.newsTabFail(message, code);
        }
    }
    LocalFragmentRequest localRequest;
    private String requestAreaId;
    /**
     * 这里逻辑有点复杂, obj 有可能是空
     */
    @Override
    @MvpNetResult(netRequestCode = 1)
    public void newsTabSuccess(OtherCityListResponse obj) {
        isLoadedData = true;
        disMissProgress();
        if (obj != null) {
            // The server message is kept for the popup, and isShowPopupWindow is reset so that
            // childFragmentHasLoadSuccess shows this message once.
            if (isOperateCache() && !TextUtils.isEmpty(obj.message)) {
                isShowPopupWindow = false;
                isShowPopupWindowMessage = obj.message;
            }
            if (!isOperateCache()) {
                super.newsTabSuccess(obj);
            } else {
                // On the first result, the returned own_area becomes currentTab and its id is
                // stored on the request.
                if (currentTab == null) {
                    if (null != localRequest) {
                        localRequest.area_id = obj.own_area.id;
                    }
                    currentTab = obj.own_area;
                    super.newsTabSuccess(obj);
                } else if (currentTab != null && TextUtils.equals(currentTab.id, obj.own_area.id)) {//切换的城市与定位的城市一致
                    if (null != localRequest) {
                        localRequest.area_id = obj.own_area.id;
                    }
                    super.newsTabSuccess(obj);
                } else {
                    // When the server sends a message, its area is accepted without asking the
                    // user.
                    if (!TextUtils.isEmpty(obj.message)) {
                        currentTab = obj.own_area;
                        super.newsTabSuccess(obj);
                    } else {
                        // The current city is reloaded first, then the user is asked;
                        // setCancelable(false) means the dialog can only be closed through one of
                        // its buttons.
                        changeCity(null, null, currentTab.id, currentTab.name);
                        final XSBDialog dialog = XSBDialog.buildDialog(getActivity(), String.format("检测到您现在在%s\n是否要切换城市？", obj.own_area.name), null, "取消", "切换");
                        dialog.setCancelable(false);
                        dialog.setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(XSBDialog clickedDialog, boolean isConfirm) {
                                clickedDialog.dismiss();
                                if (isConfirm) {//确定切换到定位
                                    if (null != localRequest) {
                                        localRequest.area_id = obj.own_area.id;
                                    }
                                    // currentTab is cleared so that the next response takes the
                                    // currentTab == null branch and adopts the located area.
                                    currentTab = null;
                                    changeCity(null, null, obj.own_area.id, obj.own_area.name);
                                } else {//点击取消
                                    // Declining stores the current city under
                                    // cacheNoChangeLocalCityKey, so handlerLocalCity later reloads
                                    // it instead of following the location.
                                    noChangeTab = currentTab;
                                    if (null != localRequest) {
                                        localRequest.area_id = currentTab.id;
                                    }
                                    NewsFragmentPresenter.saveCacheChooseSubordinate(LocalFragment.cacheNoChangeLocalCityKey, noChangeTab);
                                }
                            }
                        }).show();
                    }
                }
            }
        } else {
            // A null response shows the no-city error with code 50010.
            Utils.showLoadingErrorWithMessage(lv_loading, "\n没有相关城市信息", 50010);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; the city picked in the chooser is read from the cache under
        // getCacheKey and then loaded.
        if (resultCode == -1) {
            setMainTabText(mainTabText);
            NewsTab cacheChooseTab = NewsFragmentPresenter.getCacheChooseSubordinate(getCacheKey());
            currentTab = cacheChooseTab;
            if (cacheChooseTab != null) {
                changeCity(null, null, cacheChooseTab.id, cacheChooseTab.name);
            }
        }
    }
    @Override
    protected void getNewsTab() {
        //不需要
    }
    @Override
    public GetNewsLocalTabRequest getRequest() {
        return localRequest;
    }
    @Override
    public void getRightJumpPath() {
        if (isLoadedData) super.getRightJumpPath();
    }
    public void showPopupWindow(String message, View anchor) {
        // A null anchor falls back to getPopupWindowAnchor; nothing is shown if there is still no
        // anchor or the message is empty.
        if (anchor == null) {
            anchor = getPopupWindowAnchor();
        }
        if (anchor != null && !TextUtils.isEmpty(message)) {
            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.xsb_view_layout_toast_middle, null);
            TextView TextView = layout.findViewById(R.id.rtv_showText);
            TextView.setText(message);
            final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The empty ColorDrawable background, together with setOutsideTouchable, lets a tap
            // outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.update();
            int xOffset = 0;
            int yOffset = 0;
            // A text anchor gets a fixed 20-pixel drop. Other anchors are offset by header
            // dimensions, plus 5 dp horizontally and minus 10 dp vertically, converted to pixels.
            if (anchor instanceof TextView) {
                xOffset = 0;
                yOffset = 20;
            } else {
                xOffset = (int) (getResources().getDimension(R.dimen.new_news_header_img_item_space) + DensityUtil.dip2px(getContext(), 5));
                yOffset = (int) getResources().getDimension(R.dimen.news_header_change_city_height) - DensityUtil.dip2px(getContext(), 10);
            }
            popupWindow.showAsDropDown(anchor, xOffset, yOffset);
            // 4.5秒后自动关闭
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, 4500);
        }
    }
    @Override
    public void childFragmentHasLoadSuccess(View childContentView) {
        LogUtils.logCallback("-------------childFragmentHasLoadSuccess--------->");
        if (childContentView == null) return;
        View anchorView = childContentView.findViewById(R.id.rtv_localChangeCity);
        // The stored message is shown at most once, until newsTabSuccess resets isShowPopupWindow
        // for a new message.
        if (!isShowPopupWindow && !TextUtils.isEmpty(isShowPopupWindowMessage)) {
            isShowPopupWindow = true;
            showPopupWindow(isShowPopupWindowMessage, anchorView);
        }
        if (anchorView instanceof TextView) {
            TextView textView = (TextView) anchorView;
            setTextViewText(textView, textView.getText().toString());
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding reports the time spent since start; showing again restarts the timer and sends
        // the start event.
        if (hidden) {
            Utils.sendSWStatisticsEventDuration(builder, start);
        } else {
            onPageStart();
        }
    }
    @Override
    public boolean reLoad(View view) {
        // 点我选择城市
        if (chooseCityText.equals((((TextView) view).getText().toString()))) {
            // The reload button shows the choose-city text only after showChangeCityEmptyLayout,
            // so a tap then opens the city chooser (once loading has finished) and returns false.
            // Any other text retries through handlerLocalCity. The view is cast, so it must be a
            // TextView.
            getRightJumpPath();
            return false;
        }
        handlerLocalCity();
        return true;
    }
    @Override
    public void showChangeCityEmptyLayout() {
        Utils.setVisibilityIfChanged(lv_loading, View.VISIBLE);
        // Sets the reload label to the same text that reLoad compares against chooseCityText.
        lv_loading.setReloadText("点我选择城市").stopLoadingError(R.mipmap.defaultpage_load, "\n没有相关城市信息", true);
    }
}

/*
 * Shows a city picker: a header holding the device's located city, and a list of other cities
 * fetched through the presenter. The chosen city is read from and written to a cache under one
 * shared key, and picking a city ends the screen with RESULT_OK. Network results arrive in the
 * methods tagged with request code 1. On success the adapter is filled; on failure the loading
 * view shows the error, and its reload repeats the request.
 */
package com.pribevan.xsb_local.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.location.LocationUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_local.adapter.LocalChangeCityAdapter;
import com.pribevan.xsb_local.presenter.LocalChangeCityPresenter;
import com.pribevan.xsb_local.response.OtherCityListResponse;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news_common.bean.NewsTab;

//本地号切换城市
public class LocalChangeCityActivity extends BaseActivity<LocalChangeCityPresenter> implements LoadingView.ReloadListener, View.OnClickListener, OnItemClickListener<NewsTab>{
    @BindView(R2.id.xrv_data)
    XRecyclerView xrv_data;
    @BindView(R2.id.lv_loading)
    LoadingView lv_loading;
    LocalChangeCityAdapter adapter;
    TextView rtv_currentCity;//当前定位
    NewsTab currentTab;//当前切换的城市
    String locationCity;//定位地址

    @Override
    public void showProgressDialog(String message) {
        lv_loading.startLoading(message);
    }

    @Override
    public void disMissProgress() {
        lv_loading.stopLoading();
    }


    @Override
    public void initView(LocalChangeCityPresenter presenter) {
        //首先读取本地缓存
        currentTab =  NewsFragmentPresenter.getCacheChooseSubordinate("cacheLocalCityKey");
        if (currentTab != null){
            titleView.setTitle(String.format(getString(R.string.news_activity_local_change_city_title),currentTab.name));
        }else {
            titleView.setTitle("");
        }
        // The header text has three cases: location still running, no location yet (null
        // newLocation), or the city of the last location found.
        if (LocationUtils.isLocationIng()){
            locationCity = "定位中";
        }else {
            AMapLocation mapLocation = LocationUtils.newLocation;
            locationCity = mapLocation == null?"暂时无法定位":mapLocation.getCity();
        }
        // Refresh and load-more are off, so the whole list comes from the single getOtherCity
        // request.
        xrv_data.setFlashEnable( false)
                .setLoadMoreEnable(false)
                .setAdapter(adapter = new LocalChangeCityAdapter(R.layout.news_local_item_change_city)) ;
        adapter.setOnItemClickListener(this);
        lv_loading.setReloadListener(this);
        // Inflated with the list as parent for layout params but not attached (false), since
        // addHeaderView attaches it.
        View headerView = LayoutInflater.from(this).inflate(R.layout.news_header_local_change_city,xrv_data,false);
        rtv_currentCity = (TextView) headerView.findViewById(R.id.rtv_currentCity);
        rtv_currentCity.setOnClickListener(this);
        rtv_currentCity.setText(locationCity);
        xrv_data.addHeaderView(headerView);
        getOtherCity();
    }

    @Override
    public boolean reLoad(View reloadView) {
        getOtherCity();
        return true;
    }

    public void getOtherCity(){
        presenter.getOtherCity();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(View view, NewsTab data, int position) {
        currentTab = data;
        // The city is cached before finish so a caller that sees RESULT_OK can read it back from
        // the same key.
        NewsFragmentPresenter.saveCacheChooseSubordinate("cacheLocalCityKey",currentTab);
        setResult(RESULT_OK);
        finish();
    }

    @MvpNetResult(netRequestCode = 1)
    public void getTabSuccess(OtherCityListResponse response) {
        // Progress stops only here; the failure path instead hands the loading view and the error
        // code to Utils.showLoadingError.
        adapter.setData(response.areas);
        disMissProgress();
    }

    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    public void getTabFail(String message, int netErrorCode) {
        Utils.showLoadingError(lv_loading,netErrorCode);
    }
}

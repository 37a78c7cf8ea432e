/*
 * Lets the user pick a nearby place for a community video submission. initView starts locating,
 * and a successful fix in onLocationCallBack feeds poiSearch, which asks AMap for points of
 * interest around that position. onPoiSearched then hands the results to initLRecyclerData, which
 * builds the list. Tapping a row returns that PoiItem to the caller as the result and closes the
 * screen. A failed fix or failed search shows the loading view's error state, and its reload
 * action starts locating again.
 */
package com.pribevan.community.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.community.response.SubmitCommunityAddressResponse;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交社区新闻 【定位列表】
 */
public class SubmitCommunityVideoAddressListActivity extends BaseActivity {
    /**
     * Extra key under which the picked PoiItem is returned to the caller.
     */
    public static final String SubmitCommunityAddressBeanKey = "SubmitCommunityAddressBeanKey";
    @BindView(R2.id.xlv_address)
    XRecyclerView xlv_address;
    @BindView(R2.id.lv_location)
    LoadingView lv_location;

    /**
     * Title of the place to mark as chosen; it is matched by exact title, so several places with
     * the same title are all checked.
     */
    String hasChooseAddress;
    /**
     * Default search radius handed to poiSearch, where a parameter of the same name shadows it.
     */
    int distances = 1000;
    final int pageSize = 30;

    @Override
    public void initView(IBasePresenter presenter) {
        xlv_address.setFlashEnable(false);
        // With load-more off, the list shows only the single page that one search returns.
        xlv_address.setLoadMoreEnable(false);
        xlv_address.setLayoutManager(new LinearLayoutManager(this));
        // May be null when the caller passes nothing; then only a row whose title is also null
        // would be checked.
        hasChooseAddress= JumpUtils.getString("hasChooseAddressKey",getIntent());

        lv_location.startLoading("正在定位");
        lv_location.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View view) {
                // A retry re-runs the whole chain from locating, not just the search.
                startLocation();
                return true;
            }
        });
        startLocation();

    }

    @Override
    protected boolean isOnCallBackLocation() {
        return true;
    }

    @Override
    public void onLocationCallBack(AMapLocation aMapLocation, int errorInfo) {
        // A missing fix or any non-success code stops here, before any search starts.
        if (aMapLocation == null || errorInfo != AMapLocation.LOCATION_SUCCESS) {
            showLocationError();
            return;
        }
        LogUtils.logCallback("-------------定位结果------->" + aMapLocation.getAddress());
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();

        // The city code, together with setCityLimit below, keeps results inside the current city.
        String cityCode = aMapLocation.getCityCode();
        poiSearch(latitude, longitude, cityCode, distances);

    }

    public void initLRecyclerData(List<PoiItem> poiItemList) {
        // A new adapter is built for each successful search and replaces any earlier one; the
        // check mark is recomputed on every bind from hasChooseAddress.
        BaseRecyclerAdapter<PoiItem, BaseRecycleViewHolder> baseRecyclerAdapter = new BaseRecyclerAdapter<PoiItem, BaseRecycleViewHolder>(poiItemList, R.layout.news_item_submit_community_address) {
            @Override
            protected void setViewData(BaseRecycleViewHolder holder, PoiItem data, int position) {
                holder.setText(R.id.rtv_address, data.getTitle());
                holder.setText(R.id.rtv_addressMsg, data.getSnippet());
                boolean isChoose= TextUtils.equals(data.getTitle(),hasChooseAddress);
                ImageView imageView=(ImageView) holder.getView(R.id.civ_choose);

                // Example: if the caller passed "A", the row titled "A" shows the checked icon and
                // all other rows show unchecked.
                imageView.setImageResource(isChoose?R.drawable.choice_view_ic_checked:R.drawable.choice_view_ic_unchecked);
            }
        };
        xlv_address.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener(new OnItemClickListener<PoiItem>() {
            @Override
            public void onItemClick(View v, PoiItem data, int position) {
                // Updating the title and refreshing moves the check mark before the screen closes.
                hasChooseAddress=data.getTitle();
                baseRecyclerAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra(SubmitCommunityAddressBeanKey, data);
                // -1 is Activity.RESULT_OK, so the caller gets a successful result that carries
                // the PoiItem.
                setResult(-1, intent);
                finish();
            }
        });
    }

    public void poiSearch(double latitude, double longitude, String cityCode, int distances) {
        // An empty keyword and type make the search return any place inside the bound instead of
        // matching text.
        PoiSearch.Query query = new PoiSearch.Query("", "", cityCode);//keyWord表示搜索字符串
        query.setPageSize(pageSize);
        // Distance sorting puts the nearest places first.
        query.setDistanceSort(true);
        query.setCityLimit(true);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (poiResult == null || i != AMapException.CODE_AMAP_SUCCESS) {
                    showLocationError();
                    return;
                }
                // An empty list still builds the adapter and stops loading, which leaves the list
                // with no rows.
                ArrayList<PoiItem> poiItems = poiResult.getPois();

                initLRecyclerData(poiItems);
                lv_location.stopLoading();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        LatLonPoint latlng = new LatLonPoint(latitude, longitude);
        // Example: with the default distances of 1000, the bound is a circle of radius 1000 around
        // the fix.
        poiSearch.setBound(new PoiSearch.SearchBound(latlng, distances));
        poiSearch.searchPOIAsyn();//开始搜索


    }

    public void showLocationError() {
        // stopLoading may have hidden the loading view, so it is made visible again before the
        // error state is shown.
        Utils.setVisibilityIfChanged(lv_location, View.VISIBLE);
        lv_location.setReloadText("重新加载").stopLoadingError(R.mipmap.defaultpage_load,
                "定位失败，请重试\n或检查定位权限是否已开放", false);
    }

    public void getLocationListSuccess(SubmitCommunityAddressResponse submitCommunityAddressResponse) {
        lv_location.stopLoading();

    }

    public void getLocationListFail(String error, int requestType) {
        showLocationError();
    }
}

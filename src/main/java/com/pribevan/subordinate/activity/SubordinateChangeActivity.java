/*
 * Lists areas so the user can switch the current one. initView takes the current NewsTab from the
 * "STRING_KEY" extra, sets up the list and adapter, and asks the presenter for the area list. A
 * request-code-1 result fills the adapter, replaces the current choice with the server's own_area,
 * and updates the title. Tapping the already-current item just closes the screen, while any other
 * item is saved through the presenter. On a request-code-2 success the tab is cached under
 * cacheSubordinateKey, RESULT_OK is set and the activity finishes.
 */
package com.pribevan.subordinate.activity;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.subordinate.adapter.SubordinateChangeAdapter;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_local.presenter.LocalChangeCityPresenter;
import com.pribevan.xsb_local.response.OtherCityListResponse;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news_common.bean.NewsTab;

public class SubordinateChangeActivity extends BaseActivity<LocalChangeCityPresenter> implements OnItemClickListener<NewsTab>, LoadingView.ReloadListener {

    /**
     * Cache key passed to NewsFragmentPresenter.saveCacheChooseSubordinate when a new area is
     * saved.
     */
    public static final String cacheSubordinateKey = "cacheSubordinateKey";

    private static final int spanCount = 4;
    @BindView(R2.id.xrv_data)
    RecyclerView xrv_data;
    @BindView(R2.id.lv_loading)
    LoadingView lv_loading;
    SubordinateChangeAdapter adapter;
    NewsTab currentChoose;

    @Override
    public void initView(LocalChangeCityPresenter presenter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Null when the extra is absent; the adapter then starts with no selected tab until the
        // list arrives.
        currentChoose = getIntent().getParcelableExtra("STRING_KEY");
        xrv_data.setLayoutManager(layoutManager);
        adapter = new SubordinateChangeAdapter(R.layout.news_local_item_change_city);
        xrv_data.setAdapter(adapter);
        adapter.setSelectedTab(currentChoose);
        adapter.setOnItemClickListener(this);
        lv_loading.setReloadListener(this);
        getAllSubordinate();
    }

    public void getAllSubordinate() {
        presenter.getOtherCity();
    }

    /**
     * Progress requested by the presenter is shown inside the loading view rather than a dialog.
     */
    @Override
    public void showProgressDialog(String text) {
        lv_loading.startLoading(text);
    }

    @Override
    public void onItemClick(View view, NewsTab data, int positon) {
        // Compares with NewsTab.equals; a null currentChoose never matches, so any tap then
        // triggers a save.
        if (data.equals(currentChoose)) {
            finish();
            return;
        }
        // The outcome returns through request code 2 to onSaveChooseSuccess or onSaveChooseFail.
        presenter.saveChooseSubordinate(data);
    }

    @MvpNetResult(netRequestCode = 1)
    public void getTabSuccess(OtherCityListResponse baseResponse) {
        // The server's own_area overrides the intent's choice for the highlight, the tap
        // comparison and the title.
        adapter.setSelectedTab(baseResponse.own_area);
        adapter.setData(baseResponse.areas);
        currentChoose = baseResponse.own_area;
        setTitle();
        disMissProgress();
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void getTabFail(String errorMsg, int requestCode) {
        Utils.showLoadingError(lv_loading, requestCode);
    }

    @MvpNetResult(netRequestCode = 2)
    public void onSaveChooseSuccess(BaseResponse baseResponse, NewsTab newsTab) {
        NewsFragmentPresenter.saveCacheChooseSubordinate(cacheSubordinateKey, newsTab);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @MvpNetResult(netRequestCode = 2, isSuccess = false)
    public void onSaveChooseFail(String errorMsg, int requestCode) {
        // On failure the screen stays open with a toast, so the user can pick again.
        ToastUtils.showTopToast(this, errorMsg);
    }

    @Override
    public void disMissProgress() {
        lv_loading.stopLoading();
    }

    /**
     * Retry from the loading view re-requests the whole list.
     */
    @Override
    public boolean reLoad(View v) {
        getAllSubordinate();
        return true;
    }

    public void setTitle() {
        if (currentChoose != null) {
            // Fills the format string with the current area's name; without a current choice the
            // title is blanked.
            titleView.setTitle(String.format(getString(R.string.news_activity_subordinate_change_subordinate_title), currentChoose.name));
        } else {
            titleView.setTitle("");
        }
    }
}

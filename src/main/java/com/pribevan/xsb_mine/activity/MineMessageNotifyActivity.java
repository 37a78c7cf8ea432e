/*
 * Shows a paged list of notification messages and requires login before loading. initView builds
 * the list, adapter and refresh/load-more callbacks, then either starts login for a result or
 * loads page one. loadData sets request.current and issues the call, whose result reaches
 * onGetSuccess or onGetFail through net request code 0. Tapping an item opens its link and hides
 * the unread dot. onActivityResult reloads after login, finishes if the user is still logged out,
 * and marks the tapped item read when detail returns. request and clickItemView carry state
 * between these paths.
 */
package com.pribevan.xsb_mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.adapter.MineMessageNotifyAdapter;
import com.pribevan.xsb_mine.bean.MineMessageNotifyBean;
import com.pribevan.xsb_mine.request.MessageNotifyListRequest;
import com.pribevan.xsb_mine.response.MineMessageNotifyData;
import com.pribevan.xsb_mine.response.MineMessageNotifyResponse;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class MineMessageNotifyActivity extends BaseActivity {
    /**
     * Key under which the tapped bean is put in the bundle passed to the detail screen.
     */
    public static final String MineMessageNotifyBeanKey = "MineMessageNotifyBeanKey";
    /**
     * Request codes that onActivityResult matches to tell a detail return from a login return.
     */
    public static final int TO_DETAIL = 121;
    public static final int TO_LOGIN = 111;
    @BindView(R2.id.xrv_content)
    XRecyclerView xrv_content;
    @BindView(R2.id.lv_loading)
    LoadingView lv_loading;
    MineMessageNotifyAdapter adapter;
    MessageNotifyListRequest request;
    /**
     * Item view of the last tapped message; it is cleared only when detail returns OK with a bean
     * still tagged on it.
     */
    public View clickItemView;

    @Override
    public void disMissProgress() {
        if (lv_loading != null) {
            lv_loading.stopLoading();
        }
    }

    @Override
    public void initView(IBasePresenter presenter) {
        // The request is created before any loadData call because loadData mutates its current
        // page.
        request = new MessageNotifyListRequest();
        xrv_content.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineMessageNotifyAdapter(R.layout.xsb_mine_item_message_notify);
        xrv_content.setAdapter(adapter);
        xrv_content.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onFlash() {
                loadData(LoadType.FLASH);
            }

            @Override
            public void loadMore() {
                loadData(LoadType.MORE);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<MineMessageNotifyBean>() {
            @Override
            public void onItemClick(View itemView, MineMessageNotifyBean bean, int position) {
                // For link_type 4 the bean goes to a detail screen opened for result, using the
                // detail path resource when link is empty. Every other type, including 1 and 2,
                // just opens link when it is non-empty.
                if (bean.link_type == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(MineMessageNotifyBeanKey, bean);
                    JumpUtils.activityJump(MineMessageNotifyActivity.this, TextUtils.isEmpty(bean.link) ? getString(R.string.message_NotifyDetailActivity) : bean.link, bundle, TO_DETAIL);
                } else if (bean.link_type == 2 || bean.link_type == 1) {
                    if (!TextUtils.isEmpty(bean.link))JumpUtils.activityJump(MineMessageNotifyActivity.this, bean.link);
                } else {
                    if (!TextUtils.isEmpty(bean.link)) {
                        JumpUtils.activityJump(MineMessageNotifyActivity.this, bean.link);
                    }
                }
                // The item is marked read and its dot hidden at once, whatever the link type and
                // whether any jump happened.
                bean.readed = 1;
                NewsCommonUtils.setVisibility(itemView.findViewById(R.id.view_point), View.GONE);
                clickItemView = itemView;
            }
        });
        // When logged out, nothing loads here; loading waits for the TO_LOGIN result.
        if (!XSBCoreApplication.getInstance().isLogin()) {
            JumpUtils.activityJump(this, R.string.loginregister_login_path, TO_LOGIN);
        } else {
            loadData(LoadType.LOAD);
        }
    }

    public void loadData(LoadType loadType) {
        // Only the first load shows the full-page spinner; refresh and load-more use the list's
        // own indicators.
        if (loadType == LoadType.LOAD) {
            lv_loading.startLoading();
        }
        // LOAD and FLASH restart at page 1, while MORE advances, e.g. from 1 to 2 after the first
        // page.
        if (loadType == LoadType.LOAD || loadType == LoadType.FLASH) {
            request.current = 1;
        } else {
            request.current++;
        }
        // Request code 0 routes the result to the two @MvpNetResult handlers, which receive
        // loadType back.
        getHttpData(ApiUtil.api().getMessageNotifyList(request), loadType, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results do nothing, so a cancelled login neither loads data nor finishes the
        // screen.
        if (resultCode == Activity.RESULT_OK) {
            if (TO_LOGIN == requestCode) {
                if (XSBCoreApplication.getInstance().isLogin()) {
                    loadData(LoadType.LOAD);
                } else {
                    finish();
                }
            } else if (TO_DETAIL == requestCode) {
                // The tag check confirms the view still carries a bean before it is marked read.
                if (clickItemView != null && clickItemView.getTag(R.id.xsb_view_tag_item) instanceof MineMessageNotifyBean) {
                    ((MineMessageNotifyBean) clickItemView.getTag(R.id.xsb_view_tag_item)).readed = 1;
                    NewsCommonUtils.setVisibility(clickItemView.findViewById(R.id.view_point), View.GONE);
                    clickItemView = null;
                }
            }
        }
    }

    @MvpNetResult(isSuccess = true, netRequestCode = 0)
    public void onGetSuccess(MineMessageNotifyResponse response, LoadType loadType) {
        disMissProgress();
        MineMessageNotifyData chuanboList = response.chuanbo_list;
        // A missing chuanbo_list passes null records, and hasMore() decides whether load-more
        // stays enabled.
        xrv_content.notifyComplete(loadType, chuanboList == null ? null : chuanboList.records, response.hasMore());
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 0)
    public void onGetFail(String errorMsg, int errorCode, LoadType loadType) {
        disMissProgress();
        // Undoes loadData's increment so the next load-more retries the same page, e.g. 3 back to
        // 2.
        if (loadType == LoadType.MORE) {
            request.current--;
        }
        // A failed initial load has no list indicator to stop; the error layout below covers it.
        if (loadType != LoadType.LOAD)
            xrv_content.stopFlashOrLoad(loadType, getString(com.pribevan.xsb_news.R.string.news_load_more_error));
        // With no items shown, a full-page error with a reload action appears; otherwise the
        // existing items stay and only a toast appears.
        if (Utils.isEmpty(adapter.getData())) {
            RecyclerViewUtil.showErrorLayout(lv_loading, errorCode, R.mipmap.defaultpage_news, errorMsg, null, new LoadingView.ReloadListener() {
                @Override
                public boolean reLoad(View v) {
                    MineMessageNotifyActivity.this.loadData(LoadType.LOAD);
                    return true;
                }
            });
        } else {
            ToastUtils.showTopToast(this, errorMsg);
        }
    }
}

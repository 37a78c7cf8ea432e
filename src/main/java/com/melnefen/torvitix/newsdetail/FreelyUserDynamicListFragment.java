/*
 * Lists a user's activity feed page by page, with the user id taken from the fragment arguments
 * set by newInstance. requestData builds a paged URL, fetches a list of FreelyDynamicListBean
 * through NetHttpKt.getList, and hands the result or the failure back to the refresh base class.
 * Tapping a row opens the source article in the detail activity. Loading starts from loadData,
 * which goes through emptyLayoutClick, so the first load and a retry from the empty layout take
 * the same path.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnefen.torvitix.djh.http.NetHttpCallback;
import com.melnefen.torvitix.djh.http.NetHttpKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FreelyUserDynamicListFragment extends RecyclerViewBaseRefreshFragment<FreelyDynamicListBean>{
    private static final String TAG = "freelyUserDynamic_test";

    @Override
    public void onItemClick(View view, FreelyDynamicListBean data, int position) {
        Intent intent = new Intent();
        // Entries without a source have no detail page to open.
        if (data.getSource() == null) {
            return;
        }
        intent.putExtra("id",data.getSource().getId());
        startMyActivity(intent,HeadLineNewsDetailActivty.class);
    }

    @Override
    protected void emptyLayoutClick() {
        onRefresh();
        isVisableView(3);
    }

    @Override
    protected void init() {
        // The adapter is assigned first, so it is already set when super.init() runs.
        mSuperBaseAdapter = new FreelyUserDynamicListAdapter(getActivity());
        super.init();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshEnabled(false);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(getResources().getColor(com.melnefen.torvitix.djh.R.color.skin_list_fg_color)));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void requestData() {
        // A missing userId argument reads as 0, because Bundle.getInt returns 0 for absent keys.
        int userId = getArguments().getInt("userId");
        // pageSize and pageIndex come from the base class; for example, user 7 with size 20 on
        // page 1 gives a path ending in users/7/dynamic/20-1.
        final String url = "https://api.newsportal.example/api/fusion/users/" + userId + "/dynamic/" + pageSize + "-" + pageIndex;
        NetHttpKt.getList(this, url, FreelyDynamicListBean.class, new NetHttpCallback<List<FreelyDynamicListBean>>() {
            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable List<FreelyDynamicListBean> freelyDynamicListBeans) {
                // The list may be null; it is passed on together with the url it was fetched from.
                successData(url,freelyDynamicListBeans);
            }

            @Override
            public void onFailure(@NotNull Throwable t) {
                netFailed();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int initLayoutRes() {
        return com.melnefen.torvitix.djh.R.layout.freely_user_center_list_page_layout;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void loadData() {
        emptyLayoutClick();
    }

    public static FreelyUserDynamicListFragment newInstance(int userId) {
        FreelyUserDynamicListFragment fragment = new FreelyUserDynamicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

}

/*
 * Shows a two-column grid of the categories under the category id passed in the arguments, and
 * opens HotTvListActivity for a tapped cell. getHotTvList fetches page 1, up to 60 entries, once,
 * stores the parsed response in categoriesListBean and feeds its data to the adapter. The click
 * handler later reads that same field by position to get the id it passes on.
 */
package com.ixretro.zswl.live.fragment;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.adapter.TvSpecialAdapter;
import com.ixretro.zswl.bean.CategoriesListBean;
import com.ixretro.zswl.fagment.BaseV4Fragment;
import com.ixretro.zswl.live.HotTvListActivity;
import com.ixretro.zswl.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SpecialFragment extends BaseV4Fragment {

    private TvSpecialAdapter bottomAdapter;
    /**
     * Shared by the load callback and the click handler; null until the first response is parsed.
     */
    private CategoriesListBean categoriesListBean;
    private int category_id;

    @ViewInject(R.id.rv_content)
    RecyclerView mRvContent;

    @Override
    protected int getContentLayoutRes() {
        // Reuses the question layout, which supplies the rv_content list.
        return R.layout.fragment_question;
    }

    @Override
    protected void initView(View view) {
        x.view().inject(this, view);

        mRvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        bottomAdapter = new TvSpecialAdapter(getContext(), "special");
        mRvContent.setAdapter(bottomAdapter);

        // Without arguments no request is sent and the grid stays empty.
        if (getArguments() != null) {
            category_id = getArguments().getInt("id");
            getHotTvList();
        }

        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), HotTvListActivity.class);
                intent.putExtra("title", "节目专辑");
                intent.putExtra("type", "tv_list");
                // Appending an empty string sends the id as a String extra, not an int.
                intent.putExtra("id", categoriesListBean.getData().get(position).getId() + "");
                startActivity(intent);
            }
        });


    }

    @Override
    protected void initData() {

    }

    private void getHotTvList() {
        // Requests a single page of 60; nothing here asks for later pages.
        RequestParams params = new RequestParams("http://api.example/api/categories/list" + "?site_id=" + 1 + "&category_id=" + category_id + "&page_size=" + 60 + "&page=" + 1);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                categoriesListBean = new Gson().fromJson(result, CategoriesListBean.class);
                // On any non-200 code the server's message is shown and the grid keeps its current
                // contents.
                if (categoriesListBean.getStatus_code() == 200) {
                    bottomAdapter.setNewData(categoriesListBean.getData());
                } else {
                    ToastUtil.showToast(categoriesListBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure leaves the grid unchanged.
                ToastUtil.showToast("加载失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }
}

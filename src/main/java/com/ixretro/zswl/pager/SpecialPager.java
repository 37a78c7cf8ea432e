/*
 * Shows the items of one special topic in a RecyclerView and delegates paging to the caller. The
 * constructor injects views, fills the adapter with the topic's first contents and sets item
 * clicks to open the detail screen. When the adapter asks for more rows it calls the registered
 * SpecialLoadMoreListener; the caller fetches the data and hands it back through setRefresh,
 * setLoadMore or setLoadMoreEnd.
 */
package com.ixretro.zswl.pager;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixretro.zswl.R;
import com.ixretro.zswl.adapter.Special2Adapter;
import com.ixretro.zswl.bean.SpecialBean;
import com.ixretro.zswl.utils.ActivityUtils;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SpecialPager extends BasePager {
    @ViewInject(R.id.rv_content)
    private RecyclerView mRvContent;
    private View rootView;
    private boolean isRefresh;
    private int page = 1;
    private Special2Adapter specialAdapter;
    private SpecialLoadMoreListener loadMoreListener;
    private Context context;
    private SpecialBean.DataBean dataBean;

    /**
     * mRvContent is filled by the injection call, so it is only usable after x.view().inject.
     */
    public SpecialPager(Context context, SpecialBean.DataBean dataBean) {

        this.context = context;
        this.dataBean = dataBean;
        rootView = View.inflate(context, R.layout.special_root_view, null);
        x.view().inject(this, rootView);
        specialAdapter = new Special2Adapter();
        mRvContent.setLayoutManager(new LinearLayoutManager(context));

        mRvContent.setAdapter(specialAdapter);
        specialAdapter.setNewData(dataBean.getContents());
        specialAdapter.notifyDataSetChanged();
        specialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialBean.DataBean.ContentsBean bean = specialAdapter.getData().get(position);
                // Opens the detail screen for the tapped item, taken from the adapter's current
                // data.
                ActivityUtils.startSpecialDetial(context, bean, 1);
            }
        });
        specialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requires a listener registered through getLoadMoreListener before the list
                // scrolls to its end, since the field is used here without a null check.
                loadMoreListener.LoadMore();
            }
        }, mRvContent);

    }


    public View getRootView() {
        return rootView;
    }


    public void setRefresh(SpecialBean.DataBean dataBean) {
        // Replaces all rows with the new contents.
        specialAdapter.setNewData(dataBean.getContents());

    }

    public void setLoadMore(SpecialBean.DataBean dataBean) {
        // New rows are appended; a batch of fewer than 20, for example 12, is taken as the last
        // page and ends loading, while 20 or more lets the next load trigger.
        specialAdapter.addData(dataBean.getContents());
        if (dataBean.getContents().size() < 20) {
            specialAdapter.loadMoreEnd();
        } else {
            specialAdapter.loadMoreComplete();
        }
    }


    /**
     * Stops further load-more requests without adding rows.
     */
    public void setLoadMoreEnd() {
        specialAdapter.loadMoreEnd();
    }


    /**
     * Registers the callback invoked when the adapter wants more rows; a later call replaces the
     * earlier listener.
     */
    public void getLoadMoreListener(SpecialLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface SpecialLoadMoreListener {
        void LoadMore();
    }
}

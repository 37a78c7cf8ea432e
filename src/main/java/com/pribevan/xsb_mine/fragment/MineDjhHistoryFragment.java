/*
 * Shows reading history as a paged list grouped by day, with a date row inserted wherever the day
 * changes. initView builds the adapter, starts loadingView and requests the first page. Refresh
 * and load-more go back through loadData(LoadType), which picks one of two endpoints by a stored
 * flag. Both endpoints hand their rows to calTime, which adds the date rows and appends
 * everything, while failures and empty batches end in onNoData. The page counter current is shared
 * by all of these paths.
 */
package com.pribevan.xsb_mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.melnefen.torvitix.djh.activity.video.DjhChannelVideoPlayerActivity;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.newsdetail.AppConfig;
import com.melnefen.torvitix.newsdetail.AppconfigBase;
import com.melnefen.torvitix.newsdetail.FootMarkListAdapter;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.bean.FormPage;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.adapter.MineFavouriteDjhAdapter;
import com.pribevan.xsb_mine.api.Api;
import com.pribevan.xsb_mine.presenter.MineFavouritePresenter;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_mine.utils.RouterUtil;
import com.pribevan.xsb_news_common.VideoPlayInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */
public class MineDjhHistoryFragment extends MineListFragment<MineFavouritePresenter> implements VideoPlayInterface, LoadingView.ReloadListener{

    /**
     * Adapter bound to mXrvData; the click handler and calTime read its rows, and onNoData checks
     * its count.
     */
    FootMarkListAdapter adapter;
    /**
     * One-based page number, read when each request is built; onFlash resets it to 1.
     */
    int current=1;
    /**
     * Button text for the empty layout; reLoad matches a tapped TextView against it.
     */
    public static final String GO_LOOK = "去阅读";

    @BindView(R2.id.lv_loading)
    LoadingView loadingView;



    @Override
    public void initView(View contentView, MineFavouritePresenter mPresenter) {
        super.initView(contentView, mPresenter);
        setAdapter();
        // setAdapter must run before the first request because both result paths read adapter, and
        // the spinner stays up until calTime or onNoData stops it.
        loadingView.startLoading();
        loadData(LoadType.LOAD);
    }

    private void setAdapter() {
        adapter = new FootMarkListAdapter(getMyContext());
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                // position is one past the mData index, so a tap at position 1 reads the first
                // row.
                ColunmNewsListBean bean = MineDjhHistoryFragment.this.adapter.mData.get(position - 1);
                // Type -1 opens the row's link and type 73 opens the video player; other types do
                // nothing.
                if(bean.getType() == -1) {
                    JumpUtils.activityJump(getActivity(), bean.getLink());
                }else if(bean.getType() == 73) {
                    Intent intent = new Intent();
                    intent.putExtra("item_data", AppconfigBase.getVideoBean(bean));
                    intent.setClass(getMyContext(), DjhChannelVideoPlayerActivity.class);
                    startActivity(intent);
                }
            }
        });
        mXrvData.setAdapter(adapter);
        mXrvData.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                // The page counter is advanced before the request and is rolled back if the
                // request fails or returns nothing.
                current++;
                loadData(LoadType.MORE);
            }

            @Override
            public void onFlash() {
                current = 1;
                loadData(LoadType.FLASH);
            }
        });
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return new MineFavouriteDjhAdapter();
    }

    @Override
    protected int getEmptyTitleRes() {
        return R.string.xsb_mine_favourite_empty;
    }

    @Override
    protected int getEmptyIcon() {
        return R.mipmap.default_page_empty_data;
    }

    @Override
    protected int getEmptyActionRes() {
        return 0;
    }

    @Override
    protected void loadData(Long id) {
    }
    /**
     * Requests page current with 20 records and maps each record into a ColunmNewsListBean before
     * calTime sees it.
     */
    private void getFormPost(LoadType loadType){
        BaseTask<RT<FormPage>> task = CreateTaskFactory.createService(Api.class).getAccountViewList(current,20);
        task.setCallback(new ApiCallback<RT<FormPage>>() {
            @Override
            public void onSuccess(RT<FormPage> data) {
                if (data != null && data.data != null) {
                    ArrayList<ColunmNewsListBean> list = new ArrayList<>();
                    int size = data.data.getPage().getRecords().size();
                    for (int i = 0; i < size; i++) {
                        ColunmNewsListBean unmNewsListBean = new ColunmNewsListBean();
                        unmNewsListBean.setTitle(data.data.getPage().getRecords().get(i).getTitle());
                        // The read time is parsed from yyyy-MM-dd HH:mm:ss to milliseconds and
                        // divided by 1000, so intime is in seconds; calTime multiplies by 1000
                        // again to get the day.
                        unmNewsListBean.setIntime((AppConfig.getFormatTimeMillis(data.data.getPage().getRecords().get(i).getReadTime(), "yyyy-MM-dd HH:mm:ss") / 1000));
                        unmNewsListBean.setCommentCount(data.data.getPage().getRecords().get(i).getCommentNum());
                        // postType 3 becomes type 24 and any other value becomes 70; below,
                        // coverType 0 puts the banner in face_1 and any other value puts it in
                        // face_2.
                        if (data.data.getPage().getRecords().get(i).getPostType() == 3) {
                            unmNewsListBean.setType(24);
                        } else {
                            unmNewsListBean.setType(70);
                        }

                        unmNewsListBean.setGtype(-1);
                        if (data.data.getPage().getRecords().get(i).getCoverType() == 0) {
                            unmNewsListBean.setFace_1(data.data.getPage().getRecords().get(i).getBannerUrl());
                        } else {
                            unmNewsListBean.setFace_2(data.data.getPage().getRecords().get(i).getBannerUrl());
                        }
                        unmNewsListBean.setLink(data.data.getPage().getRecords().get(i).getLinkUrl());
                        unmNewsListBean.setReleaseTime((AppConfig.getFormatTimeMillis(data.data.getPage().getRecords().get(i).getAuditPassTime(), "yyyy-MM-dd HH:mm:ss") / 1000));
                        list.add(unmNewsListBean);
                    }

                    calTime(list,loadType);
                } else {
                    calTime(null, loadType);
                }
            }

            @Override
            public void onCancel() {
            }

            // Errors are logged and then handled like an empty page, including the rollback of
            // current on load-more.
            @Override
            public void onError(String errorMsg, int errorCode) {
                LogUtils.logErrorLong(errorMsg);
                onNoData(loadType);
            }
        });

        task.exe();
    }
        /**
         * The enableH5Forum preference, true when unset, routes to getFormPost; otherwise the
         * fusion history endpoint is called with the same counter, and its list goes to calTime as
         * is.
         */
        public void loadData(final LoadType loadType) {

            if(SPUtil.get().getBoolean("enableH5Forum",true)){
                getFormPost(loadType);
                return;
            }

        BaseTask<List<ColunmNewsListBean>> task = CreateTaskFactory.createService(com.pribevan.xsb_mine.api.Api.class).getFusionHistoryNews( current);
        task.setCallback(new ApiCallback<List<ColunmNewsListBean>>() {
            @Override
            public void onSuccess(List<ColunmNewsListBean> data) {
                calTime(data,loadType);

            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                onNoData(loadType);
            }
        });
        task.exe();
    }

    private void onNoData(LoadType loadType) {
        if (loadType == LoadType.MORE) {
            current--;
        }
        loadingView.stopLoading();
        mXrvData.stopFlashOrLoad(loadType);//停止刷新
        // The empty layout appears only when no rows remain, so a failed load-more keeps the rows
        // already on screen.
        if (adapter.dataCount() == 0) {
            showErrorLayout();
        }
    }
    /**
     * Inserts a date row before each item whose yyyy.MM.dd day differs from the row before it,
     * then appends the batch. The first item is compared with the adapter's last row, so a day
     * group continues across pages.
     */
    private void calTime(List<ColunmNewsListBean> datas,final LoadType loadType){
        if (datas == null) {
            datas = new ArrayList<>();
        }
        if (loadType == LoadType.FLASH) {
            adapter.clearAll();
        }
        // On an empty adapter, including one just cleared by a refresh, the leading date row takes
        // the first item's time. The i == 0 comparison below then finds the same day, and it
        // always has a last row to read.
        if (datas != null && !datas.isEmpty() && adapter.dataCount() == 0) {
            // 加日期
            ColunmNewsListBean newsListBean = new ColunmNewsListBean();
            newsListBean.setFootMarkTime(true);
            newsListBean.setIntime(datas.get(0).getIntime());
            adapter.addData(newsListBean);
        }
        // A null datas, from a request that succeeds with no body, is treated as an empty batch.
        for (int i = 0; i < datas.size(); i++) {
            // Casting to long before multiplying keeps the seconds-to-milliseconds step in 64-bit
            // arithmetic.
            String  time = AppconfigBase.getLongTime(((long) datas.get(i).getIntime()) * 1000, "yyyy.MM.dd");
            String time2;
            if(i==0){
                time2 =  AppconfigBase.getLongTime(((long)adapter.getItem(adapter.getItemCount()-1).getIntime()) * 1000, "yyyy.MM.dd");
            }else{
                time2 =  AppconfigBase.getLongTime(((long) datas.get(i-1).getIntime()) * 1000, "yyyy.MM.dd");
            }
            if (!time2.equals(time)) {
                ColunmNewsListBean newsListBean = new ColunmNewsListBean();
                newsListBean.setFootMarkTime(true);
                newsListBean.setIntime(datas.get(i).getIntime());
                // The date row takes index i and pushes the item to i + 1, and the extra increment
                // skips that item. With days A, A, B after a last row on A, one row goes in before
                // B, and the next pass compares against that B item.
                datas.add(i, newsListBean);
                i++;
            }
        }
        // An empty batch ends the refresh or load animation, stops loadingView and shows the
        // empty layout when the list has no rows.
        if(datas.isEmpty()){
            mXrvData.notifyComplete(loadType, datas,false);
            onNoData(loadType);

        } else {
            adapter.addData(datas);
            adapter.notifyDataSetChanged();
            loadingView.stopLoading();
            mXrvData.notifyComplete(loadType, datas,true);
            mXrvData.stopFlashOrLoad(loadType);//停止刷新
        }
    }
    /**
     * The GO_LOOK button opens the main activity route, finishes the host activity and returns
     * false; any other TextView reloads with LoadType.LOAD and returns true.
     */
    @Override
    public boolean reLoad(View v) {
        if (v instanceof TextView) {
            if (TextUtils.equals(GO_LOOK, ((TextView) v).getText())) {
                RouterUtil.startActivity(this,getString(R.string.main_activity_path_withParams));
                getActivity().finish();
            } else {
                loadData(LoadType.LOAD);
                return true;
            }
        }
        return false;
    }

    /**
     * Passing GO_LOOK and this fragment sends the button's tap into reLoad's first branch.
     */
    public void showErrorLayout() {
        RecyclerViewUtil.showErrorLayout(loadingView, 0, R.mipmap.defaultpage_history,
                "历史睡了，时间醒着", GO_LOOK, this);
    }


    /**
     * Null until initView has called setAdapter.
     */
    public FootMarkListAdapter getAdatper() {
        return adapter;
    }

}

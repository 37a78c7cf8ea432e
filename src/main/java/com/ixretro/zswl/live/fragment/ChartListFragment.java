/*
 * Polls the comments API for one content id every five seconds and shows the comments in a
 * RecyclerView through ChatListAdapter. A Timer posts message 1 to mHandler, which starts each
 * request from the Handler's thread. Until a full-list load returns at least one item, every tick
 * repeats that full load. After that, each tick asks only for comments newer than lastId and
 * inserts them at the top. Polling starts only when arguments are present, and onDestroy cancels
 * the timer.
 */
package com.ixretro.zswl.live.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.adapter.ChatListAdapter;
import com.ixretro.zswl.bean.ChartBean;
import com.ixretro.zswl.fagment.BaseV4Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ChartListFragment extends BaseV4Fragment {

    @ViewInject(R.id.rv_content)
    RecyclerView mRvContent;

    private ChatListAdapter adapter;
    private List<ChartBean.Data> dataList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Content id read from the "id" argument and used in both request URLs.
     */
    private int id;
    /**
     * Never changed here, so the full-list request always asks for page 1 with a page size of
     * 1000.
     */
    private int page = 1;
    private int lastId; //最新一条记的id
    private Timer timer;
    /**
     * Set to true only after a full load returns data, which switches polling to the incremental
     * request; it is never set back to false.
     */
    private boolean isGetNew = false; //是否每次获取最新的数据

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_chart_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        x.view().inject(this, view);
        dataList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRvContent.setLayoutManager(linearLayoutManager);
        adapter = new ChatListAdapter(getContext());
        mRvContent.setAdapter(adapter);
        // dataList is handed to the adapter before any data arrives; getChartList later clears and
        // refills this same list object.
        adapter.setNewData(dataList);
        // Without arguments no id is read and the timer never starts, so the list stays empty.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
            setTimerCirculation();
        }

    }

    private void getChartList() {
        RequestParams params = new RequestParams("http://api.app.example/"
                + "api/comments/list?content_type=1&content_id=" + id + "&is_admin=0&page_size=1000&page=" + page);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ChartBean chartBean = new Gson().fromJson(result, ChartBean.class);
                // A 200 with an empty list leaves isGetNew false, so the next tick repeats the
                // full load.
                if (chartBean.getStatus_code() == 200) {
                    if (chartBean.getData().size() > 0) {
                        dataList.clear();
                        dataList.addAll(chartBean.getData());
                        adapter.notifyDataSetChanged();
                        // The first element of the response is taken as the newest record and
                        // becomes the starting point for incremental requests.
                        lastId = chartBean.getData().get(0).getId();
                        isGetNew = true;
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the fragment; the Timer thread posts here instead of starting requests itself.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (isGetNew) {
                        getChartNewList();
                        Log.d("CHART_LIST", "----getChartNewList");
                    } else {
                        getChartList();
                        Log.d("CHART_LIST", "----getChartList");
                    }
                    break;
            }
        }
    };

    /**
     * 获取最新数据接口
     */

    private void getChartNewList() {
        // lastId has always been set by a successful full load before this runs, since isGetNew,
        // which selects this call in the handler, becomes true only in that same success branch.
        RequestParams params = new RequestParams("http://api.app.example/"
                + "api/comments/owns?content_id=" + id + "&content_type=1&last_id=" + lastId);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ChartBean chartBean = new Gson().fromJson(result, ChartBean.class);
                if (chartBean.getStatus_code() == 200) {
                    if (chartBean.getData() != null && chartBean.getData().size() > 0 && !chartBean.getData().isEmpty()) {

                        // Items are inserted at index 0 from last to first, so the first element
                        // of the response ends up on top of the list.
                        for (int i = chartBean.getData().size() - 1; i >= 0; i--) {
                            adapter.addData(0, chartBean.getData().get(i));
                        }
                        adapter.notifyDataSetChanged();
                        // lastId moves to the first element of this response, e.g. a response
                        // whose first id is 103 makes the next tick ask with last_id 103.
                        lastId = chartBean.getData().get(0).getId();
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 定时监测
     */

    private void setTimerCirculation() {
        timer = new Timer();
        // The first run comes after 1 ms and then every 5000 ms at a fixed rate; each run only
        // posts message 1.
        timer.scheduleAtFixedRate(new MyTask(), 1, 5000);
    }

    private class MyTask extends TimerTask {
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer is null when no arguments were given, because setTimerCirculation is only called
        // in that case; cancelling stops further ticks.
        if (timer != null) {
            timer.cancel();
        }
    }
}

/*
 * Shows the comments for one content id and reloads them every 30 seconds. initView reads id, url
 * and name from the arguments, creates the adapter, fetches once and starts a Timer. Each timer
 * tick posts message 1 to a Handler that calls getChartList on the looper of the thread that built
 * the fragment. Each successful response replaces the adapter's data. onDestroy cancels the timer.
 */
package com.ixretro.zswl.live.fragment;

import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.adapter.LiveRoomAdapter;
import com.ixretro.zswl.bean.ChartBean;
import com.ixretro.zswl.fagment.BaseV4Fragment;
import com.ixretro.zswl.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LiveRoomFragment extends BaseV4Fragment {

    @ViewInject(R.id.rv_content)
    RecyclerView mRvContent;

    private LiveRoomAdapter adapter;

    /**
     * page is never changed in this class, so every request asks for page 1.
     */
    private int page = 1;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_chart_list;
    }

    @Override
    protected void initData() {

    }

    private int id;
    private String url;
    private String name;

    @Override
    protected void initView(View view) {
        x.view().inject(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvContent.setLayoutManager(linearLayoutManager);
        // Without arguments, id stays 0 and url and name stay null.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
            url = getArguments().getString("url");
            name = getArguments().getString("name");

        }
        adapter = new LiveRoomAdapter(getContext(), name, url);
        mRvContent.setAdapter(adapter);

        getChartList();
        setTimerCirculation();
    }

    private void getChartList() {
        // Up to 100 comments for content type 1 and this fragment's id.
        RequestParams requestParams = new RequestParams("http://portal.media-two.example/api/comments/list?content_type=1&content_id=" + id + "&is_admin=1&page_size=100&page=" + page);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ChartBean chartBean = gson.fromJson(result, ChartBean.class);
                // A status other than 200 shows the server message and keeps the current list.
                if (chartBean.getStatus_code() == 200) {
                    adapter.setNewData(chartBean.getData());
                } else {
                    ToastUtil.showToast(chartBean.getMessage());
                }

            }

            // Errors are ignored; the next timer tick tries again.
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

    private class MyTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer thread and only posts a message, so the request and the adapter
            // update start from the Handler.
            mHandler.sendEmptyMessage(1);
        }

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getChartList();
            }
        }
    };
    private Timer timer;

    /**
     * The first tick fires after 1 ms, so together with initView's direct call the list is fetched
     * twice at start, then at a fixed rate every 30000 ms.
     */
    private void setTimerCirculation() {
        // 创建定时器
        timer = new Timer();
        // 设置定时器第一次执行的时间和时间间隔
        timer.scheduleAtFixedRate(new MyTask(), 1, 30 * 1000);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks; a message already posted to mHandler can still run.
        timer.cancel();
    }
}

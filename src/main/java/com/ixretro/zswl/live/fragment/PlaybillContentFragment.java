/*
 * Shows one channel's program guide in a RecyclerView, marks the entries the user has reserved,
 * and turns row taps into play, reserve or cancel requests sent over HTTP with xUtils. initView
 * reads the fragment arguments. If a login token is stored, it first fetches the reserved list;
 * otherwise it shows the guide directly. Either way it ends by setting the adapter data and
 * scrolling to the entry that covers the current time. A tap on a row calls getLiveUrl, which
 * resolves a stream address and hands a live or playback m3u8 URL to the listener registered
 * through setAdapterClick. From onResume until onDestroy, a Timer posts a message every 30 seconds
 * so the handler redraws the list.
 */
package com.ixretro.zswl.live.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.ZSNCApplication;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.adapter.PlayBillContentAdapter;
import com.ixretro.zswl.bean.BaseBean;
import com.ixretro.zswl.bean.LiveUrlBean;
import com.ixretro.zswl.bean.PlayBillBean;
import com.ixretro.zswl.bean.ProgramsListBean;
import com.ixretro.zswl.fagment.BaseV4Fragment;
import com.ixretro.zswl.utils.LiveUrlUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.TimeUtils;
import com.ixretro.zswl.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class PlaybillContentFragment extends BaseV4Fragment {
    @ViewInject(R.id.rv_content)
    RecyclerView mRvContent;


    private int type;
    /**
     * Comes from the "id" argument and is sent unchanged as content_id when a program is reserved.
     */
    private int content_id;
    /**
     * Taken from the first guide entry's liveid, and then used by every play, reserve, cancel and
     * list request, whichever row was tapped.
     */
    private String channelid;
    private String types;
    /**
     * Guide entries passed as the "list" argument; getProgramsList sets check flags on these same
     * objects before they are handed to the adapter.
     */
    private ArrayList<PlayBillBean.Data> groups;
    private GetAdaptetClickListener listener;
    /**
     * Receives the final playable m3u8 address, whether it points to the live stream or a built
     * playback URL.
     */
    public interface GetAdaptetClickListener {
        void onClick(String m3u8);
    }
    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View rootView) {
        x.view().inject(this, rootView);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PlayBillContentAdapter();
        mRvContent.setAdapter(adapter);
        if (getArguments() != null) {
            content_id = getArguments().getInt("id");
            // Appending "" means a missing "type" argument becomes the text "null", which the
            // check below maps to type 1.
            types = getArguments().getString("type")+"";
            groups= (ArrayList<PlayBillBean.Data>) getArguments().getSerializable("list");
            if (groups!=null && !groups.isEmpty()){
                channelid=groups.get(0).getLiveid();
                // Only a non-empty Zscn token triggers the reserved-programs request; without it
                // the guide is shown with no reservation marks.
                if (PreferencesUtil.getTokenZscn(getContext())!=null && !PreferencesUtil.getTokenZscn(getContext()).isEmpty()){
                    getProgramsList(channelid);
                }else {
                    adapter.setNewData(groups);
                    mRvContent.scrollToPosition(getNowPos());
                }
            }
        }
        // "tv" maps to content_type 0 and any other value to 1; the result is sent by
        // commitPrograms.
        if (types.equals("tv")){//type（0 电视节目，1 其他节目）
            type=0;
        }else {
            type=1;
        }
        adapter.setOnIitemClick(new PlayBillContentAdapter.OnAdapterClickListener() {
            @Override
            public void onClick(int postion, boolean isLive) {
                try {
                    // The tapped row's start and end times are passed along so a playback URL can
                    // be built; a live play ignores them.
                    getLiveUrl(isLive,adapter.getData().get(postion).getStart_time(),adapter.getData().get(postion).getEnd_time());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelSubscribe(int postion) {
                //取消订阅
                if (PreferencesUtil.getToken(getContext())!=null){
                    deletePrograms(channelid,adapter.getData().get(postion).getStart_time());
                }else {
                    startActivity(new Intent(getContext(), LoginOrRegisterActivity.class));
                }
            }

            @Override
            public void onCommitSubscribe(int postion) {
                //预约节目
                if (PreferencesUtil.getToken(getContext())!=null){
                    commitPrograms(type,adapter.getData().get(postion).getName(),content_id, channelid,adapter.getData().get(postion).getStart_time());

                }else {
                    startActivity(new Intent(getContext(), LoginOrRegisterActivity.class));

                }
            }
        });

    }
    /**
     * Built on the thread that creates the fragment, so the Timer thread's what=1 message makes
     * notifyDataSetChanged run on that looper instead of on the timer thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){

        @Override

        public void handleMessage(Message msg) {
            if(msg.what==1){

                adapter.notifyDataSetChanged();
            }
        }
    };
    private Timer timer;
    private PlayBillContentAdapter adapter;
    public void setAdapterClick(GetAdaptetClickListener listener){
        this.listener=listener;
    }

    /**
     * Guarded because the adapter only exists after initView has run.
     */
    public void setCancelSelect() {
        if (adapter != null) {
            adapter.cancelSelectItem();
        }
    }

    private void getLiveUrl(boolean isLive, String startTime, String endTime) throws UnsupportedEncodingException {
        String baseUrl = "http://media.broadcaster.example/apiv3.2.3/m3u8.php?token=";
        // The token in the query comes from LiveUrlUtils, built from channelid and the app id
        // constant.
        String url = baseUrl + LiveUrlUtils.getLiveToken(channelid, "LIVE_APP_ID");
        final RequestParams requestParams = new RequestParams(url);
        Log.e("getLiveUrl9999999999",baseUrl + "");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LiveUrlBean liveUrlBean = new Gson().fromJson(result, LiveUrlBean.class);
                // Only status 1 is handled; any other status ends silently, with no toast and no
                // playback.
                switch (liveUrlBean.getStatus()) {
                    case 1://如果返回正常状态

                        //判断播放的是直播还是回看
                            if (isLive){
                                listener.onClick(liveUrlBean.getAddress());
                            }else {
                                // The playback address joins the tss path segment with the values
                                // TimeUtils.getStringToDate returns for the start and end times,
                                // parsed in "yyyy-MM-dd HH:mm:ss" form, separated by a comma and
                                // ending in .m3u8.
                                String playBackUrl = "http://play.broadcaster.example/" + liveUrlBean.getTss() + "/"+TimeUtils.getStringToDate(startTime,"yyyy-MM-dd HH:mm:ss")+","+TimeUtils.getStringToDate(endTime,"yyyy-MM-dd HH:mm:ss")+".m3u8";
                                listener.onClick(playBackUrl);
                            }

                        break;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast("获取播放地址失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void commitPrograms(int type, String name, int content_id, String channelid, String start_time) {
        // Title, liveid, time and token go through Uri.encode, so the spaces and colons in
        // start_time survive inside the query string.
        String str = "http://app.broadcaster.example/api/programs/commit?content_type=" + type + "&title=" + Uri.encode(name) + "&content_id=" + content_id + "&liveid=" + Uri.encode(channelid) + "&time=" + Uri.encode(start_time) + "&token=" + Uri.encode(PreferencesUtil.getToken(getContext()));
        final RequestParams params = new RequestParams(str);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                // Only status_code 200 redraws the list and confirms; any other code gives no
                // feedback.
                if (baseBean.getStatus_code()==200){
                    adapter.notifyDataSetChanged();
                    ToastUtil.showToast("预约成功");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                ToastUtil.showToast("预约失败");

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void deletePrograms(String channelid, String start_time) {
        // Unlike commitPrograms, these values are appended without Uri.encode, so start_time goes
        // into the query exactly as stored.
        String str = "http://app.broadcaster.example/api/programs/delete?liveid=" + channelid + "&time=" + start_time + "&token=" + PreferencesUtil.getToken(getContext());
        final RequestParams params = new RequestParams(str);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                if (baseBean.getStatus_code()==200){
                    adapter.notifyDataSetChanged();
                    ToastUtil.showToast("取消成功");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                ToastUtil.showToast("取消失败");

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取预约节目列表
     * @param liveid
     */
    private void getProgramsList(String liveid) {
        // Uses the Zscn token, the same one initView checked before calling this.
        String str = "http://app.broadcaster.example/api/programs/list?liveid=" + liveid + "&token=" + PreferencesUtil.getTokenZscn(getContext());
        final RequestParams params = new RequestParams(str);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                ProgramsListBean baseBean = gson.fromJson(s, ProgramsListBean.class);
                switch (baseBean.getStatus_code()){
                    case 200:
                        // Marks each guide entry whose start_time exactly equals a reserved
                        // program's time; a duplicate reservation just sets the same flag to true
                        // again.
                        for (int i=0;i<baseBean.getData().size();i++){
                            for (int j=0;j<groups.size();j++){
                                if (groups.get(j).getStart_time().equals(baseBean.getData().get(i).getTime())){
                                    groups.get(j).setCheck(true);
                                }
                            }
                        }
                        adapter.setNewData(groups);
                        mRvContent.scrollToPosition(getNowPos());
                        break;
                    // 404 is treated as an expired session: stored preferences are cleared and the
                    // login screen opens, and the guide is not filled on this path.
                    case 404:
                        ToastUtil.showToast("登录超时,请重新登录");
                        //清空本地存储的用户信息
                        PreferencesUtil.clearall(ZSNCApplication.getContext());
                        startActivity(new Intent(getActivity(), LoginOrRegisterActivity.class));
                        break;
                    // Any other status still shows the guide, only without reservation marks.
                    default:
                        adapter.setNewData(groups);
                        mRvContent.scrollToPosition(getNowPos());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // On a network or parse error the guide is still shown unmarked, so the list does
                // not stay empty.
                adapter.setNewData(groups);
                mRvContent.scrollToPosition(getNowPos());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setTimerCirculation();
    }

    /**
     * 打开定时器,执行定时任务
     */
    private void setTimerCirculation() {
        // Cancels any earlier timer, so each onResume leaves just one timer running.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first run comes after 1 ms and then every 30000 ms; fixed-rate scheduling runs
        // missed ticks back to back after a delay.
        timer.scheduleAtFixedRate(new MyTask(), 1, 30 * 1000);
    }

    /*
    * 定义定时任务
    * */
    private class MyTask extends java.util.TimerTask {
        @Override
        public void run() {

            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and clearing the timer here ends the periodic messages once the fragment is
        // destroyed.
        if (timer != null) {
            //停止定时任务
            timer.cancel();
            timer = null;
        }
    }
    /**
     * Returns the index of the first entry whose time span contains the current time, compared as
     * HHmm integers, or 0 if none matches. For a start_time of the form "yyyy-MM-dd 19:30:00",
     * deleting the first 11 characters leaves "19:30:00", keeping 5 gives "19:30", and removing
     * the colon gives 1930. At 19:45 the current value is 1945, so an entry running from 1930 to
     * 2000 matches. An entry that crosses midnight, such as 2330 to 0030, has start greater than
     * end and never matches.
     */
    private int getNowPos() {
        //获取当前时间
        for (int i = 0; i < adapter.getData().size(); i++) {
            SimpleDateFormat sdf = new SimpleDateFormat("HHmm");
            int str = Integer.valueOf(sdf.format(new Date(System.currentTimeMillis())));
            StringBuilder sb1 = new StringBuilder(adapter.getData().get(i).getStart_time());
            sb1.replace(0,11,"");
            // Keeps only the first five characters, the HH:mm part, for the comparison below.
            sb1.replace(5,adapter.getData().get(i).getStart_time().length(),"");

            StringBuilder sb2 = new StringBuilder(adapter.getData().get(i).getEnd_time());
            sb2.replace(0,11,"");
            // The end time is cut at the start time's length, which gives the same five-character
            // HH:mm when both times share the same format.
            sb2.replace(5,adapter.getData().get(i).getStart_time().length(),"");
            int start = Integer.valueOf(sb1.toString().replaceAll(":", ""));
            int end = Integer.valueOf(sb2.toString().replaceAll(":", ""));
            if (start <= str && str <= end) {
                return i;
            }
        }
        return 0;
    }
}

/*
 * Shows a TV or radio program schedule split into day tabs, each backed by its own
 * PlaybillContentFragment swapped into one container. After initView reads the arguments, initData
 * fetches the schedule from the passed address, reshapes the wrapped response into JSON, and
 * transactionData sorts programs into per-day lists by the month-day in their start time. The
 * first program's live id is then resolved into a stream address by a second request and handed to
 * the host through GetFirstLiveUrl, or GetUrlFailed when that fails; clicks inside any day list go
 * out through GetSelectLiveUrl. The host must register all three callbacks before responses or
 * clicks arrive, since they are called directly.
 */
package com.ixretro.zswl.live.fragment;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.LiveUrlBean;
import com.ixretro.zswl.bean.PlayBillBean;
import com.ixretro.zswl.fagment.BaseV4Fragment;
import com.ixretro.zswl.utils.LiveUrlUtils;
import com.ixretro.zswl.utils.TimeUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 电视台、电台节目单
 */

public class PlaybillFragment extends BaseV4Fragment {
    /**
     * Bound by x.view().inject in initView; transactionData adds the day tabs to it.
     */
    @ViewInject(R.id.first_tpd)
    TabLayout mTab;
    /**
     * Placeholder image, made visible when the schedule is empty, when no program falls in the
     * shown days, or when the playbill request fails.
     */
    @ViewInject(R.id.iv_content)
    ImageView mIvContent;
    /**
     * Set through getUrl(...); receives the program string from a click in any of the seven day
     * lists.
     */
    private GetSelectLiveUrl getSelectLiveUrl;

    /**
     * Set through getFirstUrl; receives the stream address resolved for the first program of the
     * schedule.
     */
    private GetFirstLiveUrl getFirstLiveUrl;
    /**
     * Set through getUrlFailed; called when no stream address can be produced for the first
     * program.
     */
    private GetUrlFailed getUrlFailed;
    private FragmentManager fragmentManager;
    /**
     * Created in initView, but setFragment begins a fresh transaction on every call because a
     * committed transaction cannot be reused.
     */
    private FragmentTransaction transaction;
    /**
     * One content fragment per day tab: in broadcast mode 1 to 7 map to Monday through Sunday,
     * otherwise only 1 to 3 are used, for today, tomorrow and the day after.
     */
    private PlaybillContentFragment fragment_1;
    private PlaybillContentFragment fragment_2;
    private PlaybillContentFragment fragment_3;
    private PlaybillContentFragment fragment_4;
    private PlaybillContentFragment fragment_5;
    private PlaybillContentFragment fragment_6;
    private PlaybillContentFragment fragment_7;

    /**
     * Per-day program lists, filled by transactionData and handed to the matching fragment by
     * setFragment.
     */
    private ArrayList<PlayBillBean.Data> mList_1;
    private ArrayList<PlayBillBean.Data> mList_2;
    private ArrayList<PlayBillBean.Data> mList_3;
    private ArrayList<PlayBillBean.Data> mList_4;
    private ArrayList<PlayBillBean.Data> mList_5;
    private ArrayList<PlayBillBean.Data> mList_6;
    private ArrayList<PlayBillBean.Data> mList_7;

    /**
     * type picks the weekly "broadcast" layout or the three-day layout, url is the playbill
     * address from the "programs" argument, and id is forwarded to every content fragment. These
     * defaults stay only when no argument Bundle is given.
     */
    private String type = "";
    private String url = "";
    private int id = -1;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_playbill;
    }

    @Override
    protected void initView(View rootView) {
        // Injection must come first so mTab and mIvContent are non-null before anything below
        // touches them.
        x.view().inject(this, rootView);
        fragmentManager = getFragmentManager();
        transaction = fragmentManager.beginTransaction();

        if (null != getArguments()) {
            type = getArguments().getString("type");
            url = getArguments().getString("programs");
            id = getArguments().getInt("id");
            Log.e("数据",type+" "+url+" "+id);
        }

        // Fragments and their listeners exist before initData starts the request, because the
        // response handler fills lists and shows fragments created here.
        initFragment();
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        mList_1 = new ArrayList<>();
        mList_2 = new ArrayList<>();
        mList_3 = new ArrayList<>();
        mList_4 = new ArrayList<>();
        mList_5 = new ArrayList<>();
        mList_6 = new ArrayList<>();
        mList_7 = new ArrayList<>();

        fragment_1 = new PlaybillContentFragment();
        fragment_2 = new PlaybillContentFragment();
        fragment_3 = new PlaybillContentFragment();
        fragment_4 = new PlaybillContentFragment();
        fragment_5 = new PlaybillContentFragment();
        fragment_6 = new PlaybillContentFragment();
        fragment_7 = new PlaybillContentFragment();

        // Each listener forwards the clicked program to getSelectLiveUrl and calls setCancelSelect
        // on the other six fragments, so a selection in one day tab clears the others. The seven
        // blocks differ only in which fragment is skipped.
        fragment_1.setAdapterClick(new PlaybillContentFragment.GetAdaptetClickListener() {
            @Override
            public void onClick(String str) {
                getSelectLiveUrl.getUrl(str);
                fragment_2.setCancelSelect();
                fragment_3.setCancelSelect();
                fragment_4.setCancelSelect();
                fragment_5.setCancelSelect();
                fragment_6.setCancelSelect();
                fragment_7.setCancelSelect();
            }
        });
        fragment_2.setAdapterClick(new PlaybillContentFragment.GetAdaptetClickListener() {
            @Override
            public void onClick(String str) {
                getSelectLiveUrl.getUrl(str);
                fragment_1.setCancelSelect();
                fragment_3.setCancelSelect();
                fragment_4.setCancelSelect();
                fragment_5.setCancelSelect();
                fragment_6.setCancelSelect();
                fragment_7.setCancelSelect();
            }
        });
        fragment_3.setAdapterClick(new PlaybillContentFragment.GetAdaptetClickListener() {
            @Override
            public void onClick(String str) {
                getSelectLiveUrl.getUrl(str);
                fragment_1.setCancelSelect();
                fragment_2.setCancelSelect();
                fragment_4.setCancelSelect();
                fragment_5.setCancelSelect();
                fragment_6.setCancelSelect();
                fragment_7.setCancelSelect();
            }
        });
        fragment_4.setAdapterClick(new PlaybillContentFragment.GetAdaptetClickListener() {
            @Override
            public void onClick(String str) {
                getSelectLiveUrl.getUrl(str);
                fragment_1.setCancelSelect();
                fragment_2.setCancelSelect();
                fragment_3.setCancelSelect();
                fragment_5.setCancelSelect();
                fragment_6.setCancelSelect();
                fragment_7.setCancelSelect();
            }
        });
        fragment_5.setAdapterClick(new PlaybillContentFragment.GetAdaptetClickListener() {
            @Override
            public void onClick(String str) {
                getSelectLiveUrl.getUrl(str);
                fragment_1.setCancelSelect();
                fragment_2.setCancelSelect();
                fragment_3.setCancelSelect();
                fragment_4.setCancelSelect();
                fragment_6.setCancelSelect();
                fragment_7.setCancelSelect();
            }
        });
        fragment_6.setAdapterClick(new PlaybillContentFragment.GetAdaptetClickListener() {
            @Override
            public void onClick(String str) {
                getSelectLiveUrl.getUrl(str);
                fragment_1.setCancelSelect();
                fragment_2.setCancelSelect();
                fragment_3.setCancelSelect();
                fragment_4.setCancelSelect();
                fragment_5.setCancelSelect();
                fragment_7.setCancelSelect();
            }
        });
        fragment_7.setAdapterClick(new PlaybillContentFragment.GetAdaptetClickListener() {
            @Override
            public void onClick(String str) {
                getSelectLiveUrl.getUrl(str);
                fragment_1.setCancelSelect();
                fragment_2.setCancelSelect();
                fragment_3.setCancelSelect();
                fragment_4.setCancelSelect();
                fragment_5.setCancelSelect();
                fragment_6.setCancelSelect();
            }
        });
    }

    @Override
    protected void initData() {
        getListData();
    }

    /**
     * 网络框架获取节目单信息
     */
    private void getListData() {

        // Seconds since the epoch, sent as a timestamp query parameter on the playbill address.
        long unixTime = new Date().getTime() / 1000;
        long timestamp = Math.round(unixTime);

        String requestUrl = url + "?timestamp=" + timestamp;
        Log.e("PLAY_BILL",requestUrl);
        RequestParams params = new RequestParams(requestUrl);
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {


                // The first 14 characters of the body become a "{jsonp_program:" key, the final
                // character becomes "}", and every ")" is then removed, so the wrapped array turns
                // into a JSON object Gson can map onto PlayBillBean. The length in the second
                // replace is read after the first replace has run.
                StringBuilder stringBuilder = new StringBuilder(result);
                stringBuilder.replace(0, 14, "{jsonp_program:").replace(stringBuilder.length() - 1,
                        stringBuilder.length(), "}");
                Gson gson = new Gson();
                PlayBillBean playBillBean = gson.fromJson(stringBuilder.toString().replace(")", ""),
                        PlayBillBean.class);
                // An empty list shows the placeholder; any other result, including a missing list,
                // hides it.
                if (null != playBillBean.getJsonp_program() && playBillBean.getJsonp_program().size() == 0) {
                    mIvContent.setVisibility(View.VISIBLE);
                } else {
                    mIvContent.setVisibility(View.GONE);
                }
                // With an empty list the tabs are still built, then failure is reported because
                // there is no first program to resolve.
                if (null != playBillBean && null != playBillBean.getJsonp_program()) {
                    transactionData(playBillBean);
                    if (!playBillBean.getJsonp_program().isEmpty()) {
                        try {
                            // The first program of the whole response, whatever day it belongs to,
                            // chooses the stream that getLiveUrl resolves.
                            getLiveUrl("" + playBillBean.getJsonp_program().get(0).getLiveid());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            getUrlFailed.getUrl();
                        }
                    } else {
                        getUrlFailed.getUrl();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed playbill request only shows the placeholder; no failure callback is
                // made here.
                mIvContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        };
        // Asynchronous; the callbacks above run after initData has returned.
        org.xutils.x.http().get(params, callback);
    }

    /**
     * 处理获取的数据
     *
     * @param playBillBean 数据javabean
     */
    private void transactionData(PlayBillBean playBillBean) {
        // "MM-dd" is the day key compared with the slice taken from each start time; cal is only
        // used by the three-day branch.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Calendar cal = Calendar.getInstance();

        switch (type) {
            case "broadcast":
                mTab.addTab(mTab.newTab().setText("周一"), 0);
                mTab.addTab(mTab.newTab().setText("周二"), 1);
                mTab.addTab(mTab.newTab().setText("周三"), 2);
                mTab.addTab(mTab.newTab().setText("周四"), 3);
                mTab.addTab(mTab.newTab().setText("周五"), 4);
                mTab.addTab(mTab.newTab().setText("周六"), 5);
                mTab.addTab(mTab.newTab().setText("周日"), 6);
                // Treated as a 1-based weekday in tab order, so tab number - 1 is selected
                // explicitly; when it is 0 no explicit selection happens and no fragment is
                // attached below.
                int number = TimeUtils.numStringToInt(TimeUtils.getWeek(new Date(System.currentTimeMillis()))
                        .replaceAll("周", ""));
                if (number != 0) {
                    mTab.getTabAt(number - 1).select();
                }

                // Maps tab index to the "MM-dd" of that weekday in the current week. This loop
                // fills past days: on a Wednesday number is 3, so keys 0 and 1 get today minus 2
                // and minus 1.
                Map<Integer, String> mMap = new HashMap();
                for (int i = 0; i < number - 1; i++) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, i - (number - 1));
                    String dateString = sdf.format(calendar.getTime());
                    mMap.put(i, dateString);
                }
                int mapSize = mMap.size();
                // Fills the rest from today forward: with mapSize 2, i runs 0 to 4 and keys 2 to 6
                // get today plus 0 to 4, Wednesday to Sunday. When number is 0 the first loop is
                // skipped and keys 0 to 6 hold today plus 0 to 6.
                for (int i = 0; i < 7 - mapSize; i++) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, i);
                    String dateString = sdf.format(calendar.getTime());
                    mMap.put(i + mapSize, dateString);
                }

                for (int j = 0; j < playBillBean.getJsonp_program().size(); j++) {
                    StringBuilder stringBuilder = new StringBuilder(playBillBean.getJsonp_program().get(j).getStart_time());
                    // Keeps characters 5 to 10 and strips spaces; for a "yyyy-MM-dd HH:mm:ss"
                    // start time this leaves "MM-dd", the same form as the map values. The seven
                    // keys hold distinct days, so a program joins at most one list and programs
                    // outside this week are dropped.
                    stringBuilder.replace(11, stringBuilder.length(), "").replace(0, 5, "");
                    String timeStr = stringBuilder.toString().replaceAll(" ", "");
                    if (mMap.get(0).equals(timeStr))
                        mList_1.add(playBillBean.getJsonp_program().get(j));
                    if (mMap.get(1).equals(timeStr))
                        mList_2.add(playBillBean.getJsonp_program().get(j));
                    if (mMap.get(2).equals(timeStr))
                        mList_3.add(playBillBean.getJsonp_program().get(j));
                    if (mMap.get(3).equals(timeStr))
                        mList_4.add(playBillBean.getJsonp_program().get(j));
                    if (mMap.get(4).equals(timeStr))
                        mList_5.add(playBillBean.getJsonp_program().get(j));
                    if (mMap.get(5).equals(timeStr))
                        mList_6.add(playBillBean.getJsonp_program().get(j));
                    if (mMap.get(6).equals(timeStr))
                        mList_7.add(playBillBean.getJsonp_program().get(j));
                }

                // Only today's fragment is attached right away; other days are attached when their
                // tab is selected.
                switch (number - 1) {
                    case 0:
                        setFragment(fragment_1, mList_1, "broadcast");
                        break;
                    case 1:
                        setFragment(fragment_2, mList_2, "broadcast");
                        break;
                    case 2:
                        setFragment(fragment_3, mList_3, "broadcast");
                        break;
                    case 3:
                        setFragment(fragment_4, mList_4, "broadcast");
                        break;
                    case 4:
                        setFragment(fragment_5, mList_5, "broadcast");
                        break;
                    case 5:
                        setFragment(fragment_6, mList_6, "broadcast");
                        break;
                    case 6:
                        setFragment(fragment_7, mList_7, "broadcast");
                        break;
                    default:
                        break;
                }
                // The placeholder appears when no program matched any day of this week, even
                // though the response list itself was non-empty.
                if (mList_1.size() == 0 && mList_2.size() == 0 && mList_3.size() == 0 && mList_4.size() == 0 &&
                        mList_5.size() == 0 && mList_6.size() == 0 && mList_7.size() == 0)
                    mIvContent.setVisibility(View.VISIBLE);
                break;
            default:
                // Any type other than "broadcast" gets three tabs; lists 4 to 7 and their
                // fragments stay unused.
                mTab.addTab(mTab.newTab().setText("今天"), 0);
                mTab.addTab(mTab.newTab().setText("明天"), 1);
                mTab.addTab(mTab.newTab().setText("后天"), 2);
                // cal is advanced by one day between formats, yielding keys for today, tomorrow
                // and the day after.
                String day_0 = sdf.format(cal.getTime());
                cal.add(Calendar.DATE, 1);
                String day_1 = sdf.format(cal.getTime());
                cal.add(Calendar.DATE, 1);
                String day_2 = sdf.format(cal.getTime());

                for (int i = 0; i < playBillBean.getJsonp_program().size(); i++) {
                    StringBuilder stringBuilder = new StringBuilder(playBillBean.getJsonp_program().get(i).getStart_time());
                    stringBuilder.replace(11, stringBuilder.length(), "").replace(0, 5, "");
                    String timeStr = stringBuilder.toString().replaceAll(" ", "");
                    if (day_0.equals(timeStr))
                        mList_1.add(playBillBean.getJsonp_program().get(i));
                    if (day_1.equals(timeStr))
                        mList_2.add(playBillBean.getJsonp_program().get(i));
                    if (day_2.equals(timeStr))
                        mList_3.add(playBillBean.getJsonp_program().get(i));
                }
                // Passes "tv" literally here, while later tab selections pass the type field.
                setFragment(fragment_1, mList_1, "tv");
                break;
        }

        // Attached after the tabs are added and the initial selection is made, so those do not
        // reach it; the first content comes from the direct setFragment calls above. Reselecting
        // the current tab does nothing.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        setFragment(fragment_1, mList_1, type);
                        break;
                    case 1:
                        setFragment(fragment_2, mList_2, type);
                        break;
                    case 2:
                        setFragment(fragment_3, mList_3, type);
                        break;
                    case 3:
                        setFragment(fragment_4, mList_4, type);
                        break;
                    case 4:
                        setFragment(fragment_5, mList_5, type);
                        break;
                    case 5:
                        setFragment(fragment_6, mList_6, type);
                        break;
                    case 6:
                        setFragment(fragment_7, mList_7, type);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * A setter despite its name; stores the click callback shared by all seven content fragments.
     */
    public void getUrl(GetSelectLiveUrl getSelectLiveUrl) {
        this.getSelectLiveUrl = getSelectLiveUrl;
    }

    /**
     * Stores the callback that getLiveUrl uses when the stream lookup returns status 1.
     */
    public void getFirstUrl(GetFirstLiveUrl getFirstLiveUrl) {
        this.getFirstLiveUrl = getFirstLiveUrl;
    }

    /**
     * Stores the callback used for every path that ends without a stream address.
     */
    public void getUrlFailed(GetUrlFailed getUrlFailed) {
        this.getUrlFailed = getUrlFailed;
    }

    /**
     * 向内部Fragment传递数据
     *
     * @param fragment fragment
     * @param list     节目单数据
     * @param type     节目单类型（broadcast 为电台）
     */
    private void setFragment(Fragment fragment, ArrayList<PlayBillBean.Data> list, String type) {
        // Each call replaces whatever content fragment is in R.id.fl_content; the list, id and
        // type travel in a new argument Bundle set on the fragment before the commit.
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_content, fragment);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        bundle.putInt("id", id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        transaction.commit();
    }

    /**
     * Implemented by the host to receive the program string from a click in a day list.
     */
    public interface GetSelectLiveUrl {
        void getUrl(String url);
    }

    /**
     * Implemented by the host to receive the resolved stream address of the first program.
     */
    public interface GetFirstLiveUrl {
        void getUrl(String url);
    }

    /**
     * Implemented by the host to learn that no stream address could be produced.
     */
    public interface GetUrlFailed {
        void getUrl();
    }

    /**
     * Turns the live id into a token through LiveUrlUtils, requests the m3u8 endpoint with it as
     * the token parameter, and parses the JSON answer into LiveUrlBean.
     */
    private void getLiveUrl(String liveid) throws UnsupportedEncodingException {
        // This local url shadows the field holding the playbill address, which stays unchanged.
        String url = LiveUrlUtils.getLiveToken(liveid, "LIVE_TOKEN_KEY_PLACEHOLDER");
        String finalUrl = "http://api.live-stream.example/apiv3.2.3/m3u8.php?token=" + url;
        RequestParams params = new RequestParams(finalUrl);
        org.xutils.x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LiveUrlBean liveUrlBean = new Gson().fromJson(s, LiveUrlBean.class);
                Log.e("视频流：", liveUrlBean.toString());
                // Only status 1 delivers an address to getFirstLiveUrl. Other statuses and network
                // errors are reported through getUrlFailed.
                switch (liveUrlBean.getStatus()) {
                    case 1:
                        getFirstLiveUrl.getUrl(liveUrlBean.getAddress());
                        break;
                    default:
                        getUrlFailed.getUrl();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A network error on the stream lookup is reported the same way as a non-1 status.
                getUrlFailed.getUrl();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}

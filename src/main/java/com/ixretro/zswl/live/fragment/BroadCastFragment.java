/*
 * Shows a paged list of broadcast channel items from the contents list API in a pull-to-refresh
 * ListView, with TvAdapter over dataList. Pulling down resets page to 1 and replaces the list.
 * Pulling up requests the current page and appends it. Each successful response advances page by
 * one. Tapping a row opens NeoLiveActivity with the type "broadcast" and that item's id and title.
 * A separate lookup maps a channel title to its program-guide address.
 */
package com.ixretro.zswl.live.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.ContentsAboutBean;
import com.ixretro.zswl.fagment.BaseV4Fragment;
import com.ixretro.zswl.live.NeoLiveActivity;
import com.ixretro.zswl.live.adapter.TvAdapter;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BroadCastFragment extends BaseV4Fragment
{

    /**
     * Filled by x.view().inject in initView, so it is null until that call has run.
     */
    @ViewInject(R.id.listView)
    PullToRefreshListView listView;
    private TvAdapter topAdapter;

    /**
     * Passed to every TvAdapter created here and indexed directly by the click handler, so it must
     * hold exactly what the adapter shows.
     */
    private List<ContentsAboutBean.Data> dataList = new ArrayList<>();
    private ContentsAboutBean contentsAboutBean;

    /**
     * The next page to request; starts at 1 and goes up by one after each successful load.
     */
    private int page = 1;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_broadcast_neo;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(View view) {
        x.view().inject(this, view);
        topAdapter = new TvAdapter(getContext(), dataList);

        // BOTH enables the pull-down and pull-up gestures, which reach the two callbacks of the
        // refresh listener below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.setAdapter(topAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), NeoLiveActivity.class);
                intent.putExtra("type", "broadcast");
                // position is reduced by one before indexing dataList, so list position 1 opens
                // dataList[0].
                intent.putExtra("id", dataList.get(position - 1).getId());
                intent.putExtra("title", dataList.get(position - 1).getTitle());
                startActivity(intent);
            }
        });


        // Pull down sets page to 1 so the response replaces the list; pull up loads whatever page
        // the last success left, so after a failed request it asks for the same page again.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                /****下拉刷新****/
                page = 1;
                getTopList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                /****上拉加载更多****/
                getTopList();
            }
        });

        // The first load runs once the adapter and listeners are in place, with page still 1.
        getTopList();
    }


    /**
     * 频率名称对应的节目单地址
     */
    private String getProgramsList(String channelTitle) {
        // Returns the program-guide address for the three known channel titles and an empty string
        // for any other; channelTitle must not be null, since a switch on a null String throws
        // NullPointerException.
        switch (channelTitle) {
            case "新闻综合频率":
                return "http://media.app.example/lj3NRe2/epg.json";
            case "经济生活频率":
                return "http://media.app.example/S01iY7g/epg.json";
            case "南昌交通广播":
                return "http://media.app.example/39DVcpv/epg.json";
            default:
                return "";
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("22222222222222222", "aaaaaaaaaaaaaaa");
    }

    private void getTopList() {

        // page is read when the URL is built, so a later change to page does not alter a request
        // already sent; each page holds up to 20 items.
        String url = "http://api.app.example/api/contents/list?category_id=471&page_size=20&page=" + page;
        Log.d(APIConstants.LOG_TAG, url);
        HttpUtils.get(url, new HttpUtils.HttpCallbback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(APIConstants.LOG_TAG, url);

                        contentsAboutBean = new Gson().fromJson(result, ContentsAboutBean.class);
                        // Only a status_code of 200 changes the list or page; any other status
                        // just ends the refresh.
                        if (contentsAboutBean.getStatus_code() == 200) {

                            // Trace: the first load of page 1 replaces the list and page becomes
                            // 2; a pull up loads page 2, appends it and page becomes 3; a pull
                            // down resets page to 1 and replaces the list again.
                            if (page == 1) {
                                dataList.clear();
                                dataList.addAll(contentsAboutBean.getData());
                                topAdapter = new TvAdapter(getActivity(), dataList);
                                listView.setAdapter(topAdapter);
                            } else {
                                dataList.addAll(contentsAboutBean.getData());

                                if (0 == contentsAboutBean.getData().size()) {
                                    dataList.addAll(contentsAboutBean.getData());
                                    topAdapter.notifyDataSetChanged();
                                }
                            }
                            topAdapter.notifyDataSetChanged();
                            page = page + 1;
                        }

                        // The refresh indicator is stopped here and in onFailure, so it ends
                        // whatever the outcome.
                        listView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure() {
                        listView.onRefreshComplete();
                    }
                }
        );
    }


}

/*
 * Shows a pull-to-refresh list of TV items loaded page by page from a remote JSON endpoint, and
 * opens the live-play screen for the tapped item. initView wires the list, its adapter and the
 * refresh listeners, then sends the first request. Pulling down resets page to 1 and reloads;
 * pulling up asks for the next page. getMixedTvList parses each response with Gson into
 * ContentsAboutBean and, on status code 200, either replaces dataList (page 1) or appends to it,
 * then advances page. The click handler, the refresh listeners and the response callback all share
 * dataList, topAdapter and page.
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TvFragment extends BaseV4Fragment {

    /**
     * Assigned by xUtils injection in initView, so it is null until x.view().inject has run.
     */
    @ViewInject(R.id.listView)
    PullToRefreshListView listView;
    /**
     * Backing list for the adapter. It is cleared and refilled in place, never reassigned, so the
     * click handler and every adapter built over it read the same contents.
     */
    private List<ContentsAboutBean.Data> dataList = new ArrayList<>();
    private TvAdapter topAdapter;
    private ContentsAboutBean contentsAboutBean;
    /**
     * 1-based number of the next page to request. It is incremented only after a response with
     * status 200, so a failed or rejected request is retried with the same page on the next pull.
     */
    private int page = 1;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_tv_neo;
    }

    @Override
    protected void initView(View view) {
        // Must run first, because it assigns listView, which the following lines dereference.
        x.view().inject(this, view);
        topAdapter = new TvAdapter(getContext(), dataList);
        // BOTH enables the pull-down and pull-up gestures, which reach onPullDownToRefresh and
        // onPullUpToRefresh below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setAdapter(topAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions reported by the wrapped ListView are one ahead of dataList indexes,
                // hence position - 1: a tap reported at position 3 reads dataList.get(2).
                Intent m1 = new Intent(getContext(), NeoLiveActivity.class);
                m1.putExtra("type", "tv");
                m1.putExtra("id", dataList.get(position - 1).getTitle());
                m1.putExtra("id", dataList.get(position - 1).getId());

                startActivity(m1);
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page before the request makes the callback take its page == 1 branch,
                // which clears dataList instead of appending to it.
                page = 1;
                getMixedTvList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reuses the current page value, which the previous successful response already
                // advanced to the next page.
                getMixedTvList();
            }
        });
        // Initial load. page is still 1 here, so the first response fills an empty list.
        getMixedTvList();
    }

    /**
     * 获取类目ID
     */
    private String getCategoryId(String res) {
        String resultStr = "481";
        switch (res) {
            case "新闻综合频道":
                resultStr = "484";
                break;
            case "都市频道":
                resultStr = "485";
                break;
            case "资讯频道":
                resultStr = "486";
                break;
            case "公共频道":
                resultStr = "487";
                break;
        }
        return resultStr;
    }

    /**
     * 获取节目单列表
     */
    private String getProgramsList(String res) {
        String resultStr = "";
        switch (res) {
            case "新闻综合频道":
                resultStr = "http://media.tvstation.example/jw22cAZ/epg.json";
                break;
            case "都市频道":
                resultStr = "http://media.tvstation.example/LfqghkO/epg.json";
                break;
            case "资讯频道":
                resultStr = "http://media.tvstation.example/an6J0sz/epg.json";
                break;
            case "公共频道":
                resultStr = "http://media.tvstation.example/22zqwYf/epg.json";
                break;
        }
        return resultStr;
    }


    /**
     * 获取混合节目列表
     */
    private void getMixedTvList() {
        // The base address, the integer 607 and the string "469" fill the format slots, while page
        // is concatenated into the format string itself. With page = 2 the request ends in
        // "&page_size=50&page=2".
        String url = String.format("%scategory_ids=%d,%s&page_size=50&page=" + page, "http://api.tvstation.example/api/contents/mixed?", Integer.valueOf(607), "469");
        Log.d(APIConstants.LOG_TAG, "getMixedTvList:" + url);

        HttpUtils.get(url, new HttpUtils.HttpCallbback() {
            @Override
            public void onSuccess(String result) {
                Log.d(APIConstants.LOG_TAG, result);
                // Parsing and list updates are wrapped so that a malformed body or a missing field
                // is only logged, and onRefreshComplete below still stops the refresh indicator.
                try {
                    contentsAboutBean = new Gson().fromJson(result, ContentsAboutBean.class);
                    // Only status code 200 changes dataList or page; any other code leaves both as
                    // they were.
                    if (contentsAboutBean.getStatus_code() == 200) {
                        if (page == 1) {
                            dataList.clear();
                            dataList.addAll(contentsAboutBean.getData());
                            topAdapter = new TvAdapter(getActivity(), dataList);
                            listView.setAdapter(topAdapter);
                        } else {
                            dataList.addAll(contentsAboutBean.getData());
                            if (contentsAboutBean.getData().size() == 0) {
                                dataList.addAll(contentsAboutBean.getData());
                                topAdapter.notifyDataSetChanged();
                            }
                        }
                        topAdapter.notifyDataSetChanged();
                        // Advanced after the data is added: the first load at page 1 leaves page
                        // at 2, so the next pull-up fetches page 2.
                        page++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs whether or not parsing succeeded, so the refresh header or footer is
                // dismissed after every successful HTTP response.
                listView.onRefreshComplete();
            }

            @Override
            public void onFailure() {
                // On failure only the refresh indicator is stopped; dataList and page keep their
                // values.
                listView.onRefreshComplete();
            }

        });

    }

    /**
     * 通过 xUtils 获取混合节目列表
     */
    private void getMixedTvList1() {
        String url = String.format("%scategory_ids=%d,%s&page_size=50&page=" + page, "http://api.tvstation.example/api/contents/mixed?", Integer.valueOf(607), "469");
        Log.d(APIConstants.LOG_TAG, url);
        RequestParams rp = new RequestParams(url);

        x.http().get(rp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(APIConstants.LOG_TAG, result);
                contentsAboutBean = new Gson().fromJson(result, ContentsAboutBean.class);
                if (contentsAboutBean.getStatus_code() == 200) {
                    if (page == 1) {
                        dataList.clear();
                        dataList.addAll(contentsAboutBean.getData());
                        topAdapter = new TvAdapter(getActivity(), dataList);
                        listView.setAdapter(topAdapter);
                    } else {
                        dataList.addAll(contentsAboutBean.getData());
                        if (contentsAboutBean.getData().size() == 0) {
                            dataList.addAll(contentsAboutBean.getData());
                            topAdapter.notifyDataSetChanged();
                        }
                    }
                    topAdapter.notifyDataSetChanged();
                    page++;
                }

                listView.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listView.onRefreshComplete();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                listView.onRefreshComplete();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void initData() {
    }

}

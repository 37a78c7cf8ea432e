/*
 * Shows the user's favourites as a paged pull-to-refresh list, but only when the "MARK" argument
 * is "收藏"; the "历史" and "推送" marks do nothing here. onResume and a pull from the top reset to page
 * 1 and replace the rows, and a pull from the bottom appends the next page. downlist sends a GET
 * request carrying the saved token and the page number and parses the JSON reply with Gson into
 * FirstNewsListBean. On status 200 it fills mLists, which the adapter shares, and advances page.
 * Tapping a row opens that item's detail screen.
 */
package com.ixretro.zswl.fagment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixretro.zswl.R;
import com.ixretro.zswl.adapter.CollectAdapter;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.ixretro.zswl.utils.ActivityUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CollectFragment extends Fragment implements AdapterView.OnItemClickListener {

    private Context mContext;
    private PullToRefreshListView mListView;
    private View loadingView;
    /**
     * The next page to request, starting at 1. It only advances after a reply with status 200, so
     * a failed or non-200 load retries the same page.
     */
    private int page = 1;
    /**
     * Chooses between replacing the rows (true) and appending to them (false) when a reply
     * arrives. The refresh paths set it just before calling downlist.
     */
    private boolean isRefresh = true;
    /**
     * Copied from the "MARK" argument; every switch in this class branches on it.
     */
    private String mInfo;
    /**
     * The same list object is handed to CollectAdapter, so adding to it in place and calling
     * notifyDataSetChanged is enough to show appended rows.
     */
    private List<FirstNewsListBean.DataBean> mLists = new ArrayList<>();
    private CollectAdapter collectAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.news_list_layout, null);
        Bundle bundle = getArguments();
        if (null != bundle) {  //判断是否为空
            mInfo = bundle.getString("MARK");
        }
        mContext = getActivity();
        loadingView = layout.findViewById(R.id.loadingView);
        mListView = (PullToRefreshListView) layout.findViewById(R.id.listView);
        mListView.setOnItemClickListener(this);
        // The list stays hidden until the first reply parses to a non-null bean in onSuccess.
        mListView.setVisibility(View.INVISIBLE);
        // BOTH enables pulling from the top and from the bottom; getCurrentMode inside onRefresh
        // tells the two gestures apart.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                PullToRefreshBase.Mode mode = mListView.getCurrentMode();
                switch (mode) {
                    // Pulling from the bottom keeps the current page value and appends. For
                    // example, after page 1 loads, page is 2, so this requests page 2.
                    case PULL_FROM_END:
                        switch (mInfo) {
                            case "历史":
                                break;
                            case "推送":
                                break;
                            case "收藏":
                                isRefresh = false;
                                downlist();
                                break;
                        }
                        break;
                    // Pulling from the top starts over from page 1 and replaces the existing rows.
                    case PULL_FROM_START:
                        switch (mInfo) {
                            case "历史":
                                break;
                            case "推送":
                                break;
                            case "收藏":
                                isRefresh = true;
                                page = 1;
                                downlist();
                                break;
                        }
                        break;
                }
            }
        });
        return layout;

    }

    private void downlist() {
        loadingView.setVisibility(View.VISIBLE);
        // The request asks for 20 items per page and uses the token read from preferences plus the
        // current page number.
        String URL = "http://news.example/api/favorites/list?site_id=1&token=" + PreferencesUtil.getToken(mContext) + "&page_size=20&page=" + page;
        RequestParams params = new RequestParams(URL);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty reply shows a network-error toast and stops the refresh spinner without
                // touching page or the rows.
                if (StringUtil.isEmpty(result)) {
                    ToastUtil.showToast("网络错误");
                    mListView.onRefreshComplete();
                    return;
                }
                FirstNewsListBean firstNewsListBean = new Gson().fromJson(result, FirstNewsListBean.class);
                if (firstNewsListBean == null) {
                    mListView.onRefreshComplete();
                    return;
                }
                mListView.setVisibility(View.VISIBLE);
                mListView.onRefreshComplete();
                if (firstNewsListBean.getStatus_code() == 200) {
                    // A new adapter is also built when none exists yet, so an append that arrives
                    // before any refresh still creates the list.
                    if (isRefresh || collectAdapter == null) {
                        mLists.clear();
                        mLists.addAll(firstNewsListBean.getData());
                        collectAdapter = new CollectAdapter(mContext, mLists);
                        mListView.setAdapter(collectAdapter);
                    } else {
                        mLists.addAll(firstNewsListBean.getData());
                        collectAdapter.notifyDataSetChanged();
                    }
                    // Example: a refresh loads page 1 and leaves page at 2; the next bottom pull
                    // loads page 2, appends it, and leaves page at 3.
                    page++;
                }
                mListView.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast("网络错误，请稍后重试");
                mListView.onRefreshComplete();

            }

            @Override
            public void onCancelled(CancelledException cex) {
                mListView.onRefreshComplete();
            }

            @Override
            public void onFinished() {
                // Hides the loading view that downlist showed at the start, once the request has
                // ended.
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a detail screen reloads the favourites from
        // page 1.
        switch (mInfo) {
            case "历史":
                break;
            case "推送":
                break;
            case "收藏":
                isRefresh = true;
                page = 1;
                downlist();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one because the pull-to-refresh list puts a header row at position 0, so row 1
        // maps to mLists index 0.
        ActivityUtils.startDetial(mContext, mLists.get(position - 1), 2);
    }
}

/*
 * Loads one column's articles page by page into a pull-to-refresh list. The refresh listener and
 * the xUtils callback share the page counter, the isRefresh flag and dataList. A pull-down resets
 * page to 0 and makes the next reply replace the list, while a pull-up appends to it. Each
 * non-empty reply moves page forward, and a page shorter than PAGE_SIZE turns pull-up off until a
 * later full page turns it back on.
 */
package com.ixretro.zswl.pager;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixretro.zswl.R;
import com.ixretro.zswl.adapter.HomeListAdapter;
import com.ixretro.zswl.bean.ClummBean;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.utils.ActivityUtils;
import com.ixretro.zswl.utils.StringUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * One home column as a news list: pages of the column's contents (contents.php), the first when
 * the page is made, pull down to reload, pull up for the next page; a tap opens the item and adds
 * it to the history.
 */
public class NewsPager extends BasePager {
    /**
     * Only site_id is fixed here. pageUrl adds the column, the count and the offset.
     */
    public static final String CONTENTS_URL = "https://mapi.news.example/api/v1/contents.php?site_id=21";

    private final Context context;
    private final ClummBean column;
    private final View rootView;
    private final PullToRefreshListView mListView;
    private final List<NewsContentBean> dataList = new ArrayList<>();
    private final HomeListAdapter newsAdapter;
    /**
     * Zero-based index of the next page to fetch. The offset sent is page times PAGE_SIZE.
     */
    private int page = 0;
    /**
     * True when the next reply replaces the list instead of being appended. It starts true, so the
     * first load fills an empty list.
     */
    private boolean isRefresh = true;

    public NewsPager(Context context, ClummBean column) {
        this.context = context;
        this.column = column;
        rootView = View.inflate(context, R.layout.fragment_first_column, null);
        mListView = rootView.findViewById(R.id.listView);
        newsAdapter = new HomeListAdapter(context, dataList);
        mListView.setAdapter(newsAdapter);
        // BOTH allows pull-down and pull-up until a short page narrows it.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current mode tells which edge was pulled. Any mode other than
                // PULL_FROM_START is treated as a pull-up that loads more.
                if (mListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    isRefresh = true;
                    page = 0;
                } else {
                    isRefresh = false;
                }
                getData();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is taken from the widget itself, and anything that is not a
                // NewsContentBean, including null, is ignored.
                Object item = parent.getItemAtPosition(position);
                if (!(item instanceof NewsContentBean)) return;
                NewsContentBean bean = (NewsContentBean) item;
                // History is updated before the new screen opens. The item's own type string,
                // trimmed to an int, picks the screen.
                DataModule.addToHistory(context, bean);
                ActivityUtils.startDetial(context, bean, StringUtil.StrTrimInt(bean.getType()));
            }
        });
        // the first page is loaded as soon as the column's page exists (as SpecialNewPager does)
        getData();
    }

    public View getRootView() {
        return rootView;
    }

    public ClummBean getColumn() {
        return column;
    }

    public List<NewsContentBean> getDataList() {
        return dataList;
    }

    public String pageUrl() {
        // Example: column 15 on page 2 gives "&column_id=15&count=20&offset=40".
        return CONTENTS_URL + "&column_id=" + column.getId() + "&count=" + APIConstants.PAGE_SIZE
                + "&offset=" + (page * APIConstants.PAGE_SIZE);
    }

    private void getData() {
        String url = pageUrl();
        Log.d(APIConstants.LOG_TAG, url);
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Stopping the refresh indicator first, on every outcome, keeps the list from
                // staying stuck in its refreshing state.
                mListView.onRefreshComplete();
                // An empty reply shows a network error and leaves dataList and page as they were.
                if (StringUtil.isEmpty(s)) {
                    Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<NewsContentBean> list;
                try {
                    // A reply that is not a JSON array of items throws, and it is then handled
                    // like a null result, showing "加载失败！".
                    list = new Gson().fromJson(s, new TypeToken<List<NewsContentBean>>() {
                    }.getType());
                } catch (Exception e) {
                    list = null;
                }
                if (list == null) {
                    Toast.makeText(context, "加载失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.d(APIConstants.LOG_TAG, "column " + column.getId() + ": " + list.size() + " items");
                // Clearing happens only after a successful parse, so a failed reload keeps the
                // rows already shown.
                if (isRefresh) dataList.clear();
                dataList.addAll(list);
                newsAdapter.setList(dataList);
                newsAdapter.notifyDataSetChanged();
                // An empty page leaves page unchanged, so the next pull-up asks for the same
                // offset again.
                if (list.size() > 0) page++;
                // Example: 20 rows keep BOTH. 7 rows switch to PULL_FROM_START, which blocks
                // pull-up until a refresh returns a full page.
                mListView.setMode(list.size() < APIConstants.PAGE_SIZE ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mListView.onRefreshComplete();
                // A network error is only logged: no message is shown, and page and dataList stay
                // as they were.
                Log.d(APIConstants.LOG_TAG, "错误:" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                mListView.onRefreshComplete();
            }

            @Override
            public void onFinished() {
            }
        });
    }
}

/*
 * Lists live broadcasts from a paged remote endpoint in a pull-to-refresh list, and opens the
 * live-play screen with the tapped item's id and title. initView hides the list, wires the click
 * and refresh listeners, and requests the first page. toAskUrl fetches the same list URL for the
 * current page whatever its arguments, and its type argument selects how the response is handled.
 * Only type 2 changes the displayed data: on status 200 it replaces liveList when page is 1,
 * otherwise appends to it, then advances page. The click handler, the refresh listeners and the
 * response callback all share liveList, adapter and page.
 */
package com.ixretro.zswl.live.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.LiveBean;
import com.ixretro.zswl.fagment.BaseV4Fragment;
import com.ixretro.zswl.live.NeoLiveActivity;
import com.ixretro.zswl.live.adapter.LivesAdapter;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.net.HttpUtils;
import com.ixretro.zswl.utils.ToastUtil;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VideoLiveFragment extends BaseV4Fragment {
    @ViewInject(R.id.listView)
    PullToRefreshListView mListView;
    private ListView listView;
    /**
     * Backing list for the adapter. It is created once in initView and afterwards only cleared or
     * appended to.
     */
    private List<LiveBean.Data> liveList;
    private LiveBean liveBeans;
    private LiveBean liveAdvance;
    private LivesAdapter adapter;
    /**
     * 1-based page of the next request. Only type-2 responses with status 200 advance it.
     */
    private int page = 1;

    private boolean isFirst = true;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_video_neo;
    }

    @Override
    protected void initView(View view) {
        x.view().inject(this, view);
        liveList = new ArrayList<>();
        // Kept invisible until the first successful HTTP response makes it visible in toAskUrl's
        // onSuccess.
        mListView.setVisibility(View.INVISIBLE);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent m1 = new Intent(getContext(), NeoLiveActivity.class);
                m1.putExtra("type", "live");
                // Positions from the wrapped ListView are one ahead of liveList indexes, so a tap
                // at position 2 reads liveList.get(1).
                m1.putExtra("id", liveList.get(position - 1).getId());
                m1.putExtra("title", liveList.get(position - 1).getTitle());
                startActivity(m1);
            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page first makes the type-2 response replace liveList. The three
                // requests ask for the same page and may complete in any order. Only the type-2
                // callback changes liveList or page.
                page = 1;
                toAskUrl("轮播图", 0);
                toAskUrl("推荐", 1);
                toAskUrl("", 2);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reuses the page already advanced by the last accepted type-2 response.
                toAskUrl("", 2);

            }
        });
        initHeadView();
        toAskUrl("", 2);
    }

    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    private void initHeadView() {
        listView = mListView.getRefreshableView();
    }

    private void toAskUrl(final String id, final int type) {

        // The URL is built from page alone, e.g. page 3 ends in "page_size=20&page=3".
        String url = "http://api.tvstation.example/api/lives/list?category_id=465&page_size=20&page=" + page;
        Log.d(APIConstants.LOG_TAG, url);

        HttpUtils.get(url, new HttpUtils.HttpCallbback() {
            @Override
            public void onSuccess(String result) {
                Log.d(APIConstants.LOG_TAG, result);
                // Runs before the type dispatch, so every successful response shows the list and
                // stops the refresh indicator.
                mListView.setVisibility(View.VISIBLE);
                mListView.onRefreshComplete();
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        // 直播预告标题列表
                        liveAdvance = new Gson().fromJson(result, LiveBean.class);
                        if (liveAdvance.getStatus_code() == 200) {
                            if (liveAdvance.getData().size() > 0) {
                                List<String> title_oder_list = new ArrayList<>();
                                for (int i = 0; i < liveAdvance.getData().size(); i++) {
                                    title_oder_list.add("<fonts color='#ec5563'>直播预告：</fonts>" + liveAdvance.getData().get(i).getTitle());
                                }
                            }
                        }
                        break;
                    case 2:
                        liveBeans = new Gson().fromJson(result, LiveBean.class);
                        // Only status 200 changes liveList or page; any other code leaves both as
                        // they were.
                        if (liveBeans.getStatus_code() == 200) {
                            if (page == 1) {
                                liveList.clear();
                                liveList.addAll(liveBeans.getData());
                                // The adapter is created only on a page 1 response, so the append
                                // branch depends on that response having arrived earlier.
                                adapter = new LivesAdapter(getActivity(), liveList, 1);
                                mListView.setAdapter(adapter);
                            } else {
                                liveList.addAll(liveBeans.getData());
                                if (liveBeans.getData().size() == 0) {
                                    liveList.addAll(liveBeans.getData());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // The first accepted load moves page from 1 to 2, so the next pull-up
                            // fetches page 2.
                            page++;
                        }
                        break;
                    default:
                        break;
                }
                mListView.onRefreshComplete();
            }

            @Override
            public void onFailure() {

                // On failure a toast asks the user to retry and the refresh indicator stops.
                // liveList and page keep their values.
                ToastUtil.showToast("网络连接失败，请重试");
                mListView.onRefreshComplete();
            }

        });

    }


    @Override
    protected void initData() {

    }
}

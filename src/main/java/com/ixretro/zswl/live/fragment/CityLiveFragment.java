/*
 * Shows a paged pull-to-refresh list of live broadcasts fetched as JSON from the portal's lives
 * API, and opens a tapped item in NewsDetailActivity1 with a playback link built from the item's
 * id. initView injects the views, wires the click and refresh listeners and sends the first
 * request. toAskUrl loads the page held in page, and convertBean maps each LocalLiveBean.Data into
 * the LiveBean.Data that LivesAdapter renders. The success callback then either replaces or
 * extends liveList. The page field is shared by both refresh gestures and that callback: pulling
 * down resets it to 1, and each 200 response advances it by one.
 */
package com.ixretro.zswl.live.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixretro.zswl.activity.NewsDetailActivity1;
import com.ixretro.zswl.bean.LiveBean;
import com.ixretro.zswl.bean.LocalLiveBean;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.fagment.BaseV4Fragment;
import com.ixretro.zswl.live.adapter.LivesAdapter;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.net.HttpUtils;
import com.ixretro.zswl.userstat.UserStat;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.view.LoadingBaseView;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CityLiveFragment extends BaseV4Fragment implements LoadingBaseView {

    @ViewInject(R.id.loadingView)
    private View loadingView;


    @ViewInject(R.id.listView)
    PullToRefreshListView mListView;
    /**
     * Backing list for the adapter; the same instance is cleared and refilled, so the adapter
     * built on page 1 keeps seeing later appends.
     */
    private List<LiveBean.Data> liveList;
    private LivesAdapter adapter;
    private ListView listView;
    /**
     * Next page to request, 1-based; only a response with status code 200 advances it, so a failed
     * or rejected load asks for the same page on the next pull.
     */
    private int page = 1;
    private boolean isFirst = true;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_video_neo;
    }

    /**
     * Lets a banner widget load each image through Glide, passing whatever object the banner
     * supplies straight through as the source.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {

            Glide.with(context)
                    .load(o)
                    .into(imageView);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootview) {
        x.view().inject(this, rootview);

        liveList = new ArrayList<>();
        // Kept hidden until a response arrives; onSuccess makes it visible.
        mListView.setVisibility(View.INVISIBLE);

        // BOTH enables pull-down, which reloads from page 1, and pull-up, which loads the next
        // page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tap positions count one header row ahead of the data, so position 1 reads
                // liveList index 0.
                LiveBean.Data data = liveList.get(i - 1);

                // Builds the playback page link from the item id, then appends the site_id and app
                // query parameters through MyUtils.addGetParams.
                String videoAddr = String.format("%s?id=%d", "https://media-portal.example/portal/live/live.php", data.getId());

                videoAddr = MyUtils
                        .addGetParams(videoAddr, "site_id", 8);

                videoAddr = MyUtils.addGetParams(videoAddr, "app", 1);

                // Records the visit before navigating, with the same link the detail screen will
                // load.
                UserStat.memberAccess(getActivity(), 3, data.getTitle(), videoAddr, data.getId(), 0, data.getTime());
                NewsContentBean contentBean = new NewsContentBean();
                // Title is blanked here and then overwritten with the item's real title a few
                // lines below.
                contentBean.setTitle("");
                contentBean.setBrief("");
                contentBean.setLink(videoAddr);

                contentBean.setId(data.getId());
                contentBean.setOrigin_id(data.getId());
                contentBean.setTitle(data.getTitle());
                contentBean.setIndex_pic(data.getImage_url());

                // The detail screen receives the content bean plus the us_* statistics fields in
                // one bundle, stored under the extra key "bundle".
                Bundle bundle = new Bundle();
                bundle.putSerializable("content", contentBean);

                bundle.putInt("us_type", 4);
                bundle.putInt("us_id", data.getId());
                bundle.putString("us_title", data.getTitle());

                Intent videoPlayerActivity = new Intent(getActivity(), NewsDetailActivity1.class);
                videoPlayerActivity.putExtra("bundle", bundle);
                startActivity(videoPlayerActivity);
            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page makes the next success clear liveList and attach a fresh adapter
                // instead of appending.
                page = 1;
                toAskUrl("", 2);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests the current value of page, which the previous successful load has
                // already advanced.
                toAskUrl("", 2);
            }
        });
        initHeadView();
        // 第一次请求数据
        toAskUrl("", 2);

    }

    private void initHeadView() {
        // Only caches the inner ListView; no header view is added here.
        listView = mListView.getRefreshableView();


    }

    @Override
    public void showLoading(boolean visible) {
        if (visible) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies each server item field by field into the bean the adapter uses, shortening the start
     * time and resolving the poster address; an empty input gives an empty list.
     */
    private List<LiveBean.Data> convertBean(List<LocalLiveBean.Data> localdata) {

        ArrayList<LiveBean.Data> data = new ArrayList<>();

        for (int i = 0; i < localdata.size(); i++) {
            LocalLiveBean.Data ldata = localdata.get(i);

            LiveBean.Data liveData = new LiveBean.Data();
            liveData.setId(ldata.getId());
            liveData.setTitle(ldata.getTitle());
            liveData.setState(ldata.getState());
            liveData.setClicks(ldata.getClicks_count());
            liveData.setComments(ldata.getComments_count());
            liveData.setLikes(ldata.getLikes_count());
            liveData.setNew_likes_count(ldata.getNew_likes_count());
            liveData.setTime(ldata.getPublished_at());
            liveData.setStart_time(ldata.getStart_time());
            // For a 19-character value in the yyyy-MM-dd HH:mm:ss layout, substring(5, 16) keeps
            // only the MM-dd HH:mm part; any other length is kept as set on the line above.
            if (ldata.getStart_time().length() == 19) {
                liveData.setStart_time(ldata.getStart_time().substring(5, 16));// 直播开始时间
            }
            // A poster value that is not already a full URL is treated as a path on the portal
            // host and prefixed with it; the result is also used as the image URL.
            if (MyUtils.isValidURLString(ldata.getPoster_url())) {
                liveData.setPoster_url(ldata.getPoster_url());
            } else {
                liveData.setPoster_url(String.format("%s%s", "https://media-portal.example", ldata.getPoster_url()));
            }
            liveData.setImage_url(liveData.getPoster_url());

            Log.d(APIConstants.LOG_TAG, liveData.getImage_url());
            data.add(liveData);
        }

        return data;
    }

    /**
     * tag and type are not read here; every call fetches the page_size-sized page named by page.
     */
    private void toAskUrl(String tag, int type) {

        String url = "https://media-portal.example/api/lives?site_id="
                + 8 + "&page_size=" + APIConstants.PAGE_SIZE + "&page=" + page;
        Log.d(APIConstants.LOG_TAG, url);

        HttpUtils.get(url, new HttpUtils.HttpCallbback() {

            @Override
            public void onSuccess(String string) {
                Log.d(APIConstants.LOG_TAG, "local_live:" + string);
                // The list is shown and the refresh indicator stopped before parsing, so even a
                // non-200 response ends the spinner.
                mListView.setVisibility(View.VISIBLE);
                mListView.onRefreshComplete();
                Gson gson = new Gson();
                LocalLiveBean liveBeans = gson.fromJson(string, LocalLiveBean.class);

                if (liveBeans.getStatus_code() == 200) {
                    // On page 1 a new adapter is attached; later pages only append, relying on the
                    // adapter created for page 1.
                    if (page == 1) {
                        liveList.clear();
                        liveList.addAll(convertBean(liveBeans.getData()));
                        adapter = new LivesAdapter(getActivity(), liveList, 3);
                        mListView.setAdapter(adapter);
                    } else {
                        liveList.addAll(convertBean(liveBeans.getData()));
                    }

                    adapter.notifyDataSetChanged();
                    // Example: the first load requests page 1 and leaves page at 2, so the next
                    // pull-up asks for page 2.
                    page++;
                }
                mListView.onRefreshComplete();
            }

            @Override
            public void onFailure() {
                // page is left unchanged here, so the next pull asks for the same page again.
                ToastUtil.showToast("网络连接失败，请重试");
                mListView.onRefreshComplete();
            }
        });

    }


}

/*
 * Builds a live-broadcast screen from three feeds of the same lives list API: a banner of poster
 * images, a rotating line of upcoming-broadcast titles, and a paged pull-to-refresh list of all
 * broadcasts. initView wires the list and sends all three requests through toAskUrl. In toAskUrl,
 * tag picks the endpoint and type picks how the callback parses and applies the JSON. The banner
 * and the text switcher sit in a header view added in initHeadView. Tapping the banner, the
 * switcher or a list row opens NeoLiveActivity with the chosen item's id and title, and a row also
 * passes its URLs, switch flags and nav titles. Only the list feed uses the shared page counter.
 */
package com.ixretro.zswl.live.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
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
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.UrlUtils;
import com.ixretro.zswl.view.TextSwitchView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 百姓直播
 */

public class LiveFragment extends BaseV4Fragment {

    @ViewInject(R.id.listView)
    PullToRefreshListView mListView;

    /**
     * Banner image URLs, rebuilt from each successful banner response and handed to the banner in
     * setBannerData.
     */
    private List<String> list;
    private List<LiveBean.Data> liveList;
    /**
     * Last banner response; its data indices line up with banner positions, which the banner click
     * handler relies on.
     */
    private LiveBean liveBanner;
    /**
     * Set only from a 200 response with at least one item, so an empty or failed reload keeps the
     * previous entries for clicks.
     */
    private LiveBean liveAdvance;// 直播预告
    private LiveBean liveBeans;
    private LivesAdapter adapter;

    private Banner banner;
    private ListView listView;
    private TextSwitchView mTextSwitch;
    /**
     * Next list page, 1-based; read by the refresh listeners and the type 2 request, and advanced
     * by the type 2 callback after each 200 response.
     */
    private int page = 1;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_live_neo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootview) {
        x.view().inject(this, rootview);

        list = new ArrayList<>();
        liveList = new ArrayList<>();
        mListView.setVisibility(View.INVISIBLE);

        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getContext(), NeoLiveActivity.class);
                intent.putExtra("type", "live");
                // Two header rows sit before the data, one of them the head_live_view added in
                // initHeadView, so tap position 2 reads liveList index 0.
                intent.putExtra("islive", liveList.get(i - 2).getState());

                intent.putExtra("url", liveList.get(i - 2).getLive_url());
                intent.putExtra("member_name", liveList.get(i - 2).getMember_name());
                intent.putExtra("avatar_url", liveList.get(i - 2).getAvatar_url());
                intent.putExtra("title", liveList.get(i - 2).getTitle());
                intent.putExtra("id", liveList.get(i - 2).getId());
                intent.putExtra("live_switch", liveList.get(i - 2).getLive_switch());
                intent.putExtra("chat_switch", liveList.get(i - 2).getChat_switch());
                intent.putExtra("question_switch", liveList.get(i - 2).getQuestion_switch());
                intent.putExtra("topic_switch", liveList.get(i - 2).getTopic_switch());
                intent.putExtra("news_switch", liveList.get(i - 2).getNews_switch());
                intent.putExtra("image", liveList.get(i - 2).getImage_url());
                intent.putExtra("link", liveList.get(i - 2).getLink());
                intent.putExtra("link_type", liveList.get(i - 2).getLink_type());


                // The nav titles list is copied into a String array so it can travel as an array
                // extra.
                String[] nav_titles = new String[liveList.get(i - 2).getNav_titles().size()];
                liveList.get(i - 2).getNav_titles().toArray(nav_titles);
                intent.putExtra("nav_titles", nav_titles);
                startActivity(intent);
            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                toAskUrl("轮播图", 0);
                toAskUrl("推荐", 1);
                // Pull-down reloads all three feeds; page is reset first so the list feed replaces
                // its rows instead of appending.
                toAskUrl("", 2);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up fetches only the next list page; the banner and preview line stay as
                // they are.
                toAskUrl("", 2);
            }
        });
        initHeadView();
        // 第一次请求数据
        toAskUrl("轮播图", 0);
        toAskUrl("推荐", 1);
        toAskUrl("", 2);


    }

    private void initHeadView() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent and added as a list header, so it scrolls with the rows and
        // shifts every row position by one.
        final View view = inflater.inflate(R.layout.head_live_view, null, false);
        listView = mListView.getRefreshableView();
        listView.addHeaderView(view);
        banner = view.findViewById(R.id.banner);
        mTextSwitch = view.findViewById(R.id.tv_prediction);
        // 点击预告信息的内容时，跳转直播
        mTextSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 直播预告页面
                if (mTextSwitch.getPosition() != -1 && liveAdvance != null && liveAdvance.getStatus_code() == 200) {
                    Intent intent = new Intent(getContext(), NeoLiveActivity.class);
                    intent.putExtra("type", "live");
                    // 将id传到下一个页面
                    intent.putExtra("id", liveAdvance.getData().get(mTextSwitch.getPosition()).getId());
                    intent.putExtra("title", liveAdvance.getData().get(mTextSwitch.getPosition()).getTitle());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Reconfigures and restarts the banner after every successful banner response; start is called
     * last, after all the setters.
     */
    private void setBannerData() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置是否支持轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器的位置
        banner.setIndicatorGravity(7);
        // Banner 的点击事件监听
        banner.setOnBannerListener(bannerListener);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    // 轮播图点击事件
    private OnBannerListener bannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int i) {
            if (liveBanner != null && liveBanner.getStatus_code() == 200) {
                Intent intent = new Intent(getContext(), NeoLiveActivity.class);
                intent.putExtra("type", "live");
                // 将id传到下一个页面
                intent.putExtra("id", liveBanner.getData().get(i).getId());

                intent.putExtra("title", liveBanner.getData().get(i).getTitle());

                startActivity(intent);

            }

        }
    };


    /**
     * Makes sure the switcher's still time is set only on the first successful preview load.
     */
    private boolean isFirst = true;

    /**
     * tag selects the endpoint: the banner and recommended feeds always ask for page 1 with 20
     * items, and anything else asks for the full list at the current page. type selects the branch
     * in onSuccess, so callers pass matching pairs: ("轮播图", 0), ("推荐", 1) and ("", 2).
     */
    private void toAskUrl(String tag, int type) {
        RequestParams params;
        switch (tag) {
            case "轮播图":
                // 轮播图
                params = new RequestParams("http://city-live.example/api/lives/list?category_id=465&tag=轮播图&page_size=20&page=1");
                break;
            case "推荐":
                // 推荐
                params = new RequestParams("http://city-live.example/api/lives/list?category_id=465&tag=推荐&page_size=20&page=1");
                break;
            default:
                // 全部
                params = new RequestParams("http://city-live.example/api/lives/list?category_id=465&page_size=20&page=" + page);


        }

        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String string) {
                // Any success, whatever the feed, reveals the list and stops the refresh
                // indicator.
                mListView.setVisibility(View.VISIBLE);
                mListView.onRefreshComplete();
                switch (type) {
                    case 0:
                        // 轮播图

                        liveBanner = new Gson().fromJson(string, LiveBean.class);

                        // Each poster path is passed through UrlUtils.addHomeUrl before it reaches
                        // the banner.
                        if (liveBanner.getStatus_code() == 200) {
                            list.clear();
                            for (int i = 0; i < liveBanner.getData().size(); i++) {
                                list.add(UrlUtils.addHomeUrl(liveBanner.getData().get(i).getPoster_url()));
                            }
                            setBannerData();
                        }
                        break;
                    case 1:
                        // 推荐(直播预告的信息)
                        LiveBean advance = new Gson().fromJson(string, LiveBean.class);

                        // A 200 response with no items leaves liveAdvance and the switcher text
                        // unchanged.
                        if (advance.getStatus_code() == 200 && advance.getData().size() > 0) {
                            liveAdvance = advance;
                            List<String> tv_name = new ArrayList<>();
                            for (int i = 0; i < liveAdvance.getData().size(); i++) {
                                // Each title is prefixed with a coloured label in inline markup
                                // before it is handed to the switcher.
                                tv_name.add("<fonts color='#ec5563'>直播预告：</fonts>" + liveAdvance.getData().get(i).getTitle());
                            }
                            mTextSwitch.setResources(tv_name);
                            if (isFirst) {
                                mTextSwitch.setTextStillTime(5000);//最后停留时间
                                isFirst = false;
                            }
                        }

                        break;
                    case 2:
                        //全部

                        liveBeans = new Gson().fromJson(string, LiveBean.class);
                        if (liveBeans.getStatus_code() == 200) {

                            // Page 1 replaces the rows and attaches a fresh adapter; later pages
                            // append to the same liveList that adapter holds.
                            if (page == 1) {
                                liveList.clear();
                                liveList.addAll(liveBeans.getData());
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
                            // Example: the initial load requests page 1 and leaves page at 2; a
                            // pull-up then requests page 2, and a pull-down sets it back to 1.
                            page++;
                        }

                        break;

                }

                mListView.onRefreshComplete();
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // page is left untouched, so the next pull asks for the same page again.
                ToastUtil.showToast("网络连接失败，请重试");
                mListView.onRefreshComplete();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                // A cancelled request also ends the refresh indicator, but shows no message.
                mListView.onRefreshComplete();
            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * Used by setBannerData so that each banner entry, a URL string from list, is loaded into its
     * ImageView by Glide.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {

            Glide.with(context)
                    .load(o)
                    .into(imageView);
        }

    }
}

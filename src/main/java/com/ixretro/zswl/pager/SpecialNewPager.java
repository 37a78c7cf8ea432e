/*
 * Shows one special column as a pull-to-refresh news list that is fetched page by page from the
 * server and opens either a video player or an article screen when a row is tapped. The
 * constructor wires the list, its adapter and its listeners, then starts the first fetch. getData
 * builds a URL from the column id and the page counter, parses the JSON reply into news items and
 * either replaces or appends to dataList depending on isRefresh. The pull handlers set isRefresh
 * and page before each fetch, and the reply advances page and decides whether pulling from the end
 * stays enabled. onResume and onPause start and stop the banner carousels.
 */
package com.ixretro.zswl.pager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.NewsDetailActivity1;
import com.ixretro.zswl.activity.mine.NewsListActivity;
import com.ixretro.zswl.adapter.HomeListAdapter;
import com.ixretro.zswl.bean.BannerBean;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.bean.PhotosBean;
import com.ixretro.zswl.bean.SpecialClummBean;
import com.ixretro.zswl.bean.VideoBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.live.NeoVideoActivity;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.utils.CommentShare;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.TimeUtils;
import com.ixretro.zswl.utils.WebViewUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SpecialNewPager extends BasePager {

    private View rootView;
    @ViewInject(R.id.listView)
    private PullToRefreshListView mListView;


    /**
     * Holds the index of the first visible row, updated on every scroll event.
     */
    private int firstVisibleItem;
    private String mUrl;
    private String mtitle;
    private String mSubtitle;
    private String mLogo_url;

    /**
     * Starts true so the first fetch replaces the list; a pull from the start sets it true again,
     * and a pull from the end sets it false.
     */
    private boolean isRefresh = true;
    /**
     * Zero-based page counter; the request offset is page times PAGE_SIZE, so page 2 asks for
     * items starting at 2 * PAGE_SIZE.
     */
    private int page = 0;
    /**
     * The same list instance is handed to the adapter, so getData changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<NewsContentBean> dataList = new ArrayList<>();
    private HomeListAdapter newsAdapter;

    private List<String> list;
    private List<FirstNewsListBean.DataBean> newsList_Small;
    private List<FirstNewsListBean.DataBean> newsList_Big;

    private List<BannerBean> bannerList = new ArrayList<>();
    private int mTag = 1;
    private Banner banner, banner2;

    private List<String> headImges = new ArrayList<>();
    private List<String> headtitleImges = new ArrayList<>();
    private List<String> headImages2 = new ArrayList<>();


    /**
     * Each banner click listener opens NewsListActivity regardless of the clicked position.
     */
    private OnBannerListener bannerListener1 = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {

            context.startActivity(new Intent(context, NewsListActivity.class));
        }
    };
    private LinearLayout mLlInclude_4;
    private OnBannerListener bannerListener2 = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            context.startActivity(new Intent(context, NewsListActivity.class));
        }
    };
    private OnBannerListener banner2Listener1 = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            context.startActivity(new Intent(context, NewsListActivity.class));
        }
    };
    private OnBannerListener banner2Listener2 = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            context.startActivity(new Intent(context, NewsListActivity.class));

        }
    };


    private boolean isOnPause = false;
    SpecialClummBean dataBean;
    Context context;

    /**
     * Inflated separately from rootView; the first banner is looked up inside it.
     */
    private final View headView;

    public SpecialNewPager(Context context, SpecialClummBean dataBean) {
        super();
        this.context = context;

        this.dataBean = dataBean;
        rootView = View.inflate(context, R.layout.fragment_first_column, null);
        headView = View.inflate(context, R.layout.toutiao_head_arl, null);
        // Fills the @ViewInject fields from rootView, so mListView is null until this call and
        // must not be touched before it.
        x.view().inject(this, rootView);

        banner = (Banner) headView.findViewById(R.id.banner);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        // The adapter and the pager share dataList, so later changes to it show after a notify.
        newsAdapter = new HomeListAdapter(context, dataList);

        mListView.setAdapter(newsAdapter);
        // BOTH enables pull from the start to refresh and pull from the end to load more; getData
        // later narrows this when a page comes back short.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current mode tells which edge was pulled and picks between resetting to page
                // 0 and fetching the next page.
                PullToRefreshBase.Mode mode = mListView.getCurrentMode();
                switch (mode) {
                    case PULL_FROM_START:
                        Log.d(APIConstants.LOG_TAG, "refresh...");
                        isRefresh = true;
                        page = 0;
                        getData();
                        break;
                    case PULL_FROM_END:
                        Log.d(APIConstants.LOG_TAG, "load more...");
                        isRefresh = false;
                        // page is left as is, because the previous successful reply already
                        // advanced it past the last loaded page.
                        getData();
                        break;
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                WebViewUtils.removeCookie(context);
                // The list's first row is not a data row, so row i maps to dataList entry i - 1.
                NewsContentBean mbean = dataList.get(i - 1);
                if (mbean.getType().equals("video")) {
                    DataModule.addToHistory(context, mbean);
                    Log.e("视频", mbean.toString());
                    VideoBean mvideobean = mbean.getVideo();
                    Intent intent = new Intent(context, NeoVideoActivity.class);
                    intent.putExtra("type", "live");
                    intent.putExtra("title", StringUtil.StrTrim(mbean.getTitle()));
                    intent.putExtra("Source", StringUtil.StrTrim(mbean.getSource()));
                    if (null != mvideobean) {
                        // The stream URL is the plain concatenation host + filepath + filename;
                        // without video data an empty URL is passed instead.
                        intent.putExtra("url", mvideobean.getHost() + mvideobean.getFilepath() + mvideobean.getFilename());
                    } else {
                        intent.putExtra("url", "");

                    }
                    int state = 0;
                    intent.putExtra("member_name", state);
                    intent.putExtra("avatar_url", "");
                    intent.putExtra("id", mbean.getOrigin_id());
                    // The comment count is parsed as an integer before being passed on.
                    intent.putExtra("num", StringUtil.StrTrimInt(Integer.valueOf(mbean.getComment_num())));
                    intent.putExtra("origin_id", mbean.getOrigin_id());
                    // Appending "000" turns a seconds timestamp into milliseconds, so "12" becomes
                    // 12000, before it is formatted as a yyyy-MM-dd date.
                    intent.putExtra("time", "" + TimeUtils.timeStamp2Date(Long.valueOf(mbean.getPublish_time() + "000"), "yyyy-MM-dd"));
                    Bundle bundle = new Bundle();
                    // The whole news item is passed as a Serializable in a Bundle under "content";
                    // articles get the same bundle below.
                    bundle.putSerializable("content", mbean);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("content", mbean);
                    Intent intent = new Intent(context, NewsDetailActivity1.class);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);

                }
            }
        });

        SharedPreferences settings = context.getSharedPreferences("AppOption", 0);
        // Starts the first fetch; the reply arrives asynchronously and uses the adapter and list
        // wired above.
        getData();
        mListView.setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int i) {

                    }

                    @Override
                    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                        if (firstVisibleItem != i) {
                            firstVisibleItem = i;
                        }
                    }
                });

        list = new ArrayList<>();

        newsList_Small = new ArrayList<>();
        newsList_Big = new ArrayList<>();
    }

    /**
     * 获取列表数据
     */
    private void getData() {

        // The URL is the column endpoint plus the column id and an item offset of page *
        // PAGE_SIZE.
        String url = APIConstants.HONECOLUMN_ZHUAN_CONTENT + dataBean.getId() + "&offset=" + (page * APIConstants.PAGE_SIZE);
        Log.d(APIConstants.LOG_TAG, url);
        RequestParams params = new RequestParams(url);
        // Asynchronous GET; every outcome calls onRefreshComplete so the pull indicator never
        // stays spinning.
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                // An empty body is treated as a network error: the spinner stops and the list is
                // left unchanged.
                if (StringUtil.isEmpty(s)) {
                    mListView.onRefreshComplete();
                    Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                mListView.setVisibility(View.VISIBLE);

                // Gson is given a custom reader for PhotosBean so photo fields are taken from a
                // JSON object by key.
                Gson gson = new GsonBuilder().registerTypeAdapter(PhotosBean.class, new JsonDeserializer<PhotosBean>() {

                    @Override
                    public PhotosBean deserialize(JsonElement json, Type typeOfT,
                                                  JsonDeserializationContext context)
                            throws JsonParseException {
                        // Stays null when the element is not a JSON object or a read fails, so
                        // such photos deserialize as null.
                        PhotosBean photo = null;

                        try {
                            Log.d(APIConstants.LOG_TAG, "type=" + typeOfT.toString());


                            if (json.isJsonObject()) {
                                JsonObject jsonObject = json.getAsJsonObject();
                                photo = new PhotosBean();
                                // A missing key makes get return null and getAsString then throws;
                                // that and NumberFormatException are caught here.
                                photo.setHost(jsonObject.get("host").getAsString());
                                photo.setFilename(jsonObject.get("filename").getAsString());
                                photo.setDir(jsonObject.get("dir").getAsString());
                                photo.setFilepath(jsonObject.get("filepath").getAsString());
                                photo.setPath(jsonObject.get("path").getAsString());
                            }

                        } catch (NumberFormatException | NullPointerException e) {
                            e.printStackTrace();
                        }

                        return photo;

                    }
                }).create();


                // The body is parsed as a JSON array of news items.
                List<NewsContentBean> list = gson.fromJson(s, new TypeToken<List<NewsContentBean>>() {
                }.getType());

                if (list != null)
                    Log.d(APIConstants.LOG_TAG, "list size=" + list.size());
                else
                    Log.d(APIConstants.LOG_TAG, "list = null");
                // A null parse result, such as for a body of JSON null, stops the spinner, shows a
                // failure toast and keeps the current list.
                if (list == null) {
                    mListView.onRefreshComplete();
                    Toast.makeText(context, "加载失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A refresh replaces the contents and re-sets the adapter's list; a load-more only
                // appends to the shared list.
                if (isRefresh) {
                    dataList.clear();
                    dataList.addAll(list);
                    Log.d(APIConstants.LOG_TAG, ">>---" + dataList.size());
                    newsAdapter.setList(dataList);
                    newsAdapter.notifyDataSetChanged();
                } else {
                    dataList.addAll(list);
                    Log.d(APIConstants.LOG_TAG, ">>---" + dataList.size());
                    newsAdapter.notifyDataSetChanged();
                }
                // page advances only when items arrived, so an empty reply repeats the same offset
                // on the next pull.
                if (list.size() > 0) {
                    page++;
                }
                mListView.onRefreshComplete();


                // A reply shorter than PAGE_SIZE is taken as the last page and turns off pulling
                // from the end; a full page turns it back on.
                if (list.size() < APIConstants.PAGE_SIZE) {
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On failure the list is left unchanged and page is not advanced, so the next pull
                // asks for the same offset.
                mListView.onRefreshComplete();

                Log.d(APIConstants.LOG_TAG, "错误:" + throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {
                mListView.onRefreshComplete();

            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void itemCLicked(int position) {

    }

    public View getRootView() {
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Restarts the first carousel when the page becomes visible; onPause stops both.
        if (banner != null) {

            banner.startAutoPlay();
        }

        try {
            if (isOnPause) {

                isOnPause = false;

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (isOnPause) {

                isOnPause = false;

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (banner != null) {

            banner.stopAutoPlay();
        }


        if (banner2 != null) {

            banner2.stopAutoPlay();
        }
    }


    /**
     * 设置轮播图数据
     */
    private void setBannerData(List<BannerBean> banners) {
        // Both lists are cleared first so repeated calls replace the slides instead of adding to
        // them; image and title lists stay aligned by index.
        headImges.clear();
        headtitleImges.clear();
        for (int i = 0; i < banners.size(); i++) {
            headImges.add(banners.get(i).getIndex_pic());
            headtitleImges.add(banners.get(i).getTitle());
        }
        banner.setBannerStyle(3);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(headImges);
        banner.setBannerTitles(headtitleImges);
        banner.isAutoPlay(true);
        // Slides advance every 3000 milliseconds.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    private void bannerOclickEvent(int position) {

    }

    private void banner2OclickEvent(int position) {

    }


    /**
     * 自定义图片加载类
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Corners are rounded with a radius of 16 pixels.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
            // Shows the default news image if loading fails.
            options.error(R.drawable.bg_news_item_default);
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }


    /**
     * 分享
     */
    private void showShare() {

        // Shares using the mUrl, mtitle, mSubtitle and mLogo_url fields as they are when called.
        new CommentShare(context, mUrl, mtitle, mSubtitle, mLogo_url).shareMessage();
    }
}

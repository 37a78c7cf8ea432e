/*
 * Shows one category's broadcast items under a large header image, loading them 20 per page from a
 * JSON endpoint and opening ChoBroadActivity when an item is tapped. onCreate reads the category
 * id, header image, title and subtitle from the launching intent, wires up the adapter and makes
 * the first request. onNewIntent refills the same screen from new extras and reloads from page 1.
 * getBeoadList, the pull-to-refresh listener and the adapter's load-more listener share the page
 * counter and dataList, which the adapter displays directly. A static instance lets other screens
 * finish this one, and both back paths also finish ChoBroadActivity's registered instance.
 */
package com.ixretro.zswl.live;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.adapter.ChoicenessBroadAdapter;
import com.ixretro.zswl.bean.ContentsAboutBean;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.UrlUtils;
import com.ixretro.zswl.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_broad_list)
public class BroadCastListActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener {

    @ViewInject(R.id.rv_content)
    RecyclerView mRvContent;
    @ViewInject(R.id.swip_layout)
    SwipeRefreshLayout mSwipLayout;
    @ViewInject(R.id.scroll_content)
    ObservableScrollView mScroll;
    @ViewInject(R.id.iv_title_bg)
    ImageView mIvTitleBg;
    @ViewInject(R.id.tv_content)
    TextView mTvContent;
    @ViewInject(R.id.rl_title)
    RelativeLayout mRlTitle;
    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.tv_num)
    TextView mTvNum;
    @ViewInject(R.id.white_bar)
    ImageView white_bar;

    private String img, title, subtitle;
    /**
     * page is the next page to request. It starts at 1, is reset to 1 by refresh and onNewIntent,
     * and advances only after a response with status 200.
     */
    private int id, imageHeight, page = 1;
    private ChoicenessBroadAdapter adapter;
    /**
     * The adapter is given this same list object through setNewData, so changing it and then
     * calling notifyDataSetChanged updates the rows without resetting the adapter.
     */
    private List<ContentsAboutBean.Data> dataList;
    /**
     * Holds the most recently parsed response, so the item click reads the total from the last
     * page loaded.
     */
    private ContentsAboutBean contentsAboutBean;
    @SuppressLint("StaticFieldLeak")
    private static BroadCastListActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Kept in a static field so that ChoBroadActivity and BroadCastListActivity2 can finish
        // this screen; the field is cleared again in onDestroy.
        instance = this;
        // On API 21 and later, content is laid out under a transparent status bar. white_bar is
        // then sized to the status bar's height so that the tinted title area covers it.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int statusBarHeight;
            // getIdentifier returns 0 when the platform dimension is missing, and a 10 dp height
            // is used instead.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = MyUtils.dp2px(10, BroadCastListActivity.this);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) white_bar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            white_bar.setLayoutParams(layoutParams);
        }
        // Without an id extra this is -1, and the request is still sent with category_id=-1.
        id = getIntent().getIntExtra("id", -1);
        img = getIntent().getStringExtra("img_url");
        // img must already be set here because initView loads the header image from it.
        initView();
        title = getIntent().getStringExtra("title");
        subtitle = getIntent().getStringExtra("subtitle");
        mTvTitle.setText(title);
        mTvContent.setText(subtitle);
        dataList = new ArrayList<>();
        adapter = new ChoicenessBroadAdapter();
        mRvContent.setAdapter(adapter);
        adapter.setNewData(dataList);
        // The load-more listener is bound to mRvContent. Each trigger requests the current page
        // value, which onSuccess has already advanced past the last loaded page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getBeoadList();
            }
        },mRvContent);
        // The first request runs with page = 1. It replaces the list and then sets page to 2.
        getBeoadList();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BroadCastListActivity.this, ChoBroadActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                // position indexes dataList directly because the adapter shows that same list.
                intent.putExtra("cate_id", dataList.get(position).getId());
                intent.putExtra("image_url", dataList.get(position).getImage_url());
                intent.putExtra("img_bg", img);
                intent.putExtra("content", mTvContent.getText().toString());
                intent.putExtra("video_url", dataList.get(position).getVideo_url());
                // pos is 1-based, so the first row sends 1.
                intent.putExtra("pos", position+1);
                intent.putExtra("time",dataList.get(position).getVideo_duration());
                intent.putExtra("subtitle", dataList.get(position).getTitle());
                // Rows exist only after onSuccess has assigned contentsAboutBean, so this total
                // comes from the latest response.
                intent.putExtra("total",contentsAboutBean.getTotal());
                startActivity(intent);
            }
        });
    }

    private void initView() {
        // Alpha 0 makes the bar fully transparent, which matches the y <= 0 state in
        // onScrollChanged.
        white_bar.setBackgroundColor(Color.argb(0, 236, 85, 99));
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the outer ObservableScrollView does all the scrolling, and
        // its offsets reach onScrollChanged.
        mRvContent.setNestedScrollingEnabled(false);
        // 275 dp is converted to pixels, the same unit as the scroll offset y.
        imageHeight = MyUtils.dp2px(275, this);
        mScroll.setScrollViewListener(this);
        // Posting queues the scroll until after pending layout, so the view starts at the top with
        // the header visible.
        mScroll.post(new Runnable() {
            @Override
            public void run() {
                mScroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        mSwipLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.YELLOW);
        mSwipLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page before the request makes onSuccess take the page-1 branch and
                // replace the list instead of appending to it.
                page = 1;
                getBeoadList();
            }
        });
        Glide.with(this).load(UrlUtils.addHomeUrl(img)).into(mIvTitleBg);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Only two states result: alpha 0 at the top and alpha 255 for any positive offset. For
        // example, y = 1 and y = imageHeight + 500 both give an opaque bar.
        if (y <= 0) {   //设置标题的背景颜色
            mRlTitle.setBackgroundColor(Color.argb((int) 0, 236, 85, 99));
            white_bar.setBackgroundColor(Color.argb((int) 0, 236, 85, 99));
        } else if (y > 0 && y <= imageHeight) {
            mRlTitle.setBackgroundColor(Color.argb((int) 255, 236, 85, 99));
            white_bar.setBackgroundColor(Color.argb((int) 255, 236, 85, 99));
        } else {    //滑动到banner下面设置普通颜色
            mRlTitle.setBackgroundColor(Color.argb((int) 255, 236, 85, 99));
            white_bar.setBackgroundColor(Color.argb((int) 255, 236, 85, 99));
        }
    }

    @Event(R.id.iv_title_back)
    private void setClick(View view) {
        // Closes the registered detail screen, then the registered list screen (this one or
        // another instance of this class), then this activity itself.
        if (ChoBroadActivity.getInstance() != null) {
            ChoBroadActivity.getInstance().finish();
        }
        if (getInstance() != null){
            getInstance().finish();
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Old rows stay visible until the page-1 response arrives and clears dataList.
        id = intent.getIntExtra("id", -1);
        img = intent.getStringExtra("img_url");
        title = intent.getStringExtra("title");
        subtitle = intent.getStringExtra("subtitle");
        mTvTitle.setText(title);
        mTvContent.setText(subtitle);
        Glide.with(this).load(UrlUtils.addHomeUrl(img)).into(mIvTitleBg);
        page = 1;
        getBeoadList();
    }

    @SuppressLint("SetTextI18n")
    private void getBeoadList() {
        // Page size is fixed at 20, and id and page are appended as plain integers.
        RequestParams params = new RequestParams("http://news.example/api/contents/list?category_id=" + id + "&page_size=20&page=" + page);
        x.http().get(params, new Callback.CommonCallback<String>() {
            // A new callback object is created for each call, so failed belongs to a single
            // request.
            private boolean failed;

            @Override
            public void onSuccess(String result) {
                contentsAboutBean = new Gson().fromJson(result, ContentsAboutBean.class);
                // Any status other than 200 leaves the list, the count label and page untouched.
                if (contentsAboutBean.getStatus_code() == 200) {
                    // The label shows the server's total, not dataList's size.
                    mTvNum.setText("共" + contentsAboutBean.getTotal() + "条");
                    if (page == 1) {
                        dataList.clear();
                        dataList.addAll(contentsAboutBean.getData());
                        adapter.setEnableLoadMore(true);
                    } else {
                        dataList.addAll(contentsAboutBean.getData());
                        if (contentsAboutBean.getData().size() == 0) {
                            adapter.loadMoreComplete();
                            adapter.setEnableLoadMore(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Because the page advances only here, a failed or rejected page is requested
                    // again on the next trigger.
                    page++;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接失败，请重试");
                // onFinished also runs after an error, so the spinner is stopped twice;
                // loadMoreComplete there is skipped so the failure footer stays.
                failed = true;
                mSwipLayout.setRefreshing(false);
                adapter.loadMoreFail();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // This stops the refresh spinner after successful responses as well.
                mSwipLayout.setRefreshing(false);
                if (!failed) {
                    adapter.loadMoreComplete();
                }
            }
        });

    }

    public static BroadCastListActivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only when it still points at this activity, so destroying an older
        // list screen doesn't drop a newer registration.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and the calls after it also close the
        // registered detail and list screens.
        super.onBackPressed();
        if (ChoBroadActivity.getInstance() != null) {
            ChoBroadActivity.getInstance().finish();
        }
        if (getInstance() != null){
            getInstance().finish();
        }
    }
}

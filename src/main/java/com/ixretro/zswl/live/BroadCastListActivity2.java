/*
 * Shows the same category list as BroadCastListActivity, with the same layout, paging, header
 * tinting and item clicks. It opens with a custom transition and keeps no static instance of its
 * own. Leaving through the back button or the title back icon first starts BroadCastListActivity
 * with this screen's category id and title plus the img_bg and content extras it was launched
 * with. It then finishes the registered BroadCastListActivity and ChoBroadActivity, if any, and
 * finishes itself.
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
public class BroadCastListActivity2 extends BaseActivity implements ObservableScrollView.ScrollViewListener {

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
    private int id, imageHeight, page = 1;
    private ChoicenessBroadAdapter adapter;
    /**
     * Shared with the adapter through setNewData, so in-place edits followed by
     * notifyDataSetChanged refresh the rows.
     */
    private List<ContentsAboutBean.Data> dataList;
    /**
     * Last parsed response; the item click reads its total.
     */
    private ContentsAboutBean contentsAboutBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Replaces the default transition for this screen's entrance with the top-in and down-out
        // animations.
        overridePendingTransition(R.anim.in_top_animation, R.anim.out_down_animation);
        // From API 21 the layout extends under a transparent status bar, and white_bar takes the
        // status bar's height; 10 dp is used when the dimension can't be found.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int statusBarHeight;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = MyUtils.dp2px(10, BroadCastListActivity2.this);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) white_bar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            white_bar.setLayoutParams(layoutParams);
        }
        // -1 when the extra is absent; that value still goes into the request.
        id = getIntent().getIntExtra("id", -1);
        img = getIntent().getStringExtra("img_url");
        // Needs img already read because it loads the header image.
        initView();
        title = getIntent().getStringExtra("title");
        subtitle = getIntent().getStringExtra("subtitle");
        mTvTitle.setText(title);
        mTvContent.setText(subtitle);
        dataList = new ArrayList<>();
        adapter = new ChoicenessBroadAdapter();
        mRvContent.setAdapter(adapter);
        adapter.setNewData(dataList);
        // Load-more asks for the current page, which is one past the last page loaded
        // successfully.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getBeoadList();
            }
        },mRvContent);
        // First load with page 1, which clears and fills dataList and then moves page to 2.
        getBeoadList();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BroadCastListActivity2.this, ChoBroadActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                intent.putExtra("cate_id", dataList.get(position).getId());
                intent.putExtra("image_url", dataList.get(position).getImage_url());
                intent.putExtra("img_bg", img);
                intent.putExtra("content", mTvContent.getText().toString());
                intent.putExtra("video_url", dataList.get(position).getVideo_url());
                // 1-based position of the tapped row.
                intent.putExtra("pos", position+1);
                intent.putExtra("time",dataList.get(position).getVideo_duration());
                intent.putExtra("subtitle", dataList.get(position).getTitle());
                // Only set after a successful parse, which is also the only way rows get into
                // dataList.
                intent.putExtra("total",contentsAboutBean.getTotal());
                startActivity(intent);
            }
        });
    }

    private void initView() {
        white_bar.setBackgroundColor(Color.argb(0, 236, 85, 99));
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        // Lets the outer scroll view handle scrolling, so its offsets drive onScrollChanged.
        mRvContent.setNestedScrollingEnabled(false);
        // Header height in pixels, compared against the scroll offset.
        imageHeight = MyUtils.dp2px(275, this);
        mScroll.setScrollViewListener(this);
        // Runs after the pending layout pass, leaving the view scrolled to the top.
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
                // Page 1 makes onSuccess replace the list instead of appending.
                page = 1;
                getBeoadList();
            }
        });
        Glide.with(this).load(UrlUtils.addHomeUrl(img)).into(mIvTitleBg);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Fully transparent at offset 0 or less; any downward offset gives alpha 255.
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
        // startActivity returns before the new list screen is created, so
        // BroadCastListActivity.getInstance() below still returns a previously registered one, if
        // any, not the one just requested.
        junpToBack();
        if (BroadCastListActivity.getInstance() != null) {
            BroadCastListActivity.getInstance().finish();
        }
        if (ChoBroadActivity.getInstance() != null) {
            ChoBroadActivity.getInstance().finish();
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rows from the previous category stay until the page-1 response clears them.
        id = intent.getIntExtra("id", -1);
        img = intent.getStringExtra("img_url");
        title = intent.getStringExtra("title");
        subtitle = intent.getStringExtra("subtitle");
        mTvTitle.setText(title);
        mTvContent.setText(subtitle);
        page = 1;
        getBeoadList();
    }

    @SuppressLint("SetTextI18n")
    private void getBeoadList() {
        // 20 rows per page; category id and page are concatenated into the query.
        RequestParams params = new RequestParams("http://news.example/api/contents/list?category_id=" + id + "&page_size=20&page=" + page);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                contentsAboutBean = new Gson().fromJson(result, ContentsAboutBean.class);
                // A status other than 200 changes nothing, so the same page is asked for again
                // next time.
                if (contentsAboutBean.getStatus_code() == 200) {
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
                    // Advances only on a 200 response.
                    page++;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接失败，请重试");
                // Stops the pull-to-refresh spinner and puts the adapter's load-more into its
                // failed state.
                mSwipLayout.setRefreshing(false);
                adapter.loadMoreFail();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Also runs after onSuccess and onError.
                mSwipLayout.setRefreshing(false);
                adapter.loadMoreComplete();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The list screen is started before the registered screens are finished;
        // super.onBackPressed then finishes this one.
        junpToBack();
        if (BroadCastListActivity.getInstance() != null) {
            BroadCastListActivity.getInstance().finish();
        }
        if (ChoBroadActivity.getInstance() != null) {
            ChoBroadActivity.getInstance().finish();
        }
        super.onBackPressed();
    }

    private void junpToBack() {
        Intent intent = new Intent(BroadCastListActivity2.this,BroadCastListActivity.class);
        // img_bg and content are the keys the item click writes when opening ChoBroadActivity.
        // Here they go back under img_url and subtitle, the keys BroadCastListActivity reads.
        intent.putExtra("img_url",getIntent().getStringExtra("img_bg"));
        // id and the title text are current values, which onNewIntent may have replaced.
        // getIntent() still returns the original launch intent because setIntent is never called.
        intent.putExtra("id",id);
        intent.putExtra("title",mTvTitle.getText().toString());
        intent.putExtra("subtitle",getIntent().getStringExtra("content"));
        startActivity(intent);
    }
}

/*
 * Shows a pull-to-refresh grid of content items for one category, fetched page by page from a list
 * endpoint with the category id and a "type" taken from the launching intent. The type picks the
 * column count and what a tap opens: "tv" items reopen this activity as "tv_list" for the tapped
 * link, "broad" items open BroadCastListActivity, and "tv_list" items open NewsDetailActivity1.
 * The page counter, the shared dataList and the pending request handle link refresh, load-more and
 * the network callback. Each successful page of 20 is appended, or replaces the list when the page
 * is 1.
 */
package com.ixretro.zswl.live;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.activity.NewsDetailActivity1;
import com.ixretro.zswl.adapter.TvBottomAdapter;
import com.ixretro.zswl.bean.ContentsAboutBean;
import com.ixretro.zswl.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_hot_list)
public class HotTvListActivity extends BaseActivity{

    @ViewInject(R.id.rv_content)
    RecyclerView mRvContent;
    @ViewInject(R.id.white_bar)
    ImageView white_bar;

    private TvBottomAdapter adapter;
    private List<ContentsAboutBean.Data> dataList;
    private String type;
    @ViewInject(R.id.title_name)
    TextView mTvTitleName;
    @ViewInject(R.id.srl_layout)
    SwipeRefreshLayout mSwipLayout;
    private int page = 1;
    private String id;
    /**
     * Handle of the latest list request, kept so a pull-to-refresh can cancel a load still in
     * flight before restarting at page 1.
     */
    private Callback.Cancelable listRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields and the @Event handler; it must run before white_bar,
        // mSwipLayout and the other views are used below.
        x.view().inject(this);
        type = getIntent().getStringExtra("type");
        id=getIntent().getStringExtra("id");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sizes the white_bar spacer to the system status bar height, so content under the
            // fullscreen layout flag starts below the status bar; if the dimen isn't found it
            // falls back to 10dp.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                    "android");
            int height;
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            }else {
                height = MyUtils.dp2px(10, this);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) white_bar.getLayoutParams();
            layoutParams.height = height;
            white_bar.setLayoutParams(layoutParams);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
        dataList = new ArrayList<>();
        adapter = new TvBottomAdapter(this, type);
        mSwipLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.YELLOW);
        mSwipLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes onSuccess clear the list instead of appending, and
                // cancelling first keeps an older page from landing after the reset.
                page = 1;
                if (listRequest != null) listRequest.cancel();
                getHotTvList(id);
            }
        });
        mTvTitleName.setText(getIntent().getStringExtra("title"));
        switch (type){
            case "tv":
                // Two spans with orientation 1, which is vertical, and no reverse layout.
                mRvContent.setLayoutManager(new GridLayoutManager(this,2,1,false));
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent  = new Intent(HotTvListActivity.this,HotTvListActivity.class);
                        intent.putExtra("title",mTvTitleName.getText().toString());
                        intent.putExtra("type","tv_list");
                        // The tapped item's link becomes the category id that the new screen sends
                        // in its list request.
                        intent.putExtra("id",dataList.get(position).getLink());
                        startActivity(intent);
                    }
                });
                break;
            case "broad":
                mRvContent.setLayoutManager(new GridLayoutManager(this, 3, 1, false));
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HotTvListActivity.this.overridePendingTransition(R.anim.in_top_animation,R.anim.out_down_animation);
                        Intent intent=new Intent(HotTvListActivity.this, BroadCastListActivity.class);
                        // The link is parsed as an integer here, so this path expects a link that
                        // holds a decimal number.
                        intent.putExtra("id", Integer.valueOf(dataList.get(position).getLink()));
                        intent.putExtra("img_url",dataList.get(position).getImage_url());
                        intent.putExtra("title",dataList.get(position).getTitle());
                        intent.putExtra("subtitle",dataList.get(position).getSubtitle());
                        startActivity(intent);
                    }
                });
                break;
            case "tv_list":
                mRvContent.setLayoutManager(new GridLayoutManager(this,2,1,false));
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(HotTvListActivity.this, NewsDetailActivity1.class);
                        // Id, summary and image URL are joined to an empty string so each extra is
                        // sent as a String.
                        intent.putExtra("ID", "" + dataList.get(position).getId());
                        intent.putExtra("TITLE",dataList.get(position).getTitle());
                        intent.putExtra("SUBTITLE",dataList.get(position).getSubtitle());
                        intent.putExtra("COMMENTS", ""+dataList.get(position).getSummary());
                        intent.putExtra("IMAGEURL", ""+dataList.get(position).getImage_url());
                        startActivity(intent);
                    }
                });
                type = "tv";
                break;
        }
        mRvContent.setAdapter(adapter);
        // dataList is the list the adapter shows; onSuccess mutates it in place and then calls
        // notifyDataSetChanged.
        adapter.setNewData(dataList);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current page value, which the previous success already advanced, so the
                // next page is requested.
                getHotTvList(id);
            }
        },mRvContent);
        getHotTvList(id);
    }

    /**
     * xUtils routes clicks on title_back here, which closes the screen.
     */
    @Event(R.id.title_back)
    private void setClick(View view) {
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void getHotTvList(String id) {
        // For example, id "5" on the first load gives category_id=5&page_size=20&page=1.
        RequestParams params = new RequestParams("http://api.example/api/contents/list?category_id=" + id + "&page_size=20&page=" + page);
        listRequest = x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ContentsAboutBean bean = gson.fromJson(result,ContentsAboutBean.class);
                // An empty response leaves bean null, which this check skips; a response that is
                // not JSON makes Gson throw.
                if (bean != null && bean.getStatus_code() == 200) {
                    if (page == 1) {
                        dataList.clear();
                        dataList.addAll(bean.getData());
                        // Re-enables load-more on a fresh first page, since an earlier empty page
                        // may have turned it off.
                        adapter.setEnableLoadMore(true);
                    } else {
                        dataList.addAll(bean.getData());
                        // An empty later page ends paging: the footer stops and no further
                        // load-more requests fire.
                        if (bean.getData().size() == 0){
                            adapter.loadMoreComplete();
                            adapter.setEnableLoadMore(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The page advances only after a 200 status, so a failed or rejected page is
                    // requested again with the same number.
                    page++;
                }
                // Clears the footer's loading state after every success, including responses whose
                // status is not 200.
                adapter.loadMoreComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The toast reads, in Chinese, that the network connection failed and to retry.
                showToast("网络连接失败，请重试");
                mSwipLayout.setRefreshing(false);
                // The load-more state is marked failed here, so the retry footer is shown.
                adapter.loadMoreFail();
            }

            // A request cancelled by a refresh leaves the list and page untouched.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // This runs after both success and error, so the refresh spinner is always reset.
                mSwipLayout.setRefreshing(false);
            }
        });
    }
}

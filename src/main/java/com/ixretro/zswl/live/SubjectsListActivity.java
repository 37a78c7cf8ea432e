/*
 * Shows a paged list of subjects for one category, whose id comes from the intent's "id" extra,
 * with pull-to-refresh, load-more and like or unlike actions on items. onCreate sets up the status
 * bar area, the adapter and the listeners, then shows the spinner and starts the first fetch
 * itself. getSubjectsList reads the shared page counter and advances it. A refresh resets page to
 * 1, so the next reply replaces dataList, while load-more replies append to it. dataList is
 * changed in place after it is given to the adapter, and each successful reply ends with
 * notifyDataSetChanged. Tapping an item opens WebActivity with that item's id.
 */
package com.ixretro.zswl.live;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.activity.ZSNCApplication;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.adapter.SubjectsAdapter;
import com.ixretro.zswl.bean.CheckCodeEntity;
import com.ixretro.zswl.bean.SubjectsBean;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 专题列表
 */

@ContentView(R.layout.activity_list_subjects)
public class SubjectsListActivity extends BaseActivity {

    @ViewInject(R.id.rv_content)
    RecyclerView mRvContent;
    @ViewInject(R.id.swip_layout)
    SwipeRefreshLayout mSwipLayout;
    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.white_bar)
    ImageView white_bar;
    private SubjectsAdapter adapter;
    private List<SubjectsBean.Data> dataList;

    /**
     * page starts at 1 and grows by one after each reply with status 200. id is the category id
     * taken from the intent, or -1 when the extra is missing.
     */
    private int page = 1, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // On API 21 and up the content is laid out under a transparent status bar. white_bar is
        // then sized to the bar's height so the views below it are not covered.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            // getIdentifier returns 0 when the system dimension is not found, and then a fixed 10
            // dp height is used instead.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int top;
            if (resourceId > 0) {
                top = getResources().getDimensionPixelSize(resourceId);
            } else {
                top = MyUtils.dp2px(10, this);
            }

            ViewGroup.LayoutParams layoutParams = white_bar.getLayoutParams();
            layoutParams.height = top;
            white_bar.setLayoutParams(layoutParams);
        }

        // The list must exist before setNewData and the listeners below use it.
        dataList = new ArrayList<>();

        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubjectsAdapter(this, false);
        mRvContent.setAdapter(adapter);

        adapter.setNewData(dataList);
        // Turns the adapter's boolean into the flag that setLike sends: 1 to like and 0 to unlike.
        // The item position is passed along as the first argument.
        adapter.getCheckLikeListener(new SubjectsAdapter.CheckLikeNum() {
            @Override
            public void checkNum(int position, boolean isAdd) {
                if (isAdd) {
                    setLike(position, 1);
                } else {
                    setLike(position, 0);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SubjectsListActivity.this, WebActivity.class);
                // The position indexes dataList directly, so this relies on dataList and the
                // adapter rows staying in the same order.
                intent.putExtra("id", dataList.get(position).getId());
                intent.putExtra("type", "chart_list");
                startActivity(intent);
            }
        });

        mTvTitle.setText(getIntent().getStringExtra("title"));
        // id is read before the first fetch at the end of onCreate, which puts it into the request
        // URL.
        id = getIntent().getIntExtra("id", -1);

        mSwipLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.YELLOW);
        mSwipLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply clear and replace the list and turn
                // load-more back on.
                page = 1;
                getSubjectsList();
            }
        });

        adapter.getCheckLikeListener(new SubjectsAdapter.CheckLikeNum() {
            @Override
            public void checkNum(int position, boolean isAdd) {
                if (isAdd) {
                    setLike(position, 1);
                } else {
                    setLike(position, 0);
                }

            }
        });

        // Load-more does not change page itself; it asks for whatever page the last successful
        // reply moved the counter to.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getSubjectsList();
            }
        }, mRvContent);

        // setRefreshing(true) only shows the spinner and does not call onRefresh, so the first
        // load is started directly on the next line.
        mSwipLayout.setRefreshing(true);

        getSubjectsList();
    }

    @Event(value = R.id.iv_back)
    private void setClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //点赞

    private void setLike(final int subjectId, final int flag) {
        // The stored token is sent with the request. For example, liking at position 3 sends
        // id=3&flag=1.
        String url = "https://portal.example/api/subjects/like?" + "id=" + subjectId
                + "&flag=" + flag + "&token=" + PreferencesUtil.getToken(SubjectsListActivity.this);

        RequestParams params = new RequestParams(url);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Gson returns null for an empty body, and such a reply is ignored.
                CheckCodeEntity checkCodeEntity = new Gson().fromJson(result, CheckCodeEntity.class);
                if (checkCodeEntity != null) {
                    // 200 updates the locally stored like state to match the flag. 404 is handled
                    // as an expired login: all stored preferences are cleared and the login screen
                    // opens. Any other code shows the server's message.
                    switch (checkCodeEntity.getStatus_code()) {
                        case 200:
                            if (flag == 1) {
                                PreferencesUtil.save_like(SubjectsListActivity.this, subjectId);
                                ToastUtil.showToast("点赞成功");
                            } else {
                                PreferencesUtil.cancel_like(SubjectsListActivity.this, subjectId);
                                ToastUtil.showToast("取消点赞");
                            }
                            break;
                        case 404:
                            ToastUtil.showToast("登录超时,请重新登录");
                            PreferencesUtil.clearall(ZSNCApplication.getContext());
                            startActivity(new Intent(SubjectsListActivity.this, LoginOrRegisterActivity.class));
                            break;
                        default:
                            ToastUtil.showToast(checkCodeEntity.getMessage());
                            break;
                    }
                }
            }

            // A failed or cancelled like request shows nothing and leaves the stored like state
            // unchanged.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getSubjectsList() {
        // Each page holds at most 20 items, and the category id and current page number go into
        // the query.
        RequestParams requestParams = new RequestParams("http://portal.example/api/subjects/list?category_id=" + id + "&page_size=20&page=" + page);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The load-more footer is reset first on every reply that arrives, even when the
                // status is not 200.
                adapter.loadMoreComplete();
                SubjectsBean bean = new Gson().fromJson(result, SubjectsBean.class);
                if (bean.getStatus_code() == 200) {
                    // Page 1 replaces the list and turns load-more back on, in case an earlier
                    // empty page had turned it off.
                    if (page == 1) {
                        dataList.clear();
                        dataList.addAll(bean.getData());
                        adapter.setEnableLoadMore(true);
                    } else {
                        dataList.addAll(bean.getData());
                        // An empty later page marks the end of the data, and load-more stays off
                        // until the next refresh.
                        if (bean.getData().size() == 0) {
                            adapter.loadMoreComplete();
                            adapter.setEnableLoadMore(false);//禁用上拉加载监听器
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // page advances only after status 200, so a failed page is asked for again
                    // with the same number. For example, after page 1 loads, page becomes 2; if
                    // the page-2 request then fails, page stays at 2.
                    page++;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接失败，请重试");
                // onFinished also runs after an error, so the spinner is cleared twice.
                mSwipLayout.setRefreshing(false);
                // Marks the load-more footer as failed, instead of complete, after a network
                // error.
                adapter.loadMoreFail();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                adapter.loadMoreComplete();
            }

            @Override
            public void onFinished() {
                // Runs at the end of every request, whether it came from the first load, a refresh
                // or load-more, so the spinner never stays on.
                mSwipLayout.setRefreshing(false);

            }
        });
    }
}

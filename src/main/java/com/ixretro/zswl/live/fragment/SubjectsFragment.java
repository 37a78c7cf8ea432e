/*
 * Builds a feed screen: a paged list of subjects from one fixed category with pull-to-refresh,
 * load-more and like toggles, under a flow of image tags from a second fixed category. The field
 * page holds the next page to request; getSubjectsList captures it for each request, drops replies
 * whose page no longer matches, and increments it after each accepted 200 reply, while refresh
 * resets it to 1. dataList is the list given to the adapter, and later updates change it in place
 * and then notify. Like toggles call setLike, which records the state in preferences on success.
 */
package com.ixretro.zswl.live.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.ZSNCApplication;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.adapter.SubjectsAdapter;
import com.ixretro.zswl.bean.CategoriesListBean;
import com.ixretro.zswl.bean.CheckCodeEntity;
import com.ixretro.zswl.bean.SubjectsBean;
import com.ixretro.zswl.fagment.BaseFragment;
import com.ixretro.zswl.live.SubjectsListActivity;
import com.ixretro.zswl.live.UploadSubjectsActivity;
import com.ixretro.zswl.live.WebActivity;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.UrlUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SubjectsFragment extends BaseFragment {

    private SubjectsAdapter adapter;
    private CategoriesListBean categoriesListBean;
    private List<SubjectsBean.Data> dataList;
    /**
     * Kept so setViewStyles can get a Context for the fallback bar height.
     */
    private View childView;
    /**
     * Next page number to request; starts at 1 and goes back to 1 on refresh.
     */
    private int page = 1;

    @ViewInject(R.id.white_bar)
    ImageView white_bar;
    @ViewInject(R.id.rv_content)
    RecyclerView mRvContent;
    @ViewInject(R.id.srl_layout)
    SwipeRefreshLayout mSwipLayout;
    @ViewInject(R.id.tag_flow)
    TagFlowLayout mTagFlow;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_baoliao;
    }

    @Override
    protected void initView(View childView) {
        x.view().inject(this, childView);
        this.childView = childView;
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));

        dataList = new ArrayList<>();
        adapter = new SubjectsAdapter(getActivity(), true);
        mRvContent.setAdapter(adapter);
        // Later updates modify dataList and call notifyDataSetChanged instead of calling
        // setNewData again.
        adapter.setNewData(dataList);

        mSwipLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.YELLOW);
        mSwipLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes the reply take the page-1 branch, which
                // replaces the list and turns load-more back on.
                page = 1;
                getSubjectsHotList();
                getSubjectsList();
            }
        });

        // A true flag sends 1 (like) and a false flag sends 0 (unlike).
        adapter.getCheckLikeListener(new SubjectsAdapter.CheckLikeNum() {
            @Override
            public void checkNum(int id, boolean flag) {
                if (flag) {
                    setLike(id, 1);
                } else {
                    setLike(id, 0);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("id", dataList.get(position).getId());
                intent.putExtra("type", "chart_list");
                startActivity(intent);
            }
        });

        // Tag positions index categoriesListBean's data, the same list the TagAdapter was built
        // from.
        mTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(getActivity(), SubjectsListActivity.class);
                intent.putExtra("title", categoriesListBean.getData().get(position).getName());
                intent.putExtra("id", categoriesListBean.getData().get(position).getId());
                startActivity(intent);
                return true;
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests whatever page currently holds, which is one past the last accepted
                // page.
                getSubjectsList();
            }
        }, mRvContent);

        // Shows the spinner for the first load; the list callback's onFinished hides it.
        mSwipLayout.setRefreshing(true);
        getSubjectsList();
        getSubjectsHotList();
    }

    /**
     * Bound by xUtils to the subject_start view and opens the upload screen.
     */
    @Event(value = {R.id.subject_start})
    private void setClick(View view) {

        startActivity(new Intent(getActivity(), UploadSubjectsActivity.class));

    }

    @Override
    protected void initData() {

    }

    // Sizes the top placeholder bar to the system status bar height
    @Override
    protected void setViewStyles() {
        // Only runs on API 21 and above; when the status_bar_height dimen is not found (id 0), a
        // 10dp height is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = MyUtils.dp2px(10, childView.getContext());
            }

            // The cast requires white_bar's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) white_bar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            white_bar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sends the like or unlike for one subject with the stored token; on 200, flag 1 saves the
     * like in preferences and flag 0 removes it. 404 clears preferences and opens login, and other
     * codes are ignored.
     */
    private void setLike(int id, int flag) {
        RequestParams params = new RequestParams("http://api.example/api/subjects/like" + "?id=" + id + "&flag=" + flag + "&token=" + PreferencesUtil.getToken(getActivity()));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckCodeEntity subjectsBean = new Gson().fromJson(result, CheckCodeEntity.class);
                if (subjectsBean != null) {
                    switch (subjectsBean.getStatus_code()) {
                        case 200:
                            if (flag == 1) {
                                PreferencesUtil.save_like(getActivity(), id);
                                ToastUtil.showToast("点赞成功");
                            } else {
                                PreferencesUtil.cancel_like(getActivity(), id);
                                ToastUtil.showToast("取消点赞");

                            }
                            break;
                        case 404:
                            ToastUtil.showToast("登录超时,请重新登录");
                            PreferencesUtil.clearall(ZSNCApplication.getContext());
                            startActivity(new Intent(getActivity(), LoginOrRegisterActivity.class));
                            break;
                        default:
                            break;
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast("网络连接失败，请重试");
                // Re-binds every row after the failed request.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void getSubjectsList() {
        // Captured so a reply can be matched to the page it asked for. Example: load-more sends
        // page 3, then a refresh sets page to 1; when the page-3 reply arrives, 3 != page, so it
        // is dropped.
        final int requestPage = page;
        RequestParams params = new RequestParams("http://api.example/api/subjects/list" + "?category_id=" + 473 + "&page_size=" + 20 + "&page=" + requestPage);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SubjectsBean subjectsBean = new Gson().fromJson(result, SubjectsBean.class);
                // This check comes before the status check, so stale replies never touch the list
                // or the page counter.
                if (requestPage != page) {
                    return;
                }
                if (subjectsBean.getStatus_code() == 200) {
                    if (requestPage == 1) {
                        dataList.clear();
                        dataList.addAll(subjectsBean.getData());
                        adapter.setEnableLoadMore(true);
                    } else {
                        dataList.addAll(subjectsBean.getData());
                        // An empty later page turns off load-more; page is still incremented
                        // afterward, for example from 4 to 5.
                        if (subjectsBean.getData().size() == 0) {
                            adapter.loadMoreComplete();
                            adapter.setEnableLoadMore(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Increments only on a 200 reply, so a failed page is requested again on the
                    // next load-more.
                    page++;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast("网络连接失败，请重试");
                mSwipLayout.setRefreshing(false);
                adapter.loadMoreFail();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success and after error, so the spinner and
                // load-more state are reset either way.
                mSwipLayout.setRefreshing(false);
                adapter.loadMoreComplete();
            }
        });
    }

    /**
     * Fetches page 1, up to 20 entries, of a second fixed category and rebuilds the tag flow from
     * it; errors and non-200 codes leave the tags unchanged.
     */
    private void getSubjectsHotList() {
        RequestParams params = new RequestParams("http://api.example/api/categories/list" + "?site_id=" + 1 + "&category_id=" + 474 + "&page_size=" + 20 + "&page=" + 1);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("SUBJECTS_FRAGMENT", "---onSuccess:" + result);
                categoriesListBean = new Gson().fromJson(result, CategoriesListBean.class);
                if (categoriesListBean.getStatus_code() == 200) {

                    // A new TagAdapter is set on each call, so a refresh rebuilds all the tags.
                    mTagFlow.setAdapter(new TagAdapter<CategoriesListBean.Data>(categoriesListBean.getData()) {

                        @Override
                        public View getView(FlowLayout parent, int position, CategoriesListBean.Data value) {

                            // Inflated against mTagFlow without attaching, so the item gets layout
                            // params that suit the flow layout.
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img, mTagFlow, false);
                            ImageView img = (ImageView) view.findViewById(R.id.iv_content);

                            RequestOptions options = new RequestOptions().error(R.drawable.bg_news_item_default);
                            // Size the tag image to half of the bitmap's pixel dimensions, in dp
                            Glide.with(getActivity()).asBitmap().load(UrlUtils.addHomeUrl(UrlUtils.addHomeUrl(value.getImage_url()))).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    Log.d("SUBJECTS_FRAGMENT", "---width:" + width + "---height:" + height);
                                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                                    // Integer division halves each pixel size before it is treated
                                    // as dp: a 301x120 bitmap gives 150x60 dp, converted back to
                                    // pixels by dp2px.
                                    layoutParams.height = MyUtils.dp2px(height / 2, ZSNCApplication.getContext());
                                    layoutParams.width = MyUtils.dp2px(width / 2, ZSNCApplication.getContext());
                                    img.setLayoutParams(layoutParams);
                                    img.setImageBitmap(resource);
                                }
                            });
                            // The view is returned at once; its size and image are set later, when
                            // the bitmap arrives.
                            return view;
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}

/*
 * Loads the vote questions for the live item whose id arrives in the fragment arguments, shows
 * them through QuestionAdapter with a footer submit button, and posts the chosen answers back as
 * JSON. initView wires the list and footer before getVotesList runs, so mTvCommit exists when the
 * load callback toggles its visibility. On submit, the footer handler pairs each vote id in the
 * adapter's commit list with its selected item ids from the commit map and builds CommitVoteBean.
 * It sends the bean only when the number of answered questions equals the number of loaded
 * questions.
 */
package com.ixretro.zswl.live.fragment;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.ZSNCApplication;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.adapter.QuestionAdapter;
import com.ixretro.zswl.bean.BaseBean;
import com.ixretro.zswl.bean.CommitVoteBean;
import com.ixretro.zswl.bean.QuestionBean;
import com.ixretro.zswl.fagment.BaseV4Fragment;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class QuestionFragment extends BaseV4Fragment {

    private QuestionAdapter adapter;
    private TextView mTvCommit;
    /**
     * Holds the last parsed list response; each load replaces it.
     */
    private QuestionBean questionBean;
    /**
     * commitVoteBean and itemsList are reused across taps of the submit button rather than
     * rebuilt.
     */
    private CommitVoteBean commitVoteBean;
    private List<CommitVoteBean.Items> itemsList;
    /**
     * Taken from the "id" argument and sent in both the list query and the commit URL; stays 0
     * when there are no arguments.
     */
    private int id;

    /**
     * Filled by the xUtils injection in initView, so it is null before that call.
     */
    @ViewInject(R.id.rv_content)
    RecyclerView mRvContent;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initView(View view) {
        // Injection has to come first, because the next line uses mRvContent.
        x.view().inject(this, view);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new QuestionAdapter();
        mRvContent.setAdapter(adapter);

        commitVoteBean = new CommitVoteBean();
        itemsList = new ArrayList<>();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommitVoteBean.Items items = new CommitVoteBean.Items();
            }
        });
        // Must run after the adapter exists and before getVotesList, since the list callback sets
        // the footer button's visibility.
        initFootView();

        // Without arguments no request is sent and the list stays empty.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
            getVotesList();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Attaches a footer row after the question rows and gives its button the submit handler.
     */
    private void initFootView() {
        View view = getLayoutInflater().inflate(R.layout.foot_item_question, null, false);
        adapter.setFooterView(view);
        mTvCommit = (TextView) view.findViewById(R.id.tv_commit);
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first keeps answers from an earlier tap from being counted twice.
                itemsList.clear();
                Map<String, String> commitMap = adapter.getCommitMap();
                // Index i walks the adapter's commit list, and each vote id found there is the key
                // into commitMap; two answered questions yield two Items.
                for (int i = 0; commitMap.size() > i; i++) {
                    CommitVoteBean.Items items = new CommitVoteBean.Items();
                    items.setVote_id(adapter.getCommitList().get(i));
                    items.setItem_ids(commitMap.get(adapter.getCommitList().get(i)));
                    itemsList.add(items);
                }
                commitVoteBean.setItems(itemsList);

                // Submit only when every question has been answered
                if (adapter.getData().size() == itemsList.size()) {
                    Gson gson = new Gson();
                    commitVotesList(gson.toJson(commitVoteBean));
                    Log.d("QUESTION", "------" + gson.toJson(commitVoteBean));
                } else {
                    // Example: three questions loaded and two answered gives 3 != 2, so nothing is
                    // sent and a toast is shown.
                    ToastUtil.showToast("请回答全部问题");
                    Log.d("QUESTION", "------" + adapter.getData().size() + "---" + itemsList.size());
                }
            }
        });
    }

    /**
     * Fetches the questions for id; on status 200 with non-null data it hides the submit button
     * for an empty list, shows it otherwise, and replaces the adapter data. Other status codes
     * change nothing.
     */
    private void getVotesList() {
        RequestParams params = new RequestParams("http://api.example/api/votes/list?site_id=1&type=live&id=" + id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("QUESTION", "------" + result);

                questionBean = new Gson().fromJson(result, QuestionBean.class);
                if (questionBean.getStatus_code() == 200 && questionBean.getData() != null) {
                    if (questionBean.getData().isEmpty()) {
                        mTvCommit.setVisibility(View.GONE);
                    } else {
                        mTvCommit.setVisibility(View.VISIBLE);
                    }
                    adapter.setNewData(questionBean.getData());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast("加载失败,请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts the answer JSON as the request body, with id and the stored token in the query string.
     */
    private void commitVotesList(String json) {
        RequestParams params = new RequestParams("http://api.example/api/lives/votes/commit" + "?id=" + id + "&token=" + PreferencesUtil.getToken(getContext()));
        params.setBodyContent(json);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                Log.d("QUESTION", "------" + result);
                // 200 confirms the answers, 404 is treated as an expired login, and any other code
                // shows the server's message.
                switch (baseBean.getStatus_code()) {
                    case 200:
                        ToastUtil.showToast("答题成功");
                        break;
                    case 404:
                        ToastUtil.showToast("登录超时,请重新登录");
                        // Clears all saved preferences through the application context before
                        // opening the login screen.
                        PreferencesUtil.clearall(ZSNCApplication.getContext());
                        startActivity(new Intent(getActivity(), LoginOrRegisterActivity.class));
                        break;
                    default:
                        ToastUtil.showToast(baseBean.getMessage());
                        break;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast("提交失败,请检查网络");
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

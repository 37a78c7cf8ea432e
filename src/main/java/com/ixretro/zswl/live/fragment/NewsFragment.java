/*
 * Lists contents related to an id from the fragment arguments and opens a detail screen when one
 * is tapped. initView sets up the list, and it requests data only when arguments exist.
 * getNewsList keeps the parsed response in contentsAboutBean and gives its data to the adapter on
 * status 200. The click handler reads the tapped item from that stored response, not from the
 * adapter, and passes its fields as string extras to NewsDetailActivity1.
 */
package com.ixretro.zswl.live.fragment;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.NewsDetailActivity1;
import com.ixretro.zswl.adapter.NewsAdapter;
import com.ixretro.zswl.bean.ContentsAboutBean;
import com.ixretro.zswl.fagment.BaseV4Fragment;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewsFragment extends BaseV4Fragment {

    @ViewInject(R.id.rv_content)
    RecyclerView mRvContent;

    private NewsAdapter adapter;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initData() {

    }

    private int id;

    @Override
    protected void initView(View view) {
        x.view().inject(this, view);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewsAdapter(getContext());
        mRvContent.setAdapter(adapter);

        // Without arguments no request is made and the list stays empty.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
            getNewsList();
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity1.class);
                // Numeric fields are turned into strings by prefixing ""; a null image_url would
                // become the text "null".
                intent.putExtra("ID", "" + contentsAboutBean.getData().get(position).getId());
                intent.putExtra("TITLE", contentsAboutBean.getData().get(position).getTitle());
                intent.putExtra("SUBTITLE", contentsAboutBean.getData().get(position).getSubtitle());
                intent.putExtra("COMMENTS", "" + contentsAboutBean.getData().get(position).getComments());
                intent.putExtra("IMAGEURL", "" + contentsAboutBean.getData().get(position).getImage_url());
                startActivity(intent);
            }
        });
    }

    /**
     * Last parsed response; clicks index into its data, so it must match what the adapter shows.
     */
    private ContentsAboutBean contentsAboutBean;

    private void getNewsList() {
        // Combines this fragment's id with a fixed category, a limit of 60 and a fixed sort type.
        RequestParams requestParams = new RequestParams("http://portal.media-two.example/api/contents/about?id="+id+"&category_id=467&limit=60&sort_type=1");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                contentsAboutBean = gson.fromJson(result, ContentsAboutBean.class);
                // Any other status leaves the list unchanged and shows no message.
                if (contentsAboutBean.getStatus_code()==200){
                    adapter.setNewData(contentsAboutBean.getData());
                }
            }

            // Errors are ignored and no retry is made, so the list stays as it was.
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

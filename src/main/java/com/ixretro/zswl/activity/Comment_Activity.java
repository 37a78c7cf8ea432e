/*
 * Builds a comments list screen in code and fills it from one xUtils GET. The url is LIST_URL with
 * the content id and type appended. The response body is parsed by Gson into CommentListEntity and
 * handed to CommentListAdapter. Until an adapter with items is set, the ListView shows emptyView;
 * a failed request only shows a toast.
 */
package com.ixretro.zswl.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixretro.zswl.adapter.CommentListAdapter;
import com.ixretro.zswl.bean.CommentListEntity;
import com.ixretro.zswl.utils.StringUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * All comments of an article or video: extra "ID" (content id) and "type" ("article"/"video").
 */
public class Comment_Activity extends BaseActivity {
    public static final String LIST_URL = "http://news-api.example/api/comments/list?page_size=100&page=1";

    private ListView listView;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        emptyView = new TextView(this);
        emptyView.setText("暂无评论");
        listView.setEmptyView(emptyView);
        setContentView(listView);
        addContentView(emptyView, new android.view.ViewGroup.LayoutParams(-2, -2));
        // Without an extras bundle, id is null and gets appended as the text "null".
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("ID");
        String type = getIntent().getStringExtra("type");
        // "video" maps to content_type 2, and any other or missing type maps to 1. ID 42 with type
        // "video" gives ...&content_id=42&content_type=2.
        String url = LIST_URL + "&content_id=" + id + "&content_type=" + ("video".equals(type) ? 2 : 1);
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty body leaves the list without an adapter, so the empty text stays on
                // screen.
                if (StringUtil.isEmpty(result)) return;
                // Gson fills CommentListEntity by matching JSON keys to its field names.
                CommentListEntity list = new Gson().fromJson(result, CommentListEntity.class);
                listView.setAdapter(new CommentListAdapter(Comment_Activity.this, list, listView));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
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

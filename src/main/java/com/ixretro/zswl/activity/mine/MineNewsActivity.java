/*
 * Shows the messages the server returns for the stored user token. Each time the screen resumes,
 * getData requests the list with that token and parses the JSON with Gson. A status of 200
 * replaces the contents of newsList and attaches a new NewsAdapter, which reads newsList directly,
 * so the request and the adapter share that one field. A loading view is shown when a request
 * starts and hidden again when it fails, is cancelled or finishes.
 */
package com.ixretro.zswl.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.bean.NewsEntity;
import com.ixretro.zswl.utils.FormatCurrentData;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.StatusBarUtil;
import com.ixretro.zswl.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.mine_news_layout)
public class MineNewsActivity extends BaseActivity {

    private Context mContext;
    @ViewInject(R.id.loadingView)
    private View loadingView;
    @ViewInject(R.id.news_listView)
    private ListView news_listView;
    @ViewInject(R.id.title_name)
    private TextView title_name;
    /**
     * Sent as last_id on every request; it starts at 0 and nothing in this class changes it, so
     * every load sends last_id=0.
     */
    private int mId = 0;
    /**
     * Read by NewsAdapter on each getCount and getView call and replaced only inside onSuccess.
     */
    private List<NewsEntity.DataEntity> newsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before title_name is used below; until then the annotated view fields
        // are null.
        x.view().inject(this);
        mContext = this;
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this,R.color.white);
        title_name.setText("我的消息");
    }

    /**
     * Bound to the back button through the xUtils Event annotation, which matches the View
     * parameter.
     */
    @Event(R.id.title_back)
    private void finish(View view) {
        // With no arguments this resolves to Activity.finish, not to this one-argument handler, so
        // it closes the screen instead of recursing.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list every time the user comes back
        // to this screen.
        getData();
    }

    private void getData() {
        loadingView.setVisibility(View.VISIBLE);
        String url = "https://portal.example/api/messages/owns?site_id=1&last_id="+mId+"&token="+ PreferencesUtil.getToken(mContext);
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty body gets the error toast and returns without touching the current
                // rows.
                if(StringUtil.isEmpty(result)) {
                    showToast("网络错误");
                    return;
                }
                NewsEntity entity = new Gson().fromJson(result, NewsEntity.class);
                if(entity == null) {
                    return;
                }
                // Only status 200 replaces the data, and clearing first keeps a reload from
                // appending duplicate rows; any other status shows the server's message and leaves
                // the old rows visible.
                if(entity.getStatus_code() == 200) {
                    newsList.clear();
                    newsList.addAll(entity.getData());
                    // A new adapter is attached on each successful load instead of notifying the
                    // existing one, so the list redraws from newsList.
                    news_listView.setAdapter(new NewsAdapter());
                }else {
                    showToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误，请稍后重试");
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                loadingView.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Caches a row's two TextViews and is stored as the row's tag, so recycled rows skip the
     * findViewById lookups.
     */
    class ViewHolder {
        TextView news_title, news_time;
    }


    /**
     * 自制简单适配器
     */
    private class NewsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return newsList.size();
        }

        @Override
        public Object getItem(int position) {
            if (newsList != null && newsList.size() > 0)
                return newsList.get(position);
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View conView, ViewGroup parent) {
            ViewHolder holder;

            // A null conView means the ListView has no row to recycle, so one is inflated and its
            // holder built; otherwise the holder is read back from the tag.
            if (conView == null) {
                conView = LayoutInflater.from(mContext).inflate(
                        R.layout.news_item_layout, parent, false);
                holder = new ViewHolder();
                holder.news_title = (TextView) conView.findViewById(R.id.news_title);
                holder.news_time = (TextView) conView.findViewById(R.id.news_time);
                conView.setTag(holder);
            } else {
                holder = (ViewHolder) conView.getTag();
            }
            holder.news_title.setText(newsList.get(position).getTitle());
            String time = newsList.get(position).getTime();
            // The raw time string is not shown as is; FormatCurrentData.getTimeRange converts it
            // first.
            holder.news_time.setText(FormatCurrentData.getTimeRange(time));
            return conView;
        }

    }


}

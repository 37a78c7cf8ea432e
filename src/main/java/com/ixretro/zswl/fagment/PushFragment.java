/*
 * Shows the push-history list, but only when the fragment's "MARK" argument equals the marker
 * string checked in onCreateView. queryAll copies every stored JpushBean from Realm into the
 * shared static JpushConstants.liShiList in reverse of stored order. The adapter's rows and the
 * click handler both read that list by position. onResume reloads the list each time the fragment
 * resumes. A tap opens the news detail page directly, or, for items with a video URL, opens the
 * video detail page once an HTTP content check has answered.
 */
package com.ixretro.zswl.fagment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.NewsDetailActivity1;
import com.ixretro.zswl.activity.VideoDetailActivity;
import com.ixretro.zswl.bean.CheckH5;
import com.ixretro.zswl.bean.JpushBean;
import com.ixretro.zswl.net.JpushConstants;
import com.ixretro.zswl.utils.StringUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PushFragment extends Fragment {
    private static final String TAG = "PushFragment";
    private Context mContext;
    private ListView listView;
    private LiShiAdapter liShiAdapter;
    private View loadingView;
    /**
     * Value of the "MARK" argument. It decides both whether the list is wired up here and whether
     * onResume reloads it.
     */
    private String mInfo;
    /**
     * Opened lazily by queryAll and closed in onDestroy.
     */
    private Realm mRealm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View inflate = inflater.inflate(R.layout.lishi_fragment_layout, null);
        Bundle bm = this.getArguments();
        if (bm != null) {
            mInfo = bm.getString("MARK");
        }
        listView = (ListView) inflate.findViewById(R.id.listView);
        loadingView = inflate.findViewById(R.id.loadingView);
        // onResume checks the same value, so the adapter it refreshes only exists when this branch
        // has run.
        if (mInfo.equals("推送")) {
            initView();
        }
        return inflate;
    }

    /**
     * Rebuilds the shared list in place by clearing it and then copying the Realm results last to
     * first. For example, stored rows A, B, C become C, B, A in liShiList.
     */
    public void queryAll(){
        if (mRealm == null) {
            mRealm = Realm.getDefaultInstance();
        }
        RealmResults<JpushBean> all = mRealm.where(JpushBean.class).findAll();
        JpushConstants.liShiList.clear();
        for (int i = all.size()-1; i >= 0; i--) {
            JpushConstants.liShiList.add(all.get(i));
        }
    }

    /**
     * Attaches an adapter and click handler that read liShiList at the moment they run. A position
     * therefore indexes the list as queryAll last rebuilt it.
     */
    private void initView() {
        liShiAdapter = new LiShiAdapter();
        listView.setAdapter(liShiAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null video URL is treated as empty, so it takes the news branch.
                String mVideoUrl = JpushConstants.liShiList.get(position).getVideo_url();
                if (mVideoUrl == null) {
                    mVideoUrl = "";
                }
                if (mVideoUrl.isEmpty()) {
                    Intent intent = new Intent(mContext, NewsDetailActivity1.class);
                    intent.putExtra("ID", "" + JpushConstants.liShiList.get(position).getId());
                    intent.putExtra("TITLE", "" + JpushConstants.liShiList.get(position).getTitle());
                    intent.putExtra("SUBTITLE", "" + JpushConstants.liShiList.get(position).getSubtitle());
                    intent.putExtra("COMMENTS", "" + JpushConstants.liShiList.get(position).getComments());
                    // Image choice: image_url if it is non-empty, otherwise url if that is
                    // non-empty, otherwise no IMAGEURL extra is added at all.
                    if (StringUtil.isEmpty(JpushConstants.liShiList.get(position).getImage_url())) {
                        if (StringUtil.isNotEmpty(JpushConstants.liShiList.get(position).getUrl())) {
                            intent.putExtra("IMAGEURL", "" + JpushConstants.liShiList.get(position).getUrl());
                        }
                    } else {
                        intent.putExtra("IMAGEURL", "" + JpushConstants.liShiList.get(position).getImage_url());
                    }
                    intent.putExtra("Clicks", "" + JpushConstants.liShiList.get(position).getClicks());
                    mContext.startActivity(intent);
                } else {
                    // Video branch: the intent is filled here, but it is only started from the
                    // Handler after the content check below answers.
                    Intent intent = new Intent(mContext, VideoDetailActivity.class);
                    intent.putExtra("VideoUrl", mVideoUrl);
                    intent.putExtra("ID", "" + JpushConstants.liShiList.get(position).getId());
                    // Most extras are concatenated with "" so they are always strings, and a null
                    // becomes the text "null". TITLE is passed exactly as the getter returns it.
                    intent.putExtra("TITLE", JpushConstants.liShiList.get(position).getTitle());
                    intent.putExtra("SUBTITLE", "" + JpushConstants.liShiList.get(position).getSubtitle());
                    intent.putExtra("COMMENTS", "" + JpushConstants.liShiList.get(position).getComments());
                    intent.putExtra("Clicks", "" + JpushConstants.liShiList.get(position).getClicks());
                    if (StringUtil.isEmpty(JpushConstants.liShiList.get(position).getImage_url())) {
                        if (StringUtil.isNotEmpty(JpushConstants.liShiList.get(position).getUrl())) {
                            intent.putExtra("IMAGEURL", "" + JpushConstants.liShiList.get(position).getUrl());
                        }
                    } else {
                        intent.putExtra("IMAGEURL", "" + JpushConstants.liShiList.get(position).getImage_url());
                    }

                    intent.putExtra("Clicks", "" + JpushConstants.liShiList.get(position).getClicks());
                    intent.putExtra("Time", "" + JpushConstants.liShiList.get(position).getTime());

                    intent.putExtra("Clicks", "" + JpushConstants.liShiList.get(position).getClicks());

                    // Opens the detail page once it is known whether the item has text content
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // The Handler is created on the thread handling the click, so the
                            // activity is started there. arg1 1 marks content present and arg1 0
                            // marks it absent.
                            switch (msg.arg1) {
                                case 1:
                                    intent.putExtra("CONTENT", "1");
                                    mContext.startActivity(intent);
                                    break;
                                case 0:
                                    intent.putExtra("CONTENT", "");
                                    mContext.startActivity(intent);
                                    break;

                            }

                        }
                    };
                    // Asks the server for this item's content, keyed by the item's id.
                    String urls = "http://api.news.example/api/contents/info?id=" + JpushConstants.liShiList.get(position).getId();
                    RequestParams requestParams = new RequestParams(urls);
                    x.http().get(requestParams, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            CheckH5 checkH5 = new Gson().fromJson(result, CheckH5.class);
                            // A message is posted only when status_code is 200. Any other status,
                            // or an error callback, leaves the intent unstarted.
                            if (checkH5.getStatus_code() == 200) {
                                Message message = handler.obtainMessage();

                                // Both null and empty content map to arg1 0, so the detail page
                                // gets an empty CONTENT extra.
                                if (checkH5.getData().getContent() == null || "".equals(checkH5.getData().getContent())) {
                                    message.arg1 = 0;
                                } else {
                                    message.arg1 = 1;
                                }
                                handler.sendMessage(message);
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
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from Realm on every resume, so entries stored while the fragment was away show
        // up.
        if (mInfo.equals("推送")) {
            queryAll();
            // The adapter is refreshed even for an empty result, so removed rows disappear.
            liShiAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Rows come straight from liShiList. getItem and getItemId both return the position, not the
     * bean.
     */
    private class LiShiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return JpushConstants.liShiList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled row reuses the ViewHolder stored in its tag instead of inflating and
            // looking up views again.
            if (null == convertView) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.lishi_item_layout, null);
                holder = new ViewHolder();
                holder.mTitle = convertView.findViewById(R.id.title);
                holder.mTime = (TextView) convertView.findViewById(R.id.time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mTitle.setText(JpushConstants.liShiList.get(position).getTitle());
            holder.mTime.setText(JpushConstants.liShiList.get(position).getTime());

            return convertView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only closes the instance if queryAll actually opened one.
        if (mRealm != null) {
            mRealm.close();
        }
    }

    /**
     * Caches a row's title and time views so getView can skip findViewById on recycled rows.
     */
    private class ViewHolder {
        TextView mTitle, mTime;
    }
}

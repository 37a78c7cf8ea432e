/*
 * Lists video contents in a pull-to-refresh list, 20 items per request, and opens a video player
 * screen for the tapped item after recording it in history. initView hides the list, wires the
 * click and refresh listeners, and sends the first request. The list becomes visible once any
 * successful HTTP response arrives. toAskUrl computes the offset from page and parses the body
 * with a Gson instance that has a custom PhotosBean deserializer. It then either replaces liveList
 * (page 0) or appends to it before advancing page. The click handler, the refresh listeners and
 * the response callback all share liveList, adapter and page.
 */
package com.ixretro.zswl.live.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.bean.PhotosBean;
import com.ixretro.zswl.bean.VideoBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.fagment.BaseV4Fragment;
import com.ixretro.zswl.live.NeoVideoActivity;
import com.ixretro.zswl.live.adapter.VideoAdapter;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.net.HttpUtils;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.TimeUtils;
import com.ixretro.zswl.utils.ToastUtil;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VideoFragment extends BaseV4Fragment {
    /**
     * Assigned by x.view().inject in initView; null before that.
     */
    @ViewInject(R.id.listView)
    PullToRefreshListView mListView;
    private ListView listView;
    /**
     * Content items backing the adapter. The list is created once in initView and afterwards only
     * cleared or appended to, so the adapter built on a page 0 response stays bound to it.
     */
    private List<NewsContentBean> liveList;
    private VideoAdapter adapter;
    /**
     * Zero-based page index. The request offset is page * 20, and page advances only when a
     * response yields at least one item.
     */
    private int page = 0;

    private boolean isFirst = true;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_video_neo;
    }

    @Override
    protected void initView(View view) {
        x.view().inject(this, view);
        liveList = new ArrayList<>();
        // Kept invisible until the first successful HTTP response, which makes it visible in
        // toAskUrl's onSuccess.
        mListView.setVisibility(View.INVISIBLE);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the wrapped ListView are one ahead of liveList indexes: a tap
                // reported at position 1 reads liveList.get(0).
                NewsContentBean newsContentBean = liveList.get(position - 1);
                // Each tapped item is passed to DataModule.addToHistory before the player screen
                // is started.
                DataModule.addToHistory(getActivity(), newsContentBean);
                Log.e("视频", newsContentBean.toString());
                VideoBean video = newsContentBean.getVideo();
                Intent intent = new Intent(getContext(), NeoVideoActivity.class);
                intent.putExtra("type", "live");
                intent.putExtra("title", StringUtil.StrTrim(newsContentBean.getTitle()));
                intent.putExtra("Source", StringUtil.StrTrim(newsContentBean.getSource()));
                // The stream URL is the plain concatenation host + filepath + filename, with no
                // separators added between the parts.
                intent.putExtra("url", video.getHost() + video.getFilepath() + video.getFilename());
                intent.putExtra("member_name", 0);
                intent.putExtra("avatar_url", "");
                intent.putExtra("id", newsContentBean.getOrigin_id());
                intent.putExtra("num", StringUtil.StrTrimInt(newsContentBean.getComment_num()));
                intent.putExtra("origin_id", newsContentBean.getOrigin_id());
                // Appending "000" as text turns a seconds value into milliseconds before parsing:
                // "123" becomes 123000. Long.valueOf throws if the combined text is not a number.
                intent.putExtra("time", "" + TimeUtils.timeStamp2Date(Long.valueOf(newsContentBean.getPublish_time() + "000"), "yyyy-MM-dd"));
                Bundle bundle = new Bundle();
                // The whole bean also travels as a Serializable inside a nested Bundle under the
                // key "bundle", alongside the flattened extras above.
                bundle.putSerializable("content", newsContentBean);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page to 0 before the request makes the callback replace liveList
                // instead of appending to it.
                page = 0;
                toAskUrl("", 2);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Uses the page value already advanced by the last response that returned items.
                toAskUrl("", 2);

            }
        });
        initHeadView();

        // First load with page 0, so the offset is 0.
        toAskUrl("", 2);
    }

    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    private void initHeadView() {
        listView = mListView.getRefreshableView();
    }

    private void toAskUrl(final String id, final int type) {

        // offset is page * 20, matching count=20: page 0 asks for offset 0, and page 2 asks for
        // offset 40.
        String url = "https://mapi.mediacloud.example/api/v1/contents.php?column_id=365&type=video&site_id=21&count=20&offset=" + page * 20;
        Log.d(APIConstants.LOG_TAG, url);
        HttpUtils.get(url, new HttpUtils.HttpCallbback() {
            @Override
            public void onSuccess(String result) {
                Log.d(APIConstants.LOG_TAG, result);

                // Runs before parsing, so the list is shown and the refresh indicator stops even
                // when the body cannot be parsed.
                mListView.setVisibility(View.VISIBLE);
                mListView.onRefreshComplete();

                // For a JSON object, the deserializer copies host, filename, dir, filepath and
                // path field by field. Any non-object value, such as an array, a string or JSON
                // null, yields null. If a key is absent, obj.get returns null and getAsString
                // throws. That RuntimeException is logged and also yields null, so one bad photo
                // entry does not fail the whole list.
                Gson gson = new GsonBuilder().registerTypeAdapter(PhotosBean.class, new JsonDeserializer<PhotosBean>() {
                    @Override
                    public PhotosBean deserialize(JsonElement arg0, Type arg1, JsonDeserializationContext arg2) throws JsonParseException {
                        try {
                            Log.v("alex", "type=" + arg1.toString());
                            if (arg0.isJsonObject()) {
                                JsonObject obj = arg0.getAsJsonObject();
                                PhotosBean photo = new PhotosBean();
                                photo.setHost(obj.get("host").getAsString());
                                photo.setFilename(obj.get("filename").getAsString());
                                photo.setDir(obj.get("dir").getAsString());
                                photo.setFilepath(obj.get("filepath").getAsString());
                                photo.setPath(obj.get("path").getAsString());
                                return photo;
                            } else {
                                return null;
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }).create();
                List<NewsContentBean> newsGsons;
                try {
                    // The body must be a bare JSON array of NewsContentBean. A parse failure is
                    // logged and the callback returns, leaving liveList and page unchanged.
                    newsGsons = gson.fromJson(result, new TypeToken<List<NewsContentBean>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    return;
                }
                // A null or empty result leaves liveList and page untouched, so a later pull-up
                // requests the same offset again.
                if (newsGsons != null && newsGsons.size() > 0) {
                    if (page == 0) {
                        liveList.clear();
                        liveList.addAll(newsGsons);
                        // The adapter is created only here, so the append branch depends on an
                        // earlier page 0 response having returned items.
                        adapter = new VideoAdapter(getActivity(), liveList, 0);
                        mListView.setAdapter(adapter);
                    } else {
                        liveList.addAll(newsGsons);
                        adapter.notifyDataSetChanged();
                    }
                    adapter.notifyDataSetChanged();
                    // After the first load page becomes 1, so the next pull-up asks for offset 20.
                    page++;
                    mListView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure() {

                // On failure a toast asks the user to retry and the refresh indicator stops.
                // liveList and page keep their values.
                ToastUtil.showToast("网络连接失败，请重试");
                mListView.onRefreshComplete();
            }

        });

    }


    @Override
    protected void initData() {

    }
}

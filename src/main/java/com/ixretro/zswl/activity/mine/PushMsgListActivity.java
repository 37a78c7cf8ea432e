/*
 * Lists the locally stored push history and opens the right screen for a tapped item. onCreate
 * copies DataModule's push history into dataList and binds it through NewsCellAdapter. The click
 * listener reads the same dataList by position. It routes on the item's type: "video" goes to the
 * video player with playback extras, "topic" goes to the special-topic screen, and any other type
 * goes to the news detail page. Each route passes the whole item as a Serializable under "content"
 * inside a Bundle extra named "bundle".
 */
package com.ixretro.zswl.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.activity.NewsDetailActivity1;
import com.ixretro.zswl.activity.SpecialNewActivity;
import com.ixretro.zswl.adapter.NewsCellAdapter;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.bean.VideoBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.live.NeoVideoActivity;
import com.ixretro.zswl.utils.StatusBarUtil;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.TimeUtils;
import com.ixretro.zswl.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.layout_pushmsg)
public class PushMsgListActivity extends BaseActivity {

    @ViewInject(R.id.listView)
    private ListView listView;

    @ViewInject(R.id.title_name)
    private TextView title_name;

    private ArrayList<NewsContentBean> dataList = new ArrayList<NewsContentBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        title_name.setText("推送");
        // A null history is skipped, so the list simply starts empty.
        List<NewsContentBean> pushList = DataModule.getPushHistoryList(this);
        if (pushList != null) {
            dataList.addAll(pushList);
        }

        NewsCellAdapter adapter = new NewsCellAdapter(this, dataList);
        listView.setAdapter(adapter);

        //点击直播跳转详情
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception here, such as a null type or a publish_time that is not numeric,
                // is logged with the position and the tap is ignored.
                try {
                    NewsContentBean data = dataList.get(position);
                    if (data.getType().equals("video")) {
                        VideoBean item = data.getVideo();
                        Intent intent = new Intent(PushMsgListActivity.this, NeoVideoActivity.class);   //  点播页
                        intent.putExtra("type", "live");
                        intent.putExtra("title", StringUtil.StrTrim(data.getTitle()));
                        intent.putExtra("Source", StringUtil.StrTrim(data.getSource()));
                        if (item != null) {
                            // The playback address is host, file path and file name joined with no
                            // separator; an item with no video bean gets an empty url.
                            intent.putExtra("url", item.getHost() + item.getFilepath() + item.getFilename());
                        } else {
                            intent.putExtra("url", "");
                        }
                        intent.putExtra("member_name", 0);
                        intent.putExtra("avatar_url", "");
                        intent.putExtra("id", data.getId());
                        intent.putExtra("origin_id", data.getOrigin_id());
                        // publish_time is taken as seconds and turned into milliseconds by
                        // appending "000", so a value of 12 becomes 12000 ms before it is
                        // formatted as a year-month-day string.
                        intent.putExtra("time", "" + TimeUtils.timeStamp2Date(Long.valueOf(data.getPublish_time() + "000"), "yyyy-MM-dd"));
                        Bundle bun = new Bundle();
                        bun.putSerializable("content", data);
                        intent.putExtra("bundle", bun);
                        startActivity(intent);
                    } else if (data.getType().equals("topic")) {
                        Intent intent = new Intent(PushMsgListActivity.this, SpecialNewActivity.class);
                        Bundle bun = new Bundle();
                        bun.putSerializable("content", data);
                        intent.putExtra("bundle", bun);
                        startActivity(intent);
                    } else {

                        // Only the plain-news route clears WebView cookies before the detail page
                        // opens.
                        WebViewUtils.removeCookie(PushMsgListActivity.this);
                        Bundle bun = new Bundle();
                        bun.putSerializable("content", data);
                        Intent intent = new Intent(PushMsgListActivity.this, NewsDetailActivity1.class);
                        intent.putExtra("bundle", bun);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Log.e("PushMsgListActivity", "push item click failed at position " + position, e);
                }
            }
        });
    }

    @Event(R.id.title_back)
    private void finish(View view) {
        finish();
    }
}

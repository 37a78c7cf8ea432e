/*
 * Works as a routing screen. It reads a type and an id from the intent, fetches details for that
 * id, opens the matching player screen and then finishes. Types 0 and 1 fetch content info and
 * open NeoLiveActivity with the type "tv" or "broadcast". Any other type, including a missing one,
 * fetches live info instead. It then opens NeoLiveActivity or LiveFullScreenActivity depending on
 * the reply's screen field. Both paths look up a category id from the channel title through a
 * fixed table. The content path also looks up an EPG JSON URL the same way.
 */
package com.ixretro.zswl.live;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.bean.LiveInfoBean;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.x;

@ContentView(R.layout.activity_trans)
public class TansActivity extends BaseActivity {
    private int typeSite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Turns off the transition animation so the pass through this screen shows no motion.
        overridePendingTransition(0, 0);
        typeSite = getIntent().getIntExtra("typeSite", -1);
        int type = getIntent().getIntExtra("type", -1);
        // A missing "type" extra gives -1 and falls to the default branch, which treats the "id"
        // extra as a live id.
        switch (type) {
            case 0:
                String id = getIntent().getStringExtra("id");
                toAskUrl(id, "tv");
                break;
            case 1:
                // Reuses the id variable declared in case 0, since all cases of a switch share one
                // scope.
                id = getIntent().getStringExtra("id");
                toAskUrl(id, "broadcast");
                break;
            default:
                String url = getIntent().getStringExtra("id");
                getLiveInfo(url);
                break;
        }

    }

    private void getLiveInfo(String url) {
        // The live id is put into the query string exactly as it was received.
        RequestParams requestParams = new RequestParams("http://portal.example/api/lives/info?id=" + url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LiveInfoBean liveInfoBean = new Gson().fromJson(result, LiveInfoBean.class);
                if (liveInfoBean.getStatus_code() == 200) {
                    // A screen value of 0 opens the regular live player with the feature switches,
                    // the link and the nav titles. Any other value opens the full-screen page,
                    // which gets only the id, the image, the link and typeSite.
                    if (liveInfoBean.getData().getScreen() == 0) {
                        Intent intent = new Intent(TansActivity.this, NeoLiveActivity.class);
                        intent.putExtra("islive", liveInfoBean.getData().getState());
                        intent.putExtra("url", liveInfoBean.getData().getLive_url());
                        intent.putExtra("typeSite", 1);
                        intent.putExtra("member_name", liveInfoBean.getData().getMember_name());
                        intent.putExtra("avatar_url", liveInfoBean.getData().getAvatar_url());
                        intent.putExtra("type", "live");
                        intent.putExtra("id", liveInfoBean.getData().getId());
                        intent.putExtra("title", liveInfoBean.getData().getTitle());
                        intent.putExtra("live_switch", liveInfoBean.getData().getLive_switch());
                        intent.putExtra("chat_switch", liveInfoBean.getData().getChat_switch());
                        intent.putExtra("question_switch", liveInfoBean.getData().getQuestion_switch());
                        intent.putExtra("topic_switch", liveInfoBean.getData().getTopic_switch());
                        intent.putExtra("news_switch", liveInfoBean.getData().getNews_switch());
                        intent.putExtra("link", liveInfoBean.getData().getLink());
                        intent.putExtra("link_type", liveInfoBean.getData().getLink_type());
                        // Copies the nav title list into a String array of the same size, because
                        // the intent extra needs an array.
                        intent.putExtra("nav_titles", liveInfoBean.getData().getNav_titles().toArray(new String[liveInfoBean.getData().getNav_titles().size()]));
                        // getCategoryId returns a numeric string, which is parsed here. A title in
                        // its table gives a value from 484 to 490, and any other title gives -1.
                        intent.putExtra("category_id", Integer.valueOf(getCategoryId(liveInfoBean.getData().getTitle())));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(TansActivity.this, LiveFullScreenActivity.class);
                        intent.putExtra("id", liveInfoBean.getData().getId());
                        // The full-screen page receives the image URL under the "url" key, not the
                        // live stream URL.
                        intent.putExtra("url", liveInfoBean.getData().getImage_url());
                        intent.putExtra("link", liveInfoBean.getData().getLink());
                        intent.putExtra("link_type", liveInfoBean.getData().getLink_type());
                        intent.putExtra("typeSite", 1);
                        startActivity(intent);
                    }
                }
                // This routing screen shows nothing of its own: it finishes on any reply, as on a
                // network error, and opens a page only on status 200.
                finish();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                finish();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void toAskUrl(String id, final String type) {
        // Uses the contents/info endpoint, but parses the reply with the same LiveInfoBean as the
        // live path.
        RequestParams requestParams = new RequestParams("http://portal.example/api/contents/info?id=" + id);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LiveInfoBean liveInfoBean = new Gson().fromJson(result, LiveInfoBean.class);
                if (liveInfoBean.getStatus_code() == 200) {
                    Intent intent = new Intent(TansActivity.this, NeoLiveActivity.class);
                    intent.putExtra("islive", liveInfoBean.getData().getState());
                    intent.putExtra("url", liveInfoBean.getData().getLive_url());
                    intent.putExtra("typeSite", 1);
                    intent.putExtra("member_name", liveInfoBean.getData().getMember_name());
                    intent.putExtra("avatar_url", liveInfoBean.getData().getAvatar_url());
                    // Unlike the live path, this path adds img_url and programs but sends no
                    // feature switches and no nav titles.
                    intent.putExtra("img_url", liveInfoBean.getData().getImage_url());
                    // type is "tv" or "broadcast", as chosen in onCreate.
                    intent.putExtra("type", type);
                    intent.putExtra("id", liveInfoBean.getData().getId());
                    intent.putExtra("title", liveInfoBean.getData().getTitle());
                    intent.putExtra("link", liveInfoBean.getData().getLink());
                    intent.putExtra("link_type", liveInfoBean.getData().getLink_type());
                    intent.putExtra("category_id", Integer.valueOf(getCategoryId(liveInfoBean.getData().getTitle())));
                    // programs is an empty string when the title is not in the EPG table.
                    intent.putExtra("programs", getProgramsList(liveInfoBean.getData().getTitle()));
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                finish();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Maps a channel title to its EPG JSON URL by exact string match across seven cases. Any other
     * title returns "". A null title makes the String switch throw a NullPointerException.
     */
    private String getProgramsList(String title) {
        String programsUrl = "";
        switch (title) {
            case "经济生活频率":
                programsUrl = "http://epg.example/S01iY7g/epg.json";
                break;
            case "南昌交通广播":
                programsUrl = "http://epg.example/39DVcpv/epg.json";
                break;
            case "公共频道":
                programsUrl = "http://epg.example/22zqwYf/epg.json";
                break;
            case "都市频道":
                programsUrl = "http://epg.example/LfqghkO/epg.json";
                break;
            case "资讯频道":
                programsUrl = "http://epg.example/an6J0sz/epg.json";
                break;
            case "新闻综合频道":
                programsUrl = "http://epg.example/jw22cAZ/epg.json";
                break;
            case "新闻综合频率":
                programsUrl = "http://epg.example/lj3NRe2/epg.json";
                break;
        }
        return programsUrl;
    }

    /**
     * Maps the same seven titles to category ids 484 through 490, and any other title to "-1". The
     * ids are kept as strings, so callers must parse them, as both callers do with
     * Integer.valueOf.
     */
    private String getCategoryId(String title) {
        String categoryId = "-1";
        switch (title) {
            case "新闻综合频道":
                categoryId = "484";
                break;
            case "都市频道":
                categoryId = "485";
                break;
            case "资讯频道":
                categoryId = "486";
                break;
            case "公共频道":
                categoryId = "487";
                break;
            case "新闻综合频率":
                categoryId = "488";
                break;
            case "南昌交通广播":
                categoryId = "489";
                break;
            case "经济生活频率":
                categoryId = "490";
                break;
        }
        return categoryId;
    }
}

/*
 * Lets the user search news by keyword. Saved keywords appear as buttons until a search runs, and
 * the results then fill a pull-to-refresh list. Every search path (the keyboard send action, the
 * Enter key, a keyword button, or a pull) goes through doSearch. doSearch stores the keyword in a
 * preferences-backed JSON history, requests 20 results from the current offset, and replaces or
 * appends dataList according to the shared isRefresh and page fields. Tapping a result opens a
 * topic, video or article screen chosen by its type. One search statistic per keyword, including
 * whether any result was tapped, is sent when a new search replaces the keyword or when the
 * activity pauses.
 */
package com.ixretro.zswl.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alex.utils.WarpLinearLayout;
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
import com.ixretro.zswl.adapter.HomeListAdapter;
import com.ixretro.zswl.adapter.HotSearchWordAdapter;
import com.ixretro.zswl.adapter.SearchAdapter;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.bean.NewsDetailInfo;
import com.ixretro.zswl.bean.PhotosBean;
import com.ixretro.zswl.bean.SearchKeysBean;
import com.ixretro.zswl.bean.SearchKeysData;
import com.ixretro.zswl.bean.VideoBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.live.NeoVideoActivity;
import com.ixretro.zswl.userstat.UserStat;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.TimeUtils;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.ViewUtils;
import com.ixretro.zswl.utils.WebViewUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.search_layout)
public class SearchActivity extends BaseActivity{
    /**
     * Log tag that saveHistory uses when a Realm insert fails.
     */
    private static final String TAG = "search";
    @ViewInject(R.id.loadingView)
    private View loadingView;
    @ViewInject(R.id.search_history)
    private View mSearchRl;
    @ViewInject(R.id.listView)
    private PullToRefreshListView mListView;
    @ViewInject(R.id.search_et)
    private EditText searchEdit;
    @ViewInject(R.id.search_cancel)
    private TextView mCancel;
    @ViewInject(R.id.search_clear)
    private ImageView searchClear;
    @ViewInject(R.id.history_clear)
    private ImageView historyClear;
    @ViewInject(R.id.header)
    private LinearLayout header;
    @ViewInject(R.id.historyLayout)
    private WarpLinearLayout historyLayout;
    /**
     * Recommended keywords read by keysClick. getKeysData replaces them from the server, and
     * testData appends fixed entries.
     */
    private List<SearchKeysData> keysList = new ArrayList<>();
    private HomeListAdapter newsAdapter;
    /**
     * Results shown by newsAdapter. The same list object is passed to the adapter and cleared or
     * filled in place, so notifyDataSetChanged is enough to redraw it.
     */
    private List<NewsContentBean> dataList = new ArrayList<>();
    private HotSearchWordAdapter hotAdapter;
    private SearchAdapter searchAdapter;
    private SearchAdapter historyAdapter;
    private List<FirstNewsListBean.DataBean> mLists = new ArrayList<>();
    private FirstNewsListBean bean;
    /**
     * Realm history records that queryAll fills, newest first. historyClick reads them by
     * position.
     */
    private List<SearchKeysData> historyList = new ArrayList<>();
    /**
     * When true, the next response replaces dataList and doSearch starts a new statistics keyword.
     * When false, the response is appended as the next page.
     */
    private boolean isRefresh = true;
    /**
     * Zero-based page index. The request offset is page * 20. It rises only when a response brings
     * items, so after two filled pages the next load asks for offset 40.
     */
    private int page = 0;

    private Context mContext;
    /**
     * Opened in onCreate and closed in onDestroy. Every Realm query in this class goes through it.
     */
    private Realm mRealm;
    private boolean hostLIst = true;

    /**
     * These three fields hold the pending search statistic: whether a result was tapped, the
     * keyword it belongs to, and whether it has already been sent. doSearch and doUserStat keep
     * them in step.
     */
    private boolean _hit = false;
    private String _searchKeyword = "";
    private boolean _bAlreadySendStat = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first because setView and every line below use the injected views.
        x.view().inject(this);
        mContext = this;
        // Opens a named Realm file at schema version 0. It is closed in onDestroy.
        mRealm = Realm.getInstance(new RealmConfiguration.Builder().name("historyRealm.realm").schemaVersion(0).build());
        setView();
        // The send action only searches when the trimmed text is non-empty, but doSearch receives
        // the untrimmed text. Returning true consumes the action.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (searchEdit.getText().toString().trim().length() > 0) {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        isRefresh = true;
                        page = 0;
                        dataList.clear();
                        // Clearing and notifying before the request removes the old results from
                        // view while the new search loads.
                        newsAdapter.notifyDataSetChanged();
                        doSearch(searchEdit.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });

        // The adapter holds dataList itself, which is why later code mutates that list rather than
        // replacing it.
        newsAdapter = new HomeListAdapter(this, dataList);
        mListView.setAdapter(newsAdapter);
        // BOTH enables pull-down to reload from page 0 and pull-up to load the next page of the
        // same keyword.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                PullToRefreshBase.Mode mode = mListView.getCurrentMode();
                switch (mode) {
                    case PULL_FROM_START:
                        Log.e("刷新", "shuashuahsuhauhsauhsbhfsuhfasu");
                        isRefresh = true;
                        page = 0;
                        // Both pull directions reuse the word field, which doSearch sets to the
                        // keyword of each search.
                        doSearch(word);
                        break;
                    // page is kept here. It was already advanced by the last filled response, so
                    // after one page (page 1) the pull-up requests offset 20.
                    case PULL_FROM_END:
                        isRefresh = false;
                        doSearch(word);
                        break;
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                _hit = true; // click item search result, then set value as click
                WebViewUtils.removeCookie(SearchActivity.this);
                // The list view counts rows one ahead of the data, so position 1 maps to dataList
                // index 0.
                NewsContentBean newsBean = dataList.get(position - 1);
                // The content type string picks the screen: "topic" opens the special page,
                // "video" opens the video player, and any other type opens the article detail. The
                // bean itself travels in a bundle in every case.
                if (newsBean.getType().equals("topic")) {
                    Intent intent = new Intent(SearchActivity.this, SpecialNewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("content", newsBean);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else if (newsBean.getType().equals("video")) {

                    // Only video items are added to the viewing history here.
                    DataModule.addToHistory(SearchActivity.this, newsBean);
                    Log.e("视频", newsBean.toString());
                    VideoBean videoBean = newsBean.getVideo();
                    Intent intent = new Intent(SearchActivity.this, NeoVideoActivity.class);
                    intent.putExtra("type", "live");
                    intent.putExtra("title", StringUtil.StrTrim(newsBean.getTitle()));
                    intent.putExtra("Source", StringUtil.StrTrim(newsBean.getSource()));
                    if (videoBean != null) {
                        // The playable address is the host, file path and file name joined with no
                        // separator. It is an empty string when the item has no video data.
                        intent.putExtra("url", videoBean.getHost() + videoBean.getFilepath() + videoBean.getFilename());

                    } else {
                        intent.putExtra("url", "");
                    }
                    intent.putExtra("member_name", 0);
                    intent.putExtra("avatar_url", "");
                    intent.putExtra("id", newsBean.getOrigin_id());
                    intent.putExtra("num", newsBean.getComment_num());
                    intent.putExtra("origin_id", newsBean.getOrigin_id());
                    // Appending "000" turns a publish time in seconds into milliseconds, e.g.
                    // "1556000000" becomes 1556000000000, which is then formatted as yyyy-MM-dd.
                    intent.putExtra("time", "" + TimeUtils.timeStamp2Date(Long.valueOf(newsBean.getPublish_time() + "000"), "yyyy-MM-dd"));
                    Bundle bundle = new Bundle();

                    bundle.putSerializable("content", newsBean);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    WebViewUtils.removeCookie(SearchActivity.this);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("content", newsBean);

                    Intent intent = new Intent(SearchActivity.this, NewsDetailActivity1.class);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }
        });
        loadHistoryList();
        // The Enter key hides the keyboard and starts a fresh search from page 0 without checking
        // for empty text. Returning false leaves the key event unconsumed.
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(searchEdit.getApplicationWindowToken(), 0);
                    }
                    word = searchEdit.getText().toString();
                    page = 0;
                    dataList.clear();
                    newsAdapter.notifyDataSetChanged();
                    isRefresh = true;
                    doSearch(word);
                }
                return false;
            }
        });
    }


    /**
     * Sends at most one statistic per keyword. It returns early when no keyword is pending or the
     * statistic was already sent. After sending it clears the keyword and the hit flag. Example:
     * search "a", tap a result, then search "b" sends ("a", true) before "b" becomes pending.
     */
    private void doUserStat() {

        if (_searchKeyword.length() == 0)
            return;
        if (_bAlreadySendStat)
            return;

        UserStat.sendSearchStat(_searchKeyword, _hit);

        _bAlreadySendStat = true;
        _hit = false;
        _searchKeyword = "";
    }

    /**
     * Last keyword passed to doSearch, kept unencoded so both pull directions can repeat it.
     */
    String word;

    /**
     * Records the keyword, updates the statistic state, hides the keyboard and the history header,
     * stores the keyword in history, then requests one page. The callbacks decide whether the page
     * replaces or extends dataList.
     */
    private void doSearch(String word) {

        this.word = word;
        // Only fresh searches flush the previous keyword's statistic and start a new one.
        // Load-more pulls keep counting hits for the same keyword.
        if (isRefresh) {
            doUserStat();
            _searchKeyword = word;
            _hit = false;
            _bAlreadySendStat = false;
        }

        InputMethodManager manager = (InputMethodManager) searchEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
        //关闭软键盘
        manager.hideSoftInputFromWindow(searchEdit.getApplicationWindowToken(), 0);
        header.setVisibility(View.GONE);

        // The full loading view appears only for fresh searches. A pull-up relies on the list's
        // own footer indicator.
        if (isRefresh) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // The raw keyword is stored before encoding. A repeat from a pull matches the stored entry
        // and leaves history unchanged.
        addToHistory(word);

        try {
            // Only the parameter is encoded. The word field keeps the raw text. If encoding
            // throws, the raw text goes into the request.
            word = URLEncoder.encode(word, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        int count = 20;
        // Column ids come from the launching intent's "ids" extra, with a fixed extra column
        // appended.
        String columnIds = getIntent().getStringExtra("ids")+ ",365";
        // count and the page step are both 20, so page 2 asks for items 40 to 59.
        String url = "https://mapi.newsapp.example/api/v1/contents.php?site_id=21&count=" + count + "&column_id="+ columnIds + "&offset=" + (page * 20) + "&title=" + word;
        Log.e("请求地址", url);
        RequestParams params = new RequestParams(url);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                loadingView.setVisibility(View.GONE);
                // An empty body ends the refresh and leaves the current list and header as they
                // are.
                if (StringUtil.isEmpty(result)) {
                    Toast.makeText(SearchActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    mListView.onRefreshComplete();
                    return;
                }
                // Builds each photo field by field from the object. A non-object photo, or one
                // with a missing or null key, becomes null.
                Gson gson = new GsonBuilder().registerTypeAdapter(PhotosBean.class, new JsonDeserializer<PhotosBean>() {
                    @Override
                    public PhotosBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        try {
                            Log.v("alex", "type=" + typeOfT.toString());
                            if (json.isJsonObject()) {
                                JsonObject jsonObject = json.getAsJsonObject();
                                PhotosBean bean = new PhotosBean();
                                String str = jsonObject.get("host").getAsString();
                                bean.setHost(str);
                                str = jsonObject.get("filename").getAsString();
                                bean.setFilename(str);
                                str = jsonObject.get("dir").getAsString();
                                bean.setDir(str);
                                str = jsonObject.get("filepath").getAsString();
                                bean.setFilepath(str);
                                str = jsonObject.get("path").getAsString();
                                bean.setPath(str);
                                return bean;
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                }).create();

                Log.e("输出", result);
                mListView.setVisibility(View.VISIBLE);
                // The body is parsed as a top-level JSON array of content items, using the photo
                // deserializer above for nested photos.
                List<NewsContentBean> list = gson.fromJson(result, new TypeToken<List<NewsContentBean>>() {
                }.getType());
                // page advances only when items arrived, so an empty load-more leaves the offset
                // where it was.
                if (list != null && list.size() > 0) {
                    page++;
                    // Both branches pass the same dataList. A refresh swaps its contents, and a
                    // load-more grows it, e.g. from 20 to 40 items.
                    if (isRefresh) {
                        dataList.clear();
                        dataList.addAll(list);
                        Log.d("HOME_TEST", ">>---" + dataList.size());
                        newsAdapter.setList(dataList);
                    } else {
                        dataList.addAll(list);
                        Log.d("HOME_TEST", ">>---" + dataList.size());
                        newsAdapter.setList(dataList);
                    }
                    newsAdapter.notifyDataSetChanged();
                } else {
                    // When page is 0 and a search finds nothing, the list is cleared here and the
                    // message is shown below because dataList is empty.
                    if (page == 0) {
                        dataList.clear();
                    }
                    Log.d("HOME_TEST", ">>---" + dataList.size());
                    newsAdapter.notifyDataSetChanged();
                }
                mListView.onRefreshComplete();
                // Whenever a response leaves no items, the list is hidden and the history header
                // shows again.
                if (dataList.size() == 0) {
                    header.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    Toast.makeText(SearchActivity.this, "暂无搜索内容", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadingView.setVisibility(View.GONE);
                mListView.onRefreshComplete();
                if (dataList.size() == 0) {
                    header.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    Toast.makeText(SearchActivity.this, "暂无搜索内容", Toast.LENGTH_SHORT).show();
                }
                Log.e("错误输出", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                loadingView.setVisibility(View.GONE);
                mListView.onRefreshComplete();
            }

            @Override
            public void onFinished() {
            }
        });

    }


    /**
     * Adds one button per stored keyword in stored order, newest first because addToHistory
     * prepends. onCreate calls it once, so keywords searched during this visit do not appear until
     * the activity is created again. A null list adds nothing.
     */
    private void loadHistoryList() {
        List<String> historyList = getHistoryList();
        if (historyList != null){
            for (int i = 0; i < historyList.size(); i++){
                Button btn = new Button(this);
                btn.setText(historyList.get(i));
                btn.setBackgroundResource(R.drawable.rounded_light_gray_bg);
                // Each button is 32dp high and as wide as its text, with 14dp side padding. The
                // wrapping layout places the buttons in rows.
                int padding = MyUtils.dp2px(14, this);
                btn.setPadding(padding,0,padding,0);
                btn.setTextColor(Color.rgb(153,153,153));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A button tap starts a fresh search from page 0 with the button's text.
                        // Setting the edit text afterwards fires the watcher, which shows the
                        // clear icon.
                        isRefresh = true;
                        Button btn = (Button) v;
                        page = 0;
                        dataList.clear();
                        newsAdapter.notifyDataSetChanged();
                        doSearch(btn.getText().toString());
                        word = btn.getText().toString();
                        searchEdit.setText(word);
                    }
                });
                int height = MyUtils.dp2px(32, this);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                historyLayout.addView(btn, params);
            }
        }
    }

    /**
     * Fetches up to 10 recommended keywords. keysList is replaced only when the response parses
     * and reports status_code 200. Errors and cancellation are ignored.
     */
    private void getKeysData() {
        RequestParams params = new RequestParams("http://api.newsapp.example/api/keywords/recommend?limit=10");
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result.isEmpty()) {
                    ToastUtil.showToast("网络错误");
                } else {
                    SearchKeysBean bean = new Gson().fromJson(result, SearchKeysBean.class);
                    if (bean != null && bean.getStatus_code() == 200) {
                        keysList.clear();
                        keysList.addAll(bean.getData());
                        searchAdapter.notifyDataSetChanged();
                    }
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


    /**
     * Appends five fixed keyword entries, several with the same name, to keysList.
     */
    private void testData() {
        SearchKeysData bean = new SearchKeysData();
        bean.setName("调研区社会事业");
        keysList.add(bean);

        SearchKeysData bean1 = new SearchKeysData();
        bean1.setName("重点项目建设工作");
        keysList.add(bean1);

        SearchKeysData bean2 = new SearchKeysData();
        bean2.setName("调研区社会事业");
        keysList.add(bean2);

        SearchKeysData bean3 = new SearchKeysData();
        bean3.setName("调研区社会事业");
        keysList.add(bean3);

        SearchKeysData bean4 = new SearchKeysData();
        bean4.setName("调研区社会事业");
        keysList.add(bean4);
    }

    /**
     * Attaches the text watcher that toggles the clear icon, and the newsClick listener, whose
     * body is empty. onCreate sets the list's item listener that opens results after this runs.
     */
    private void setView() {
        searchEdit.addTextChangedListener(watcher);
        mListView.setOnItemClickListener(newsClick);
    }

    @Event(R.id.search_clear)
    private void searchClean(View view){
        searchEdit.setText("");
        header.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    @Event(R.id.search_cancel)
    private void searchButton(View view){
        finish();
    }

    /**
     * Erases the stored keywords and removes their buttons, so the screen matches the emptied
     * store.
     */
    @Event(R.id.history_clear)
    private void historyClear(View view){
        clearHistory();
        historyLayout.removeAllViews();
    }

    /**
     * The clear icon is visible exactly when the field holds text.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                searchClear.setVisibility(View.GONE);
            } else {
                searchClear.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private AdapterView.OnItemClickListener newsClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    };

    /**
     * A recommended keyword tap fills the field, puts the cursor at the end and runs a fresh
     * search.
     */
    private AdapterView.OnItemClickListener keysClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String name = keysList.get(position).getName();
            searchEdit.setText(name);
            searchEdit.setSelection(name.length());
            isRefresh = true;
            doSearch(name);
        }
    };

    /**
     * Works like keysClick but reads the Realm-backed historyList.
     */
    private AdapterView.OnItemClickListener historyClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String name = historyList.get(position).getName();
            searchEdit.setText(name);
            searchEdit.setSelection(name.length());
            isRefresh = true;
            doSearch(name);
        }
    };

    /**
     * Appends 14 sample items: one each of types 3, 1, 0 and 2, then ten more of type 1. It logs
     * the resulting size.
     */
    private void testData(ArrayList<NewsDetailInfo.DataBean> detaiNewsList) {
        NewsDetailInfo.DataBean detaileBean = new NewsDetailInfo.DataBean();
        detaileBean.setTitle("王某某区长调研区社会事业重点项目建设工作");
        detaileBean.setSource("新华社");
        detaileBean.setTime("2019-04-23");
        detaileBean.setTags("置顶,西湖区,党建");
        List<NewsDetailInfo.DataBean.ImagesBean> images = new ArrayList<>();
        NewsDetailInfo.DataBean.ImagesBean bean = new NewsDetailInfo.DataBean.ImagesBean();
        bean.setUrl("http://api.testimages.example/test/test_three_image1.png");
        images.add(bean);
        NewsDetailInfo.DataBean.ImagesBean bean1 = new NewsDetailInfo.DataBean.ImagesBean();
        bean1.setUrl("http://api.testimages.example/test/test_three_image2.png");
        images.add(bean1);
        NewsDetailInfo.DataBean.ImagesBean bean2 = new NewsDetailInfo.DataBean.ImagesBean();
        bean2.setUrl("http://api.testimages.example/test/test_three_image3.png");
        images.add(bean2);
        detaileBean.setImages(images);
        detaileBean.setType(3);
        detaiNewsList.add(detaileBean);

        NewsDetailInfo.DataBean detaileBean2 = new NewsDetailInfo.DataBean();
        detaileBean2.setTitle("西湖区举办2019年度街道（镇）党（工）委党建项目”必定啥啥啥看不见了啥啥看不见了");
        detaileBean2.setSource("新华社");
        detaileBean2.setTime("2019-04-03");
        detaileBean2.setTags("西湖区,党建");
        detaileBean2.setImage_url("http://api.testimages.example/test/test_three_image1.png");
        detaileBean2.setType(1);
        detaiNewsList.add(detaileBean2);

        NewsDetailInfo.DataBean detaileBean3 = new NewsDetailInfo.DataBean();
        detaileBean3.setTitle("健康知识|多喝热水养生有治病？");
        detaileBean3.setSource("新华社");
        detaileBean3.setTime("2019-04-23");
        detaileBean3.setTags("西湖区,健康");
        detaileBean3.setType(0);
        detaiNewsList.add(detaileBean3);

        NewsDetailInfo.DataBean detaileBean4 = new NewsDetailInfo.DataBean();
        detaileBean4.setTitle("西湖区举办2019年度街道（镇）党（工）委党建项目”必定啥啥啥看不见了啥啥看不见了");
        detaileBean4.setSource("新华社");
        detaileBean4.setTime("2019-04-23");
        detaileBean4.setTags("西湖区,党建");
        detaileBean4.setImage_url("http://api.testimages.example/test/test_single_image.png");
        detaileBean4.setType(2);
        detaiNewsList.add(detaileBean4);

        for (int i = 0;i<10;i++){
            detaileBean2 = new NewsDetailInfo.DataBean();
            detaileBean2.setTitle("西湖区举办2019年度街道（镇）党（工）委党建项目”必定啥啥啥看不见了啥啥看不见了");
            detaileBean2.setSource("新华社");
            detaileBean2.setTime("2019-04-23");
            detaileBean2.setTags("西湖区,党建");
            detaileBean2.setImage_url("http://api.testimages.example/test/test_three_image3.png");
            detaileBean2.setType(1);
            detaiNewsList.add(detaileBean2);
        }
        Log.v("alex","count===="+detaiNewsList.size());
    }

    /**
     * Keeps a most-recent-first keyword list of at most 11 entries. A keyword already present,
     * compared after trimming the stored entry, returns early and keeps its old position.
     * Otherwise the new keyword goes first, followed by at most the first 10 old entries. With 11
     * stored, the oldest one is dropped.
     */
    private void addToHistory(String name) {
        String historyJson = PreferencesUtil.getPreference(this, "search_history_types", "search_history_key");
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<List<String>>() {
        }.getType();
        // An empty stored string, which clearHistory writes, makes Gson return null. The duplicate
        // loop is then skipped and the saved list holds only the new keyword.
        List<String> list = gson.fromJson(historyJson, type);
        // for history reapted
        for (int index = 0; list != null && index < list.size(); index++) {
            String storedName = list.get(index);
            storedName = StringUtil.StrTrim(storedName);
            if (storedName.equals(name) == true) {
                return;
            }
        }
        List<String> tempList = new ArrayList<String>();
        tempList.add(name);

        if (list!=null){
            // The check i <= 9 admits old indexes 0 to 9, so the cap is 10 old entries plus the
            // new one.
            for (int i = 0; i < list.size() && i <= 9; i++) {
               tempList.add(list.get(i));
            }
        }

        PreferencesUtil.savePreference(this, "search_history_types", "search_history_key", gson.toJson(tempList, type));
    }

    /**
     * 清除搜索历史
     */
    private void clearHistory() {
        // Writes an empty string instead of removing the key, so getHistoryList then returns null.
        PreferencesUtil.savePreference(this, "search_history_types", "search_history_key", "");
    }


    /**
     * 获取历史搜索
     */
    private List<String> getHistoryList() {
        // Returns the stored keywords newest first, or null when the stored string is empty.
        String historyJson = PreferencesUtil.getPreference(this, "search_history_types", "search_history_key");
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> list = gson.fromJson(historyJson, type);
        return list;
    }

    /**
     * Switches the screen from history to the results list, closes the keyboard and resets paging
     * for a fresh search. It sends no request itself.
     */
    private void downLoadList() {
        header.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        ViewUtils.closeKeyboard(mContext, searchEdit);
        isRefresh = true;
        page = 0;
    }

    /**
     * 查询历史记录
     */
    public void queryAll() {
        // Walks the Realm results from the end, so the last stored record comes first. The break
        // triggers once the list exceeds 20, so up to 21 records are kept. The history panel is
        // hidden when none exist.
        RealmResults<SearchKeysData> results = mRealm.where(SearchKeysData.class).findAll();
        historyList.clear();
        for (int i = results.size() - 1; i >= 0; i--) {
            historyList.add(results.get(i));
            if (historyList.size() > 20) {
                break;
            }
        }

        if (historyList.isEmpty()) {
            mSearchRl.setVisibility(View.GONE);
        } else {
            mSearchRl.setVisibility(View.VISIBLE);
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 将搜索记录保存入数据库
     */
    private void saveHistory(String str) {
        // Inserts a record only when none with this name exists. Every field except the name is a
        // fixed value, including id 1. A failed insert is caught and logged inside the
        // transaction.
        RealmResults<SearchKeysData> results = mRealm.where(SearchKeysData.class).equalTo("name", str).findAll();
        //如果没有存储记录,则存储数据
        if (results.isEmpty()) {
            final SearchKeysData history = new SearchKeysData();
            history.setId(1);
            history.setType(1);
            history.setName(str);
            history.setTimes(1);
            history.setTags("搜索历史");
            history.setTime(1);

            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        realm.insert(history);
                    } catch (Exception e) {
                        Log.e(TAG, "Failed storage data");
                    }
                }
            });
        }
    }

    /**
     * Returns 0 for an empty table, otherwise one more than the id of the last record in the query
     * result.
     */
    private int generateNewPrimaryKey() {
        int nextPrimaryKey = 0;
        RealmResults<SearchKeysData> results = mRealm.where(SearchKeysData.class).findAll();
        if (results.size() > 0) {
            nextPrimaryKey = results.last().getId() + 1;
        }
        return nextPrimaryKey;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Realm is closed only after the base class has finished its teardown.
        mRealm.close();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen sends the pending statistic. The sent flag, or the now empty keyword,
        // stops a later pause from sending it again.
        doUserStat();
    }
}

/*
 * Backs news search and local-number search: hot words, suggestions, results and a saved search
 * history. History is a JSON array of NewsHotSearchBean in SPUtil, capped at size entries. Both
 * the storage key and the suggestion endpoint switch on whether the view is a
 * NewsLocalNumberSearchActivity, so the two searches keep separate histories. Requests use codes 1
 * for hot words, 2 for suggestions and 3 for results.
 */
package com.pribevan.xsb_news.presenter;

import com.alibaba.fastjson.JSON;
import com.core.network.BaseTask;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.Utils;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_news.activity.NewsLocalNumberSearchActivity;
import com.pribevan.xsb_news.activity.NewsSearchActivity;
import com.pribevan.xsb_news.bean.NewsHotSearchBean;
import com.pribevan.xsb_news.request.NewsKeyWordSearchRequest;
import com.pribevan.xsb_news.response.NewsHotSearchResponse;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchPresenter extends IBasePresenter<NewsSearchActivity> {
    private static final String searchHistoryKey = "SearchHistoryKey";
    private static final String newsLocalNumbersearchHistoryKey = "newsLocalNumbersearchHistoryKey";
    /**
     * Upper bound on stored history entries.
     */
    int size = 5;

    /**
     * Local-number search gets its own key; every other view shares the news key.
     */
    private String getSearchHistoryKey() {
        if (v instanceof NewsLocalNumberSearchActivity)
            return newsLocalNumbersearchHistoryKey;
        return searchHistoryKey;
    }

    private BaseTask<RT<NewsHotSearchResponse>> getKeyWordListTask(String key_word) {

        if (v instanceof NewsLocalNumberSearchActivity)
            return NewsApplication.getApi().getSearchSuggestionAgain(new NewsKeyWordSearchRequest(key_word));
        return NewsApplication.getApi().getSearchSuggestion(new NewsKeyWordSearchRequest(key_word));
    }

    public void getSearchHot() {
        // Skips the request when the activity is missing, finishing or destroyed.
        if (v == null || v.isDestroyed() || v.isFinishing()) return;
        v.showProgressDialog("正在加载");
        BaseTask<RT<NewsHotSearchResponse>> task = NewsApplication.getApi().getHotWordList();
        getHttpData(task, 1);
    }

    public void getKeyWordSearch(String keyWord) {
        getHttpData(getKeyWordListTask(keyWord), 2);
    }

    public void getKeyWordSearchResult(NewsKeyWordSearchRequest wordSearchRequest, LoadType type, int doc_type_search, int searchFrom) {
        // Loading UI only on LOAD: searchFrom 1 uses the in-page condition loading, any other
        // value the progress dialog.
        if (type == LoadType.LOAD) {
            if (searchFrom == 1) {
                v.showConditionLoading("正在搜索");
            } else v.showProgressDialog("正在搜索");
        }
        //清空与当前搜索类型无关的参数
        if (doc_type_search == 1) {
            // Type 1 is news search, so post filters are dropped; any other type drops the
            // news-only fields.
            wordSearchRequest.post_type = null;
            wordSearchRequest.category_id = null;
            wordSearchRequest.sort_type = null;
        } else {
            wordSearchRequest.doc_type = null;
            wordSearchRequest.nav_parameter = null;
            wordSearchRequest.day_code = null;
        }
        // Type 1 calls searchNews; any other value calls getPostList.
        getHttpData(doc_type_search == 1 ? NewsApplication.getApi().searchNews(wordSearchRequest) : NewsApplication.getApi().getPostList(wordSearchRequest), type, 3);
    }

    public List<NewsHotSearchBean> getSearchHistory() {
        // Returns null, not an empty list, when nothing has been stored.
        String historyJson = SPUtil.get().getString(getSearchHistoryKey());
        if (historyJson != null) {
            return JSON.parseArray(historyJson, NewsHotSearchBean.class);
        }
        return null;
    }

    /**
     * @fuction : 保存到历史记录
     */
    public void saveToHistory(String newsHotSearchBean) {
        List<NewsHotSearchBean> historySearches = getSearchHistory();
        if (historySearches == null) historySearches = new ArrayList<>();
        // contains and remove depend on NewsHotSearchBean equality; saving b into [a, b, c] yields
        // [b, a, c], and a new d yields [d, a, b, c].
        NewsHotSearchBean historySearch = new NewsHotSearchBean(newsHotSearchBean);
        //去重，位置放置在前
        if (historySearches.contains(historySearch)) {
            historySearches.remove(historySearch);
            historySearches.add(0, historySearch);
        } else historySearches.add(0, historySearch);

        //新闻搜索和政务号搜索记录分开保存,超出上限时移除最后一条记录
        int s = Utils.sizeOf(historySearches);
        // At most one entry is trimmed per save: five stored plus one new gives six, and the last
        // is removed to get back to five.
        if (s > size)
            historySearches.remove(s - 1);

        String jsonString = JSON.toJSONString(historySearches);
        SPUtil.get().put(getSearchHistoryKey(), jsonString);
    }

    public void clearHistory() {
        // Clears only the history of the current search kind.
        SPUtil.get().remove(getSearchHistoryKey());
    }
}

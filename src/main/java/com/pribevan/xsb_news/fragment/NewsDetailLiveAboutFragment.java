/*
 * A live news "about" page: a web view from NewsDetailLiveWebFragment with a title line and a time
 * line above it. The four-argument setQ stores the title and the time, and initView writes them
 * into the text views, so setQ must be called before the view is built. loadData loads link into
 * the web view through the presenter and uses a JsProxy for the page's script bridge.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pribevan.view.LoadingView;
import com.pribevan.web.BaseWebPresenter;
import com.pribevan.web.IProgressWebView;
import com.pribevan.web.weblistener.JsProxy;
import com.pribevan.xsb_news.R;

public class NewsDetailLiveAboutFragment extends NewsDetailLiveWebFragment<BaseWebPresenter> implements IProgressWebView, LoadingView.ReloadListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    String time, title;

    @Override
    protected void loadData() {
        // 初始化JsProxy
        if (jsProxy == null) {
            // The proxy is made only once, so later loads reuse the same bridge object.
            jsProxy = JsProxy.getInstance(this);
        }
        javaScriptObjectInterface = presenter.initHtmlWebView(bwv_news_tab, link, null, null, jsProxy);
    }


    /**
     * 传递参数
     *
     * @param title    直播新闻标题
     * @param datetime 发布时间
     */
    public void setQ(String website, String channel, String title, String datetime) {
        // The two shared arguments go to the base setQ; only the title and the time are kept here.
        setQ(website, channel);
        this.time = datetime;
        this.title = title;
    }

    @Override
    public void initView(View view, BaseWebPresenter presenter) {
        super.initView(view, presenter);
        // These values are read only at this point, so changing title or time after initView does
        // not update the text.
        tv_title.setText(title);
        tv_time.setText(time);
        bwv_news_tab.setMargin(100);
    }
}

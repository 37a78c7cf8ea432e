/*
 * Shows a topic's news detail with its subject groups paged as tabs. initView renders the article
 * passed in the intent at once, or else reads an id, builds a request and loads the detail over
 * the network, with the loading view's reload wired to retry. Both paths end in
 * initDataWithArticle, which fills the share data, then the header, then the pager. After a
 * successful collection, the followed state goes back to the caller as the activity result.
 */
package com.pribevan.xsb_news.activity;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pribevan.xsb_core_net.NetGo;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.adapter.NewsTopicTabAdapter;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;

/**
 * description 新闻详情专题(多种专题样式)-新活动
 */
public class NewsDetailTopic_NewMoreActivity extends NewsDetailTopic_NewActivity<NewsDetailPresenter> {

    @BindView(R2.id.mvp_news)
    public ViewPager mvp_news;
    @BindView(R2.id.vtl_vTab)
    ViewPagerTabLayout vtl_vTab;
    @BindView(R2.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;
    @Nullable
    @BindView(R2.id.lv_loading)
    LoadingView lv_loading;
    /**
     * Tab index to open first, read from the intent; -1 is treated as absent, and the final
     * fallback is 0.
     */
    int currentPositin;




    /**
     * Requires article to be set; it is called only after initView or a successful load assigns
     * it.
     */
    public void initDataWithArticle() {
        initShareBean(article);
        displayHeaderData(article);
        initViewPager();

    }

    //初始化viewPage
    public void initViewPager(){
        // One page per subject group; the adapter must be set before setCurrentItem, which has no
        // effect while the pager has no pages.
        NewsTopicTabAdapter adapter = new NewsTopicTabAdapter(this.getSupportFragmentManager(), article.subject_groups);
        mvp_news.setAdapter(adapter);
        mvp_news.setCurrentItem(currentPositin);
        vtl_vTab.setupWithViewPager(mvp_news);
    }

    public void loadNewsDetail(LoadType type) {
        // Only LOAD shows the progress dialog; other load types fetch without it.
        if (type == LoadType.LOAD)
            showProgressDialog("正在加载...");
        // On success the response article replaces the field and the whole display is rebuilt;
        // each callback returns null to satisfy its functional type.
        NetGo.go(NewsApplication.getApi().getNewsDetail(mRequest), res -> {
            article = res.article;
            initDataWithArticle();
            disMissProgress();
            return null;
        }, ((s1, integer) -> {
            disMissProgress();
            // On failure the error code and message go to the presenter along with the bottom bar
            // and the optional loading view.
            NewsDetailPresenter.getNewsDetailFail(ll_bottom, lv_loading,integer,s1,articleId,this,false);
            return null;
        }));
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    @Override
    public void newsCollectionFail(String error, int code) {
        super.newsCollectionFail(error, code);
    }

    @MvpNetResult(netRequestCode = 2)
    @Override
    public void newsCollectionSuccess(BaseResponse response) {
        super.newsCollectionSuccess(response);
        //返回传值
        Intent intent = new Intent();
        // followed is sent as 1 or 0 after the parent has handled the response, and RESULT_OK is
        // set without finishing the activity.
        intent.putExtra("followed", article.followed?1:0);
        setResult(RESULT_OK, intent);
    }

    /**设置CollapsingToolbar的滚动标志
     * @param mFlags 滚动标志
     * */
    public void setAppBarCanScroll(int mFlags){
        ((AppBarLayout.LayoutParams) (toolbar_layout.getLayoutParams())).setScrollFlags(mFlags);
        // Setting the same params object back triggers a relayout; changing the flags alone would
        // not apply them.
        toolbar_layout.setLayoutParams(toolbar_layout.getLayoutParams());
    }

    @Override
    public void initView(NewsDetailPresenter presenter) {
        // Null when the intent carries no parcelable under "articleKey", which selects the network
        // path below.
        article = (NewsDetailBean) getIntent().getParcelableExtra("articleKey");
        //获取当前选中的位置
        currentPositin = JumpUtils.getInt("newsBeanKey",getIntent());
        if (currentPositin == -1)
            currentPositin = JumpUtils.getInt("position",getIntent());
        if (currentPositin == -1)
            currentPositin = 0;
        if (article != null) {
            // id_2 serves as the article id, kept so later requests and the failure handler can
            // use it.
            articleId = article.id_2;
            mRequest = new GetNewsDetailRequest(articleId);
            //直接加载
            initDataWithArticle();
        }else {
            articleId = JumpUtils.getString("id", getIntent());
            mRequest = new GetNewsDetailRequest(articleId);
            // lv_loading is optional in the layout, so the retry hook is set only if it exists.
            if (lv_loading!= null) {
                lv_loading.setReloadListener(view -> {
                    loadNewsDetail(LoadType.LOAD);
                    return false;
                });
            }

            loadNewsDetail(LoadType.LOAD);
        }
        // Runs on both paths: after the article is drawn, or right after the network load has been
        // started.
        initSameData();
    }

}

/*
 * Shows a double-column news list for one tab described by intent extras, hosting
 * NewsDoubleColumnsFragment in fl_content under this activity's own title bar. initView builds the
 * tab and the fragment. The share button then shares the fragment's current tab, so it does
 * nothing until initView has run.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;

import com.pribevan.mvp.BaseVBActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.databinding.NewsActivityNewsDoubleColumnsBinding;
import com.pribevan.xsb_news.fragment.NewsDoubleColumnsFragment;
import com.pribevan.xsb_news_common.bean.NewsTab;

public class NewsDoubleColumnsActivity     extends BaseVBActivity<NewsActivityNewsDoubleColumnsBinding>  {


    /**
     * 右边按钮控制
     */
    @Override
    protected void onRightOneClick(View v)
    {

        // Rebuilt on every tap so the link follows whichever tab is current at that moment; the
        // activity's name is the share title.
        if(doubleColumnsFragment != null && doubleColumnsFragment.getCurrentTab() != null) {

            shareBean = new UMengToolsInit.ShareBean(name, doubleColumnsFragment.getCurrentTab().share_url, null, null);
            ShareUtils.showShareDialog(this, shareBean, null);
        }
    }

    /**
     * 进行详情分享
     */
    UMengToolsInit.ShareBean shareBean;

    String  name;



    /**
     * 首次设置数据显示
     *
     * @param viewBinding
     */
    @Override
    public void initView(NewsActivityNewsDoubleColumnsBinding viewBinding) {
        getIntent().getDataString();

        NewsTab tabData = new NewsTab();
        tabData.tab_type = 2;// 双栏
        tabData.name = name= JumpUtils.getString("name", getIntent());
        tabData.code =  JumpUtils.getString("code", getIntent());
        tabData.nav_parameter =  JumpUtils.getString("id", getIntent());
        doubleColumnsFragment = NewsDoubleColumnsFragment.getInstance(tabData, true);
        // commitAllowingStateLoss lets the add go through even after state is saved, without the
        // exception a plain commit would throw there.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, doubleColumnsFragment).commitAllowingStateLoss();
        // Defaults to true when the caller did not pass the extra.
        doubleColumnsFragment.setIsDestroyVideoWhenDestroy(getIntent().getBooleanExtra("isDestroyVideoWhenDestroy",true));
        //隐藏Fragment自带的标题栏
        doubleColumnsFragment.setTitleViewGone(true);
        // Guarded because the title bar may be absent; the fragment's own bar is hidden either
        // way, so then no share button shows.
        if (titleView != null) {
            Utils.setVisibility(titleView.getTv_right_one(), View.GONE);
            titleView.setTitle(tabData.name);
            ShareUtils.setTitleRightDrawable(titleView, R.drawable.app_navigation_icon_share);
        }
    }

    NewsDoubleColumnsFragment doubleColumnsFragment;

}

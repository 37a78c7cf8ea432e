/*
 * Shows a grid of community videos for one forum: initView reads forumId and name from the
 * launching intent, puts the name in the title bar when there is one, and adds a
 * CommunityVideoGridFragment for that forum into fl_content.
 */
package com.pribevan.community.activity;

import android.view.View;

import butterknife.BindView;

import com.pribevan.community.fragment.CommunityVideoGridFragment;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news_common.bean.NewsTab;

public class CommunityVideoListActivity extends BaseActivity {
    @BindView(R2.id.fl_content) View fl_content;
    CommunityVideoGridFragment fragment;

    @Override
    public void initView(IBasePresenter presenter) {
        String forumId = JumpUtils.getString("forumId", getIntent());
        String name = JumpUtils.getString("name", getIntent());
        TitleView titleView = this.titleView;
        if (titleView != null)
            titleView.setTitle(name);
        final NewsTab newsTab = new NewsTab();
        // tab_type 2 is the only NewsTab field set before it goes to the fragment.
        newsTab.tab_type = 2;
        fragment = CommunityVideoGridFragment.getInstance(newsTab, forumId, false, true);
        // commitAllowingStateLoss does not throw if the activity state was already saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitAllowingStateLoss();
    }
}

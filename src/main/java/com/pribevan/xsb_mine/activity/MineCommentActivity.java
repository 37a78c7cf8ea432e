/*
 * Shows the user's own comments in a single-page ViewPager under a tab bar, after reading two
 * switches stored on the application object. initView creates one comment fragment and a pager
 * adapter whose only page is that fragment, then binds the tab bar to the pager. The fragment
 * reference is shared between the adapter and onActivityResult, which passes a successful login on
 * to the fragment.
 */
package com.pribevan.xsb_mine.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.fragment.MineNewsCommentFragment;

/**
 * desc   : 我的评论
 */
public class MineCommentActivity extends BaseActivity<IBasePresenter> {
    /**
     * Points at the fragment the pager actually attached. instantiateItem overwrites it, so after
     * a state restore it refers to the restored instance rather than the one created in initView.
     */
    MineNewsCommentFragment commentFragment;
    @BindView(R2.id.vtl_vTab)
    ViewPagerTabLayout vtl_vTab;
    @BindView(R2.id.vp_container)
    ViewPager vp_container;
    int forum_and_news_tab_type = 1;
    boolean xsb_is_forum_open = false;

    @Override
    public void initView(IBasePresenter presenter) {
        // Stored values are used only after an instanceof check, so a missing or wrongly typed tag
        // leaves the field defaults of 1 and false in place.
        Object tag = XSBCoreApplication.getInstance().getTag(R.id.forum_and_news_tab_type, false);
        if (tag instanceof Integer) {
            forum_and_news_tab_type = (int) XSBCoreApplication.getInstance().getTag(R.id.forum_and_news_tab_type, false);
        }
        tag = XSBCoreApplication.getInstance().getTag(R.id.xsb_is_forum_open, false);
        if (tag instanceof Boolean) {
            xsb_is_forum_open = (boolean) tag;
        }
        // the tab bar is always shown, whatever the stored switch says
        xsb_is_forum_open = true;
        commentFragment = new MineNewsCommentFragment();
        vtl_vTab.setVisibility(xsb_is_forum_open ? View.VISIBLE : View.GONE);
        // One page with one title: getItem and getPageTitle ignore position, so any position
        // yields the comment fragment and its title.
        FragmentStatePagerAdapter statePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            @NonNull
            public Fragment getItem(int position) {
                return commentFragment;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The superclass may return a fragment the FragmentManager already holds instead
                // of calling getItem, so the field is refreshed here.
                Object item = super.instantiateItem(container, position);
                if (item instanceof MineNewsCommentFragment) {
                    commentFragment = (MineNewsCommentFragment) item;
                }
                return item;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return "新闻评论";
            }
        };
        vp_container.setAdapter(statePagerAdapter);
        vtl_vTab.setupWithViewPager(vp_container);
        if (xsb_is_forum_open) {
            // Selecting page 0 and then refreshing the indicator keeps the tab underline in step
            // with the pager once the two are linked.
            vp_container.setCurrentItem(0);
            vtl_vTab.updateIndicatorPosition();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only when request 10020 returns RESULT_OK and the application reports a
        // logged-in user. The null check covers a result that arrives while no fragment has been
        // created.
        if (requestCode == 10020 && resultCode == RESULT_OK && XSBCoreApplication.getInstance().isLogin()) {
            if (commentFragment != null)
                commentFragment.afterSingleLogin();
        }
    }
}

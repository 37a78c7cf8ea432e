/*
 * Shows the user's reading history in a ViewPager of one or two history fragments and lets the
 * user clear it through the title bar's right text. initView tints and hides that text, obtains
 * the shared video player manager and builds the pager. The news fragment reports whether it has
 * data, and that flag together with the selected page decides whether the clear action is visible.
 * Clearing asks for confirmation, calls the clearHistory API and empties the news list on success.
 * The video manager also gets first refusal on back presses, registers a network receiver on
 * resume that is unregistered on pause, and is released on destroy.
 */
package com.pribevan.xsb_mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.fragment.MineDjhHistoryFragment;
import com.pribevan.xsb_mine.fragment.MineNewsHistoryFragment;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.NetGoUtilKt;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_news_common.VideoPlayInterface;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import kotlin.Unit;

public class MineReadHistoryActivity extends BaseActivity implements OnItemClickListener<NewsBean>, VideoPlayInterface {
    public static final String GO_LOOK = "去阅读";
    @BindView(R2.id.vp_container)
    public ViewPager vp_container;
    /**
     * Holds the receiver the manager returns in onResume so that onPause can unregister the same
     * instance.
     */
    protected BroadcastReceiver networkChangeReceiver;
    @BindView(R2.id.vtl_vTab)
    ViewPagerTabLayout vtl_vTab;
    @BindView(R2.id.xrv_content)
    XRecyclerView xrv_content;
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    public FragmentStatePagerAdapter fragmentStatePagerAdapter;
    VideoPlayerViewManager manager;
    MineNewsHistoryFragment mineNewsHistoryFragment;
    MineDjhHistoryFragment mineDjhHistoryFragment;
    /**
     * This is the last state the news fragment reported; it starts false, so the clear action
     * stays hidden until the fragment reports data.
     */
    private boolean isHasData = false;

    private void setPageAdapter() {
        mineDjhHistoryFragment = new MineDjhHistoryFragment();
        mineNewsHistoryFragment = new MineNewsHistoryFragment();
        mineNewsHistoryFragment.setOnItemlListener(new MineNewsHistoryFragment.onSuccessListener() {
            @Override
            public void onDataStateChanged(boolean isHasData) {
                // The callback sets visibility from the flag alone, without looking at which page
                // is selected.
                MineReadHistoryActivity.this.isHasData = isHasData;
                showRightTitle(MineReadHistoryActivity.this.isHasData ? View.VISIBLE : View.GONE);
            }
        });
        vp_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0, the news list, can be cleared, so the action hides on the other
                // page even when news has data.
                showRightTitle(position == 0 && isHasData ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The second page exists only when the tenant id equals "312"; otherwise the pager
                // holds just the news fragment.
                return XSBCoreApplication.getInstance().getTENANT_ID().equals("312") ? 2 : 1;

            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Both fragments are created once in setPageAdapter and reused, and position 1 is
                // reached only when getCount returns 2.
                return position == 0 ? mineNewsHistoryFragment : mineDjhHistoryFragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "新闻" : "大江号";
            }
        };
        vp_container.setAdapter(fragmentStatePagerAdapter);
        // The adapter is set first so the tab layout can build its tabs from getPageTitle.
        vtl_vTab.setupWithViewPager(vp_container);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView(IBasePresenter presenter) {
        // The right text is tinted with the theme color and hidden until the news fragment reports
        // data.
        if (titleView != null) {
            titleView.getTv_right_one().setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
            showRightTitle(View.GONE);
        }
        // manager must be assigned here because onBackPressed, onResume and onDestroy all use it.
        manager = VideoPlayerViewManager.getInstance();
        setPageAdapter();
    }

    @Override
    public void onBackPressed() {
        // When handleBackPressed returns true the press is consumed; otherwise the activity
        // handles back as usual.
        if (!manager.handleBackPressed(this))
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            manager.release(); //释放
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and the catch discards that.
        try {
            if (networkChangeReceiver != null)
                unregisterReceiver(networkChangeReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (manager != null) {
            // A receiver is registered on every resume, replacing the reference that the next
            // onPause unregisters.
            networkChangeReceiver = manager.registerReceiver(this);
        }
    }


    @Override
    protected void onRightOneClick(View v) {
        final Dialog dialog = XSBDialog.buildDialog(this, null, "\n浏览记录清空后不可找回，\n是否确认清空?", "取消", "确认")
                .setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {

            @Override
            public void onClick(XSBDialog xsbDialog, boolean isRight) {
                xsbDialog.dismiss();
                // isRight is true for the right-hand button, "确认" (confirm), so the history is
                // cleared only on confirmation.
                if (isRight) {
                    showProgressDialog("正在清空...");
                    // On success the news fragment's adapter data is emptied locally instead of
                    // being reloaded, its error layout is shown, the flag is reset and the action
                    // hidden. On failure only the message s is toasted and the progress dismissed,
                    // leaving the list unchanged.
                    NetGoUtilKt.netGo(ApiUtil.api().clearHistory(), response -> {
                        mineNewsHistoryFragment.getAdatper().getData().clear();
                        mineNewsHistoryFragment.getAdatper().notifyDataSetChanged();
                        mineNewsHistoryFragment.showErrorLayout();
                        MineReadHistoryActivity.this.isHasData = false;
                        disMissProgress();
                        showRightTitle(View.GONE);
                        return Unit.INSTANCE;
                    }, (s, integer) -> {
                        ToastUtils.showTopToast(MineReadHistoryActivity.this, s);
                        disMissProgress();
                        return Unit.INSTANCE;
                    });
                }
            }
        });
        // Back or an outside touch closes the dialog without clearing anything.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Shared by the fragment data callback, page changes, initView and the clear success path.
     */
    public void showRightTitle(int visibility) {
        NewsCommonUtils.setVisibility(titleView.getTv_right_one(), visibility);
    }

    @Override
    public void onItemClick(View itemView, NewsBean newsBean, int position) {
        // Item clicks are delegated to NewsUtil.newsJump with this activity as context.
        NewsUtil.newsJump(newsBean, this);
    }
}

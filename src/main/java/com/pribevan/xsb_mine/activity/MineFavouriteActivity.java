/*
 * Shows the user's saved items in a ViewPager with a news tab and, when a config check passes, a
 * second forum tab. The title bar's right text clears the visible tab's favourites after a
 * confirmation dialog. initView reads flags from the application tag store, builds both fragments
 * and the pager adapter, and wires up the tab layout. After that, the page listener shows the
 * clear button only when the selected fragment's adapter has data. Clearing news goes through a
 * network call, and clearing the forum tab uses either a network call or the local database
 * depending on a saved preference.
 */
package com.pribevan.xsb_mine.activity;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melnefen.torvitix.DjhApplication;
import com.melnefen.torvitix.djh.collection.LocationCollection;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.pribevan.mvp.Api;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.fragment.MineForumFavouriteFragment;
import com.pribevan.xsb_mine.fragment.MineNewsFavouriteFragment;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.NetGoUtilKt;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.List;

import kotlin.Unit;

public class MineFavouriteActivity extends BaseActivity<IBasePresenter> {

    @BindView(R2.id.vp_container)
    public ViewPager vp_container;
    @BindView(R2.id.vtl_vTab)
    ViewPagerTabLayout vtl_vTab;
    public FragmentStatePagerAdapter adapter;
    MineNewsFavouriteFragment mineNewsFavouriteFragment;
    MineForumFavouriteFragment mineForumFavouriteFragment;
    /**
     * Read from the application tag store in initView when the tag holds an Integer; otherwise it
     * stays 0.
     */
    public int forum_and_news_tab_type = 0;
    boolean xsb_is_forum_open;//是否开启论坛

    /**
     * Reads one page of LocationCollection rows from the local LiteOrm database through a query
     * builder chained with the page and size.
     */
    protected List<LocationCollection> getCollectionData(int page, int size) {
        return DjhApplication.openLiteOrm().query(new QueryBuilder<>(LocationCollection.class).q(page, size).e("pid"));
    }


    @Override
    protected void onRightOneClick(View v) {
        // The dialog's listener dismisses the dialog first; on cancel it returns before any
        // progress dialog is shown, so nothing is cleared.
        final Dialog dialog = XSBDialog.buildDialog(this, null
                        , "\n" +
                        "收藏夹清空后不可找回，\n" +
                        "是否确认清空?"
                , "取消", "确认").setOnDialogClickListener((dialog12, isOkClick) -> {
            dialog12.dismiss();
            if (!isOkClick) {
                return;
            }
            showProgressDialog("正在清空...", false);
            // Page 0 is the news fragment in both the one-tab and two-tab adapter, so this branch
            // clears news favourites on the server.
            if (vp_container.getCurrentItem() == 0) {
                //新闻
                NetGoUtilKt.netGo(
                        ApiUtil.api().clearNewsCollect(),
                        response -> {
                            // The current page is checked again when the response arrives, because
                            // the user may have swiped away. If the pager is not on page 0 by
                            // then, only the progress dialog is dismissed.
                            if (vp_container.getCurrentItem() == 0) {
                                mineNewsFavouriteFragment.clearAdapter();
                                showRightTitle(View.GONE);
                            } else if (vp_container.getCurrentItem() == 0) {
                                mineForumFavouriteFragment.clearAdapter();
                                showRightTitle(View.GONE);
                            }
                            disMissProgress();
                            return Unit.INSTANCE;
                        },
                        (s, integer) -> {
                            ToastUtils.showTopToast(this, s);
                            disMissProgress();
                            return Unit.INSTANCE;
                        });
            } else {
                //论坛
                Boolean enableH5Forum = SPUtil.get().getBoolean("enableH5Forum", true);
                if (enableH5Forum) {
                    NetGoUtilKt.netGo(
                            CreateTaskFactory.createService(Api.class).clearFormCollect(),
                            response -> {
                                mineForumFavouriteFragment.clearAdapter();
                                showRightTitle(View.GONE);
                                disMissProgress();
                                return Unit.INSTANCE;
                            },
                            (s, integer) -> {
                                ToastUtils.showTopToast(this, s);
                                disMissProgress();
                                return Unit.INSTANCE;
                            });
                } else {
                    // On the local path the list and the button are cleared before the database
                    // delete runs, which goes through a WhereBuilder on the LocationCollection
                    // table with no added condition.
                    mineForumFavouriteFragment.clearAdapter();
                    showRightTitle(View.GONE);
                    disMissProgress();
                    DjhApplication.openLiteOrm().delete(WhereBuilder.g(LocationCollection.class));
                }
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    @Override
    public void onBackPressed() {
        // Back presses go to the news fragment whichever tab is showing; closing the screen is
        // left to that fragment.
        mineNewsFavouriteFragment.onBackPressed();
    }

    @Override
    public void initView(IBasePresenter presenter) {
        // getTag returns an Object, so the instanceof check keeps the int cast from throwing when
        // the tag is absent or of another type.
        if (XSBCoreApplication.getInstance().getTag(R.id.forum_and_news_tab_type,false) instanceof Integer){
            forum_and_news_tab_type = ((int) XSBCoreApplication.getInstance().getTag(R.id.forum_and_news_tab_type, false));
        }
        // The right text starts themed and hidden; onPageSelected and the clear callbacks toggle
        // it later.
        if (titleView!=null){
            titleView.getTv_right_one().setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
            NewsCommonUtils.setVisibility(titleView.getTv_right_one(), View.GONE);
        }

        Object tag = XSBCoreApplication.getInstance().getTag(R.id.xsb_is_forum_open, false);
        if (tag instanceof Boolean){
            this.xsb_is_forum_open = (Boolean) tag;
        }
        // The flag is set to true after the tag read, so the adapter's tab count depends on
        // isDJNews alone: 2 tabs when it is true and 1 otherwise.
        this.xsb_is_forum_open = true;

        mineNewsFavouriteFragment = new MineNewsFavouriteFragment();
        mineForumFavouriteFragment = new MineForumFavouriteFragment();
        vtl_vTab.setVisibility(View.VISIBLE);
        // All three adapter methods test the same condition, which keeps the count, fragments and
        // titles in step. With two tabs, position 0 is news and position 1 is forum; with one tab,
        // every position gives the news fragment.
        vp_container.setAdapter(adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return xsb_is_forum_open && AppBaseConfigUtils.getInstance().isDJNews() ? 2 : 1;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return xsb_is_forum_open && AppBaseConfigUtils.getInstance().isDJNews() ? position == 0 ? mineNewsFavouriteFragment : mineForumFavouriteFragment : mineNewsFavouriteFragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return xsb_is_forum_open && AppBaseConfigUtils.getInstance().isDJNews() ? position == 0 ? "新闻" : "大江号" : "新闻";
            }
        });
        vtl_vTab.setupWithViewPager(vp_container);
        if (xsb_is_forum_open){
            vp_container.setCurrentItem(0);
            // Refreshes the tab indicator so its position matches the pager after setCurrentItem.
            vtl_vTab.updateIndicatorPosition();
        }
        vp_container.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 1 only exists in the two-tab case. The clear button is shown only when
                // the fragment's adapter exists and its data list is not empty.
                if (position == 0) {
                    showRightTitle(mineNewsFavouriteFragment.mAdapter == null || NewsCommonUtils.isListEmpty(mineNewsFavouriteFragment.mAdapter.getData()) ? View.GONE : View.VISIBLE);
                } else if (position == 1) {
                    showRightTitle(mineForumFavouriteFragment.mAdapter == null || NewsCommonUtils.isListEmpty(mineForumFavouriteFragment.mAdapter.getData()) ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Called from the page listener and the clear callbacks; titleView must already have been set
     * by the layout helper.
     */
    public void showRightTitle(int visibility) {
        NewsCommonUtils.setVisibility(titleView.getTv_right_one(), visibility);
    }
}

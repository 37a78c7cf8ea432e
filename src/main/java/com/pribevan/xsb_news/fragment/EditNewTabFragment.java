/*
 * Shows the tab management dialog: a four-column grid of the user's tabs and the remaining tabs,
 * filled from the navigation list request or beforehand through setNewsTabResponse. show records
 * the listener and selected position, initView wires the grid, drag-to-dismiss and loading view
 * and starts the request, and the request callbacks fill the adapter. On dismissal, copies of both
 * tab lists, the failure flag and a selected position go back to the listener. Page-stay
 * statistics are sent between onResume and onPause.
 */
package com.pribevan.xsb_news.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.BaseDialogFragment;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.widget.ViewDragHelperView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.adapter.editnewstab.EditFragmentDismissListener;
import com.pribevan.xsb_news.adapter.editnewstab.EditNewsTabAdapter;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news.response.NewsTabResponse;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_statistics.SWBuilder;

import java.util.List;

/**
 * 类描述：管理新闻栏目
 */
public class EditNewTabFragment extends BaseDialogFragment<NewsFragmentPresenter> implements LoadingView.ReloadListener,
        EditNewsTabAdapter.OnMySubscribeClickListener {
    public static final int spanCount = 4;//4列
    protected EditNewsTabAdapter mAdapter;
    /**
     * Index in the user's tab list of the selected tab; set by show, by a tab click, or re-derived
     * from currentTab when the dialog closes.
     */
    public int currentPos;
    public NewsTab currentTab;
    @BindView(R2.id.rlv_tabs)
    RecyclerView rlv_tabs;
    EditFragmentDismissListener listener;
    @BindView(R2.id.v_viewDrag)
    ViewDragHelperView v_viewDrag;
    /**
     * True only while a dismissal caused by a tab click is in progress; onDismiss resets it.
     */
    public boolean isClickDiss = false;
    /**
     * Starts true, so a dismissal before any successful load reports failure to the listener.
     */
    public boolean isFail = true;

    @BindView(R2.id.lv_loading)
    LoadingView lv_loading;
    long start;
    SWBuilder builder = Utils.buildStatisticsBuilder("管理频道停留时长", "A0010"
            , "PageStay", "管理频道页");

    @Override
    public void disMissProgress() {
        lv_loading.stopLoading();
    }

    /**
     * 获取新闻列表
     */
    public void getNewsTab() {
        showProgressDialog("正在加载");
        // Both callback methods carry request code 1, matching the last argument, so the response
        // is routed to getTabSuccess or newsTabFail.
        CreateTaskFactory.createTask(new NetCallBack() {
            @MvpNetResult(netRequestCode = 1)
            public void getTabSuccess(NewsTabResponse result) {
                EditNewTabFragment.this.getTabSuccess(result);
            }

            @MvpNetResult(isSuccess = false, netRequestCode = 1)
            public void newsTabFail(String responseMessage, int errorCode) {
                EditNewTabFragment.this.newsTabFail(responseMessage, errorCode);
            }
        }, NewsApplication.getApi().getNavList(), 1);
    }

    public void getTabSuccess(NewsTabResponse result) {
        // Clearing the flag lets a later dismissal report success. currentTab is then taken from
        // the fresh focus list when currentPos fits: currentPos 2 with five focus tabs picks
        // focus[2], while 7 leaves currentTab unchanged.
        isFail = false;
        disMissProgress();
        mAdapter.setTabs(result.focus, result.unFocus);//设置数据
        mAdapter.notifyDataSetChanged();
        //设置当前要gone的频道
        if (currentPos >= 0 && currentPos < Utils.sizeOf(result.focus))
            currentTab = result.focus.get(currentPos);
    }

    public void newsTabFail(String responseMessage, int errorCode) {
        isFail = true;
        disMissProgress();
        // The error page is shown only when the adapter holds neither list, so tabs given earlier
        // through setNewsTabResponse stay visible after a failed reload.
        if (mAdapter.getMyTabs() == null && mAdapter.getOtherTabs() == null)
            Utils.showLoadingError(lv_loading, errorCode);
    }


    /**
     * 栏目我的订阅点击
     */
    @Override
    public void onClick(int clickPos, NewsTab tab) {
        // Marking the dismissal as click-driven makes onDismiss report this clicked position
        // instead of looking up currentTab.
        currentPos = clickPos;
        isClickDiss = true;
        dismiss();
    }

    @Override
    protected void onRightOneClick(View view) {
        dismiss();
    }

    @Override
    public boolean reLoad(View view) {
        getNewsTab();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme is replaced.
        setStyle(0, R.style.APP_CUSTOM_ANIM_down_top);
    }

    @Override
    public void showProgressDialog(String message) {
        lv_loading.startLoading(message);
    }

    @Override
    public void initView(View mainView, NewsFragmentPresenter savedInstanceState) {
        mainView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //gridlayoutmanager的使用
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows take all four columns so each section heading sits on its own row;
                // every tab item takes one column.
                int type = mAdapter.getItemViewType(position);
                boolean isHeader = type == EditNewsTabAdapter.TYPE_MY_HEADER ||
                        type == EditNewsTabAdapter.TYPE_OTHER_HEADER;
                return isHeader ? layoutManager.getSpanCount() : 1;
            }
        });
        // The adapter may already hold tabs from setNewsTabResponse; reusing it keeps them on
        // screen while the request runs.
        if (mAdapter == null)
            mAdapter = new EditNewsTabAdapter(this);
        getNewsTab();
        rlv_tabs.setAdapter(mAdapter.attachRecyclerView(rlv_tabs).setCurrentIndex(currentPos));
        rlv_tabs.setLayoutManager(layoutManager);
        // A release with vertical velocity above 2000 (positive y, downward on screen) dismisses
        // the dialog and returns false; slower releases return true.
        v_viewDrag.setDragListener(new ViewDragHelperView.OnDragListener() {
            @Override
            public boolean onViewReleased(View releasedChild, float xvel, float yvel) {
                //封装好的接口 ViewDragHelper
                if (yvel > 2000) {
                    dismiss();
                    return false;
                }
                return true;
            }
        }).setViewGroup(rlv_tabs);
        StatusBarUtils.setAndroidNativeLightStatusBar(getDialog().getWindow(), true);
        lv_loading.setReloadListener(this);
    }

    public void show(FragmentManager manager, EditFragmentDismissListener listener, int currentPos) {
        // A still-added instance is dismissed first, allowing state loss, then shown under the tag
        // addTab; the currentPos set here is what initView passes to setCurrentIndex.
        if (isAdded()) dismissAllowingStateLoss();
        super.show(manager, "addTab");
        this.listener = listener;
        this.currentPos = currentPos;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // The listener receives copies made by cloneList rather than the adapter's own lists.
            List<NewsTab> my = Utils.cloneList(mAdapter.getMyTabs());
            // Unless a tab click closed the dialog, the remembered tab is searched for in the
            // edited list by equals, so a reorder is followed: moved from index 2 to 0 gives
            // currentPos 0, while a removed tab leaves currentPos as it was.
            if (currentTab != null && !isClickDiss) {
                try {
                    int po = my.indexOf(currentTab);
                    if (po != -1) {
                        currentPos = po;
                    }
                } catch (Exception E) {

                }
            }

            // The lists and failure flag are delivered before the position, in two separate
            // listener calls.
            listener.onEditFragmentDismiss(my, Utils.cloneList(mAdapter.getOtherTabs()), isFail);
            listener.onEditFragmentDismiss(currentPos);
        }
        isClickDiss = false;
    }

    public void onPageStart() {
        // The timestamp is reset on every resume, so the duration sent in onPause covers only the
        // latest visible stretch.
        start = System.currentTimeMillis();
        Utils.sendSWStatisticsEvent(builder);
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.sendSWStatisticsEventDuration(builder, start);
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageStart();
    }

    public void setNewsTabResponse(List<NewsTab> my, List<NewsTab> other) {
        // May run before initView; creating the adapter here lets initView reuse it with these
        // tabs.
        if (mAdapter == null)
            mAdapter = new EditNewsTabAdapter(this);
        mAdapter.setTabs(my, other);
    }
}

/*
 * Shows the user's point history as a paged list with pull-to-refresh and load-more. Each row can
 * open an appeal flow unless the entry is already marked as appealed. initView styles the title
 * bar, configures the list and its adapter, and then requests the first page. Requests go through
 * the presenter with the shared pageNo. The results come back to the two methods annotated with
 * netRequestCode 1. On success the list gets the page's details and a has-next flag. On failure
 * the loading view stops, a failed load-more rolls pageNo back, and a toast shows the message.
 */
package pribevan.com.xsb_vip.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.tormenix.bean.PointDetailBean;
import com.tormenix.presenter.PointDetailPresenter;
import com.tormenix.reqeustparams.PointDetailParams;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import pribevan.com.xsb_vip.R;
import pribevan.com.xsb_vip.R2;

/**
 * 积分明细页面
 */
public class PointDetailActivity extends BaseActivity<PointDetailPresenter> {

    @BindView(R2.id.loadingView) LoadingView loadingView;
    @BindView(R2.id.recyclerView) XRecyclerView recyclerView;
    @BindView(R2.id.xsb_view_title) TitleView xsb_view_title;
    BaseRecyclerAdapter adapter;
    /**
     * A 1-based page number, shared by the refresh, load-more and reload paths, and sent with
     * every request.
     */
    private int pageNo = 1;
    private boolean initRecyclerView;

    @Override
    public void initView(PointDetailPresenter presenter) {
        // This adjusts titleView, the title field from the base class, not the bound
        // xsb_view_title; the cast assumes its parent uses margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleView.getImb_right_one()
                .getLayoutParams();
        // Sets a 3dp right margin, converted to pixels for the current screen density.
        layoutParams.rightMargin = DensityUtil.dip2px(getMyContext(), 3.0F);
        titleView.getImb_right_one().setLayoutParams(layoutParams);
        xsb_view_title.setLeftOneImge(R.mipmap.app_navigation_icon_back_dark);
        // The spinner is stopped in both the success and failure callbacks.
        loadingView.startLoading();
        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View view) {
                // A reload reuses the current pageNo and LoadType.LOAD.
                getPointDetail(LoadType.LOAD);
                return true;
            }
        });
        recyclerView.setXsb_view_xRecyclerView_load_more_no(
                XSBCoreApplication.getInstance().getString(R.string.pointDetailActivity_recyclerViewEnd));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<PointDetailBean.RstBean.DetailBean, BaseRecycleViewHolder>(
                R.layout.member_item_point_detail)
        {
            @Override
            protected void setViewData(BaseRecycleViewHolder savedViewHolder, final PointDetailBean.RstBean.DetailBean detail, int position) {
                savedViewHolder.setText(R.id.title, detail.task_name);
                // A positive value gets an explicit plus sign: 5 becomes "+5", while -3 stays "-3"
                // and 0 stays "0".
                String str = detail.in_out_point > 0 ? "+" + detail.in_out_point : "" + detail.in_out_point;
                savedViewHolder.setText(R.id.point, str);
                savedViewHolder.setText(R.id.time, PointDetailPresenter.displayTimeByMS(detail.occur_time));
                RoundTextView newTextView = (RoundTextView) savedViewHolder.getView(R.id.newTextView);
                // When complain is 0 the row shows orange text on a translucent orange background
                // (alpha 0x10) labelled "去申诉"; any other value shows grey text on white labelled
                // "已申诉".
                int defaultTextColor = detail.complain == 0 ? Color.parseColor("#FF6600") : Color.parseColor(
                        "#9CA0A6");
                int defaultTextBgColor = detail.complain == 0 ? Color.parseColor("#10FF6600") : ContextCompat.getColor(
                        getMyContext(), R.color.white);
                savedViewHolder.setText(R.id.newTextView, detail.complain == 0 ? "去申诉" : "已申诉");
                newTextView.setRoundBg(defaultTextBgColor);
                newTextView.setTextColor(defaultTextColor);
                savedViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only complain == 1 blocks the click; every other value, including 0,
                        // puts the detail in the bundle under "bean" and jumps through JumpUtils.
                        if (detail.complain == 1) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", detail);
                        JumpUtils.activityJump(PointDetailActivity.this, R.string.testCodeScan, bundle);
                    }
                });
            }

        };

        recyclerView.setAdapter(adapter);
        recyclerView.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                // Incremented before the request and rolled back if it fails.
                pageNo++;
                getPointDetail(LoadType.MORE);
            }

            @Override
            public void onFlash() {
                // A refresh restarts from the first page before the request is sent.
                pageNo = 1;
                getPointDetail(LoadType.FLASH);
            }
        });
        getPointDetail(LoadType.LOAD);
    }

    private void getPointDetail(LoadType loadType) {

        // With no presenter, no request is made and the loading view is not stopped.
        if (presenter != null) {
            PointDetailParams pointDetailParams = new PointDetailParams();
            pointDetailParams.pageNo = pageNo;
            presenter.getPointDetail(pointDetailParams, loadType);
        }
    }

    @Override
    protected void onRightOneClick(View v) {
        super.onRightOneClick(v);
        // The right-hand title button opens the appeal list.
        startActivity(new Intent(this, MyAppealListActivity.class));
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void pointDetailDataFail(String message, int code, LoadType flashORLoadType) {
        loadingView.stopLoading();
        if (flashORLoadType != null) {
            // Only a failed load-more undoes the increment: if page 3 fails, pageNo returns to 2,
            // so the next loadMore asks for page 3 again. The check on pageNo > 1 keeps it from
            // going below 1.
            if (flashORLoadType == LoadType.MORE && pageNo > 1) {
                pageNo--;
            }
            recyclerView.stopFlashOrLoad(flashORLoadType,
                    getString(R.string.news_load_more_error));
        }
        ToastUtils.showTopToast(this, message);
    }

    @MvpNetResult(netRequestCode = 1)
    public void pointDetailDataSuccess(PointDetailBean pointDetailBean, LoadType loadType) {
        loadingView.stopLoading();
        // has_next must equal 1 for the list to keep offering load-more; any other value marks the
        // end.
        recyclerView.notifyComplete(loadType, pointDetailBean.rst.detail,
                pointDetailBean.rst.has_next == 1);

    }
}

/*
 * Shows a paged list of point appeal records, filtered by a status that comes from the tab
 * position argument. initView reads that status, requests page one, builds the adapter and
 * subscribes to a reload event. Results are handled by queryPointAppealLogByList, which replaces
 * or appends records depending on the shared pageNo. Pull-to-refresh and the reload event reset
 * pageNo to 1, and load-more increments it. Tapping a row opens a detail screen with the record's
 * id, title and signed amount.
 */
package pribevan.com.xsb_vip.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvivan.base.utils.EventBusUtils;
import com.tormenix.bean.AppealHistoryBean;
import com.tormenix.presenter.FriendPresenter;
import com.tormenix.presenter.PointDetailPresenter;
import com.tormenix.reqeustparams.AppealListParams;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.BaseVBPFragment;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;

import pribevan.com.xsb_vip.R;
import pribevan.com.xsb_vip.databinding.MemberFragmentListBinding;

public class AppealListFragment extends BaseVBPFragment<MemberFragmentListBinding, FriendPresenter> {
    BaseRecyclerAdapter adapter;
    /**
     * A value of 1 means the next result replaces the list. Any larger value means the result is
     * appended.
     */
    private int pageNo = 1;
    /**
     * Sent as the filter with every request. It is set from the "tab_position" argument and stays
     * 0 when there are no arguments.
     */
    int status;

    private void getList() {
        AppealListParams params = new AppealListParams();
        params.status = status;
        params.pageNo = pageNo;
        presenter.queryPointAppealLogByStatus(params);
    }

    private void getMessage() {
        // Each post on the "MYAPPEALLIST" channel reloads from page one, so the returned records
        // replace what is shown.
        EventBusUtils.INSTANCE.get("MYAPPEALLIST").observe(this, obj -> {
            pageNo = 1;
            getList();
        });
    }

    /**
     * The position is stored in the arguments and later becomes the status filter in initView.
     */
    public static AppealListFragment newInstance(int position) {
        AppealListFragment fragment = new AppealListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setAdapter() {
        mViewBinding.loadingView.startLoading();
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getMyContext()));
        adapter = new BaseRecyclerAdapter<AppealHistoryBean.AppealBean, BaseRecycleViewHolder>(R.layout.member_item_point_detail) {
            @Override
            protected void setViewData(BaseRecycleViewHolder holder, AppealHistoryBean.AppealBean item, int pos) {
                holder.setText(R.id.title, item.title);
                holder.setText(R.id.time, PointDetailPresenter.displayTimeByMS(item.created_at));
                // The amount gets a plus sign, so an appeal_int of 5 shows as "+5". The same
                // string is passed to the detail screen.
                holder.setText(R.id.point, "+" + item.appeal_int);
                holder.setText(R.id.newTextView, "详情");
                RoundTextView name = holder.getView(R.id.newTextView);
                Drawable drawable = ContextCompat.getDrawable(getMyContext(), R.mipmap.appeal_arrow_right);
                // setCompoundDrawables uses the drawable's existing bounds, so without this the
                // arrow would be drawn with zero size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // Converts 8dp to pixels for the current screen; at a density of 2.0 this gives 16
                // px.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, getResources().getDisplayMetrics());
                name.setCompoundDrawablePadding(padding);
                name.setCompoundDrawables(null, null, drawable, null);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.id);
                        bundle.putString("title", item.title);
                        bundle.putString("appeal_int", "+" + item.appeal_int);
                        JumpUtils.activityJump(getMyContext(), R.string.member_AppelalDetails, bundle);
                    }
                });
            }
        };
        mViewBinding.recyclerView.setAdapter(adapter);

        mViewBinding.recyclerView.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                // The page number is raised before the request, so the result handler sees a value
                // above 1 and appends instead of replacing.
                pageNo++;
                AppealListParams params = new AppealListParams();
                params.status = status;
                params.pageNo = pageNo;
                presenter.queryPointAppealLogByStatus(params);
            }

            @Override
            public void onFlash() {
                pageNo = 1;
                AppealListParams params = new AppealListParams();
                params.status = status;
                params.pageNo = pageNo;
                presenter.queryPointAppealLogByStatus(params);
            }
        });
    }

    @MvpNetResult(netRequestCode = 2)
    public void queryPointAppealLogByList(AppealHistoryBean appealHistoryBean) {
        mViewBinding.loadingView.stopLoading();
        mViewBinding.recyclerView.loadComplete();
        mViewBinding.recyclerView.flashComplete();
        // On page one the list is replaced, which also clears stale rows after a refresh. Later
        // pages are added to the end of the existing data.
        if (pageNo == 1) {
            adapter.setData(appealHistoryBean.records);
        } else {
            adapter.getData().addAll(appealHistoryBean.records);
        }
        adapter.notifyDataSetChanged();
        // A page with fewer than 20 records is treated as the last one and load-more is turned
        // off. For example, pages of 20 and then 7 records disable it after the second page.
        if (appealHistoryBean.records.size() < 20) {
            mViewBinding.recyclerView.setHasMore(false);
        }
        // If nothing is loaded after the response, the loading view is reused to show an
        // empty-data placeholder.
        if (adapter.getData().size() == 0) {
            mViewBinding.loadingView.stopLoadingError(R.mipmap.defaultpage_load, "暂无数据", false);
            mViewBinding.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(MemberFragmentListBinding binding, FriendPresenter presenter) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The tab position is reused directly as the status filter.
            status = bundle.getInt("tab_position", 0);
            getList();
        }
        setAdapter();
        getMessage();
    }
}

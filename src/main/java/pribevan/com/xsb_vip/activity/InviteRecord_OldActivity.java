/*
 * Shows a paged list of invite records in an activity and handles the results itself instead of
 * through the presenter. initView wires the loading view, a vertical LinearLayoutManager, the
 * adapter and the refresh and load-more callbacks, then starts a first load. getData stores the
 * load type and asks the presenter for data with an invite_time cursor. The request-code-1
 * callbacks read that stored type. On failure they show either an inline error or a full-page
 * error. On success refreshRecyclerView chooses between the empty page and handing the rows to the
 * list.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.tormenix.Constant.Constants;
import com.tormenix.adapter.RecordItemAdapter;
import com.tormenix.bean.RecordBean;
import com.tormenix.presenter.InviteRecordPresenter;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.utils.NetUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pribevan.com.xsb_vip.R;

//邀请记录
public class InviteRecord_OldActivity extends BaseActivity<InviteRecordPresenter> {
    @BindView(4808)
    LoadingView loadingView;
    @BindView(4962)
    XRecyclerView recyclerView;
    @BindView(4748)
    ImageView topView;

    RecordItemAdapter mRecordItemAdapter;
    /**
     * Set by getData before each request and read by both result callbacks, so it must match the
     * request now in flight.
     */
    LoadType mLoadType = LoadType.LOAD;

    @Override
    public void initView(InviteRecordPresenter p) {
        if (p != null) {
            loadingView.setReloadListener(new LoadingView.ReloadListener() {
                @Override
                public boolean reLoad(View v) {
                    getData(LoadType.LOAD, null);
                    return true;
                }
            });
        }
        // Hides the title view's line only when the base class supplied a title view.
        if (titleView != null) {
            titleView.getView_line().setVisibility(View.GONE);
        }
        // This screen sets its own vertical layout manager before attaching the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(InviteRecord_OldActivity.this));
        recyclerView.setAdapter(mRecordItemAdapter = new RecordItemAdapter(R.layout.member_item_record));
        getData(LoadType.LOAD, null);

        recyclerView.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onFlash() {
                getData(LoadType.FLASH, null);
            }

            @Override
            public void loadMore() {
                // The last row's invite_time is the cursor for the next page. An empty adapter
                // sends no request.
                int size = mRecordItemAdapter.getItemCount();
                if (size > 0) {
                    getData(LoadType.MORE, mRecordItemAdapter.getData().get(size - 1).invite_time);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        loadingView.stopLoading();
        super.onDestroy();
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void recordDataFail(String msg, int code) {
        // A failed refresh or load-more only stops the list indicator with an error text. A failed
        // first load shows the full-page error instead.
        if (mLoadType != LoadType.LOAD) {
            recyclerView.stopFlashOrLoad(mLoadType, getString(R.string.news_load_more_error));
        }
        // The top image is hidden on every failure, whatever the load type.
        topView.setVisibility(View.GONE);
        if (mLoadType == LoadType.LOAD) {
            // The error page shows the no-network message when no network is available and the
            // timeout message otherwise. Both show a retry option.
            if (!NetUtils.isNetworkAvailable(InviteRecord_OldActivity.this))
                loadingView.stopLoadingError(R.mipmap.default_page_network, getString(R.string.xsb_core_net_noNet), true);
            else
                loadingView.stopLoadingError(R.mipmap.defaultpage_load, getString(R.string.xsb_core_net_timeOut), true);
        }
        // These two result codes close the activity after the error has been shown.
        if (code == 50500 || code == 50201) {
            finish();
        }
    }

    @MvpNetResult(netRequestCode = 1)
    public void recordDataSuccess(RecordBean response) {
        refreshRecyclerView(response);
    }

    public void test() {
        // Builds 10 local invitees named with their index, stops the list indicator, then passes
        // them through the same refresh path as a server response.
        RecordBean record = new RecordBean();
        List<RecordBean.InviteesBean> invites = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            RecordBean.InviteesBean invitee = new RecordBean.InviteesBean();
            invitee.phone_number = "13800000003";
            invitee.invite_time = 10000L;
            invitee.nick_name = "路飞" + i;
            invites.add(invitee);
        }
        record.invitees = invites;
        recyclerView.stopFlashOrLoad(mLoadType);
        refreshRecyclerView(record);
    }

    public void getData(LoadType mLoadType, Long mLastInviteTime) {
        this.mLoadType = mLoadType;
        if (mLoadType == LoadType.LOAD) {
            loadingView.startLoading();
        }
        // The cursor is null for LOAD and FLASH and the last row's invite_time for MORE.
        presenter.getData(mLastInviteTime);
    }

    //刷新RecyclerView
    private void refreshRecyclerView(RecordBean mRecordBean) {
        List<RecordBean.InviteesBean> invitees = null;
        // The empty page appears only when the list is already empty and the response has no
        // invitees. For example, 0 rows and a null or empty list show it, but 5 rows and an empty
        // page go to the else branch. The assignment inside the condition keeps invitees for the
        // check.
        if (mRecordItemAdapter.getItemCount() == 0 && (mRecordBean == null || (invitees = mRecordBean.invitees) == null || invitees.size() == 0)) {
            topView.setVisibility(View.GONE);
            loadingView.stopLoadingError(R.mipmap.bg_invite_empty, getString(R.string.member_invite_empty), false);
        } else {
            topView.setVisibility(View.VISIBLE);
            // A null response becomes an empty list. A response with null invitees passes null on,
            // and hasMoreData then returns false.
            invitees = mRecordBean == null ? new ArrayList<RecordBean.InviteesBean>() : mRecordBean.invitees;
            // notifyComplete gets the load type, so the list can replace its rows on LOAD or FLASH
            // and add them on MORE.
            recyclerView.notifyComplete(mLoadType, invitees, hasMoreData(invitees));
            loadingView.stopLoading();
        }
    }

    /**
     * 是否有更多列表数据.
     */
    public boolean hasMoreData(Collection list) {
        // A full page means more may follow and a shorter one ends paging. If PAGE_SIZE were 10, a
        // page of 10 rows returns true and a page of 7 returns false. A null list gives false.
        return list != null && list.size() >= Constants.PAGE_SIZE;
    }

}

/*
 * Shows a paged list of invite records inside a fragment, with the invite banner image above it.
 * initView wires the full-page loading view, the adapter and the pull-to-refresh and load-more
 * callbacks, and then starts the first load. getData records the kind of request in mLoadType
 * before asking the presenter for data. The result callbacks tagged with request code 1 hand that
 * same mLoadType to the presenter, so the presenter can apply the response as a first load, a
 * refresh or an appended page.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tormenix.adapter.RecordItemAdapter;
import com.tormenix.bean.RecordBean;
import com.tormenix.presenter.InviteRecordPresenter;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.ArrayList;
import java.util.List;

import pribevan.com.xsb_vip.R;

public class InviteRecordFragment extends BaseFragment<InviteRecordPresenter> {
    @BindView(4748)
    ImageView ivInvite;
    @BindView(4808)
    LoadingView loadingView;
    @BindView(4962)
    XRecyclerView recyclerView;

    RecordItemAdapter mRecordItemAdapter;
    /**
     * Overwritten by every getData call and read later by the result callbacks, so it always
     * describes the latest request sent.
     */
    LoadType mLoadType = LoadType.LOAD;

    /**
     * Builds a local RecordBean whose invitees list holds 11 entries: 3 with status -1 and
     * integral 18, followed by 8 with status 0 and no integral set.
     */
    private RecordBean mockData() {
        RecordBean recordBean = new RecordBean();
        List<RecordBean.InviteesBean> invitees = new ArrayList<>();
        recordBean.invitees = invitees;
        invitees.clear();
        for (int i = 0; i < 3; i++) {
            RecordBean.InviteesBean inviteesBean = new RecordBean.InviteesBean();
            inviteesBean.nick_name = "张三";
            inviteesBean.status = -1;
            inviteesBean.day = 0;
            inviteesBean.phone_number = "13800000001";
            inviteesBean.sort_number = "41654";
            inviteesBean.task_name = "";
            inviteesBean.invite_time = 1681350551000L;
            inviteesBean.integral = 18L;
            invitees.add(inviteesBean);
        }
        for (int i = 0; i < 8; i++) {
            RecordBean.InviteesBean inviteesBean = new RecordBean.InviteesBean();
            inviteesBean.nick_name = "张三";
            inviteesBean.status = 0;
            inviteesBean.day = 0;
            inviteesBean.phone_number = "13800000002";
            inviteesBean.sort_number = "458931";
            inviteesBean.task_name = "";
            inviteesBean.invite_time = 168135128000L;
            invitees.add(inviteesBean);
        }
        return recordBean;
    }

    @Override
    public void initView(View view, InviteRecordPresenter p) {
        if (p != null) {
            // The retry hook on the error page is registered only when a presenter exists, and it
            // repeats a first load with no cursor.
            loadingView.setReloadListener(new LoadingView.ReloadListener() {
                @Override
                public boolean reLoad(View v) {
                    getData(LoadType.LOAD, null);
                    return true;
                }
            });
        }
        ivInvite.setImageResource(R.mipmap.icon_invite_friend);
        ivInvite.setScaleType(ImageView.ScaleType.FIT_CENTER);

        recyclerView.setAdapter(mRecordItemAdapter = new RecordItemAdapter(R.layout.member_item_record));
        // The first request is sent before the refresh and load-more listener is attached.
        getData(LoadType.LOAD, null);

        recyclerView.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onFlash() {
                getData(LoadType.FLASH, null);
            }

            @Override
            public void loadMore() {
                // The invite_time of the last loaded row is the paging cursor; for example, with
                // 20 rows the cursor is row index 19's invite_time. When the list is empty, no
                // request is sent.
                int size = mRecordItemAdapter.getItemCount();
                if (size > 0) {
                    getData(LoadType.MORE, mRecordItemAdapter.getData().get(size - 1).invite_time);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the loading view before the base class tears the view down, so no animation runs
        // on a view that is going away.
        loadingView.stopLoading();
        super.onDestroyView();
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void recordDataFail(String msg, int code) {
        // The error display is left to the presenter; passing mLoadType lets it handle a failed
        // first load differently from a failed refresh or page.
        presenter.recordDataFail(recyclerView, mLoadType, mRecordItemAdapter, loadingView, msg);
    }

    @MvpNetResult(netRequestCode = 1)
    public void recordDataSuccess(RecordBean response) {
        // The empty-list message comes from the application-wide resources and is passed to the
        // presenter for when there are no records to show.
        String inviteNull = XSBCoreApplication.getInstance().getResources().getString(R.string.member_invite_empty);
        presenter.refreshRecyclerView(response, mRecordItemAdapter, loadingView, recyclerView, mLoadType, inviteNull);
    }

    public void getData(LoadType mLoadType, Long mLastInviteTime) {
        this.mLoadType = mLoadType;
        // Only a first load covers the page with the loading view. FLASH and MORE leave it as it
        // is.
        if (mLoadType == LoadType.LOAD) {
            loadingView.startLoading();
        }
        // The cursor is null for LOAD and FLASH and is the last row's invite_time for MORE.
        presenter.getData(mLastInviteTime);
    }
}

/*
 * Shows a paged list of notice messages in an XRecyclerView, with a LoadingView for the loading,
 * empty and error states. Every load (first load, refresh, load-more, retry, re-login) goes
 * through loadData, which stores the LoadType in mLoadType and asks the presenter for the list.
 * Results return through the MvpNetResult handlers, request code 1 for the list and 3 for delete,
 * and these read mLoadType to finish the right indicator. The item callback opens a copy/delete
 * dialog. A confirmed delete stores the item and its position so deleteMessageSuccess can remove
 * it when the server replies.
 */
package com.pribevan.xsb_mine.fragment;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.CommonExtKt;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.adapter.MineMessageAdapter;
import com.pribevan.xsb_mine.bean.Message;
import com.pribevan.xsb_mine.bean.MessageWrapper;
import com.pribevan.xsb_mine.presenter.MineMessagePresenter;
import com.pribevan.xsb_mine.response.MessageResponse;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_mine.widget.OperateDialog;

import java.util.List;

public class MineMessageSystemNoticeFragment extends BaseFragment<MineMessagePresenter> {
    @BindView(R2.id.rv_data)
    XRecyclerView rv_data;
    @BindView(R2.id.lv_loading)
    LoadingView lv_loading;
    MineMessageAdapter mMessageAdapter;
    LoadType mLoadType;

    /**
     * A non-null adapter shows that initView has already run, so the list is reloaded only once
     * the views and listeners exist.
     */
    @Override
    public void afterSingleLogin() {
        if (mMessageAdapter!=null){
            loadData(2, LoadType.LOAD,null);
        }
    }

    @Override
    public void initView(View root, MineMessagePresenter presenter) {
        rv_data.setAdapter(mMessageAdapter = new MineMessageAdapter(R.layout.xsb_mine_adapter_notice_item, (data,position) -> {
            // The copy action reads these fields; a confirmed delete stores its own item for the
            // delete result handler.
            mMessageData = data;
            mMessagePosition = position;
            OperateDialog.showOperateDialog(getChildFragmentManager(), new OperateDialog.OperateListener() {
                @Override
                public void clickCopy() {//复制
                    // Falls back to the current activity from AppManager when the fragment is
                    // detached, so the copy and the toast still get a context.
                    Activity activity = getActivity() == null ? AppManager.getAppManager().currentActivity() : getActivity();
                    CommonExtKt.copyToClipBoard(activity,mMessageData.account_notice_dto.content);
                    ToastUtils.showTopToast(activity,"复制成功");
                }
                @Override
                public void clickDelete() {//删除
                    // The delete label is passed last, so click_right is true only when the user
                    // confirms the delete.
                    XSBDialog dialog = XSBDialog.buildDialog(MineMessageSystemNoticeFragment.this.getActivity(), getString(R.string.xsb_mine_message_notice_delete), null,
                            getString(R.string.xsb_mine_cancel), getString(R.string.xsb_mine_delete));
                    dialog.setOnDialogClickListener((xsbDialog, click_right) -> {
                        xsbDialog.dismiss();
                        if (click_right) {
                            presenter.swMaiMaEvent("“消息中心”→长按点击删除（Android）", "AppTabClick", "A0032","消息中心页", "长按删除");
                            // Uses the captured item's id, and deleteMessageSuccess removes the
                            // item stored in mDeleteData.
                            mDeleteData = data;
                            mDeletePosition = position;
                            presenter.deleteMessage(data.account_notice_dto.id);
                        }
                    }).show();
                }
            });
        }));
        // Opens redirect_links only when the wrapper carries a notice; items without one ignore
        // the click.
        mMessageAdapter.setOnItemClickListener((OnItemClickListener<MessageWrapper>) (view, data, position) -> {
            if (data != null && data.account_notice_dto != null) {
                JumpUtils.activityJump(getActivity(), data.account_notice_dto.redirect_links);
            }
        });
        rv_data.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                // The last item's push_time is the paging cursor: with 20 items shown,
                // list.get(19).account_notice_dto.push_time is sent. When the list is empty, no
                // request is made.
                int count = mMessageAdapter.getItemCount();
                if (count > 0) {
                    List<MessageWrapper> list = mMessageAdapter.getData();
                    Message data = list.get(count - 1).account_notice_dto;
                    loadData(2, LoadType.MORE,data.push_time);
                }
            }

            @Override
            public void onFlash() {
                loadData(2, LoadType.FLASH,null);
            }
        });
        loadData(2, LoadType.LOAD,null);
    }

    /**
     * Stops whichever indicator mLoadType names, then shows an error layout whose retry does a
     * full LOAD with a null cursor.
     */
    protected void getListFailed(int type, String errMsg, int errorCode) {
        rv_data.stopFlashOrLoad(mLoadType);
        RecyclerViewUtil.showErrorLayout(lv_loading, errorCode, R.mipmap.defaultpage_news, errMsg, null, (v) -> {
            loadData(type, LoadType.LOAD,null);
            return true;
        });
    }

    /**
     * The empty state appears only when nothing is shown and nothing came back. A load-more that
     * returns 0 items after 20 are shown goes to notifyComplete, and hasMoreData decides whether
     * paging continues.
     */
    private void getListSuccess(int type, List data) {
        if (mMessageAdapter.getItemCount() == 0 && (data == null || data.size() == 0)) {
            RecyclerViewUtil.showErrorLayout(lv_loading, 0, R.mipmap.defaultpage_news, "暂无" + getString(R.string.xsb_mine_message_notice), null, null);
        } else {
            rv_data.notifyComplete(mLoadType, data, RecyclerViewUtil.hasMoreData(data));
            lv_loading.stopLoading();
        }
    }

    /**
     * mLoadType must be set before the request, because both result handlers read it to know which
     * indicator to stop. Only LOAD shows the full loading view; FLASH and MORE do not.
     */
    private void loadData(int type, LoadType loadType, Long time) {
        String tip = getString(R.string.xsb_mine_loading);
        mLoadType = loadType;
        if (loadType == LoadType.LOAD) lv_loading.startLoading(tip);
        presenter.getMessageList(time);
    }

    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    public void getMessageListFailed(String errMsg, int errorCode) {
        getListFailed(2, errMsg, errorCode);
    }

    @MvpNetResult(netRequestCode = 1)
    public void getMessageListSuccess(MessageResponse data) {
        getListSuccess(2, data.notice_list);
    }
    /**
     * Set by the item callback and read later by the copy action.
     */
    MessageWrapper mMessageData;
    int mMessagePosition;
    MessageWrapper mDeleteData;
    int mDeletePosition;

    /**
     * The server's message is shown and the list is left unchanged.
     */
    @MvpNetResult(netRequestCode = 3, isSuccess = false)
    public void deleteMessageFailed(String errMsg, int errorCode) {
        ToastUtils.showTopToast(getContext(),errMsg);
    }

    /**
     * Removes the item and position stored when the delete was confirmed, not the one most
     * recently opened in the dialog.
     */
    @MvpNetResult(netRequestCode = 3)
    public void deleteMessageSuccess(BaseResponse data) {
        mMessageAdapter.removeItem(mDeleteData,mDeletePosition);
    }
}

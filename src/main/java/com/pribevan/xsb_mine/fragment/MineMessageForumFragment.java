/*
 * Shows the "associated" forum messages as a paged list. initView creates the adapter, wires
 * refresh, load-more and item clicks, then triggers the first load through the presenter. The
 * presenter's results arrive at the two methods annotated with request code 5. These feed
 * getListSuccess and getListFailed using the local request code 3. mLoadType, set in loadData,
 * tells those handlers which animation to finish.
 */
package com.pribevan.xsb_mine.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.adapter.MineAssociateListAdapter;
import com.pribevan.xsb_mine.bean.AssociateBean;
import com.pribevan.xsb_mine.presenter.MineMessagePresenter;
import com.pribevan.xsb_mine.response.AssociateResponse;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;

import java.util.List;

/**
 * Describe: 消息——论坛消息——相关
 **/
public class MineMessageForumFragment extends BaseFragment<MineMessagePresenter> {
    @BindView(12737)
    XRecyclerView rv_data;//列表
    @BindView(R2.id.lv_loading)
    LoadingView lv_loading;//加载UI
    //adapter
    MineAssociateListAdapter mAssociateListAdapter;
    //请求数据所用到常量
    LoadType mLoadType;//判断是加载还是刷新或上拉加载

    @Override
    public void initView(View view, MineMessagePresenter presenter) {
        //rv_data
        rv_data.setAdapter(mAssociateListAdapter = new MineAssociateListAdapter());
        rv_data.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                // The paging cursor is the created_at value of the last loaded message.
                int itemCount = mAssociateListAdapter.getItemCount();
                if (itemCount > 0) {
                    AssociateBean bean = mAssociateListAdapter.getData().get(itemCount - 1);
                    loadData(3, LoadType.MORE, bean.created_at);
                }
            }

            @Override
            public void onFlash() {
                loadData(3, LoadType.FLASH, null);
            }
        });//上拉刷新监听
        mAssociateListAdapter.setOnItemClickListener(new OnItemClickListener<AssociateBean>() {
            @Override
            public void onItemClick(View view, AssociateBean item, int position) {
                // Message type 16 always opens the point detail screen, whatever its url holds.
                if (item.message_type == 16) {//积分消息：跳转积分明细
                    JumpUtils.activityJump(getActivity(),"/member/PointDetailActivity");
                } else {//消息模块的各种url
                    if (!TextUtils.isEmpty(item.url)) {
                        JumpUtils.activityJump(view.getContext(), item.url);
                    } else {
                        int messageType = item.message_type;
                        // When a message of one of these types has no url, the user gets a toast
                        // saying the original post was deleted. Other types with no url do nothing
                        // on click.
                        if (messageType == 1
                                || messageType == 2
                                ||messageType==11
                                ||messageType==12
                                ||messageType==15
                                ||messageType==19){
                            ToastUtils.showToast(getContext(),"原贴已被删除");
                        }//url 为空的消息通知
                    }
                }
            }
        });
        loadData(3, LoadType.LOAD, null);//载入 关联消息
    }

    /**
     * 加载关联消息数据
     *
     * @param loadType    判断加载还是刷新或上拉
     * @param nextId      下一次请求数据所带的next_id
     */
    private void loadData(int requestCode, LoadType loadType, Long nextId) {
        String msg = getString(R.string.xsb_mine_loading);
        mLoadType = loadType;
        // Only request code 3 issues a request. Any other code only overwrites mLoadType.
        switch (requestCode) {
            case 3: {
                if (mLoadType == LoadType.LOAD) lv_loading.startLoading(msg);
                presenter.getAssociateList(nextId);
            }
            break;
        }

    }

    /**
     * 加载Associate成功
     */
    @MvpNetResult(netRequestCode = 5)
    public void geAssociateListSuccess(AssociateResponse response) {
        getListSuccess(3, response.message_list);
    }

    /**
     * 加载Associate消息列表失败
     */
    @MvpNetResult(netRequestCode = 5, isSuccess = false)
    public void getAssociateListFailed(String msg, int code) {
        getListFailed(3, msg, code);
    }

    private void getListSuccess(int requestCode, List newsBeans) {
        // Unlike the base list fragment, this keeps existing rows: once the adapter has items,
        // even an empty refresh or load-more result goes to notifyComplete. hasMoreData is derived
        // from the returned list alone.
        if (mAssociateListAdapter.getItemCount() != 0 || (newsBeans != null && newsBeans.size() != 0)) {
            rv_data.notifyComplete(mLoadType, newsBeans, RecyclerViewUtil.hasMoreData(newsBeans));
            lv_loading.stopLoading();
        } else {
            // A first load that returns nothing shows a fixed empty message with no reload action.
            // The list's refresh or load animation is not stopped on this path.
            RecyclerViewUtil.showErrorLayout(lv_loading, 0, R.mipmap.defaultpage_news, "暂无"+getString(R.string.xsb_mine_message_association), null, null);
        }
    }

    protected void getListFailed(final int requestCode, String msg, int code) {
        rv_data.stopFlashOrLoad(mLoadType);
        // The reload button repeats the same request code as a fresh LOAD.
        RecyclerViewUtil.showErrorLayout(lv_loading, code, R.mipmap.defaultpage_news, msg, null, new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                loadData(requestCode, LoadType.LOAD, null);
                return true;
            }
        });
    }

    @Override
    public void afterSingleLogin() {
        // A login event that arrives before initView has created the adapter is ignored.
        if (mAssociateListAdapter == null) return;
        loadData(3, LoadType.LOAD, null);
    }
}

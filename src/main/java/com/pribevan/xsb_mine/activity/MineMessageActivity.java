/*
 * Shows a four-tab message center: hot pushes (0), my replies (1), notices (2) and associations
 * (3), each with its own XRecyclerView and adapter, and only the selected list visible. Selecting
 * a tab, by a button click or by the simulated click at start-up, restyles the buttons and calls
 * loadData, which records the load type for that tab and asks the presenter for the matching list.
 * The annotated success and failure callbacks send each result back to its tab index, and
 * getListSuccess or getListFailed pick the adapter and list by that same index. Load-more passes
 * the last shown item's sort key as the paging cursor. Deleting a notice goes through a confirm
 * dialog, and the row is removed from the adapter only after the server request succeeds.
 */
package com.pribevan.xsb_mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.FontSwitcher;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.adapter.MineAssociateListAdapter;
import com.pribevan.xsb_mine.adapter.MineCommentAdapter;
import com.pribevan.xsb_mine.adapter.MineHotListAdapter;
import com.pribevan.xsb_mine.adapter.MineMessageAdapter;
import com.pribevan.xsb_mine.bean.AssociateBean;
import com.pribevan.xsb_mine.bean.Message;
import com.pribevan.xsb_mine.bean.MessageWrapper;
import com.pribevan.xsb_mine.bean.MineCommentBean;
import com.pribevan.xsb_mine.bean.PushNotifiesBean;
import com.pribevan.xsb_mine.presenter.MineMessagePresenter;
import com.pribevan.xsb_mine.response.AssociateResponse;
import com.pribevan.xsb_mine.response.HotResponse;
import com.pribevan.xsb_mine.response.MessageResponse;
import com.pribevan.xsb_mine.response.MineCommentResponse;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_mine.utils.RouterUtil;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsCommentHeaderViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.List;

public class MineMessageActivity extends BaseActivity<MineMessagePresenter> {
    @BindView(R2.id.rb_reply)
    RadioButton mRbReply;
    @BindView(R2.id.rb_notice)
    RadioButton mRbNotice;
    @BindView(R2.id.rg_btn)
    RadioGroup mRgBtn;
    @BindView(R2.id.rv_reply)
    XRecyclerView mRvReply;
    @BindView(R2.id.rb_hot)
    RadioButton mRbHot;
    @BindView(R2.id.rv_hot)
    XRecyclerView mRvHot;
    @BindView(R2.id.rv_association)
    XRecyclerView mRvAssociation;
    @BindView(R2.id.rv_notice)
    XRecyclerView mRvNotice;
    @BindView(R2.id.mLoadingView)
    LoadingView mLoadingView;
    @BindView(R2.id.rb_association)
    RadioButton mRbAssociation;

    /**
     * The most recent load type across all tabs; results are applied with the load type kept per
     * tab in mLoadTypes.
     */
    LoadType mLoadType;

    /**
     * Load type of the latest request for each tab, indexed 0 hot, 1 reply, 2 notice, 3
     * association. A response is completed with the type its own tab asked for, even after another
     * tab has loaded since. Every tab index passed to loadData must therefore be 0..3.
     */
    private final LoadType[] mLoadTypes = new LoadType[4];

    MineCommentAdapter mCommentAdapter;
    MineMessageAdapter mMessageAdapter;
    MineHotListAdapter mHotListAdapter;
    MineAssociateListAdapter mAssociateListAdapter;
    /**
     * The comment whose view was last tapped, read from that view's tag. It is replaced on every
     * tap, and the like state is changed on this object in place.
     */
    MineCommentBean mCommentBean;

    MessageWrapper mMessageData;

    /**
     * The message and position of the item awaiting deletion, stored when the delete is
     * confirmed and kept until the delete request succeeds.
     */
    int mMessagePosition;

    @Override
    public void initView(MineMessagePresenter presenter) {
        // Hot tab (index 0): refresh reloads from the start with a null cursor, and load-more
        // pages from the sort_number of the last row.
        mRvHot.setAdapter(mHotListAdapter = new MineHotListAdapter(R.layout.xsb_mine_item_hot));
        mRvHot.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onFlash() {
                loadData(0, LoadType.FLASH, null);
            }

            @Override
            public void loadMore() {
                // An empty list has no cursor to page from, so load-more does nothing; each tab
                // repeats this guard.
                int itemCount = mHotListAdapter.getItemCount();
                if (itemCount > 0) {
                    List<PushNotifiesBean> data = mHotListAdapter.getData();
                    PushNotifiesBean bean = data.get(itemCount - 1);
                    loadData(0, LoadType.MORE, bean.sort_number);
                }
            }
        });
        mHotListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                // This listener is raw, so data arrives as an Object and is only acted on when it
                // is a PushNotifiesBean.
                if (data instanceof PushNotifiesBean) {
                    PushNotifiesBean bean = (PushNotifiesBean) data;
                    JumpUtils.activityJump(v.getContext(),bean.url);
                }
            }
        });
        // Association tab (index 3) pages by the created_at of its last row.
        mRvAssociation.setAdapter(mAssociateListAdapter = new MineAssociateListAdapter());
        mRvAssociation.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onFlash() {
                loadData(3, LoadType.FLASH, null);
            }

            @Override
            public void loadMore() {
                int itemCount = mAssociateListAdapter.getItemCount();
                if (itemCount > 0) {
                    List<AssociateBean> data = mAssociateListAdapter.getData();
                    AssociateBean bean = data.get(itemCount - 1);
                    loadData(3, LoadType.MORE, bean.created_at);
                }
            }
        });
        mAssociateListAdapter.setOnItemClickListener(new OnItemClickListener<AssociateBean>() {
            @Override
            public void onItemClick(View iv, AssociateBean data, int position) {
                // Only message types 1, 2, 11 and 12 open a page, and any other type is ignored. A
                // matching item with an empty url shows a toast instead of navigating.
                int messageType = data.message_type;
                //跳转到关联新闻页面或者专题页面
                if (messageType == 1 || messageType == 2 || messageType == 11 || messageType == 12){
                    if (TextUtils.isEmpty(data.url)){
                        ToastUtils.showToast(MineMessageActivity.this,"原贴已被删除");
                    }else {
                        JumpUtils.activityJump(iv.getContext(),data.url);
                    }
                }
            }
        });
        // Reply tab (index 1). Taps inside a row all reach onClick below and are told apart by the
        // id of the tapped view.
        mRvReply.setAdapter(mCommentAdapter = new MineCommentAdapter(true));
        mCommentAdapter.setSaySomethingListener(new NewsCommentHeaderViewHolder.OnSaySomethingClickListener() {
            @Override
            public void onLongClick(View view, NewsCommentBean data, int position) {

            }

            @Override
            public void onClick(View v) {
                // The row's MineCommentBean comes from the view tag; when no tag is set, the tap
                // is ignored.
                mCommentBean = (MineCommentBean) v.getTag(R.id.xsb_view_tag_item);
                if (mCommentBean != null) {
                    if (v.getId() == R.id.itl_zan) {
                        // The tracking event is sent before the liked check, so it also fires on
                        // taps on an already-liked comment.
                        presenter.swMaiMaZanEvent(mCommentBean);
                        if (mCommentBean.liked) {
                            ToastUtils.showTopToast(MineMessageActivity.this, getString(R.string.xsb_mine_comment_already_zan));
                        } else {
                            // An already-liked comment is not liked again. Otherwise the bean and
                            // the view change at once: a count of 4 becomes 5 and the label shows
                            // NewsCommonUtils.parserLongNum(5). Only a count of zero or less would
                            // show the default like text.
                            mCommentBean.liked = true;
                            mCommentBean.like_count += 1;
                            if (v instanceof ImgTextLayout) {
                                ImgTextLayout imgTextLayout = (ImgTextLayout) v;
                                //set checked的状态属于界面逻辑
                                imgTextLayout.setChoose(true);
                                long zanNum = mCommentBean.like_count;
                                imgTextLayout.setText(zanNum <=0? imgTextLayout.getContext().getString(com.pribevan.xsb_news_common.R.string.news_comment_zan_text): NewsCommonUtils.parserLongNum(zanNum));
                            }
                            //先更新界面，再把点赞同步到服务器
                            presenter.zan(mCommentBean.id);
                        }
                    } else if (v.getId() == R.id.rtv_content){//进入回复内容详情界面
                        Bundle bundle = new Bundle();
                        bundle.putString("userName", mCommentBean.nick_name);
                        bundle.putString("id", mCommentBean.channel_article_id);
                        bundle.putString("parent_id", mCommentBean.id);
                        RouterUtil.startActivity(MineMessageActivity.this, getString(R.string.NewsReplyCommentActivity), bundle);
                    } else if (v.getId() == R.id.ll_article){//相关文章
                        if (TextUtils.isEmpty(mCommentBean.channel_article_id)){
                            return;
                        }
                        //点击跳转到新闻详情页面
                        NewsBean newsBean = new NewsBean();
                        // Only the article id and url are copied into a fresh NewsBean for
                        // NewsUtil.newsJump.
                        newsBean.id_2 = mCommentBean.channel_article_id;
                        newsBean.url = mCommentBean.url;
                        NewsUtil.newsJump(newsBean,getMyContext());
                    }
                }
            }
        });
        mRvReply.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onFlash() {
                loadData(1, LoadType.FLASH, null);
            }

            @Override
            public void loadMore() {
                int itemCount = mCommentAdapter.getItemCount();
                if (itemCount > 0) {
                    List<NewsCommentBean> data = mCommentAdapter.getData();
                    NewsCommentBean newsCommentBean = data.get(itemCount - 1);
                    // Here sort_number is a String and is parsed to a Long for the cursor.
                    // Long.parseLong throws NumberFormatException if it is not a plain decimal
                    // number.
                    loadData(1, LoadType.MORE, Long.parseLong(newsCommentBean.sort_number));
                }
            }
        });


        // Notice tab (index 2). Asking to delete a row first opens a confirm dialog with cancel
        // and delete buttons.
        mRvNotice.setAdapter(mMessageAdapter = new MineMessageAdapter(R.layout.xsb_mine_adapter_notice_item, new MineMessageAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(final MessageWrapper data, int position) {
                XSBDialog.buildDialog(MineMessageActivity.this, getString(R.string.xsb_mine_message_notice_delete),
                        null, getString(R.string.xsb_mine_cancel), getString(R.string.xsb_mine_delete)).setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(XSBDialog dialog, boolean isRightClick) {
                        dialog.dismiss();
                        // Only the right-hand delete button goes on; cancel just closes the
                        // dialog. The server delete is requested by the id of the row's
                        // account_notice_dto.
                        if (isRightClick) {
                            mMessageData = data;
                            mMessagePosition = position;
                            presenter.swMaiMaEvent("“消息中心”→长按点击删除（Android）", "AppTabClick", "A0032", "消息中心页", "长按删除");
                            presenter.deleteMessage(data.account_notice_dto.id);
                        }
                    }
                }).show();
            }
        }));
        mRvNotice.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onFlash() {
                loadData(2, LoadType.FLASH, null);
            }

            @Override
            public void loadMore() {
                int itemCount = mMessageAdapter.getItemCount();
                if (itemCount > 0) {
                    List<MessageWrapper> data = mMessageAdapter.getData();
                    // Notices page by the push_time of the last row's inner account_notice_dto.
                    MessageWrapper account_notice_dto = data.get(itemCount - 1);
                    Message bean = account_notice_dto.account_notice_dto;
                    loadData(2, LoadType.MORE, bean.push_time);
                }
            }
        });

        // The tab comes from the intent's "type" extra, and -1 selects the hot tab. performClick
        // runs onCheckedChanged through the @OnClick binding, which shows the tab and starts its
        // first load.
        int type = JumpUtils.getInt("type", getIntent());
        getView(type == -1 ? 0 : type).performClick();

        FontSwitcher.getInstance(this).applyCurrentFont(mRbNotice);
        FontSwitcher.getInstance(this).applyCurrentFont(mRbReply);
        FontSwitcher.getInstance(this).applyCurrentFont(mRbHot);
        FontSwitcher.getInstance(this).applyCurrentFont(mRbAssociation);
    }


    /**
     * Bound to all four tab buttons. Any id other than reply, notice or association falls through
     * to the hot tab.
     */
    @OnClick({R2.id.rb_reply, R2.id.rb_notice,R2.id.rb_hot,R2.id.rb_association})
    public void onCheckedChanged(View view) {
        if(view.getId()==R.id.rb_reply){
            //我的评论
            showWitchMessage(1);
        } else if (view.getId() == R.id.rb_notice){
            //通知
            showWitchMessage(2);
        }else if (view.getId() == R.id.rb_association){
            //关联
            showWitchMessage(3);
        } else{
            //热门
            showWitchMessage(0);
        }
    }


    /**
     * 切换显示的消息列表
     * @param witch 我的评论:1/消息:2/关联:3/热门:0
     */
    public void showWitchMessage(int witch) {
        // Each call resets all four lists and buttons, so exactly one list is visible and one
        // button is large and bold. The chosen tab then reloads from scratch with LOAD, even if it
        // already had data.
        NewsUtil.setVisibility(mRvHot, witch == 0 ? View.VISIBLE : View.GONE);
        NewsUtil.setVisibility(mRvReply, witch == 1 ? View.VISIBLE : View.GONE);
        NewsUtil.setVisibility(mRvNotice, witch == 2 ? View.VISIBLE : View.GONE);
        NewsUtil.setVisibility(mRvAssociation, witch == 3 ? View.VISIBLE : View.GONE);

        mRbHot.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(getTextSizeResId(witch == 0)));
        mRbReply.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(getTextSizeResId(witch == 1)));
        mRbNotice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(getTextSizeResId(witch == 2)));
        mRbAssociation.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(getTextSizeResId(witch == 3)));

        mRbHot.getPaint().setFakeBoldText(witch == 0);
        mRbReply.getPaint().setFakeBoldText(witch == 1);
        mRbNotice.getPaint().setFakeBoldText(witch == 2);
        mRbAssociation.getPaint().setFakeBoldText(witch == 3);

        loadData(witch, LoadType.LOAD, null);
    }

    /**
     * The selected tab gets the 18 title size and the others the 16 caption size. showWitchMessage
     * reads these dimensions as pixels.
     */
    public int getTextSizeResId(boolean isSelect) {
        return isSelect ? R.dimen.xsb_textSize_Title_18 : R.dimen.xsb_textSize_Caption_16;
    }

    /**
     * 根据类型获取对应的标签按钮
     * @param position （0:热门,1:回复,2:通知,3:关联）
     */
    public TextView getView(int position) {
        if(position==3) {
            return mRbAssociation;
        }
        if (position == 1) {
            return mRbReply;
        }
        if (position == 2) {
            return mRbNotice;
        }
        // Any position other than 1, 2 or 3, including -1, returns the hot button.
        return mRbHot;
    }

    private void loadData(final int witch, LoadType loadType, Long sort_num) {
        String msgTxt = getString(R.string.xsb_mine_loading);
        // mLoadType is overwritten by every tab, while mLoadTypes[witch] keeps the type for this
        // tab only. The per-tab slot is the one used to complete the response.
        mLoadType = loadType;
        mLoadTypes[witch] = loadType;
        // Only a full LOAD starts the loading view; FLASH and MORE leave it untouched.
        if (loadType == LoadType.LOAD) {
            mLoadingView.startLoading(msgTxt);
        }
        // A null sort_num asks for the first page. Any index other than 1, 2 or 3 loads the hot
        // list.
        if (witch == 1) {
            //回复
            presenter.getMyReplyList(sort_num);
        } else if (witch == 2) {
            //消息
            presenter.getMessageList(sort_num);
        }else if (witch == 3){
            //关联
            presenter.getAssociateList(sort_num);
        } else {
            //热门
            presenter.getHotList(sort_num);
        }
    }

    /**
     * Each success handler only passes its list to getListSuccess with its tab index. The
     * netRequestCode values tell the requests apart: replies use the default, notices 1, delete 3,
     * hot 4 and associations 5.
     */
    @MvpNetResult
    public void getReplyListSuccess(MineCommentResponse response) {
        getListSuccess(1, response.getComment_list());
    }

    @MvpNetResult(netRequestCode = 1)
    public void getMessageListSuccess(MessageResponse response) {

        getListSuccess(2, response.notice_list);
    }

    @MvpNetResult(netRequestCode = 4)
    public void getHotListSuccess(HotResponse response) {

        getListSuccess(0, response.push_notifies);
    }

    @MvpNetResult(netRequestCode = 5)
    public void geAssociateListSuccess(AssociateResponse response) {

        getListSuccess(3, response.message_list);
    }

    private void getListSuccess(int witch, List list) {
        BaseRecyclerAdapter adapter = witch == 1 ? mCommentAdapter : witch == 2 ? mMessageAdapter : witch == 3 ? mAssociateListAdapter : mHotListAdapter;
        XRecyclerView rv = witch == 1 ? mRvReply : witch == 2 ? mRvNotice : witch ==3? mRvAssociation : mRvHot;
        // The empty page shows only when the adapter holds nothing and the response list is null
        // or empty. For example, a first LOAD of the hot tab that returns [] shows "暂无" plus the
        // hot tab's name. An empty page that arrives after rows already exist goes to
        // notifyComplete instead, along with the tab's stored load type and whether more pages
        // remain.
        if (adapter.getItemCount() == 0 && (list == null || list.size() == 0)) {
            String msg = "暂无" + (getString(witch == 1 ? R.string.xsb_mine_message_reply : witch == 2 ? R.string.xsb_mine_message_notice : witch == 3? R.string.xsb_mine_message_association :R.string.xsb_mine_message_hot));
            RecyclerViewUtil.showErrorLayout(mLoadingView, 0, R.mipmap.defaultpage_news, msg, null, null);
        } else {
            rv.notifyComplete(mLoadTypes[witch], list, RecyclerViewUtil.hasMoreData(list));
            mLoadingView.stopLoading();
        }
    }

    /**
     * Failures mirror the success handlers, mapping each request back to its tab index.
     */
    @MvpNetResult(isSuccess = false)
    public void getReplyListFailed(String msg, int code) {
        getListFailed(1, msg, code);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void getMessageListFailed(String msg, int code) {
        getListFailed(2, msg, code);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 4)
    public void getHotListFailed(String msg, int code) {
        getListFailed(0, msg, code);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 5)
    public void getAssociateListFailed(String msg, int code) {
        getListFailed(3, msg, code);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 3)
    public void deleteMessageFailed(String msg, int code) {
        // A failed delete leaves the list unchanged and shows the server's message.
        ToastUtils.showTopToast(this, msg);
    }

    @MvpNetResult(netRequestCode = 3)
    public void deleteMessageSuccess(BaseResponse data) {
        // Removes the row remembered when the delete was confirmed; if the list changed
        // meanwhile the stored position may no longer match.
        mMessageAdapter.removeItem(mMessageData, mMessagePosition);
    }

    protected void getListFailed(final int witch, String msg, int code) {
        XRecyclerView rv = witch == 1 ? mRvReply : witch == 2 ? mRvNotice : witch ==3? mRvAssociation: mRvHot;
        // The refresh or load-more started for this tab is stopped using its stored load type. The
        // error page's reload then repeats a full LOAD of the same tab with no cursor.
        rv.stopFlashOrLoad(mLoadTypes[witch]);
        RecyclerViewUtil.showErrorLayout(mLoadingView, code, R.mipmap.defaultpage_news, msg, null, new LoadingView.ReloadListener() {
                    @Override
                    public boolean reLoad(View v) {
                        loadData(witch, LoadType.LOAD, null);
                        return true;
                    }
                }
        );
    }
}

/*
 * Shows one point appeal in detail and lets the user withdraw or edit it. initView reads the
 * appeal id, title and point value from the launch bundle and asks the presenter for the appeal.
 * The result comes back through queryPointAppealLogById, which calls setStatus. setStatus fills
 * the text fields, builds the photo grid through setAdapter, wires the withdraw and edit buttons,
 * and then shows the panels that match the status. A later result with request code 4 shows a
 * toast, posts on the MYAPPEALLIST bus channel and closes the screen.
 */
package pribevan.com.xsb_vip.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.base.utils.EventBusUtils;
import com.tormenix.bean.AppealHistoryBean;
import com.tormenix.bean.AppealHistoryBean.AppealBean;
import com.tormenix.presenter.FriendPresenter;
import com.tormenix.presenter.PointDetailPresenter;
import com.tormenix.reqeustparams.AppealListParams;
import com.tormenix.utils.ImageUtil;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.BaseVBPActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;

import java.util.ArrayList;

import pribevan.com.xsb_vip.R;
import pribevan.com.xsb_vip.databinding.MemberActivityDetailsAppealBinding;

public class AppealDetailsActivity extends BaseVBPActivity<MemberActivityDetailsAppealBinding, FriendPresenter> {

    BaseRecyclerAdapter adapter;

    /**
     * Set from the launch bundle in initView, before the query is sent, so it is ready when
     * setStatus displays it.
     */
    String title;

    String appeal_int;

    /**
     * Lays out the appeal's pictures in a four-column grid of square cells, each sized from the
     * screen width.
     */
    private void setAdapter(AppealBean bean) {
        final int numColumns = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(getMyContext(), numColumns);
        mViewBinding.rvPhotos.setLayoutManager(layoutManager);
        int viewPaddingLR = DensityUtil.dip2px(this, 30);
        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.member_10_DP);
        int availableWidth = getResources().getDisplayMetrics().widthPixels - viewPaddingLR;
        // Takes off the 30dp view padding, two 5dp margins and five spacings, then splits the rest
        // across four columns. For example, a 1080px screen at density 3 with a 30px spacing gives
        // (990 - 30 - 150) / 4 = 202px.
        int mItemWidth = (availableWidth - DensityUtil.dip2px(getMyContext(), 5) * 2 - horizontalSpacing * (numColumns + 1)) / numColumns;
        mViewBinding.rvPhotos.setPadding(0, horizontalSpacing, 0, horizontalSpacing);
        // With clipping off, items can scroll through the top and bottom padding set above instead
        // of being cut off at it.
        mViewBinding.rvPhotos.setClipToPadding(false);
        mViewBinding.rvPhotos.addItemDecoration(new GridSpacingItemDecoration(4, horizontalSpacing, false) {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The parent still sets the top spacing for rows after the first, but left and
                // right are zeroed, so the decoration adds no gap between columns.
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 0;
                outRect.right = 0;
            }
        });
        adapter = new BaseRecyclerAdapter<String, BaseRecycleViewHolder>(R.layout.member_item_img_detail) {

            @Override
            protected void setViewData(BaseRecycleViewHolder holder, String data, int position) {
                ImageView iv_image = holder.getView(R.id.iv_image);
                ViewGroup.LayoutParams params = iv_image.getLayoutParams();
                // Each image is squared to the width computed when setAdapter ran, whatever size
                // the layout file gives it.
                params.width = params.height = mItemWidth;
                iv_image.setLayoutParams(params);
                ImageUtil.loadImageDefault(getMyContext(), data, iv_image);
                // A tap on any cell opens the browser with the appeal's full picture list, not
                // just the tapped image.
                holder.itemView.setOnClickListener(v -> openPicBrowser(bean, v));
            }

            private void openPicBrowser(AppealBean bean, View v) {
                Bundle bundle = new Bundle();
                // Bundle only takes ArrayList for string lists, so pic_list must really be an
                // ArrayList or this cast fails.
                bundle.putStringArrayList("STRING_ARRAY_LIST_KEY", (ArrayList<String>) bean.pic_list);
                bundle.putInt("STRING_SAVE_IMG_KEY", 1);
                JumpUtils.activityJump(getMyContext(), "/NewsPicBrowseActivity", bundle);
            }
        };
        mViewBinding.rvPhotos.setAdapter(adapter);

        adapter.setData(bean.pic_list);
        adapter.notifyDataSetChanged();
    }

    /**
     * status must be 0, 1 or 2; any other value leaves the panels' visibility as the layout set
     * it.
     */
    private void setStatus(AppealBean bean, int status) {
        /**状态 0 待审核 1 审核通过 2 审核失败*/
        mViewBinding.title.setText(title);
        mViewBinding.score.setText(appeal_int);
        mViewBinding.reason.setText(bean.reason);
        mViewBinding.approveReason.setText(bean.approve_reason);
        mViewBinding.contactInformation.setText(bean.contact_information);
        mViewBinding.appealDate.setText(PointDetailPresenter.displayTimeByMS(bean.created_at));
        setAdapter(bean);
        /**待审核*/
        mViewBinding.withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XSBDialog xsbDialog = XSBDialog.showDialog(getMyContext(), "确定要撤回申请吗？", null,"取消", "确定");
                // The dialog is dismissed first. The revoke request is sent only in the branch
                // where the listener reports isCanceled as true.
                xsbDialog.setOnDialogClickListener((dialog, isCanceled) -> {
                    dialog.dismiss();
                    if (isCanceled) {
                        AppealListParams params = new AppealListParams();
                        params.id = bean.id;
                        presenter.revokeAppeal(params);
                    }
                });
            }
        });
        mViewBinding.editAppeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole appeal is passed under the key EditBean, so the target screen can
                // start from the current values.
                bundle.putSerializable("EditBean", bean);
                JumpUtils.activityJump(AppealDetailsActivity.this, R.string.testCodeScan, bundle);
            }
        });
        switch (status) {
            // A pending appeal hides the result icon, the status text and the reviewer's reason,
            // and shows the pending panel with the withdraw and edit actions.
            case 0: //待审核
                mViewBinding.llAppealCenter.setBackgroundColor(getResources().getColor(R.color.white));
                mViewBinding.statusAppeal.setVisibility(View.GONE);
                mViewBinding.statusTv.setVisibility(View.GONE);
                mViewBinding.approveReason.setVisibility(View.GONE);
                mViewBinding.Pendingapproval.setVisibility(View.VISIBLE);
                mViewBinding.llAppealCenter.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case 1: //1 审核通过
                mViewBinding.Pendingapproval.setVisibility(View.GONE);
                mViewBinding.statusAppeal.setImageResource(R.mipmap.appeal_success);
                mViewBinding.statusAppeal.setVisibility(View.VISIBLE);
                break;
            case 2://2 审核失败
                mViewBinding.Pendingapproval.setVisibility(View.GONE);
                mViewBinding.statusAppeal.setImageResource(R.mipmap.appeal_fail);
                mViewBinding.statusAppeal.setVisibility(View.VISIBLE);
                break;
        }
        // The photo section is shown only when pic_list is non-null and non-empty.
        mViewBinding.photoLayout.setVisibility(bean.pic_list != null && bean.pic_list.size() > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Receives the network result tagged with request code 3. status arrives as a string, so
     * Integer.parseInt throws if it is not numeric.
     */
    @MvpNetResult(netRequestCode = 3)
    public void queryPointAppealLogById(AppealBean bean) {
        setStatus(bean, Integer.parseInt(bean.status));
    }

    @MvpNetResult(netRequestCode = 4)
    public void savePointAppealLogSuccess(Boolean bean) {
        ToastUtils.showToast(getMyContext(), "提交成功");
        // An empty AppealHistoryBean is posted only as a signal on that channel; it carries no
        // data.
        EventBusUtils.INSTANCE.get("MYAPPEALLIST").post(new AppealHistoryBean());
        finish();
    }

    @Override
    public void initView(MemberActivityDetailsAppealBinding binding, FriendPresenter presenter) {
        binding.titleView.xsbViewTitle.setTitle("申诉详情");
        binding.titleView.xsbViewTitle.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v,int icon) {
                finish();
            }
        });
        // getBundle() must not be null here; id is used only to build the query, while title and
        // appeal_int are kept for setStatus.
        String id = getBundle().getString("id");
        title = getBundle().getString("title");
        appeal_int = getBundle().getString("appeal_int");
        AppealListParams params = new AppealListParams();
        params.id = id;
        presenter.queryPointAppealLogById(params);
    }
}

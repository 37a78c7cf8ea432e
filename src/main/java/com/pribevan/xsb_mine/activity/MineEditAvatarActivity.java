/*
 * Lets the logged-in user pick a preset avatar from a three-column grid and save it. initView
 * loads the cached account and asks the presenter for the avatar list. The list result marks the
 * default avatar as selected in the adapter. The save button sends the selected avatar's id; on
 * success, that avatar's image URL is copied into the account, stored on the application, logged
 * as a stat event and returned to the caller. Network results reach the annotated methods by
 * request code: 1 for setting the avatar, the default code for the list.
 */
package com.pribevan.xsb_mine.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.adapter.MineAvatarAdapter;
import com.pribevan.xsb_mine.bean.Avatar;
import com.pribevan.xsb_mine.presenter.MineAvatarPresenter;
import com.pribevan.xsb_mine.response.AvatarListResponse;
import com.pribevan.xsb_mine.utils.StatUtil;

import java.util.HashMap;
import java.util.List;

public class MineEditAvatarActivity extends BaseActivity<MineAvatarPresenter> {

    /**
     * Account copy that is updated and written back to the application after a successful save.
     */
    Account mAccount;
    MineAvatarAdapter mAdapter;
    @BindView(R2.id.rvAvatar)
    RecyclerView mRvAvatar;

    @Override
    protected void onRightOneClick(View v) {
        //保存
        if (mAdapter.getSelectedAvatar() != null)
            presenter.setAvatar(mAdapter.getSelectedAvatar().id);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void setAvatarFailed(String msg, int code) {
        disMissProgress();
        ToastUtils.showTopToast(this, msg);
    }

    @MvpNetResult(netRequestCode = 1)
    public void setAvatarSuccess(BaseResponse response) {
        // Reads the adapter selection again, so the stored URL belongs to whatever is selected
        // when the response arrives.
        mAccount.image_url = mAdapter.getSelectedAvatar().image_url;
        XSBCoreApplication.getInstance().setAccount(mAccount);
        ToastUtils.showToast(this, getString(R.string.xsb_mine_info_set_avatar_success));
        StatUtil.onEvent(new HashMap<String, String>() {{
            put("se_name", "修改头像成功");
            put("ce_name", "AppTabClick");
            put("event_code", "800007");
            put("page_type", "我的页面");
            put("clickTabName", "修改头像");
        }});
        // The caller receives RESULT_OK with the new image URL under the avatar extra.
        setResult(RESULT_OK, getIntent().putExtra("avatar", mAccount.image_url));
        disMissProgress();
        finish();
    }

    @Override
    public void initView(MineAvatarPresenter presenter) {
        titleView.getTv_right_one().setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
        mAccount = XSBCoreApplication.getInstance().getAccount();
        mRvAvatar.setLayoutManager(new GridLayoutManager(this, 3));
        // The select listener is empty; the selection is read from the adapter only when saving.
        mRvAvatar.setAdapter(mAdapter = new MineAvatarAdapter(this, R.layout.xsb_mine_adapter_avatar_item, new MineAvatarAdapter.OnSelectListener() {
            @Override
            public void onSelect(Avatar selectedAvatar, int position) {

            }
        }));
        presenter.getAvatarList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After request 10020, RESULT_OK with a logged-in user refreshes the account and reloads
        // the list. Any other outcome closes the screen.
        if (requestCode == 10020) {
            boolean isLogin = XSBCoreApplication.getInstance().isLogin();
            if (resultCode == RESULT_OK && isLogin) {
                mAccount = XSBCoreApplication.getInstance().getAccount();
                presenter.getAvatarList();
            } else {
                finish();
            }
        }
    }

    @MvpNetResult(isSuccess = false)
    public void getAvatarListFailed(String msg, int code) {
        disMissProgress();
        ToastUtils.showTopToast(MineEditAvatarActivity.this, msg);
    }

    @MvpNetResult
    public void getAvatarListSuccess(AvatarListResponse response) {
        List<Avatar> portrait_list = response.portrait_list;
        // Every avatar with default_flag gets selected = true. If several are flagged, the last
        // one becomes the adapter's selected avatar.
        for (Avatar avatar : portrait_list) {
            if (avatar.default_flag) {
                avatar.selected = true;
                mAdapter.setSelectedAvatar(avatar);
            }
        }
        // Appends to the adapter's existing data instead of replacing it.
        mAdapter.getData().addAll(portrait_list);
        mAdapter.notifyDataSetChanged();
        disMissProgress();
    }
}

/*
 * Edits either the nickname or an invitation code, chosen by the type intent extra, which defaults
 * to 1 for nickname. initView sets the title, hint, prefilled text and input filters from the
 * type. The right title button trims the text and sends it with the type to the presenter. Success
 * handlers write the new value into the cached account, store it on the application and return it
 * to the caller. Handlers tagged netRequestCode = 1 take the invitation-code response, and
 * untagged ones take the nickname response.
 */
package com.pribevan.xsb_mine.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.presenter.MineEditPresenter;
import com.pribevan.xsb_mine.response.InvitationCodeResponse;
import com.pribevan.xsb_mine.utils.RegexInputFilter;
import com.pribevan.xsb_mine.utils.StatUtil;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.HashMap;

/**
 * desc   : 编辑昵称/邀请码
 */
public class MineEditInfoActivity extends BaseActivity<MineEditPresenter> {
    @BindView(R2.id.et_content)
    RoundEditTextView mEtContent;
    @BindView(R2.id.nickname_remark)
    TextView nickname_remark;
    @BindView(R2.id.ll_nickname_remark)
    View ll_nickname_remark;
    /**
     * 1 means nickname. Any other value gets the invitation-code title, hint and empty-input
     * message.
     */
    int mType;
    Account mAccount;
    /**
     * Trimmed text from the last submit, kept so the success handlers can write it into the
     * account.
     */
    String mContent;

    @Override
    protected void onRightOneClick(View v) {
        mContent = mEtContent.getText().toString().trim();
        // Empty or whitespace-only input is rejected with a type-specific toast before any request
        // is made.
        if (TextUtils.isEmpty(mContent)) {
            ToastUtils.showTopToast(this, getString(mType == 1 ? R.string.xsb_mine_info_nickname_empty : R.string.xsb_mine_info_invitation_code_empty));
            return;
        }
        presenter.editMyInfo(mType, mContent);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void onSetInvitationCodeFailed(String msg, int code) {
        disMissProgress();
        ToastUtils.showTopToast(this, msg);
    }

    @MvpNetResult(netRequestCode = 1)
    public void onSetInvitationCodeSuccess(InvitationCodeResponse response) {
        ToastUtils.showToast(this, getString(R.string.xsb_mine_info_invitation_code_success));
        mAccount.ref_user_code = mContent;
        XSBCoreApplication.getInstance().setAccount(mAccount);
        // The referring user's nickname and code are added as extras only when both are non-empty.
        // Otherwise the caller gets RESULT_OK with no extras.
        if (response != null && !TextUtils.isEmpty(response.getRef_user_nick_name()) && !TextUtils.isEmpty(response.getRef_user_code()))
            setResult(RESULT_OK, getIntent().putExtra("nickname", response.getRef_user_nick_name())
                    .putExtra("code", response.getRef_user_code()));
        else
            setResult(RESULT_OK);
        finish();
    }

    @MvpNetResult(isSuccess = false)
    public void onSetNicknameFailed(String msg, int code) {
        disMissProgress();
        ToastUtils.showTopToast(this, msg);
    }

    @MvpNetResult()
    public void onSetNicknameSuccess(BaseResponse response) {
        ToastUtils.showToast(this, getString(R.string.xsb_mine_info_nickname_success));
        mAccount.nick_name = mContent;
        XSBCoreApplication.getInstance().setAccount(mAccount);
        StatUtil.onEvent(new HashMap<String, String>() {{
            put("se_name", "修改昵称成功");
            put("ce_name", "AppTabClick");
            put("event_code", "800006");
            put("page_type", "我的页面");
            put("clickTabName", "修改昵称");
        }});
        // Returns the saved nickname under the nickname extra.
        setResult(RESULT_OK, getIntent().putExtra("nickname", mAccount.nick_name));
        finish();
    }

    @Override
    public void initView(MineEditPresenter presenter) {
        mAccount = XSBCoreApplication.getInstance().getAccount();
        int type = mType = getIntent().getIntExtra("type", 1);
        titleView.setTitle(type == 1 ? R.string.xsb_mine_info_nickname_edit : R.string.xsb_mine_info_invitation_code);
        titleView.getTv_right_one().setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
        mEtContent.setHint(mType == 1 ? R.string.xsb_mine_info_nickname_hint : R.string.xsb_mine_info_invitation_code_edit);
        // Type 1 prefills the stored nickname and type 2 the stored referral code. Type 3, or any
        // other value, starts empty.
        if (type == 1 || type == 2)
            mEtContent.setText(type == 1 ? mAccount.nick_name : mAccount.ref_user_code);
        //根据type设置过滤
        if (type == 1) {
            // Nicknames are limited to 10 characters with blanks filtered out. Types 2 and 3
            // accept only English letters and digits; other types get no filter.
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10),
                    new RegexInputFilter(RegexInputFilter.Filters.NO_BLANK)});
        } else if (type == 2 || type == 3) {
            mEtContent.setFilters(new InputFilter[]{new RegexInputFilter(RegexInputFilter.Filters.ENGLISH_AND_NUMBER)});
            mEtContent.setInputType(33);
            mEtContent.setImeOptions(1);
        }

        // The nickname_remark extra is shown as a rejection reason only for type 1, and only when
        // that extra is non-empty.
        if (mType == 1 && !TextUtils.isEmpty(getIntent().getStringExtra("nickname_remark"))) {
            NewsCommonUtils.setVisibility(ll_nickname_remark, View.VISIBLE);
            nickname_remark.setText(String.format("审核不通过：%s", getIntent().getStringExtra("nickname_remark")));
        } else {
            NewsCommonUtils.setVisibility(ll_nickname_remark, View.GONE);
        }
        // Places the cursor after any prefilled text before taking focus.
        mEtContent.setSelection(mEtContent.getText().length());
        mEtContent.requestFocus();
    }
}

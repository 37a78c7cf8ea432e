/*
 * Edits one delivery field (contact person, phone or address), chosen by the row id passed under
 * idKey. initView sets the title, message texts, length limit, input type and type code for that
 * row, and a text watcher trims input to the limit. Tapping Done runs onRightOneClick, which
 * checks the text, puts it into the one matching request field and sends updateAddressInfo with
 * the trimmed text passed along. onGetAddressSuccess puts its String argument under resultKey with
 * RESULT_OK and finishes, while Cancel finishes with no result.
 */
package com.pribevan.xsb_mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.commone.listener.SimpleOnTextWatchListener;
import com.pribevan.xsb_mine.request.MineAddressEditInfoRequest;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.KeyboardUtil;

/**
 * 编辑收货地址信息
 */
public class MineAddressEditInfoActivity extends BaseActivity {
    @BindView(R.id.ret_info) EditText ret_info;
    public String toastString;
    MineAddressEditInfoRequest request;
    /**
     * The limit stays at 1000 if the passed id matches none of the three rows.
     */
    int maxInputLength = 1000;
    String successToast;
    /**
     * View id of the tapped row in MineAddressActivity, compared against the same R.id values
     * below.
     */
    int clickId;

    @Override
    public void initView(IBasePresenter presenter) {
        clickId = JumpUtils.getInt(MineAddressActivity.idKey, getIntent());//获取该页面需要编辑的是什么
        String keyString = JumpUtils.getString(MineAddressActivity.stringKey, getIntent());//获取传入的编辑信息默认内容

        titleView.setLeftOne(" 取消");
        titleView.setRightOneText("完成 ");
        titleView.getTv_left_one().setTextSize(13);
        titleView.getTv_right_one().setTextSize(13);
        titleView.getTv_right_one().setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());

        request = new MineAddressEditInfoRequest();
        // Every request carries the current account id, whichever field is being edited.
        request.account_id = ((Account) XSBCoreApplication.getInstance().getAccount()).id;

        String title = "";
        if (clickId == R.id.item_name) {//联系人
            title = "联系人";
            toastString = "请输入正确的联系人";
            maxInputLength = 20;
            successToast = "成功修改联系人";
            type = 1;
        } else if (clickId == R.id.item_phone) {//联系电话
            title = "联系电话";
            successToast = "成功修改联系电话";
            maxInputLength = 11;
            toastString = "请输入正确的联系电话";
            type = 2;
            // Only the phone field gets the numeric keyboard.
            ret_info.setInputType(InputType.TYPE_CLASS_NUMBER);//打开数字软键盘
        } else if (clickId == R.id.item_address) {//收货地址
            title = "收货地址";
            successToast = "成功修改收货地址";
            maxInputLength = 200;
            toastString = "请输入正确的收货地址";
            type = 3;
        }
        SimpleOnTextWatchListener simpleOnTextWatchListener = new SimpleOnTextWatchListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // For example, with the phone limit of 11, pasting 13 digits keeps the first 11
                // and puts the cursor at 11. The setText call fires the watcher again, but the
                // length then equals the limit, so it stops.
                if (s.length() > maxInputLength) {
                    ret_info.setText(s.toString().substring(0, maxInputLength));
                    ret_info.setSelection(maxInputLength);
                }
            }
        };
        ret_info.addTextChangedListener(simpleOnTextWatchListener);
        titleView.setTitle(title);
        // The watcher is attached before the pre-filled text is set, so an over-long starting
        // value is cut as well.
        ret_info.setText(keyString);
        KeyboardUtil.showSoftInputFromWindow(this, ret_info);
        if (!TextUtils.isEmpty(keyString)) {
            ret_info.setSelection(ret_info.length());
        }
    }

    /**
     * Finishing without setResult returns RESULT_CANCELED, which MineAddressActivity ignores.
     */
    @OnClick({ R.id.tv_left_one})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left_one) {
            finish();
        }
    }

    /**
     * 编辑的内容类型
     * 1 联系人
     * 2 联系电话
     * 3 收货地址
     */
    int type;

    @MvpNetResult(isSuccess = false)
    public void onGetAddressFailed(String msg, int code, String s) {
        ToastUtils.showToast(this, msg);
    }

    @MvpNetResult
    public void onGetAddressSuccess(BaseResponse response, String s) {
        // The String argument becomes the value MineAddressActivity shows and caches.
        ToastUtils.showToast(this, successToast);
        Intent data = new Intent();
        data.putExtra(MineAddressActivity.resultKey, s);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onRightOneClick(View v) {
        // Text made only of whitespace counts as empty and gets the row-specific message.
        if (ret_info.getText() == null || TextUtils.isEmpty(ret_info.getText().toString().trim())) {
            ToastUtils.showToast(this, toastString);
            return;
        }
        String s = ret_info.getText().toString().trim();
        if (clickId == R.id.item_phone) {//电话
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showToast(this, getString(R.string.xsb_mine_report_phone_empty));
                return;
            } else if (s.length() < 11) {
                ToastUtils.showToast(this, getString(R.string.xsb_mine_report_phone_format));
                return;
            }
        }

        // Any type other than 1 or 2, including the default 0, writes delivery_address.
        if (type == 1) {//联系人
            request.contact_person = s;
        } else if (type == 2) {//电话
            request.contact_number = s;
        } else {//地址
            request.delivery_address = s;
        }
        // The trimmed text is handed to the task along with the request.
        CreateTaskFactory.createTask(this, s,ApiUtil.api().updateAddressInfo(request), 0);
    }
}

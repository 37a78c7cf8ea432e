/*
 * Shows the delivery contact person, phone number and address loaded from the server, and opens an
 * edit screen for whichever row is tapped. initView styles the rows and then calls loadData, whose
 * result comes back to onGetAddressSuccess or onGetAddressFailed. A successful load is kept in
 * `response`, which onclick reads to pre-fill the edit screen and which onActivityResult patches
 * with the edited value. The phone number is shown through StringUtil.hidePhoneMiddleDigits, while
 * the cached value stays as entered.
 */
package com.pribevan.xsb_mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.item.ItemLayout;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineAccountDetails;
import com.pribevan.xsb_mine.response.MineAddressResponse;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.StringUtil;

/**
 * 收货地址信息页面
 */
public class MineAddressActivity extends BaseActivity {
	/**
	 * Extra keys shared with MineAddressEditInfoActivity: stringKey carries the current value in,
	 * resultKey carries the edited value back, and idKey carries the tapped row's view id.
	 */
	public static final String stringKey = "stringKey";
	public static final String resultKey = "resultKey";
	public static final String idKey = "idKey";
	/**
	 * Chosen in onclick and matched in onActivityResult to decide which cached field and which row
	 * get the returned value.
	 */
	public static final int REQUEST_CODE_NAME = 0x01;//请求码
	public static final int REQUEST_CODE_PHONE = 0x02;//请求码
	public static final int REQUEST_CODE_ADDRESS = 0x03;//请求码

	@BindView(R.id.item_name) ItemLayout item_name;
	@BindView(R.id.item_phone) ItemLayout item_phone;
	@BindView(R.id.item_address) ItemLayout item_address;

	@Override
	public void initView(IBasePresenter presenter) {
		// Only the address and name rows get the two-line, right-aligned style; the phone row
		// keeps its default.
		setRightText(item_address);
		setRightText(item_name);
		loadData();
	}

	public void loadData() {
		// The annotated methods below receive the outcome of this request.
		CreateTaskFactory.createTask(this,ApiUtil.api().getAddressInfo(), 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// A cancelled edit, a missing Intent or an empty result string leaves both the cache and
		// the rows unchanged, so a field can't be cleared through this path.
		if(resultCode==RESULT_OK&&data!=null) {
			String result = data.getStringExtra(resultKey);
			if(!TextUtils.isEmpty(result)) {
				switch (requestCode) {
					case REQUEST_CODE_NAME:
						// The cache is updated as well, so the next tap pre-fills the edit screen
						// with the new value rather than the one first loaded.
						if(response!=null&&response.rst!=null){
							response.rst.contact_person=result;
						}
						item_name.setTextRight(result);
						break;
					case REQUEST_CODE_PHONE:
						if(response!=null&&response.rst!=null){
							response.rst.contact_number=result;
						}
						item_phone.setTextRight(StringUtil.hidePhoneMiddleDigits(result));
						break;
					case REQUEST_CODE_ADDRESS:
						if(response!=null&&response.rst!=null){
							response.rst.delivery_address=result;
						}

						item_address.setTextRight(result);
						break;
				}
			}
		}
	}

	@MvpNetResult(isSuccess = false)
	public void onGetAddressFailed(String msg, int code) {
		ToastUtils.showToast(this, msg);
	}

	/**
	 * Stays null until a load succeeds with a non-null rst, so onclick can read response.rst
	 * without its own check.
	 */
	MineAddressResponse response;
	@MvpNetResult
	public void onGetAddressSuccess(MineAddressResponse response) {
		if (response != null && response.rst != null) {	//若rst==null则默认无数据,不提示任何消息,不渲染界面
			this.response = response;
			item_name.setTextRight(response.rst.contact_person);
			// An empty phone number leaves the row as it was, whereas name and address are written
			// even when empty.
			if (!TextUtils.isEmpty(response.rst.contact_number)) {
				item_phone.setTextRight(StringUtil.hidePhoneMiddleDigits(response.rst.contact_number));
			}
			item_address.setTextRight(response.rst.delivery_address);
		}
	}

	@OnClick({ R.id.item_name, R.id.item_phone, R.id.item_address})
	public void onclick(View v) {
		// Until the first successful load there is nothing to pre-fill, so taps are ignored.
		if (response == null||ClickTracker.isDoubleClick()) {//点击过于频繁,属于误操作
			return;
		}
		int id = v.getId();
		int request = 0;
		Bundle bundle = new Bundle();
		if (id == R.id.item_name) {//联系人
			bundle.putString(stringKey, response.rst.contact_person);
			request = REQUEST_CODE_NAME;
		} else if (id == R.id.item_phone) {//联系电话
			bundle.putString(stringKey, response.rst.contact_number);
			request = REQUEST_CODE_PHONE;
		} else if (id == R.id.item_address) {//收货地址
			bundle.putString(stringKey, response.rst.delivery_address);
			request = REQUEST_CODE_ADDRESS;
		}
		// The edit screen uses this view id to choose its title, length limit, input type and
		// which request field to fill.
		bundle.putInt(idKey, id);
		// Passing the request code routes the edit screen's result back into onActivityResult.
		JumpUtils.activityJump(this, R.string.xsb_mine_activity_MineAddressEditInfoActivity, bundle, request);
	}

	/**
	 * 设置itemLayout的右边内容为两行
	 */
	public void setRightText(ItemLayout itemLayout) {
		itemLayout.getTextRight().setMaxLines(2);
		// 186dp is converted to pixels so the width limit is the same on every screen density.
		itemLayout.getTextRight().setMaxWidth(DensityUtil.dip2px(this, 186f));
		itemLayout.getTextRight().setEllipsize(TextUtils.TruncateAt.END);
		itemLayout.getTextRight().setGravity(Gravity.RIGHT);
	}
}

/*
 * Runs the "invite new friends" page shown inside InviteFriends_NewActivity. initView starts a
 * loading indicator, requests the invite count, wires the share and QR buttons to the host
 * activity, and asks the presenter for the QR image and the invite code. The count comes back
 * through the two handlers annotated with request code 1. On success the server's invited_count is
 * shown. On failure, or when the bean is null, the account's invitation_number is shown instead.
 * QR bitmaps go to the activity under key 1, which is the slot the activity reads while the pager
 * is on page 0.
 */
package pribevan.com.xsb_vip.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tormenix.bean.InviteCountBean;
import com.tormenix.presenter.FriendPresenter;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;

import pribevan.com.xsb_vip.R;

/**
 * 邀请新好友页面
 */
public class InviteFriendsFragment extends BaseFragment<FriendPresenter> implements InviteFriendsInterface
{

	@BindView(R.id.share)
	TextView share;

	@BindView(R.id.tv_tip)
	TextView tvTip;
	@BindView(R.id.xrl_load)
	XRecycleViewFlashView xfl_load;

	@BindView(R.id.ll_invite_code)
	View ll_invite_code;
	@BindView(R.id.invite_code)
	TextView inviteCode;
	@BindView(R.id.ll_des)
	View ll_des;
	@BindView(R.id.invite_by_qr)
	TextView inviteByQr;

	/**
	 * With no logged-in account the tip shows 0, so the count text is never left empty.
	 */
	private void setDefaultInviteNumber()
	{
		Account account = XSBCoreApplication.getInstance().getAccount();
		tvTip.setText(String.valueOf(account == null ? 0 : account.invitation_number));
	}

	/**
	 * Failure path for request 1. It hides the loader before falling back so the spinner does not
	 * keep running.
	 */
	@MvpNetResult(netRequestCode = 1, isSuccess = false)
	public void getInviteCountFailed(String msg, int code)
	{
		goneInviteCountLoading();
		setDefaultInviteNumber();
	}

	@MvpNetResult(netRequestCode = 1)
	public void getInviteCountSuccess(InviteCountBean inviteCountBean)
	{
		goneInviteCountLoading();
		// A successful reply with no body is handled the same way as a failure.
		if (inviteCountBean != null)
		{
			tvTip.setText(String.valueOf(inviteCountBean.invited_count));
		} else
		{
			setDefaultInviteNumber();
		}
	}

	/**
	 * Assumes the host is InviteFriends_NewActivity. Any other host makes this cast throw.
	 */
	public InviteFriends_NewActivity getInviteFriends_NewActivity()
	{
		return ((InviteFriends_NewActivity) getActivity());
	}

	public void goneInviteCountLoading()
	{
		// The null check keeps this callback from throwing if the binding did not produce the
		// view.
		if (xfl_load != null)
		{
			xfl_load.stop();
			xfl_load.setVisibility(View.GONE);
		}
	}

	@Override
	public void setQrCode(Bitmap urcodeBitmap)
	{
		// Key 1 stores the bitmap in the activity's new-friend slot.
		this.getInviteFriends_NewActivity().setQrCode(urcodeBitmap, 1);
	}

	@Override
	public void initView(View view, FriendPresenter mPresenter)
	{
		if (xfl_load != null)
		{
			xfl_load.start();
		}

		mPresenter.getInviteCount();

		share.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Passes null as the download link, so the share dialog gets no link.
				getInviteFriends_NewActivity().showShareDialog(null);
			}
		});
		inviteByQr.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				getInviteFriends_NewActivity().showQrDialog();
			}
		});

		// The 1 here is the same key this fragment passes to setQrCode.
		mPresenter.setQRImage(this, 1);
		mPresenter.setInviteCode(this, inviteCode, ll_invite_code);
	}
}

package pribevan.com.xsb_vip.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.tormenix.presenter.FriendPresenter;
import com.pribevan.mvp.BaseFragment;

import pribevan.com.xsb_vip.R;
import pribevan.com.xsb_vip.databinding.MemberFragmentInviteOldFriendsBinding;

/**
 * 邀请老好友页面 (InviteFriends_NewActivity's second page, shown when wakeup_switch is on): the
 * invite code and the tenant's download QR code (key 2 in the host activity), shared as on the
 * new-friends page.
 */
public class InviteOldFriendsFragment extends BaseFragment<FriendPresenter> implements InviteFriendsInterface
{
	MemberFragmentInviteOldFriendsBinding binding;

	@Override
	public int layoutId()
	{
		return R.layout.member_fragment_invite_old_friends;
	}

	public InviteFriends_NewActivity getInviteFriends_NewActivity()
	{
		return ((InviteFriends_NewActivity) getActivity());
	}

	@Override
	public void setQrCode(Bitmap urcodeBitmap)
	{
		this.getInviteFriends_NewActivity().setQrCode(urcodeBitmap, 2);
	}

	@Override
	public void initView(View view, FriendPresenter mPresenter)
	{
		binding = MemberFragmentInviteOldFriendsBinding.bind(view);
		binding.xflLoad.setVisibility(View.GONE);
		binding.inviteByShare.setOnClickListener(v -> getInviteFriends_NewActivity().showShareDialog(null));
		binding.ivInviteCode.setOnClickListener(v -> getInviteFriends_NewActivity().showQrDialog());
		mPresenter.setQRImage(this, 2);
		mPresenter.setInviteCode(this, binding.inviteCode, binding.llInviteCode);
	}
}

/*
 * Hosts a ViewPager whose page 0 is the new-friend fragment. A second page with the old-friend
 * fragment is added only when the application tag wakeup_switch holds true. Two tab texts switch
 * pages and keep their selected states exclusive. One QR bitmap and one share bitmap are kept for
 * each page, and the getters and setShareBitmap choose between them by the pager's current item.
 * Fragments hand in QR bitmaps with key 1 or 2. showShareDialog renders a share image the first
 * time it is used on a page and reuses it after that. showQrDialog shows the current page's QR
 * bitmap.
 */
package pribevan.com.xsb_vip.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tormenix.dialog.InviteFriendsDialog;
import com.tormenix.dialog.InviteQRDialog;
import com.tormenix.presenter.FriendPresenter;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.ArrayList;
import java.util.List;

import pribevan.com.xsb_vip.R;
import pribevan.com.xsb_vip.activity.adapter.InviteFriends_NewPagerAdapter;

public class InviteFriends_NewActivity extends BaseActivity<FriendPresenter>
{

	@BindView(R.id.view_status_bar)
	@NonNull
	View view_status_bar;
	@BindView(R.id.vp_content)
	ViewPager vp_content;
	@BindView(R.id.tv_oldFriend)
	RoundTextView tv_oldFriend;
	@BindView(R.id.tv_newFriend)
	RoundTextView tv_newFriend;
	/**
	 * Also receives permission results for request code 9101.
	 */
	public InviteFriendsFragment friendsFragment;
	public InviteOldFriendsFragment oldFragment;
	InviteFriendsDialog inviteFriendsDialog;
	/**
	 * The plain-named pair belongs to page 0, and the OldFriends pair belongs to the other page.
	 */
	private Bitmap qrCodeBitmap;
	private Bitmap shareBitmap;
	private Bitmap qrOldFriendsCodeBitmap;
	private Bitmap shareOldFriendsBitmap;

	/**
	 * Removes the string resource net_url_path from the application's base URL. For example, with
	 * the path "seg" and a base ending in "/seg/", the "/seg" part is removed and the trailing
	 * slash is kept. The contains check looks for the path without a slash, so an occurrence with
	 * no slash before it is left in place. replace removes every occurrence.
	 */
	public static String getBaseUrl()
	{
		String baseUrl = XSBCoreApplication.getInstance().getBaseUrl();
		String navive = XSBCoreApplication.getInstance().getResources().getString(R.string.net_url_path);
		if (baseUrl.contains(navive))
		{
			baseUrl = baseUrl.replace("/" + navive, "");
		}
		return baseUrl;
	}

	// Renders the share layout off-screen to build the share bitmap, then shows the share dialog
	private void preLoadBitmap(final Bitmap cover, final String videoLink)
	{
		final LayoutInflater systemService = (LayoutInflater) InviteFriends_NewActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// With no inflater it returns, and no share dialog is shown.
		if (systemService == null)
		{
			return;
		}
		final FrameLayout frameLayout = new FrameLayout(InviteFriends_NewActivity.this);
		frameLayout.setBackgroundColor(Color.parseColor("#efefef"));
		systemService.inflate(R.layout.member_dialog_headline, frameLayout, true);
		ImageView qrcode = frameLayout.findViewById(R.id.qrcode);
		// The close button is hidden so it does not show in the captured image. INVISIBLE still
		// keeps its space in the layout.
		frameLayout.findViewById(R.id.close).setVisibility(View.INVISIBLE);
		qrcode.setImageBitmap(cover);
		final ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
		// The frame is added at index 0 of the decor view, below the existing children, so it gets
		// measured and laid out before it is drawn.
		viewGroup.addView(frameLayout, 0);
		// Posting delays the capture until after layout, so getWidth and getHeight hold real
		// sizes. With zero sizes, Bitmap.createBitmap would throw.
		frameLayout.post(new Runnable()
		{
			@Override
			public void run()
			{
				setShareBitmap(Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888));
				Canvas canvas = new Canvas(getShareBitmap());
				frameLayout.draw(canvas);
				// The frame is removed once it has been drawn into the bitmap.
				viewGroup.removeView(frameLayout);
				// The dialog receives the bitmap just stored for the current page.
				inviteFriendsDialog = new InviteFriendsDialog(InviteFriends_NewActivity.this, getQrCodeBitmap(), getShareBitmap());
				inviteFriendsDialog.setDownloadLink(videoLink);
				inviteFriendsDialog.show();
			}
		});
	}

	public Bitmap getQrCodeBitmap()
	{
		// Any item other than 0 is read as the old-friend page.
		return vp_content.getCurrentItem() == 0 ? qrCodeBitmap : qrOldFriendsCodeBitmap;
	}


	public Bitmap getShareBitmap()
	{
		return vp_content.getCurrentItem() == 0 ? shareBitmap : shareOldFriendsBitmap;
	}

	/**
	 * Stays false unless initView reads a true Boolean from the tag.
	 */
	boolean showInviteOldFriendsFragment = false;

	@OnClick({R.id.img_back, R.id.tv_right, R.id.tv_newFriend, R.id.tv_oldFriend})
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.img_back)//返回
		{
			finish();
		} else if (id == R.id.tv_right)//记录
		{
			JumpUtils.activityJump(this, R.string.member_RecordActivity);
		} else if (id == R.id.tv_newFriend)//新用户邀请奖励
		{
			// The false argument switches pages without a smooth scroll.
			vp_content.setCurrentItem(0, false);
			v.setSelected(true);
			tv_oldFriend.setSelected(false);
		} else if (id == R.id.tv_oldFriend)//老用户邀请奖励
		{
			// Page 1 exists only when the old-friend fragment was added. Otherwise this tab is
			// GONE and cannot be tapped.
			vp_content.setCurrentItem(1, false);
			v.setSelected(true);
			tv_newFriend.setSelected(false);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 9101 is passed on, and only to the new-friend fragment.
		if (requestCode == 9101) //申请授权中
		{
			friendsFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	public void setQrCode(Bitmap urcodeBitmap, int key)
	{
		// Key 1 sets the new-friend QR and key 2 the old-friend QR. Other keys are ignored.
		if (key == 1)
			qrCodeBitmap = urcodeBitmap;
		else if (key == 2)
			qrOldFriendsCodeBitmap = urcodeBitmap;
	}

	public void setShareBitmap(Bitmap shareBitmap)
	{
		// The slot follows the page currently shown, not the page that started the render.
		if (vp_content.getCurrentItem() == 0)
			this.shareBitmap = shareBitmap;
		else if (vp_content.getCurrentItem() == 1)
			this.shareOldFriendsBitmap = shareBitmap;
	}

	public void showQrDialog()
	{
		// This local variable shares a name with the field but does not replace it. The QR bitmap
		// may still be null if no fragment has delivered one.
		InviteQRDialog inviteFriendsDialog = new InviteQRDialog(this, getQrCodeBitmap());
		inviteFriendsDialog.show();
	}

	public void showShareDialog(String videoLink)
	{
		// The first share on a page renders and caches the image, and later shares reuse it.
		// videoLink is passed to the dialog on both paths.
		if (getShareBitmap() == null)
		{
			preLoadBitmap(getQrCodeBitmap(), videoLink);
		} else
		{
			inviteFriendsDialog = new InviteFriendsDialog(this, getQrCodeBitmap(), getShareBitmap());
			inviteFriendsDialog.setDownloadLink(videoLink);
			inviteFriendsDialog.show();
		}
	}


	@Override
	public void initView(FriendPresenter mPresenter)
	{
		StatusBarUtils.setStatusBarHeight(view_status_bar);
		// The instanceof check guards the cast, so a non-Boolean tag leaves the flag false.
		if (XSBCoreApplication.getInstance().getTag(R.id.wakeup_switch, false) instanceof Boolean)
			showInviteOldFriendsFragment = (boolean) XSBCoreApplication.getInstance().getTag(R.id.wakeup_switch, false);
		tv_oldFriend.setVisibility(showInviteOldFriendsFragment ? View.VISIBLE : View.GONE);

		tv_newFriend.setSelected(true);

		// Both fragments are always created, but the old one is only paged in when the flag is
		// set.
		friendsFragment = new InviteFriendsFragment();
		oldFragment = new InviteOldFriendsFragment();

		List<Fragment> fragmentList = new ArrayList<>();
		fragmentList.add(friendsFragment);
		if (showInviteOldFriendsFragment)
			fragmentList.add(oldFragment);

		// The list order fixes the page indices: 0 is new friends and 1 is old friends.
		vp_content.setAdapter(new InviteFriends_NewPagerAdapter(getSupportFragmentManager(), fragmentList));
	}
}

/*
 * Shows the invite records in a pager. The new-user records page is always present, and the
 * old-user records page is added only when the app-wide wakeup_switch tag holds Boolean true. With
 * the switch off, both tab views are hidden and a single page remains. With it on, the tabs switch
 * pages through onClick and mark the current page by their selected state.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tormenix.presenter.InviteRecordPresenter;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.ArrayList;
import java.util.List;

import pribevan.com.xsb_vip.R;
import pribevan.com.xsb_vip.activity.adapter.InviteFriends_NewPagerAdapter;

/**
 * 邀请记录：新用户邀请记录（InviteRecordFragment），唤醒开关打开时另有老用户唤醒记录（InviteRecordOldFragment）
 */
public class InviteRecordActivity extends BaseActivity<InviteRecordPresenter> {
    /**
     * initView and onClick dereference these views, so they must be bound before initView runs.
     */
    View tv_newFriend;
    View tv_oldFriend;
    ViewPager vp_content;
    View view_anchor;

    @Override
    public int layoutId() {
        return R.layout.member_activity_invite_record;
    }

    @Override
    public void initView(InviteRecordPresenter presenter) {
        if (titleView != null) {
            titleView.setTitle("邀请记录");
        }
        Object wakeup = XSBCoreApplication.getInstance().getTag(R.id.wakeup_switch, false);
        // Any non-Boolean tag, null included, counts as off.
        boolean showOld = wakeup instanceof Boolean && (Boolean) wakeup;
        tv_oldFriend.setVisibility(showOld ? View.VISIBLE : View.GONE);
        tv_newFriend.setVisibility(showOld ? View.VISIBLE : View.GONE);
        tv_newFriend.setSelected(true);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new InviteRecordFragment());
        if (showOld) {
            fragments.add(new InviteRecordOldFragment());
        }
        vp_content.setAdapter(new InviteFriends_NewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_newFriend) {
            vp_content.setCurrentItem(0, false);
            v.setSelected(true);
            tv_oldFriend.setSelected(false);
        } else if (id == R.id.tv_oldFriend) {
            // Index 1 exists only with the switch on. Otherwise this tab is GONE and gets no taps,
            // and passing false skips the page-change animation.
            vp_content.setCurrentItem(1, false);
            v.setSelected(true);
            tv_newFriend.setSelected(false);
        }
    }
}

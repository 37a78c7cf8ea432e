/*
 * Pages through the given fragment list one per position, and the page count follows the list's
 * size.
 */
package pribevan.com.xsb_vip.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 邀请页的分页：新用户邀请、老用户唤醒，页数即所给碎片数
 */
public class InviteFriends_NewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public InviteFriends_NewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the page on screen is moved to resumed; the other pages the manager keeps stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list is kept as passed, not copied, so a position must stay below its current size.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

package com.pribevan.xsb_mine.activity;

import com.pribevan.mvp.BaseVBActivity;
import com.pribevan.xsb_mine.databinding.XsbMineMainActivityBinding;
import com.pribevan.xsb_mine.fragment.MineFragment;

/**
 * The mine page on its own screen (outside the main tabs): MineFragment in the frame, with a
 * back arrow in its title (MineFragment shows it when hosted here).
 */
public class MineMainActivity extends BaseVBActivity<XsbMineMainActivityBinding> {
    @Override
    public void initView(XsbMineMainActivityBinding binding) {
        if (getSupportFragmentManager().findFragmentById(binding.flMine.getId()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.flMine.getId(), new MineFragment())
                    .commitAllowingStateLoss();
        }
    }
}

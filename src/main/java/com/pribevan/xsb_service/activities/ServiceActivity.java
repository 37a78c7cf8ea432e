/*
 * Hosts ServiceFragment in the serviceFragment container and passes it a "style" argument of
 * "activity". commitAllowingStateLoss only schedules the transaction, so the arguments set right
 * after it are already present when the fragment is attached.
 */
package com.pribevan.xsb_service.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb_service.R;
import com.pribevan.xsb_service.R2;
import com.pribevan.xsb_service.fragment.ServiceFragment;

public class ServiceActivity extends BaseActivity {

    /**
     * 服务界面fragmentView.
     */
    @BindView(R2.id.serviceFragment)
    FrameLayout serviceFragment;

    @Override
    public void initView(IBasePresenter presenter) {
        Fragment fragment = new ServiceFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.serviceFragment, fragment);
        transaction.commitAllowingStateLoss();
        Bundle bundle = new Bundle();
        bundle.putString("style", "activity");
        fragment.setArguments(bundle);
    }
}

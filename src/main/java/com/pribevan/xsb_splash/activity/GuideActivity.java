package com.pribevan.xsb_splash.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_splash.adapter.GuideAdapter;
import com.pribevan.xsb_splash.databinding.ActivityGuideBinding;

/**
 * Guide pages of a first start (or of a new version when the config says so): the images of
 * R.array.guide_icons in a pager; a tap on the last page opens the main screen (GuideAdapter).
 * On the first install the agreement dialog is shown over the guide, as the splash would
 * (request 1003 to the application); accepting it keeps the user on the guide.
 */
public class GuideActivity extends AppCompatActivity {
    ActivityGuideBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imagePager.setAdapter(new GuideAdapter(this));
        if (SPUtil.get().getBoolean("isFirstInstallKey", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        XSBCoreApplication.getInstance().doSomething(1003);
                    }
                }
            }, 300);
        }
    }
}

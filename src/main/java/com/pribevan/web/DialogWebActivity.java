/*
 * Shows the web page as a centered, transparent, title-less dialog whose size comes from intent
 * extras, with a close button that finishes the activity.
 */
package com.pribevan.web;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pribevan.xsb_news.R;

public class DialogWebActivity extends BaseWebActivity {
    @Override
    public void layoutAnnInitBind() {
        // The feature request and fullscreen flags come before the superclass binding, since
        // Android rejects window feature requests once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.layoutAnnInitBind();
    }

    @Override
    protected void onStart() {
        super.onStart();
        titleView.setVisibility(View.GONE);
        if (ll_webContent != null) {
            ll_webContent.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        Window win = this.getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置对话框居中显示
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        Intent intent = getIntent();
        //设置对话框大小
        double wBfb = intent.getDoubleExtra("width", 0);
        double hBfb = intent.getDoubleExtra("height", 0);
        int width = (int) (wBfb * getResources().getDisplayMetrics().widthPixels);
        int height = (int) (hBfb * getResources().getDisplayMetrics().heightPixels);
        lp.width = width;
        lp.height = height;
        win.setAttributes(lp);
    }

    @Override
    public void initView(BaseWebPresenter presenter) {
        super.initView(presenter);
        findViewById(R.id.iv_close).setOnClickListener(view -> finish());
    }
}

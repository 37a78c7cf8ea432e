/*
 * Runs the video report form: the user picks a reason from a radio group, may add a note, and taps
 * the report button to send a ReportVideoRequest through the presenter. initView reads the target
 * id and type from the launching intent, creates the keyboard monitor whose callbacks scroll the
 * form, and records the reason whenever a radio button is checked. The presenter's result comes
 * back to the two MvpNetResult methods: failure shows the server text, success closes the screen.
 * onDestroy releases the monitor, so initView must have run first.
 */
package com.pribevan.community.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.community.presenter.CommunityReportPresenter;
import com.pribevan.community.request.ReportVideoRequest;
import com.pribevan.listener.KeyboardStateMonitor;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.R;

/**
 * 视频举报
 */

public class CommunityReportVideoActivity extends BaseActivity<CommunityReportPresenter> implements KeyboardStateMonitor.KeyboardListener {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.rg_radioGroup)
    RadioGroup rg_radioGroup;
    @BindView(R.id.rtv_report)
    RoundTextView rtv_report;

    /**
     * Defaults to 1; initView also turns a -1 read from the intent into 1.
     */
    int target_type = 1;
    String target_id;
    /**
     * Text of the checked radio button, null until the user picks one, which blocks submission in
     * onClick.
     */
    String reason;
    KeyboardStateMonitor monitor;

    @OnClick({R.id.rtv_report})
    public void onClick(View v) {
        if (v.getId() == R.id.rtv_report) {
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showToast(this, "请选择一个举报理由");
                return;
            }
            String content = edt_content.getText().toString();
            // The note is required only when the chosen label equals the OTHER string resource;
            // any other reason may be sent with empty content.
            if (TextUtils.equals(reason, getString(R.string.CommunityReportVideoActivity_OTHER)) && TextUtils.isEmpty(content)) {
                ToastUtils.showToast(this, "请填写其他补充说明");
                return;
            }
            ReportVideoRequest request = new ReportVideoRequest(target_type, target_id, reason, content);
            presenter.report(request);
        }
    }

    @Override
    protected void onDestroy() {
        // The monitor is created in initView, so this relies on initView having run.
        monitor.release();
        super.onDestroy();
    }

    @Override
    public void onKeyboardChange(boolean visibility, int height) {
        if (visibility) {//键盘 已弹起
            // Posting runs the scroll on a later UI-thread turn instead of inside the keyboard
            // callback.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);//滚动到指定位置
                }
            });
        } else {//键盘 收起
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }


    /**
     * The screen stays open after a failure, so the user can submit again.
     */
    @MvpNetResult(isSuccess = false)
    public void onReportFail(String tips, int type) {
        ToastUtils.showToast(this, tips);
    }

    @MvpNetResult()
    public void onReportSuccess(BaseResponse resp) {
        ToastUtils.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void initView(CommunityReportPresenter presenter) {
        target_id = JumpUtils.getString("id", getIntent());
        target_type = JumpUtils.getInt("target_type", getIntent());
        if (target_type == -1) {
            target_type = 1;
        }
        monitor = KeyboardStateMonitor.create(this);
        monitor.setKeyboardListener(this);
        rg_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The reason is the button's visible label, so the OTHER check in onClick works
                // only if that label matches the resource string.
                RadioButton radioButton = group.findViewById(checkedId);
                reason = radioButton.getText().toString();
                rtv_report.setEnabled(true);
            }
        });
    }
}

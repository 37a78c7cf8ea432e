package com.pribevan.web.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.pribevan.xsb_news.R;

import java.util.Map;

/**
 * 支付宝支付 (route path_XSBBodyAlipayActivity, the page's appCommonPay): pays the page's orderInfo through
 * Alipay's PayTask and answers the page's bridge with Alipay's resultStatus as the string "result"
 * ("9000" paid; "6001" left unpaid).
 */
public class XSBBodyAlipayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        ((TextView) findViewById(R.id.pay_title)).setText("支付宝支付");
        String orderInfo = getIntent().getStringExtra("orderInfo");
        if (TextUtils.isEmpty(orderInfo)) {
            answer("4000");
            return;
        }
        // PayTask waits for the payment: it runs off the main thread
        new Thread(() -> {
            Map<String, String> result = new PayTask(this).payV2(orderInfo, true);
            runOnUiThread(() -> answer(result.get("resultStatus")));
        }).start();
    }

    private void answer(String resultStatus) {
        ((TextView) findViewById(R.id.pay_status)).setText("9000".equals(resultStatus) ? "支付成功" : "未支付");
        setResult(RESULT_OK, new Intent().putExtra("result", resultStatus));
        finish();
    }
}
